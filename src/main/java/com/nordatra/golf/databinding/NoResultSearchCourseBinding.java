/*
 * Gives typed access to the required children of a small layout rooted at a LinearLayout, through
 * public final fields. Either inflate overload inflates the layout without attaching it,
 * optionally adds it to a parent, and hands the root to bind. bind finds each child by id and
 * throws NullPointerException naming the first one absent.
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

public final class NoResultSearchCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnTextResult;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvInputKey;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private NoResultSearchCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnTextResult, @NonNull TextView textView10,
      @NonNull TextView tvInputKey) {
    this.rootView = rootView;
    this.lnTextResult = lnTextResult;
    this.textView10 = textView10;
    this.tvInputKey = tvInputKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root rather than parent; parent
    // still supplies layout parameters, and when attachToParent is true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.no_result_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultSearchCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    missingId: {
      id = R.id.ln_text_result;
      LinearLayout lnTextResult = ViewBindings.findChildViewById(rootView, id);
      if (lnTextResult == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_input_key;
      TextView tvInputKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInputKey == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast throws
      // ClassCastException if the view passed to bind is not a LinearLayout.
      return new NoResultSearchCourseBinding((LinearLayout) rootView, lnTextResult, textView10,
          tvInputKey);
    }
    // If tv_input_key were the absent one, id still holds its value here, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
