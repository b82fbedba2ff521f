package com.ralmedor.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralmedor.app.view.LTWNetworkImageView;
import com.ralmedor.app.view.PriceTextView;

/**
 * Views of one order row, cached in the row's tag.
 */
class OrderViewHolder {
	TextView titleView;
	PriceTextView priceView;
	TextView dateView;
	LTWNetworkImageView imageView;
	View detailView;
}
