/*
 * Phone-and-password login screen. onCreate reads the saved username from PreferenceStore, builds
 * the views and prefills the phone field with it. submit validates locally, hides the keyboard,
 * starts the AccountApi login request and shows a WaitDialog whose cancel hook is
 * LoginTaskCanceler; the result arrives in LoginAuthListener. The two register panels open
 * RegisterActivity with true and false respectively.
 */
package com.ralmedor.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.R;
import com.ralmedor.app.dialog.WaitDialog;
import com.ralmedor.app.login.AccountApi;
import com.ralmedor.app.util.IntentHelper;
import com.ralmedor.app.util.MiscUtils;
import com.ralmedor.app.util.PreferenceStore;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

	private View registerView, registerOtherView;
	public static void start(Context context) {
		IntentHelper.startActivity(context, LoginActivity.class);
	}

	String savedPhone;
	com.android.volley.Request pendingTask, loginTask;

	private EditText phoneInput;
	EditText passwordInput;
	private TextView forgetView, registerTextView;
	private Button loginButton;
	private View hiddenPanel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setTitleRes(R.string.login);
		showBackButton(false);
		loadSavedPhone();
		initViews();
		fillSavedPhone();
	}

	/**
	 * Sends the device id and an empty string alongside the credentials; the returned Volley
	 * request is kept in loginTask.
	 */
	private void doLogin(String phone, String password, String vcode) {
		loginTask = AccountApi.login(this, phone, password,
				MiscUtils.getDeviceId(this),  "", new LoginAuthListener(this));
	}


	private void loadSavedPhone() {
		savedPhone = PreferenceStore.getUsername(this);
	}

	private void initViews() {
		phoneInput = (EditText) findViewById(R.id.input_phone);
		passwordInput = (EditText) findViewById(R.id.input_password);
		passwordInput.addTextChangedListener(new LoginPhoneWatcher(this));
		forgetView = (TextView) findViewById(R.id.phone_forget);
		loginButton = (Button) findViewById(R.id.button_login);
		registerTextView = (TextView) findViewById(R.id.register_text);
		forgetView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		forgetView.setEnabled(false);
		registerTextView.setOnClickListener(this);
		hiddenPanel = findViewById(R.id.panel_hidden);
		
		registerView = findViewById(R.id.panel_me_register);
		registerOtherView = findViewById(R.id.panel_other_register);
		registerView.setOnClickListener(this);
		registerOtherView.setOnClickListener(this);

		hideUnusedViews();
	}

	/**
	 * Hides the third-party login button, its two "or" separators, the forget-password link and
	 * the hidden panel, leaving phone login and the register panels.
	 */
	private void hideUnusedViews() {
		findViewById(R.id.text_or).setVisibility(View.GONE);
		findViewById(R.id.button_third).setVisibility(View.GONE);
		findViewById(R.id.text_or2).setVisibility(View.GONE);
		findViewById(R.id.phone_forget).setVisibility(View.GONE);
		hiddenPanel.setVisibility(View.GONE);
	}

	private void fillSavedPhone() {
		if (!TextUtils.isEmpty(savedPhone)) {
			phoneInput.setText(savedPhone);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		 // Ids are compared with the views' own ids rather than constants, so the branches follow
		 // whatever ids the layout assigned.
		 if (id == loginButton.getId()) {
			 submit();
		} else if (id == registerView.getId()){
			RegisterActivity.start(activity, true);
		}else if (id == registerOtherView.getId()){
			RegisterActivity.start(activity, false);
		}
	}

	private void submit() {
		String phone = phoneInput.getText().toString();
		String password = passwordInput.getText().toString();
		// A phone number must be exactly 11 characters. For example, a 10-character entry shows
		// the phone warning and nothing is sent. Characters are not checked for digits here.
		if (TextUtils.isEmpty(phone) || phone.length() != 11) {
			Toast.makeText(this, R.string.warning_phone_invalid, Toast.LENGTH_SHORT).show();
			return;
		}
		// The password needs at least 6 characters, so "12345" is rejected before any request.
		if (TextUtils.isEmpty(password) || password.length() < 6) {
			Toast.makeText(this, R.string.warning_password_invalid, Toast.LENGTH_SHORT).show();
			return;
		}
		MiscUtils.hideKeyboard(this);
		doLogin(phone, password, "");
		// Shown after doLogin has assigned loginTask.
		WaitDialog.showLoading(this, null, new LoginTaskCanceler(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
}
