/*
 * Binds footer_drill_detail, a LinearLayout root with one Button that bind looks up by id. inflate
 * inflates the layout and hands it to bind. A missing button ends in a NullPointerException naming
 * its id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class FooterDrillDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDrillDetailExpand;

  private FooterDrillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDrillDetailExpand) {
    this.rootView = rootView;
    this.btnDrillDetailExpand = btnDrillDetailExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterDrillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterDrillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added with addView when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.footer_drill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterDrillDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error below.
    int id;
    missingId: {
      id = R.id.btn_drill_detail_expand;
      Button btnDrillDetailExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillDetailExpand == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so another root type throws
      // ClassCastException.
      return new FooterDrillDetailBinding((LinearLayout) rootView, btnDrillDetailExpand);
    }
    // With only one lookup, id here is always btn_drill_detail_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
