/*
 * Binds the avatar_default_item layout. inflate turns the resource into views and passes the root
 * to bind, which finds an ImageView and a CircleImageView by id and stores them with the
 * LinearLayout root. Lookups run in a fixed order and stop at the first absent id, which is
 * reported in a NullPointerException, so partial bindings are never returned.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarDefaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarDefaultImg;

  @NonNull
  public final CircleImageView avatarDefaultImgBg;

  private AvatarDefaultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarDefaultImg, @NonNull CircleImageView avatarDefaultImgBg) {
    this.rootView = rootView;
    this.avatarDefaultImg = avatarDefaultImg;
    this.avatarDefaultImgBg = avatarDefaultImgBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.avatar_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarDefaultItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.avatar_default_img;
      ImageView avatarDefaultImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarDefaultImg == null) {
        break missingId;
      }

      id = R.id.avatar_default_img_bg;
      // The result is cast to the declared variable type, so a view with this id that is not a
      // CircleImageView throws ClassCastException rather than reaching the null check.
      CircleImageView avatarDefaultImgBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarDefaultImgBg == null) {
        break missingId;
      }

      return new AvatarDefaultItemBinding((LinearLayout) rootView, avatarDefaultImg,
          avatarDefaultImgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
