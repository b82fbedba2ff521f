/*
 * Two-page product screen that keeps a RadioGroup of tabs in step with a ViewPager. Both pages are
 * ProductListFragments for the current user, built with 1 and 2; when no user info exists, an
 * empty phone and user id are used. Each sync direction removes the opposite widget's listener
 * while it changes that widget, then restores it. This stops a tab change and a page change from
 * triggering each other in a loop.
 */
package com.ralmedor.app.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.fragment.ProductListFragment;
import com.ralmedor.app.model.FileInfo;
import com.ralmedor.app.model.UserProfile;

import java.util.ArrayList;

/**
 * 我的商品界面
 */
public class MyProductDockActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	private RadioGroup tabGroup;
	private ViewPager viewPager;
	ArrayList pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleRes(R.string.my_products);
		setContentView(R.layout.activity_my_products);
		initViews();
	}

	private void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.my_product_tabs);
		viewPager = (ViewPager) findViewById(R.id.my_product_pager);

		tabGroup.check(R.id.my_products);
		tabGroup.setOnCheckedChangeListener(this);
		viewPager.setOnPageChangeListener(this);

		pages = new ArrayList();
		FileInfo me = LTWApplication.getInstance().getUserInfo();
		String phone  = me == null? "": me.getPhone();
		String userId = me == null? "": me.getUserId();
		UserProfile user = new UserProfile();
		user.setPhone(phone);
		user.setUserId(userId);
		// Order matters: onPageSelected and onCheckedChanged pair page 0 with my_products and page
		// 1 with my_trades.
		pages.add(new ProductListFragment(1, user));
		pages.add(new ProductListFragment(2, user));
		viewPager.setAdapter(new MyProductPagerAdapter(this, getSupportFragmentManager()));
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		tabGroup.setOnCheckedChangeListener(null);
		tabGroup.check(arg0 == 0 ? R.id.my_products : R.id.my_trades);
		tabGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
			viewPager.setOnPageChangeListener(null);
			// Any checked id other than my_products maps to page 1.
			viewPager.setCurrentItem(R.id.my_products == checkedId ? 0 : 1, true);
			viewPager.setOnPageChangeListener(this);
	}
}
