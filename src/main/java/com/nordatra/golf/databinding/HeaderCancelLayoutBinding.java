/*
 * Binds the cancel header layout, a RelativeLayout root with close and save buttons and a title
 * TextView. inflate loads R.layout.header_cancel_layout and then calls bind. bind finds the
 * children by ID in the order close, save, title, and builds the holder only if all three are
 * present; otherwise it throws a NullPointerException naming the first absent ID.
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

public final class HeaderCancelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button topClose;

  @NonNull
  public final Button topSave;

  @NonNull
  public final TextView topTitle;

  private HeaderCancelLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button topClose,
      @NonNull Button topSave, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.topClose = topClose;
    this.topSave = topSave;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent.
    // attachToParent then adds it by hand, so a null parent with a true flag throws.
    View root = inflater.inflate(R.layout.header_cancel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCancelLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.top_close;
      Button topClose = ViewBindings.findChildViewById(rootView, id);
      if (topClose == null) {
        break missingId;
      }

      // If both close and save are missing, the earlier close lookup breaks first, so only
      // R.id.top_close is reported.
      id = R.id.top_save;
      Button topSave = ViewBindings.findChildViewById(rootView, id);
      if (topSave == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with a ClassCastException for any other root type.
      return new HeaderCancelLayoutBinding((RelativeLayout) rootView, topClose, topSave, topTitle);
    }
    // With only the save button absent, id holds R.id.top_save and the message ends in
    // id/top_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
