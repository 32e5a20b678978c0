/*
 * Ties the views of the item_club_cate layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up each required child by id and returns a
 * binding holding all eight, or throws naming the first one it could not find. Callers then work
 * with the fields directly instead of calling findViewById themselves.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemClubCateBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to LinearLayout, so a root
   * of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout areaExpandLayout;

  @NonNull
  public final ImageView imgClubCateExpand;

  @NonNull
  public final ImageView imgClubCateIcon;

  @NonNull
  public final LinearLayout layoutClubCateNumber;

  @NonNull
  public final RelativeLayout layoutClubCateSetting;

  @NonNull
  public final AppCompatTextView tvClubCateName;

  @NonNull
  public final TextView tvClubCateNumber;

  @NonNull
  public final AppCompatTextView tvClubCateSetting;

  /**
   * Private, so the only way to get an instance is through bind, which passes a view for each
   * argument only after checking that it is not null.
   */
  private ItemClubCateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout areaExpandLayout, @NonNull ImageView imgClubCateExpand,
      @NonNull ImageView imgClubCateIcon, @NonNull LinearLayout layoutClubCateNumber,
      @NonNull RelativeLayout layoutClubCateSetting, @NonNull AppCompatTextView tvClubCateName,
      @NonNull TextView tvClubCateNumber, @NonNull AppCompatTextView tvClubCateSetting) {
    this.rootView = rootView;
    this.areaExpandLayout = areaExpandLayout;
    this.imgClubCateExpand = imgClubCateExpand;
    this.imgClubCateIcon = imgClubCateIcon;
    this.layoutClubCateNumber = layoutClubCateNumber;
    this.layoutClubCateSetting = layoutClubCateSetting;
    this.tvClubCateName = tvClubCateName;
    this.tvClubCateNumber = tvClubCateNumber;
    this.tvClubCateSetting = tvClubCateSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubCateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater ignores the layout_* attributes on the layout's root, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but with false so that inflate returns the
    // layout's own root rather than the parent. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.item_club_cate, parent, false);
    // When attachToParent is true, parent must not be null; addView adds the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubCateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id, so only the
    // first absent view in this order is reported. Falling through to the return means all eight
    // were found.
    missingId: {
      id = R.id.area_expand_layout;
      RelativeLayout areaExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaExpandLayout == null) {
        break missingId;
      }

      id = R.id.img_club_cate_expand;
      ImageView imgClubCateExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgClubCateExpand == null) {
        break missingId;
      }

      id = R.id.img_club_cate_icon;
      ImageView imgClubCateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgClubCateIcon == null) {
        break missingId;
      }

      id = R.id.layout_club_cate_number;
      LinearLayout layoutClubCateNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutClubCateNumber == null) {
        break missingId;
      }

      id = R.id.layout_club_cate_setting;
      RelativeLayout layoutClubCateSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutClubCateSetting == null) {
        break missingId;
      }

      id = R.id.tv_club_cate_name;
      AppCompatTextView tvClubCateName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubCateName == null) {
        break missingId;
      }

      id = R.id.tv_club_cate_number;
      TextView tvClubCateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvClubCateNumber == null) {
        break missingId;
      }

      id = R.id.tv_club_cate_setting;
      AppCompatTextView tvClubCateSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvClubCateSetting == null) {
        break missingId;
      }

      return new ItemClubCateBinding((LinearLayout) rootView, areaExpandLayout, imgClubCateExpand,
          imgClubCateIcon, layoutClubCateNumber, layoutClubCateSetting, tvClubCateName,
          tvClubCateNumber, tvClubCateSetting);
    }
    // getResourceName gives the full name, so a missing tv_club_cate_name yields "Missing required
    // view with ID: <package>:id/tv_club_cate_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
