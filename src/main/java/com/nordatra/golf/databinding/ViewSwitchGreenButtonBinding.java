/*
 * Binds the view_switch_green_button layout inside a caller-supplied container, giving typed
 * access to three ImageViews, a RelativeLayout, a TextView and a plain View. inflate adds the
 * layout's views to parent and binds parent itself, so the container becomes the binding's root.
 * bind resolves the six ids in a fixed order and throws on the first that is absent, so every
 * binding this class returns holds all six views.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ViewSwitchGreenButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgSwitchGreen;

  @NonNull
  public final ImageView imgSwitchGreenLeft;

  @NonNull
  public final ImageView imgSwitchGreenRight;

  @NonNull
  public final RelativeLayout rlSwitchContent;

  @NonNull
  public final TextView tvSwitchGreen;

  /**
   * Typed only as View, so a widget of any class under the viewDisable id satisfies bind.
   */
  @NonNull
  public final View viewDisable;

  private ViewSwitchGreenButtonBinding(@NonNull View rootView,
      @NonNull ImageView imgSwitchGreen, @NonNull ImageView imgSwitchGreenLeft,
      @NonNull ImageView imgSwitchGreenRight, @NonNull RelativeLayout rlSwitchContent,
      @NonNull TextView tvSwitchGreen, @NonNull View viewDisable) {
    this.rootView = rootView;
    this.imgSwitchGreen = imgSwitchGreen;
    this.imgSwitchGreenLeft = imgSwitchGreenLeft;
    this.imgSwitchGreenRight = imgSwitchGreenRight;
    this.rlSwitchContent = rlSwitchContent;
    this.tvSwitchGreen = tvSwitchGreen;
    this.viewDisable = viewDisable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchGreenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time; the @NonNull annotation alone would not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_switch_green_button, parent);
    // The lookups run on parent, not on a separate inflated root, so they cover every child of the
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewSwitchGreenButtonBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the block names the view that was not found;
    // for example, if imgSwitchGreenRight is absent, the message names that resource even though
    // the two earlier ImageViews were found.
    int id;
    missingId: {
      id = R.id.imgSwitchGreen;
      ImageView imgSwitchGreen = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchGreen == null) {
        break missingId;
      }

      id = R.id.imgSwitchGreenLeft;
      ImageView imgSwitchGreenLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchGreenLeft == null) {
        break missingId;
      }

      id = R.id.imgSwitchGreenRight;
      ImageView imgSwitchGreenRight = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchGreenRight == null) {
        break missingId;
      }

      id = R.id.rlSwitchContent;
      RelativeLayout rlSwitchContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchContent == null) {
        break missingId;
      }

      id = R.id.tvSwitchGreen;
      TextView tvSwitchGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchGreen == null) {
        break missingId;
      }

      id = R.id.viewDisable;
      View viewDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewDisable == null) {
        break missingId;
      }

      // No cast on rootView, so any View passed to bind is accepted as the root.
      return new ViewSwitchGreenButtonBinding(rootView, imgSwitchGreen, imgSwitchGreenLeft,
          imgSwitchGreenRight, rlSwitchContent, tvSwitchGreen, viewDisable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
