/*
 * Binds bottom_layout, a RelativeLayout root with two ImageViews, btDelete and btUpCloud. inflate
 * creates the views and bind looks up both ids, throwing a NullPointerException that names the
 * first one absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class BottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btDelete;

  @NonNull
  public final ImageView btUpCloud;

  private BottomLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btDelete,
      @NonNull ImageView btUpCloud) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btUpCloud = btUpCloud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent true with a null
    // parent fails at the addView call below.
    View root = inflater.inflate(R.layout.bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.btDelete;
      ImageView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      // If both images are missing, only btDelete is reported, because the break at the first
      // failure skips this lookup.
      id = R.id.btUpCloud;
      ImageView btUpCloud = ViewBindings.findChildViewById(rootView, id);
      if (btUpCloud == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new BottomLayoutBinding((RelativeLayout) rootView, btDelete, btUpCloud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
