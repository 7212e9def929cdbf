/*
 * Dialog whose view is built by the nested Builder. The setters store a title, message or custom
 * view, and button labels with listeners. create() inflates a layout found by name through
 * ResourceUtil and fills it from those stored values. It hides any button without a label and
 * wires clicks to call the listener with this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package com.nt.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class xc_payDialog extends Dialog{

	public xc_payDialog(Context context) {
		super(context);
	}

	public xc_payDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Every field may stay null; each setter overwrites the earlier value and returns this for
	 * chaining.
	 */
	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		private OnClickListener positiveButtonClickListener;
		private OnClickListener negativeButtonClickListener;
		private View contentView;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * The int overloads load a string resource; the String cast expects plain text rather than
		 * styled text.
		 */
		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}
		

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * The listener may be null; the button is still shown with its label but does nothing on
		 * click.
		 */
		public Builder setPositiveButton(int positiveButtonText,
				OnClickListener listener) {
			this.positiveButtonText = (String) context.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText,
				OnClickListener listener) {
			this.negativeButtonText = (String) context.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public xc_payDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The theme and layout are found by resource name at runtime, so those names must
			// exist in the app's resources.
			final xc_payDialog dialog = new xc_payDialog(context, ResourceUtil.getStyleId(context, "Dialog"));
			View layout = inflater.inflate(ResourceUtil.getLayoutId(context, "xc_pay_layout"), null);
			dialog.setContentView(layout);
			((TextView) layout.findViewById(ResourceUtil.getId(context, "title"))).setText(title);
			// Without a label, the button is removed from layout (GONE) even if a listener was
			// set.
			if (positiveButtonText != null) {
				((Button) layout.findViewById(ResourceUtil.getId(context, "positiveButton")))
						.setText(positiveButtonText);
				if (positiveButtonClickListener != null) {
					layout.findViewById(ResourceUtil.getId(context, "positiveButton"))
							.setOnClickListener(new View.OnClickListener() {
								// The click only calls the listener, so the dialog stays open
								// unless the listener dismisses it.
								public void onClick(View v) {
									positiveButtonClickListener.onClick(
											dialog,
											DialogInterface.BUTTON_POSITIVE);
								}
							});
				}
			} else {
				layout.findViewById(ResourceUtil.getId(context, "positiveButton")).setVisibility(
						View.GONE);
			}
			if (negativeButtonText != null) {
				((Button) layout.findViewById(ResourceUtil.getId(context, "negativeButton")))
						.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					layout.findViewById(ResourceUtil.getId(context, "negativeButton"))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									negativeButtonClickListener.onClick(
											dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				layout.findViewById(ResourceUtil.getId(context, "negativeButton")).setVisibility(
						View.GONE);
			}
			
			// A message wins over a custom view; the view is used only when no message is set, and
			// with neither the layout keeps its own content.
			if (message != null) {
				((TextView) layout.findViewById(ResourceUtil.getId(context, "message"))).setText(message);
			} else if (contentView != null) {
				((LinearLayout) layout.findViewById(ResourceUtil.getId(context, "contentPanel"))).removeAllViews();
				((LinearLayout) layout.findViewById(ResourceUtil.getId(context, "contentPanel"))).addView(contentView,
						new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			// The fully filled-in layout is set as the dialog's content before it is returned.
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
