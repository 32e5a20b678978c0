/*
 * Wraps the custom_notification2 layout so callers reach its views through fields instead of
 * repeated lookups. inflate builds the view tree and passes it to bind. bind finds the image and
 * title children and throws a named error if either is absent. A returned instance always holds
 * non-null references to all three views, fixed at construction.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class CustomNotification2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself for this field instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView ntfImage;

  @NonNull
  public final TextView ntfTitle;

  private CustomNotification2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull ImageView ntfImage, @NonNull TextView ntfTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.ntfImage = ntfImage;
    this.ntfTitle = ntfTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotification2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the add
    // happens in the next step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_notification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotification2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    RelativeLayout layout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.ntf_image;
      ImageView ntfImage = ViewBindings.findChildViewById(rootView, id);
      if (ntfImage == null) {
        break missingId;
      }

      id = R.id.ntf_title;
      TextView ntfTitle = ViewBindings.findChildViewById(rootView, id);
      if (ntfTitle == null) {
        break missingId;
      }

      return new CustomNotification2Binding((RelativeLayout) rootView, layout, ntfImage, ntfTitle);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; e.g. with
    // ntf_image present and ntf_title absent, the message names ntf_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
