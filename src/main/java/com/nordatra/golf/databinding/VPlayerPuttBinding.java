/*
 * Gives typed access to the v_player_putt layout: its FrameLayout root and the TextView tvPutts.
 * Both inflate paths end in bind, which checks that tvPutts is present before it builds the
 * object, so a returned binding never holds a null view.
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

public final class VPlayerPuttBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPutts;

  private VPlayerPuttBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPutts) {
    this.rootView = rootView;
    this.tvPutts = tvPutts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPlayerPuttBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPlayerPuttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // attaching as a separate step; with attachToParent true and a null parent, the addView call
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.v_player_putt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPlayerPuttBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPutts;
      TextView tvPutts = ViewBindings.findChildViewById(rootView, id);
      if (tvPutts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new VPlayerPuttBinding((FrameLayout) rootView, tvPutts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
