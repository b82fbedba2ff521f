/*
 * Adapts a list of RegionInfo comments for a ListView, one TextView row each, reusing rows through
 * ViewHolder tags. Each row's text is a span string of the form "name reply name: content", with
 * names resolved through ContactLoader and coloured blue. Each bind installs fresh click and
 * long-click listeners that capture that row's comment and position and call the shared
 * CommentActionListener.
 */
package com.ralmedor.app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.ralmedor.app.model.RegionInfo;
import com.ralmedor.app.sync.ContactLoader;

import java.util.List;

/**
 * 商品留言列表适配器
 */
public class CommentAdapter extends BaseAdapter  {

	Context context;

	public CommentAdapter(Context context, List comments,
			CommentActionListener listener) {
		this.context = context;
		this.comments = comments;
		this.listener = listener;
	}

	/**
	 * The list is held by reference; callers who change it must call notifyDataSetChanged.
	 */
	private List comments;
	CommentActionListener listener;

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_comment, null);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.comment);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its ViewHolder, so the text view is looked up only once per
			// inflated view.
			holder = (ViewHolder) convertView.getTag();
		}
		RegionInfo comment = (RegionInfo) comments.get(position);
		holder.textView.setText(buildCommentText(comment));
		// New listeners replace those from the row's previous use, so a recycled view never
		// reports an old comment.
		holder.textView.setOnClickListener(new CommentClickListener(this, comment, position));
		holder.textView.setOnLongClickListener(new CommentLongClickListener(this, comment, position));

		return convertView;
	}

	/**
	 * Example: a comment from A to B with content "ok" gives "A", the reply string, "B" and then
	 * ":ok". With an empty toPhone it is just "A:ok". A null comment yields null text.
	 */
	private SpannableStringBuilder buildCommentText(RegionInfo comment) {
		if (comment == null){
			return null;
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		SpannableString name = new SpannableString(ContactLoader.resolveName(context, comment.getFromPhone(), comment.getFromName()));
		name.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ssb.append(name);
		// The reply part and second name appear only when toPhone is non-empty. It is resolved
		// from toPhone and toName, just as the first name comes from fromPhone and fromName.
		if (!TextUtils.isEmpty(comment.getToPhone())) {
			ssb.append(context.getString(R.string.comment_replay));
			name = new SpannableString(ContactLoader.resolveName(context, comment.getToPhone(), comment.getToName()));
			name.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			ssb.append(name);
		}
		ssb.append(":");
		ssb.append(comment.getContent());
		return ssb;
	}
}
