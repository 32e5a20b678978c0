/*
 * Wraps the item_movie_thumb_on_playing_history layout: a LinearLayout root with an ImageView and
 * a TextView child. inflate builds the tree and calls bind, which finds both children or throws a
 * NullPointerException naming the absent one.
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

public final class ItemMovieThumbOnPlayingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMovieThumb;

  @NonNull
  public final TextView tvExplainMovie;

  private ItemMovieThumbOnPlayingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMovieThumb, @NonNull TextView tvExplainMovie) {
    this.rootView = rootView;
    this.ivMovieThumb = ivMovieThumb;
    this.tvExplainMovie = tvExplainMovie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieThumbOnPlayingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieThumbOnPlayingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root for bind. When
    // attachToParent is true the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.item_movie_thumb_on_playing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieThumbOnPlayingHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_movie_thumb;
      ImageView ivMovieThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieThumb == null) {
        break missingId;
      }

      id = R.id.tv_explain_movie;
      TextView tvExplainMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainMovie == null) {
        break missingId;
      }

      // Both children were found, so the binding is built; the root must be a LinearLayout or the
      // cast throws.
      return new ItemMovieThumbOnPlayingHistoryBinding((LinearLayout) rootView, ivMovieThumb,
          tvExplainMovie);
    }
    // If iv_movie_thumb is found but tv_explain_movie is not, id still holds the second lookup's
    // ID and the message names tv_explain_movie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
