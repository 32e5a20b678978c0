/*
 * Binds a view inflated from tab_item and exposes its two images and its SizeAdjustingTextView
 * title as fields. inflate produces the tree and delegates to bind. bind resolves imgTab,
 * imgTab_go and titleTab in that order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final ImageView imgTabGo;

  @NonNull
  public final SizeAdjustingTextView titleTab;

  private TabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull ImageView imgTabGo, @NonNull SizeAdjustingTextView titleTab) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.imgTabGo = imgTabGo;
    this.titleTab = titleTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout itself; attaching is done
    // separately, and an attachToParent of true then requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgTab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.imgTab_go;
      ImageView imgTabGo = ViewBindings.findChildViewById(rootView, id);
      if (imgTabGo == null) {
        break missingId;
      }

      id = R.id.titleTab;
      // Assigns straight to the custom view type; a view with this id but of a different class
      // fails with ClassCastException rather than the missing-view error.
      SizeAdjustingTextView titleTab = ViewBindings.findChildViewById(rootView, id);
      if (titleTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout; unlike the child lookups, this cast has no null check and
      // fails with ClassCastException otherwise.
      return new TabItemBinding((LinearLayout) rootView, imgTab, imgTabGo, titleTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
