/*
 * Runs XYPay orders on a launched AppActivity under Robolectric, then checks the toasts and
 * IAPHandler log lines that result. Each test starts from a fresh activity with cleared logs. Each
 * ends by setting Purchase back to unpaid, because that flag is static and would leak into later
 * tests. Results appear only after idling the main looper, where IAPHandler receives its messages.
 */
package com.nt.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.List;

import mm.purchasesdk.Purchase;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XYPayTest {

	private static final String SUCCESS_TOAST = "获取成功了，祝您游戏愉快！";
	private static final String FAILURE_TOAST = "获取失败了，祝您游戏愉快！";

	private AppActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		idle();
		// Drops the launch-time log of the init result, so get(0) in each test is the first
		// order's log line.
		ShadowLog.clear();
	}

	@After
	public void unpaid() {
		Purchase.setPaid(false);
	}

	/**
	 * Runs everything queued on the main looper, including the messages IAPHandler logs.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<ShadowLog.LogItem> handlerLogs() {
		return ShadowLog.getLogsForTag("IAPHandler");
	}

	@Test
	public void unpaidOrderFailsWithTheReason() {
		XYPay.toPay("1", 2, "gems", false);
		idle();

		assertEquals(FAILURE_TOAST, ShadowToast.getTextOfLatestToast());
		// The expected log joins a fixed prefix with Purchase's reason text for the UNPAID code.
		assertEquals("订购失败，" + Purchase.getReason(Purchase.UNPAID), handlerLogs().get(0).msg);
	}

	@Test
	public void paidOrderSucceeds() {
		Purchase.setPaid(true);
		XYPay.doBilling("8", 2, "gems", false);
		idle();

		assertEquals(SUCCESS_TOAST, ShadowToast.getTextOfLatestToast());
		assertEquals("订购结果：订购成功。", handlerLogs().get(0).msg);
	}

	@Test
	public void secondOrderWhileBillingIsIgnored() {
		// Both calls come before any idling, so the second arrives while the first is still
		// pending; one toast and one log line are expected.
		XYPay.toPay("1", 2, "gems", false);
		XYPay.toPay("2", 4, "more gems", false);
		idle();

		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(1, handlerLogs().size());
	}

	@Test
	public void feeIndexOutOfRangeFailsAndTheNextOrderGoesThrough() {
		// Fee index "9" fails with a toast before any billing message reaches the handler, so the
		// log stays empty; the next order then shows that billing was not left blocked.
		XYPay.toPay("9", 2, "gems", false);
		idle();
		assertEquals(FAILURE_TOAST, ShadowToast.getTextOfLatestToast());
		assertTrue(handlerLogs().isEmpty());

		Purchase.setPaid(true);
		XYPay.toPay("1", 2, "gems", false);
		idle();
		assertEquals(SUCCESS_TOAST, ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void exitAppConfirmGoesHome() {
		XYPay.exitAppConfirm();
		idle();

		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
