/*
 * Binds the views of the item_list_drill_display_detail layout, whose root is a RelativeLayout, to
 * six typed final fields. Both inflate overloads create the tree and pass it to bind. bind looks
 * up each child by ID and either returns a complete binding or throws, naming the first ID it
 * could not find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * The constructor is private, so instances exist only after bind has checked every view, and all
 * public fields are non-null.
 */
public final class ItemListDrillDisplayDetailBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout to match the cast in bind and the narrowed return type of getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDrillDisplayDetail;

    @NonNull
    public final ImageView imgDrillListNew;

    @NonNull
    public final LinearLayout lnDrillHomeSearchTag;

    @NonNull
    public final LinearLayout lnDrillItemDisplayDetail;

    @NonNull
    public final TextView tvDrillDetailSearchTag;

    @NonNull
    public final TextView tvDrillDisplayDetail;

    private ItemListDrillDisplayDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgDrillDisplayDetail,
            @NonNull ImageView imgDrillListNew,
            @NonNull LinearLayout lnDrillHomeSearchTag,
            @NonNull LinearLayout lnDrillItemDisplayDetail,
            @NonNull TextView tvDrillDetailSearchTag,
            @NonNull TextView tvDrillDisplayDetail) {
        this.rootView = rootView;
        this.imgDrillDisplayDetail = imgDrillDisplayDetail;
        this.imgDrillListNew = imgDrillListNew;
        this.lnDrillHomeSearchTag = lnDrillHomeSearchTag;
        this.lnDrillItemDisplayDetail = lnDrillItemDisplayDetail;
        this.tvDrillDetailSearchTag = tvDrillDetailSearchTag;
        this.tvDrillDisplayDetail = tvDrillDisplayDetail;
    }

    /**
     * Returns the RelativeLayout root, narrowing ViewBinding's View return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListDrillDisplayDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params; the caller must attach the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListDrillDisplayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false in this call so the root itself is returned; attaching, when
        // requested, happens separately below.
        View root = inflater.inflate(R.layout.item_list_drill_display_detail, parent, false);
        // If attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListDrillDisplayDetailBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so a break leaves it holding the failed ID for the
        // exception.
        int id;
        // Each lookup sets id first and breaks on null. For example, if both
        // ln_drill_home_search_tag and tv_drill_display_detail are absent, the exception names
        // only ln_drill_home_search_tag, since it comes first.
        missingId: {
            id = R.id.img_drill_display_detail;
            ImageView imgDrillDisplayDetail = ViewBindings.findChildViewById(rootView, id);
            if (imgDrillDisplayDetail == null) {
                break missingId;
            }

            id = R.id.img_drill_list_new;
            ImageView imgDrillListNew = ViewBindings.findChildViewById(rootView, id);
            if (imgDrillListNew == null) {
                break missingId;
            }

            id = R.id.ln_drill_home_search_tag;
            LinearLayout lnDrillHomeSearchTag = ViewBindings.findChildViewById(rootView, id);
            if (lnDrillHomeSearchTag == null) {
                break missingId;
            }

            id = R.id.ln_drill_item_display_detail;
            LinearLayout lnDrillItemDisplayDetail = ViewBindings.findChildViewById(rootView, id);
            if (lnDrillItemDisplayDetail == null) {
                break missingId;
            }

            id = R.id.tv_drill_detail_search_tag;
            TextView tvDrillDetailSearchTag = ViewBindings.findChildViewById(rootView, id);
            if (tvDrillDetailSearchTag == null) {
                break missingId;
            }

            id = R.id.tv_drill_display_detail;
            TextView tvDrillDisplayDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDrillDisplayDetail == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. The cast requires the layout root to be a
            // RelativeLayout, or ClassCastException is thrown.
            return new ItemListDrillDisplayDetailBinding((RelativeLayout) rootView, imgDrillDisplayDetail, imgDrillListNew,
                    lnDrillHomeSearchTag, lnDrillItemDisplayDetail, tvDrillDetailSearchTag,
                    tvDrillDisplayDetail);
        }
        // For example, a missing img_drill_list_new gives "Missing required view with ID:
        // com.nordatra.golf:id/img_drill_list_new".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only via a break, so id is always a lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
