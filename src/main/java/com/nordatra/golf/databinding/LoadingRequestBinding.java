/*
 * Binds the loading_request layout, exposing its progress bar and error text along with the
 * LinearLayout root. Callers inflate it through inflate or hand an existing view to bind; bind
 * casts the root first, then looks up the two children in order and throws a NullPointerException
 * naming the first one absent.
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

public final class LoadingRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout lnLoadingRequestMain;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final TextView tvLoadingError;

  private LoadingRequestBinding(@NonNull LinearLayout rootView,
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
  public static LoadingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but attaches only through the explicit addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when both children exist.
      LinearLayout lnLoadingRequestMain = (LinearLayout) rootView;

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      // Reached only once prg_loading was found, so id here names tv_loading_error if the error is
      // thrown.
      id = R.id.tv_loading_error;
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      return new LoadingRequestBinding((LinearLayout) rootView, lnLoadingRequestMain, prgLoading,
          tvLoadingError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
