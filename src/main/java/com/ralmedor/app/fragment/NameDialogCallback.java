/*
 * Opens ProfileFragment's edit-name dialog when the dialog calls a().
 */
package com.ralmedor.app.fragment;

class NameDialogCallback implements a.a.a.g {

	final ProfileFragment activity;

	NameDialogCallback(final ProfileFragment activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.showEditNameDialog();
	}

}
