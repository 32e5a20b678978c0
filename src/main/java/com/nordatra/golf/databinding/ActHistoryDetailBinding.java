/*
 * Wraps the act_history_detail layout in typed references to its views. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each required child by ID, wraps
 * the included header in a HeaderLayoutBinding and hands the results to the private constructor.
 * Callers then read the public final fields and use getRoot as the screen's top view. A missing
 * child ends binding with a NullPointerException instead of leaving a null field.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.nordatra.golf.view.CustomDFPView;

public final class ActHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDFPView adView;

  @NonNull
  public final LinearLayout playHistoryDetail;

  @NonNull
  public final ProfileHeaderLayout profileHeaderLayout;

  @NonNull
  public final NestedScrollView scrollViewHistoryDetail;

  /**
   * Holds a binding for the included header rather than its root view, so the header's own
   * children are reached through this object.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final FrameLayout viewAdContainer;

  private ActHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull CustomDFPView adView,
      @NonNull LinearLayout playHistoryDetail, @NonNull ProfileHeaderLayout profileHeaderLayout,
      @NonNull NestedScrollView scrollViewHistoryDetail,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull FrameLayout viewAdContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.playHistoryDetail = playHistoryDetail;
    this.profileHeaderLayout = profileHeaderLayout;
    this.scrollViewHistoryDetail = scrollViewHistoryDetail;
    this.topMenuLayout = topMenuLayout;
    this.viewAdContainer = viewAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: the parent, when given, only supplies layout parameters
    // for the root, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.act_history_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.adView;
      CustomDFPView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the root's descendants, so the root itself
      // is reused, and the cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout playHistoryDetail = (LinearLayout) rootView;

      id = R.id.profile_header_layout;
      ProfileHeaderLayout profileHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view_history_detail;
      NestedScrollView scrollViewHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHistoryDetail == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.viewAdContainer;
      FrameLayout viewAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAdContainer == null) {
        break missingId;
      }

      return new ActHistoryDetailBinding((LinearLayout) rootView, adView, playHistoryDetail,
          profileHeaderLayout, scrollViewHistoryDetail, binding_topMenuLayout, viewAdContainer);
    }
    // Reached only through a break, so id still holds the first ID whose lookup returned null;
    // with adView absent the message ends in the full name from getResourceName, of the form
    // package:id/adView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
