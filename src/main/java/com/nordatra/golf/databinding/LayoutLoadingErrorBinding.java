/*
 * Binds the layout_loading_error layout, a LinearLayout holding a Button and a TextView. inflate
 * builds the tree from that resource, optionally attaches it, and calls bind. bind finds
 * btn_loading_error and then tv_loading_error and wraps them together. The fields are final, so
 * the binding keeps referring to the views found at bind time.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LayoutLoadingErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadingError;

  @NonNull
  public final TextView tvLoadingError;

  private LayoutLoadingErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoadingError, @NonNull TextView tvLoadingError) {
    this.rootView = rootView;
    this.btnLoadingError = btnLoadingError;
    this.tvLoadingError = tvLoadingError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the parent only supplies layout params. The conditional add
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below reports.
    int id;
    // The button is checked before the text view, so when both are missing, the message names
    // btn_loading_error.
    missingId: {
      View btnLoadingError;
      btnLoadingError = ViewBindings.findChildViewById(rootView, R.id.btn_loading_error);
      if (btnLoadingError == null) {
        id = R.id.btn_loading_error;
        break missingId;
      }

      View tvLoadingError;
      tvLoadingError = ViewBindings.findChildViewById(rootView, R.id.tv_loading_error);
      if (tvLoadingError == null) {
        id = R.id.tv_loading_error;
        break missingId;
      }

      // A view found under either id but of another class, such as a TextView under
      // btn_loading_error, fails here with ClassCastException.
      return new LayoutLoadingErrorBinding((LinearLayout) rootView, (Button) btnLoadingError,
          (TextView) tvLoadingError);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
