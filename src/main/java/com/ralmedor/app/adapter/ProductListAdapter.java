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
 * Lists SessionInfo items, showing the owner, the title, the price and the first image.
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
		UserProfile profile = item.getOwner();
		viewHolder.categoryView.setText(profile.getName());
		// Tapping the owner's name opens FriendProductDockActivity for that profile.
		viewHolder.categoryView.setOnClickListener(new ProductClickListener(this, profile));
		// Friend level 2 shows the friend between, and level 1 hides the status. Anything else,
		// including level 2 without that friend, shows status_available. Every branch sets
		// visibility because rows are recycled.
		if (profile.getFriendLevel() == 2 && !TextUtils.isEmpty(profile.getShareFriendName())) {
			viewHolder.statusView.setVisibility(View.VISIBLE);
			viewHolder.statusView.setText(profile.getShareFriendName());
		} else if (profile.getFriendLevel() == 1) {
			viewHolder.statusView.setVisibility(View.GONE);
		} else {
			viewHolder.statusView.setVisibility(View.VISIBLE);
			viewHolder.statusView.setText(R.string.status_available);
		}
		viewHolder.titleView.setText(item.getTitle());
		viewHolder.priceView.setPrice(item.getPrice());

		String[] imageUrls = item.getImageUrls();
		// Only the first image URL is used. With none, an empty string is passed.
		String imageUrl = imageUrls.length > 0 ? imageUrls[0] : "";
		viewHolder.imageView.setImageUrl(imageUrl);
		return convertView;
	}
}
