/*
 * Binds the add_friends_header layout: an ImageView, a LinearLayout and a TextView, each a
 * required child of the root LinearLayout. inflate passes the inflated root to bind, which looks
 * the three up in order and throws a NullPointerException naming the first one missing.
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

public final class AddFriendsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  /**
   * A child looked up by id under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout layoutImgTitle;

  @NonNull
  public final TextView modifyTxt;

  private AddFriendsHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTitle,
      @NonNull LinearLayout layoutImgTitle, @NonNull TextView modifyTxt) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.layoutImgTitle = layoutImgTitle;
    this.modifyTxt = modifyTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching by hand keeps the layout root as the view
    // bound.
    View root = inflater.inflate(R.layout.add_friends_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run img_title, layout_img_title, modify_txt; that order decides which id is
      // reported when several are missing.
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.layout_img_title;
      LinearLayout layoutImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgTitle == null) {
        break missingId;
      }

      id = R.id.modify_txt;
      TextView modifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (modifyTxt == null) {
        break missingId;
      }

      return new AddFriendsHeaderBinding((LinearLayout) rootView, imgTitle, layoutImgTitle,
          modifyTxt);
    }
    // For example, if layout_img_title and modify_txt are both absent, id still holds
    // R.id.layout_img_title when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
