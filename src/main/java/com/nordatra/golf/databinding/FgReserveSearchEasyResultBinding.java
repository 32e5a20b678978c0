/*
 * Wraps the fg_reserve_search_easy_result layout, whose root is a LoadMoreRecycleView and is also
 * its only bound view. inflate inflates the layout and hands it to bind, which does no id lookups
 * and simply casts the root.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;
import com.nordatra.golf.view.LoadMoreRecycleView;

public final class FgReserveSearchEasyResultBinding implements ViewBinding {
  @NonNull
  private final LoadMoreRecycleView rootView;

  /**
   * This is the same object as rootView, since bind fills both fields from one cast.
   */
  @NonNull
  public final LoadMoreRecycleView rcReserveSearchEasyResult;

  private FgReserveSearchEasyResultBinding(@NonNull LoadMoreRecycleView rootView,
      @NonNull LoadMoreRecycleView rcReserveSearchEasyResult) {
    this.rootView = rootView;
    this.rcReserveSearchEasyResult = rcReserveSearchEasyResult;
  }

  @Override
  @NonNull
  public LoadMoreRecycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgReserveSearchEasyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgReserveSearchEasyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_reserve_search_easy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgReserveSearchEasyResultBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null succeeds in Java. Without it, a null root would
    // pass the casts below unchanged and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LoadMoreRecycleView rcReserveSearchEasyResult = (LoadMoreRecycleView) rootView;

    return new FgReserveSearchEasyResultBinding((LoadMoreRecycleView) rootView,
        rcReserveSearchEasyResult);
  }
}
