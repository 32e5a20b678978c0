/*
 * Binds an inflated memo_listview_item layout, whose root is a LinearLayout, to typed final fields
 * for its three required children: a TextView, a SizeAdjustingTextView and a TypefaceTextView.
 * Both inflate overloads end in bind, and an existing root can also be passed to bind directly.
 * bind looks the children up in a fixed order and throws at the first absent one, so a returned
 * instance has every field set.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;
import com.nordatra.golf.view.TypefaceTextView;

public final class MemoListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandedListItem;

  @NonNull
  public final SizeAdjustingTextView tvH;

  @NonNull
  public final TypefaceTextView tvHoleNumber;

  private MemoListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandedListItem, @NonNull SizeAdjustingTextView tvH,
      @NonNull TypefaceTextView tvHoleNumber) {
    this.rootView = rootView;
    this.expandedListItem = expandedListItem;
    this.tvH = tvH;
    this.tvHoleNumber = tvHoleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so parent only supplies
    // layout params here; attaching is done by addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.memo_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block with id still holding the ID that failed, so control falls
    // to the exception below; only a full run reaches the return inside.
    missingId: {
      id = R.id.expandedListItem;
      TextView expandedListItem = ViewBindings.findChildViewById(rootView, id);
      if (expandedListItem == null) {
        break missingId;
      }

      id = R.id.tvH;
      SizeAdjustingTextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tvHoleNumber;
      TypefaceTextView tvHoleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MemoListviewItemBinding((LinearLayout) rootView, expandedListItem, tvH,
          tvHoleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
