/*
 * Gives typed access to the seven child views of one grid item layout. The inflate methods load
 * R.layout.grid_item_golf_movie and pass the result to bind; callers that already hold a view can
 * call bind directly. bind looks up each child by ID in a fixed order. It then either builds a
 * holder whose final fields are set only in the private constructor, or throws on the first child
 * it cannot find.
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
import com.nordatra.golf.view.RectangleImageView;

public final class GridItemGolfMovieBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the root to LinearLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDrillListNew;

  @NonNull
  public final RectangleImageView imgGolfMovie;

  @NonNull
  public final LinearLayout itemMoviesViewMain;

  @NonNull
  public final ImageView playingThumb;

  @NonNull
  public final ImageView standbyThumb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private GridItemGolfMovieBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDrillListNew, @NonNull RectangleImageView imgGolfMovie,
      @NonNull LinearLayout itemMoviesViewMain, @NonNull ImageView playingThumb,
      @NonNull ImageView standbyThumb, @NonNull TextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.imgDrillListNew = imgDrillListNew;
    this.imgGolfMovie = imgGolfMovie;
    this.itemMoviesViewMain = itemMoviesViewMain;
    this.playingThumb = playingThumb;
    this.standbyThumb = standbyThumb;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemGolfMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemGolfMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but the attach flag is always false, so
    // the call returns the inflated root itself and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.grid_item_golf_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemGolfMovieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // missing. Because the lookups run in this order, only the first absent ID is reported.
      id = R.id.img_drill_list_new;
      ImageView imgDrillListNew = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillListNew == null) {
        break missingId;
      }

      id = R.id.img_golf_movie;
      RectangleImageView imgGolfMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgGolfMovie == null) {
        break missingId;
      }

      id = R.id.item_movies_view_main;
      LinearLayout itemMoviesViewMain = ViewBindings.findChildViewById(rootView, id);
      if (itemMoviesViewMain == null) {
        break missingId;
      }

      id = R.id.playing_thumb;
      ImageView playingThumb = ViewBindings.findChildViewById(rootView, id);
      if (playingThumb == null) {
        break missingId;
      }

      id = R.id.standby_thumb;
      ImageView standbyThumb = ViewBindings.findChildViewById(rootView, id);
      if (standbyThumb == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new GridItemGolfMovieBinding((LinearLayout) rootView, imgDrillListNew, imgGolfMovie,
          itemMoviesViewMain, playingThumb, standbyThumb, tvContent, tvDate);
    }
    // For example, if only tv_content is absent, every earlier lookup succeeds, id holds
    // R.id.tv_content, and getResourceName yields a name ending in id/tv_content for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
