/*
 * Gives typed access to the photo_setting_tabs layout, a ConstraintLayout root holding one
 * TabLayout. Either inflate creates the view tree and passes its root to bind, or bind is called
 * on an existing root. bind finds the tab strip once and stores it in a final field, so the
 * binding never searches again.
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

public final class PhotoSettingTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabsMenuPhotoSetting;

  private PhotoSettingTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabsMenuPhotoSetting) {
    this.rootView = rootView;
    this.tabsMenuPhotoSetting = tabsMenuPhotoSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSettingTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSettingTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // instead of the parent, while parent still supplies layout parameters. The root is then added
    // by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.photo_setting_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSettingTabsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one failure exit: a null lookup sets id and breaks past the return
    // to the exception below. rootView must be a ConstraintLayout, or the cast throws
    // ClassCastException.
    missingId: {
      TabLayout tabsMenuPhotoSetting = ViewBindings.findChildViewById(rootView, R.id.tabsMenuPhotoSetting);
      if (tabsMenuPhotoSetting == null) {
        id = R.id.tabsMenuPhotoSetting;
        break missingId;
      }
      return new PhotoSettingTabsBinding((ConstraintLayout) rootView, tabsMenuPhotoSetting);
    }
    // Turns the numeric id into its resource name, so the message ends in id/tabsMenuPhotoSetting
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
