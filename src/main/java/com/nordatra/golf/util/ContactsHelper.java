/*
 * Queries the contacts provider for the id and display name of every contact, sorted by name, and
 * finds the name column in the returned cursor.
 */
package com.nordatra.golf.util;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * The device's contacts (names), to pick a player from.
 */
public class ContactsHelper {

    public static Cursor queryContacts(Activity activity) {
        // ContentResolver.query may return null, and the caller owns the cursor and must close it.
        return activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
    }

    public static int getNameColumn(Cursor cursor) {
        // A null cursor gives 0, so callers get a column index even when the query failed.
        return cursor == null ? 0 : cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
    }
}
