/*
 * Binds the agency header layout, a RelativeLayout root with back and next buttons and a title
 * TextView. inflate loads R.layout.header_agency_layout and hands the root to bind. bind finds the
 * three children by ID and stores them in final fields, or stops at the first missing one and
 * throws a NullPointerException naming it.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class HeaderAgencyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button topBack;

  @NonNull
  public final Button topNext;

  @NonNull
  public final TextView topTitle;

  private HeaderAgencyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button topBack,
      @NonNull Button topNext, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.topBack = topBack;
    this.topNext = topNext;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAgencyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAgencyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it shape the root's layout params, while the false flag keeps the
    // returned view the inflated root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.header_agency_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAgencyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run back, next, title. For example, if both buttons are absent, only
      // R.id.top_back is reported.
      id = R.id.top_back;
      Button topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_next;
      Button topNext = ViewBindings.findChildViewById(rootView, id);
      if (topNext == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type fails with a
      // ClassCastException even when all three children were found.
      return new HeaderAgencyLayoutBinding((RelativeLayout) rootView, topBack, topNext, topTitle);
    }
    // Example: with only the title missing, id holds R.id.top_title and the message ends in
    // id/top_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
