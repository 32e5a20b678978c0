/*
 * Binds R.layout.counter_grid_item_layout, giving typed access to its RelativeLayout root and the
 * ImageView ivBall inside it. inflate creates the tree and passes it to bind, which looks ivBall
 * up by id and either builds the binding or throws naming that id.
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

public final class CounterGridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBall;

  private CounterGridItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBall) {
    this.rootView = rootView;
    this.ivBall = ivBall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView runs only when attachToParent is true, which then needs a
    // non-null parent.
    @NonNull View root = inflater.inflate(R.layout.counter_grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterGridItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivBall;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      return new CounterGridItemLayoutBinding((RelativeLayout) rootView, ivBall);
    }
    // ivBall is the only lookup, so reaching here always means R.id.ivBall was missing, reported
    // as com.nordatra.golf:id/ivBall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
