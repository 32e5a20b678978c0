/*
 * Wraps the profile_top_5_item layout, a LinearLayout root holding a SizeAdjustingTextView and a
 * TextView, in typed fields. Either inflate overload produces the tree and passes it to bind,
 * which resolves both children by id and returns an instance only when both exist.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class ProfileTop5ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SizeAdjustingTextView tvTop5No;

  @NonNull
  public final TextView tvTop5Text;

  private ProfileTop5ItemBinding(@NonNull LinearLayout rootView,
      @NonNull SizeAdjustingTextView tvTop5No, @NonNull TextView tvTop5Text) {
    this.rootView = rootView;
    this.tvTop5No = tvTop5No;
    this.tvTop5Text = tvTop5Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTop5ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached; the
    // caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTop5ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_top_5_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTop5ItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so a missing tvTop5Text yields a message naming tvTop5Text
    // even though tvTop5No was found.
    missingId: {
      id = R.id.tvTop5No;
      SizeAdjustingTextView tvTop5No = ViewBindings.findChildViewById(rootView, id);
      if (tvTop5No == null) {
        break missingId;
      }

      id = R.id.tvTop5Text;
      TextView tvTop5Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTop5Text == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new ProfileTop5ItemBinding((LinearLayout) rootView, tvTop5No, tvTop5Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
