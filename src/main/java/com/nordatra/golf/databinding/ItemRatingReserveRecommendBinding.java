/*
 * Binds the inflated rating row to typed references: a LinearLayout root, two nested
 * LinearLayouts, an AppCompatRatingBar, an ImageView and two TextViews. Both inflate overloads
 * funnel into bind, which resolves all six children by id in a fixed order and then calls the
 * private constructor once. The first child that cannot be found aborts binding with a
 * NullPointerException carrying its resource name, so a partially bound instance is never
 * returned.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemRatingReserveRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnReview;

  @NonNull
  public final LinearLayout lnReviewReserveRecommend;

  @NonNull
  public final AppCompatRatingBar ratingbarDefault;

  @NonNull
  public final ImageView reserveDetailRating;

  @NonNull
  public final TextView tvReviewRating;

  @NonNull
  public final TextView tvValueStar;

  /**
   * Only reachable from bind, which passes references it has already null-checked, so every public
   * field is non-null for the life of the instance.
   */
  private ItemRatingReserveRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnReview, @NonNull LinearLayout lnReviewReserveRecommend,
      @NonNull AppCompatRatingBar ratingbarDefault, @NonNull ImageView reserveDetailRating,
      @NonNull TextView tvReviewRating, @NonNull TextView tvValueStar) {
    this.rootView = rootView;
    this.lnReview = lnReview;
    this.lnReviewReserveRecommend = lnReviewReserveRecommend;
    this.ratingbarDefault = ratingbarDefault;
    this.reserveDetailRating = reserveDetailRating;
    this.tvReviewRating = tvReviewRating;
    this.tvValueStar = tvValueStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingReserveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
    // and the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingReserveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_reserve_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingReserveRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of the labelled block
    // straight to the throw below, skipping all later lookups.
    missingId: {
      id = R.id.lnReview;
      LinearLayout lnReview = ViewBindings.findChildViewById(rootView, id);
      if (lnReview == null) {
        break missingId;
      }

      id = R.id.ln_review_reserve_recommend;
      LinearLayout lnReviewReserveRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lnReviewReserveRecommend == null) {
        break missingId;
      }

      id = R.id.ratingbar_default;
      AppCompatRatingBar ratingbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarDefault == null) {
        break missingId;
      }

      id = R.id.reserve_detail_rating;
      ImageView reserveDetailRating = ViewBindings.findChildViewById(rootView, id);
      if (reserveDetailRating == null) {
        break missingId;
      }

      id = R.id.tv_review_rating;
      TextView tvReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewRating == null) {
        break missingId;
      }

      id = R.id.tv_value_star;
      TextView tvValueStar = ViewBindings.findChildViewById(rootView, id);
      if (tvValueStar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type would throw
      // ClassCastException here, after all six lookups pass.
      return new ItemRatingReserveRecommendBinding((LinearLayout) rootView, lnReview,
          lnReviewReserveRecommend, ratingbarDefault, reserveDetailRating, tvReviewRating,
          tvValueStar);
    }
    // Reached only via break; e.g. if ratingbar_default is missing, id equals
    // R.id.ratingbar_default and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
