/*
 * Binds the activity_search_round_new layout to typed fields: an ad view, two handicap buttons,
 * two stroke handicap lists, four hint labels, several container layouts and an included header.
 * inflate produces the tree and passes it to bind. bind checks each required descendant in order
 * and stops at the first one missing, so in that case later views are never looked up. One field,
 * layoutNewGroup, is not looked up but is the root itself, so it and getRoot return the same
 * object. The nested HeaderLayoutBinding is created from the included view before the four hint
 * labels are checked.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.CustomADGView;
import com.nordatra.golf.view.CustomScrollView;

public final class ActivitySearchRoundNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomADGView, so the view under R.id.adgAdView must be that class or a subclass.
   * Otherwise the assignment from the generic lookup fails with a ClassCastException.
   */
  @NonNull
  public final CustomADGView adgAdView;

  @NonNull
  public final Button btnCancelHandicap;

  @NonNull
  public final Button btnStoreHandicap;

  @NonNull
  public final RelativeLayout handicapControlLayout;

  /**
   * Refers to rootView itself, not a child; see the cast in bind.
   */
  @NonNull
  public final RelativeLayout layoutNewGroup;

  @NonNull
  public final LinearLayout relGamePoint1;

  @NonNull
  public final CustomScrollView scrollView2;

  @NonNull
  public final LinearLayout stepBarLayoutNew;

  @NonNull
  public final RelativeLayout strokeHandicapEditLayout;

  @NonNull
  public final ListView strokeHandicapLst1;

  @NonNull
  public final ListView strokeHandicapLst2;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvDHCP2Hint;

  @NonNull
  public final TextView tvDHCP3Hint;

  @NonNull
  public final TextView tvDHCP4Hint;

  @NonNull
  public final TextView tvDHCPHint;

  private ActivitySearchRoundNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomADGView adgAdView, @NonNull Button btnCancelHandicap,
      @NonNull Button btnStoreHandicap, @NonNull RelativeLayout handicapControlLayout,
      @NonNull RelativeLayout layoutNewGroup, @NonNull LinearLayout relGamePoint1,
      @NonNull CustomScrollView scrollView2, @NonNull LinearLayout stepBarLayoutNew,
      @NonNull RelativeLayout strokeHandicapEditLayout, @NonNull ListView strokeHandicapLst1,
      @NonNull ListView strokeHandicapLst2, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull TextView tvDHCP2Hint, @NonNull TextView tvDHCP3Hint, @NonNull TextView tvDHCP4Hint,
      @NonNull TextView tvDHCPHint) {
    this.rootView = rootView;
    this.adgAdView = adgAdView;
    this.btnCancelHandicap = btnCancelHandicap;
    this.btnStoreHandicap = btnStoreHandicap;
    this.handicapControlLayout = handicapControlLayout;
    this.layoutNewGroup = layoutNewGroup;
    this.relGamePoint1 = relGamePoint1;
    this.scrollView2 = scrollView2;
    this.stepBarLayoutNew = stepBarLayoutNew;
    this.strokeHandicapEditLayout = strokeHandicapEditLayout;
    this.strokeHandicapLst1 = strokeHandicapLst1;
    this.strokeHandicapLst2 = strokeHandicapLst2;
    this.topMenuLayout = topMenuLayout;
    this.tvDHCP2Hint = tvDHCP2Hint;
    this.tvDHCP3Hint = tvDHCP3Hint;
    this.tvDHCP4Hint = tvDHCP4Hint;
    this.tvDHCPHint = tvDHCPHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout, the same object held in layoutNewGroup.
    return rootView;
  }

  @NonNull
  public static ActivitySearchRoundNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRoundNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately gives bind the same root either way, while
    // parent still supplies layout params; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_search_round_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before it searches, so on a break id always names the view that was just
   * missed, never an earlier one.
   */
  @NonNull
  public static ActivitySearchRoundNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error message below.
    int id;
    missingId: {
      id = R.id.adgAdView;
      CustomADGView adgAdView = ViewBindings.findChildViewById(rootView, id);
      if (adgAdView == null) {
        break missingId;
      }

      id = R.id.btnCancelHandicap;
      Button btnCancelHandicap = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelHandicap == null) {
        break missingId;
      }

      id = R.id.btnStoreHandicap;
      Button btnStoreHandicap = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreHandicap == null) {
        break missingId;
      }

      id = R.id.handicap_control_layout;
      RelativeLayout handicapControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (handicapControlLayout == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root, so this view is taken from
      // rootView by cast instead of by lookup, with no null check. A root of another type throws
      // ClassCastException here.
      RelativeLayout layoutNewGroup = (RelativeLayout) rootView;

      id = R.id.rel_game_point1;
      LinearLayout relGamePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (relGamePoint1 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      CustomScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.step_bar_layout_new;
      LinearLayout stepBarLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (stepBarLayoutNew == null) {
        break missingId;
      }

      id = R.id.stroke_handicap_edit_layout;
      RelativeLayout strokeHandicapEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (strokeHandicapEditLayout == null) {
        break missingId;
      }

      id = R.id.stroke_handicap_lst1;
      ListView strokeHandicapLst1 = ViewBindings.findChildViewById(rootView, id);
      if (strokeHandicapLst1 == null) {
        break missingId;
      }

      id = R.id.stroke_handicap_lst2;
      ListView strokeHandicapLst2 = ViewBindings.findChildViewById(rootView, id);
      if (strokeHandicapLst2 == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Built only once the included view is known to be non-null, so the nested bind never
      // receives null.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvDHCP2_hint;
      TextView tvDHCP2Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvDHCP2Hint == null) {
        break missingId;
      }

      id = R.id.tvDHCP3_hint;
      TextView tvDHCP3Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvDHCP3Hint == null) {
        break missingId;
      }

      id = R.id.tvDHCP4_hint;
      TextView tvDHCP4Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvDHCP4Hint == null) {
        break missingId;
      }

      id = R.id.tvDHCP_hint;
      TextView tvDHCPHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDHCPHint == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutNewGroup, so both fields refer to one
      // view.
      return new ActivitySearchRoundNewBinding((RelativeLayout) rootView, adgAdView,
          btnCancelHandicap, btnStoreHandicap, handicapControlLayout, layoutNewGroup, relGamePoint1,
          scrollView2, stepBarLayoutNew, strokeHandicapEditLayout, strokeHandicapLst1,
          strokeHandicapLst2, binding_topMenuLayout, tvDHCP2Hint, tvDHCP3Hint, tvDHCP4Hint,
          tvDHCPHint);
    }
    // For example, if all eleven lookups before it succeed but R.id.tvDHCP2_hint is absent, id
    // holds that value at the break. The message then ends with a name of the form
    // package:id/tvDHCP2_hint, and tvDHCP3_hint and later are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
