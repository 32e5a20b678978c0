/*
 * Holds typed references to the views of the item_pickup_report layout: a CardView root that
 * contains an image, a linear layout and two text views. Both inflate overloads build the view
 * tree from that layout and pass it to bind. bind looks up each child by id in a fixed order. It
 * either returns a binding that holds all of them or throws, naming the first id it did not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemPickupReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final LinearLayout pickUpItemReport;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemPickupReportBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgNews, @NonNull LinearLayout pickUpItemReport, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgNews = imgNews;
    this.pickUpItemReport = pickUpItemReport;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while attachToParent
    // is applied by hand below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pickup_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A cast, not a lookup, so a root that is not a CardView throws ClassCastException here
      // before any id is checked.
      CardView cardView = (CardView) rootView;
      id = R.id.imgNews;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.pick_up_item_report;
      LinearLayout pickUpItemReport = ViewBindings.findChildViewById(rootView, id);
      if (pickUpItemReport == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPickupReportBinding((CardView) rootView, cardView, imgNews, pickUpItemReport,
          tvDate, tvTitle);
    }
    // Reached only through a break, so id holds the last id tried; for example, R.id.tv_date when
    // imgNews and pick_up_item_report were found but tv_date was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
