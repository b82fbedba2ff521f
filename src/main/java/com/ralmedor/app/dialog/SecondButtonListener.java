/*
 * Click handler for a dialog's center button. It passes index 1 to the given DialogClickListener,
 * which must then close the dialog itself, or dismisses the dialog when there is no listener.
 */
package com.ralmedor.app.dialog;

import android.app.Dialog;
import android.view.View;

class SecondButtonListener implements View.OnClickListener {

	SecondButtonListener(DialogClickListener listener,  Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (null != listener) {
			listener.onButtonClick(dialog, 1);
		} else {
			dialog.dismiss();
		}
	}

	private final DialogClickListener listener;
	private final Dialog dialog;
}
