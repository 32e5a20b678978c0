/*
 * Binds the photo_thumb_layout views to typed fields: a LinearLayout root holding a TabLayout,
 * three TabItem references and a WrapViewPager. inflate builds the tree and hands its root to
 * bind. bind resolves each child once, in a fixed order, and keeps the references in final fields,
 * or throws naming the first view it could not find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.WrapViewPager;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class PhotoThumbLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout photoThumbLayout;

  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final WrapViewPager thumbPager;

  private PhotoThumbLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout photoThumbLayout, @NonNull TabItem tabItem,
      @NonNull TabItem tabItem2, @NonNull TabItem tabItem3, @NonNull TabLayout tabLayout,
      @NonNull WrapViewPager thumbPager) {
    this.rootView = rootView;
    this.photoThumbLayout = photoThumbLayout;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabLayout = tabLayout;
    this.thumbPager = thumbPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoThumbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoThumbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root rather than the parent; the
    // manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_thumb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoThumbLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so whichever lookup returns null leaves its own id behind when
    // control breaks to the exception. Lookups run in field order, so only the first missing view
    // is reported. If tabItem2 and thumb_pager are both absent, the message names tabItem2.
    missingId: {
      // Because the root is cast rather than searched for, a root that is not a LinearLayout fails
      // here with ClassCastException before any missing-view check runs.
      LinearLayout photoThumbLayout = (LinearLayout) rootView;

      id = R.id.tabItem;
      TabItem tabItem = ViewBindings.findChildViewById(rootView, R.id.tabItem);
      if (tabItem == null) {
        break missingId;
      }

      id = R.id.tabItem2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, R.id.tabItem2);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tabItem3;
      TabItem tabItem3 = ViewBindings.findChildViewById(rootView, R.id.tabItem3);
      if (tabItem3 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.thumb_pager;
      WrapViewPager thumbPager = ViewBindings.findChildViewById(rootView, R.id.thumb_pager);
      if (thumbPager == null) {
        break missingId;
      }

      return new PhotoThumbLayoutBinding((LinearLayout) rootView, photoThumbLayout, tabItem,
          tabItem2, tabItem3, tabLayout, thumbPager);
    }
    // getResourceName gives the full resource name, so a missing thumb_pager yields a message
    // ending in id/thumb_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
