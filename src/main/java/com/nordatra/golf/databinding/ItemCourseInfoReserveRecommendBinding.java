/*
 * Ties the four views of the item_course_info_reserve_recommend layout to typed fields. inflate
 * creates the tree and hands its root to bind. bind finds each child by id in a fixed order and
 * wraps them, with the root, in a binding. A missing child stops binding with a
 * NullPointerException carrying that child's resource name.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.reserver_plan.Object.ExpandableTextView;

public final class ItemCourseInfoReserveRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnReadMoreCourseRecommend;

  @NonNull
  public final ImageView reserveDetailCourseInfo;

  @NonNull
  public final ExpandableTextView tvExpandCourseInfoReserveCommend;

  @NonNull
  public final TextView tvReview;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private ItemCourseInfoReserveRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnReadMoreCourseRecommend, @NonNull ImageView reserveDetailCourseInfo,
      @NonNull ExpandableTextView tvExpandCourseInfoReserveCommend, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.lnReadMoreCourseRecommend = lnReadMoreCourseRecommend;
    this.reserveDetailCourseInfo = reserveDetailCourseInfo;
    this.tvExpandCourseInfoReserveCommend = tvExpandCourseInfoReserveCommend;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseInfoReserveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout_* attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseInfoReserveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent, while a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.item_course_info_reserve_recommend, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseInfoReserveRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block, leaving id on the first view that was not found.
    // Views after it in the order are not looked up.
    missingId: {
      id = R.id.ln_read_more_course_recommend;
      LinearLayout lnReadMoreCourseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lnReadMoreCourseRecommend == null) {
        break missingId;
      }

      id = R.id.reserve_detail_course_info;
      ImageView reserveDetailCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (reserveDetailCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_expand_course_info_reserve_commend;
      // The result is cast to ExpandableTextView by the assignment. A view with this id of another
      // class throws ClassCastException instead of being reported as missing.
      ExpandableTextView tvExpandCourseInfoReserveCommend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCourseInfoReserveCommend == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs a LinearLayout root.
      return new ItemCourseInfoReserveRecommendBinding((LinearLayout) rootView,
          lnReadMoreCourseRecommend, reserveDetailCourseInfo, tvExpandCourseInfoReserveCommend,
          tvReview);
    }
    // A missing tv_review, for instance, yields a message ending in ":id/tv_review".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
