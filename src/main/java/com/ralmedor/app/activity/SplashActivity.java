package com.ralmedor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ralmedor.app.R;
import com.ralmedor.app.fragment.ParallaxPageFragment;
import com.ralmedor.app.login.AccountApi;
import com.ralmedor.app.util.IntentHelper;
import com.ralmedor.app.util.MiscUtils;
import com.ralmedor.app.util.PreferenceStore;

/**
 * 启动界面: the guide on the first launch of a version, else the sign-in with the saved account.
 */
public class SplashActivity extends Activity {

	/** 0 while signing in; 1 signed in; 2 or 3 the sign-in failed. */
	int loginState;
	/** True once the delay has run. */
	boolean guideShown;
	/** True when no account is saved. */
	boolean needsLogin;

	public static void start(Context context, int delay) {
		Intent intent = new Intent(context, SplashActivity.class);
		intent.putExtra("delay", delay);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		if (PreferenceStore.getLastLaunchVersionCode(this) != IntentHelper.getVersionCode()) {
			getFragmentManager().beginTransaction()
					.replace(R.id.splash_container, new ParallaxPageFragment()).commit();
			return;
		}
		String phone = PreferenceStore.getUsername(this);
		String password = PreferenceStore.getPassword(this);
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
			needsLogin = true;
		} else {
			AccountApi.login(this, phone, password, MiscUtils.getDeviceId(this), "",
					new SplashAuthListener(this));
		}
		new Handler().postDelayed(new SplashDelayTask(this), getIntent().getIntExtra("delay", 1500));
	}

	/** Opens the login screen when the password has to be entered, else the main screen. */
	final void openNextScreen(boolean editPassword) {
		if (editPassword) {
			LoginActivity.start(this);
		} else {
			IntentHelper.startActivity(this, MainActivity.class);
		}
		finish();
	}
}
