/*
 * Binds avatar_image_view, whose RelativeLayout root holds a text view and a circular image. bind
 * looks up those two children by id and reuses the root itself as lnAvatar, so only the two
 * lookups can fail; a failure throws a NullPointerException naming the missing id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView avatarImgTxt;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final RelativeLayout lnAvatar;

  private AvatarImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView avatarImgTxt, @NonNull CircleImageView imgAvatar,
      @NonNull RelativeLayout lnAvatar) {
    this.rootView = rootView;
    this.avatarImgTxt = avatarImgTxt;
    this.imgAvatar = imgAvatar;
    this.lnAvatar = lnAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.avatar_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarImageViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.avatar_img_txt;
      // avatar_img_txt is checked first, so if both children are missing the error names this id
      // and imgAvatar is never looked up.
      AppCompatTextView avatarImgTxt = ViewBindings.findChildViewById(rootView, id);
      if (avatarImgTxt == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // lnAvatar is the root view itself rather than a looked-up child, so lnAvatar and getRoot()
      // return the same RelativeLayout and need no null check.
      RelativeLayout lnAvatar = (RelativeLayout) rootView;

      return new AvatarImageViewBinding((RelativeLayout) rootView, avatarImgTxt, imgAvatar,
          lnAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
