// Stand-in for China Unicom's billing SDK: it bills nobody and answers every payment unpaid.
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Both init calls do nothing; pay logs, then answers code 2 synchronously.
 */
public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String transactionid, int resultCode, int flag, String msg);
	}

	private static Utils instance = new Utils();

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
	}

	public void initPayContext(Activity activity, UnipayPayResultListener listener) {
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		Log.i("Utils", "pay " + payCode);
		listener.PayResult(null, 2, 0, "unpaid");
	}
}
