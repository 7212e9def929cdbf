/*
 * Receives callbacks from the purchase SDK and passes on the results that matter. Init and billing
 * results are turned into readable text and posted to the IAPHandler given at construction. A
 * billing result also goes to the XYPay singleton and is shown as a toast. The other callbacks do
 * nothing.
 */
package com.nt.common;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.cpp.AppActivity;

public class IAPListener implements OnPurchaseListener {

	private AppActivity context;

	private IAPHandler iapHandler;

	private final String TAG = "IAPListener";

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The context must be an AppActivity, or this cast throws when the listener is built.
		this.context = (AppActivity) context;
		this.iapHandler = iapHandler;
	}

	/**
	 * 初始化结束
	 */
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		// Concatenating with "" gives a String even if getReason returns null, which becomes
		// "null".
		String result = "" + Purchase.getReason(code);

		// The result text is handled on the thread of the IAPHandler's looper.
		Message msg = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		msg.obj = result;
		msg.sendToTarget();
	}

	/**
	 * 结束计费
	 */
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		String result = "";
		// 102 and 1001 are the SDK's success codes
		if (code == 102 || code == 1001) {
			// doPayed reports success to native code and clears XYPay's pending order, so the next
			// order is accepted.
			XYPay.getIntance().doPayed(true);
			Toast.makeText(context, "获取成功了，祝您游戏愉快！", Toast.LENGTH_SHORT).show();
			result = "订购结果：订购成功。";
		} else {
			result = "订购失败，";
			XYPay.getIntance().doPayed(false);
			Toast.makeText(context, "获取失败了，祝您游戏愉快！", Toast.LENGTH_SHORT).show();
			// The failure prefix is followed by the SDK's reason text for the code.
			result += Purchase.getReason(code);
		}

		// This is posted for success and failure alike.
		Message msg = iapHandler.obtainMessage(IAPHandler.BILLING_FINISH);
		msg.obj = result;
		msg.sendToTarget();
	}

	/**
	 * 结束下载
	 */
	@Override
	public void onAfterDownload() {

	}

	/**
	 * 请求查询计费的回调
	 */
	@Override
	public void onQueryFinish(int code, HashMap arg1) {}

	/**
	 * 退订结束
	 */
	@Override
	public void onUnsubscribeFinish(int code) {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onAfterApply() {}

	@Override
	public void onBeforeDownload() {
	}

}
