/*
 * Binds the avatar_default_selection layout, holding eleven child views beside the LinearLayout
 * root: two buttons, two arrow images, a title, several layouts and a HorizontalPageGridView.
 * inflate creates the hierarchy and bind resolves each id in turn. All eleven must be present, and
 * the first one missing aborts the bind with a NullPointerException carrying its resource name.
 * After a successful bind, callers read the public final fields directly, since the constructor
 * sets them once.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.horizontal_gridview.HorizontalPageGridView;

public final class AvatarDefaultSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button cancelAvatar;

  @NonNull
  public final LinearLayout fakeLayout;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final RelativeLayout indicatorLayout;

  @NonNull
  public final RelativeLayout layoutGridview;

  @NonNull
  public final HorizontalPageGridView pageGridView;

  @NonNull
  public final ImageView scoreArrowLeft;

  @NonNull
  public final ImageView scoreArrowRight;

  @NonNull
  public final Button selectAvatar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a view only after its lookup has
   * succeeded.
   */
  private AvatarDefaultSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull Button cancelAvatar,
      @NonNull LinearLayout fakeLayout, @NonNull LinearLayout indicator,
      @NonNull RelativeLayout indicatorLayout, @NonNull RelativeLayout layoutGridview,
      @NonNull HorizontalPageGridView pageGridView, @NonNull ImageView scoreArrowLeft,
      @NonNull ImageView scoreArrowRight, @NonNull Button selectAvatar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancelAvatar = cancelAvatar;
    this.fakeLayout = fakeLayout;
    this.indicator = indicator;
    this.indicatorLayout = indicatorLayout;
    this.layoutGridview = layoutGridview;
    this.pageGridView = pageGridView;
    this.scoreArrowLeft = scoreArrowLeft;
    this.scoreArrowRight = scoreArrowRight;
    this.selectAvatar = selectAvatar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarDefaultSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarDefaultSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params matching that parent, while
    // attaching is left to the explicit addView below. attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.avatar_default_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarDefaultSelectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancel_avatar;
      Button cancelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cancelAvatar == null) {
        break missingId;
      }

      // Example: if fake_layout is absent, btn_layout and cancel_avatar are found, id is left at
      // R.id.fake_layout, and the remaining eight lookups are never tried, so only that first gap
      // is reported.
      id = R.id.fake_layout;
      LinearLayout fakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_gridview;
      RelativeLayout layoutGridview = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridview == null) {
        break missingId;
      }

      id = R.id.page_grid_view;
      // The found view is cast to HorizontalPageGridView by the assignment; a view with this id of
      // another class throws ClassCastException instead of reaching the null check.
      HorizontalPageGridView pageGridView = ViewBindings.findChildViewById(rootView, id);
      if (pageGridView == null) {
        break missingId;
      }

      id = R.id.score_arrow_left;
      ImageView scoreArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (scoreArrowLeft == null) {
        break missingId;
      }

      id = R.id.score_arrow_right;
      ImageView scoreArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (scoreArrowRight == null) {
        break missingId;
      }

      id = R.id.select_avatar;
      Button selectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selectAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, since several share a type and a
      // swap would compile yet bind the wrong views. The root cast requires a LinearLayout.
      return new AvatarDefaultSelectionBinding((LinearLayout) rootView, btnLayout, cancelAvatar,
          fakeLayout, indicator, indicatorLayout, layoutGridview, pageGridView, scoreArrowLeft,
          scoreArrowRight, selectAvatar, tvTitle);
    }
    // getResourceName turns the integer id into its full package:id/name form for the message; an
    // id that cannot be resolved makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
