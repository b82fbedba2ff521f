package com.ralmedor.app.adapter;

import android.view.View;

import com.ralmedor.app.model.ContactInfo;

/**
 * Forwards a name click for one contact, and does nothing when the adapter has no listener.
 */
class ContactClickListener implements View.OnClickListener {
	final ContactListAdapter adapter;
	private final ContactInfo contact;

	ContactClickListener(ContactListAdapter adapter, ContactInfo contact) {
		this.adapter = adapter;
		this.contact = contact;
	}

	@Override
	public void onClick(View view) {
		if (adapter.contactListener != null) {
			adapter.contactListener.onContactClick(contact);
		}
	}

}
