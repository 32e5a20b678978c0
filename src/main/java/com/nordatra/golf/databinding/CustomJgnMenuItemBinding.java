/*
 * Binds custom_jgn_menu_item, a RelativeLayout root with one required TextView, jgn_title. inflate
 * builds the tree and passes it to bind, which throws a NullPointerException naming jgn_title if
 * no descendant has that id.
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

public final class CustomJgnMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only view found by lookup; bind sets it once through the private constructor.
   */
  @NonNull
  public final TextView jgnTitle;

  private CustomJgnMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView jgnTitle) {
    this.rootView = rootView;
    this.jgnTitle = jgnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomJgnMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand only when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static CustomJgnMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_jgn_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomJgnMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.jgn_title;
      // Only descendants are searched, so jgn_title set on the root itself would not match and
      // binding would fail.
      TextView jgnTitle = ViewBindings.findChildViewById(rootView, id);
      if (jgnTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new CustomJgnMenuItemBinding((RelativeLayout) rootView, jgnTitle);
    }
    // With jgn_title absent, the message reads "Missing required view with ID:
    // com.nordatra.golf:id/jgn_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
