/*
 * Binds the score_card_image_layout resource, whose root is a RelativeLayout, to typed fields.
 * inflate creates the tree and passes its root to bind. bind finds each required child, wraps the
 * included top_menu_layout in a HeaderLayoutBinding and builds the instance, or throws a
 * NullPointerException naming the first missing id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ScoreCardImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Unlike in the capture layouts, this LinearLayout is not the root but a child found by its
   * image_layout id.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout menuShareLayout;

  @NonNull
  public final ImageView shareContent;

  /**
   * A nested binding over the included header rather than the view itself.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final ImageView uploadScores;

  private ScoreCardImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout imageLayout, @NonNull ImageView ivShare,
      @NonNull LinearLayout menuShareLayout, @NonNull ImageView shareContent,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull ImageView uploadScores) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageLayout = imageLayout;
    this.ivShare = ivShare;
    this.menuShareLayout = menuShareLayout;
    this.shareContent = shareContent;
    this.topMenuLayout = topMenuLayout;
    this.uploadScores = uploadScores;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root passed in by bind.
    return rootView;
  }

  @NonNull
  public static ScoreCardImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is always the layout root that bind expects;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.score_card_image_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardImageLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is rewritten before every lookup so that a break leaves it naming the absent view;
    // lookups stop at the first one missing.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.menu_share_layout;
      LinearLayout menuShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuShareLayout == null) {
        break missingId;
      }

      id = R.id.share_content;
      ImageView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Runs only after the header view was found, so HeaderLayoutBinding.bind never receives
      // null.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.upload_scores;
      ImageView uploadScores = ViewBindings.findChildViewById(rootView, id);
      if (uploadScores == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, only after every
      // child lookup succeeded.
      return new ScoreCardImageLayoutBinding((RelativeLayout) rootView, backButton, imageLayout,
          ivShare, menuShareLayout, shareContent, binding_topMenuLayout, uploadScores);
    }
    // Reached only through a break; getResourceName gives a name like package:id/back_button for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
