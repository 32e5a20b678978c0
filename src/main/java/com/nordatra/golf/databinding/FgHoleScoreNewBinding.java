/*
 * Gives typed access to the views of the fg_hole_score_new layout, so callers use fields instead
 * of searching by id. Construction runs one way. An inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child id, casts the view to its declared
 * type and hands them all to the private constructor, which stores them in final fields. A single
 * absent id stops this with a NullPointerException naming that id, so a binding object exists only
 * when every listed view was found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.activity.score_input.FairwayView;
import com.nordatra.golf.activity.score_input.YgoClubView;
import com.nordatra.golf.activity.score_input.YgoFairwayView;
import com.nordatra.golf.activity.score_input.YgoInputScoreView;
import com.nordatra.golf.activity.score_input.YgoPlayerTab;
import com.nordatra.golf.view.SizeAdjustingTextView;
import com.nordatra.golf.view.TypefaceTextView;
import com.daasuu.bl.BubbleLayout;

/**
 * Every field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding. The views they point to are still mutable and live in the inflated tree, which
 * the caller attaches and displays.
 */
public final class FgHoleScoreNewBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. Its static type is RelativeLayout because bind
     * casts the passed root to that class before construction.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field below, this is assigned from the lookup of its id in bind and is
     * never null, because bind throws rather than build a binding with a missing view.
     */
    @NonNull
    public final LinearLayout btnAddPlayer;

    @NonNull
    public final LinearLayout btnGoToDetailInput;

    @NonNull
    public final LinearLayout btnMemo;

    @NonNull
    public final LinearLayout btnNextHole;

    @NonNull
    public final LinearLayout btnPrevHole;

    @NonNull
    public final LinearLayout fairwayHolder;

    /**
     * The field name is camel case, but bind looks it up under R.id.img_add_player. A search of
     * the layout for imgAddPlayer will not find the element.
     */
    @NonNull
    public final ImageView imgAddPlayer;

    @NonNull
    public final ImageView imgGoToDetailInput;

    @NonNull
    public final ImageView imgNextHpar;

    @NonNull
    public final ImageView imgPrevHole;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final LinearLayout inputScoreLayout;

    @NonNull
    public final ImageView ivFairwayCenter;

    /**
     * An ImageView bound to R.id.ivSand. It is a different element from the ImageView field tvSand
     * further down, so changing one leaves the other as it was.
     */
    @NonNull
    public final ImageView ivSand;

    /**
     * A RelativeLayout inside the root, not the root itself: bind finds it among the descendants
     * of rootView, and the root is kept separately in rootView.
     */
    @NonNull
    public final RelativeLayout layoutTotal;

    /**
     * The four AvatarImageLayout fields are numbered from 0 to 3, matching ids
     * partner_player_image0 to partner_player_image3. The tvHonorInput fields are numbered from 1
     * instead.
     */
    @NonNull
    public final AvatarImageLayout partnerPlayerImage0;

    @NonNull
    public final AvatarImageLayout partnerPlayerImage1;

    @NonNull
    public final AvatarImageLayout partnerPlayerImage2;

    @NonNull
    public final AvatarImageLayout partnerPlayerImage3;

    @NonNull
    public final LinearLayout scoreContainer;

    /**
     * Like most tv-prefixed fields, this is a SizeAdjustingTextView. If the element under
     * R.id.tv10 has an unrelated class, the cast in bind throws ClassCastException.
     */
    @NonNull
    public final SizeAdjustingTextView tv10;

    @NonNull
    public final SizeAdjustingTextView tvDetailInput;

    @NonNull
    public final SizeAdjustingTextView tvFairwayClub;

    @NonNull
    public final SizeAdjustingTextView tvGoToDetailInput;

    @NonNull
    public final SizeAdjustingTextView tvHoleRate;

    /**
     * The four honor-input fields run from 1 to 4 and are TypefaceTextView rather than
     * SizeAdjustingTextView, so size-adjusting behaviour from that class does not apply to them.
     */
    @NonNull
    public final TypefaceTextView tvHonorInput1;

    @NonNull
    public final TypefaceTextView tvHonorInput2;

    @NonNull
    public final TypefaceTextView tvHonorInput3;

    @NonNull
    public final TypefaceTextView tvHonorInput4;

    @NonNull
    public final SizeAdjustingTextView tvInputScoreFw;

    /**
     * tvKey0 to tvKey9 are SizeAdjustingTextView fields. From tvKey1 onward, each has a partner
     * AppCompatTextView field with the Par suffix. tvKey0 has no Par partner.
     */
    @NonNull
    public final SizeAdjustingTextView tvKey0;

    @NonNull
    public final SizeAdjustingTextView tvKey1;

    /**
     * Shares the tvKey prefix but is declared as a LinearLayout. TextView methods such as setText
     * are not available on this field, and calls written as if it were a text view will not
     * compile.
     */
    @NonNull
    public final LinearLayout tvKey10;

    /**
     * The Par fields are AppCompatTextView, a different class from their SizeAdjustingTextView key
     * partners. Code that styles both must handle the two classes separately.
     */
    @NonNull
    public final AppCompatTextView tvKey1Par;

    @NonNull
    public final SizeAdjustingTextView tvKey2;

    @NonNull
    public final AppCompatTextView tvKey2Par;

    @NonNull
    public final SizeAdjustingTextView tvKey3;

    @NonNull
    public final AppCompatTextView tvKey3Par;

    @NonNull
    public final SizeAdjustingTextView tvKey4;

    @NonNull
    public final AppCompatTextView tvKey4Par;

    @NonNull
    public final SizeAdjustingTextView tvKey5;

    @NonNull
    public final AppCompatTextView tvKey5Par;

    @NonNull
    public final SizeAdjustingTextView tvKey6;

    @NonNull
    public final AppCompatTextView tvKey6Par;

    @NonNull
    public final SizeAdjustingTextView tvKey7;

    @NonNull
    public final AppCompatTextView tvKey7Par;

    @NonNull
    public final SizeAdjustingTextView tvKey8;

    @NonNull
    public final AppCompatTextView tvKey8Par;

    @NonNull
    public final SizeAdjustingTextView tvKey9;

    @NonNull
    public final AppCompatTextView tvKey9Par;

    @NonNull
    public final SizeAdjustingTextView tvMemo;

    @NonNull
    public final SizeAdjustingTextView tvNextHole;

    /**
     * tvOB and tvOBInput are separate SizeAdjustingTextView fields under separate ids. The same
     * pairing holds for tvWater and tvWaterInput, so updating one of a pair does not touch the
     * other.
     */
    @NonNull
    public final SizeAdjustingTextView tvOB;

    @NonNull
    public final SizeAdjustingTextView tvOBInput;

    @NonNull
    public final SizeAdjustingTextView tvPrevHole;

    /**
     * Declared as an ImageView despite the tv prefix. Image methods, not text methods, apply, and
     * the cast in bind requires the element under R.id.tvSand to be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView tvSand;

    /**
     * A plain TextView, as are tvTotalLabel, tvTotalPutt and tvTotalScore below. The surrounding
     * tv fields are mostly SizeAdjustingTextView.
     */
    @NonNull
    public final TextView tvScoreName;

    @NonNull
    public final SizeAdjustingTextView tvScorePutts;

    @NonNull
    public final SizeAdjustingTextView tvScoreShots;

    @NonNull
    public final TextView tvTotalLabel;

    @NonNull
    public final TextView tvTotalPutt;

    @NonNull
    public final TextView tvTotalScore;

    @NonNull
    public final SizeAdjustingTextView tvWater;

    @NonNull
    public final SizeAdjustingTextView tvWaterInput;

    /**
     * The v-prefixed fields map to snake_case ids: vBackClub to R.id.v_back_club, vControl to
     * R.id.v_control, and so on down to vSubWater.
     */
    @NonNull
    public final LinearLayout vBackClub;

    @NonNull
    public final LinearLayout vControl;

    /**
     * A BubbleLayout from the com.daasuu.bl library, as are vNumericPutt and vNumericShot. bind
     * casts directly to that class, so the layout element must use it.
     */
    @NonNull
    public final BubbleLayout vFairway;

    /**
     * A LinearLayout bound to R.id.v_fairway_1, separate from the BubbleLayout vFairway. The same
     * split exists between the FrameLayout vNumeric and the LinearLayout vNumeric1.
     */
    @NonNull
    public final LinearLayout vFairway1;

    @NonNull
    public final FrameLayout vNumeric;

    @NonNull
    public final LinearLayout vNumeric1;

    @NonNull
    public final BubbleLayout vNumericPutt;

    @NonNull
    public final BubbleLayout vNumericShot;

    @NonNull
    public final FrameLayout vPlusOb;

    @NonNull
    public final FrameLayout vPlusWater;

    /**
     * vSandOff and vSandOn are two FrameLayouts under separate ids. The binding keeps no state
     * linking them, so showing or hiding one has no effect on the other unless calling code does
     * it.
     */
    @NonNull
    public final FrameLayout vSandOff;

    @NonNull
    public final FrameLayout vSandOn;

    @NonNull
    public final FrameLayout vSubOb;

    @NonNull
    public final FrameLayout vSubWater;

    @NonNull
    public final LinearLayout viewBunker;

    @NonNull
    public final LinearLayout viewClub1;

    @NonNull
    public final LinearLayout viewClub2;

    @NonNull
    public final FrameLayout viewClubContainer;

    @NonNull
    public final YgoClubView viewClubs;

    /**
     * Bound to R.id.viewFairway, written in camel case. It differs from viewFairway1, which is
     * bound to R.id.view_fairway. The two ids differ only in spelling, and the trailing 1 on the
     * other field keeps the Java names apart.
     */
    @NonNull
    public final LinearLayout viewFairway;

    /**
     * A FairwayView bound to R.id.view_fairway. The 1 in the field name is not part of the id.
     */
    @NonNull
    public final FairwayView viewFairway1;

    /**
     * Declared as a YgoFairwayView; bind casts the element under R.id.viewFairwayContainer to that
     * class.
     */
    @NonNull
    public final YgoFairwayView viewFairwayContainer;

    @NonNull
    public final ImageView viewFairwayIcon;

    @NonNull
    public final YgoInputScoreView viewInputScore;

    /**
     * viewClubs, viewInputScore and viewPlayerTab are project view classes. This binding only
     * holds references to them and calls none of their methods.
     */
    @NonNull
    public final YgoPlayerTab viewPlayerTab;

    @NonNull
    public final FrameLayout viewPutts;

    @NonNull
    public final LinearLayout viewScore1;

    @NonNull
    public final FrameLayout viewShots;

    /**
     * Private, so bind is the only caller. The parameters share types heavily; for example, many
     * are SizeAdjustingTextView. Two swapped arguments of the same type would still compile and
     * silently bind fields to the wrong views, so any edit must keep the order identical here and
     * in the return statement of bind.
     */
    private FgHoleScoreNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnAddPlayer,
            @NonNull LinearLayout btnGoToDetailInput, @NonNull LinearLayout btnMemo,
            @NonNull LinearLayout btnNextHole, @NonNull LinearLayout btnPrevHole,
            @NonNull LinearLayout fairwayHolder, @NonNull ImageView imgAddPlayer,
            @NonNull ImageView imgGoToDetailInput, @NonNull ImageView imgNextHpar,
            @NonNull ImageView imgPrevHole, @NonNull LinearLayout inputContainer,
            @NonNull LinearLayout inputScoreLayout, @NonNull ImageView ivFairwayCenter,
            @NonNull ImageView ivSand, @NonNull RelativeLayout layoutTotal,
            @NonNull AvatarImageLayout partnerPlayerImage0, @NonNull AvatarImageLayout partnerPlayerImage1,
            @NonNull AvatarImageLayout partnerPlayerImage2, @NonNull AvatarImageLayout partnerPlayerImage3,
            @NonNull LinearLayout scoreContainer, @NonNull SizeAdjustingTextView tv10,
            @NonNull SizeAdjustingTextView tvDetailInput, @NonNull SizeAdjustingTextView tvFairwayClub,
            @NonNull SizeAdjustingTextView tvGoToDetailInput, @NonNull SizeAdjustingTextView tvHoleRate,
            @NonNull TypefaceTextView tvHonorInput1, @NonNull TypefaceTextView tvHonorInput2,
            @NonNull TypefaceTextView tvHonorInput3, @NonNull TypefaceTextView tvHonorInput4,
            @NonNull SizeAdjustingTextView tvInputScoreFw, @NonNull SizeAdjustingTextView tvKey0,
            @NonNull SizeAdjustingTextView tvKey1, @NonNull LinearLayout tvKey10,
            @NonNull AppCompatTextView tvKey1Par, @NonNull SizeAdjustingTextView tvKey2,
            @NonNull AppCompatTextView tvKey2Par, @NonNull SizeAdjustingTextView tvKey3,
            @NonNull AppCompatTextView tvKey3Par, @NonNull SizeAdjustingTextView tvKey4,
            @NonNull AppCompatTextView tvKey4Par, @NonNull SizeAdjustingTextView tvKey5,
            @NonNull AppCompatTextView tvKey5Par, @NonNull SizeAdjustingTextView tvKey6,
            @NonNull AppCompatTextView tvKey6Par, @NonNull SizeAdjustingTextView tvKey7,
            @NonNull AppCompatTextView tvKey7Par, @NonNull SizeAdjustingTextView tvKey8,
            @NonNull AppCompatTextView tvKey8Par, @NonNull SizeAdjustingTextView tvKey9,
            @NonNull AppCompatTextView tvKey9Par, @NonNull SizeAdjustingTextView tvMemo,
            @NonNull SizeAdjustingTextView tvNextHole, @NonNull SizeAdjustingTextView tvOB,
            @NonNull SizeAdjustingTextView tvOBInput, @NonNull SizeAdjustingTextView tvPrevHole,
            @NonNull ImageView tvSand, @NonNull TextView tvScoreName,
            @NonNull SizeAdjustingTextView tvScorePutts, @NonNull SizeAdjustingTextView tvScoreShots,
            @NonNull TextView tvTotalLabel, @NonNull TextView tvTotalPutt,
            @NonNull TextView tvTotalScore, @NonNull SizeAdjustingTextView tvWater,
            @NonNull SizeAdjustingTextView tvWaterInput, @NonNull LinearLayout vBackClub,
            @NonNull LinearLayout vControl, @NonNull BubbleLayout vFairway,
            @NonNull LinearLayout vFairway1, @NonNull FrameLayout vNumeric,
            @NonNull LinearLayout vNumeric1, @NonNull BubbleLayout vNumericPutt,
            @NonNull BubbleLayout vNumericShot, @NonNull FrameLayout vPlusOb,
            @NonNull FrameLayout vPlusWater, @NonNull FrameLayout vSandOff,
            @NonNull FrameLayout vSandOn, @NonNull FrameLayout vSubOb, @NonNull FrameLayout vSubWater,
            @NonNull LinearLayout viewBunker, @NonNull LinearLayout viewClub1,
            @NonNull LinearLayout viewClub2, @NonNull FrameLayout viewClubContainer,
            @NonNull YgoClubView viewClubs, @NonNull LinearLayout viewFairway,
            @NonNull FairwayView viewFairway1, @NonNull YgoFairwayView viewFairwayContainer,
            @NonNull ImageView viewFairwayIcon, @NonNull YgoInputScoreView viewInputScore,
            @NonNull YgoPlayerTab viewPlayerTab, @NonNull FrameLayout viewPutts,
            @NonNull LinearLayout viewScore1, @NonNull FrameLayout viewShots) {
        // Plain assignments with no checks. The non-null guarantee comes from bind, which has
        // already stopped on any missing view before this constructor can run.
        this.rootView = rootView;
        this.btnAddPlayer = btnAddPlayer;
        this.btnGoToDetailInput = btnGoToDetailInput;
        this.btnMemo = btnMemo;
        this.btnNextHole = btnNextHole;
        this.btnPrevHole = btnPrevHole;
        this.fairwayHolder = fairwayHolder;
        this.imgAddPlayer = imgAddPlayer;
        this.imgGoToDetailInput = imgGoToDetailInput;
        this.imgNextHpar = imgNextHpar;
        this.imgPrevHole = imgPrevHole;
        this.inputContainer = inputContainer;
        this.inputScoreLayout = inputScoreLayout;
        this.ivFairwayCenter = ivFairwayCenter;
        this.ivSand = ivSand;
        this.layoutTotal = layoutTotal;
        this.partnerPlayerImage0 = partnerPlayerImage0;
        this.partnerPlayerImage1 = partnerPlayerImage1;
        this.partnerPlayerImage2 = partnerPlayerImage2;
        this.partnerPlayerImage3 = partnerPlayerImage3;
        this.scoreContainer = scoreContainer;
        this.tv10 = tv10;
        this.tvDetailInput = tvDetailInput;
        this.tvFairwayClub = tvFairwayClub;
        this.tvGoToDetailInput = tvGoToDetailInput;
        this.tvHoleRate = tvHoleRate;
        this.tvHonorInput1 = tvHonorInput1;
        this.tvHonorInput2 = tvHonorInput2;
        this.tvHonorInput3 = tvHonorInput3;
        this.tvHonorInput4 = tvHonorInput4;
        this.tvInputScoreFw = tvInputScoreFw;
        this.tvKey0 = tvKey0;
        this.tvKey1 = tvKey1;
        this.tvKey10 = tvKey10;
        this.tvKey1Par = tvKey1Par;
        this.tvKey2 = tvKey2;
        this.tvKey2Par = tvKey2Par;
        this.tvKey3 = tvKey3;
        this.tvKey3Par = tvKey3Par;
        this.tvKey4 = tvKey4;
        this.tvKey4Par = tvKey4Par;
        this.tvKey5 = tvKey5;
        this.tvKey5Par = tvKey5Par;
        this.tvKey6 = tvKey6;
        this.tvKey6Par = tvKey6Par;
        this.tvKey7 = tvKey7;
        this.tvKey7Par = tvKey7Par;
        this.tvKey8 = tvKey8;
        this.tvKey8Par = tvKey8Par;
        this.tvKey9 = tvKey9;
        this.tvKey9Par = tvKey9Par;
        this.tvMemo = tvMemo;
        this.tvNextHole = tvNextHole;
        this.tvOB = tvOB;
        this.tvOBInput = tvOBInput;
        this.tvPrevHole = tvPrevHole;
        this.tvSand = tvSand;
        this.tvScoreName = tvScoreName;
        this.tvScorePutts = tvScorePutts;
        this.tvScoreShots = tvScoreShots;
        this.tvTotalLabel = tvTotalLabel;
        this.tvTotalPutt = tvTotalPutt;
        this.tvTotalScore = tvTotalScore;
        this.tvWater = tvWater;
        this.tvWaterInput = tvWaterInput;
        this.vBackClub = vBackClub;
        this.vControl = vControl;
        this.vFairway = vFairway;
        this.vFairway1 = vFairway1;
        this.vNumeric = vNumeric;
        this.vNumeric1 = vNumeric1;
        this.vNumericPutt = vNumericPutt;
        this.vNumericShot = vNumericShot;
        this.vPlusOb = vPlusOb;
        this.vPlusWater = vPlusWater;
        this.vSandOff = vSandOff;
        this.vSandOn = vSandOn;
        this.vSubOb = vSubOb;
        this.vSubWater = vSubWater;
        this.viewBunker = viewBunker;
        this.viewClub1 = viewClub1;
        this.viewClub2 = viewClub2;
        this.viewClubContainer = viewClubContainer;
        this.viewClubs = viewClubs;
        this.viewFairway = viewFairway;
        this.viewFairway1 = viewFairway1;
        this.viewFairwayContainer = viewFairwayContainer;
        this.viewFairwayIcon = viewFairwayIcon;
        this.viewInputScore = viewInputScore;
        this.viewPlayerTab = viewPlayerTab;
        this.viewPutts = viewPutts;
        this.viewScore1 = viewScore1;
        this.viewShots = viewShots;
    }

    /**
     * Narrows the View return type of ViewBinding to RelativeLayout, so callers that need
     * RelativeLayout methods need no cast. Every call returns the same instance that bind
     * received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no parent to be resolved
     * against and are not applied. The caller attaches the returned root itself.
     */
    @NonNull
    public static FgHoleScoreNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes attachToParent as false. This is what stops the null parent from reaching addView
        // in the overload below.
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is supplied, the inflater uses it to build LayoutParams for the root, even
     * when attachment is deferred by passing attachToParent as false.
     */
    @NonNull
    public static FgHoleScoreNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. LayoutInflater then returns the layout's own
        // root rather than parent. With true it would return parent, and bind would search and
        // cast the wrong view.
        View root = inflater.inflate(R.layout.fg_hole_score_new, parent, false);
        // Attachment happens here, after inflation. Passing attachToParent true with a null parent
        // throws NullPointerException at addView, before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a lookup fails, the exception is thrown while the new root
        // is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants hold the required ids, so it can also bind a root
     * inflated elsewhere. rootView must be a RelativeLayout, or the cast at construction throws
     * ClassCastException.
     */
    @NonNull
    public static FgHoleScoreNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // The labeled block is the single exit on failure. A break skips the remaining lookups and
        // the constructor call, leaving id at the first id that was not found. For example, if
        // btnAddPlayer and btnMemo are found but btnNextHole is not, id holds R.id.btnNextHole,
        // and the lookups from btnPrevHole on never run.
        missingId: {
            id = R.id.btnAddPlayer;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when nothing matches. The cast that follows throws
            // ClassCastException if the found view has another class. That failure is not routed
            // through the missing-id message.
            LinearLayout btnAddPlayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnAddPlayer == null) {
                break missingId;
            }

            id = R.id.btnGoToDetailInput;
            LinearLayout btnGoToDetailInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnGoToDetailInput == null) {
                break missingId;
            }

            id = R.id.btnMemo;
            LinearLayout btnMemo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnMemo == null) {
                break missingId;
            }

            id = R.id.btnNextHole;
            LinearLayout btnNextHole = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnNextHole == null) {
                break missingId;
            }

            id = R.id.btnPrevHole;
            LinearLayout btnPrevHole = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnPrevHole == null) {
                break missingId;
            }

            id = R.id.fairwayHolder;
            LinearLayout fairwayHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fairwayHolder == null) {
                break missingId;
            }

            // The id here is img_add_player, in snake case. Renaming the element in the layout
            // means changing this id, not looking for an imgAddPlayer id.
            id = R.id.img_add_player;
            ImageView imgAddPlayer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAddPlayer == null) {
                break missingId;
            }

            id = R.id.imgGoToDetailInput;
            ImageView imgGoToDetailInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgGoToDetailInput == null) {
                break missingId;
            }

            id = R.id.imgNextHpar;
            ImageView imgNextHpar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNextHpar == null) {
                break missingId;
            }

            id = R.id.imgPrevHole;
            ImageView imgPrevHole = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPrevHole == null) {
                break missingId;
            }

            id = R.id.inputContainer;
            LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.inputScoreLayout;
            LinearLayout inputScoreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputScoreLayout == null) {
                break missingId;
            }

            id = R.id.ivFairwayCenter;
            ImageView ivFairwayCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFairwayCenter == null) {
                break missingId;
            }

            id = R.id.ivSand;
            ImageView ivSand = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSand == null) {
                break missingId;
            }

            id = R.id.layoutTotal;
            RelativeLayout layoutTotal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTotal == null) {
                break missingId;
            }

            // The four partner lookups use snake_case ids with no separator before the digit
            // (partner_player_image0). The honor-input ids below do use one (tv_honor_input_1).
            id = R.id.partner_player_image0;
            AvatarImageLayout partnerPlayerImage0 = (AvatarImageLayout) ViewBindings.findChildViewById(rootView, id);
            if (partnerPlayerImage0 == null) {
                break missingId;
            }

            id = R.id.partner_player_image1;
            AvatarImageLayout partnerPlayerImage1 = (AvatarImageLayout) ViewBindings.findChildViewById(rootView, id);
            if (partnerPlayerImage1 == null) {
                break missingId;
            }

            id = R.id.partner_player_image2;
            AvatarImageLayout partnerPlayerImage2 = (AvatarImageLayout) ViewBindings.findChildViewById(rootView, id);
            if (partnerPlayerImage2 == null) {
                break missingId;
            }

            id = R.id.partner_player_image3;
            AvatarImageLayout partnerPlayerImage3 = (AvatarImageLayout) ViewBindings.findChildViewById(rootView, id);
            if (partnerPlayerImage3 == null) {
                break missingId;
            }

            id = R.id.scoreContainer;
            LinearLayout scoreContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (scoreContainer == null) {
                break missingId;
            }

            id = R.id.tv10;
            SizeAdjustingTextView tv10 = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tv10 == null) {
                break missingId;
            }

            id = R.id.tvDetailInput;
            SizeAdjustingTextView tvDetailInput = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailInput == null) {
                break missingId;
            }

            id = R.id.tvFairwayClub;
            SizeAdjustingTextView tvFairwayClub = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFairwayClub == null) {
                break missingId;
            }

            id = R.id.tvGoToDetailInput;
            SizeAdjustingTextView tvGoToDetailInput = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoToDetailInput == null) {
                break missingId;
            }

            id = R.id.tvHoleRate;
            SizeAdjustingTextView tvHoleRate = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHoleRate == null) {
                break missingId;
            }

            // The honor-input ids are numbered 1 to 4 and cast to TypefaceTextView. A layout that
            // changes one of these elements to a SizeAdjustingTextView or another class fails here
            // with ClassCastException.
            id = R.id.tv_honor_input_1;
            TypefaceTextView tvHonorInput1 = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHonorInput1 == null) {
                break missingId;
            }

            id = R.id.tv_honor_input_2;
            TypefaceTextView tvHonorInput2 = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHonorInput2 == null) {
                break missingId;
            }

            id = R.id.tv_honor_input_3;
            TypefaceTextView tvHonorInput3 = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHonorInput3 == null) {
                break missingId;
            }

            id = R.id.tv_honor_input_4;
            TypefaceTextView tvHonorInput4 = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHonorInput4 == null) {
                break missingId;
            }

            id = R.id.tvInputScoreFw;
            SizeAdjustingTextView tvInputScoreFw = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInputScoreFw == null) {
                break missingId;
            }

            id = R.id.tvKey0;
            SizeAdjustingTextView tvKey0 = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey0 == null) {
                break missingId;
            }

            id = R.id.tvKey1;
            SizeAdjustingTextView tvKey1 = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey1 == null) {
                break missingId;
            }

            // Cast to LinearLayout, not a text view. The element under R.id.tvKey10 must be a
            // LinearLayout or a subclass for bind to succeed.
            id = R.id.tvKey10;
            LinearLayout tvKey10 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvKey10 == null) {
                break missingId;
            }

            // The Par lookups alternate with the key lookups, in the same order as the constructor
            // parameters. Reordering here has no effect on the result, but the constructor call
            // must keep its own order.
            id = R.id.tvKey1Par;
            AppCompatTextView tvKey1Par = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey1Par == null) {
                break missingId;
            }

            id = R.id.tvKey2;
            SizeAdjustingTextView tvKey2 = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey2 == null) {
                break missingId;
            }

            id = R.id.tvKey2Par;
            AppCompatTextView tvKey2Par = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey2Par == null) {
                break missingId;
            }

            id = R.id.tvKey3;
            SizeAdjustingTextView tvKey3 = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey3 == null) {
                break missingId;
            }

            id = R.id.tvKey3Par;
            AppCompatTextView tvKey3Par = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey3Par == null) {
                break missingId;
            }

            id = R.id.tvKey4;
            SizeAdjustingTextView tvKey4 = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey4 == null) {
                break missingId;
            }

            id = R.id.tvKey4Par;
            AppCompatTextView tvKey4Par = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey4Par == null) {
                break missingId;
            }

            id = R.id.tvKey5;
            SizeAdjustingTextView tvKey5 = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey5 == null) {
                break missingId;
            }

            id = R.id.tvKey5Par;
            AppCompatTextView tvKey5Par = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey5Par == null) {
                break missingId;
            }

            id = R.id.tvKey6;
            SizeAdjustingTextView tvKey6 = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey6 == null) {
                break missingId;
            }

            id = R.id.tvKey6Par;
            AppCompatTextView tvKey6Par = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey6Par == null) {
                break missingId;
            }

            id = R.id.tvKey7;
            SizeAdjustingTextView tvKey7 = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey7 == null) {
                break missingId;
            }

            id = R.id.tvKey7Par;
            AppCompatTextView tvKey7Par = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey7Par == null) {
                break missingId;
            }

            id = R.id.tvKey8;
            SizeAdjustingTextView tvKey8 = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey8 == null) {
                break missingId;
            }

            id = R.id.tvKey8Par;
            AppCompatTextView tvKey8Par = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey8Par == null) {
                break missingId;
            }

            id = R.id.tvKey9;
            SizeAdjustingTextView tvKey9 = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey9 == null) {
                break missingId;
            }

            id = R.id.tvKey9Par;
            AppCompatTextView tvKey9Par = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKey9Par == null) {
                break missingId;
            }

            id = R.id.tvMemo;
            SizeAdjustingTextView tvMemo = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMemo == null) {
                break missingId;
            }

            id = R.id.tvNextHole;
            SizeAdjustingTextView tvNextHole = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNextHole == null) {
                break missingId;
            }

            id = R.id.tvOB;
            SizeAdjustingTextView tvOB = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOB == null) {
                break missingId;
            }

            id = R.id.tvOBInput;
            SizeAdjustingTextView tvOBInput = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOBInput == null) {
                break missingId;
            }

            id = R.id.tvPrevHole;
            SizeAdjustingTextView tvPrevHole = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrevHole == null) {
                break missingId;
            }

            // Cast to ImageView, matching the field type. A TextView under R.id.tvSand would throw
            // ClassCastException here rather than being reported as missing.
            id = R.id.tvSand;
            ImageView tvSand = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvSand == null) {
                break missingId;
            }

            id = R.id.tvScoreName;
            TextView tvScoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreName == null) {
                break missingId;
            }

            id = R.id.tvScorePutts;
            SizeAdjustingTextView tvScorePutts = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScorePutts == null) {
                break missingId;
            }

            id = R.id.tvScoreShots;
            SizeAdjustingTextView tvScoreShots = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreShots == null) {
                break missingId;
            }

            id = R.id.tvTotalLabel;
            TextView tvTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLabel == null) {
                break missingId;
            }

            id = R.id.tvTotalPutt;
            TextView tvTotalPutt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPutt == null) {
                break missingId;
            }

            id = R.id.tvTotalScore;
            TextView tvTotalScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalScore == null) {
                break missingId;
            }

            id = R.id.tvWater;
            SizeAdjustingTextView tvWater = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWater == null) {
                break missingId;
            }

            id = R.id.tvWaterInput;
            SizeAdjustingTextView tvWaterInput = (SizeAdjustingTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWaterInput == null) {
                break missingId;
            }

            // From here to v_sub_water, the ids are snake_case and the field names are camel case;
            // v_fairway_1 and v_numeric_1 map to vFairway1 and vNumeric1.
            id = R.id.v_back_club;
            LinearLayout vBackClub = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vBackClub == null) {
                break missingId;
            }

            id = R.id.v_control;
            LinearLayout vControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vControl == null) {
                break missingId;
            }

            // The cast targets the library class BubbleLayout. The layout element must be that
            // class or a subclass, or bind throws ClassCastException here.
            id = R.id.v_fairway;
            BubbleLayout vFairway = (BubbleLayout) ViewBindings.findChildViewById(rootView, id);
            if (vFairway == null) {
                break missingId;
            }

            id = R.id.v_fairway_1;
            LinearLayout vFairway1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vFairway1 == null) {
                break missingId;
            }

            id = R.id.v_numeric;
            FrameLayout vNumeric = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vNumeric == null) {
                break missingId;
            }

            id = R.id.v_numeric_1;
            LinearLayout vNumeric1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vNumeric1 == null) {
                break missingId;
            }

            id = R.id.v_numeric_putt;
            BubbleLayout vNumericPutt = (BubbleLayout) ViewBindings.findChildViewById(rootView, id);
            if (vNumericPutt == null) {
                break missingId;
            }

            id = R.id.v_numeric_shot;
            BubbleLayout vNumericShot = (BubbleLayout) ViewBindings.findChildViewById(rootView, id);
            if (vNumericShot == null) {
                break missingId;
            }

            id = R.id.v_plus_ob;
            FrameLayout vPlusOb = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vPlusOb == null) {
                break missingId;
            }

            id = R.id.v_plus_water;
            FrameLayout vPlusWater = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vPlusWater == null) {
                break missingId;
            }

            id = R.id.v_sand_off;
            FrameLayout vSandOff = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vSandOff == null) {
                break missingId;
            }

            id = R.id.v_sand_on;
            FrameLayout vSandOn = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vSandOn == null) {
                break missingId;
            }

            id = R.id.v_sub_ob;
            FrameLayout vSubOb = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vSubOb == null) {
                break missingId;
            }

            id = R.id.v_sub_water;
            FrameLayout vSubWater = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vSubWater == null) {
                break missingId;
            }

            id = R.id.viewBunker;
            LinearLayout viewBunker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewBunker == null) {
                break missingId;
            }

            id = R.id.viewClub1;
            LinearLayout viewClub1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewClub1 == null) {
                break missingId;
            }

            id = R.id.viewClub2;
            LinearLayout viewClub2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewClub2 == null) {
                break missingId;
            }

            id = R.id.viewClubContainer;
            FrameLayout viewClubContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewClubContainer == null) {
                break missingId;
            }

            id = R.id.viewClubs;
            YgoClubView viewClubs = (YgoClubView) ViewBindings.findChildViewById(rootView, id);
            if (viewClubs == null) {
                break missingId;
            }

            // This lookup uses R.id.viewFairway. The next one uses R.id.view_fairway, a separate
            // id. Exchanging the two would put each field on the other's view or fail one of the
            // casts.
            id = R.id.viewFairway;
            LinearLayout viewFairway = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewFairway == null) {
                break missingId;
            }

            // The result goes into viewFairway1 because the name viewFairway is already taken by
            // the LinearLayout bound just above.
            id = R.id.view_fairway;
            FairwayView viewFairway1 = (FairwayView) ViewBindings.findChildViewById(rootView, id);
            if (viewFairway1 == null) {
                break missingId;
            }

            // The cast is to YgoFairwayView, so the element under R.id.viewFairwayContainer must
            // be that class or a subclass.
            id = R.id.viewFairwayContainer;
            YgoFairwayView viewFairwayContainer = (YgoFairwayView) ViewBindings.findChildViewById(rootView, id);
            if (viewFairwayContainer == null) {
                break missingId;
            }

            id = R.id.viewFairwayIcon;
            ImageView viewFairwayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewFairwayIcon == null) {
                break missingId;
            }

            id = R.id.viewInputScore;
            YgoInputScoreView viewInputScore = (YgoInputScoreView) ViewBindings.findChildViewById(rootView, id);
            if (viewInputScore == null) {
                break missingId;
            }

            id = R.id.viewPlayerTab;
            YgoPlayerTab viewPlayerTab = (YgoPlayerTab) ViewBindings.findChildViewById(rootView, id);
            if (viewPlayerTab == null) {
                break missingId;
            }

            id = R.id.viewPutts;
            FrameLayout viewPutts = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPutts == null) {
                break missingId;
            }

            id = R.id.viewScore1;
            LinearLayout viewScore1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewScore1 == null) {
                break missingId;
            }

            // Last lookup. A missing viewShots is still reported, because its null check runs
            // before the return.
            id = R.id.viewShots;
            FrameLayout viewShots = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewShots == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The root is cast to
            // RelativeLayout here, after all the children, so a root of another class fails only
            // once the lookups have succeeded.
            return new FgHoleScoreNewBinding((RelativeLayout) rootView, btnAddPlayer,
                    btnGoToDetailInput, btnMemo, btnNextHole, btnPrevHole, fairwayHolder,
                    imgAddPlayer, imgGoToDetailInput, imgNextHpar, imgPrevHole, inputContainer,
                    inputScoreLayout, ivFairwayCenter, ivSand, layoutTotal, partnerPlayerImage0,
                    partnerPlayerImage1, partnerPlayerImage2, partnerPlayerImage3, scoreContainer,
                    tv10, tvDetailInput, tvFairwayClub, tvGoToDetailInput, tvHoleRate,
                    tvHonorInput1, tvHonorInput2, tvHonorInput3, tvHonorInput4, tvInputScoreFw,
                    tvKey0, tvKey1, tvKey10, tvKey1Par, tvKey2, tvKey2Par, tvKey3, tvKey3Par,
                    tvKey4, tvKey4Par, tvKey5, tvKey5Par, tvKey6, tvKey6Par, tvKey7, tvKey7Par,
                    tvKey8, tvKey8Par, tvKey9, tvKey9Par, tvMemo, tvNextHole, tvOB, tvOBInput,
                    tvPrevHole, tvSand, tvScoreName, tvScorePutts, tvScoreShots, tvTotalLabel,
                    tvTotalPutt, tvTotalScore, tvWater, tvWaterInput, vBackClub, vControl,
                    vFairway, vFairway1, vNumeric, vNumeric1, vNumericPutt, vNumericShot, vPlusOb,
                    vPlusWater, vSandOff, vSandOn, vSubOb, vSubWater, viewBunker, viewClub1,
                    viewClub2, viewClubContainer, viewClubs, viewFairway, viewFairway1,
                    viewFairwayContainer, viewFairwayIcon, viewInputScore, viewPlayerTab,
                    viewPutts, viewScore1, viewShots);
        }
        // id still holds the value from the failing lookup. getResourceName turns it into a
        // package:type/entry name, so a missing btnMemo produces a name ending in id/btnMemo.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is named. If several are absent, fixing that one may reveal
        // the next on a later run. The message is built from the resource name so that the id
        // shows up in the crash report.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
