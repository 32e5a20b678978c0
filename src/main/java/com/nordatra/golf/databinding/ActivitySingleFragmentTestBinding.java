/*
 * Binds the activity_single_fragment_test layout, whose ConstraintLayout root has no child views
 * exposed here. inflate builds the tree and passes it to bind, which only checks for null and
 * casts, so getRoot gives the one view available.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;

public final class ActivitySingleFragmentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySingleFragmentTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleFragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately gives bind the same root either way; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_single_fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleFragmentTestBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null argument
    // fail at once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root that is not a ConstraintLayout throws ClassCastException
    // here.
    return new ActivitySingleFragmentTestBinding((ConstraintLayout) rootView);
  }
}
