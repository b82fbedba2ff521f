package com.ralmedor.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.R;
import com.ralmedor.app.dialog.WaitDialog;
import com.ralmedor.app.login.AccountApi;
import com.ralmedor.app.util.IntentHelper;
import com.ralmedor.app.util.MiscUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * 注册和找回密码界面: the phone's SMS code, checked by SMSSDK, then signing up or a new password.
 */
public class RegisterActivity extends BaseActivity {

	boolean isRegister;
	EditText phoneEdit, codeEdit, passwordEdit;
	TextView getCodeButton;
	int countdownSeconds;
	Runnable countdownTask = new RegisterCountdownTask(this);
	Handler handler = new RegisterMessageHandler(this);
	Request verifyRequest, registerRequest;
	private EventHandler smsHandler;

	public static void start(Context context, boolean isRegister) {
		Bundle extras = new Bundle();
		extras.putBoolean("isRegister", isRegister);
		IntentHelper.startActivity(context, RegisterActivity.class, extras);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		isRegister = getIntent().getBooleanExtra("isRegister", true);
		setTitleRes(isRegister ? R.string.register_titile_text : R.string.findpassword_titile_text);
		phoneEdit = (EditText) findViewById(R.id.register_phone);
		codeEdit = (EditText) findViewById(R.id.register_code);
		passwordEdit = (EditText) findViewById(R.id.register_password);
		getCodeButton = (TextView) findViewById(R.id.register_get_code);
		passwordEdit.addTextChangedListener(new RegisterAlphanumericWatcher(this));
		getCodeButton.setOnClickListener(this);
		findViewById(R.id.register_submit).setOnClickListener(this);
		smsHandler = new RegisterSmsEventHandler(this);
		SMSSDK.registerEventHandler(smsHandler);
		SMSSDK.setReadVerifyCodeListener(new RegisterVerifyCodeListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		String phone = phoneEdit.getText().toString();
		if (v.getId() == R.id.register_get_code) {
			if (phone.length() != 11) {
				Toast.makeText(this, R.string.warning_phone_invalid, Toast.LENGTH_SHORT).show();
				return;
			}
			countdownSeconds = 60;
			countdownTask.run();
			SMSSDK.getVerificationCode("86", phone);
		} else if (v.getId() == R.id.register_submit) {
			submit(phone);
		}
	}

	private void submit(String phone) {
		if (phone.length() != 11) {
			Toast.makeText(this, R.string.warning_phone_invalid, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(codeEdit.getText())) {
			Toast.makeText(this, R.string.please_input_verify_code, Toast.LENGTH_SHORT).show();
		} else if (passwordEdit.length() < 6) {
			Toast.makeText(this, R.string.warning_password_invalid, Toast.LENGTH_SHORT).show();
		} else {
			MiscUtils.hideKeyboard(this);
			WaitDialog.showLoading(this, null, new RegisterTaskCanceler(this));
			SMSSDK.submitVerificationCode("86", phone, codeEdit.getText().toString());
		}
	}

	/** Signs up with the checked code; when resetting the password, signs in with the new one. */
	final void register(String phone, String password, String code) {
		if (isRegister) {
			registerRequest = AccountApi.register(this, phone, password, code, MiscUtils.getDeviceId(this),
					new RegisterAuthListener(this));
		} else {
			registerRequest = AccountApi.login(this, phone, password, MiscUtils.getDeviceId(this), code,
					new RegisterAuthListener(this));
		}
	}

	final void resetPassword(String phone, String password) {
		verifyRequest = AccountApi.resetPassword(phone, password, new RegisterRequest(this, this, phone, password));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getCodeButton.removeCallbacks(countdownTask);
		SMSSDK.unregisterEventHandler(smsHandler);
		SMSSDK.setReadVerifyCodeListener(null);
	}
}
