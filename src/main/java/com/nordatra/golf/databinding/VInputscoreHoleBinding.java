/*
 * Binds the v_inputscore_hole layout. Its LinearLayout root holds a hole_main_layout LinearLayout,
 * a view_hole FrameLayout and eight TextViews. The TextView ids include pairs such as hole_par and
 * hole_par_label, plus hole_number and textView48. inflate builds the tree and passes its root to
 * bind. bind resolves all ten children in a fixed order, building the binding only if every one is
 * found and otherwise throwing with the name of the first absent id. No view is optional, so every
 * field is non-null once construction succeeds.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class VInputscoreHoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView holeHandicap;

  @NonNull
  public final TextView holeHandicapLabel;

  @NonNull
  public final LinearLayout holeMainLayout;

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

  @NonNull
  public final TextView textView48;

  @NonNull
  public final FrameLayout viewHole;

  /**
   * Private and called only from bind, so every argument has already been checked as non-null.
   */
  private VInputscoreHoleBinding(@NonNull LinearLayout rootView, @NonNull TextView holeHandicap,
      @NonNull TextView holeHandicapLabel, @NonNull LinearLayout holeMainLayout,
      @NonNull TextView holeNumber, @NonNull TextView holePar, @NonNull TextView holeParLabel,
      @NonNull TextView holeYard, @NonNull TextView holeYardLabel, @NonNull TextView textView48,
      @NonNull FrameLayout viewHole) {
    this.rootView = rootView;
    this.holeHandicap = holeHandicap;
    this.holeHandicapLabel = holeHandicapLabel;
    this.holeMainLayout = holeMainLayout;
    this.holeNumber = holeNumber;
    this.holePar = holePar;
    this.holeParLabel = holeParLabel;
    this.holeYard = holeYard;
    this.holeYardLabel = holeYardLabel;
    this.textView48 = textView48;
    this.viewHole = viewHole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VInputscoreHoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VInputscoreHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the hole layout's root. When
    // attachToParent is true, the root is then added to parent explicitly.
    View root = inflater.inflate(R.layout.v_inputscore_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VInputscoreHoleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor call. The block cannot finish normally because it ends in a return.
    missingId: {
      // id is assigned before each lookup so the error path knows which view was missing. When
      // several views are absent, the order of the checks here, not the order of views in the
      // layout, decides which id is reported.
      id = R.id.hole_handicap;
      TextView holeHandicap = ViewBindings.findChildViewById(rootView, id);
      if (holeHandicap == null) {
        break missingId;
      }

      id = R.id.hole_handicap_label;
      TextView holeHandicapLabel = ViewBindings.findChildViewById(rootView, id);
      if (holeHandicapLabel == null) {
        break missingId;
      }

      id = R.id.hole_main_layout;
      LinearLayout holeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeMainLayout == null) {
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

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.view_hole;
      FrameLayout viewHole = ViewBindings.findChildViewById(rootView, id);
      if (viewHole == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new VInputscoreHoleBinding((LinearLayout) rootView, holeHandicap, holeHandicapLabel,
          holeMainLayout, holeNumber, holePar, holeParLabel, holeYard, holeYardLabel, textView48,
          viewHole);
    }
    // For example, if hole_handicap through hole_par_label are found but hole_yard is missing, the
    // seventh check breaks with id equal to R.id.hole_yard, and the exception message names
    // hole_yard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
