/*
 * Binds the club-chooser layout, exposing a container, a RecyclerView for the choices and a cancel
 * text view alongside the RelativeLayout root. Inflation and binding are split, so an already
 * inflated view can be passed to bind directly. bind requires all three children and rejects the
 * first absent one with a NullPointerException carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityChooseClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llClubContainer;

  @NonNull
  public final RecyclerView rvChooseClub;

  @NonNull
  public final TextView tvCancel;

  private ActivityChooseClubBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llClubContainer, @NonNull RecyclerView rvChooseClub,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llClubContainer = llClubContainer;
    this.rvChooseClub = rvChooseClub;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseClubBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no parent until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root, and attaching it manually
    // afterwards preserves that. A null parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.activity_choose_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseClubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    // Lookups run in the order container, list, cancel, so that order decides which id the
    // exception names when several are missing.
    missingId: {
      id = R.id.llClubContainer;
      LinearLayout llClubContainer = ViewBindings.findChildViewById(rootView, id);
      if (llClubContainer == null) {
        break missingId;
      }

      id = R.id.rvChooseClub;
      RecyclerView rvChooseClub = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseClub == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, matching getRoot's return type; a different root
      // type throws ClassCastException before any binding is returned.
      return new ActivityChooseClubBinding((RelativeLayout) rootView, llClubContainer, rvChooseClub,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
