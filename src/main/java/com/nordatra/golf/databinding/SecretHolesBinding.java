/*
 * Gives typed access to the secret_holes layout, whose root is a RelativeLayout. inflate builds
 * the view and passes it to bind, which finds three buttons, a ListView, a top RelativeLayout and
 * a title TextView by ID. The first missing ID stops bind with a NullPointerException that names
 * it. The root is exposed both through getRoot and as secretHolesLayout.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SecretHolesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btMenu;

  @NonNull
  public final Button btnShuffle;

  @NonNull
  public final ListView lstSecretHoles;

  /**
   * The same object as rootView; bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout secretHolesLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final Button topSave;

  @NonNull
  public final TextView topTitle;

  private SecretHolesBinding(@NonNull RelativeLayout rootView, @NonNull Button btMenu,
      @NonNull Button btnShuffle, @NonNull ListView lstSecretHoles,
      @NonNull RelativeLayout secretHolesLayout, @NonNull RelativeLayout topLayout,
      @NonNull Button topSave, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btMenu = btMenu;
    this.btnShuffle = btnShuffle;
    this.lstSecretHoles = lstSecretHoles;
    this.secretHolesLayout = secretHolesLayout;
    this.topLayout = topLayout;
    this.topSave = topSave;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecretHolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecretHolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; it is added to parent only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.secret_holes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecretHolesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: btMenu, btnShuffle, lstSecretHoles, top_layout, top_save,
    // top_title. Only the first absent view is reported, even if several are missing.
    missingId: {
      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.btnShuffle;
      Button btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.lstSecretHoles;
      ListView lstSecretHoles = ViewBindings.findChildViewById(rootView, id);
      if (lstSecretHoles == null) {
        break missingId;
      }

      // This cast falls between lookups and leaves id unchanged. A root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      RelativeLayout secretHolesLayout = (RelativeLayout) rootView;

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_save;
      Button topSave = ViewBindings.findChildViewById(rootView, id);
      if (topSave == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new SecretHolesBinding((RelativeLayout) rootView, btMenu, btnShuffle, lstSecretHoles,
          secretHolesLayout, topLayout, topSave, topTitle);
    }
    // For example, if top_layout and top_title are both absent, the break happens at top_layout,
    // so only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
