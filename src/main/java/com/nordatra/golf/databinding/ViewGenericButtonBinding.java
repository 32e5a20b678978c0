/*
 * Binds the view_generic_button layout after placing it inside an existing container, exposing two
 * ImageViews and a TextView. inflate adds the layout's views to the given parent and then binds
 * the parent itself, so getRoot returns that parent rather than a new view. There is no inflate
 * variant without a parent, because inflate makes the passed container the binding's root.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ViewGenericButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgGenericIcon;

  @NonNull
  public final ImageView imgPinLocation;

  @NonNull
  public final TextView tvGenericButton;

  private ViewGenericButtonBinding(@NonNull View rootView, @NonNull ImageView imgGenericIcon,
      @NonNull ImageView imgPinLocation, @NonNull TextView tvGenericButton) {
    this.rootView = rootView;
    this.imgGenericIcon = imgGenericIcon;
    this.imgPinLocation = imgPinLocation;
    this.tvGenericButton = tvGenericButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenericButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the exception message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views straight
    // into parent.
    inflater.inflate(R.layout.view_generic_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGenericButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgGenericIcon;
      ImageView imgGenericIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGenericIcon == null) {
        break missingId;
      }

      id = R.id.imgPinLocation;
      ImageView imgPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgPinLocation == null) {
        break missingId;
      }

      id = R.id.tvGenericButton;
      TextView tvGenericButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGenericButton == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast can fail here.
      return new ViewGenericButtonBinding(rootView, imgGenericIcon, imgPinLocation,
          tvGenericButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
