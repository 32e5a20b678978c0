/*
 * Binds the item_preview_score_card layout: a LinearLayout root holding an image, a nested linear
 * layout and a relative layout. inflate builds the tree and passes it to bind. bind finds the
 * three children by id in order and returns them with the root, or throws with the resource name
 * of the first one missing.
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

public final class ItemPreviewScoreCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final LinearLayout lnViewPre;

  /**
   * If a view with this id is of another class, the assignment in bind fails with
   * ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public final RelativeLayout rvViewPre;

  private ItemPreviewScoreCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMain,
      @NonNull LinearLayout lnViewPre, @NonNull RelativeLayout rvViewPre) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.lnViewPre = lnViewPre;
    this.rvViewPre = rvViewPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form: the item is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly after inflation, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_preview_score_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewScoreCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.lnViewPre;
      LinearLayout lnViewPre = ViewBindings.findChildViewById(rootView, id);
      if (lnViewPre == null) {
        break missingId;
      }

      id = R.id.rvViewPre;
      RelativeLayout rvViewPre = ViewBindings.findChildViewById(rootView, id);
      if (rvViewPre == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type fails only after all three children
      // were found.
      return new ItemPreviewScoreCardBinding((LinearLayout) rootView, imgMain, lnViewPre,
          rvViewPre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
