/*
 * Gives typed access to the search_loading_request layout, whose LinearLayout root holds a
 * ProgressBar and a TextView. bind takes the root as lnLoadingRequestMain, then finds prg_loading
 * and tv_loading_error by ID. It throws a NullPointerException naming the first ID it cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SearchLoadingRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout lnLoadingRequestMain;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final TextView tvLoadingError;

  private SearchLoadingRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnLoadingRequestMain, @NonNull ProgressBar prgLoading,
      @NonNull TextView tvLoadingError) {
    this.rootView = rootView;
    this.lnLoadingRequestMain = lnLoadingRequestMain;
    this.prgLoading = prgLoading;
    this.tvLoadingError = tvLoadingError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLoadingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLoadingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.search_loading_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLoadingRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID is assigned. That is allowed because every break below
      // follows an assignment to id. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout lnLoadingRequestMain = (LinearLayout) rootView;

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_error;
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      return new SearchLoadingRequestBinding((LinearLayout) rootView, lnLoadingRequestMain,
          prgLoading, tvLoadingError);
    }
    // For example, if prg_loading is present but tv_loading_error is not, id holds
    // R.id.tv_loading_error and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
