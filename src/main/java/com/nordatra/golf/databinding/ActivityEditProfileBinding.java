/*
 * Binds the profile editing screen layout. bind looks up the profile block, the scroll view and
 * the header include in turn. It reuses the root itself as mainView instead of searching for it,
 * and throws a NullPointerException naming the first absent id. The inflate methods only create
 * the tree and pass its root to bind.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutProfile;

  /**
   * Holds the same object as rootView, so this field and getRoot return one LinearLayout.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ScrollView scrollViewEditProfile;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutProfile, @NonNull LinearLayout mainView,
      @NonNull ScrollView scrollViewEditProfile, @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.layoutProfile = layoutProfile;
    this.mainView = mainView;
    this.scrollViewEditProfile = scrollViewEditProfile;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens below when requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      // Taken straight from the root by cast, with no id check, so this field can never trigger
      // the missing-view error. A root of another type throws a ClassCastException here, before
      // the remaining lookups run.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.scroll_view_edit_profile;
      ScrollView scrollViewEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEditProfile == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header include is wrapped in its own binding, which resolves the views inside it.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      // The root is passed twice, once as rootView and once as mainView, so both fields refer to
      // the same view.
      return new ActivityEditProfileBinding((LinearLayout) rootView, layoutProfile, mainView,
          scrollViewEditProfile, binding_topMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
