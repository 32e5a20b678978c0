/*
 * Binds the inflated easy-search button row: a RelativeLayout root, a nested RelativeLayout, two
 * ImageViews and a TextView. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up four children by id, reuses the root itself for rcItemSearchEasy, and constructs
 * the immutable instance. A missing child ends binding with a NullPointerException naming the
 * first absent id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemSearchEasyButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout areaExpandLayout;

  @NonNull
  public final ImageView expandBtn;

  @NonNull
  public final ImageView imgSearchEasy;

  /**
   * Refers to the same RelativeLayout as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final RelativeLayout rcItemSearchEasy;

  @NonNull
  public final TextView tvTextBtnReserveSearchEasy;

  private ItemSearchEasyButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout areaExpandLayout, @NonNull ImageView expandBtn,
      @NonNull ImageView imgSearchEasy, @NonNull RelativeLayout rcItemSearchEasy,
      @NonNull TextView tvTextBtnReserveSearchEasy) {
    this.rootView = rootView;
    this.areaExpandLayout = areaExpandLayout;
    this.expandBtn = expandBtn;
    this.imgSearchEasy = imgSearchEasy;
    this.rcItemSearchEasy = rcItemSearchEasy;
    this.tvTextBtnReserveSearchEasy = tvTextBtnReserveSearchEasy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchEasyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEasyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root when given; attachment, if requested, is done
    // by addView afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_search_easy_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEasyButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.area_expand_layout;
      RelativeLayout areaExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaExpandLayout == null) {
        break missingId;
      }

      id = R.id.expand_btn;
      ImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.img_search_easy;
      ImageView imgSearchEasy = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchEasy == null) {
        break missingId;
      }

      // rcItemSearchEasy comes from casting rootView, not from a lookup, so it can never be
      // missing; this cast runs after three lookups, so a wrong root type surfaces only once those
      // succeed.
      RelativeLayout rcItemSearchEasy = (RelativeLayout) rootView;

      id = R.id.tv_text_btn_reserve_search_easy;
      TextView tvTextBtnReserveSearchEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBtnReserveSearchEasy == null) {
        break missingId;
      }

      return new ItemSearchEasyButtonBinding((RelativeLayout) rootView, areaExpandLayout, expandBtn,
          imgSearchEasy, rcItemSearchEasy, tvTextBtnReserveSearchEasy);
    }
    // e.g. if expand_btn is missing, area_expand_layout was found first and id holds
    // R.id.expand_btn here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
