/*
 * Pay-choice screen: simBtn orders through the SIM's carrier and anzhiBtn through Xiaomi, while
 * exit_layout, the only other view given this listener, reports the purchase as failed.
 */
package com.evverix.airwar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.evverix.airwar.Main.mi.R;

public class ChoosePay extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_pay);
		findViewById(R.id.exit_layout).setOnClickListener(this);
		findViewById(R.id.anzhiBtn).setOnClickListener(this);
		findViewById(R.id.simBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The screen closes on every click, before the chosen payment starts.
		finish();
		switch (v.getId()) {
		case R.id.simBtn:
			PurchaseHelper.orderBySim();
			break;
		case R.id.anzhiBtn:
			PurchaseHelper.orderByXiaoMi();
			break;
		default:
			PurchaseHelper.buyFailed();
			break;
		}
	}
}
