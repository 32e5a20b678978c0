/*
 * Fills an existing container with the view_generic_option_button layout and returns typed handles
 * to its icon, title row, Switch and label. inflate places the views into parent and binds that
 * same parent, so the binding's root is the caller's container. bind checks the four ids in order
 * and throws for the first one it cannot find.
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

public final class ViewGenericOptionButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgGenericIcon;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * A framework android.widget.Switch, not an AndroidX or Material switch class.
   */
  @NonNull
  public final Switch switcher;

  @NonNull
  public final TextView tvGenericButton;

  private ViewGenericOptionButtonBinding(@NonNull View rootView,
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
  public static ViewGenericOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with message "parent" before any inflation, since the annotation
    // alone does not stop it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_generic_option_button, parent);
    // Binding the parent means the four lookups search everything under the container, including
    // any children it already held before this layout was added.
    return bind(parent);
  }

  @NonNull
  public static ViewGenericOptionButtonBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a break jumps past the return to the code that reports that
    // id.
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
      Switch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tvGenericButton;
      TextView tvGenericButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGenericButton == null) {
        break missingId;
      }

      return new ViewGenericOptionButtonBinding(rootView, imgGenericIcon, llTitle, switcher,
          tvGenericButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
