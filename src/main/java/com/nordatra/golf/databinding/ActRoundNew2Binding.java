/*
 * Gives typed access to the child views of the act_round_new_2 layout, so callers read fields
 * instead of repeating id lookups. Control always runs inflate, then bind, then the private
 * constructor. inflate builds the view tree and optionally attaches it to a parent, bind finds
 * each required child by resource id, and the constructor stores what bind found. If any child is
 * missing, bind throws before any instance exists, so a binding object always holds a full set of
 * non-null views. All fields are final and set once, so an instance shares no mutable state and
 * reflects the tree only as it was at bind time.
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

/**
 * Holds one public final reference for each of the 52 child ids, plus the root; the constructor is
 * private, so instances come only from bind or from the inflate overloads that call it.
 */
public final class ActRoundNew2Binding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed view to LinearLayout,
   * so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryItem;

  @NonNull
  public final ImageView clickCategory;

  @NonNull
  public final ImageView clickClubset;

  @NonNull
  public final ImageView clickCourse;

  @NonNull
  public final ImageView clickDate;

  @NonNull
  public final ImageView clickextra9;

  @NonNull
  public final ImageView clickextra9Tee;

  @NonNull
  public final ImageView clickhall;

  @NonNull
  public final ImageView clicktea;

  @NonNull
  public final LinearLayout clubsetContainer;

  @NonNull
  public final RelativeLayout courseExtra9;

  @NonNull
  public final RelativeLayout courseItem;

  @NonNull
  public final RelativeLayout dateItem;

  @NonNull
  public final TextView datePlay;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final RelativeLayout hallItem;

  @NonNull
  public final ImageView imvCategory;

  @NonNull
  public final TextView lableCategory;

  @NonNull
  public final TextView lableClubset;

  @NonNull
  public final TextView lableCourse;

  @NonNull
  public final TextView lableDatePlay;

  @NonNull
  public final TextView lableExtra9;

  @NonNull
  public final TextView lableExtra9Tee;

  @NonNull
  public final TextView lableHall;

  @NonNull
  public final TextView lableSunny;

  @NonNull
  public final TextView labletea;

  /**
   * Typed as plain View, so code using this field gets only View methods unless it casts to
   * something narrower.
   */
  @NonNull
  public final View lineCourseExtra9;

  /**
   * Also a plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View lineTeeExtra9;

  @NonNull
  public final LinearLayout listMenuLayoutAddPlay;

  @NonNull
  public final ImageView lnCloud;

  @NonNull
  public final RelativeLayout lnClubset;

  @NonNull
  public final ImageView lnRainny;

  @NonNull
  public final ImageView lnSnow;

  @NonNull
  public final ImageView lnSunny;

  @NonNull
  public final ImageView lnUmbrella;

  @NonNull
  public final LinearLayout lvWearther;

  @NonNull
  public final TextView requiredCourse;

  @NonNull
  public final TextView requiredTea;

  @NonNull
  public final RelativeLayout rlLabelCategory;

  @NonNull
  public final RelativeLayout rlLabelCourse;

  @NonNull
  public final RelativeLayout rlLabelTea;

  @NonNull
  public final LinearLayout startHoleLayout;

  @NonNull
  public final RelativeLayout sunnyItem;

  @NonNull
  public final RelativeLayout teaItem;

  @NonNull
  public final RelativeLayout teeExtra9;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvClubSet;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvExtra9;

  @NonNull
  public final TextView tvExtra9Tee;

  @NonNull
  public final TextView tvHall;

  @NonNull
  public final TextView tvTea;

  /**
   * Parameters are positional and many share a type, so the argument order in bind must match this
   * list exactly; swapping two TextView arguments would still compile but would put each view in
   * the other's field.
   */
  private ActRoundNew2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoryItem, @NonNull ImageView clickCategory,
      @NonNull ImageView clickClubset, @NonNull ImageView clickCourse, @NonNull ImageView clickDate,
      @NonNull ImageView clickextra9, @NonNull ImageView clickextra9Tee,
      @NonNull ImageView clickhall, @NonNull ImageView clicktea,
      @NonNull LinearLayout clubsetContainer, @NonNull RelativeLayout courseExtra9,
      @NonNull RelativeLayout courseItem, @NonNull RelativeLayout dateItem,
      @NonNull TextView datePlay, @NonNull LinearLayout group2, @NonNull RelativeLayout hallItem,
      @NonNull ImageView imvCategory, @NonNull TextView lableCategory,
      @NonNull TextView lableClubset, @NonNull TextView lableCourse,
      @NonNull TextView lableDatePlay, @NonNull TextView lableExtra9,
      @NonNull TextView lableExtra9Tee, @NonNull TextView lableHall, @NonNull TextView lableSunny,
      @NonNull TextView labletea, @NonNull View lineCourseExtra9, @NonNull View lineTeeExtra9,
      @NonNull LinearLayout listMenuLayoutAddPlay, @NonNull ImageView lnCloud,
      @NonNull RelativeLayout lnClubset, @NonNull ImageView lnRainny, @NonNull ImageView lnSnow,
      @NonNull ImageView lnSunny, @NonNull ImageView lnUmbrella, @NonNull LinearLayout lvWearther,
      @NonNull TextView requiredCourse, @NonNull TextView requiredTea,
      @NonNull RelativeLayout rlLabelCategory, @NonNull RelativeLayout rlLabelCourse,
      @NonNull RelativeLayout rlLabelTea, @NonNull LinearLayout startHoleLayout,
      @NonNull RelativeLayout sunnyItem, @NonNull RelativeLayout teaItem,
      @NonNull RelativeLayout teeExtra9, @NonNull TextView tvCategory,
      @NonNull TextView tvClubSet, @NonNull TextView tvCourse, @NonNull TextView tvExtra9,
      @NonNull TextView tvExtra9Tee, @NonNull TextView tvHall, @NonNull TextView tvTea) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on bind
    // having verified each value first.
    this.rootView = rootView;
    this.categoryItem = categoryItem;
    this.clickCategory = clickCategory;
    this.clickClubset = clickClubset;
    this.clickCourse = clickCourse;
    this.clickDate = clickDate;
    this.clickextra9 = clickextra9;
    this.clickextra9Tee = clickextra9Tee;
    this.clickhall = clickhall;
    this.clicktea = clicktea;
    this.clubsetContainer = clubsetContainer;
    this.courseExtra9 = courseExtra9;
    this.courseItem = courseItem;
    this.dateItem = dateItem;
    this.datePlay = datePlay;
    this.group2 = group2;
    this.hallItem = hallItem;
    this.imvCategory = imvCategory;
    this.lableCategory = lableCategory;
    this.lableClubset = lableClubset;
    this.lableCourse = lableCourse;
    this.lableDatePlay = lableDatePlay;
    this.lableExtra9 = lableExtra9;
    this.lableExtra9Tee = lableExtra9Tee;
    this.lableHall = lableHall;
    this.lableSunny = lableSunny;
    this.labletea = labletea;
    this.lineCourseExtra9 = lineCourseExtra9;
    this.lineTeeExtra9 = lineTeeExtra9;
    this.listMenuLayoutAddPlay = listMenuLayoutAddPlay;
    this.lnCloud = lnCloud;
    this.lnClubset = lnClubset;
    this.lnRainny = lnRainny;
    this.lnSnow = lnSnow;
    this.lnSunny = lnSunny;
    this.lnUmbrella = lnUmbrella;
    this.lvWearther = lvWearther;
    this.requiredCourse = requiredCourse;
    this.requiredTea = requiredTea;
    this.rlLabelCategory = rlLabelCategory;
    this.rlLabelCourse = rlLabelCourse;
    this.rlLabelTea = rlLabelTea;
    this.startHoleLayout = startHoleLayout;
    this.sunnyItem = sunnyItem;
    this.teaItem = teaItem;
    this.teeExtra9 = teeExtra9;
    this.tvCategory = tvCategory;
    this.tvClubSet = tvClubSet;
    this.tvCourse = tvCourse;
    this.tvExtra9 = tvExtra9;
    this.tvExtra9Tee = tvExtra9Tee;
    this.tvHall = tvHall;
    this.tvTea = tvTea;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind received, typically the
   * view an activity or fragment installs as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the inflater has no parent to build layout params
   * from, and the root's own layout_ attributes go unapplied until the caller adds it somewhere.
   */
  @NonNull
  public static ActRoundNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly; with a null parent and false it behaves like the one-argument overload.
   */
  @NonNull
  public static ActRoundNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when the caller asked for it; a non-null
    // parent still lets the inflater create matching layout params from the XML, and the attach
    // step follows separately.
    View root = inflater.inflate(R.layout.act_round_new_2, parent, false);
    // Attaching here, before bind, means that if a required child is missing, the exception is
    // thrown after the view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and the null checks happen in bind, so inflating and binding an existing
    // view share one validation path.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all 52 ids, not only on views made by inflate; it
   * returns a new binding on each call and stores no reference beyond the returned object.
   */
  @NonNull
  public static ActRoundNew2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error path, and id is declared outside the block so that after the jump it still holds the
    // id that failed.
    missingId: {
      // id is assigned before each search so the error path can report exactly this lookup; the
      // assignment must stay ahead of its find call or the message would name the wrong view.
      id = R.id.categoryItem;
      // findChildViewById searches the descendants of rootView and returns null when no child has
      // the id; the result is cast to the local's declared type, so a view of another class under
      // this id fails with a cast error rather than the missing-view message.
      RelativeLayout categoryItem = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and the first null ends the method, so if several ids are
      // absent, only the earliest in this sequence is reported.
      if (categoryItem == null) {
        break missingId;
      }

      id = R.id.clickCategory;
      ImageView clickCategory = ViewBindings.findChildViewById(rootView, id);
      if (clickCategory == null) {
        break missingId;
      }

      id = R.id.clickClubset;
      ImageView clickClubset = ViewBindings.findChildViewById(rootView, id);
      if (clickClubset == null) {
        break missingId;
      }

      id = R.id.clickCourse;
      ImageView clickCourse = ViewBindings.findChildViewById(rootView, id);
      if (clickCourse == null) {
        break missingId;
      }

      // Example trace: if the tree lacks R.id.clickDate, id holds that value, the check below
      // breaks out, the constructor is skipped, and the exception names the clickDate resource.
      id = R.id.clickDate;
      ImageView clickDate = ViewBindings.findChildViewById(rootView, id);
      if (clickDate == null) {
        break missingId;
      }

      id = R.id.clickextra9;
      ImageView clickextra9 = ViewBindings.findChildViewById(rootView, id);
      if (clickextra9 == null) {
        break missingId;
      }

      // Layout ids with underscores map to camelCase locals and fields, so clickextra9_tee becomes
      // clickextra9Tee; renaming an id in the layout means changing both the R reference here and
      // the field it feeds.
      id = R.id.clickextra9_tee;
      ImageView clickextra9Tee = ViewBindings.findChildViewById(rootView, id);
      if (clickextra9Tee == null) {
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

      id = R.id.clubset_container;
      LinearLayout clubsetContainer = ViewBindings.findChildViewById(rootView, id);
      if (clubsetContainer == null) {
        break missingId;
      }

      id = R.id.course_extra9;
      RelativeLayout courseExtra9 = ViewBindings.findChildViewById(rootView, id);
      if (courseExtra9 == null) {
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

      id = R.id.group2;
      LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.hallItem;
      RelativeLayout hallItem = ViewBindings.findChildViewById(rootView, id);
      if (hallItem == null) {
        break missingId;
      }

      id = R.id.imv_category;
      ImageView imvCategory = ViewBindings.findChildViewById(rootView, id);
      if (imvCategory == null) {
        break missingId;
      }

      id = R.id.lableCategory;
      TextView lableCategory = ViewBindings.findChildViewById(rootView, id);
      if (lableCategory == null) {
        break missingId;
      }

      id = R.id.lable_clubset;
      TextView lableClubset = ViewBindings.findChildViewById(rootView, id);
      if (lableClubset == null) {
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

      id = R.id.lable_extra9;
      TextView lableExtra9 = ViewBindings.findChildViewById(rootView, id);
      if (lableExtra9 == null) {
        break missingId;
      }

      id = R.id.lable_extra9_tee;
      TextView lableExtra9Tee = ViewBindings.findChildViewById(rootView, id);
      if (lableExtra9Tee == null) {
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

      // The local is a plain View, matching its field, so whatever element carries this id is
      // accepted as long as it exists.
      id = R.id.line_course_extra9;
      View lineCourseExtra9 = ViewBindings.findChildViewById(rootView, id);
      if (lineCourseExtra9 == null) {
        break missingId;
      }

      id = R.id.line_tee_extra9;
      View lineTeeExtra9 = ViewBindings.findChildViewById(rootView, id);
      if (lineTeeExtra9 == null) {
        break missingId;
      }

      id = R.id.list_menu_layout_add_play;
      LinearLayout listMenuLayoutAddPlay = ViewBindings.findChildViewById(rootView, id);
      if (listMenuLayoutAddPlay == null) {
        break missingId;
      }

      id = R.id.ln_cloud;
      ImageView lnCloud = ViewBindings.findChildViewById(rootView, id);
      if (lnCloud == null) {
        break missingId;
      }

      id = R.id.lnClubset;
      RelativeLayout lnClubset = ViewBindings.findChildViewById(rootView, id);
      if (lnClubset == null) {
        break missingId;
      }

      id = R.id.ln_rainny;
      ImageView lnRainny = ViewBindings.findChildViewById(rootView, id);
      if (lnRainny == null) {
        break missingId;
      }

      id = R.id.ln_snow;
      ImageView lnSnow = ViewBindings.findChildViewById(rootView, id);
      if (lnSnow == null) {
        break missingId;
      }

      id = R.id.ln_sunny;
      ImageView lnSunny = ViewBindings.findChildViewById(rootView, id);
      if (lnSunny == null) {
        break missingId;
      }

      id = R.id.ln_umbrella;
      ImageView lnUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (lnUmbrella == null) {
        break missingId;
      }

      // Field names follow the id spelling, including its letter case, so lv_Wearther becomes
      // lvWearther.
      id = R.id.lv_Wearther;
      LinearLayout lvWearther = ViewBindings.findChildViewById(rootView, id);
      if (lvWearther == null) {
        break missingId;
      }

      id = R.id.requiredCourse;
      TextView requiredCourse = ViewBindings.findChildViewById(rootView, id);
      if (requiredCourse == null) {
        break missingId;
      }

      id = R.id.requiredTea;
      TextView requiredTea = ViewBindings.findChildViewById(rootView, id);
      if (requiredTea == null) {
        break missingId;
      }

      id = R.id.rlLabelCategory;
      RelativeLayout rlLabelCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelCategory == null) {
        break missingId;
      }

      id = R.id.rlLabelCourse;
      RelativeLayout rlLabelCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelCourse == null) {
        break missingId;
      }

      id = R.id.rlLabelTea;
      RelativeLayout rlLabelTea = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelTea == null) {
        break missingId;
      }

      id = R.id.start_hole_layout;
      LinearLayout startHoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (startHoleLayout == null) {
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

      id = R.id.tee_extra9;
      RelativeLayout teeExtra9 = ViewBindings.findChildViewById(rootView, id);
      if (teeExtra9 == null) {
        break missingId;
      }

      id = R.id.tv_Category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_clubSet;
      TextView tvClubSet = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSet == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_extra9;
      TextView tvExtra9 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra9 == null) {
        break missingId;
      }

      id = R.id.tv_extra9_tee;
      TextView tvExtra9Tee = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra9Tee == null) {
        break missingId;
      }

      id = R.id.tv_hall;
      TextView tvHall = ViewBindings.findChildViewById(rootView, id);
      if (tvHall == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every one of the 52 locals is known to be
      // non-null and the constructor can be called.
      id = R.id.tv_tea;
      TextView tvTea = ViewBindings.findChildViewById(rootView, id);
      if (tvTea == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a root of the wrong class
      // causes a cast error here rather than a missing-view message; the arguments must follow the
      // constructor's parameter order.
      return new ActRoundNew2Binding((LinearLayout) rootView, categoryItem, clickCategory,
          clickClubset, clickCourse, clickDate, clickextra9, clickextra9Tee, clickhall, clicktea,
          clubsetContainer, courseExtra9, courseItem, dateItem, datePlay, group2, hallItem,
          imvCategory, lableCategory, lableClubset, lableCourse, lableDatePlay, lableExtra9,
          lableExtra9Tee, lableHall, lableSunny, labletea, lineCourseExtra9, lineTeeExtra9,
          listMenuLayoutAddPlay, lnCloud, lnClubset, lnRainny, lnSnow, lnSunny, lnUmbrella,
          lvWearther, requiredCourse, requiredTea, rlLabelCategory, rlLabelCourse, rlLabelTea,
          startHoleLayout, sunnyItem, teaItem, teeExtra9, tvCategory, tvClubSet, tvCourse,
          tvExtra9, tvExtra9Tee, tvHall, tvTea);
    }
    // Reached only through a break, so id always holds the failing lookup's value; getResourceName
    // turns it into a readable name of the form package:id/entry, for example ending in id/tv_tea.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException whose message is the fixed prefix followed by
    // that resource name, and no partially built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
