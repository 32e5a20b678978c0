/*
 * Ties the seven views of the item_club_detail layout to typed fields. The view tree comes either
 * from inflate or from a caller's existing view. bind finds each child by id inside that tree and
 * returns a binding over the root. The first child it cannot find ends the lookups and is reported
 * in a NullPointerException.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.VerticalTextView;

public final class ItemClubDetailBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind supplies it by casting the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edClubLoft;

  @NonNull
  public final LinearLayout layoutClubDistancePicker;

  @NonNull
  public final LinearLayout layoutClubSelection;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView tvClubDistanceNumber;

  @NonNull
  public final TextView tvClubNameSelected;

  @NonNull
  public final VerticalTextView tvClubNumberVertical;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ItemClubDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText edClubLoft,
      @NonNull LinearLayout layoutClubDistancePicker, @NonNull LinearLayout layoutClubSelection,
      @NonNull ImageView rightArrow, @NonNull TextView tvClubDistanceNumber,
      @NonNull TextView tvClubNameSelected, @NonNull VerticalTextView tvClubNumberVertical) {
    this.rootView = rootView;
    this.edClubLoft = edClubLoft;
    this.layoutClubDistancePicker = layoutClubDistancePicker;
    this.layoutClubSelection = layoutClubSelection;
    this.rightArrow = rightArrow;
    this.tvClubDistanceNumber = tvClubDistanceNumber;
    this.tvClubNameSelected = tvClubNameSelected;
    this.tvClubNumberVertical = tvClubNumberVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the item's root and not the parent. The parent still
    // supplies layout params, and attachment is handled just below.
    View root = inflater.inflate(R.layout.item_club_detail, parent, false);
    // parent is dereferenced here, so callers asking to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups run in a fixed order. A null result jumps past the return with id naming the
    // view that failed. For example, if tv_club_distance_number is absent, the first four lookups
    // succeed and the exception reports that id.
    missingId: {
      id = R.id.ed_club_loft;
      EditText edClubLoft = ViewBindings.findChildViewById(rootView, id);
      if (edClubLoft == null) {
        break missingId;
      }

      id = R.id.layout_club_distance_picker;
      LinearLayout layoutClubDistancePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutClubDistancePicker == null) {
        break missingId;
      }

      id = R.id.layout_club_selection;
      LinearLayout layoutClubSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutClubSelection == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tv_club_distance_number;
      TextView tvClubDistanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvClubDistanceNumber == null) {
        break missingId;
      }

      id = R.id.tv_club_name_selected;
      TextView tvClubNameSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNameSelected == null) {
        break missingId;
      }

      // The result type of findChildViewById is inferred from the assignment. A view with this id
      // but a different class therefore throws ClassCastException here, rather than being reported
      // as missing.
      id = R.id.tv_club_number_vertical;
      VerticalTextView tvClubNumberVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNumberVertical == null) {
        break missingId;
      }

      return new ItemClubDetailBinding((LinearLayout) rootView, edClubLoft,
          layoutClubDistancePicker, layoutClubSelection, rightArrow, tvClubDistanceNumber,
          tvClubNameSelected, tvClubNumberVertical);
    }
    // The id is turned into its full resource name so that the message shows the entry name, not a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
