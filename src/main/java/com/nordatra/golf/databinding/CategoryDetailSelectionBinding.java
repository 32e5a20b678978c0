/*
 * Binds R.layout.category_detail_selection, whose LinearLayout root holds four category groups
 * (business, earnest, enjoy, practice). Each group is an ImageView, a LinearLayout and a TextView.
 * The root also holds btnLayout, layoutGridview, tvTitle and the selectCategory and cancelCategory
 * buttons. inflate creates the tree and hands it to bind, which resolves all seventeen children by
 * id one after another and builds the binding only when every lookup succeeds. Any absent child
 * stops the sequence and throws a NullPointerException that names that child's resource id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class CategoryDetailSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button cancelCategory;

  /**
   * The four categories share one pattern of three views, and bind looks each trio up in the order
   * img, layout, txt before moving to the next category.
   */
  @NonNull
  public final ImageView categoryBusinessImg;

  @NonNull
  public final LinearLayout categoryBusinessLayout;

  @NonNull
  public final TextView categoryBusinessTxt;

  @NonNull
  public final ImageView categoryEarnestImg;

  @NonNull
  public final LinearLayout categoryEarnestLayout;

  @NonNull
  public final TextView categoryEarnestTxt;

  @NonNull
  public final ImageView categoryEnjoyImg;

  @NonNull
  public final LinearLayout categoryEnjoyLayout;

  @NonNull
  public final TextView categoryEnjoyTxt;

  @NonNull
  public final ImageView categoryPracticeImg;

  @NonNull
  public final LinearLayout categoryPracticeLayout;

  @NonNull
  public final TextView categoryPracticeTxt;

  /**
   * Found by id like the others; it is a child RelativeLayout, not the LinearLayout root returned
   * by getRoot.
   */
  @NonNull
  public final RelativeLayout layoutGridview;

  @NonNull
  public final Button selectCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all seventeen lookups succeed. Arguments must
   * follow the field order, and swapping two of the same type, such as two img views, would still
   * compile.
   */
  private CategoryDetailSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull Button cancelCategory,
      @NonNull ImageView categoryBusinessImg, @NonNull LinearLayout categoryBusinessLayout,
      @NonNull TextView categoryBusinessTxt, @NonNull ImageView categoryEarnestImg,
      @NonNull LinearLayout categoryEarnestLayout, @NonNull TextView categoryEarnestTxt,
      @NonNull ImageView categoryEnjoyImg, @NonNull LinearLayout categoryEnjoyLayout,
      @NonNull TextView categoryEnjoyTxt, @NonNull ImageView categoryPracticeImg,
      @NonNull LinearLayout categoryPracticeLayout, @NonNull TextView categoryPracticeTxt,
      @NonNull RelativeLayout layoutGridview, @NonNull Button selectCategory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancelCategory = cancelCategory;
    this.categoryBusinessImg = categoryBusinessImg;
    this.categoryBusinessLayout = categoryBusinessLayout;
    this.categoryBusinessTxt = categoryBusinessTxt;
    this.categoryEarnestImg = categoryEarnestImg;
    this.categoryEarnestLayout = categoryEarnestLayout;
    this.categoryEarnestTxt = categoryEarnestTxt;
    this.categoryEnjoyImg = categoryEnjoyImg;
    this.categoryEnjoyLayout = categoryEnjoyLayout;
    this.categoryEnjoyTxt = categoryEnjoyTxt;
    this.categoryPracticeImg = categoryPracticeImg;
    this.categoryPracticeLayout = categoryPracticeLayout;
    this.categoryPracticeTxt = categoryPracticeTxt;
    this.layoutGridview = layoutGridview;
    this.selectCategory = selectCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received; every child field lies beneath it.
    return rootView;
  }

  @NonNull
  public static CategoryDetailSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params, so the caller must add getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDetailSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops LayoutInflater from attaching, so the view is added at most once, by the addView
    // below; a non-null parent still provides layout params.
    @NonNull View root = inflater.inflate(R.layout.category_detail_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDetailSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks, id
    // identifies exactly that view. Checks run in the written order, from btn_layout to tv_title.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancel_category;
      Button cancelCategory = ViewBindings.findChildViewById(rootView, id);
      if (cancelCategory == null) {
        break missingId;
      }

      id = R.id.category_business_img;
      ImageView categoryBusinessImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryBusinessImg == null) {
        break missingId;
      }

      id = R.id.category_business_layout;
      LinearLayout categoryBusinessLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryBusinessLayout == null) {
        break missingId;
      }

      id = R.id.category_business_txt;
      TextView categoryBusinessTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryBusinessTxt == null) {
        break missingId;
      }

      // If both category_earnest_img and category_practice_txt are absent, the break happens here
      // and only category_earnest_img is reported.
      id = R.id.category_earnest_img;
      ImageView categoryEarnestImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryEarnestImg == null) {
        break missingId;
      }

      id = R.id.category_earnest_layout;
      LinearLayout categoryEarnestLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryEarnestLayout == null) {
        break missingId;
      }

      id = R.id.category_earnest_txt;
      TextView categoryEarnestTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryEarnestTxt == null) {
        break missingId;
      }

      id = R.id.category_enjoy_img;
      ImageView categoryEnjoyImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryEnjoyImg == null) {
        break missingId;
      }

      id = R.id.category_enjoy_layout;
      LinearLayout categoryEnjoyLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryEnjoyLayout == null) {
        break missingId;
      }

      id = R.id.category_enjoy_txt;
      TextView categoryEnjoyTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryEnjoyTxt == null) {
        break missingId;
      }

      id = R.id.category_practice_img;
      ImageView categoryPracticeImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryPracticeImg == null) {
        break missingId;
      }

      id = R.id.category_practice_layout;
      LinearLayout categoryPracticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryPracticeLayout == null) {
        break missingId;
      }

      id = R.id.category_practice_txt;
      TextView categoryPracticeTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryPracticeTxt == null) {
        break missingId;
      }

      id = R.id.layout_gridview;
      RelativeLayout layoutGridview = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridview == null) {
        break missingId;
      }

      id = R.id.select_category;
      Button selectCategory = ViewBindings.findChildViewById(rootView, id);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type passed to bind throws
      // ClassCastException only after all lookups have succeeded.
      return new CategoryDetailSelectionBinding((LinearLayout) rootView, btnLayout, cancelCategory,
          categoryBusinessImg, categoryBusinessLayout, categoryBusinessTxt, categoryEarnestImg,
          categoryEarnestLayout, categoryEarnestTxt, categoryEnjoyImg, categoryEnjoyLayout,
          categoryEnjoyTxt, categoryPracticeImg, categoryPracticeLayout, categoryPracticeTxt,
          layoutGridview, selectCategory, tvTitle);
    }
    // getResourceName gives package, type and entry, so the message reads like Missing required
    // view with ID: com.nordatra.golf:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
