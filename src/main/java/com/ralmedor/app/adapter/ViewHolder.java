/*
 * Holds a comment row's TextView in the row view's tag, so getView avoids repeated lookups.
 */
package com.ralmedor.app.adapter;

import android.widget.TextView;

class ViewHolder {
	TextView textView;

	ViewHolder() {
	}
}
