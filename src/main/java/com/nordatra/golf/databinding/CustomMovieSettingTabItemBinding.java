/*
 * Binds custom_movie_setting_tab_item, which holds the same two framework-id views as the menu
 * binding: an ImageView under android.R.id.icon and a TextView under android.R.id.text1. The root
 * here is a RelativeLayout, and getRoot returns that type. bind checks icon, then text1, and
 * throws a NullPointerException naming the first one missing.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class CustomMovieSettingTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found only among the root's descendants; the root itself is never matched.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text1;

  private CustomMovieSettingTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMovieSettingTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added by hand only when attachToParent is true, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static CustomMovieSettingTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_movie_setting_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMovieSettingTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A framework id, so a missing icon is reported as android:id/icon rather than under the app
      // package.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new CustomMovieSettingTabItemBinding((RelativeLayout) rootView, icon, text1);
    }
    // id still holds whichever lookup failed: android.R.id.icon if icon was missing, otherwise
    // android.R.id.text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
