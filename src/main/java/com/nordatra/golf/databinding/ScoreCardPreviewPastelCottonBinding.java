/*
 * Holds direct references to the children of the score_card_preview_pastel_cotton layout after
 * checking that each one is present. The inflate overloads build the tree and pass its root to
 * bind. bind looks up eight ids in turn and casts the root to LinearLayout. It then either calls
 * the private constructor with every view or throws a NullPointerException naming the first absent
 * id, so an instance exists only with all fields set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SquareLayout;

public final class ScoreCardPreviewPastelCottonBinding implements ViewBinding {
    /**
     * Same object as imageLayout; both are the root passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as SquareLayout here, so a circle_frame view of another class makes bind throw a
     * ClassCastException.
     */
    @NonNull
    public final SquareLayout circleFrame;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final TextView inScore;

    @NonNull
    public final LinearLayout lnViewContainText;

    @NonNull
    public final TextView outScore;

    @NonNull
    public final TextView piClubName;

    @NonNull
    public final TextView piDateTime;

    /**
     * Typed as AppCompatTextView; a pi_total_score view that is not one fails the same way.
     */
    @NonNull
    public final AppCompatTextView piTotalScore;

    private ScoreCardPreviewPastelCottonBinding(@NonNull LinearLayout rootView,
            @NonNull SquareLayout circleFrame, @NonNull LinearLayout imageLayout,
            @NonNull ImageView imageView16, @NonNull TextView inScore,
            @NonNull LinearLayout lnViewContainText, @NonNull TextView outScore,
            @NonNull TextView piClubName, @NonNull TextView piDateTime,
            @NonNull AppCompatTextView piTotalScore) {
        this.rootView = rootView;
        this.circleFrame = circleFrame;
        this.imageLayout = imageLayout;
        this.imageView16 = imageView16;
        this.inScore = inScore;
        this.lnViewContainText = lnViewContainText;
        this.outScore = outScore;
        this.piClubName = piClubName;
        this.piDateTime = piDateTime;
        this.piTotalScore = piTotalScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreCardPreviewPastelCottonBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned unattached and without layout
        // params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreCardPreviewPastelCottonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root rather than parent;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.score_card_preview_pastel_cotton, parent, false);
        // parent must be non-null whenever attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreCardPreviewPastelCottonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The first null lookup decides the message: with in_score and pi_date_time both absent,
        // id is in_score at the break, since in_score is checked earlier.
        missingId: {
            id = R.id.circle_frame;
            SquareLayout circleFrame = ViewBindings.findChildViewById(rootView, id);
            if (circleFrame == null) {
                break missingId;
            }

            // No lookup here: the root is only cast, which throws a ClassCastException when it is
            // not a LinearLayout, after circle_frame has already been found.
            LinearLayout imageLayout = (LinearLayout) rootView;

            id = R.id.imageView16;
            ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            id = R.id.in_score;
            TextView inScore = ViewBindings.findChildViewById(rootView, id);
            if (inScore == null) {
                break missingId;
            }

            id = R.id.ln_view_contain_text;
            LinearLayout lnViewContainText = ViewBindings.findChildViewById(rootView, id);
            if (lnViewContainText == null) {
                break missingId;
            }

            id = R.id.out_score;
            TextView outScore = ViewBindings.findChildViewById(rootView, id);
            if (outScore == null) {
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

            id = R.id.pi_total_score;
            AppCompatTextView piTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (piTotalScore == null) {
                break missingId;
            }

            // All eight lookups have succeeded at this point.
            return new ScoreCardPreviewPastelCottonBinding((LinearLayout) rootView, circleFrame,
                    imageLayout, imageView16, inScore, lnViewContainText, outScore, piClubName,
                    piDateTime, piTotalScore);
        }
        // Converts the id to a name such as "com.nordatra.golf:id/out_score" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // If inflate was asked to attach, the root is already a child of parent when this
        // exception leaves bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
