/*
 * Shows an about screen whose website, email and introduction texts come from remote config params
 * fetched through MobclickAgent; when a param is empty, the layout's own text stays. onCreate
 * loads the params before building the views so each can be filled in one pass. The two buttons
 * read the text views rather than the fields, so a click acts on whichever value is displayed,
 * remote or default.
 */
package com.ralmedor.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.R;
import com.ralmedor.app.util.IntentHelper;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseActivity {

	private TextView websiteView;
	private TextView emailView;
	private String introduce;
	private String website;
	private String email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setTitleRes(R.string.pref_about);
		// Must run before initViews, which reads website, email and introduce to decide whether to
		// replace the layout text.
		loadConfigParams();
		initViews();
	}

	private void loadConfigParams(){
		website = MobclickAgent.getConfigParams(this, "aboutWebsite");
		email = MobclickAgent.getConfigParams(this, "aboutEmail");
		introduce = MobclickAgent.getConfigParams(this, "aboutIntroduce");
	}

	private void initViews() {
		websiteView = (TextView) findViewById(R.id.about_website);
		emailView = (TextView) findViewById(R.id.about_email);
		TextView versionView = (TextView) findViewById(R.id.about_version);
		versionView.setText(getString(R.string.app_name) + " "
				+ IntentHelper.getVersionName());
		findViewById(R.id.button_website).setOnClickListener(this);
		findViewById(R.id.button_email).setOnClickListener(this);
		if (!TextUtils.isEmpty(website)){
			websiteView.setText(website);
		}
		if (!TextUtils.isEmpty(email)){
			emailView.setText(email);
		}
		if (!TextUtils.isEmpty(introduce)){
			TextView tv= (TextView) findViewById(R.id.about_introduce);
			tv.setText(introduce);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.button_website) {
			IntentHelper.openUrl(this, websiteView.getText().toString());
		} else if (v.getId() == R.id.button_email) {
			IntentHelper.sendEmail(this, emailView.getText().toString());
		}
	}
}
