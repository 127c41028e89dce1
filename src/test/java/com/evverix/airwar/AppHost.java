package com.evverix.airwar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, as a phone would do it: Robolectric makes MainApplication from the manifest,
 * this opens the launcher activity with the SIM given by -Dsim (MCC+MNC, none when left out),
 * then, when asked, orders item -Dgid as the engine would and clicks -Dclick on the pay-choice screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

	@Test
	public void run() throws Exception {
		MainActivity game = start(System.getProperty("sim", ""));
		String gid = System.getProperty("gid");
		if (gid != null) {
			ChoosePay screen = order(game, Integer.parseInt(gid));
			String click = System.getProperty("click");
			if (click != null) {
				screen.findViewById(screen.getResources().getIdentifier(click, "id", screen.getPackageName()))
						.performClick();
			}
		}
	}

	static MainActivity start(String simOperator) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
	}

	static ChoosePay order(MainActivity game, int gid) {
		PurchaseHelper.order(gid);
		Intent intent = shadowOf(game).getNextStartedActivity();
		return Robolectric.buildActivity(ChoosePay.class, intent).setup().get();
	}
}
