/*
 * Binds the activity_navi layout: bind finds seven child views by id, takes the root itself as
 * rlNaviScreen, and wraps them all in one object whose fields callers use directly. The inflate
 * overloads inflate the layout without attaching, optionally add it to a parent, then call bind,
 * which stops at the first absent view and throws with that view's resource name.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.navi.view.NaviViewPager;

public final class ActivityNaviBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrowLeft;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final LinearLayout rlChangeHole;

  /**
   * The same object as rootView, because bind takes it from the root rather than looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout rlNaviScreen;

  @NonNull
  public final RelativeLayout rlNextHole;

  @NonNull
  public final RelativeLayout rlPreviousHole;

  @NonNull
  public final FrameLayout viewAdContainer;

  @NonNull
  public final NaviViewPager viewPagerNavi;

  private ActivityNaviBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrowLeft,
      @NonNull ImageView imgArrowRight, @NonNull LinearLayout rlChangeHole,
      @NonNull RelativeLayout rlNaviScreen, @NonNull RelativeLayout rlNextHole,
      @NonNull RelativeLayout rlPreviousHole, @NonNull FrameLayout viewAdContainer,
      @NonNull NaviViewPager viewPagerNavi) {
    this.rootView = rootView;
    this.imgArrowLeft = imgArrowLeft;
    this.imgArrowRight = imgArrowRight;
    this.rlChangeHole = rlChangeHole;
    this.rlNaviScreen = rlNaviScreen;
    this.rlNextHole = rlNextHole;
    this.rlPreviousHole = rlPreviousHole;
    this.viewAdContainer = viewAdContainer;
    this.viewPagerNavi = viewPagerNavi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_navi, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaviBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup sets id first, so a break carries the first missing view's id to the error below
    // and the remaining views are skipped.
    missingId: {
      id = R.id.imgArrowLeft;
      ImageView imgArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowLeft == null) {
        break missingId;
      }

      id = R.id.imgArrowRight;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.rlChangeHole;
      LinearLayout rlChangeHole = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeHole == null) {
        break missingId;
      }

      // There is no lookup here, so this view can never be the one reported missing; a root that
      // is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlNaviScreen = (RelativeLayout) rootView;

      id = R.id.rlNextHole;
      RelativeLayout rlNextHole = ViewBindings.findChildViewById(rootView, id);
      if (rlNextHole == null) {
        break missingId;
      }

      id = R.id.rlPreviousHole;
      RelativeLayout rlPreviousHole = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviousHole == null) {
        break missingId;
      }

      id = R.id.viewAdContainer;
      FrameLayout viewAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAdContainer == null) {
        break missingId;
      }

      id = R.id.viewPagerNavi;
      NaviViewPager viewPagerNavi = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNavi == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new ActivityNaviBinding((RelativeLayout) rootView, imgArrowLeft, imgArrowRight,
          rlChangeHole, rlNaviScreen, rlNextHole, rlPreviousHole, viewAdContainer, viewPagerNavi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
