/*
 * Reads each phone row of the device's contacts into a map keyed by normalized number, so a phone
 * can be looked up for its address-book name. getInstance builds the shared loader from the
 * application context on its first call and keeps it until resetInstance clears it; the next call
 * then runs the query again. resolveName goes through getInstance, so its first call pays for the
 * whole query. normalize is applied both when keys are stored and when they are looked up, so
 * different spellings of one number match.
 */
package com.ralmedor.app.sync;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.ralmedor.app.model.ContactInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's address book, read once and kept until resetInstance.
 */
public class ContactLoader {

	/**
	 * Null before the first getInstance and after resetInstance.
	 */
	private static ContactLoader instance;
	/**
	 * LinkedHashMap keeps the cursor's row order, which is the order getContacts returns.
	 */
	private final Map<String, ContactInfo> contacts = new LinkedHashMap<String, ContactInfo>();

	private ContactLoader(Context context) {
		Cursor cursor = context.getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
		// A null cursor leaves the map empty, so every lookup falls back.
		if (cursor == null) {
			return;
		}
		try {
			while (cursor.moveToNext()) {
				String phone = normalize(cursor.getString(1));
				// The first row for a normalized number wins and later duplicates are skipped;
				// numbers with no digits are dropped.
				if (!TextUtils.isEmpty(phone) && !contacts.containsKey(phone)) {
					ContactInfo contact = new ContactInfo();
					contact.setPhone(phone);
					String name = cursor.getString(0);
					// A row with no display name is named by its number.
					contact.setName(TextUtils.isEmpty(name) ? phone : name);
					contacts.put(phone, contact);
				}
			}
		} finally {
			// finally closes the cursor even when reading a row throws.
			cursor.close();
		}
	}

	public static synchronized ContactLoader getInstance(Context context) {
		if (instance == null) {
			// The application context is kept rather than the caller's, so the long-lived instance
			// holds no activity.
			instance = new ContactLoader(context.getApplicationContext());
		}
		return instance;
	}

	public static synchronized void resetInstance() {
		instance = null;
	}

	/**
	 * Keeps the digits, dropping China's country code: "+86 138-0000-0000" gives "13800000000".
	 */
	static String normalize(String phone) {
		String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
		// Example: "8613800000000" has 13 digits and starts with "86", so it gives "13800000000";
		// "86123" is returned unchanged.
		return digits.length() == 13 && digits.startsWith("86") ? digits.substring(2) : digits;
	}

	public List<ContactInfo> getContacts() {
		// A new list each call, so callers can change it without touching the map.
		return new ArrayList<ContactInfo>(contacts.values());
	}

	/**
	 * The address book's name for the phone, else the fallback when it is not empty, else the
	 * phone.
	 */
	public static String resolveName(Context context, String phone, String fallback) {
		// Masked phones skip the lookup and resolve to the fallback or to the masked text itself.
		ContactInfo contact = isMasked(phone) ? null : getInstance(context).contacts.get(normalize(phone));
		if (contact != null) {
			return contact.getName();
		}
		return TextUtils.isEmpty(fallback) ? phone : fallback;
	}

	/**
	 * True for a phone that the server hid.
	 */
	public static boolean isMasked(String phone) {
		return phone != null && phone.contains("****");
	}
}
