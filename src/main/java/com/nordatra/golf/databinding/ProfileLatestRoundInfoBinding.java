/*
 * Wraps the profile_latest_round_info layout, a RelativeLayout root holding a LinearLayout, a
 * RecyclerView and a ToggleLockView, in an object with one typed field per view. Both inflate
 * overloads build the view tree and hand its root to bind. bind finds each child by id and either
 * returns a complete instance or throws, so a caller never sees a partly filled binding.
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
import com.nordatra.golf.view.ToggleLockView;

public final class ProfileLatestRoundInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTopRoundInfo;

  @NonNull
  public final RecyclerView rvTopRoundInfo;

  @NonNull
  public final ToggleLockView toggleTopRoundInfo;

  /**
   * Private, so every instance passes through bind, which has already found each view.
   */
  private ProfileLatestRoundInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTopRoundInfo, @NonNull RecyclerView rvTopRoundInfo,
      @NonNull ToggleLockView toggleTopRoundInfo) {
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
  public static ProfileLatestRoundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLatestRoundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root. Attaching happens in the addView
    // call below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_latest_round_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLatestRoundInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. If
    // rvTopRoundInfo is absent, the message names rvTopRoundInfo, not llTopRoundInfo.
    missingId: {
      id = R.id.llTopRoundInfo;
      LinearLayout llTopRoundInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopRoundInfo == null) {
        break missingId;
      }

      id = R.id.rvTopRoundInfo;
      RecyclerView rvTopRoundInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTopRoundInfo == null) {
        break missingId;
      }

      id = R.id.toggleTopRoundInfo;
      ToggleLockView toggleTopRoundInfo = ViewBindings.findChildViewById(rootView, id);
      if (toggleTopRoundInfo == null) {
        break missingId;
      }

      return new ProfileLatestRoundInfoBinding((RelativeLayout) rootView, llTopRoundInfo,
          rvTopRoundInfo, toggleTopRoundInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
