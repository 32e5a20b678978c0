/*
 * Gives typed access to the scroll_dialog layout: a FrameLayout root, a FrameLayout btnOk and a
 * TextView tz. bind checks btnOk first and then tz, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ScrollDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnOk;

  @NonNull
  public final TextView tz;

  private ScrollDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnOk,
      @NonNull TextView tz) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tz = tz;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only when attachToParent is true; in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.scroll_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      FrameLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tz;
      TextView tz = ViewBindings.findChildViewById(rootView, id);
      if (tz == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ScrollDialogBinding((FrameLayout) rootView, btnOk, tz);
    }
    // The message names whichever ID failed. For example, if btnOk is found but tz is not, it
    // names the tz resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
