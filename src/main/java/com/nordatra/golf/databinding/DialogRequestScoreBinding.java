/*
 * Binds the score request dialog layout, a LinearLayout root holding one required button,
 * btnUploadRequest. inflate inflates without attaching and adds the root to the parent only when
 * asked. bind then finds the button by id and either returns the binding or throws with that id's
 * resource name when the button is absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogRequestScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUploadRequest;

  private DialogRequestScoreBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUploadRequest) {
    this.rootView = rootView;
    this.btnUploadRequest = btnUploadRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_score, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // With only one lookup, the only id the error below can ever name is btnUploadRequest.
    missingId: {
      id = R.id.btnUploadRequest;
      Button btnUploadRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadRequest == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if the layout's top element
      // is of another type.
      return new DialogRequestScoreBinding((LinearLayout) rootView, btnUploadRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
