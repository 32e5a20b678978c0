/*
 * Holds typed references to the views of the upload_score_native_ad_dialog layout. The root is a
 * RelativeLayout that holds an ad container, a static ad image, a button row, a photo-score
 * container and menu, and five TextView actions. Both inflate overloads build the view tree from
 * the layout and pass its root to bind. bind looks up every child by id in a fixed order and
 * either builds the binding or throws, naming the first view it could not find. Every field is
 * final and set once, so a binding never changes after it is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class UploadScoreNativeAdDialogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView imgAdStatic;

  @NonNull
  public final RelativeLayout photoScoreContainer;

  @NonNull
  public final LinearLayout photoScoreMenu;

  @NonNull
  public final TextView uploadScoreCancelPhoto;

  @NonNull
  public final TextView uploadScoreClosePhoto;

  @NonNull
  public final TextView uploadScoreCreatePhoto;

  @NonNull
  public final TextView uploadScoreSelectPhoto;

  @NonNull
  public final TextView uploadScoreTakePhoto;

  /**
   * Private, so an instance can only be obtained through bind, either directly or through inflate.
   * It stores views that bind has already checked and does not check them again.
   */
  private UploadScoreNativeAdDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout buttonContainer,
      @NonNull ImageView imgAdStatic, @NonNull RelativeLayout photoScoreContainer,
      @NonNull LinearLayout photoScoreMenu, @NonNull TextView uploadScoreCancelPhoto,
      @NonNull TextView uploadScoreClosePhoto, @NonNull TextView uploadScoreCreatePhoto,
      @NonNull TextView uploadScoreSelectPhoto, @NonNull TextView uploadScoreTakePhoto) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.buttonContainer = buttonContainer;
    this.imgAdStatic = imgAdStatic;
    this.photoScoreContainer = photoScoreContainer;
    this.photoScoreMenu = photoScoreMenu;
    this.uploadScoreCancelPhoto = uploadScoreCancelPhoto;
    this.uploadScoreClosePhoto = uploadScoreClosePhoto;
    this.uploadScoreCreatePhoto = uploadScoreCreatePhoto;
    this.uploadScoreSelectPhoto = uploadScoreSelectPhoto;
    this.uploadScoreTakePhoto = uploadScoreTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static UploadScoreNativeAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadScoreNativeAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. A given parent only supplies layout
    // params, and the view is added by hand below. This way bind always receives the layout's own
    // root and not the parent, which LayoutInflater would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.upload_score_native_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView for each id. The root itself must be a
   * RelativeLayout, or the final cast throws ClassCastException even when every child was found.
   */
  @NonNull
  public static UploadScoreNativeAdDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and the block is left, id
      // still holds the resource that was not found. Lookups stop at the first failure.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.img_ad_static;
      ImageView imgAdStatic = ViewBindings.findChildViewById(rootView, id);
      if (imgAdStatic == null) {
        break missingId;
      }

      id = R.id.photo_score_container;
      RelativeLayout photoScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoScoreContainer == null) {
        break missingId;
      }

      id = R.id.photo_score_menu;
      LinearLayout photoScoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (photoScoreMenu == null) {
        break missingId;
      }

      id = R.id.upload_score_cancel_photo;
      TextView uploadScoreCancelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadScoreCancelPhoto == null) {
        break missingId;
      }

      id = R.id.upload_score_close_photo;
      TextView uploadScoreClosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadScoreClosePhoto == null) {
        break missingId;
      }

      id = R.id.upload_score_create_photo;
      TextView uploadScoreCreatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadScoreCreatePhoto == null) {
        break missingId;
      }

      id = R.id.upload_score_select_photo;
      TextView uploadScoreSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadScoreSelectPhoto == null) {
        break missingId;
      }

      id = R.id.upload_score_take_photo;
      TextView uploadScoreTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadScoreTakePhoto == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new UploadScoreNativeAdDialogBinding((RelativeLayout) rootView, adContainer,
          buttonContainer, imgAdStatic, photoScoreContainer, photoScoreMenu,
          uploadScoreCancelPhoto, uploadScoreClosePhoto, uploadScoreCreatePhoto,
          uploadScoreSelectPhoto, uploadScoreTakePhoto);
    }
    // For example, if ad_container and button_container are found but img_ad_static is absent, the
    // break leaves id at R.id.img_ad_static. The message then ends with that id's full resource
    // name, of the form package:id/img_ad_static.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
