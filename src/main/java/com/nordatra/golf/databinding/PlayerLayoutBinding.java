/*
 * Binds the player_layout views: a FrameLayout root holding a ProgressBar and a SurfaceView.
 * inflate creates the tree and passes its root to bind. bind resolves the two children once and
 * keeps them in final fields, so the references stay fixed for the life of the binding.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout playerFrameLayout;

  @NonNull
  public final ProgressBar playerProgress;

  @NonNull
  public final SurfaceView playerSurface;

  private PlayerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playerFrameLayout, @NonNull ProgressBar playerProgress,
      @NonNull SurfaceView playerSurface) {
    this.rootView = rootView;
    this.playerFrameLayout = playerFrameLayout;
    this.playerProgress = playerProgress;
    this.playerSurface = playerSurface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root, not the parent, is returned and bound. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before the missing-view check.
      FrameLayout playerFrameLayout = (FrameLayout) rootView;

      // Recording id before the search lets a null result break straight to the exception with the
      // correct id.
      id = R.id.player_progress;
      ProgressBar playerProgress = ViewBindings.findChildViewById(rootView, R.id.player_progress);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.player_surface;
      SurfaceView playerSurface = ViewBindings.findChildViewById(rootView, R.id.player_surface);
      if (playerSurface == null) {
        break missingId;
      }

      // Reached only when both the progress bar and the surface are found. If player_progress is
      // missing, player_surface is never searched.
      return new PlayerLayoutBinding((FrameLayout) rootView, playerFrameLayout, playerProgress,
          playerSurface);
    }
    // The message names the resource, for example one ending in id/player_surface, rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
