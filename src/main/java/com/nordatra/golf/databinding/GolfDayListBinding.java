/*
 * Turns the golf_day_list resource, whose root is a RelativeLayout, into typed references to a
 * TextView and a LinearLayout. inflate builds the tree and passes its root to bind. bind looks up
 * both children by ID, and only if both exist does it build the binding through the private
 * constructor; otherwise it throws and names the first missing ID.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class GolfDayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView golfDayClubNameItem;

  @NonNull
  public final LinearLayout linearLayout1;

  private GolfDayListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView golfDayClubNameItem, @NonNull LinearLayout linearLayout1) {
    this.rootView = rootView;
    this.golfDayClubNameItem = golfDayClubNameItem;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GolfDayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GolfDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so a non-null parent only shapes the root's layout
    // parameters. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.golf_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GolfDayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before every lookup, breaking out of this block leaves it naming the
    // first view that could not be found; views after it are not looked up.
    missingId: {
      id = R.id.golf_day_club_name_item;
      TextView golfDayClubNameItem = ViewBindings.findChildViewById(rootView, id);
      if (golfDayClubNameItem == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new GolfDayListBinding((RelativeLayout) rootView, golfDayClubNameItem, linearLayout1);
    }
    // For example, a missing linearLayout1 leaves id at R.id.linearLayout1, so the message ends
    // with a name of the form package:id/linearLayout1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
