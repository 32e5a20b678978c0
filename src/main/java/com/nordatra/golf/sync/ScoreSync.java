/*
 * Looks up the database instance once at construction and keeps it, with the context, for this
 * object's life; it has no methods beyond the constructor.
 */
package com.nordatra.golf.sync;

import android.content.Context;

import com.nordatra.golf.db.GolfDatabase;

/**
 * Score synchronisation of the older history screen (PlayHistories), which keeps one for the
 * screen's life. The screen's uploads run through its own tasks, so only the screen's context
 * and database are held here.
 */
public class ScoreSync {

    private final Context context;
    private final GolfDatabase database;

    public ScoreSync(Context context) {
        this.context = context;
        this.database = GolfDatabase.getInstance(context);
    }
}
