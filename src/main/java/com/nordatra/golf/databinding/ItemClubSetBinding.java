/*
 * Ties the four views of the item_club_set layout to typed fields. inflate creates the layout and
 * passes its root to bind. bind either returns a binding holding all four views or throws a
 * NullPointerException naming the first one absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemClubSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView summaryClubset;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleClubset;

  /**
   * Private; bind is the single caller and passes only views it has already checked for null.
   */
  private ItemClubSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView rightArrow,
      @NonNull TextView summaryClubset, @NonNull RelativeLayout title,
      @NonNull TextView titleClubset) {
    this.rootView = rootView;
    this.rightArrow = rightArrow;
    this.summaryClubset = summaryClubset;
    this.title = title;
    this.titleClubset = titleClubset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the item's root. A requested attachment is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_club_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four lookups run in order, and the first null one exits the block with id left on that
    // view. If title is absent, for example, right_arrow and summary_clubset were found and title
    // is reported.
    missingId: {
      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.summary_clubset;
      TextView summaryClubset = ViewBindings.findChildViewById(rootView, id);
      if (summaryClubset == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_clubset;
      TextView titleClubset = ViewBindings.findChildViewById(rootView, id);
      if (titleClubset == null) {
        break missingId;
      }

      return new ItemClubSetBinding((LinearLayout) rootView, rightArrow, summaryClubset, title,
          titleClubset);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
