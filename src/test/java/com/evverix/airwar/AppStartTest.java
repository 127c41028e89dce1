/*
 * Robolectric checks of start-up: the manifest's application class is MainApplication, a pay-data
 * string joins a prefix to a padded item number, and the SIM type follows each operator code set
 * on the shadow TelephonyManager.
 */
package com.evverix.airwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startsFromTheManifestAndTheEngineAnswers() throws Exception {
		MainActivity game = AppHost.start("");
		assertTrue(game.getApplication() instanceof MainApplication);
		// Item 7 with prefix GD must come back as GD007.
		assertEquals("GD007", new PurchaseHelper().getPayDataStr(7, "GD"));
	}

	@Test
	public void simTypeFollowsTheOperator() throws Exception {
		MainActivity game = AppHost.start("");
		// These codes pair with types by index; the empty code and 310260 both expect 0.
		String[] operators = {"46000", "46001", "46003", "", "310260"};
		int[] types = {1, 2, 3, 0, 0};
		for (int i = 0; i < operators.length; i++) {
			shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operators[i]);
			assertEquals(operators[i], types[i], AndroidHelper.getSimType());
		}
	}
}
