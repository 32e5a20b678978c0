/*
 * Binds the request score menu layout, which has a RelativeLayout root, to one LinearLayout
 * container and three TextViews. Either inflate overload inflates the layout unattached, adds it
 * to the parent if asked, and delegates to bind. bind resolves the four ids in the order
 * layoutMenu, txtCamera, txtCancel, txtGallery. Every one must exist, and the first absent id is
 * named in the thrown NullPointerException.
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

/**
 * Instances are created only through bind, so every public field is a non-null view from the same
 * inflated tree.
 */
public final class DialogRequestScoreMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout requestScoreLayoutMenu;

  @NonNull
  public final TextView requestScoreTxtCamera;

  @NonNull
  public final TextView requestScoreTxtCancel;

  @NonNull
  public final TextView requestScoreTxtGallery;

  private DialogRequestScoreMenuBinding(@NonNull RelativeLayout rootView,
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
  public static DialogRequestScoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestScoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent is used only for layout params. addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_request_score_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestScoreMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // For example, a layout missing both txtCamera and txtGallery reports only
    // request_score_txtCamera, because the break fires at the first failure and id is never
    // reassigned after it.
    missingId: {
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

      return new DialogRequestScoreMenuBinding((RelativeLayout) rootView, requestScoreLayoutMenu,
          requestScoreTxtCamera, requestScoreTxtCancel, requestScoreTxtGallery);
    }
    // getResourceName expands the int id to its package, type and entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
