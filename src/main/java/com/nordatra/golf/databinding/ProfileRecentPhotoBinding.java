/*
 * Wraps the profile_recent_photo layout, a RelativeLayout root with a WrapContentGridView, a
 * LinearLayout and a ToggleLockView, in typed fields. inflate builds the tree and defers to bind.
 * bind resolves the three children by id in a fixed order and either returns a complete instance
 * or throws on the first absent view.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.ToggleLockView;
import com.nordatra.golf.view.WrapContentGridView;

public final class ProfileRecentPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WrapContentGridView gvPhotoScore;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ToggleLockView toggleRecentPhoto;

  private ProfileRecentPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapContentGridView gvPhotoScore, @NonNull LinearLayout llTop,
      @NonNull ToggleLockView toggleRecentPhoto) {
    this.rootView = rootView;
    this.gvPhotoScore = gvPhotoScore;
    this.llTop = llTop;
    this.toggleRecentPhoto = toggleRecentPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileRecentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRecentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root the parent's layout params while leaving it
    // unattached. The explicit addView then attaches it only on request and dereferences parent,
    // so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.profile_recent_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRecentPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still
    // naming that view. Reaching the return inside means all three views were found.
    missingId: {
      id = R.id.gvPhotoScore;
      WrapContentGridView gvPhotoScore = ViewBindings.findChildViewById(rootView, id);
      if (gvPhotoScore == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.toggleRecentPhoto;
      ToggleLockView toggleRecentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecentPhoto == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout.
      return new ProfileRecentPhotoBinding((RelativeLayout) rootView, gvPhotoScore, llTop,
          toggleRecentPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
