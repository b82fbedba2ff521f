package com.ralmedor.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ralmedor.app.model.RecordInfo;
import com.ralmedor.app.model.SessionInfo;
import com.ralmedor.app.model.UserProfile;

/**
 * Opens the message's product, one of mine, and notes the message so that it leaves the list.
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {

	final CommentMeaageListActivity activity;

	CommentItemClickListener(CommentMeaageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RecordInfo record = (RecordInfo) parent.getItemAtPosition(position);
		activity.pendingComment = record;
		SessionInfo product = new SessionInfo();
		product.setProductId(String.valueOf(record.getProductId()));
		product.setOwner(new UserProfile());
		ProductDetailActivity.start(activity, product, false, 1);
	}
}
