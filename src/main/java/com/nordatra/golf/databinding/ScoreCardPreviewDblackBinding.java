/*
 * Wraps the score_card_preview_dblack view tree in an object whose final fields point straight at
 * its children, including two nested bindings for the pi_score_data_18 and pi_score_data_9
 * subtrees. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind checks nine ids one at a time and stops at the first absent one, so a tree
 * that only partly matches yields an exception, never a binding with gaps. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class ScoreCardPreviewDblackBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; bind also stores this same object as imageLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout circleFrame;

    @NonNull
    public final LinearLayout datePlace;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final TextView piClubName;

    @NonNull
    public final TextView piDateTime;

    /**
     * Wraps the view found under id pi_score_data_18; bind passes that view to
     * ScoreCardImageScoreDetail18AuroraBinding.bind and keeps the result here.
     */
    @NonNull
    public final ScoreCardImageScoreDetail18AuroraBinding piScoreData18;

    @NonNull
    public final ScoreCardImageScoreDetail9AuroraBinding piScoreData9;

    @NonNull
    public final SizeAdjustingTextView piTotalScore;

    @NonNull
    public final LinearLayout scoreBar;

    private ScoreCardPreviewDblackBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout circleFrame, @NonNull LinearLayout datePlace,
            @NonNull LinearLayout imageLayout, @NonNull ImageView imageView16,
            @NonNull TextView piClubName, @NonNull TextView piDateTime,
            @NonNull ScoreCardImageScoreDetail18AuroraBinding piScoreData18,
            @NonNull ScoreCardImageScoreDetail9AuroraBinding piScoreData9,
            @NonNull SizeAdjustingTextView piTotalScore, @NonNull LinearLayout scoreBar) {
        this.rootView = rootView;
        this.circleFrame = circleFrame;
        this.datePlace = datePlace;
        this.imageLayout = imageLayout;
        this.imageView16 = imageView16;
        this.piClubName = piClubName;
        this.piDateTime = piDateTime;
        this.piScoreData18 = piScoreData18;
        this.piScoreData9 = piScoreData9;
        this.piTotalScore = piTotalScore;
        this.scoreBar = scoreBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreCardPreviewDblackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params for the root from, and
        // the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreCardPreviewDblackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true, so parent still supplies layout params
        // but inflate returns the layout's own root, not parent, for bind.
        View root = inflater.inflate(R.layout.score_card_preview_dblack, parent, false);
        // When attachToParent is true, parent must not be null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreCardPreviewDblackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in a fixed order, so with date_place and score_bar both absent, id holds
        // date_place when the break is taken.
        missingId: {
            id = R.id.circle_frame;
            // findChildViewById returns null when no view under the root has this id; a view that
            // is there but is not a FrameLayout makes the assignment throw a ClassCastException
            // instead.
            FrameLayout circleFrame = ViewBindings.findChildViewById(rootView, id);
            if (circleFrame == null) {
                break missingId;
            }

            id = R.id.date_place;
            LinearLayout datePlace = ViewBindings.findChildViewById(rootView, id);
            if (datePlace == null) {
                break missingId;
            }

            // Not a lookup: imageLayout is the root itself, so this cast throws a
            // ClassCastException when the root is not a LinearLayout.
            LinearLayout imageLayout = (LinearLayout) rootView;

            id = R.id.imageView16;
            ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            id = R.id.pi_club_name;
            TextView piClubName = ViewBindings.findChildViewById(rootView, id);
            if (piClubName == null) {
                break missingId;
            }

            id = R.id.pi_date_time;
            TextView piDateTime = ViewBindings.findChildViewById(rootView, id);
            if (piDateTime == null) {
                break missingId;
            }

            id = R.id.pi_score_data_18;
            View piScoreData18 = ViewBindings.findChildViewById(rootView, id);
            if (piScoreData18 == null) {
                break missingId;
            }
            // Built as soon as its view is found, before pi_score_data_9 and the later ids are
            // checked.
            ScoreCardImageScoreDetail18AuroraBinding binding_piScoreData18 = ScoreCardImageScoreDetail18AuroraBinding.bind(piScoreData18);

            id = R.id.pi_score_data_9;
            View piScoreData9 = ViewBindings.findChildViewById(rootView, id);
            if (piScoreData9 == null) {
                break missingId;
            }
            ScoreCardImageScoreDetail9AuroraBinding binding_piScoreData9 = ScoreCardImageScoreDetail9AuroraBinding.bind(piScoreData9);

            id = R.id.pi_total_score;
            SizeAdjustingTextView piTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (piTotalScore == null) {
                break missingId;
            }

            id = R.id.score_bar;
            LinearLayout scoreBar = ViewBindings.findChildViewById(rootView, id);
            if (scoreBar == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view.
            return new ScoreCardPreviewDblackBinding((LinearLayout) rootView, circleFrame,
                    datePlace, imageLayout, imageView16, piClubName, piDateTime,
                    binding_piScoreData18, binding_piScoreData9, piTotalScore, scoreBar);
        }
        // Turns the numeric id into its resource name, e.g. "com.nordatra.golf:id/score_bar", so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // When inflate was called with attachToParent true, the root has already been added to
        // parent by the time this is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
