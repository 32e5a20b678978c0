/*
 * Wraps the header_score_card layout, a LinearLayout root with close, club, course and date texts,
 * weather and logo images, portrait and share controls, a Stableford switch and a divider,
 * exposing each as a final field. inflate builds the tree and always finishes in bind, which
 * resolves the children by ID in a fixed order. Most children are required: the first one not
 * found stops bind with an exception naming it. Four LinearLayouts (dateLv, lnDate, lvRight,
 * rightLv) are looked up but may be absent. When they are, their fields stay null, so callers must
 * check those four before use.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class HeaderScoreCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button closeScorecard;

    @NonNull
    public final TextView clubNameTxt;

    @NonNull
    public final TextView courseNameTxt;

    /**
     * May be null: bind accepts a layout without date_lv, so test before touching it.
     */
    @Nullable
    public final LinearLayout dateLv;

    @NonNull
    public final ImageView imgWeather;

    /**
     * May be null when ln_date is absent from the inflated layout; bind does not fail on it.
     */
    @Nullable
    public final LinearLayout lnDate;

    @NonNull
    public final ImageView logo;

    /**
     * May be null when lv_right is absent; bind continues without it.
     */
    @Nullable
    public final LinearLayout lvRight;

    @NonNull
    public final TextView playDateTxt;

    @NonNull
    public final RelativeLayout portraitBtn;

    @NonNull
    public final RelativeLayout portraitIcoLayout;

    /**
     * May be null when right_lv is absent; bind continues without it.
     */
    @Nullable
    public final LinearLayout rightLv;

    @NonNull
    public final ImageView scImgExtrasOld;

    @NonNull
    public final RelativeLayout scoreCardInfoLayout;

    @NonNull
    public final RelativeLayout shareBtn;

    @NonNull
    public final RelativeLayout shareIcoLayout;

    @NonNull
    public final Switch stableFordBtn;

    @NonNull
    public final RelativeLayout stableFordLayout;

    /**
     * Typed as plain View, so any widget carrying the ID vLine1 satisfies bind.
     */
    @NonNull
    public final View vLine1;

    private HeaderScoreCardBinding(@NonNull LinearLayout rootView,
            @NonNull Button closeScorecard, @NonNull TextView clubNameTxt,
            @NonNull TextView courseNameTxt, @Nullable LinearLayout dateLv,
            @NonNull ImageView imgWeather, @Nullable LinearLayout lnDate, @NonNull ImageView logo,
            @Nullable LinearLayout lvRight, @NonNull TextView playDateTxt,
            @NonNull RelativeLayout portraitBtn, @NonNull RelativeLayout portraitIcoLayout,
            @Nullable LinearLayout rightLv, @NonNull ImageView scImgExtrasOld,
            @NonNull RelativeLayout scoreCardInfoLayout, @NonNull RelativeLayout shareBtn,
            @NonNull RelativeLayout shareIcoLayout, @NonNull Switch stableFordBtn,
            @NonNull RelativeLayout stableFordLayout, @NonNull View vLine1) {
        this.rootView = rootView;
        this.closeScorecard = closeScorecard;
        this.clubNameTxt = clubNameTxt;
        this.courseNameTxt = courseNameTxt;
        this.dateLv = dateLv;
        this.imgWeather = imgWeather;
        this.lnDate = lnDate;
        this.logo = logo;
        this.lvRight = lvRight;
        this.playDateTxt = playDateTxt;
        this.portraitBtn = portraitBtn;
        this.portraitIcoLayout = portraitIcoLayout;
        this.rightLv = rightLv;
        this.scImgExtrasOld = scImgExtrasOld;
        this.scoreCardInfoLayout = scoreCardInfoLayout;
        this.shareBtn = shareBtn;
        this.shareIcoLayout = shareIcoLayout;
        this.stableFordBtn = stableFordBtn;
        this.stableFordLayout = stableFordLayout;
        this.vLine1 = vLine1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and with no parent layout params, then binds.
     */
    @NonNull
    public static HeaderScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderScoreCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through addView below, so
        // the return value is always the inflated root. A true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.header_score_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderScoreCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the ID of the lookup in progress, so a break leaves it at the first
        // required view that is missing. For example, if share_btn is absent, the exception names
        // share_btn: the views before it were found, and the ones after it are never tried.
        missingId: {
            id = R.id.close_scorecard;
            Button closeScorecard = ViewBindings.findChildViewById(rootView, id);
            if (closeScorecard == null) {
                break missingId;
            }

            id = R.id.club_name_txt;
            TextView clubNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (clubNameTxt == null) {
                break missingId;
            }

            id = R.id.course_name_txt;
            TextView courseNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (courseNameTxt == null) {
                break missingId;
            }

            // No null check: a missing date_lv leaves dateLv null and bind carries on. The
            // overwritten id does not matter because the next lookup sets id again before testing.
            id = R.id.date_lv;
            LinearLayout dateLv = ViewBindings.findChildViewById(rootView, id);

            id = R.id.imgWeather;
            ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
            if (imgWeather == null) {
                break missingId;
            }

            // Optional like date_lv; absence is tolerated and lnDate may be null.
            id = R.id.ln_date;
            LinearLayout lnDate = ViewBindings.findChildViewById(rootView, id);

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // Optional; lvRight may be null.
            id = R.id.lv_right;
            LinearLayout lvRight = ViewBindings.findChildViewById(rootView, id);

            id = R.id.play_date_txt;
            TextView playDateTxt = ViewBindings.findChildViewById(rootView, id);
            if (playDateTxt == null) {
                break missingId;
            }

            id = R.id.portrait_btn;
            RelativeLayout portraitBtn = ViewBindings.findChildViewById(rootView, id);
            if (portraitBtn == null) {
                break missingId;
            }

            id = R.id.portrait_ico_layout;
            RelativeLayout portraitIcoLayout = ViewBindings.findChildViewById(rootView, id);
            if (portraitIcoLayout == null) {
                break missingId;
            }

            // Optional; rightLv may be null.
            id = R.id.right_lv;
            LinearLayout rightLv = ViewBindings.findChildViewById(rootView, id);

            id = R.id.sc_img_extras_old;
            ImageView scImgExtrasOld = ViewBindings.findChildViewById(rootView, id);
            if (scImgExtrasOld == null) {
                break missingId;
            }

            id = R.id.score_card_info_layout;
            RelativeLayout scoreCardInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreCardInfoLayout == null) {
                break missingId;
            }

            id = R.id.share_btn;
            RelativeLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.share_ico_layout;
            RelativeLayout shareIcoLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareIcoLayout == null) {
                break missingId;
            }

            id = R.id.stable_ford_btn;
            Switch stableFordBtn = ViewBindings.findChildViewById(rootView, id);
            if (stableFordBtn == null) {
                break missingId;
            }

            id = R.id.stable_ford_layout;
            RelativeLayout stableFordLayout = ViewBindings.findChildViewById(rootView, id);
            if (stableFordLayout == null) {
                break missingId;
            }

            id = R.id.vLine1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            // The optional views are passed exactly as found, possibly null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new HeaderScoreCardBinding((LinearLayout) rootView, closeScorecard, clubNameTxt, courseNameTxt, dateLv, imgWeather, lnDate, logo, lvRight, playDateTxt, portraitBtn, portraitIcoLayout, rightLv, scImgExtrasOld, scoreCardInfoLayout, shareBtn, shareIcoLayout, stableFordBtn, stableFordLayout, vLine1);
        }
        // Reached only through a break. getResourceName turns the integer ID into its
        // package:type/entry name, and it throws Resources.NotFoundException if the ID is unknown
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
