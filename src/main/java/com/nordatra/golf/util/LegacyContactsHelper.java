/*
 * Runs the same query as ContactsHelper, sorted by name, but against the pre-2.0 Contacts.People
 * table.
 */
package com.nordatra.golf.util;

import android.app.Activity;
import android.database.Cursor;
import android.provider.Contacts;

/**
 * The device's contacts through the pre-2.0 contacts API.
 */
@SuppressWarnings("deprecation")
public class LegacyContactsHelper {

    public static Cursor queryContacts(Activity activity) {
        return activity.getContentResolver().query(Contacts.People.CONTENT_URI,
                new String[]{Contacts.People._ID, Contacts.People.NAME},
                null, null, Contacts.People.NAME + " ASC");
    }

    public static int getNameColumn(Cursor cursor) {
        // Returns 0 for a null cursor, as ContactsHelper does.
        return cursor == null ? 0 : cursor.getColumnIndex(Contacts.People.NAME);
    }
}
