// Stand-in for China Mobile's billing SDK: it bills nobody and answers every bill unpaid.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.util.Log;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object extraArg);
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, boolean useSdkUI, boolean isRepeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		Log.i("GameInterface", "doBilling " + billingIndex + " repeatable=" + isRepeated);
		callback.onResult(2, billingIndex, null);
	}
}
