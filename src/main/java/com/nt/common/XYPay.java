/*
 * Singleton that drives in-app purchases and exit for the game. init must run first, because it
 * sets the shared context, SDK instance and listener. toPay or doBilling records the request and
 * posts PAY_MONEY_1 to payHandler, which places the order. IAPListener then calls doPayed, which
 * sends 1 or 0 to native xyCall and resets the state. bIsBilling keeps one order at a time: while
 * it is set, further pay requests are dropped.
 */
package com.nt.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import mm.purchasesdk.Purchase;

public class XYPay {
	
	private boolean bIsBilling = false;
	private int iD;
	/**
	 * Product code suffixes indexed by iD, so fee index "1" to "8" selects "01" to "08".
	 */
	private String[] num = {"01", "02", "03", "04","05","06","07","08"};
	private String mFeeIndex;
	private String mDesc;
	private int mMoney;
	private static IAPListener mListener;
	private static Purchase purchase;
	private static XYPay mInstance = null;
	private static Context mContext;
	private static IAPHandler iapHandler;
	
	private XYPay(){}
	
	/**
	 * Creates the instance on the first call, and later calls return the same object.
	 */
	public static XYPay getIntance(){
		if(mInstance == null){
			mInstance = new XYPay();
		}
		return mInstance;
	}
	
	/**
	 * Clearing bIsBilling here is what lets the next onPay through.
	 */
	private void reset(){
		mFeeIndex = "";
		mDesc = "";
		mMoney = -1;
		bIsBilling = false;
		iD = 0;
	}
	
	public void init(Activity context){
		mContext = context;
		// This local handler goes only to the listener, and the static iapHandler field is not
		// assigned.
		IAPHandler iapHandler = new IAPHandler(mContext);
		mListener = new IAPListener(mContext, iapHandler);
		//获取实例
		purchase = Purchase.getInstance();
		
		//设置appkey
		purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
		purchase.init(mContext, mListener);
		reset();
	}
	
	/**
	 * Maps the outcome to 1 for success and 0 for failure before calling native code.
	 */
	public void doPayed(boolean bval) {
		int Value = 0;
		if (bval) {
			Value = 1;
		}
		xyCall(Value);
		reset();
	}
	
	
	/**
	 * With no Looper argument, the Handler binds to the looper of the thread that first builds the
	 * XYPay instance.
	 */
	private Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PAY_MONEY_1:{
				try{
					//调用订购
					purchase.order(mContext, "YOUR_APP_ID" +num[iD], 1, "0", true, mListener);
				}catch (Exception e) {
					// doPayed already reports 0 and resets, so a failed order frees the billing
					// slot.
					doPayed(false);
					Toast.makeText(mContext, "获取失败了，祝您游戏愉快！", Toast.LENGTH_SHORT).show();
					reset();
				}
			  
			}
				
				break;
			case EXIT_GAME:
				exit();
				break;
			default:
				break;
			}
		}
	};
	public final static int PAY_MONEY_1 = 1;
	public final static int PAY_MONEY_2 = 2;
	public final static int EXIT_GAME = 3;

	private void onPay(String feeIndex, int money, String pDesc) {
		if (!bIsBilling) {
			mFeeIndex = feeIndex;
			mMoney = money;
			mDesc = pDesc;
			// For example, feeIndex "3" gives iD 2, so the code suffix is "03". A non-numeric
			// index throws here before bIsBilling is set.
			iD = Integer.parseInt(feeIndex)-1;
			bIsBilling = true;
			Message msg = payHandler.obtainMessage(PAY_MONEY_1);
			msg.sendToTarget();
		}
	}
	
	private void onPay2() {
		if (!bIsBilling) {
			bIsBilling = true;
			Message msg = payHandler.obtainMessage(PAY_MONEY_2);
			msg.sendToTarget();
		}
	}

	/**
	 * Does the same as doBilling; only the fee index is used to pick the product.
	 */
	public static void toPay(String pFeeIndex, int nMoney, String pDesc, boolean isRepeated) {
		XYPay.getIntance().onPay(pFeeIndex, nMoney, pDesc);
	}

	public static void callPhone() {
	}

	public static void doBilling(String pFeeIndex, int nMoney, String pDesc, boolean isRepeated) {
		XYPay.getIntance().onPay(pFeeIndex, nMoney, pDesc);
	}
	 
	/**
	 * Implemented in native code and receives 1 or 0.
	 */
	public static native void xyCall(int result);

	private static int getHdMode() {
		return 1;
	}
	
	public static void exitAppConfirm() {
		 XYPay.getIntance().exitGame();
	}
	
	private void exitGame(){
		Message msg = payHandler.obtainMessage(EXIT_GAME);
		msg.sendToTarget();
	}
	
	/**
	 * Starts the home launcher, which sends the app to the background instead of finishing the
	 * activity.
	 */
	public void exit(){
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addCategory(Intent.CATEGORY_HOME);
		mContext.startActivity(i);
	}
	
	 private static boolean isMusicEnabled() {
		 	return true;
	    }		
}
