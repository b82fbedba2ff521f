package com.ralmedor.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.model.UserProfile;
import com.ralmedor.app.view.LTWNetworkImageView;
import com.ralmedor.app.view.PriceTextView;

import java.util.List;

/**
 * Lists SessionInfo items, showing the owner's profile, the code, the note as price and the first
 * tag as image.
 */
public class ProductListAdapter extends BaseAdapter {
	Context context;
	private List products;

	public ProductListAdapter(Context context, List products) {
		this.context = context;
		this.products = products;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.product_list_item, null);
			viewHolder = new ProductViewHolder();
			viewHolder.categoryView = (TextView) convertView
					.findViewById(R.id.category_text);
			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.status_text);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title_text);
			viewHolder.priceView = (PriceTextView) convertView
					.findViewById(R.id.price_text);
			viewHolder.imageView = (LTWNetworkImageView) convertView
					.findViewById(R.id.product_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProductViewHolder) convertView.getTag();
		}

		SessionInfo item = (SessionInfo) products.get(position);
		UserProfile profile = item.getProfile();
		viewHolder.categoryView.setText(profile.getNickname());
		// Tapping the nickname opens FriendProductDockActivity for that profile.
		viewHolder.categoryView.setOnClickListener(new ProductClickListener(this, profile));
		// Gender 2 with a phone shows the phone, and gender 1 hides the status. Anything else,
		// including gender 2 without a phone, shows status_available. Every branch sets visibility
		// because rows are recycled.
		if (profile.getGender() == 2 && !TextUtils.isEmpty(profile.getPhone())) {
			viewHolder.statusView.setVisibility(View.VISIBLE);
			viewHolder.statusView.setText(profile.getPhone());
		} else if (profile.getGender() == 1) {
			viewHolder.statusView.setVisibility(View.GONE);
		} else {
			viewHolder.statusView.setVisibility(View.VISIBLE);
			viewHolder.statusView.setText(R.string.status_available);
		}
		viewHolder.titleView.setText(item.getCode());
		viewHolder.priceView.setPrice(item.getNote());

		String[] tags = item.getTags();
		// Only the first tag is used as the image URL. With no tags, an empty string is passed.
		String imageUrl = tags.length > 0 ? tags[0] : "";
		viewHolder.imageView.setImageUrl(imageUrl);
		return convertView;
	}
}
