/*
 * Draws one circle per page of the pager's adapter as a centred row, filling the one at the
 * current index and outlining the rest. setViewPager records the starting page and registers this
 * view as the pager's page-change listener, so each onPageSelected updates current and redraws.
 */
package com.ralmedor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot for each page of a pager, the current one filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager pager;
	private int current;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A 4dp radius converted to pixels.
		radius = 4 * getResources().getDisplayMetrics().density;
		paint.setColor(0xff2e9e4f);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		current = pager.getCurrentItem();
		pager.setOnPageChangeListener(this);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Without a pager or adapter the count is 0 and nothing is drawn.
		int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		float step = radius * 3;
		// Centres are three radii apart. Example: radius 8px, 5 pages and width 200 give step 24
		// and a first centre at (200 - 120) / 2 + 8 = 48, then 72, 96, 120 and 144.
		float left = (getWidth() - step * count) / 2 + radius;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(left + i * step, getHeight() / 2f, radius, paint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		current = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
