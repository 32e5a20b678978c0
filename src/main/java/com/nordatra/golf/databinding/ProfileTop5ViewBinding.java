/*
 * Wraps the profile_top5_view layout, a RelativeLayout root with a LinearLayout, a RecyclerView
 * and a ToggleLockView, in typed fields. inflate builds the tree and hands its root to bind. bind
 * looks up the three children by id in order and returns a complete instance, or throws a
 * NullPointerException naming the first missing one.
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

public final class ProfileTop5ViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvTop5;

  @NonNull
  public final ToggleLockView toggleTop5;

  private ProfileTop5ViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvTop5, @NonNull ToggleLockView toggleTop5) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.rvTop5 = rvTop5;
    this.toggleTop5 = toggleTop5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTop5ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTop5ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true, addView is then
    // called on it, so that combination needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_top5_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTop5ViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order llTop, rvTop5, toggleTop5 and stop at the first null, so only one
    // missing id is reported even if several are absent.
    missingId: {
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvTop5;
      RecyclerView rvTop5 = ViewBindings.findChildViewById(rootView, id);
      if (rvTop5 == null) {
        break missingId;
      }

      id = R.id.toggleTop5;
      ToggleLockView toggleTop5 = ViewBindings.findChildViewById(rootView, id);
      if (toggleTop5 == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; getRoot returns that same object, typed as a
      // RelativeLayout.
      return new ProfileTop5ViewBinding((RelativeLayout) rootView, llTop, rvTop5, toggleTop5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
