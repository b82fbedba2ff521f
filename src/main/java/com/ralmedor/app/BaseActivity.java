package com.ralmedor.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmedor.app.model.FileInfo;
import com.ralmedor.app.util.MiscUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Base screen with a shared header over the sliding_menu_controlled frame, into which every
 * setContentView override places the subclass layout.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	public Context activity;
	boolean loading;
	TextView titleView;
	protected int backButtonId = R.id.btn_back;
	Runnable loadingRunnable = new LoadingDotsRunnable(this);
	CharSequence savedTitle;

	public void setRightButtonListener(View.OnClickListener listener) {
		ImageView rightBtn = (ImageView) findViewById(R.id.fragment_header_right_button);
		rightBtn.setOnClickListener(listener);
	}

	public void setTitleText(CharSequence text) {
		titleView.setText(text);
	}

	protected void replaceFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.sliding_menu_controlled, fragment);
		transaction.commit();
	}

	public void setRightTextListener(View.OnClickListener listener) {
		TextView rightText = (TextView) findViewById(R.id.fragment_header_right_text);
		rightText.setOnClickListener(listener);
	}

	public void showRightText(String text) {
		TextView rightText = (TextView) findViewById(R.id.fragment_header_right_text);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(text);
	}

	protected void showBackButton(boolean visible) {
		ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
		if (btnBack != null) {
			if (visible) {
				btnBack.setVisibility(View.VISIBLE);
				btnBack.setOnClickListener(this);
			} else {
				btnBack.setVisibility(View.GONE);
			}
		}
	}

	public void setRightIcon(int resId) {
		ImageView rightButton = (ImageView) findViewById(R.id.fragment_header_right_button);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(resId);
	}

	/**
	 * Returns early when the state is unchanged, so a second true call cannot store the dotted
	 * title as savedTitle.
	 */
	public void setLoading(boolean loading) {
		if (loading == this.loading) {
			return;
		}
		if (loading) {
			savedTitle = titleView.getText().toString();
			this.loading = true;
			// addSuffix; a run still queued from an earlier loading is dropped, so one chain runs.
			titleView.removeCallbacks(loadingRunnable);
			titleView.postDelayed(loadingRunnable, 500);
		} else {
			this.loading = false;
			// removeSuffix
			titleView.setText(savedTitle);
		}
	}

	public void setTitleRes(int resId) {
		titleView.setText(resId);
	}

	public void setProgressVisible(boolean visible) {
		findViewById(R.id.fragment_circle_progress).setVisibility(
				visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * INVISIBLE keeps the content's space in the layout. showContent reverses both views.
	 */
	public void showErrorMessage(int message) {
		findViewById(R.id.sliding_menu_controlled).setVisibility(View.INVISIBLE);
		TextView messageView = (TextView) findViewById(R.id.fragment_msg_label);
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(message);
	}

	public void hideRightButton() {
		findViewById(R.id.fragment_header_right_button).setVisibility(
				View.INVISIBLE);
	}

	public void showContent() {
		findViewById(R.id.sliding_menu_controlled).setVisibility(View.VISIBLE);
		findViewById(R.id.fragment_msg_label).setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			MiscUtils.hideKeyboard(BaseActivity.this);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Restores the user that onSaveInstanceState stored under "savedUserInfo", so the
		// application singleton has it again after the activity is recreated.
		if (savedInstanceState != null) {
			LTWApplication.getInstance().setUserInfo(
					(FileInfo) savedInstanceState
							.getSerializable("savedUserInfo"));
		}
		// Android requires this before any content view is set. super.setContentView is used
		// because the overrides below look up sliding_menu_controlled, which exists only once
		// base_activity is inflated.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 布局数据
		super.setContentView(R.layout.base_activity);
		showBackButton(true);
		titleView = (TextView) findViewById(R.id.header_title_textview);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Restores savedTitle. A queued LoadingDotsRunnable then sees loading false and stops
		// reposting.
		setLoading(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("savedUserInfo", LTWApplication.getInstance()
				.getUserInfo());
	}

	@Override
	public void setContentView(int layoutResID) {
		// The layout is inflated with a null parent, so its root's layout_ attributes are dropped
		// and the frame's defaults apply.
		setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, null);
	}

	@Override
	public void setContentView(View view,
			android.view.ViewGroup.LayoutParams lplayout) {
		FrameLayout content = (FrameLayout) findViewById(R.id.sliding_menu_controlled);
		// Replaces any earlier content, so the frame holds at most one child.
		if (content.getChildCount() > 0) {
			content.removeAllViews();
		}
		if (lplayout == null) {
			content.addView(view);
		} else {
			content.addView(view, lplayout);
		}
	}
}
