/*
 * Binds the reserve_tab_guide_line layout to typed fields: inflate builds the tree from that
 * layout, and bind looks up ten required children by id in the order they are declared. These are
 * three images, four linear layouts and three plain views, and bind throws with the resource name
 * of the first one absent. On success the holder stores the root RelativeLayout twice, once as
 * rootView for getRoot and once as reserveTabGuideline. Fields are final, so a binding is tied to
 * the one tree it was built from, and a new tree needs a new bind call.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ReserveTabGuideLineBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgReserveGuideLine1;

    @NonNull
    public final ImageView imgReserveGuideLine2;

    @NonNull
    public final ImageView imgReserveGuideLine3;

    @NonNull
    public final LinearLayout lnReserveBottomGuide;

    @NonNull
    public final LinearLayout menuReserveGuide1;

    @NonNull
    public final LinearLayout menuReserveGuide2;

    @NonNull
    public final LinearLayout menuReserveGuide3;

    /**
     * Typed as plain View, so the lookup accepts any view class under this id and no cast can
     * fail.
     */
    @NonNull
    public final View menuReserveLine1;

    @NonNull
    public final View menuReserveLine2;

    @NonNull
    public final View menuReserveLine3;

    /**
     * Same object as rootView, not a child.
     */
    @NonNull
    public final RelativeLayout reserveTabGuideline;

    private ReserveTabGuideLineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgReserveGuideLine1,
            @NonNull ImageView imgReserveGuideLine2, @NonNull ImageView imgReserveGuideLine3,
            @NonNull LinearLayout lnReserveBottomGuide, @NonNull LinearLayout menuReserveGuide1,
            @NonNull LinearLayout menuReserveGuide2, @NonNull LinearLayout menuReserveGuide3,
            @NonNull View menuReserveLine1, @NonNull View menuReserveLine2, @NonNull View menuReserveLine3,
            @NonNull RelativeLayout reserveTabGuideline) {
        this.rootView = rootView;
        this.imgReserveGuideLine1 = imgReserveGuideLine1;
        this.imgReserveGuideLine2 = imgReserveGuideLine2;
        this.imgReserveGuideLine3 = imgReserveGuideLine3;
        this.lnReserveBottomGuide = lnReserveBottomGuide;
        this.menuReserveGuide1 = menuReserveGuide1;
        this.menuReserveGuide2 = menuReserveGuide2;
        this.menuReserveGuide3 = menuReserveGuide3;
        this.menuReserveLine1 = menuReserveLine1;
        this.menuReserveLine2 = menuReserveLine2;
        this.menuReserveLine3 = menuReserveLine3;
        this.reserveTabGuideline = reserveTabGuideline;
    }

    /**
     * Returns the same view as reserveTabGuideline.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReserveTabGuideLineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes have no parent to be resolved against,
        // and the view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReserveTabGuideLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params, while passing false keeps the inflater from adding the
        // root to it. The explicit addView below requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.reserve_tab_guide_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReserveTabGuideLineBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups stop at the first absent id. For example, if only menu_reserve_guide_2 is
            // missing, the three images, the bottom guide and the first menu guide pass, and the
            // message names menu_reserve_guide_2.
            id = R.id.img_reserve_guide_line_1;
            ImageView imgReserveGuideLine1 = ViewBindings.findChildViewById(rootView, id);
            if (imgReserveGuideLine1 == null) {
                break missingId;
            }

            id = R.id.img_reserve_guide_line_2;
            ImageView imgReserveGuideLine2 = ViewBindings.findChildViewById(rootView, id);
            if (imgReserveGuideLine2 == null) {
                break missingId;
            }

            id = R.id.img_reserve_guide_line_3;
            ImageView imgReserveGuideLine3 = ViewBindings.findChildViewById(rootView, id);
            if (imgReserveGuideLine3 == null) {
                break missingId;
            }

            // Declared as LinearLayout, so a different view class under this id makes the
            // assignment throw ClassCastException rather than break.
            id = R.id.ln_reserve_bottom_guide;
            LinearLayout lnReserveBottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (lnReserveBottomGuide == null) {
                break missingId;
            }

            id = R.id.menu_reserve_guide_1;
            LinearLayout menuReserveGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (menuReserveGuide1 == null) {
                break missingId;
            }

            id = R.id.menu_reserve_guide_2;
            LinearLayout menuReserveGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (menuReserveGuide2 == null) {
                break missingId;
            }

            id = R.id.menu_reserve_guide_3;
            LinearLayout menuReserveGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (menuReserveGuide3 == null) {
                break missingId;
            }

            // The three line views need only exist, because their class is not checked.
            id = R.id.menu_reserve_line_1;
            View menuReserveLine1 = ViewBindings.findChildViewById(rootView, id);
            if (menuReserveLine1 == null) {
                break missingId;
            }

            id = R.id.menu_reserve_line_2;
            View menuReserveLine2 = ViewBindings.findChildViewById(rootView, id);
            if (menuReserveLine2 == null) {
                break missingId;
            }

            id = R.id.menu_reserve_line_3;
            View menuReserveLine3 = ViewBindings.findChildViewById(rootView, id);
            if (menuReserveLine3 == null) {
                break missingId;
            }

            // Cast after all ten lookups, so a wrong root type is only detected once every child
            // has been found.
            RelativeLayout reserveTabGuideline = (RelativeLayout) rootView;

            return new ReserveTabGuideLineBinding((RelativeLayout) rootView, imgReserveGuideLine1, imgReserveGuideLine2,
                    imgReserveGuideLine3, lnReserveBottomGuide, menuReserveGuide1, menuReserveGuide2,
                    menuReserveGuide3, menuReserveLine1, menuReserveLine2, menuReserveLine3, reserveTabGuideline);
        }
        // Reached only through a break, with id holding the last id assigned before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
