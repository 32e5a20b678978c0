/*
 * Binds a ScoreCursor to score_edit_row views. newView only inflates the row, and bindView fills
 * the three text fields and wires both buttons to the one listener that ScoreEdit passes in.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.db.ScoreCursor;

/**
 * ScoreEdit's shot list: one row per shot (number, club, result) with an edit and a delete button,
 * each tagged with the shot's id for ScoreEdit's onClick.
 */
class ScoreEditAdapter extends CursorAdapter {
    private final View.OnClickListener listener;

    ScoreEditAdapter(Context context, View.OnClickListener listener, ScoreCursor cursor) {
        // autoRequery is off, so the adapter does not requery on its own when the data changes.
        super(context, cursor, false);
        this.listener = listener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.score_edit_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The cast requires every cursor given to the adapter to be a ScoreCursor.
        ScoreCursor shot = (ScoreCursor) cursor;
        ((TextView) view.findViewById(R.id.score_edit_row_shot_no)).setText(String.valueOf(shot.getShotNumber()));
        ((TextView) view.findViewById(R.id.score_edit_row_club)).setText(shot.getClub());
        ((TextView) view.findViewById(R.id.score_edit_row_result)).setText(shot.getResult());
        // Both buttons carry the same shot id and the same listener, so the listener tells edit
        // from delete by the view id and finds the shot by the tag.
        for (int id : new int[]{R.id.score_detail_edit_btn, R.id.score_detail_delete_btn}) {
            View button = view.findViewById(id);
            button.setTag(shot.getShotId());
            button.setOnClickListener(listener);
        }
    }
}
