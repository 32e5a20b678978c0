/*
 * Binds the v_partner_score layout, a LinearLayout root with four required TextViews: textView18,
 * textView23, textView28 and textView29. inflate builds the tree and hands its root to bind. bind
 * looks up the four ids in ascending order and throws a NullPointerException naming the first
 * absent one; otherwise it wraps the views in a binding whose fields never change.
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

public final class VPartnerScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  /**
   * Called only by bind, after all four views have been found.
   */
  private VPartnerScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView textView18,
      @NonNull TextView textView23, @NonNull TextView textView28, @NonNull TextView textView29) {
    this.rootView = rootView;
    this.textView18 = textView18;
    this.textView23 = textView23;
    this.textView28 = textView28;
    this.textView29 = textView29;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPartnerScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPartnerScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's root and not the parent. The root is
    // added to parent here only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.v_partner_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPartnerScoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, a root containing textView18 and textView28 but not textView23 stops at the
      // second check with id set to R.id.textView23. textView28 and textView29 are then never
      // looked up.
      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new VPartnerScoreBinding((LinearLayout) rootView, textView18, textView23, textView28,
          textView29);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
