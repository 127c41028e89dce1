/*
 * Robolectric tests of the purchase flow: each test starts the app with a SIM operator code,
 * orders item 5 and clicks on the pay-choice screen. The stub billing SDKs log each call under
 * their own tag, and the answer the game gets appears as a billingCallBack line under megjb. The
 * tests therefore compare lists of logged messages instead of inspecting SDK state.
 */
package com.evverix.airwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evverix.airwar.Main.mi.R;
import com.unicom.dcLoader.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	/**
	 * Collects the message text of every entry logged with this tag, in logging order.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Starts the app with the given SIM, orders item 5, clicks the view with this id and checks
	 * that the screen is closing.
	 */
	private static void orderAndClick(String simOperator, int id) throws Exception {
		ChoosePay screen = AppHost.order(AppHost.start(simOperator), 5);
		screen.findViewById(id).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void orderOpensThePayChoiceAndCloseTellsTheGameNothingWasBought() throws Exception {
		ChoosePay screen = AppHost.order(AppHost.start(""), 5);
		assertTrue(screen.findViewById(R.id.simBtn).hasOnClickListeners());
		assertTrue(screen.findViewById(R.id.anzhiBtn).hasOnClickListeners());
		screen.findViewById(R.id.exit_layout).performClick();
		assertTrue(screen.isFinishing());
		// Closing without a choice must give the game exactly one result of 0.
		assertEquals(List.of("billingCallBack 0"), logs("megjb"));
	}

	@Test
	public void eachCarrierBillsItsOwnCodeAndTheGameGetsUnpaid() throws Exception {
		// Each row holds the SIM code, the stub's log tag and the expected line, so item 5 becomes
		// GD005, CU005 or CT005 depending on the carrier.
		String[][] carriers = {{"46000", "GameInterface", "doBilling GD005 repeatable=true"},
				{"46001", "Utils", "pay CU005"}, {"46003", "EgamePay", "pay CT005"}};
		for (String[] carrier : carriers) {
			// The log is cleared on each pass so that one carrier's lines do not count against the
			// next.
			ShadowLog.clear();
			orderAndClick(carrier[0], R.id.simBtn);
			assertEquals(List.of(carrier[2]), logs(carrier[1]));
			assertEquals(List.of("billingCallBack 0"), logs("megjb"));
		}
	}

	@Test
	public void noSimBillsNothing() throws Exception {
		orderAndClick("", R.id.simBtn);
		assertEquals(List.of(), logs("GameInterface"));
		assertEquals(List.of(), logs("Utils"));
		assertEquals(List.of(), logs("EgamePay"));
		// With no SIM, no carrier SDK is called and the game gets no answer at all.
		assertEquals(List.of(), logs("megjb"));
	}

	@Test
	public void xiaomiSignsInOnceThenPays() throws Exception {
		// Starting from 0 lets the test see the sign-in; afterwards uid must hold the stub's
		// random id, which is at least 1.
		PurchaseHelper.uid = 0;
		orderAndClick("", R.id.anzhiBtn);
		orderAndClick("", R.id.anzhiBtn);
		assertNotEquals(0, PurchaseHelper.uid);
		List<String> mi = logs("MiCommplatform");
		assertEquals(1, mi.stream().filter(m -> m.startsWith("miLogin")).count());
		// Entry 0 is the single miLogin line, so entries 1 and 2 are the two payments, and their
		// order ids must differ.
		List<String> pays = mi.subList(1, 3);
		assertTrue(pays.get(0).startsWith("miUniPayOffline XiaoMi005 count=1 order="));
		assertTrue(pays.get(1).startsWith("miUniPayOffline XiaoMi005 count=1 order="));
		assertNotEquals(pays.get(0), pays.get(1));
		assertEquals(List.of("billingCallBack 0", "billingCallBack 0"), logs("megjb"));
	}

	@Test
	public void aPaidBillGivesTheGameOne() throws Exception {
		// This swaps the private static Utils instance for one that reports result code 1, and the
		// finally block restores it so later tests see the unpaid stub again.
		Field instance = Utils.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Object unpaid = instance.get(null);
		instance.set(null, new Utils() {
			@Override
			public void pay(android.content.Context context, String payCode, UnipayPayResultListener listener) {
				listener.PayResult("t1", 1, 0, "paid");
			}
		});
		try {
			orderAndClick("46001", R.id.simBtn);
		} finally {
			instance.set(null, unpaid);
		}
		// Unicom's result code 1 must reach the game as billingCallBack 1.
		assertEquals(List.of("billingCallBack 1"), logs("megjb"));
	}
}
