package com.ralmedor.app.adapter;

import android.view.View;

import com.ralmedor.app.model.ContactInfo;

/**
 * Forwards an invite-button click for one contact, and does nothing when the adapter has no
 * listener.
 */
class InviteClickListener implements View.OnClickListener {
	final InviteContactAdapter adapter;
	private final ContactInfo contact;

	InviteClickListener(InviteContactAdapter adapter, ContactInfo contact) {
		this.adapter = adapter;
		this.contact = contact;
	}

	@Override
	public void onClick(View view) {
		if (adapter.inviteListener != null) {
			adapter.inviteListener.onInvite(contact);
		}
	}

}
