/*
 * Inflates or wraps the layout_appvador layout, a LinearLayout root with one required appVador
 * FrameLayout. Every inflate path ends in bind, which builds the holder once that child is found
 * and otherwise throws a NullPointerException carrying its resource name.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LayoutAppvadorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference, and non-null in every instance because the private constructor is
   * reached only after bind's check.
   */
  @NonNull
  public final FrameLayout appVador;

  private LayoutAppvadorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout appVador) {
    this.rootView = rootView;
    this.appVador = appVador;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppvadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppvadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params from it, while attachToRoot false keeps
    // inflate returning the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_appvador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppvadorBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.appVador;
      FrameLayout appVador = ViewBindings.findChildViewById(rootView, id);
      if (appVador == null) {
        break missingId;
      }

      return new LayoutAppvadorBinding((LinearLayout) rootView, appVador);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
