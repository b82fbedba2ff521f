/*
 * Stand-in for zrc.widget.ZrcListView (not served): a ListView with a refresh header and a
 * load-more footer. m() starts a refresh, setRefreshSuccess or setRefreshFail end it with their
 * text; j() turns loading more on (reaching the end then calls the load-more listener), k() ends
 * one load-more and l() turns loading more off. New rows animate in from the top or the bottom.
 */
package zrc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ZrcListView extends ListView implements AbsListView.OnScrollListener {

    private e header;
    private d footer;
    private ab refreshListener, loadMoreListener;
    private int topIn, bottomIn;
    private boolean refreshing, loadMoreOn, loadingMore;
    private int lastFirst = -1, lastLast = -1;

    public ZrcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setHeadable(e header) {
        this.header = header;
        header.setVisibility(GONE);
        addHeaderView(header, null, false);
    }

    public void setFootable(d footer) {
        this.footer = footer;
        footer.setVisibility(GONE);
        addFooterView(footer, null, false);
    }

    public void setItemAnimForTopIn(int anim) {
        topIn = anim;
    }

    public void setItemAnimForBottomIn(int anim) {
        bottomIn = anim;
    }

    public void setOnRefreshStartListener(ab listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreStartListener(ab listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        lastFirst = lastLast = -1;
    }

    private void headerText(String text) {
        if (header != null) {
            header.setText(text);
            header.setVisibility(text == null ? GONE : VISIBLE);
        }
    }

    /** Starts a refresh. */
    public void m() {
        refreshing = true;
        headerText("正在刷新…");
        setSelection(0);
        if (refreshListener != null) {
            refreshListener.a();
        }
    }

    public void setRefreshSuccess(String text) {
        refreshing = false;
        headerText(text);
    }

    public void setRefreshFail(String text) {
        refreshing = false;
        headerText(text);
    }

    /** Turns loading more on. */
    public void j() {
        loadMoreOn = true;
        k();
    }

    /** Ends one load-more. */
    public void k() {
        loadingMore = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    /** Turns loading more off. */
    public void l() {
        loadMoreOn = false;
        k();
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        int last = first + visible - 1;
        if (lastLast >= 0 && visible > 0) {
            if (first < lastFirst && topIn != 0) {
                getChildAt(0).startAnimation(AnimationUtils.loadAnimation(getContext(), topIn));
            } else if (last > lastLast && bottomIn != 0) {
                getChildAt(visible - 1).startAnimation(AnimationUtils.loadAnimation(getContext(), bottomIn));
            }
        }
        lastFirst = first;
        lastLast = last;
        if (loadMoreOn && !loadingMore && !refreshing && visible > 0 && last >= total - 1) {
            loadingMore = true;
            if (footer != null) {
                footer.setText("加载中…");
                footer.setVisibility(VISIBLE);
            }
            if (loadMoreListener != null) {
                loadMoreListener.a();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
