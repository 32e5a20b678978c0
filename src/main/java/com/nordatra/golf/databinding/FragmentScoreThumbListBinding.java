/*
 * Binds the fragment_score_thumb_list layout to two typed fields found under a RelativeLayout
 * root: a LinearLayout and a HorizontalScrollView. inflate creates the layout and delegates to
 * bind, which checks both IDs in order and then either builds the instance or throws an exception
 * naming the first missing ID.
 */
package com.nordatra.golf.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

@SuppressLint("NonConstantResourceId")
public final class FragmentScoreThumbListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout galleryImage;

  @NonNull
  public final HorizontalScrollView hrListImage;

  private FragmentScoreThumbListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout galleryImage, @NonNull HorizontalScrollView hrListImage) {
    this.rootView = rootView;
    this.galleryImage = galleryImage;
    this.hrListImage = hrListImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreThumbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreThumbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. Attaching, when
    // requested, happens through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_score_thumb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreThumbListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If gallery_image is absent, the block is left at the first check with id still set to
    // gallery_image, so hr_list_image is never looked up.
    missingId: {
      id = R.id.gallery_image;
      LinearLayout galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.hr_list_image;
      HorizontalScrollView hrListImage = ViewBindings.findChildViewById(rootView, id);
      if (hrListImage == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both views are found; a root of another type
      // fails here with ClassCastException.
      return new FragmentScoreThumbListBinding((RelativeLayout) rootView, galleryImage,
          hrListImage);
    }
    // Runs only after a break, when id names the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
