/*
 * Gives typed access to the search_tag_panel_layout, whose only bound view is its LinearLayout
 * root. The root is exposed both through getRoot and as searchTagFull. bind does no ID lookups; it
 * only rejects a null root and casts.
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

public final class SearchTagPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchTagFull;

  private SearchTagPanelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchTagFull) {
    this.rootView = rootView;
    this.searchTagFull = searchTagFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTagPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTagPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; it is added to parent only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_tag_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTagPanelLayoutBinding bind(@NonNull View rootView) {
    // With no children to find, there is no labeled block. A null root is rejected here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    LinearLayout searchTagFull = (LinearLayout) rootView;

    return new SearchTagPanelLayoutBinding((LinearLayout) rootView, searchTagFull);
  }
}
