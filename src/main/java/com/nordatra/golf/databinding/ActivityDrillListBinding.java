/*
 * Binds the drill list screen layout, whose LinearLayout root holds a container, a RecyclerView
 * and an included header. inflate creates the tree and passes its root to bind. bind resolves the
 * three children in order, wraps the header include in its own binding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityDrillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnDrillListMainView;

  @NonNull
  public final RecyclerView rcDrillListMain;

  /**
   * A nested binding for the header include, created in bind from the include's root view.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private ActivityDrillListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnDrillListMainView, @NonNull RecyclerView rcDrillListMain,
      @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.lnDrillListMainView = lnDrillListMainView;
    this.rcDrillListMain = rcDrillListMain;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attachment happens below and only on
    // request, and a non-null parent is then required.
    View root = inflater.inflate(R.layout.activity_drill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrillListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so a missing header is reported only when both other views exist.
    missingId: {
      id = R.id.ln_drill_list_main_view;
      LinearLayout lnDrillListMainView = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillListMainView == null) {
        break missingId;
      }

      id = R.id.rc_drill_list_main;
      RecyclerView rcDrillListMain = ViewBindings.findChildViewById(rootView, id);
      if (rcDrillListMain == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header include's root is passed to its own binding class, which resolves the views
      // inside it.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new ActivityDrillListBinding((LinearLayout) rootView, lnDrillListMainView,
          rcDrillListMain, binding_topMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
