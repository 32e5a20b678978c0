/*
 * Holds a LinearLayout-rooted score summary with four AvatarImageLayout slots, four RelativeLayout
 * containers, a TextView and four LinearLayout score areas. Both inflate overloads delegate to
 * bind. bind resolves all thirteen children by id in a fixed order and stops at the first one it
 * cannot find, so an instance exists only when every child was found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public final class FgHoleScoreSumBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The avatar fields are numbered 0 to 3, while the rl and viewScore fields are numbered 1 to
     * 4, so code that indexes across these groups must allow for the different starting numbers.
     */
    @NonNull
    public final AvatarImageLayout partnerPlayerImageFinish0;

    @NonNull
    public final AvatarImageLayout partnerPlayerImageFinish1;

    @NonNull
    public final AvatarImageLayout partnerPlayerImageFinish2;

    @NonNull
    public final AvatarImageLayout partnerPlayerImageFinish3;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final RelativeLayout rl3;

    @NonNull
    public final RelativeLayout rl4;

    /**
     * textView61 is the only TextView held here, and like every other field it is required, so a
     * layout without it cannot be bound.
     */
    @NonNull
    public final TextView textView61;

    @NonNull
    public final LinearLayout viewScore1;

    @NonNull
    public final LinearLayout viewScore2;

    @NonNull
    public final LinearLayout viewScore3;

    @NonNull
    public final LinearLayout viewScore4;

    private FgHoleScoreSumBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarImageLayout partnerPlayerImageFinish0,
            @NonNull AvatarImageLayout partnerPlayerImageFinish1,
            @NonNull AvatarImageLayout partnerPlayerImageFinish2,
            @NonNull AvatarImageLayout partnerPlayerImageFinish3, @NonNull RelativeLayout rl1,
            @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4,
            @NonNull TextView textView61, @NonNull LinearLayout viewScore1,
            @NonNull LinearLayout viewScore2, @NonNull LinearLayout viewScore3,
            @NonNull LinearLayout viewScore4) {
        this.rootView = rootView;
        this.partnerPlayerImageFinish0 = partnerPlayerImageFinish0;
        this.partnerPlayerImageFinish1 = partnerPlayerImageFinish1;
        this.partnerPlayerImageFinish2 = partnerPlayerImageFinish2;
        this.partnerPlayerImageFinish3 = partnerPlayerImageFinish3;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.textView61 = textView61;
        this.viewScore1 = viewScore1;
        this.viewScore2 = viewScore2;
        this.viewScore3 = viewScore3;
        this.viewScore4 = viewScore4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgHoleScoreSumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgHoleScoreSumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added only on request, so bind always starts from
        // the layout's own top view.
        View root = inflater.inflate(R.layout.fg_hole_score_sum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgHoleScoreSumBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order: avatars 0 to 3, then rl1 to rl4, textView61 and
        // viewScore1 to viewScore4. If several views are missing, only the earliest in this order
        // is named in the exception.
        missingId: {
            // Each step stores its id in id before searching, so the error path below always
            // reports the view whose lookup just failed.
            id = R.id.partner_player_image_finish0;
            AvatarImageLayout partnerPlayerImageFinish0 = ViewBindings.findChildViewById(rootView, id);
            if (partnerPlayerImageFinish0 == null) {
                break missingId;
            }

            id = R.id.partner_player_image_finish1;
            AvatarImageLayout partnerPlayerImageFinish1 = ViewBindings.findChildViewById(rootView, id);
            if (partnerPlayerImageFinish1 == null) {
                break missingId;
            }

            id = R.id.partner_player_image_finish2;
            AvatarImageLayout partnerPlayerImageFinish2 = ViewBindings.findChildViewById(rootView, id);
            if (partnerPlayerImageFinish2 == null) {
                break missingId;
            }

            id = R.id.partner_player_image_finish3;
            AvatarImageLayout partnerPlayerImageFinish3 = ViewBindings.findChildViewById(rootView, id);
            if (partnerPlayerImageFinish3 == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl2;
            RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.rl3;
            RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
            if (rl3 == null) {
                break missingId;
            }

            id = R.id.rl4;
            RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
            if (rl4 == null) {
                break missingId;
            }

            id = R.id.textView61;
            TextView textView61 = ViewBindings.findChildViewById(rootView, id);
            if (textView61 == null) {
                break missingId;
            }

            id = R.id.viewScore1;
            LinearLayout viewScore1 = ViewBindings.findChildViewById(rootView, id);
            if (viewScore1 == null) {
                break missingId;
            }

            id = R.id.viewScore2;
            LinearLayout viewScore2 = ViewBindings.findChildViewById(rootView, id);
            if (viewScore2 == null) {
                break missingId;
            }

            id = R.id.viewScore3;
            LinearLayout viewScore3 = ViewBindings.findChildViewById(rootView, id);
            if (viewScore3 == null) {
                break missingId;
            }

            id = R.id.viewScore4;
            LinearLayout viewScore4 = ViewBindings.findChildViewById(rootView, id);
            if (viewScore4 == null) {
                break missingId;
            }

            // Construction is reached only after all thirteen lookups succeed; the root cast
            // throws ClassCastException if the top view is not a LinearLayout.
            return new FgHoleScoreSumBinding((LinearLayout) rootView, partnerPlayerImageFinish0,
                    partnerPlayerImageFinish1, partnerPlayerImageFinish2, partnerPlayerImageFinish3,
                    rl1, rl2, rl3, rl4, textView61, viewScore1, viewScore2, viewScore3, viewScore4);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and it
        // throws Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
