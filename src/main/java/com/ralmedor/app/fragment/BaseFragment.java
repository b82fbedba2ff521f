package com.ralmedor.app.fragment;

import android.support.v4.app.Fragment;

import com.ralmedor.app.BaseActivity;

public class BaseFragment extends Fragment {

	/**
	 * Runs when the hidden state changes. A fragment that is being shown asks its host to show
	 * progress.
	 */
	@Override
	public void a(boolean hidden) {
		super.a(hidden);
		// The host returned by c() must be a BaseActivity, or the cast throws.
		if (!hidden) {
			((BaseActivity) c()).setProgressVisible(true);
		}
	}
}
