/*
 * Ends the intro guide. It records the current version code as the last launched one, starts
 * SplashActivity with 500, fades between screens and finishes the guide's activity.
 */
package com.ralmedor.app.fragment;

import android.view.View;

import com.ralmedor.app.R;
import com.ralmedor.app.activity.SplashActivity;
import com.ralmedor.app.util.IntentHelper;
import com.ralmedor.app.util.PreferenceStore;

class GuideStartClickListener implements View.OnClickListener {

	final ParallaxPageFragment fragment;

	GuideStartClickListener(final ParallaxPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int versionCode = IntentHelper.getVersionCode();
		PreferenceStore.setLastLaunchVersionCode(fragment.getActivity(), versionCode);
		SplashActivity.start(fragment.getActivity(), 500);
		// Called right after the next activity is started, so the fade replaces the default
		// transition.
		fragment.getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
		fragment.getActivity().finish();
	}
}
