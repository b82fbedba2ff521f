package com.ralmedor.app;

class LoadingDotsRunnable implements Runnable {

	final BaseActivity activity;

	LoadingDotsRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Every 500 ms the title goes T, T., T.., T..., then back to T.
		if (activity.loading) {
			if (activity.titleView.getText().toString().endsWith("...")) {
				// removeSuffix
				activity.titleView.setText(activity.savedTitle);
			} else {
				// addSuffix
				activity.titleView.append(".");
			}
			activity.titleView.postDelayed(activity.loadingRunnable, 500);
		} else {
			// removeSuffix
			activity.titleView.setText(activity.savedTitle);
		}
	}

}
