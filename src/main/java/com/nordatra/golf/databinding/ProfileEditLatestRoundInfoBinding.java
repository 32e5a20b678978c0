/*
 * Binds the profile_edit_latest_round_info layout, a RelativeLayout root holding a LinearLayout, a
 * RecyclerView and a TogglePermissionView, to final fields. Both inflate overloads end in bind.
 * bind resolves the three children by id in order and builds the binding only when all are found;
 * otherwise it throws with the missing id's resource name.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TogglePermissionView;

/**
 * Gives callers the RecyclerView and its surrounding views as typed fields; bind sets no adapter
 * or layout manager on the list.
 */
public final class ProfileEditLatestRoundInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTopRoundInfo;

  @NonNull
  public final RecyclerView rvTopRoundInfo;

  @NonNull
  public final TogglePermissionView toggleTopRoundInfo;

  private ProfileEditLatestRoundInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTopRoundInfo, @NonNull RecyclerView rvTopRoundInfo,
      @NonNull TogglePermissionView toggleTopRoundInfo) {
    this.rootView = rootView;
    this.llTopRoundInfo = llTopRoundInfo;
    this.rvTopRoundInfo = rvTopRoundInfo;
    this.toggleTopRoundInfo = toggleTopRoundInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditLatestRoundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, decides the root's LayoutParams; the root joins parent only through the
   * addView call when attachToParent is true.
   */
  @NonNull
  public static ProfileEditLatestRoundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_edit_latest_round_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditLatestRoundInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null ends the block, leaving id set to the view that was
      // missing.
      id = R.id.llTopRoundInfo;
      LinearLayout llTopRoundInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopRoundInfo == null) {
        break missingId;
      }

      id = R.id.rvTopRoundInfo;
      // Only the reference is taken here; the RecyclerView shows no items until the caller gives
      // it a layout manager and an adapter.
      RecyclerView rvTopRoundInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTopRoundInfo == null) {
        break missingId;
      }

      id = R.id.toggleTopRoundInfo;
      TogglePermissionView toggleTopRoundInfo = ViewBindings.findChildViewById(rootView, id);
      if (toggleTopRoundInfo == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ProfileEditLatestRoundInfoBinding((RelativeLayout) rootView, llTopRoundInfo,
          rvTopRoundInfo, toggleTopRoundInfo);
    }
    // For example, if rvTopRoundInfo is absent, the message ends with <package>:id/rvTopRoundInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
