/*
 * Binds the dialog_filter_category layout, a RelativeLayout root holding one cancel text, one
 * cancel container and six category containers. inflate builds the tree and hands it to bind. bind
 * resolves all eight children in a fixed order and throws at the first one missing, naming its
 * resource id. The returned binding exposes every entry as a final field. Callers can then attach
 * handlers to each category without searching the tree again.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView, while the other cancel reference below is a LinearLayout; both are required and
   * looked up separately.
   */
  @NonNull
  public final TextView btnCancelCategory;

  @NonNull
  public final LinearLayout btnCancelFgCategory;

  /**
   * The six category fields are all LinearLayout containers, each found by its own id; any one
   * missing makes bind throw.
   */
  @NonNull
  public final LinearLayout categoryAllBtn;

  @NonNull
  public final LinearLayout categoryBusinessBtn;

  @NonNull
  public final LinearLayout categoryEarnestBtn;

  @NonNull
  public final LinearLayout categoryEnjoyBtn;

  @NonNull
  public final LinearLayout categoryNotSelectBtn;

  @NonNull
  public final LinearLayout categoryPracticeBtn;

  private DialogFilterCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancelCategory, @NonNull LinearLayout btnCancelFgCategory,
      @NonNull LinearLayout categoryAllBtn, @NonNull LinearLayout categoryBusinessBtn,
      @NonNull LinearLayout categoryEarnestBtn, @NonNull LinearLayout categoryEnjoyBtn,
      @NonNull LinearLayout categoryNotSelectBtn, @NonNull LinearLayout categoryPracticeBtn) {
    this.rootView = rootView;
    this.btnCancelCategory = btnCancelCategory;
    this.btnCancelFgCategory = btnCancelFgCategory;
    this.categoryAllBtn = categoryAllBtn;
    this.categoryBusinessBtn = categoryBusinessBtn;
    this.categoryEarnestBtn = categoryEarnestBtn;
    this.categoryEnjoyBtn = categoryEnjoyBtn;
    this.categoryNotSelectBtn = categoryNotSelectBtn;
    this.categoryPracticeBtn = categoryPracticeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params; with attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Eight lookups run in the order declared, and each null breaks out immediately, so later
      // ids are never searched after a failure.
      id = R.id.btn_cancel_category;
      TextView btnCancelCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCategory == null) {
        break missingId;
      }

      id = R.id.btn_cancel_fg_category;
      LinearLayout btnCancelFgCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFgCategory == null) {
        break missingId;
      }

      id = R.id.category_all_btn;
      LinearLayout categoryAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryAllBtn == null) {
        break missingId;
      }

      id = R.id.category_business_btn;
      LinearLayout categoryBusinessBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryBusinessBtn == null) {
        break missingId;
      }

      id = R.id.category_earnest_btn;
      LinearLayout categoryEarnestBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryEarnestBtn == null) {
        break missingId;
      }

      id = R.id.category_enjoy_btn;
      LinearLayout categoryEnjoyBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryEnjoyBtn == null) {
        break missingId;
      }

      id = R.id.category_not_select_btn;
      LinearLayout categoryNotSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryNotSelectBtn == null) {
        break missingId;
      }

      id = R.id.category_practice_btn;
      LinearLayout categoryPracticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryPracticeBtn == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups pass, so a root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new DialogFilterCategoryBinding((RelativeLayout) rootView, btnCancelCategory,
          btnCancelFgCategory, categoryAllBtn, categoryBusinessBtn, categoryEarnestBtn,
          categoryEnjoyBtn, categoryNotSelectBtn, categoryPracticeBtn);
    }
    // Reached only through a break, so id is the first missing one; e.g. if category_enjoy_btn is
    // absent, the five ids before it were found, the two after were never checked, and the message
    // names category_enjoy_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
