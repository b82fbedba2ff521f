package com.ralmedor.app.adapter;

import com.ralmedor.app.model.ContactInfo;

/**
 * Called when the name in a contact row is clicked.
 */
public interface OnContactClickListener {
	public void onContactClick(ContactInfo contact);
}
