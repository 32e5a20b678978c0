/*
 * Binds the activity_share_score_card layout, whose LinearLayout root holds two buttons and an
 * included header. inflate creates the tree and hands it to bind. bind checks btnShare1, btnShare2
 * and the header in that order and wraps the header in a HeaderLayoutBinding. The root is stored
 * twice, as rootView and as playerHistorySt2, so both fields name one view.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityShareScoreCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare1;

  @NonNull
  public final Button btnShare2;

  /**
   * Refers to the root LinearLayout, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout playerHistorySt2;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private ActivityShareScoreCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare1,
      @NonNull Button btnShare2, @NonNull LinearLayout playerHistorySt2,
      @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.btnShare1 = btnShare1;
    this.btnShare2 = btnShare2;
    this.playerHistorySt2 = playerHistorySt2;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately gives bind the same root either way; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_share_score_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareScoreCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error message below.
    int id;
    missingId: {
      id = R.id.btnShare1;
      Button btnShare1 = ViewBindings.findChildViewById(rootView, id);
      if (btnShare1 == null) {
        break missingId;
      }

      id = R.id.btnShare2;
      Button btnShare2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShare2 == null) {
        break missingId;
      }

      // Taken from rootView by cast, because findChildViewById searches only the root's children.
      // A root of another type throws ClassCastException here, before the header is looked up.
      LinearLayout playerHistorySt2 = (LinearLayout) rootView;

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      return new ActivityShareScoreCardBinding((LinearLayout) rootView, btnShare1, btnShare2,
          playerHistorySt2, binding_topMenuLayout);
    }
    // For example, with btnShare1 present and btnShare2 absent, the message names
    // package:id/btnShare2 and the header is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
