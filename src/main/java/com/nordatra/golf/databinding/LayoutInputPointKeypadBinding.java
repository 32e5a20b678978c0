/*
 * Binds the layout_input_point_keypad layout, which holds twelve key containers: imgKey0 through
 * imgKey9, plus imgKeyAc and imgKeyNeg. inflate builds the tree from that resource, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each key by id in field order
 * and wraps all twelve in one immutable holder. Every key is typed as LinearLayout, and none of
 * the keys is optional.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LayoutInputPointKeypadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The keys are separate fields, not an array, so code that maps a digit to its key has to pick
   * the field by name; for example, digit 7 is imgKey7, bound from R.id.imgKey7.
   */
  @NonNull
  public final LinearLayout imgKey0;

  @NonNull
  public final LinearLayout imgKey1;

  @NonNull
  public final LinearLayout imgKey2;

  @NonNull
  public final LinearLayout imgKey3;

  @NonNull
  public final LinearLayout imgKey4;

  @NonNull
  public final LinearLayout imgKey5;

  @NonNull
  public final LinearLayout imgKey6;

  @NonNull
  public final LinearLayout imgKey7;

  @NonNull
  public final LinearLayout imgKey8;

  @NonNull
  public final LinearLayout imgKey9;

  @NonNull
  public final LinearLayout imgKeyAc;

  @NonNull
  public final LinearLayout imgKeyNeg;

  /**
   * Arguments follow the field order: the root, the ten digit keys from 0 to 9, then imgKeyAc and
   * imgKeyNeg. Because all twelve share the LinearLayout type, swapping two arguments would bind
   * keys to the wrong fields with no compile or runtime error.
   */
  private LayoutInputPointKeypadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgKey0, @NonNull LinearLayout imgKey1, @NonNull LinearLayout imgKey2,
      @NonNull LinearLayout imgKey3, @NonNull LinearLayout imgKey4, @NonNull LinearLayout imgKey5,
      @NonNull LinearLayout imgKey6, @NonNull LinearLayout imgKey7, @NonNull LinearLayout imgKey8,
      @NonNull LinearLayout imgKey9, @NonNull LinearLayout imgKeyAc,
      @NonNull LinearLayout imgKeyNeg) {
    this.rootView = rootView;
    this.imgKey0 = imgKey0;
    this.imgKey1 = imgKey1;
    this.imgKey2 = imgKey2;
    this.imgKey3 = imgKey3;
    this.imgKey4 = imgKey4;
    this.imgKey5 = imgKey5;
    this.imgKey6 = imgKey6;
    this.imgKey7 = imgKey7;
    this.imgKey8 = imgKey8;
    this.imgKey9 = imgKey9;
    this.imgKeyAc = imgKeyAc;
    this.imgKeyNeg = imgKeyNeg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputPointKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputPointKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // explicit add below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_point_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputPointKeypadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below reports.
    int id;
    // The twelve lookups stop at the first missing id. For example, if imgKey3 and imgKeyNeg were
    // both absent, only imgKey3 would be reported and imgKeyNeg would never be checked.
    missingId: {
      View imgKey0;
      imgKey0 = ViewBindings.findChildViewById(rootView, R.id.imgKey0);
      if (imgKey0 == null) {
        id = R.id.imgKey0;
        break missingId;
      }

      View imgKey1;
      imgKey1 = ViewBindings.findChildViewById(rootView, R.id.imgKey1);
      if (imgKey1 == null) {
        id = R.id.imgKey1;
        break missingId;
      }

      View imgKey2;
      imgKey2 = ViewBindings.findChildViewById(rootView, R.id.imgKey2);
      if (imgKey2 == null) {
        id = R.id.imgKey2;
        break missingId;
      }

      View imgKey3;
      imgKey3 = ViewBindings.findChildViewById(rootView, R.id.imgKey3);
      if (imgKey3 == null) {
        id = R.id.imgKey3;
        break missingId;
      }

      View imgKey4;
      imgKey4 = ViewBindings.findChildViewById(rootView, R.id.imgKey4);
      if (imgKey4 == null) {
        id = R.id.imgKey4;
        break missingId;
      }

      View imgKey5;
      imgKey5 = ViewBindings.findChildViewById(rootView, R.id.imgKey5);
      if (imgKey5 == null) {
        id = R.id.imgKey5;
        break missingId;
      }

      View imgKey6;
      imgKey6 = ViewBindings.findChildViewById(rootView, R.id.imgKey6);
      if (imgKey6 == null) {
        id = R.id.imgKey6;
        break missingId;
      }

      View imgKey7;
      imgKey7 = ViewBindings.findChildViewById(rootView, R.id.imgKey7);
      if (imgKey7 == null) {
        id = R.id.imgKey7;
        break missingId;
      }

      View imgKey8;
      imgKey8 = ViewBindings.findChildViewById(rootView, R.id.imgKey8);
      if (imgKey8 == null) {
        id = R.id.imgKey8;
        break missingId;
      }

      View imgKey9;
      imgKey9 = ViewBindings.findChildViewById(rootView, R.id.imgKey9);
      if (imgKey9 == null) {
        id = R.id.imgKey9;
        break missingId;
      }

      View imgKeyAc;
      imgKeyAc = ViewBindings.findChildViewById(rootView, R.id.imgKeyAc);
      if (imgKeyAc == null) {
        id = R.id.imgKeyAc;
        break missingId;
      }

      View imgKeyNeg;
      imgKeyNeg = ViewBindings.findChildViewById(rootView, R.id.imgKeyNeg);
      if (imgKeyNeg == null) {
        id = R.id.imgKeyNeg;
        break missingId;
      }

      // The order here must match the constructor's parameter order. Any key whose view is not a
      // LinearLayout fails its cast with ClassCastException.
      return new LayoutInputPointKeypadBinding((LinearLayout) rootView, (LinearLayout) imgKey0,
          (LinearLayout) imgKey1, (LinearLayout) imgKey2, (LinearLayout) imgKey3,
          (LinearLayout) imgKey4, (LinearLayout) imgKey5, (LinearLayout) imgKey6,
          (LinearLayout) imgKey7, (LinearLayout) imgKey8, (LinearLayout) imgKey9,
          (LinearLayout) imgKeyAc, (LinearLayout) imgKeyNeg);
    }
    // Reached only through a break, when id holds the first key that was not found.
    // getResourceName turns that id into its package:type/entry name so the message shows which
    // key is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
