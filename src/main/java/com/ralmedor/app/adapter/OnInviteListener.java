package com.ralmedor.app.adapter;

import com.ralmedor.app.model.ContactInfo;

/**
 * Called when the invite button of a contact row is clicked.
 */
public interface OnInviteListener {
	public void onInvite(ContactInfo contact);
}
