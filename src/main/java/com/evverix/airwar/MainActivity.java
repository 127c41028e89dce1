/*
 * After the engine set-up, it gives itself to both helpers as the context they use later.
 */
package com.evverix.airwar;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidHelper.init(this);
		PurchaseHelper.init(this);
	}
}
