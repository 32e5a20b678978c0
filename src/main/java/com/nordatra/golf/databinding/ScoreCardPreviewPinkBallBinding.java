/*
 * Gives typed access to the club name, date-time, total score and image views of the
 * score_card_preview_pink_ball layout. inflate builds the tree and passes its root to bind. bind
 * casts the root to LinearLayout and looks up four ids in order. It throws a NullPointerException
 * naming the first missing one, and builds an instance only when all four are found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ScoreCardPreviewPinkBallBinding implements ViewBinding {
    /**
     * The root view; bind sets imageLayout to this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final TextView piClubName;

    @NonNull
    public final TextView piDateTime;

    @NonNull
    public final TextView piTotalScore;

    @NonNull
    public final ImageView tempImg;

    private ScoreCardPreviewPinkBallBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout imageLayout, @NonNull TextView piClubName,
            @NonNull TextView piDateTime, @NonNull TextView piTotalScore,
            @NonNull ImageView tempImg) {
        this.rootView = rootView;
        this.imageLayout = imageLayout;
        this.piClubName = piClubName;
        this.piDateTime = piDateTime;
        this.piTotalScore = piTotalScore;
        this.tempImg = tempImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreCardPreviewPinkBallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreCardPreviewPinkBallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.score_card_preview_pink_ball, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreCardPreviewPinkBallBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Runs before any id is assigned, so a root that is not a LinearLayout throws a
            // ClassCastException here and never reaches the missing-view message.
            LinearLayout imageLayout = (LinearLayout) rootView;

            id = R.id.pi_club_name;
            // Null when no view under the root has this id; a view that is not a TextView makes
            // the assignment throw a ClassCastException instead.
            TextView piClubName = ViewBindings.findChildViewById(rootView, id);
            if (piClubName == null) {
                break missingId;
            }

            id = R.id.pi_date_time;
            TextView piDateTime = ViewBindings.findChildViewById(rootView, id);
            if (piDateTime == null) {
                break missingId;
            }

            id = R.id.pi_total_score;
            TextView piTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (piTotalScore == null) {
                break missingId;
            }

            id = R.id.temp_img;
            ImageView tempImg = ViewBindings.findChildViewById(rootView, id);
            if (tempImg == null) {
                break missingId;
            }

            // Reached only with all four views found.
            return new ScoreCardPreviewPinkBallBinding((LinearLayout) rootView, imageLayout,
                    piClubName, piDateTime, piTotalScore, tempImg);
        }
        // Reports the first missing id by resource name, e.g. "com.nordatra.golf:id/temp_img".
        String missingId = rootView.getResources().getResourceName(id);
        // With attachToParent true in inflate, the root has already been added to parent when this
        // is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
