/*
 * Wraps the score_card_preview_scope view tree, exposing its children as typed fields plus two
 * nested bindings built from the pi_score_data_18 and pi_score_data_9 subtrees. inflate builds the
 * tree and hands the root to bind. bind checks nine ids in a fixed order and builds the nested
 * bindings as their views are found. It constructs the object only when nothing is missing,
 * otherwise throwing a NullPointerException that names the first absent id.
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

public final class ScoreCardPreviewScopeBinding implements ViewBinding {
    /**
     * The root returned by getRoot; imageLayout refers to the same object.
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
     * Built from the view under id pi_score_data_18 by
     * ScoreCardImageScoreDetail18ScopeBinding.bind, while piScoreData9 uses
     * ScoreCardImageScoreDetail9AuroraBinding.
     */
    @NonNull
    public final ScoreCardImageScoreDetail18ScopeBinding piScoreData18;

    @NonNull
    public final ScoreCardImageScoreDetail9AuroraBinding piScoreData9;

    @NonNull
    public final TextView piTotalScore;

    @NonNull
    public final LinearLayout scoreBar;

    private ScoreCardPreviewScopeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout circleFrame, @NonNull LinearLayout datePlace,
            @NonNull LinearLayout imageLayout, @NonNull ImageView imageView16,
            @NonNull TextView piClubName, @NonNull TextView piDateTime,
            @NonNull ScoreCardImageScoreDetail18ScopeBinding piScoreData18,
            @NonNull ScoreCardImageScoreDetail9AuroraBinding piScoreData9,
            @NonNull TextView piTotalScore, @NonNull LinearLayout scoreBar) {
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
    public static ScoreCardPreviewScopeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root is returned on its own without layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreCardPreviewScopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so parent only provides layout params and the value
        // passed to bind is the layout's root rather than parent.
        View root = inflater.inflate(R.layout.score_card_preview_scope, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreCardPreviewScopeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order decides the reported id: with circle_frame and pi_total_score both absent, id is
        // circle_frame when the break is taken.
        missingId: {
            id = R.id.circle_frame;
            FrameLayout circleFrame = ViewBindings.findChildViewById(rootView, id);
            if (circleFrame == null) {
                break missingId;
            }

            id = R.id.date_place;
            LinearLayout datePlace = ViewBindings.findChildViewById(rootView, id);
            if (datePlace == null) {
                break missingId;
            }

            // Not a lookup; the root itself is cast, throwing a ClassCastException when it is not
            // a LinearLayout, after circle_frame and date_place have been found.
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
            // Built right after its view is found, before pi_score_data_9 and the later ids are
            // looked up.
            ScoreCardImageScoreDetail18ScopeBinding binding_piScoreData18 = ScoreCardImageScoreDetail18ScopeBinding.bind(piScoreData18);

            id = R.id.pi_score_data_9;
            View piScoreData9 = ViewBindings.findChildViewById(rootView, id);
            if (piScoreData9 == null) {
                break missingId;
            }
            ScoreCardImageScoreDetail9AuroraBinding binding_piScoreData9 = ScoreCardImageScoreDetail9AuroraBinding.bind(piScoreData9);

            id = R.id.pi_total_score;
            TextView piTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (piTotalScore == null) {
                break missingId;
            }

            id = R.id.score_bar;
            LinearLayout scoreBar = ViewBindings.findChildViewById(rootView, id);
            if (scoreBar == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new ScoreCardPreviewScopeBinding((LinearLayout) rootView, circleFrame, datePlace,
                    imageLayout, imageView16, piClubName, piDateTime, binding_piScoreData18,
                    binding_piScoreData9, piTotalScore, scoreBar);
        }
        // Names the missing id, e.g. "com.nordatra.golf:id/circle_frame", in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        // With attachToParent true, inflate has already added the root to parent before this is
        // thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
