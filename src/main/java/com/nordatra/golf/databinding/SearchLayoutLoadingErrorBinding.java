/*
 * Gives typed access to the search_layout_loading_error layout: a LinearLayout root with one
 * TextView, tv_loading_error. bind returns a binding when that view is found and otherwise throws
 * a NullPointerException naming its ID.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SearchLayoutLoadingErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadingError;

  private SearchLayoutLoadingErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoadingError) {
    this.rootView = rootView;
    this.tvLoadingError = tvLoadingError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; it is added by hand only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.search_layout_loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutLoadingErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_loading_error;
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException instead
      // of the missing-view error.
      return new SearchLayoutLoadingErrorBinding((LinearLayout) rootView, tvLoadingError);
    }
    // Only one ID is checked, so the message can name only the tv_loading_error resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
