/*
 * Binds the view_location_status_button layout with the same four views and ids as the option
 * button binding: an icon ImageView, a title LinearLayout, a Switch and a TextView. inflate puts
 * the layout's views into a required parent and binds that parent, so getRoot hands back the
 * caller's container. If any of the four ids is missing under it, bind throws.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ViewLocationStatusButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgGenericIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final Switch switcher;

  @NonNull
  public final TextView tvGenericButton;

  private ViewLocationStatusButtonBinding(@NonNull View rootView,
      @NonNull ImageView imgGenericIcon, @NonNull LinearLayout llTitle, @NonNull Switch switcher,
      @NonNull TextView tvGenericButton) {
    this.rootView = rootView;
    this.imgGenericIcon = imgGenericIcon;
    this.llTitle = llTitle;
    this.switcher = switcher;
    this.tvGenericButton = tvGenericButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationStatusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is only advisory; a null parent is rejected before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the new views to parent and returns
    // parent, so its return value is not needed.
    inflater.inflate(R.layout.view_location_status_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLocationStatusButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgGenericIcon;
      ImageView imgGenericIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGenericIcon == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.switcher;
      // The generic return type is assigned to Switch, so a view of another class under the
      // switcher id fails with ClassCastException.
      Switch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tvGenericButton;
      TextView tvGenericButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGenericButton == null) {
        break missingId;
      }

      return new ViewLocationStatusButtonBinding(rootView, imgGenericIcon, llTitle, switcher,
          tvGenericButton);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
