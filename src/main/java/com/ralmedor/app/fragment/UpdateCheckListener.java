package com.ralmedor.app.fragment;

import android.widget.Toast;

import com.ralmedor.app.R;
import com.ralmedor.app.dialog.WaitDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateCheckListener implements UmengUpdateListener {

	final ProfileFragment activity;

	UpdateCheckListener(final ProfileFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// Clears the listener, so each check must register it again.
		UmengUpdateAgent.setUpdateListener(null);
		WaitDialog.dismissCurrent();
		// Shows the latest-version toast when the check answered with no update. Nothing else is
		// done here when an update exists or the check got no answer.
		if (updateInfo != null && !updateInfo.hasUpdate) {
			Toast.makeText(activity.getActivity(), R.string.latest_version, Toast.LENGTH_SHORT).show();
		}
	}
}
