/*
 * Holds typed references to the item_club layout: a RelativeLayout root with two ImageViews, two
 * TextViews and two plain Views. bind looks up all six children in declaration order and requires
 * each, so any instance built through inflate or bind has every field non-null. The root stays
 * private and is reached through getRoot.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClub;

  @NonNull
  public final ImageView imgClubChoose;

  @NonNull
  public final TextView tvClubDistance;

  @NonNull
  public final TextView tvTypeClub;

  /**
   * view and viewBottom are typed as plain View, so callers get no widget-specific methods, and a
   * view of any type with that id passes the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBottom;

  private ItemClubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClub,
      @NonNull ImageView imgClubChoose, @NonNull TextView tvClubDistance,
      @NonNull TextView tvTypeClub, @NonNull View view, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imgClub = imgClub;
    this.imgClubChoose = imgClubChoose;
    this.tvClubDistance = tvClubDistance;
    this.tvTypeClub = tvTypeClub;
    this.view = view;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params with attach false; addView attaches when
    // requested, so bind receives the item root.
    View root = inflater.inflate(R.layout.item_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are six required lookups, and id always holds the latest one tried. For example, if
    // tvClubDistance is missing, the block exits before tvTypeClub, view and viewBottom are looked
    // up, and tvClubDistance is named in the exception.
    missingId: {
      id = R.id.imgClub;
      ImageView imgClub = ViewBindings.findChildViewById(rootView, id);
      if (imgClub == null) {
        break missingId;
      }

      id = R.id.imgClubChoose;
      ImageView imgClubChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgClubChoose == null) {
        break missingId;
      }

      id = R.id.tvClubDistance;
      TextView tvClubDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvClubDistance == null) {
        break missingId;
      }

      id = R.id.tvTypeClub;
      TextView tvTypeClub = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeClub == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups pass.
      return new ItemClubBinding((RelativeLayout) rootView, imgClub, imgClubChoose, tvClubDistance,
          tvTypeClub, view, viewBottom);
    }
    // Turns the id left by the failed lookup into its resource name, so the message shows which of
    // the six views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
