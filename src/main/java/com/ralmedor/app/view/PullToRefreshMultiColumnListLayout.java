/*
 * Stacks a hidden header text, the multi-column list filling the remaining height and a hidden
 * footer text. A downward drag that starts while the list is at its top and no refresh runs is
 * taken from the list; releasing past the threshold shows the loading header and calls the refresh
 * listener. Scrolling to the last item while load-more is enabled and idle shows the footer and
 * calls the load-more listener. The owner ends a refresh with showContent or refreshFailed and a
 * load-more with resetLoadingMore or hideFooter; until then the flags block another start.
 */
package com.ralmedor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmedor.app.R;

/**
 * Pull to refresh around the multi-column list, with a header that tells the refresh and a footer
 * that loads more when the list reaches its end.
 */
public class PullToRefreshMultiColumnListLayout extends LinearLayout implements AbsListView.OnScrollListener {

	private final TextView header;
	private final PullableMultiColumnListView listView;
	private final TextView footer;
	/**
	 * 60dp in pixels: a drag past it refreshes on release, and a quarter of it is enough to take
	 * over the touch.
	 */
	private final float threshold;
	private LoadMoreListener refreshListener;
	private OnLoadMoreListener loadMoreListener;
	/**
	 * refreshing blocks new pulls and load-mores; loadingMore keeps repeated scroll events from
	 * calling load-more again.
	 */
	private boolean refreshing, loadingMore, loadMoreEnabled;
	/**
	 * -1 when no pull can run; otherwise the y of the down event.
	 */
	private float downY = -1;

	public PullToRefreshMultiColumnListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = 60 * getResources().getDisplayMetrics().density;
		header = addText();
		listView = new PullableMultiColumnListView(context);
		// Height 0 with weight 1 gives the list whatever space the header and footer leave.
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		// The list's scroll listener is this layout, and a list holds only one scroll listener.
		listView.setOnScrollListener(this);
		footer = addText();
	}

	private TextView addText() {
		TextView text = new TextView(getContext());
		text.setGravity(Gravity.CENTER);
		text.setVisibility(GONE);
		addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return text;
	}

	public void setOnRefreshListener(LoadMoreListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public PullableMultiColumnListView getListView() {
		return listView;
	}

	private void show(TextView view, int resId) {
		view.setText(resId);
		view.setVisibility(VISIBLE);
	}

	private void startRefresh() {
		refreshing = true;
		show(header, R.string.label_loading);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/** Starts the first refresh, with nothing loaded yet. */
	public void autoRefresh() {
		startRefresh();
	}

	/** Ends a refresh that loaded. */
	public void showContent() {
		refreshing = false;
		header.setVisibility(GONE);
	}

	/** Ends a refresh that failed, keeping the list. */
	public void refreshFailed() {
		refreshing = false;
		show(header, R.string.refresh_fail);
	}

	/** Ends a load-more that failed. */
	public void hideFooter() {
		loadingMore = false;
		footer.setVisibility(GONE);
	}

	public void enableLoadMore() {
		loadMoreEnabled = true;
		loadingMore = false;
		footer.setVisibility(GONE);
	}

	public void disableLoadMore() {
		loadMoreEnabled = false;
		loadingMore = false;
		footer.setVisibility(GONE);
	}

	/** Ends a load-more that loaded. */
	public void resetLoadingMore() {
		loadingMore = false;
		footer.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A pull start is recorded only when the list is at its top and no refresh runs.
			downY = listView.isAtTop() && !refreshing ? event.getY() : -1;
		}
		// Example at density 2: threshold is 120px, so the layout takes the events once the finger
		// is more than 30px below its down point; before that the list keeps them, including
		// upward scrolls.
		return downY >= 0 && event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - downY > threshold / 4;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (downY < 0) {
			return false;
		}
		// Past the threshold the release hint appears; moving back up does not hide it, since only
		// the release decides.
		if (event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - downY > threshold) {
			show(header, R.string.release_to_refresh);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// On release a drag past the threshold refreshes; a shorter one hides the header.
			if (event.getY() - downY > threshold) {
				startRefresh();
			} else {
				header.setVisibility(GONE);
			}
			downY = -1;
		}
		return true;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount > 0 keeps an empty list from loading more. Example: first visible 8, 4
		// visible, 12 in total gives 12 >= 12, so loading starts.
		if (loadMoreEnabled && !loadingMore && !refreshing && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			loadingMore = true;
			show(footer, R.string.label_loading);
			if (loadMoreListener != null) {
				loadMoreListener.onLoadMore();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
