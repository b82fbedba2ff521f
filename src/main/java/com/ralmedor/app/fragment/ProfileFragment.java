/*
 * Builds the profile screen: a greeting with the user's name, plus items that open screens,
 * confirm logout, check for updates, rate or share the app, and edit the name. onClick dispatches
 * on the clicked view's id. When the fragment becomes visible and the stored user name is empty,
 * it shows a guide dialog. That dialog's callback, NameDialogCallback, opens the same edit-name
 * dialog that the name item opens. The update check shows a wait dialog, and UpdateCheckListener
 * dismisses it when the answer arrives.
 */
package com.ralmedor.app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.activity.AboutActivity;
import com.ralmedor.app.activity.MyProductDockActivity;
import com.ralmedor.app.activity.PhoneStrategyActivity;
import com.ralmedor.app.dialog.DialogFactory;
import com.ralmedor.app.dialog.WaitDialog;
import com.ralmedor.app.model.FileInfo;
import com.ralmedor.app.util.IntentHelper;
import com.ralmedor.app.util.MiscUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class ProfileFragment extends Fragment implements View.OnClickListener {

	private TextView myProductsItem;
	private TextView logoutItem;
	private TextView aboutItem;
	private TextView nameText;
	private TextView productsItem;
	private TextView rateItem;
	private TextView shareItem;
	private TextView nameItem;
	private TextView strategyItem;

	/**
	 * Share text read from the analytics service's online parameter shareAppText. When it is
	 * empty, the default share text is used.
	 */
	private String shareText;

	/**
	 * The phone is shown when the user name is empty.
	 */
	final void updateNameDisplay() {
		// Needs getUserInfo() to be non-null. For example, an empty name with phone 123 shows the
		// greeting followed by 123.
		FileInfo fi = LTWApplication.getInstance().getUserInfo();
		String mobile = fi.getPhone();
		String name = fi.getUserName();
		nameText.setText(MiscUtils.getGreeting(getActivity()) + (!TextUtils.isEmpty(name) ? name : mobile));
	}

	private void showNameDialog() {
		a.a.a.b_2 dialog = new a.a.a.a_2(getActivity()).a(nameItem).a(getString(R.string.hint_set_profile_name))
				.b(getString(R.string.hint_name_guide)).a(2).b(300).a();
		dialog.setCallback(new NameDialogCallback(this));
		dialog.a(getActivity());
	}

	private void checkUpdate() {
		// UpdateCheckListener dismisses this wait dialog and also clears the listener set on the
		// next line.
		WaitDialog.showLoading(getActivity(), null, null);
		UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
		UmengUpdateAgent.forceUpdate(getActivity());
	}

	private void rateApp() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// The market URI names this app's own package, so the store is asked for this app's page.
		intent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// If starting the chooser throws, a toast says no market is installed.
			startActivity(Intent.createChooser(intent, getString(R.string.rate_chooser_title)));
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.market_not_install, Toast.LENGTH_SHORT).show();
		}
	}

	final void showEditNameDialog() {
		FileInfo currentUserInfo = LTWApplication.getInstance().getUserInfo();
		String name = currentUserInfo.getUserName();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View v = inflater.inflate(R.layout.dialog_name_edit, null);
		EditText edit = (EditText) v.findViewById(R.id.name_edit);
		// An empty current name leaves the field blank. Otherwise the field shows the name with
		// the cursor after it.
		if (!TextUtils.isEmpty(name)) {
			edit.setText(name);
			edit.setSelection(name.length());
		}
		// The dialog's confirm handling lives in UserNameDialogListener, which receives the
		// EditText.
		Dialog dialog = DialogFactory.createViewDialog(getActivity(), getString(R.string.edit_name_title),
				v, getString(R.string.cancel), getString(R.string.confirm), new UserNameDialogListener(this,
						edit));
		dialog.show();
		dialog.setOnDismissListener(new DialogDismissListener(this));
	}

	private void shareApp() {
		IntentHelper.shareText(getActivity(), TextUtils.isEmpty(shareText) ? getString(R.string.default_share_text)
				: shareText);
	}

	private void initViews(View v) {
		myProductsItem = (TextView) v.findViewById(R.id.my_products);
		logoutItem = (TextView) v.findViewById(R.id.logout);
		aboutItem = (TextView) v.findViewById(R.id.about);
		nameText = (TextView) v.findViewById(R.id.user_name_text);
		productsItem = (TextView) v.findViewById(R.id.products);
		rateItem = (TextView) v.findViewById(R.id.rate);
		shareItem = (TextView) v.findViewById(R.id.share_app);
		nameItem = (TextView) v.findViewById(R.id.set_name);
		strategyItem = (TextView) v.findViewById(R.id.strategy_item);

		strategyItem.setOnClickListener(this);
		nameItem.setOnClickListener(this);
		myProductsItem.setOnClickListener(this);
		logoutItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		productsItem.setOnClickListener(this);
		rateItem.setOnClickListener(this);
		shareItem.setOnClickListener(this);

		aboutItem.setText(getString(R.string.about) + getString(R.string.app_name));

		// Read once each time the views are built, so a changed online value is picked up only
		// when the view is rebuilt.
		shareText = MobclickAgent.getConfigParams(getActivity(), "shareAppText");

		// Called last, after nameText has been found, because it writes into nameText.
		updateNameDisplay();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
		initViews(rootView);
		return rootView;
	}

	/**
	 * Runs on every visible hint, so the guide dialog appears again each time the fragment is
	 * shown while the name is still empty.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (TextUtils.isEmpty(LTWApplication.getInstance().getUserInfo().getUserName())) {
				showNameDialog();
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == myProductsItem.getId()) {
			IntentHelper.startActivity(getActivity(), MyProductDockActivity.class);
		} else if (id == aboutItem.getId()) {
			IntentHelper.startActivity(getActivity(), AboutActivity.class);
		} else if (id == logoutItem.getId()) {
			// Logout asks for confirmation first, and LogoutDialogListener handles the choice.
			DialogFactory.createThreeButtonDialog(getActivity(), null, "是否退出登录?", "取消", "确定",
					new LogoutDialogListener(this)).show();
		} else if (id == productsItem.getId()) {
			// The productsItem view starts the update check.
			checkUpdate();
		} else if (id == rateItem.getId()) {
			rateApp();
		} else if (id == shareItem.getId()) {
			shareApp();
		} else if (id == nameItem.getId()) {
			showEditNameDialog();
		} else if (id == strategyItem.getId()) {
			IntentHelper.startActivity(getActivity(), PhoneStrategyActivity.class);
		}
	}
}
