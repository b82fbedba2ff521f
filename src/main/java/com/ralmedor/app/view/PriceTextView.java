/*
 * Shows the price followed by the currency suffix string; a null or empty price clears the text
 * instead of showing the suffix alone.
 */
package com.ralmedor.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralmedor.app.R;

/**
 * A price with its currency; no price shows nothing.
 */
public class PriceTextView extends TextView {

	public PriceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPrice(String price) {
		setText(TextUtils.isEmpty(price) ? "" : price + getContext().getString(R.string.suffix_rmb));
	}
}
