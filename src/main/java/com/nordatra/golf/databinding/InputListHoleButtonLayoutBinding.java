/*
 * Wraps the input_list_hole_button_layout views: a card, a linear container and two
 * TypefaceTextViews under a RelativeLayout root. inflate creates the root without attaching it and
 * optionally adds it to the parent before handing it to bind. bind requires all four ids to be
 * present and throws a NullPointerException naming the first absent one.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TypefaceTextView;

public final class InputListHoleButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvHoleButton;

  @NonNull
  public final LinearLayout lnHoleInfo;

  @NonNull
  public final TypefaceTextView tvHoleNumber;

  @NonNull
  public final TypefaceTextView tvHolePar;

  private InputListHoleButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvHoleButton, @NonNull LinearLayout lnHoleInfo,
      @NonNull TypefaceTextView tvHoleNumber, @NonNull TypefaceTextView tvHolePar) {
    this.rootView = rootView;
    this.cvHoleButton = cvHoleButton;
    this.lnHoleInfo = lnHoleInfo;
    this.tvHoleNumber = tvHoleNumber;
    this.tvHolePar = tvHolePar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputListHoleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputListHoleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root. The optional addView
    // below attaches it, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.input_list_hole_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputListHoleButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error reports cv_hole_button
      // before the others.
      id = R.id.cv_hole_button;
      CardView cvHoleButton = ViewBindings.findChildViewById(rootView, id);
      if (cvHoleButton == null) {
        break missingId;
      }

      id = R.id.ln_hole_info;
      LinearLayout lnHoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnHoleInfo == null) {
        break missingId;
      }

      id = R.id.tv_hole_number;
      TypefaceTextView tvHoleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleNumber == null) {
        break missingId;
      }

      id = R.id.tv_hole_par;
      TypefaceTextView tvHolePar = ViewBindings.findChildViewById(rootView, id);
      if (tvHolePar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a RelativeLayout.
      return new InputListHoleButtonLayoutBinding((RelativeLayout) rootView, cvHoleButton,
          lnHoleInfo, tvHoleNumber, tvHolePar);
    }
    // Formats the failing id as its resource name; getResourceName throws its own exception if the
    // id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
