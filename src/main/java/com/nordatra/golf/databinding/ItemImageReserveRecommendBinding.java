/*
 * Gives typed access to the five child views of the item_image_reserve_recommend layout, whose
 * root is a LinearLayout. The inflate overloads create the tree and delegate to bind. bind looks
 * up each child by id and builds the binding through the private constructor, so every field is
 * set once and is never null afterwards. If any child is absent, bind throws a
 * NullPointerException naming that id instead of returning.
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

/**
 * Class generate automatically by xml layout file name: item_image_reserve_recommend
 */
public final class ItemImageReserveRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imgRakute;

  @NonNull
  public final ImageView imgReserveClub;

  @NonNull
  public final TextView tvHightway;

  @NonNull
  public final TextView tvNameClubPlan;

  private ItemImageReserveRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView7, @NonNull ImageView imgRakute,
      @NonNull ImageView imgReserveClub, @NonNull TextView tvHightway,
      @NonNull TextView tvNameClubPlan) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.imgRakute = imgRakute;
    this.imgReserveClub = imgReserveClub;
    this.tvHightway = tvHightway;
    this.tvNameClubPlan = tvNameClubPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageReserveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageReserveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. Attachment happens through addView
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_reserve_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageReserveRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView7;
      // The result takes its type from the variable it is assigned to, so a view with this id but
      // a class other than ImageView fails with ClassCastException rather than returning null.
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.img_rakute;
      ImageView imgRakute = ViewBindings.findChildViewById(rootView, id);
      if (imgRakute == null) {
        break missingId;
      }

      id = R.id.img_reserve_club;
      ImageView imgReserveClub = ViewBindings.findChildViewById(rootView, id);
      if (imgReserveClub == null) {
        break missingId;
      }

      id = R.id.tv_hightway;
      TextView tvHightway = ViewBindings.findChildViewById(rootView, id);
      if (tvHightway == null) {
        break missingId;
      }

      id = R.id.tv_name_club_plan;
      TextView tvNameClubPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNameClubPlan == null) {
        break missingId;
      }

      return new ItemImageReserveRecommendBinding((LinearLayout) rootView, imageView7, imgRakute,
          imgReserveClub, tvHightway, tvNameClubPlan);
    }
    // Reached only through a break, with id holding the first lookup that failed. getResourceName
    // turns that int into a readable name such as package:id/img_rakute for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
