/*
 * Binds the score card review layout (a RelativeLayout root holding a ZoomableImageView and the
 * included header) into one object with a typed field for each. inflate creates the view tree and
 * passes its root to bind. bind looks up the image first, then the header, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.ZoomableImageView;

public final class ActivityScoreCardReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomableImageView ivShare;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private ActivityScoreCardReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomableImageView ivShare, @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreCardReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreCardReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_score_card_review, parent, false);
    // The layout was inflated unattached, so root is the new view; with a null parent this addView
    // call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreCardReviewBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ivShare;
      ZoomableImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header binding checks its own children and may throw before this object is
      // constructed.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new ActivityScoreCardReviewBinding((RelativeLayout) rootView, ivShare,
          binding_topMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
