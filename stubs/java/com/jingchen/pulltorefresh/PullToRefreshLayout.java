/*
 * Stand-in for com.jingchen.pulltorefresh.PullToRefreshLayout (not served): a pull down past a
 * threshold, with its list at the top, shows the refresh header and calls the listener's a; a(0)
 * ends it as done, a(1) as failed.
 */
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PullToRefreshLayout extends RelativeLayout {

    private final TextView header;
    private final float threshold;
    private e listener;
    private boolean refreshing;
    private float downY = -1;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * getResources().getDisplayMetrics().density;
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_TOP);
        addView(header, params);
    }

    /**
     * This stub never calls the listener's b and reacts only to a pull down at the top, whereas
     * the library's layout also reports a pull up at the bottom of its pullable list as a
     * load-more.
     */
    public void setOnRefreshListener(e listener) {
        this.listener = listener;
    }

    /** Ends a refresh: 0 done, 1 failed. */
    public void a(int result) {
        refreshing = false;
        header.setText(result == 0 ? "刷新成功" : "刷新失败");
        header.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) {
                    header.setVisibility(GONE);
                }
            }
        }, 1000);
    }

    private boolean listAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView) {
                AbsListView list = (AbsListView) child;
                return list.getChildCount() == 0
                        || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0);
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = listAtTop() && !refreshing ? event.getY() : -1;
        }
        return downY >= 0 && event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - downY > threshold / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (downY < 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getY() - downY > threshold) {
                refreshing = true;
                header.setText("正在刷新…");
                header.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.a(this);
                }
            }
            downY = -1;
        }
        return true;
    }
}
