/*
 * Binds the fg_tab_score_top layout, a RelativeLayout root holding a CustomDFPNativeView, a
 * CustomDFPView and two LinearLayouts. inflate passes the new tree to bind, which finds the four
 * views by id in a fixed order. If any is absent, bind throws with the name of the first one
 * missing, so a returned binding always has every field set.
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

public final class FgTabScoreTopBinding implements ViewBinding {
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

  private FgTabScoreTopBinding(@NonNull RelativeLayout rootView,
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
  public static FgTabScoreTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTabScoreTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. The parent is used for layout params
    // and addView attaches the root afterwards, so in that case parent must not be null.
    View root = inflater.inflate(R.layout.fg_tab_score_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTabScoreTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the labeled block report exactly which
      // view was missing. For example, with adNativeView found and adView absent, the message
      // names adView.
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

      // The root is cast without a check, so the layout root must be a RelativeLayout or this
      // throws ClassCastException.
      return new FgTabScoreTopBinding((RelativeLayout) rootView, adNativeView, adView, addGoogle,
          rlWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
