/*
 * Feeds a list with the records held in the application's shared item list and draws each one as a
 * row showing a name, content text, relative time and product name. Count and items are read from
 * that list on every call, so rows follow whatever the list holds when the view redraws. A null
 * list gives zero rows. Rows are reused through CommentViewHolder objects kept in each view's tag.
 */
package com.ralmedor.app.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.model.RecordInfo;
import com.ralmedor.app.util.MiscUtils;

class CommentMessageAdapter extends BaseAdapter {

  final CommentMeaageListActivity activity;
  
  CommentMessageAdapter(CommentMeaageListActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Casts each entry to RecordInfo. It returns null only when the shared list itself is null; an
   * out-of-range position goes straight to the list's get.
   */
  public RecordInfo getComment(int position) {
    return null == LTWApplication.getInstance().getItems() ? null : (RecordInfo) LTWApplication.getInstance().getItems().get(position);
  }

  @Override
  public int getCount() {
    return null == LTWApplication.getInstance().getItems() ? 0 : 
      LTWApplication.getInstance().getItems().size();
  }

  @Override
  public Object getItem(int position) {
    return getComment(position);
  }

  @Override
  public long getItemId(int position) {
    // The row id is just its position, so ids shift when the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CommentViewHolder holder;
    // A new row is inflated and its four text views are looked up once. A recycled row gets the
    // same holder back from its tag, which skips the lookups.
    if (null == convertView) {
      convertView = LayoutInflater.from(activity).inflate(
          R.layout.item_comment, null); 

      holder = new CommentViewHolder(this);
      holder.nameView = (TextView) convertView.findViewById(R.id.item_nick_name);
      holder.contentView = (TextView) convertView.findViewById(R.id.item_content);
      holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
      holder.locationView = (TextView) convertView.findViewById(R.id.item_location);
      convertView.setTag(holder);
    } else {
      holder = (CommentViewHolder) convertView.getTag();
    }

    RecordInfo comment = getComment(position);
    holder.nameView.setText(comment.getUserName());
    
    String text = comment.getContent();
    // Types 1 and 0 replace the content with fixed texts; other types show the content.
    if(comment.getType() == 1){
    	text = "给了你一个赞";
    }else if(comment.getType() == 0){
    	text = "给了你一个倒";
    }
    holder.contentView.setText(text);
    holder.timeView.setText(
        MiscUtils.formatRelativeTime(comment.getTimestamp()));
    holder.locationView.setText(comment.getProductName());

    return convertView;
  }

}
