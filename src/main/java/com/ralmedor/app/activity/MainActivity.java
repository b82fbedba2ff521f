/*
 * Hosts three main tabs (products, friends and profile) in a ViewPager. Each tab has a normal and
 * a selected view, and their alphas are cross-faded as the pager scrolls. onCreate builds the
 * pager, runs the Umeng update check and push initialisation, then posts MainRefreshTask after 500
 * ms. The header's right button acts by current page: it publishes a product on page 0 and invites
 * contacts on page 1. Back must be pressed twice within two seconds to finish.
 */
package com.ralmedor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.R;
import com.ralmedor.app.dialog.DialogFactory;
import com.ralmedor.app.fragment.FriendListFragment;
import com.ralmedor.app.fragment.ProductListFragment2;
import com.ralmedor.app.fragment.ProfileFragment;
import com.ralmedor.app.sync.ContactLoader;
import com.ralmedor.app.util.IntentHelper;
import com.ralmedor.app.util.MiscUtils;
import com.ralmedor.app.util.PreferenceStore;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	private ViewPager pager;

	ArrayList fragments = new ArrayList();
	private long lastBackPressTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		showBackButton(false);
		// Only a fresh start with no saved state sets tab 0's visuals, title and icon; a restored
		// instance skips that.
		initPager(savedInstanceState == null);
		UmengUpdateAgent.update(this);
		PushManager.getInstance().initialize(this.getApplicationContext());
		new Handler().postDelayed(new MainRefreshTask(this), 500);
	}

	/**
	 * Index i in both arrays matches fragment index i. A tab is shown through alpha: its selected
	 * view at 1 and normal view at 0 means selected.
	 */
	private View[] normalTabs = new View[3];
	private View[] selectedTabs = new View[3];

	private void initPager(boolean first) {
		pager = (ViewPager) findViewById(R.id.main_pager);
		int[] normalIds = new int[] { R.id.tab_my_products,
				R.id.tab_friends, R.id.tab_profile };
		int[] selectedIds = new int[] { R.id.tab_my_products_selected,
				R.id.tab_friends_selected, R.id.tab_profile_selected };
		for (int i = 0; i < normalTabs.length; i++) {
			normalTabs[i] = findViewById(normalIds[i]);
			selectedTabs[i] = findViewById(selectedIds[i]);
			normalTabs[i].setOnClickListener(this);
		}
		fragments.add(new ProductListFragment2());
		fragments.add(new FriendListFragment());
		fragments.add(new ProfileFragment());
		pager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
		// With the limit at 3, all pages stay alive, so switching tabs does not recreate a
		// fragment.
		pager.setOffscreenPageLimit(fragments.size());
		pager.setOnPageChangeListener(this);
		if (first) {
			normalTabs[0].setAlpha(0);
			selectedTabs[0].setAlpha(1);
			setTitleRes(R.string.app_name);
			setRightIcon(R.drawable.icon_add);
		}
		setRightButtonListener(this);
		a.a.a.b_2 target2 = new a.a.a.a_2(this)
				.a(findViewById(R.id.fragment_header_right_button)).b(getString(R.string.shot_login_tips))
				.a(1).b(1000)
				.a();
		target2.setCallback(new MainLoginCheckTask(this));
		target2.a(this);
	}

	final void selectTab(int currentTab) {
		// Ignores out-of-range indices and the already-current tab. Otherwise it fades out the old
		// tab, fades in the new one and jumps without animation.
		if (currentTab >= fragments.size() || currentTab < 0
				|| currentTab == pager.getCurrentItem()) {
			return;
		}

		int pos = pager.getCurrentItem();
		normalTabs[pos].setAlpha(1);
		selectedTabs[pos].setAlpha(0);

		normalTabs[currentTab].setAlpha(0);
		selectedTabs[currentTab].setAlpha(1);

		pager.setCurrentItem(currentTab, false);
	}

	/**
	 * Shows the remote "systemMessage" once. The text is stored as read before the dialog appears,
	 * so the same text is not shown again, while a changed text is. Empty values and the literal
	 * string "null" are skipped.
	 */
	final void checkSystemMessage() {
		String message = MobclickAgent.getConfigParams(this, "systemMessage");
		if (!TextUtils.isEmpty(message) && !"null".equals(message)
				&& !message.equals(PreferenceStore.getReadSystemMsg(this))){
			PreferenceStore.setReadSystemMsg(this, message);
			DialogFactory.createConfirmDialog(this, getString(R.string.system_message), message, this.getString(R.string.btn_ok)).show();
		}
	}

	@Override
	public void onPageSelected(int position) {
		MiscUtils.hideKeyboard(this);
		if (position == 0) {
			setTitleRes(R.string.app_name);
			setRightIcon(R.drawable.icon_add);
		} else if (position == 1) {
			setTitleRes(R.string.friends);
			setRightIcon(R.drawable.icon_plus);
		} else if (position == 2) {
			setTitleRes(R.string.profile);
			hideRightButton();
		}
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any child result of RESULT_OK closes this screen, whatever the requestCode.
		if (resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// lastBackPressTime is 0 until the first press. Example: a press at t=10000 ms stores the
		// time and shows a toast. A second press at 11500 ms (1500 ≤ 2000) finishes, while one at
		// 12500 ms only restarts the window.
		if (lastBackPressTime > 0
				&& (System.currentTimeMillis() - lastBackPressTime) <= 2000) {
			finish();
		} else {
			lastBackPressTime = System.currentTimeMillis();
			Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// arg0 is the left page and arg1 the fraction scrolled toward the next page. Example: at
		// arg0=0 and arg1=0.25, tab 0's selected view is 0.75 opaque and tab 1's is 0.25. The last
		// page has no right neighbour, so only its own pair changes.
		normalTabs[arg0].setAlpha(arg1);
		selectedTabs[arg0].setAlpha(1 - arg1);
		if (arg0 + 1 < normalTabs.length) {
			normalTabs[arg0+1].setAlpha(1 - arg1);
			selectedTabs[arg0+1].setAlpha(arg1);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		for (int i = 0; i < normalTabs.length; i++) {
			if (id == normalTabs[i].getId()) {
				selectTab(i);
				break;
			}
		}
		if (id == R.id.fragment_header_right_button) {
			int pos = pager.getCurrentItem();
			// The profile page (2) has its right button hidden by onPageSelected, so it needs no
			// branch.
			if (pos == 0) {
				PublishProductActivity.start(this, null, 4);
			} else if (pos == 1) {
				IntentHelper.startActivity(this, InviteContactActivity.class);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the shared ContactLoader instance when the main screen is destroyed.
		ContactLoader.resetInstance();
	}
}
