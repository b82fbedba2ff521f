/*
 * Stand-in for the device's address book (the host's contacts provider): phones and names kept in
 * memory, answered to queries of ContactsContract's phone rows. Registered under
 * ContactsContract.AUTHORITY by the tests and the start example.
 */
package com.ralmedor.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.LinkedHashMap;
import java.util.Map;

public class ContactsProvider extends ContentProvider {

    /** Phone to name, in the order added. */
    public static final Map<String, String> contacts = new LinkedHashMap<String, String>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] { Phone.DISPLAY_NAME, Phone.NUMBER };
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map.Entry<String, String> entry : contacts.entrySet()) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = Phone.NUMBER.equals(columns[i]) ? entry.getKey()
                        : Phone.DISPLAY_NAME.equals(columns[i]) ? entry.getValue() : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return Phone.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
