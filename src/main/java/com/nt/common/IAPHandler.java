/*
 * Receives billing results as messages on the main thread and logs each one's message object under
 * this tag; the tests read these log lines.
 */
package com.nt.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class IAPHandler extends Handler {

	public static final int INIT_FINISH = 10000;
	public static final int BILLING_FINISH = 10001;

	private final String TAG = "IAPHandler";

	public IAPHandler(Context context) {
		// The main looper makes handleMessage run on the UI thread, whatever thread sends the
		// message.
		super(context.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case INIT_FINISH:
		case BILLING_FINISH:
			Log.d(TAG, "" + msg.obj);
			break;
		default:
			break;
		}
	}
}
