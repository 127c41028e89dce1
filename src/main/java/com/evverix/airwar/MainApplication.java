/*
 * Sets up process-wide state at startup: loads the native library megjb, initializes the dcLoader
 * Utils SDK with a listener that ignores every result, then registers app info with
 * MiCommplatform.
 */
package com.evverix.airwar;

import android.app.Application;

import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;

public class MainApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		System.loadLibrary("megjb");
		Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String transactionid, int resultCode,
					int flag, String payway) {
			}
		});
	
		MiAppInfo appInfo = new MiAppInfo();

		appInfo.setAppId("YOUR_MI_APP_ID");
		appInfo.setAppKey("YOUR_MI_APP_KEY");
		// The offline type matches the miUniPayOffline purchase path that PurchaseHelper uses.
		appInfo.setAppType(MiAppType.offline);
		MiCommplatform.Init(this, appInfo);
	}
}
