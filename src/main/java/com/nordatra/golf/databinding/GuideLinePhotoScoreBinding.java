/*
 * Binds the photo-score guide-line layout in the same way as its movie counterpart. inflate loads
 * R.layout.guide_line_photo_score and bind finds the guideline image and an inner LinearLayout by
 * ID. The root view is kept both as rootView and as lnGuideLinePhotScore. Every field is final and
 * set once in the private constructor, and a missing child aborts with a NullPointerException
 * naming its ID.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class GuideLinePhotoScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhotoScoreGuideline;

  @NonNull
  public final LinearLayout lnGuideLinePhotScore;

  @NonNull
  public final LinearLayout lnGuideLinePhotoScore;

  private GuideLinePhotoScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPhotoScoreGuideline, @NonNull LinearLayout lnGuideLinePhotScore,
      @NonNull LinearLayout lnGuideLinePhotoScore) {
    this.rootView = rootView;
    this.imgPhotoScoreGuideline = imgPhotoScoreGuideline;
    this.lnGuideLinePhotScore = lnGuideLinePhotScore;
    this.lnGuideLinePhotoScore = lnGuideLinePhotoScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLinePhotoScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLinePhotoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent.
    // Attaching is then done by hand, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.guide_line_photo_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLinePhotoScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the ID of whichever child is missing available after
      // the labelled block is left.
      id = R.id.img_photo_score_guideline;
      ImageView imgPhotoScoreGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoScoreGuideline == null) {
        break missingId;
      }

      // This is the same object as the root, so no lookup or null check is needed. A root of
      // another type throws a ClassCastException at this cast.
      LinearLayout lnGuideLinePhotScore = (LinearLayout) rootView;

      id = R.id.ln_guide_line_photo_score;
      LinearLayout lnGuideLinePhotoScore = ViewBindings.findChildViewById(rootView, id);
      if (lnGuideLinePhotoScore == null) {
        break missingId;
      }

      return new GuideLinePhotoScoreBinding((LinearLayout) rootView, imgPhotoScoreGuideline,
          lnGuideLinePhotScore, lnGuideLinePhotoScore);
    }
    // If only the inner layout is missing, the message ends in id/ln_guide_line_photo_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
