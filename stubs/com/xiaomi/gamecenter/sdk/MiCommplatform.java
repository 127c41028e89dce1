// Stand-in for Xiaomi's game SDK: signs in a local account and answers every payment unpaid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.Random;

public class MiCommplatform {
	private static final String TAG = "MiCommplatform";
	private static MiCommplatform instance;

	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	/**
	 * This stub answers at once with a random uid, unlike Xiaomi's SDK, which first shows its
	 * sign-in flow.
	 */
	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		long uid = 1 + new Random().nextInt(Integer.MAX_VALUE);
		Log.i(TAG, "miLogin uid=" + uid);
		listener.finishLoginProcess(0, new MiAccountInfo(uid));
	}

	public void miUniPayOffline(Activity activity, MiBuyInfoOffline info, OnPayProcessListener listener) {
		Log.i(TAG, "miUniPayOffline " + info.getProductCode() + " count=" + info.getCount()
				+ " order=" + info.getCpOrderId());
		listener.finishPayProcess(-18003);
	}
}
