/*
 * Wraps the golf_search layout in typed view references. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated view to bind, and both paths end in
 * bind. bind looks up each required child by id, stops at the first one it cannot find, and
 * otherwise hands them all to the private constructor. The resulting object holds only references,
 * so the views stay part of the inflated hierarchy and every field is fixed once built.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class GolfSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same LinearLayout again as
   * searchCourseYourgolf.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnNearby;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView imageLogo;

  /**
   * Refers to the root view itself, not a descendant, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout searchCourseYourgolf;

  @NonNull
  public final LinearLayout stepBarLayout;

  /**
   * Not a view but a nested binding built over the view found at top_menu_layout, so the header's
   * own children are reached through this object.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final ListView yourgolfCoursesHistory;

  @NonNull
  public final LinearLayout yourgolfCoursesNeighbor;

  @NonNull
  public final ListView yourgolfCoursesNeighborList;

  @NonNull
  public final ListView yourgolfCoursesSearchNew;

  @NonNull
  public final EditText yourgolfKeyword;

  @NonNull
  public final LinearLayout yourgolfKeywordSearchLinearlayout;

  @NonNull
  public final Button yourgolfSearch;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null
   * when the fields are set.
   */
  private GolfSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnHistory,
      @NonNull Button btnNearby, @NonNull Button btnSearch, @NonNull ImageView imageLogo,
      @NonNull LinearLayout searchCourseYourgolf, @NonNull LinearLayout stepBarLayout,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView warningText,
      @NonNull ListView yourgolfCoursesHistory, @NonNull LinearLayout yourgolfCoursesNeighbor,
      @NonNull ListView yourgolfCoursesNeighborList, @NonNull ListView yourgolfCoursesSearchNew,
      @NonNull EditText yourgolfKeyword, @NonNull LinearLayout yourgolfKeywordSearchLinearlayout,
      @NonNull Button yourgolfSearch) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnNearby = btnNearby;
    this.btnSearch = btnSearch;
    this.imageLogo = imageLogo;
    this.searchCourseYourgolf = searchCourseYourgolf;
    this.stepBarLayout = stepBarLayout;
    this.topMenuLayout = topMenuLayout;
    this.warningText = warningText;
    this.yourgolfCoursesHistory = yourgolfCoursesHistory;
    this.yourgolfCoursesNeighbor = yourgolfCoursesNeighbor;
    this.yourgolfCoursesNeighborList = yourgolfCoursesNeighborList;
    this.yourgolfCoursesSearchNew = yourgolfCoursesSearchNew;
    this.yourgolfKeyword = yourgolfKeyword;
    this.yourgolfKeywordSearchLinearlayout = yourgolfKeywordSearchLinearlayout;
    this.yourgolfSearch = yourgolfSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static GolfSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because a true flag leads to
   * parent.addView.
   */
  @NonNull
  public static GolfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout parameters;
    // attaching, when asked for, happens separately just below.
    View root = inflater.inflate(R.layout.golf_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the views it finds are the same whether or not the root
    // was added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view not found under rootView; a root
   * that is not a LinearLayout fails with ClassCastException at the cast inside the block.
   */
  @NonNull
  public static GolfSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the view that failed; the fixed
      // order below decides which id is reported when several are absent.
      id = R.id.btn_history;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_nearby;
      Button btnNearby = ViewBindings.findChildViewById(rootView, id);
      if (btnNearby == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // No lookup or null check, because this is the root; if the first four lookups succeed and
      // the root is not a LinearLayout, the cast throws here before any later view is checked.
      LinearLayout searchCourseYourgolf = (LinearLayout) rootView;

      id = R.id.step_bar_layout;
      LinearLayout stepBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepBarLayout == null) {
        break missingId;
      }

      // step_bar_layout and top_menu_layout are also looked up by GolfTeaSearchBinding, so
      // renaming either id in a layout affects both bindings.
      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Runs only after top_menu_layout itself was found; the header's children are then resolved
      // by HeaderLayoutBinding.bind.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.yourgolf_courses_history;
      ListView yourgolfCoursesHistory = ViewBindings.findChildViewById(rootView, id);
      if (yourgolfCoursesHistory == null) {
        break missingId;
      }

      id = R.id.yourgolf_courses_neighbor;
      LinearLayout yourgolfCoursesNeighbor = ViewBindings.findChildViewById(rootView, id);
      if (yourgolfCoursesNeighbor == null) {
        break missingId;
      }

      id = R.id.yourgolf_courses_neighbor_list;
      ListView yourgolfCoursesNeighborList = ViewBindings.findChildViewById(rootView, id);
      if (yourgolfCoursesNeighborList == null) {
        break missingId;
      }

      id = R.id.yourgolf_courses_search_new;
      ListView yourgolfCoursesSearchNew = ViewBindings.findChildViewById(rootView, id);
      if (yourgolfCoursesSearchNew == null) {
        break missingId;
      }

      id = R.id.yourgolf_keyword;
      EditText yourgolfKeyword = ViewBindings.findChildViewById(rootView, id);
      if (yourgolfKeyword == null) {
        break missingId;
      }

      id = R.id.yourgolf_keyword_search_linearlayout;
      LinearLayout yourgolfKeywordSearchLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (yourgolfKeywordSearchLinearlayout == null) {
        break missingId;
      }

      id = R.id.yourgolf_search;
      Button yourgolfSearch = ViewBindings.findChildViewById(rootView, id);
      if (yourgolfSearch == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast and passed twice, once
      // as the root and once as searchCourseYourgolf.
      return new GolfSearchBinding((LinearLayout) rootView, btnHistory, btnNearby, btnSearch,
          imageLogo, searchCourseYourgolf, stepBarLayout, binding_topMenuLayout, warningText,
          yourgolfCoursesHistory, yourgolfCoursesNeighbor, yourgolfCoursesNeighborList,
          yourgolfCoursesSearchNew, yourgolfKeyword, yourgolfKeywordSearchLinearlayout,
          yourgolfSearch);
    }
    // Turns the int id left by the break into its full resource name, for example one ending in
    // id/btn_search when that button is absent, so the message names the layout entry rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
