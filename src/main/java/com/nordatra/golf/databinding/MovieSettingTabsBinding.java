/*
 * Wraps the movie_setting_tabs layout, a ConstraintLayout root holding one TabLayout. inflate
 * builds the view tree and hands it to bind. bind finds the tab strip by id and throws an
 * exception naming that id if it is absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.google.android.material.tabs.TabLayout;

public final class MovieSettingTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabsMenuMovieSetting;

  private MovieSettingTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabsMenuMovieSetting) {
    this.rootView = rootView;
    this.tabsMenuMovieSetting = tabsMenuMovieSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieSettingTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieSettingTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.movie_setting_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieSettingTabsBinding bind(@NonNull View rootView) {
    // Look up the required child; leave the block if it is missing.
    int id;
    missingId: {
      id = R.id.tabsMenuMovieSetting;
      TabLayout tabsMenuMovieSetting = ViewBindings.findChildViewById(rootView, id);
      if (tabsMenuMovieSetting == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though the tab lookup succeeded.
      return new MovieSettingTabsBinding((ConstraintLayout) rootView, tabsMenuMovieSetting);
    }
    // Reached only when the single lookup breaks out, so the message always names the
    // tabsMenuMovieSetting resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
