/*
 * Wraps the space layout: a LinearLayout root and one Space from androidx.legacy.widget found
 * under space_golf_movie. inflate creates the tree and hands its root to bind, which returns a
 * binding or throws naming the missing ID.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Space spaceGolfMovie;

  private SpaceBinding(@NonNull LinearLayout rootView_, @NonNull Space spaceGolfMovie) {
    this.rootView_ = rootView_;
    this.spaceGolfMovie = spaceGolfMovie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; a true attachToParent
    // with a null parent fails with NullPointerException on the next line.
    View root = inflater.inflate(R.layout.space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.space_golf_movie;
      Space spaceGolfMovie = ViewBindings.findChildViewById(rootView, id);
      if (spaceGolfMovie == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException even after
      // the lookup has succeeded.
      return new SpaceBinding((LinearLayout) rootView, spaceGolfMovie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
