package com.ralmedor.app.fragment;

import android.support.v4.app.Fragment;

import com.ralmedor.app.BaseActivity;

public class BaseFragment extends Fragment {

	/**
	 * Runs when the hidden state changes. A fragment that is being shown asks its host to show
	 * progress.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The host returned by getActivity() must be a BaseActivity, or the cast throws.
		if (!hidden) {
			((BaseActivity) getActivity()).setProgressVisible(true);
		}
	}
}
