package com.ralmedor.app.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Shows all of an adapter's rows in a vertical LinearLayout, for lists inside a ScrollView.
 */
public class LinearListView extends LinearLayout {

	private BaseAdapter adapter;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			reload();
		}
	};

	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(BaseAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		reload();
	}

	/** Tells the adapter that its data changed, which shows the rows again. */
	public void refresh() {
		adapter.notifyDataSetChanged();
	}

	/** Builds the rows anew from the adapter. */
	public void reload() {
		removeAllViews();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
	}
}
