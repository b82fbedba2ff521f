package com.ralmedor.app.adapter;

import android.widget.TextView;

import com.ralmedor.app.view.LTWNetworkImageView;
import com.ralmedor.app.view.PriceTextView;

/**
 * Views of one product row, cached in the row's tag.
 */
class ProductViewHolder {
	TextView categoryView;
	TextView statusView;
	TextView titleView;
	PriceTextView priceView;
	LTWNetworkImageView imageView;
}
