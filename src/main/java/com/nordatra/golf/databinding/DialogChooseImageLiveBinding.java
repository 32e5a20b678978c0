/*
 * Binds the dialog_choose_image_live layout, a RelativeLayout root with a menu container and three
 * text entries. inflate creates the tree and passes it to bind. bind resolves each child in a
 * fixed order and throws a named error at the first one it cannot find. On success the binding
 * holds all four views plus the root, so callers can wire the entries without further lookups.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogChooseImageLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container view resolved by id; bind requires it even when callers use only the three text
   * entries.
   */
  @NonNull
  public final LinearLayout requestScoreLayoutMenu;

  /**
   * The three text views are plain TextView references; any click handling must be attached by the
   * code that holds this binding.
   */
  @NonNull
  public final TextView requestScoreTxtCamera;

  @NonNull
  public final TextView requestScoreTxtCancel;

  @NonNull
  public final TextView requestScoreTxtGallery;

  private DialogChooseImageLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout requestScoreLayoutMenu, @NonNull TextView requestScoreTxtCamera,
      @NonNull TextView requestScoreTxtCancel, @NonNull TextView requestScoreTxtGallery) {
    this.rootView = rootView;
    this.requestScoreLayoutMenu = requestScoreLayoutMenu;
    this.requestScoreTxtCamera = requestScoreTxtCamera;
    this.requestScoreTxtCancel = requestScoreTxtCancel;
    this.requestScoreTxtGallery = requestScoreTxtGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseImageLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseImageLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; attaching happens separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_image_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseImageLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Four lookups run in the order menu, camera, cancel, gallery, and each null result breaks
      // out before the later ones are tried.
      id = R.id.request_score_layoutMenu;
      LinearLayout requestScoreLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (requestScoreLayoutMenu == null) {
        break missingId;
      }

      id = R.id.request_score_txtCamera;
      TextView requestScoreTxtCamera = ViewBindings.findChildViewById(rootView, id);
      if (requestScoreTxtCamera == null) {
        break missingId;
      }

      id = R.id.request_score_txtCancel;
      TextView requestScoreTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (requestScoreTxtCancel == null) {
        break missingId;
      }

      id = R.id.request_score_txtGallery;
      TextView requestScoreTxtGallery = ViewBindings.findChildViewById(rootView, id);
      if (requestScoreTxtGallery == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a non-RelativeLayout root
      // surfaces as ClassCastException, not a missing-view error.
      return new DialogChooseImageLiveBinding((RelativeLayout) rootView, requestScoreLayoutMenu,
          requestScoreTxtCamera, requestScoreTxtCancel, requestScoreTxtGallery);
    }
    // Reached only by break; e.g. if the camera and gallery views are both missing, id was last
    // set to the camera id, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
