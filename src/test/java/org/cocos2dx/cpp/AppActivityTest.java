/*
 * Launches AppActivity and checks that billing init reports through IAPHandler: the first log line
 * must equal Purchase's reason text for INIT_OK.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void launchInitialisesBillingAndLogsItsResult() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// Idling delivers the message waiting on the main looper; without it the log would still
		// be empty.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Purchase.getReason(Purchase.INIT_OK),
				ShadowLog.getLogsForTag("IAPHandler").get(0).msg);
	}
}
