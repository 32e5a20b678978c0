/*
 * Binds the group score entry screen: hole number, total score and info panels, mode, distance,
 * par and handicap text views, a ViewPagerEx pager, and a nested header binding. inflate builds
 * the layout and passes its root to bind. bind fills each field through an id lookup, stopping at
 * the first view that is absent, and reports it by resource name. The header is found as a plain
 * View and then bound through HeaderCancelLayoutBinding.bind, so its own views are reached through
 * topMenuLayout. The root is cast to RelativeLayout and held both as rootView and as
 * scoreEntryGroupSt3.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.ViewPagerEx;

/**
 * Typed holder for this screen, built only by the static factories; its fields are final and set
 * once.
 */
public final class ScoreEntryGroupSt3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView holeNumber;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final RelativeLayout rlTotalInfo;

  @NonNull
  public final RelativeLayout rlTotalScore;

  /**
   * Same object as the root view, set by a cast in bind.
   */
  @NonNull
  public final RelativeLayout scoreEntryGroupSt3;

  @NonNull
  public final ImageView tempIcon;

  @NonNull
  public final TextView tempText;

  /**
   * A nested binding, not a view; its root view is the one found under top_menu_layout.
   */
  @NonNull
  public final HeaderCancelLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvCounterMode;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGolfDay;

  @NonNull
  public final TextView tvHCP;

  @NonNull
  public final TextView tvPar;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvUnitDistance;

  /**
   * A custom pager type, so a view with this id of any other class fails with a
   * ClassCastException, not the missing-id error.
   */
  @NonNull
  public final ViewPagerEx viewpager;

  /**
   * Parameter order matches the return in bind, including the nested binding in the ninth slot.
   */
  private ScoreEntryGroupSt3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView holeNumber, @NonNull LinearLayout llMode,
      @NonNull RelativeLayout rlTotalInfo, @NonNull RelativeLayout rlTotalScore,
      @NonNull RelativeLayout scoreEntryGroupSt3, @NonNull ImageView tempIcon,
      @NonNull TextView tempText, @NonNull HeaderCancelLayoutBinding topMenuLayout,
      @NonNull TextView tvCounterMode, @NonNull TextView tvDistance, @NonNull TextView tvGolfDay,
      @NonNull TextView tvHCP, @NonNull TextView tvPar, @NonNull TextView tvTotalScore,
      @NonNull TextView tvUnitDistance, @NonNull ViewPagerEx viewpager) {
    this.rootView = rootView;
    this.holeNumber = holeNumber;
    this.llMode = llMode;
    this.rlTotalInfo = rlTotalInfo;
    this.rlTotalScore = rlTotalScore;
    this.scoreEntryGroupSt3 = scoreEntryGroupSt3;
    this.tempIcon = tempIcon;
    this.tempText = tempText;
    this.topMenuLayout = topMenuLayout;
    this.tvCounterMode = tvCounterMode;
    this.tvDistance = tvDistance;
    this.tvGolfDay = tvGolfDay;
    this.tvHCP = tvHCP;
    this.tvPar = tvPar;
    this.tvTotalScore = tvTotalScore;
    this.tvUnitDistance = tvUnitDistance;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreEntryGroupSt3Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreEntryGroupSt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so that bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.score_entry_group_st3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreEntryGroupSt3Binding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // Each step records its id before it looks the view up, so a break always reports the view
    // that was just missed.
    missingId: {
      id = R.id.hole_number;
      TextView holeNumber = ViewBindings.findChildViewById(rootView, id);
      if (holeNumber == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.rl_total_info;
      RelativeLayout rlTotalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalInfo == null) {
        break missingId;
      }

      id = R.id.rl_total_score;
      RelativeLayout rlTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalScore == null) {
        break missingId;
      }

      // Taken by a cast from the root, not by a lookup, so it cannot send control to the
      // missing-id error.
      RelativeLayout scoreEntryGroupSt3 = (RelativeLayout) rootView;

      id = R.id.tempIcon;
      ImageView tempIcon = ViewBindings.findChildViewById(rootView, id);
      if (tempIcon == null) {
        break missingId;
      }

      id = R.id.tempText;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Looked up as a plain View because only its presence is checked here; the typed views
      // inside it come from the nested bind.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Any exception raised inside HeaderCancelLayoutBinding.bind propagates straight out of this
      // method and does not go through the error at the end, so id will not name the header's
      // inner view.
      HeaderCancelLayoutBinding binding_topMenuLayout = HeaderCancelLayoutBinding.bind(topMenuLayout);

      id = R.id.tvCounterMode;
      TextView tvCounterMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterMode == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvGolfDay;
      TextView tvGolfDay = ViewBindings.findChildViewById(rootView, id);
      if (tvGolfDay == null) {
        break missingId;
      }

      id = R.id.tvHCP;
      TextView tvHCP = ViewBindings.findChildViewById(rootView, id);
      if (tvHCP == null) {
        break missingId;
      }

      id = R.id.tvPar;
      TextView tvPar = ViewBindings.findChildViewById(rootView, id);
      if (tvPar == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvUnitDistance;
      TextView tvUnitDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitDistance == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPagerEx viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw header view.
      return new ScoreEntryGroupSt3Binding((RelativeLayout) rootView, holeNumber, llMode,
          rlTotalInfo, rlTotalScore, scoreEntryGroupSt3, tempIcon, tempText, binding_topMenuLayout,
          tvCounterMode, tvDistance, tvGolfDay, tvHCP, tvPar, tvTotalScore, tvUnitDistance,
          viewpager);
    }
    // The id from the failed step becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
