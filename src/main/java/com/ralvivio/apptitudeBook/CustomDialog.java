/*
 * Builds a title-less dialog from the custom_dialog layout, filling its title, message and two
 * button labels from values gathered by chained Builder setters. The setters only store values, so
 * they must all run before create(). create() copies the texts into the views at that moment, but
 * the two listeners are read from the Builder on each click. Each button passes its click on to
 * its DialogInterface listener, together with the dialog and a button code.
 */
package com.ralvivio.apptitudeBook;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Dialog with a title, a message, a Home button and a negative button, made by its Builder.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private String title, message, homeButtonText, negativeButtonText;
		private DialogInterface.OnClickListener homeButtonListener, negativeButtonListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setHomeButton(String text, DialogInterface.OnClickListener listener) {
			this.homeButtonText = text;
			this.homeButtonListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = text;
			this.negativeButtonListener = listener;
			return this;
		}

		public CustomDialog create() {
			final CustomDialog dialog = new CustomDialog(context);
			// Must come before setContentView below, because requesting a window feature after
			// content has been set throws.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			View layout = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
			((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
			((TextView) layout.findViewById(R.id.dialog_message)).setText(message);

			Button homeButton = (Button) layout.findViewById(R.id.homeButton);
			homeButton.setText(homeButtonText);
			homeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Home is reported as BUTTON_POSITIVE. The dialog never dismisses itself on
					// either button; closing it is up to the listener.
					homeButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
				}
			});

			Button negativeButton = (Button) layout.findViewById(R.id.negativeButton);
			negativeButton.setText(negativeButtonText);
			negativeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					negativeButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				}
			});

			dialog.setContentView(layout);
			return dialog;
		}
	}
}
