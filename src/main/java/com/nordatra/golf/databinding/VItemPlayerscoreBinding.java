/*
 * Binds the v_item_playerscore layout: a FrameLayout root with tvPutts and tvShots TextViews, a
 * v_content_score LinearLayout and a v_empty_score FrameLayout. inflate creates the tree. bind
 * resolves the four children in order and either builds the binding or throws, naming the first
 * one it did not find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class VItemPlayerscoreBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching both the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPutts;

  @NonNull
  public final TextView tvShots;

  @NonNull
  public final LinearLayout vContentScore;

  @NonNull
  public final FrameLayout vEmptyScore;

  private VItemPlayerscoreBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPutts,
      @NonNull TextView tvShots, @NonNull LinearLayout vContentScore,
      @NonNull FrameLayout vEmptyScore) {
    this.rootView = rootView;
    this.tvPutts = tvPutts;
    this.tvShots = tvShots;
    this.vContentScore = vContentScore;
    this.vEmptyScore = vEmptyScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VItemPlayerscoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VItemPlayerscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item's own root. When attachToParent is true,
    // the root is added to parent after inflation.
    View root = inflater.inflate(R.layout.v_item_playerscore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VItemPlayerscoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each check stops the sequence at the first missing view. A root lacking both tvShots and
      // v_empty_score therefore reports only tvShots, because v_empty_score is never looked up.
      id = R.id.tvPutts;
      TextView tvPutts = ViewBindings.findChildViewById(rootView, id);
      if (tvPutts == null) {
        break missingId;
      }

      id = R.id.tvShots;
      TextView tvShots = ViewBindings.findChildViewById(rootView, id);
      if (tvShots == null) {
        break missingId;
      }

      id = R.id.v_content_score;
      LinearLayout vContentScore = ViewBindings.findChildViewById(rootView, id);
      if (vContentScore == null) {
        break missingId;
      }

      id = R.id.v_empty_score;
      FrameLayout vEmptyScore = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyScore == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new VItemPlayerscoreBinding((FrameLayout) rootView, tvPutts, tvShots, vContentScore,
          vEmptyScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
