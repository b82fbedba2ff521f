/*
 * Chained setters collect the options, and show then lays out an optional title, one button per
 * added title and a cancel button in a dialog pinned to the bottom at full width. List buttons
 * carry their index as a tag while the cancel button carries none, which is how onClick tells them
 * apart. The builder is also the dialog's dismiss listener, so onOptionDismissed is called on each
 * dismissal.
 */
package com.ralmedor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmedor.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A sheet of buttons from the bottom of the screen, with a cancel button under them. A click
 * reports the button's index; a dismissal reports whether it was cancelled.
 */
public class ActionSheetBuilder implements View.OnClickListener, DialogInterface.OnDismissListener {

	private final Context context;
	private final List<String> buttons = new ArrayList<String>();
	private int titleRes;
	/**
	 * Controls both the back key and a touch outside the sheet.
	 */
	private boolean cancelable = true;
	/**
	 * Stays true unless a list button is clicked, so the back key, an outside touch or the cancel
	 * button are all reported as cancelled.
	 */
	private boolean cancelled = true;
	private ItemViewListener listener;
	private Dialog dialog;

	private ActionSheetBuilder(Context context) {
		this.context = context;
	}

	public static ActionSheetBuilder create(Context context, FragmentManager fragmentManager) {
		return new ActionSheetBuilder(context);
	}

	public ActionSheetBuilder setTitle(int resId) {
		titleRes = resId;
		return this;
	}

	public ActionSheetBuilder addButtons(String... titles) {
		Collections.addAll(buttons, titles);
		return this;
	}

	public ActionSheetBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public ActionSheetBuilder setItemListener(ItemViewListener listener) {
		this.listener = listener;
		return this;
	}

	public Dialog show() {
		LinearLayout sheet = new LinearLayout(context);
		sheet.setOrientation(LinearLayout.VERTICAL);
		sheet.setBackgroundResource(R.color.background);
		// 0 means no title was set, so the title row is left out.
		if (titleRes != 0) {
			TextView title = new TextView(context);
			title.setText(titleRes);
			title.setGravity(Gravity.CENTER);
			sheet.addView(title);
		}
		for (int i = 0; i < buttons.size(); i++) {
			Button button = new Button(context);
			button.setText(buttons.get(i));
			// The index reported to onOptionSelected: clicking the third title reports 2.
			button.setTag(i);
			button.setOnClickListener(this);
			sheet.addView(button);
		}
		Button cancel = new Button(context);
		cancel.setText(R.string.cancel);
		// No tag, so onClick only dismisses and the dismissal is reported as cancelled.
		cancel.setOnClickListener(this);
		sheet.addView(cancel);

		dialog = new Dialog(context);
		// Window features must be requested before setContentView, or the dialog throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(sheet);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.setOnDismissListener(this);
		Window window = dialog.getWindow();
		// Bottom gravity plus full width and wrapped height make the dialog sit as a sheet along
		// the screen's bottom edge.
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
		return dialog;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null) {
			cancelled = false;
			// cancelled is cleared before dismissing so that onDismiss reports false.
			dialog.dismiss();
			if (listener != null) {
				listener.onOptionSelected(this, (Integer) v.getTag());
			}
		} else {
			dialog.dismiss();
		}
	}

	@Override
	public void onDismiss(DialogInterface d) {
		if (listener != null) {
			listener.onOptionDismissed(this, cancelled);
		}
	}
}
