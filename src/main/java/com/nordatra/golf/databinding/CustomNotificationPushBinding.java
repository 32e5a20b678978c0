/*
 * Binds the custom_notification_push layout, which has an image, a body text and a title under a
 * RelativeLayout root. Either inflate overload builds the tree and hands it to bind. bind resolves
 * the three children in a fixed order and stops at the first one missing, throwing an error that
 * carries its resource name. On success the views are captured once in final fields, so the
 * binding can be kept and reused without further lookups.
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

public final class CustomNotificationPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind casts the root view for this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView ntfImage;

  @NonNull
  public final TextView ntfText;

  @NonNull
  public final TextView ntfTitle;

  private CustomNotificationPushBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull ImageView ntfImage, @NonNull TextView ntfText,
      @NonNull TextView ntfTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.ntfImage = ntfImage;
    this.ntfText = ntfText;
    this.ntfTitle = ntfTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; it is added to parent below only on request,
    // and a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.custom_notification_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    RelativeLayout layout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.ntf_image;
      ImageView ntfImage = ViewBindings.findChildViewById(rootView, id);
      if (ntfImage == null) {
        break missingId;
      }

      // Checked only after ntf_image is found; a missing image skips this lookup and the title
      // lookup entirely.
      id = R.id.ntf_text;
      TextView ntfText = ViewBindings.findChildViewById(rootView, id);
      if (ntfText == null) {
        break missingId;
      }

      id = R.id.ntf_title;
      TextView ntfTitle = ViewBindings.findChildViewById(rootView, id);
      if (ntfTitle == null) {
        break missingId;
      }

      return new CustomNotificationPushBinding((RelativeLayout) rootView, layout, ntfImage, ntfText,
          ntfTitle);
    }
    // id still holds the failed lookup's id; e.g. image found but ntf_text missing gives a name in
    // the usual package:type/entry form for ntf_text, and ntf_title is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
