/*
 * Binds the top 5 section of the profile editor: a RecyclerView for the list, a
 * TogglePermissionView and a title TextView under a RelativeLayout root. inflate creates the tree
 * detached, adds it to a parent when asked, then calls bind. bind resolves the three children in
 * order and throws at the first missing one, so the returned binding never holds a null view.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TogglePermissionView;

public final class ProfileEditTop5ViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTop5;

  @NonNull
  public final TogglePermissionView toggleTop5;

  @NonNull
  public final TextView tvFrequentlyProfile;

  /**
   * Only bind calls this, after checking each of the three child views against null.
   */
  private ProfileEditTop5ViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTop5, @NonNull TogglePermissionView toggleTop5,
      @NonNull TextView tvFrequentlyProfile) {
    this.rootView = rootView;
    this.rvTop5 = rvTop5;
    this.toggleTop5 = toggleTop5;
    this.tvFrequentlyProfile = tvFrequentlyProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditTop5ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditTop5ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind. A null parent together with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.profile_edit_top5_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditTop5ViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out of the block leaves id naming the view
    // that was not found, and the message below reports that view.
    missingId: {
      id = R.id.rvTop5;
      RecyclerView rvTop5 = ViewBindings.findChildViewById(rootView, id);
      if (rvTop5 == null) {
        break missingId;
      }

      id = R.id.toggleTop5;
      TogglePermissionView toggleTop5 = ViewBindings.findChildViewById(rootView, id);
      if (toggleTop5 == null) {
        break missingId;
      }

      id = R.id.tv_frequently_profile;
      TextView tvFrequentlyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequentlyProfile == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ProfileEditTop5ViewBinding((RelativeLayout) rootView, rvTop5, toggleTop5,
          tvFrequentlyProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
