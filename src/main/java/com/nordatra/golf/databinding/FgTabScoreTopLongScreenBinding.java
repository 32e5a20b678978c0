/*
 * Binds the fg_tab_score_top_long_screen layout with the same four ids and field types as
 * FgTabScoreTopBinding, so code holding either binding reaches the same views by the same names.
 * The two classes share no supertype beyond ViewBinding. bind looks the views up in order and
 * throws naming the first missing id, and getRoot returns the RelativeLayout root.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.CustomDFPNativeView;
import com.nordatra.golf.view.CustomDFPView;

public final class FgTabScoreTopLongScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomDFPNativeView adNativeView;

  @NonNull
  public final CustomDFPView adView;

  @NonNull
  public final LinearLayout addGoogle;

  @NonNull
  public final LinearLayout rlWrapper;

  private FgTabScoreTopLongScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomDFPNativeView adNativeView, @NonNull CustomDFPView adView,
      @NonNull LinearLayout addGoogle, @NonNull LinearLayout rlWrapper) {
    this.rootView = rootView;
    this.adNativeView = adNativeView;
    this.adView = adView;
    this.addGoogle = addGoogle;
    this.rlWrapper = rlWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTabScoreTopLongScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTabScoreTopLongScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches through addView only on request. The parent
    // therefore shapes layout params either way, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fg_tab_score_top_long_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTabScoreTopLongScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when more than one is missing. The first
      // absent one wins, because the break leaves the block at that point.
      id = R.id.adNativeView;
      CustomDFPNativeView adNativeView = ViewBindings.findChildViewById(rootView, id);
      if (adNativeView == null) {
        break missingId;
      }

      id = R.id.adView;
      CustomDFPView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.add_google;
      LinearLayout addGoogle = ViewBindings.findChildViewById(rootView, id);
      if (addGoogle == null) {
        break missingId;
      }

      id = R.id.rl_wrapper;
      LinearLayout rlWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlWrapper == null) {
        break missingId;
      }

      return new FgTabScoreTopLongScreenBinding((RelativeLayout) rootView, adNativeView, adView,
          addGoogle, rlWrapper);
    }
    // Only reached through a break, so id is the failing lookup. getResourceName resolves it to
    // the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
