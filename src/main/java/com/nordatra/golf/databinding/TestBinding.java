/*
 * Wraps the test layout, whose LinearLayout root is exposed both through getRoot() and as
 * splashAyout. bind looks up no children: it only checks the argument for null and casts it.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout splashAyout;

  private TestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout splashAyout) {
    this.rootView = rootView;
    this.splashAyout = splashAyout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // No ID lookup dereferences rootView before the cast, so this check is the only null guard. A
    // null argument fails with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both parameters, so rootView and splashAyout are the same instance.
    return new TestBinding((LinearLayout) rootView,
      (LinearLayout) rootView);
  }
}
