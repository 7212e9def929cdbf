/*
 * Checks that xc_payDialog.Builder fills the dialog layout from its setters. It covers a title and
 * message with only a positive button, and a supplied view placed into the content panel.
 */
package com.nt.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.cocos2dx.LineCleanGemsdfc.R;
import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class xc_payDialogTest {

	private AppActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void messageDialogShowsItsTextsAndOnlyThePositiveButton() {
		// Captures the listener's arguments, so the test can check that the click reports the
		// dialog itself and BUTTON_POSITIVE.
		final Object[] clicked = new Object[2];
		xc_payDialog dialog = new xc_payDialog.Builder(activity)
				.setTitle("提示")
				.setMessage("购买道具？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						clicked[0] = d;
						clicked[1] = which;
					}
				})
				.create();
		dialog.show();

		assertEquals("提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals("购买道具？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		// No negative button was set, so that button is expected to be hidden as GONE.
		assertEquals(View.GONE, dialog.findViewById(R.id.negativeButton).getVisibility());

		dialog.findViewById(R.id.positiveButton).performClick();
		assertSame(dialog, clicked[0]);
		assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[1]);
	}

	@Test
	public void contentViewDialogShowsThatView() {
		TextView content = new TextView(activity);
		xc_payDialog dialog = new xc_payDialog.Builder(activity)
				.setTitle("提示")
				.setContentView(content)
				.create();

		// The dialog is never shown in this test, so the content must already be in place once
		// create() returns.
		LinearLayout panel = (LinearLayout) dialog.findViewById(R.id.contentPanel);
		// Exactly one child means the builder adds the given view and nothing else.
		assertEquals(1, panel.getChildCount());
		assertSame(content, panel.getChildAt(0));
	}
}
