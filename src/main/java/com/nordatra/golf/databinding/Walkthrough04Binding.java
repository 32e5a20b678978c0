/*
 * Holds typed references to the walkthrough04 layout: its RelativeLayout root and the ImageView
 * with id walkthrough_4. Callers inflate it with or without a parent, and both paths end in bind,
 * which throws if the ImageView is missing.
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

public final class Walkthrough04Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView walkthrough4;

  private Walkthrough04Binding(@NonNull RelativeLayout rootView, @NonNull ImageView walkthrough4) {
    this.rootView = rootView;
    this.walkthrough4 = walkthrough4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Walkthrough04Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Walkthrough04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.walkthrough04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root even when it was just added to parent, so the lookup stays within
    // this layout.
    return bind(root);
  }

  @NonNull
  public static Walkthrough04Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.walkthrough_4;
      ImageView walkthrough4 = ViewBindings.findChildViewById(rootView, id);
      if (walkthrough4 == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is some other view type.
      return new Walkthrough04Binding((RelativeLayout) rootView, walkthrough4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
