/*
 * Binds a tab strip whose LinearLayout root holds two TextViews and two ImageViews. bind finds
 * those four children by id and reuses the root as photoMovieTabContainer. Both inflate overloads
 * defer to bind, and the private constructor only stores what bind found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PhotoMovieTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView movieGreenLine;

  @NonNull
  public final TextView movieTab;

  @NonNull
  public final ImageView photoGreenLine;

  /**
   * Holds the same object as rootView, because it is set from the cast root rather than found by
   * id.
   */
  @NonNull
  public final LinearLayout photoMovieTabContainer;

  @NonNull
  public final TextView photoTab;

  private PhotoMovieTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView movieGreenLine, @NonNull TextView movieTab,
      @NonNull ImageView photoGreenLine, @NonNull LinearLayout photoMovieTabContainer,
      @NonNull TextView photoTab) {
    this.rootView = rootView;
    this.movieGreenLine = movieGreenLine;
    this.movieTab = movieTab;
    this.photoGreenLine = photoGreenLine;
    this.photoMovieTabContainer = photoMovieTabContainer;
    this.photoTab = photoTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoMovieTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoMovieTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without adding the view. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_movie_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoMovieTabLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. Code
    // after the block runs only after a break.
    missingId: {
      id = R.id.movie_green_line;
      ImageView movieGreenLine = ViewBindings.findChildViewById(rootView, id);
      if (movieGreenLine == null) {
        break missingId;
      }

      id = R.id.movie_tab;
      TextView movieTab = ViewBindings.findChildViewById(rootView, id);
      if (movieTab == null) {
        break missingId;
      }

      id = R.id.photo_green_line;
      ImageView photoGreenLine = ViewBindings.findChildViewById(rootView, id);
      if (photoGreenLine == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a missing movie_green_line, movie_tab or
      // photo_green_line is reported before a wrong root class can throw ClassCastException.
      LinearLayout photoMovieTabContainer = (LinearLayout) rootView;

      id = R.id.photo_tab;
      TextView photoTab = ViewBindings.findChildViewById(rootView, id);
      if (photoTab == null) {
        break missingId;
      }

      return new PhotoMovieTabLayoutBinding((LinearLayout) rootView, movieGreenLine, movieTab,
          photoGreenLine, photoMovieTabContainer, photoTab);
    }
    // Example: a root lacking only photo_tab passes the first three lookups and the cast. id then
    // holds photo_tab's id, and the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
