package com.ralmedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.view.LTWNetworkImageView;
import com.ralmedor.app.view.PriceTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lists SessionInfo orders. singleDate shows the created date alone instead of a
 * created-to-updated range.
 */
public class OrderListAdapter extends BaseAdapter {
	OnPositionClickListener itemListener;
	private Context context;
	private List orders;
	private boolean singleDate;

	public OrderListAdapter(Context context, List orders, boolean singleDate,
			OnPositionClickListener itemListener) {
		this.context = context;
		this.orders = orders;
		this.singleDate = singleDate;
		this.itemListener = itemListener;
	}

	/**
	 * Times are epoch milliseconds in the default time zone. Month and day are not zero-padded, so
	 * March 7 prints as 3/7.
	 */
	private String formatDateRange(long start, long end) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d");
		return new StringBuilder().append(format.format(new Date(start)))
				.append(" - ").append(format.format(new Date(end))).toString();
	}

	/**
	 * Uses the same unpadded style with dashes, followed by the order_item_date string.
	 */
	private String formatDate(Context context, long updatedTime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
		return new StringBuilder().append(format.format(new Date(updatedTime)))
				.append(context.getString(R.string.order_item_date)).toString();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.order_list_item, null);
			viewHolder = new OrderViewHolder();
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title_text);
			viewHolder.priceView = (PriceTextView) convertView
					.findViewById(R.id.price_text);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.date_text);
			viewHolder.imageView = (LTWNetworkImageView) convertView
					.findViewById(R.id.order_image);
			viewHolder.detailView = convertView.findViewById(R.id.product_detail);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OrderViewHolder) convertView.getTag();
		}

		SessionInfo item = (SessionInfo) orders.get(position);
		viewHolder.titleView.setText(item.getTitle());
		viewHolder.priceView.setPrice(item.getPrice());
		if (singleDate) {
			viewHolder.dateView.setText(formatDate(context, item
					.getCreatedTime()));
		} else {
			viewHolder.dateView.setText(formatDateRange(item.getCreatedTime(),
					item.getUpdatedTime()));
		}

		String[] imageUrls = item.getImageUrls();
		// Only the first image URL is shown. With none, an empty string is passed.
		String imageUrl = imageUrls.length > 0 ? imageUrls[0] : "";
		viewHolder.imageView.setImageUrl(imageUrl);
		// The detail click is wired only when a listener exists, and PositionClickListener relies
		// on that.
		if (itemListener != null) {
			viewHolder.detailView.setOnClickListener(new PositionClickListener(
					this, position));
		}
		return convertView;
	}
}
