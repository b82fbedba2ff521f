/*
 * Lists comment messages through a CommentMessageAdapter and opens items through
 * CommentItemClickListener, both given this activity. On every resume it removes whatever
 * pendingComment holds from the application's shared item list and refreshes the adapter, so that
 * entry drops out of the list when the screen comes back.
 */
package com.ralmedor.app.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.model.RecordInfo;

/**
 * 留言消息列表界面
 */
public class CommentMeaageListActivity extends BaseActivity {

	ListView listView;
	private CommentMessageAdapter adapter = new CommentMessageAdapter(this);
	RecordInfo pendingComment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText("消息");
		setContentView(R.layout.activity_comment_message);
		listView = (ListView) findViewById(R.id.message_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CommentItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		LTWApplication.getInstance().getItems().remove(pendingComment);
		adapter.notifyDataSetChanged();
	}
}
