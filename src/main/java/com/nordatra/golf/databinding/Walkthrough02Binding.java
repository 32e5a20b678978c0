/*
 * Binds the walkthrough02 layout: a RelativeLayout root holding one ImageView under id
 * walkthrough_2, exposed as walkthrough2. inflate always goes through bind, which fails fast with
 * a NullPointerException naming that id if the ImageView is absent.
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

public final class Walkthrough02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView walkthrough2;

  private Walkthrough02Binding(@NonNull RelativeLayout rootView, @NonNull ImageView walkthrough2) {
    this.rootView = rootView;
    this.walkthrough2 = walkthrough2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Walkthrough02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Walkthrough02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the inflater never attaches, leaving that to the addView
    // call below.
    View root = inflater.inflate(R.layout.walkthrough02, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Walkthrough02Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.walkthrough_2;
      ImageView walkthrough2 = ViewBindings.findChildViewById(rootView, id);
      if (walkthrough2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new Walkthrough02Binding((RelativeLayout) rootView, walkthrough2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
