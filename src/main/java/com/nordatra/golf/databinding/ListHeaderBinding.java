/*
 * Binds the list_header layout, a LinearLayout holding one Space view, stickyViewPlaceholder.
 * inflate creates the tree from that resource, optionally adds it to a parent, and passes the root
 * to bind. bind looks up that Space and wraps it together with the root.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space stickyViewPlaceholder;

  private ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull Space stickyViewPlaceholder) {
    this.rootView = rootView;
    this.stickyViewPlaceholder = stickyViewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done explicitly
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below reports.
    int id;
    // The single required child is checked here; if it is absent, the exception names
    // stickyViewPlaceholder.
    missingId: {
      View stickyViewPlaceholder;
      stickyViewPlaceholder = ViewBindings.findChildViewById(rootView, R.id.stickyViewPlaceholder);
      if (stickyViewPlaceholder == null) {
        id = R.id.stickyViewPlaceholder;
        break missingId;
      }

      // The found view must be a Space and the root a LinearLayout; otherwise these casts throw
      // ClassCastException.
      return new ListHeaderBinding((LinearLayout) rootView, (Space) stickyViewPlaceholder);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
