/*
 * Stand-in for the parallax pager (not served): pages through the given layouts, all inflated at
 * once so that their views can be found; a swipe to the left shows the next page, to the right the
 * one before, and with looping the pages wrap around.
 */
package com.prolificinteractive.parallaxpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ParallaxContainer extends FrameLayout {

    private final float threshold;
    private boolean looping;
    private int current;
    private float downX;

    public ParallaxContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 40 * getResources().getDisplayMetrics().density;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void a(LayoutInflater inflater, int... layoutIds) {
        removeAllViews();
        for (int id : layoutIds) {
            addView(inflater.inflate(id, this, false));
        }
        show(0);
    }

    private void show(int page) {
        int count = getChildCount();
        if (looping) {
            page = (page + count) % count;
        }
        if (page < 0 || page >= count) {
            return;
        }
        current = page;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(i == page ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > threshold / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > threshold) {
                show(dx < 0 ? current + 1 : current - 1);
            }
        }
        return true;
    }
}
