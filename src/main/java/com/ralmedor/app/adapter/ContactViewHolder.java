package com.ralmedor.app.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Views of one contact row, cached in the row's tag.
 */
final class ContactViewHolder {
	TextView nameView;
	TextView letterHeader;
	View divider;
}
