/*
 * Binds the hole_info_static_item layout, whose RelativeLayout root holds seven TextViews found by
 * ID. bind checks them in this order: handicap, handicap label, number, par, par label, yard, yard
 * label. It either returns a binding holding all seven or throws, naming the first missing ID.
 * Both inflate overloads end in bind, so either entry point applies the same check.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * @noinspection ALL
 */
public final class HoleInfoStaticItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the root is the view passed to bind itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView holeHandicap;

  @NonNull
  public final TextView holeHandicapLabel;

  @NonNull
  public final TextView holeNumber;

  @NonNull
  public final TextView holePar;

  @NonNull
  public final TextView holeParLabel;

  @NonNull
  public final TextView holeYard;

  @NonNull
  public final TextView holeYardLabel;

  /**
   * All seven children are TextViews, so the compiler cannot catch swapped arguments; bind passes
   * them in the same order as these parameters.
   */
  private HoleInfoStaticItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView holeHandicap, @NonNull TextView holeHandicapLabel,
      @NonNull TextView holeNumber, @NonNull TextView holePar, @NonNull TextView holeParLabel,
      @NonNull TextView holeYard, @NonNull TextView holeYardLabel) {
    this.rootView = rootView;
    this.holeHandicap = holeHandicap;
    this.holeHandicapLabel = holeHandicapLabel;
    this.holeNumber = holeNumber;
    this.holePar = holePar;
    this.holeParLabel = holeParLabel;
    this.holeYard = holeYard;
    this.holeYardLabel = holeYardLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoleInfoStaticItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() and no parent layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoleInfoStaticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root; addView below attaches
    // it, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.hole_info_static_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoleInfoStaticItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.hole_handicap;
      // The lookup result is cast to TextView at the assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the missing-ID message.
      TextView holeHandicap = ViewBindings.findChildViewById(rootView, id);
      if (holeHandicap == null) {
        break missingId;
      }

      id = R.id.hole_handicap_label;
      TextView holeHandicapLabel = ViewBindings.findChildViewById(rootView, id);
      if (holeHandicapLabel == null) {
        break missingId;
      }

      id = R.id.hole_number;
      TextView holeNumber = ViewBindings.findChildViewById(rootView, id);
      if (holeNumber == null) {
        break missingId;
      }

      id = R.id.hole_par;
      TextView holePar = ViewBindings.findChildViewById(rootView, id);
      if (holePar == null) {
        break missingId;
      }

      id = R.id.hole_par_label;
      TextView holeParLabel = ViewBindings.findChildViewById(rootView, id);
      if (holeParLabel == null) {
        break missingId;
      }

      // For example, if hole_yard is missing, the five TextViews found before it are dropped and
      // the message names hole_yard.
      id = R.id.hole_yard;
      TextView holeYard = ViewBindings.findChildViewById(rootView, id);
      if (holeYard == null) {
        break missingId;
      }

      id = R.id.hole_yard_label;
      TextView holeYardLabel = ViewBindings.findChildViewById(rootView, id);
      if (holeYardLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass, so a root of another type
      // fails here.
      return new HoleInfoStaticItemBinding((RelativeLayout) rootView, holeHandicap,
          holeHandicapLabel, holeNumber, holePar, holeParLabel, holeYard, holeYardLabel);
    }
    // Reached only by break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
