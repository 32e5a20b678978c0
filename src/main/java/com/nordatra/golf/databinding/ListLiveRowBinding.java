/*
 * Binds list_live_row, whose root is a single TextView that serves both as the root and as the
 * clubName field. Both inflate overloads end in bind, which makes no child lookups.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;

public final class ListLiveRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView clubName;

  private ListLiveRowBinding(@NonNull TextView rootView, @NonNull TextView clubName) {
    this.rootView = rootView;
    this.clubName = clubName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_live_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLiveRowBinding bind(@NonNull View rootView) {
    // Rejects a null root with a message naming the argument, before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clubName is the root view itself, so the layout's root must be a TextView or this cast
    // throws ClassCastException.
    TextView clubName = (TextView) rootView;
    return new ListLiveRowBinding((TextView) rootView, clubName);
  }
}
