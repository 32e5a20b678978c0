/*
 * Inflates or wraps the layout_banner_item_type_news layout, a FrameLayout root with six text
 * views and a ResizableImageView. bind tries the seven child ids one after another: textView2,
 * tvPage, tvType, type2_description, type2_imageView, type2_media and type2_title. It leaves at
 * the first one that is absent, so the error names only that id. Both inflate overloads hand the
 * inflated root to bind, and getRoot returns the same FrameLayout the constructor stored.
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
import com.nordatra.golf.view.ResizableImageView;

/**
 * Fields are public and final, so callers reach the views directly and cannot replace them after
 * bind.
 */
public final class LayoutBannerItemTypeNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView2;

  /**
   * tvPage and tvType resolve the same R.id values that the ad banner binding uses, so this layout
   * must define both ids for bind to succeed.
   */
  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView type2Description;

  @NonNull
  public final ResizableImageView type2ImageView;

  @NonNull
  public final TextView type2Media;

  @NonNull
  public final TextView type2Title;

  /**
   * Parameter order follows bind's lookup order, and the constructor only stores references
   * without touching the views.
   */
  private LayoutBannerItemTypeNewsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView2, @NonNull TextView tvPage, @NonNull TextView tvType,
      @NonNull TextView type2Description, @NonNull ResizableImageView type2ImageView,
      @NonNull TextView type2Media, @NonNull TextView type2Title) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tvPage = tvPage;
    this.tvType = tvType;
    this.type2Description = type2Description;
    this.type2ImageView = type2ImageView;
    this.type2Media = type2Media;
    this.type2Title = type2Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerItemTypeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerItemTypeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_item_type_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerItemTypeNewsBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.type2_description;
      TextView type2Description = ViewBindings.findChildViewById(rootView, id);
      if (type2Description == null) {
        break missingId;
      }

      id = R.id.type2_imageView;
      // The generic lookup is assigned to ResizableImageView, so a view of another class under
      // this id fails with ClassCastException instead of the missing-view error.
      ResizableImageView type2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (type2ImageView == null) {
        break missingId;
      }

      id = R.id.type2_media;
      TextView type2Media = ViewBindings.findChildViewById(rootView, id);
      if (type2Media == null) {
        break missingId;
      }

      id = R.id.type2_title;
      TextView type2Title = ViewBindings.findChildViewById(rootView, id);
      if (type2Title == null) {
        break missingId;
      }

      return new LayoutBannerItemTypeNewsBinding((FrameLayout) rootView, textView2, tvPage, tvType,
          type2Description, type2ImageView, type2Media, type2Title);
    }
    // Example: if the first five lookups succeed and type2_media is absent, id holds
    // R.id.type2_media, type2_title is never checked, and the message names type2_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
