/*
 * Cocos2d-x activity that loads the native library when the class loads and initialises XYPay with
 * itself on creation.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.nt.common.XYPay;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	static {
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after super.onCreate, so the base activity is set up before XYPay receives it.
		XYPay.getIntance().init(this);
	}
}
