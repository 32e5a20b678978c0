/*
 * Binds the drill search screen layout, resolving a container, a LoadMoreRecycleView list, a
 * SearchDrillTagPanel and an included header from the inflated tree. inflate creates the tree and
 * hands its root to bind. bind checks each id in order and throws a NullPointerException naming
 * the first one it cannot find. findChildViewById is generic and its result goes straight into
 * each typed local. A view that exists under the right id but has another class therefore fails
 * with a ClassCastException at that assignment, not with the missing-view error.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.LoadMoreRecycleView;
import com.nordatra.golf.view.SearchDrillTagPanel;

public final class ActivityDrillSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same id that ActivityDrillListBinding reads as a LinearLayout, but here it is
   * typed RelativeLayout. Each layout file must declare the element type its binding expects.
   */
  @NonNull
  public final RelativeLayout lnDrillListMainView;

  @NonNull
  public final LoadMoreRecycleView rcDrillListMain;

  @NonNull
  public final SearchDrillTagPanel tagSearchPanel;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private ActivityDrillSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lnDrillListMainView, @NonNull LoadMoreRecycleView rcDrillListMain,
      @NonNull SearchDrillTagPanel tagSearchPanel, @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.lnDrillListMainView = lnDrillListMainView;
    this.rcDrillListMain = rcDrillListMain;
    this.tagSearchPanel = tagSearchPanel;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrillSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrillSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drill_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrillSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ln_drill_list_main_view;
      RelativeLayout lnDrillListMainView = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillListMainView == null) {
        break missingId;
      }

      id = R.id.rc_drill_list_main;
      // The layout must declare this exact custom class under this id. A plain RecyclerView here
      // would throw a ClassCastException at this assignment.
      LoadMoreRecycleView rcDrillListMain = ViewBindings.findChildViewById(rootView, id);
      if (rcDrillListMain == null) {
        break missingId;
      }

      id = R.id.tagSearchPanel;
      SearchDrillTagPanel tagSearchPanel = ViewBindings.findChildViewById(rootView, id);
      if (tagSearchPanel == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header include's root is wrapped in its own binding, which resolves the views inside
      // the include.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      // The root must be a LinearLayout, or this cast throws after every lookup has already
      // passed.
      return new ActivityDrillSearchBinding((LinearLayout) rootView, lnDrillListMainView,
          rcDrillListMain, tagSearchPanel, binding_topMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
