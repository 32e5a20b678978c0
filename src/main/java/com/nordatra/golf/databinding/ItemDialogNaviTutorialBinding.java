/*
 * Wraps the item_dialog_navi_tutorial layout so callers get its FrameLayout root and its single
 * ImageView as typed fields instead of repeated id lookups. Both inflate overloads create the view
 * tree and hand it to bind, which can also be called directly on a tree inflated elsewhere. bind
 * either returns a complete binding or throws a NullPointerException naming the first required
 * view it could not find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

@SuppressWarnings("all")
public final class ItemDialogNaviTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNaviGuidance;

  private ItemDialogNaviTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgNaviGuidance) {
    this.rootView = rootView;
    this.imgNaviGuidance = imgNaviGuidance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogNaviTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogNaviTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; parent, when given, only supplies layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_dialog_navi_tutorial, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogNaviTutorialBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      id = R.id.imgNaviGuidance;
      ImageView imgNaviGuidance = ViewBindings.findChildViewById(rootView, id);
      if (imgNaviGuidance == null) {
        break missingId;
      }

      return new ItemDialogNaviTutorialBinding((FrameLayout) rootView, imgNaviGuidance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
