/*
 * Wraps the space_reserve layout: a LinearLayout root and one Space from androidx.legacy.widget
 * found under space_golf_reserve. inflate builds the tree and passes its root to bind, which
 * either returns the binding or throws naming the ID it could not find.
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

public final class SpaceReserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space spaceGolfReserve;

  private SpaceReserveBinding(@NonNull LinearLayout rootView, @NonNull Space spaceGolfReserve) {
    this.rootView = rootView;
    this.spaceGolfReserve = spaceGolfReserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than the parent, which bind
    // casts; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.space_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceReserveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.space_golf_reserve;
      Space spaceGolfReserve = ViewBindings.findChildViewById(rootView, id);
      if (spaceGolfReserve == null) {
        break missingId;
      }

      return new SpaceReserveBinding((LinearLayout) rootView, spaceGolfReserve);
    }
    // Reached only through the break above, so id is always space_golf_reserve; getResourceName
    // expands it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
