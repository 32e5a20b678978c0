/*
 * Binds the item_golf_movie layout: a RelativeLayout root holding the project's RectangleImageView
 * and a TextView. inflate creates the tree and delegates to bind, which looks up both children by
 * id, returns a binding only when both exist, and otherwise throws a NullPointerException that
 * names the first missing one.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.RectangleImageView;

@SuppressWarnings("all")
public final class ItemGolfMovieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RectangleImageView imgGolfMovie;

  @NonNull
  public final TextView tvContent;

  private ItemGolfMovieBinding(@NonNull RelativeLayout rootView,
      @NonNull RectangleImageView imgGolfMovie, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgGolfMovie = imgGolfMovie;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGolfMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGolfMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent then only supplies layout params, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_golf_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGolfMovieBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      id = R.id.img_golf_movie;
      // The lookup's result type comes from this declaration, so a view with img_golf_movie that
      // is not a RectangleImageView throws ClassCastException instead of the missing-view error.
      RectangleImageView imgGolfMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgGolfMovie == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemGolfMovieBinding((RelativeLayout) rootView, imgGolfMovie, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
