/*
 * Wraps the golf_tea_search layout, whose root is a RelativeLayout, in typed view references. Both
 * inflate methods funnel into bind, which resolves twenty-seven child views by id in a fixed
 * order, casts the root along the way, and wraps the header view in its own nested binding. If any
 * lookup fails, bind reports the first missing id instead of building the object. Once built, the
 * binding only holds references, and its getRoot returns the view that callers place on screen.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class GolfTeaSearchBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind passes the same RelativeLayout again as golfTeaSearchLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final ImageView clickCourse;

  @NonNull
  public final ImageView clickDate;

  @NonNull
  public final ImageView clickSunny;

  @NonNull
  public final ImageView clickhall;

  @NonNull
  public final ImageView clicktea;

  @NonNull
  public final RelativeLayout courseItem;

  @NonNull
  public final RelativeLayout dateItem;

  @NonNull
  public final TextView datePlay;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns and is never
   * looked up by id.
   */
  @NonNull
  public final RelativeLayout golfTeaSearchLayout;

  @NonNull
  public final RelativeLayout hallItem;

  @NonNull
  public final TextView lableCourse;

  @NonNull
  public final TextView lableDatePlay;

  @NonNull
  public final TextView lableHall;

  @NonNull
  public final TextView lableSunny;

  @NonNull
  public final TextView labletea;

  @NonNull
  public final LinearLayout listMenuLayout;

  @NonNull
  public final RelativeLayout scoreInfoLayout;

  @NonNull
  public final Button scoreRequest;

  /**
   * Found by the step_bar_layout id, which GolfSearchBinding also looks up.
   */
  @NonNull
  public final LinearLayout stepBarLayout;

  @NonNull
  public final RelativeLayout sunnyItem;

  @NonNull
  public final RelativeLayout teaItem;

  /**
   * A nested binding over the view found at top_menu_layout, not a view; the header's own children
   * are reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  /**
   * Found by the tv_course id, which GridItemAlbumPhotoBinding also looks up in its own layout.
   */
  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvHall;

  @NonNull
  public final TextView tvSunny;

  @NonNull
  public final TextView tvTea;

  @NonNull
  public final LinearLayout wrappBodyDetail;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null
   * when the fields are set.
   */
  private GolfTeaSearchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
      @NonNull ImageView clickCourse, @NonNull ImageView clickDate, @NonNull ImageView clickSunny,
      @NonNull ImageView clickhall, @NonNull ImageView clicktea, @NonNull RelativeLayout courseItem,
      @NonNull RelativeLayout dateItem, @NonNull TextView datePlay,
      @NonNull RelativeLayout golfTeaSearchLayout, @NonNull RelativeLayout hallItem,
      @NonNull TextView lableCourse, @NonNull TextView lableDatePlay, @NonNull TextView lableHall,
      @NonNull TextView lableSunny, @NonNull TextView labletea,
      @NonNull LinearLayout listMenuLayout, @NonNull RelativeLayout scoreInfoLayout,
      @NonNull Button scoreRequest, @NonNull LinearLayout stepBarLayout,
      @NonNull RelativeLayout sunnyItem, @NonNull RelativeLayout teaItem,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView tvCourse, @NonNull TextView tvHall,
      @NonNull TextView tvSunny, @NonNull TextView tvTea, @NonNull LinearLayout wrappBodyDetail) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.clickCourse = clickCourse;
    this.clickDate = clickDate;
    this.clickSunny = clickSunny;
    this.clickhall = clickhall;
    this.clicktea = clicktea;
    this.courseItem = courseItem;
    this.dateItem = dateItem;
    this.datePlay = datePlay;
    this.golfTeaSearchLayout = golfTeaSearchLayout;
    this.hallItem = hallItem;
    this.lableCourse = lableCourse;
    this.lableDatePlay = lableDatePlay;
    this.lableHall = lableHall;
    this.lableSunny = lableSunny;
    this.labletea = labletea;
    this.listMenuLayout = listMenuLayout;
    this.scoreInfoLayout = scoreInfoLayout;
    this.scoreRequest = scoreRequest;
    this.stepBarLayout = stepBarLayout;
    this.sunnyItem = sunnyItem;
    this.teaItem = teaItem;
    this.topMenuLayout = topMenuLayout;
    this.tvCourse = tvCourse;
    this.tvHall = tvHall;
    this.tvSunny = tvSunny;
    this.tvTea = tvTea;
    this.wrappBodyDetail = wrappBodyDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static GolfTeaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because a true flag leads to
   * parent.addView.
   */
  @NonNull
  public static GolfTeaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for the root's layout parameters; any attach
    // happens in the next step, before binding.
    View root = inflater.inflate(R.layout.golf_tea_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the same views are found whether or not the root was added
    // to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view not found under rootView, or
   * ClassCastException when the root is not a RelativeLayout.
   */
  @NonNull
  public static GolfTeaSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the view that failed; with
      // several views absent, the first one in this order is the one reported.
      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.clickCourse;
      ImageView clickCourse = ViewBindings.findChildViewById(rootView, id);
      if (clickCourse == null) {
        break missingId;
      }

      id = R.id.clickDate;
      ImageView clickDate = ViewBindings.findChildViewById(rootView, id);
      if (clickDate == null) {
        break missingId;
      }

      id = R.id.clickSunny;
      ImageView clickSunny = ViewBindings.findChildViewById(rootView, id);
      if (clickSunny == null) {
        break missingId;
      }

      id = R.id.clickhall;
      ImageView clickhall = ViewBindings.findChildViewById(rootView, id);
      if (clickhall == null) {
        break missingId;
      }

      id = R.id.clicktea;
      ImageView clicktea = ViewBindings.findChildViewById(rootView, id);
      if (clicktea == null) {
        break missingId;
      }

      id = R.id.courseItem;
      RelativeLayout courseItem = ViewBindings.findChildViewById(rootView, id);
      if (courseItem == null) {
        break missingId;
      }

      id = R.id.dateItem;
      RelativeLayout dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }

      id = R.id.datePlay;
      TextView datePlay = ViewBindings.findChildViewById(rootView, id);
      if (datePlay == null) {
        break missingId;
      }

      // No lookup here because this is the root; the cast is reached only after the nine lookups
      // above succeed, so a missing ads_view, for example, is reported as a missing view even when
      // the root has the wrong type.
      RelativeLayout golfTeaSearchLayout = (RelativeLayout) rootView;

      id = R.id.hallItem;
      RelativeLayout hallItem = ViewBindings.findChildViewById(rootView, id);
      if (hallItem == null) {
        break missingId;
      }

      id = R.id.lableCourse;
      TextView lableCourse = ViewBindings.findChildViewById(rootView, id);
      if (lableCourse == null) {
        break missingId;
      }

      id = R.id.lableDatePlay;
      TextView lableDatePlay = ViewBindings.findChildViewById(rootView, id);
      if (lableDatePlay == null) {
        break missingId;
      }

      id = R.id.lableHall;
      TextView lableHall = ViewBindings.findChildViewById(rootView, id);
      if (lableHall == null) {
        break missingId;
      }

      id = R.id.lableSunny;
      TextView lableSunny = ViewBindings.findChildViewById(rootView, id);
      if (lableSunny == null) {
        break missingId;
      }

      id = R.id.labletea;
      TextView labletea = ViewBindings.findChildViewById(rootView, id);
      if (labletea == null) {
        break missingId;
      }

      id = R.id.list_menu_layout;
      LinearLayout listMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (listMenuLayout == null) {
        break missingId;
      }

      id = R.id.score_info_layout;
      RelativeLayout scoreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreInfoLayout == null) {
        break missingId;
      }

      id = R.id.score_Request;
      Button scoreRequest = ViewBindings.findChildViewById(rootView, id);
      if (scoreRequest == null) {
        break missingId;
      }

      id = R.id.step_bar_layout;
      LinearLayout stepBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepBarLayout == null) {
        break missingId;
      }

      id = R.id.sunnyItem;
      RelativeLayout sunnyItem = ViewBindings.findChildViewById(rootView, id);
      if (sunnyItem == null) {
        break missingId;
      }

      id = R.id.teaItem;
      RelativeLayout teaItem = ViewBindings.findChildViewById(rootView, id);
      if (teaItem == null) {
        break missingId;
      }

      // The header must exist before HeaderLayoutBinding.bind is called on it; that nested bind
      // resolves the header's children.
      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_hall;
      TextView tvHall = ViewBindings.findChildViewById(rootView, id);
      if (tvHall == null) {
        break missingId;
      }

      id = R.id.tv_sunny;
      TextView tvSunny = ViewBindings.findChildViewById(rootView, id);
      if (tvSunny == null) {
        break missingId;
      }

      id = R.id.tv_tea;
      TextView tvTea = ViewBindings.findChildViewById(rootView, id);
      if (tvTea == null) {
        break missingId;
      }

      id = R.id.wrapp_body_detail;
      LinearLayout wrappBodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (wrappBodyDetail == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the root is cast and passed twice,
      // once as the root and once as golfTeaSearchLayout.
      return new GolfTeaSearchBinding((RelativeLayout) rootView, adsView, clickCourse, clickDate,
          clickSunny, clickhall, clicktea, courseItem, dateItem, datePlay, golfTeaSearchLayout,
          hallItem, lableCourse, lableDatePlay, lableHall, lableSunny, labletea, listMenuLayout,
          scoreInfoLayout, scoreRequest, stepBarLayout, sunnyItem, teaItem, binding_topMenuLayout,
          tvCourse, tvHall, tvSunny, tvTea, wrappBodyDetail);
    }
    // Converts the int id left by the break into its full resource name, such as one ending in
    // id/score_Request when that button is absent, so the message names the layout entry instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
