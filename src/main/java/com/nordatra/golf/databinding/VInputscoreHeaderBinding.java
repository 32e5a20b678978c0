/*
 * Binds the v_inputscore_header layout, a LinearLayout root that holds a clubItem LinearLayout and
 * five TextViews: tvClubName, tvCourseName, tvTeePos, tvTotalDistance and tvTotalPar. inflate
 * produces the view tree. bind then resolves all six children by id, in the order they are
 * declared. It builds the binding only when every child exists; otherwise it throws with the name
 * of the first missing id. All fields are final and set once in the private constructor.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class VInputscoreHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clubItem;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTeePos;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalPar;

  /**
   * Stores views that bind has already found and performs no checks of its own, so it must only be
   * called after all six lookups succeed.
   */
  private VInputscoreHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clubItem,
      @NonNull TextView tvClubName, @NonNull TextView tvCourseName, @NonNull TextView tvTeePos,
      @NonNull TextView tvTotalDistance, @NonNull TextView tvTotalPar) {
    this.rootView = rootView;
    this.clubItem = clubItem;
    this.tvClubName = tvClubName;
    this.tvCourseName = tvCourseName;
    this.tvTeePos = tvTeePos;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalPar = tvTotalPar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VInputscoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VInputscoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the header's root rather than the parent.
    // Attaching, when asked for, happens by hand just below.
    View root = inflater.inflate(R.layout.v_inputscore_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VInputscoreHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first null. If several views are missing,
      // only the earliest of clubItem, tvClubName, tvCourseName, tvTeePos, tvTotalDistance and
      // tvTotalPar is reported.
      id = R.id.clubItem;
      LinearLayout clubItem = ViewBindings.findChildViewById(rootView, id);
      if (clubItem == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvTeePos;
      TextView tvTeePos = ViewBindings.findChildViewById(rootView, id);
      if (tvTeePos == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalPar;
      TextView tvTotalPar = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPar == null) {
        break missingId;
      }

      return new VInputscoreHeaderBinding((LinearLayout) rootView, clubItem, tvClubName,
          tvCourseName, tvTeePos, tvTotalDistance, tvTotalPar);
    }
    // For example, in a layout lacking only tvTeePos, the first three lookups succeed and id is
    // left at R.id.tvTeePos. getResourceName then turns that id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
