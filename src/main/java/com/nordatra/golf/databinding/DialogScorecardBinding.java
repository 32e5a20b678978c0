/*
 * Holds typed references to the root LinearLayout and five buttons of the scorecard dialog layout.
 * inflate builds the view tree from R.layout.dialog_scorecard and passes it to bind. bind looks up
 * each button by id in a fixed order. It returns a binding with all five, or throws an exception
 * naming the first id it could not find. Callers then reach the buttons through the public final
 * fields.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogScorecardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnEditDate;

    @NonNull
    public final Button btnEditScore;

    @NonNull
    public final Button btnViewScoreanalysis;

    @NonNull
    public final Button btnViewScorecard;

    /**
     * Private, so instances come only from bind, which has already checked that no button is null.
     */
    private DialogScorecardBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnEditDate, @NonNull Button btnEditScore,
            @NonNull Button btnViewScoreanalysis, @NonNull Button btnViewScorecard) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnEditDate = btnEditDate;
        this.btnEditScore = btnEditScore;
        this.btnViewScoreanalysis = btnViewScoreanalysis;
        this.btnViewScorecard = btnViewScorecard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScorecardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScorecardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout root
        // rather than the parent; the root is then added by hand. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_scorecard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScorecardBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labelled block while id still holds the id that
        // failed. The code after the block is reached only through such a break.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_edit_date;
            Button btnEditDate = ViewBindings.findChildViewById(rootView, id);
            if (btnEditDate == null) {
                break missingId;
            }

            id = R.id.btn_edit_score;
            Button btnEditScore = ViewBindings.findChildViewById(rootView, id);
            if (btnEditScore == null) {
                break missingId;
            }

            id = R.id.btn_view_scoreanalysis;
            Button btnViewScoreanalysis = ViewBindings.findChildViewById(rootView, id);
            if (btnViewScoreanalysis == null) {
                break missingId;
            }

            id = R.id.btn_view_scorecard;
            Button btnViewScorecard = ViewBindings.findChildViewById(rootView, id);
            if (btnViewScorecard == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of any other type throws
            // ClassCastException.
            return new DialogScorecardBinding((LinearLayout) rootView, btnCancel, btnEditDate,
                    btnEditScore, btnViewScoreanalysis, btnViewScorecard);
        }
        // Turns the failing id into its full resource name, for example the one for btn_edit_date,
        // so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
