/*
 * Sends a purchase through one of several payment SDKs and reports the outcome to native code.
 * init must run first: it stores the activity and helper that the other methods use, and
 * initializes the SDK chosen by AndroidHelper.getSimType(). order records the item id in currGid
 * and opens the ChoosePay screen. orderBySim and orderByXiaoMi then read currGid and fetch a pay
 * code through the native getPayDataStr. SDK results go through buySuccessed or buyFailed, which
 * post billingCallBack to the GL thread.
 */
package com.evverix.airwar;

import android.content.Intent;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PurchaseHelper{
	private static String TAG = PurchaseHelper.class.getName();
	/**
	 * Set by init; the order, pay and result methods use it to switch threads, so they need init
	 * to have run.
	 */
	private static MainActivity sContext = null;
	/**
	 * Instance that exists only to reach the native methods.
	 */
	private static PurchaseHelper helper;
	
	/**
	 * Item id written by order and read later by the pay methods, so a newer order call replaces
	 * it.
	 */
	private static int currGid = 0;
	
	/**
	 * Xiaomi account uid; 0 means no login yet, and after a login it is reused for later
	 * purchases.
	 */
	public static long uid = 0;

	public static void init(MainActivity context) {
		sContext = context;
		helper = new PurchaseHelper();
		// Only values 1, 2 and 3 initialize an SDK; any other value leaves every payment SDK
		// uninitialized here.
		if(AndroidHelper.getSimType() == 1){
			GameInterface.initializeApp(sContext); // 初始化计费
		}else if(AndroidHelper.getSimType() == 2){
			Utils.getInstances().initPayContext(sContext,new Utils.UnipayPayResultListener() {
				@Override
		    	public void PayResult(String transactionid, int resultCode, int flag, String msg) {
		    		
		    	}
			});
		}else if(AndroidHelper.getSimType() == 3){
			EgamePay.init(sContext);
		}
	}

	/**
	 * Picks the pay-data key and billing SDK from getSimType; values other than 1, 2 and 3 start
	 * nothing and report no result.
	 */
	public static void orderBySim() {
		if(AndroidHelper.getSimType() == 1){
			final String GDStr = "GD";
			final String repeatBuyStr = "Repeatable";
			String repeatableStr = helper.getPayDataStr(currGid, repeatBuyStr);
			Log.d(TAG, "repeatable = " + repeatableStr);
			// Only the exact string "1" marks the item repeatable; "0" or any other value does
			// not.
			boolean mIsRepertoire = repeatableStr.equals("1");
			String mPayCode = helper.getPayDataStr(currGid, GDStr);
			Log.d(TAG, "paycode = " + mPayCode);
			// Copied into final locals so the anonymous Runnable can capture them.
			final boolean isRepeated = mIsRepertoire;
			final String paycode = mPayCode;
			sContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GameInterface.doBilling(sContext, true, isRepeated, paycode, null, new GameInterface.IPayCallback() {
						@Override
						public void onResult(int resultCode, String paycode, Object extraArg) {
							// Only result code 1 counts as success; every other code is reported
							// as failure.
							switch(resultCode){
			    			case 1:
			    				buySuccessed();
			    				break;
			    			default:
			    				buyFailed();
			    				break;
			    			}
						}
					});
				}
			});
		}else if(AndroidHelper.getSimType() == 3){
			final String CTStr = "CT";
			String mPayCode = helper.getPayDataStr(currGid, CTStr);
			final String paycode = mPayCode;
			sContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("toolsAlias",paycode);

					EgamePay.pay(sContext, map, new EgamePayListener() {
						
						@Override
						public void paySuccess(Map<String,String> params) {
							buySuccessed();
						}
											
						@Override
						public void payFailed(Map<String, String> params, int errorInt) {
							buyFailed();
						}
						
						// Cancellation is reported the same way as failure, so native code
						// receives 0.
						@Override
						public void payCancel(Map<String, String> params) {
							buyFailed();
						}
					});
				}
			});
		}else if(AndroidHelper.getSimType() == 2){
			final String CUStr = "CU";
			String mPayCode = helper.getPayDataStr(currGid, CUStr);
			final String paycode = mPayCode;
			sContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Utils.getInstances().pay(sContext, paycode, new Utils.UnipayPayResultListener(){
						@Override
				    	public void PayResult(String transactionid, int resultCode, int flag, String msg) {
							switch(resultCode){
							case 1:			//success
								buySuccessed();
								break;
							default:							//failed
								buyFailed();
								break;
						}
					}});
				}
			});
		}
	}
	
	public static void orderByXiaoMi(){
		sContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(uid == 0){
					initMiLoginAndPay();
				}else{
					payXiaoMi();
				}
			}
		});
	}
	
	public static void initMiLoginAndPay(){
		MiCommplatform.getInstance().miLogin(sContext, new OnLoginProcessListener() {

			@Override
			public void finishLoginProcess(int code, MiAccountInfo mi) {
		        switch (code) {
		            case 0:
		                uid = mi.getUid();
		                payXiaoMi();
		                break;
		            // A nonzero login code ends here without calling buyFailed, so native code
		            // gets no result for this attempt.
		            default:
		                break;
		        }
			}
		});
	}
	
	private static void payXiaoMi(){
		final String XIAOMIStr = "XiaoMi";
		String mPayCode = helper.getPayDataStr(currGid, XIAOMIStr);
		final String paycode = mPayCode;
		
		MiBuyInfoOffline billingInfo = new MiBuyInfoOffline();
		// A new random order id for each attempt, so retries do not share an id.
		billingInfo.setCpOrderId(UUID.randomUUID().toString());
		billingInfo.setProductCode(paycode);
		billingInfo.setCount(1);

		MiCommplatform.getInstance().miUniPayOffline(sContext, billingInfo, new OnPayProcessListener() {

			@Override
			public void finishPayProcess(int code) {
				switch (code) {
				// -18005 is handled like 0 and counts as success; -18004, -18003 and any other
				// code end in buyFailed.
				case -18005:
				case 0:
					buySuccessed();
					break;
				case -18004:
				case -18003:
					buyFailed();
					break;
				default:
					buyFailed();
				}
			}
		});
	}
	
	public static void order(int gid){
		// The id must be stored here because the pay methods read currGid instead of receiving the
		// id.
		currGid = gid;
		sContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				intent.setClass(sContext, ChoosePay.class);
				sContext.startActivity(intent);
			}
		});
	}

	public static void buySuccessed() {
		// Posted through runOnGLThread so the native callback runs there instead of on the SDK
		// callback thread.
		sContext.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				helper.billingCallBack(1);
			}
		});
	}

	public static void buyFailed() {
		// Failures and cancellations from every SDK arrive here and report 0.
		sContext.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				helper.billingCallBack(0);
			}
		});
	}

    /**
     * Implemented natively; it receives 1 for success and 0 for failure.
     */
    public native void billingCallBack(final int type);

    /**
     * Native lookup of the string for item pid under key, for example the pay code under "CU".
     */
    public native String getPayDataStr(final int pid, final String key);
}
