/*
 * Gives typed, final references to the views of the header_fragment_play_history layout. Either
 * inflate overload inflates that layout, optionally adds its root to a parent, and passes the root
 * to bind. bind looks up each required child by id in a fixed order. It builds the object through
 * the private constructor only if every lookup succeeds, and otherwise throws naming the first
 * missing id. All fields are set once in that constructor, so an instance always refers to views
 * of the one tree it was bound to, and getRoot returns that tree's LinearLayout root.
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
import com.nordatra.golf.view.TypefaceTextView;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private, so holding one means every field below was found non-null.
 */
public final class HeaderFragmentPlayHistoryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is not looked up by id, so it is the only
   * field without a matching lookup in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisCourseTextTv;

  @NonNull
  public final TextView analysisPeriodTextTv;

  @NonNull
  public final RelativeLayout buttonAnalysisCourseTextTv;

  @NonNull
  public final RelativeLayout buttonAnalysisPeriodTextTv;

  @NonNull
  public final RelativeLayout buttonCategoryAnalayticsTv;

  @NonNull
  public final RelativeLayout buttonFriendTv;

  @NonNull
  public final TextView categoryAnalayticsTv;

  @NonNull
  public final TextView friendTv;

  @NonNull
  public final LinearLayout headerPlayHistory;

  @NonNull
  public final LinearLayout historyChildScoreCenter;

  @NonNull
  public final LinearLayout historyChildScoreLeft;

  @NonNull
  public final LinearLayout historyFilterItem;

  @NonNull
  public final LinearLayout historyScoreCenter;

  @NonNull
  public final LinearLayout historyScoreChildRight;

  @NonNull
  public final LinearLayout historyScoreLayout;

  @NonNull
  public final LinearLayout historyScoreLeft;

  @NonNull
  public final LinearLayout historyScoreRight;

  @NonNull
  public final ImageView icCategory;

  @NonNull
  public final ImageView icCourse;

  @NonNull
  public final ImageView icFriend;

  @NonNull
  public final ImageView icPeriod;

  @NonNull
  public final LinearLayout lnHistoryTitle;

  /**
   * Declared as TypefaceTextView rather than TextView, so bind needs the view with this id to be
   * that class or a subclass; the same holds for the other TypefaceTextView fields below.
   */
  @NonNull
  public final TypefaceTextView tvAvgPut;

  @NonNull
  public final TypefaceTextView tvAvgScore;

  @NonNull
  public final TypefaceTextView tvBestScore;

  @NonNull
  public final TextView tvHistoryChoice;

  @NonNull
  public final TextView tvTextSumBar;

  @NonNull
  public final TextView tvTextSumPut;

  @NonNull
  public final TextView tvTextSumScore;

  @NonNull
  public final TypefaceTextView tvTotalRound;

  @NonNull
  public final TypefaceTextView tvTotalRoundExt;

  /**
   * Only stores the references and checks nothing itself, relying on bind having rejected every
   * null lookup first. The parameter order must match the argument order in bind: many parameters
   * share a type, so a swap would still compile and bind views to the wrong fields.
   */
  private HeaderFragmentPlayHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analysisCourseTextTv, @NonNull TextView analysisPeriodTextTv,
      @NonNull RelativeLayout buttonAnalysisCourseTextTv,
      @NonNull RelativeLayout buttonAnalysisPeriodTextTv,
      @NonNull RelativeLayout buttonCategoryAnalayticsTv, @NonNull RelativeLayout buttonFriendTv,
      @NonNull TextView categoryAnalayticsTv, @NonNull TextView friendTv,
      @NonNull LinearLayout headerPlayHistory, @NonNull LinearLayout historyChildScoreCenter,
      @NonNull LinearLayout historyChildScoreLeft, @NonNull LinearLayout historyFilterItem,
      @NonNull LinearLayout historyScoreCenter, @NonNull LinearLayout historyScoreChildRight,
      @NonNull LinearLayout historyScoreLayout, @NonNull LinearLayout historyScoreLeft,
      @NonNull LinearLayout historyScoreRight, @NonNull ImageView icCategory,
      @NonNull ImageView icCourse, @NonNull ImageView icFriend, @NonNull ImageView icPeriod,
      @NonNull LinearLayout lnHistoryTitle, @NonNull TypefaceTextView tvAvgPut,
      @NonNull TypefaceTextView tvAvgScore, @NonNull TypefaceTextView tvBestScore,
      @NonNull TextView tvHistoryChoice, @NonNull TextView tvTextSumBar,
      @NonNull TextView tvTextSumPut, @NonNull TextView tvTextSumScore,
      @NonNull TypefaceTextView tvTotalRound, @NonNull TypefaceTextView tvTotalRoundExt) {
    this.rootView = rootView;
    this.analysisCourseTextTv = analysisCourseTextTv;
    this.analysisPeriodTextTv = analysisPeriodTextTv;
    this.buttonAnalysisCourseTextTv = buttonAnalysisCourseTextTv;
    this.buttonAnalysisPeriodTextTv = buttonAnalysisPeriodTextTv;
    this.buttonCategoryAnalayticsTv = buttonCategoryAnalayticsTv;
    this.buttonFriendTv = buttonFriendTv;
    this.categoryAnalayticsTv = categoryAnalayticsTv;
    this.friendTv = friendTv;
    this.headerPlayHistory = headerPlayHistory;
    this.historyChildScoreCenter = historyChildScoreCenter;
    this.historyChildScoreLeft = historyChildScoreLeft;
    this.historyFilterItem = historyFilterItem;
    this.historyScoreCenter = historyScoreCenter;
    this.historyScoreChildRight = historyScoreChildRight;
    this.historyScoreLayout = historyScoreLayout;
    this.historyScoreLeft = historyScoreLeft;
    this.historyScoreRight = historyScoreRight;
    this.icCategory = icCategory;
    this.icCourse = icCourse;
    this.icFriend = icFriend;
    this.icPeriod = icPeriod;
    this.lnHistoryTitle = lnHistoryTitle;
    this.tvAvgPut = tvAvgPut;
    this.tvAvgScore = tvAvgScore;
    this.tvBestScore = tvBestScore;
    this.tvHistoryChoice = tvHistoryChoice;
    this.tvTextSumBar = tvTextSumBar;
    this.tvTextSumPut = tvTextSumPut;
    this.tvTextSumScore = tvTextSumScore;
    this.tvTotalRound = tvTotalRound;
    this.tvTotalRoundExt = tvTotalRoundExt;
  }

  /**
   * Returns the object that bind received, typed as LinearLayout through a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and the inflater has no parent
    // from which to build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so the inflater returns the layout's own root rather than
    // the parent, and the parent only supplies layout params; attaching is done by addView below
    // instead.
    View root = inflater.inflate(R.layout.header_fragment_play_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is missing, bind throws here, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout with every id below among its descendants. Lookups run
   * in the written order and stop at the first failure, so only one id is reported: if both
   * ic_course and tvAvgPut were absent, the message would name ic_course, because it is checked
   * first.
   */
  @NonNull
  public static HeaderFragmentPlayHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the exception below names its id.
    int id;
    // The label lets any failed check jump past the return to the throw; id is set before every
    // lookup, so at that point it still holds the id that failed.
    missingId: {
      id = R.id.analysis_course_text_tv;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // class under this id throws ClassCastException instead of reaching the message below.
      TextView analysisCourseTextTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisCourseTextTv == null) {
        break missingId;
      }

      id = R.id.analysis_period_text_tv;
      TextView analysisPeriodTextTv = ViewBindings.findChildViewById(rootView, id);
      if (analysisPeriodTextTv == null) {
        break missingId;
      }

      id = R.id.button_analysis_course_text_tv;
      RelativeLayout buttonAnalysisCourseTextTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnalysisCourseTextTv == null) {
        break missingId;
      }

      id = R.id.button_analysis_period_text_tv;
      RelativeLayout buttonAnalysisPeriodTextTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnalysisPeriodTextTv == null) {
        break missingId;
      }

      id = R.id.button_category_analaytics_tv;
      RelativeLayout buttonCategoryAnalayticsTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategoryAnalayticsTv == null) {
        break missingId;
      }

      id = R.id.button_friend_tv;
      RelativeLayout buttonFriendTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonFriendTv == null) {
        break missingId;
      }

      id = R.id.category_analaytics_tv;
      TextView categoryAnalayticsTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryAnalayticsTv == null) {
        break missingId;
      }

      id = R.id.friend_tv;
      TextView friendTv = ViewBindings.findChildViewById(rootView, id);
      if (friendTv == null) {
        break missingId;
      }

      id = R.id.header_play_history;
      LinearLayout headerPlayHistory = ViewBindings.findChildViewById(rootView, id);
      if (headerPlayHistory == null) {
        break missingId;
      }

      id = R.id.history_child_score_center;
      LinearLayout historyChildScoreCenter = ViewBindings.findChildViewById(rootView, id);
      if (historyChildScoreCenter == null) {
        break missingId;
      }

      id = R.id.history_child_score_left;
      LinearLayout historyChildScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (historyChildScoreLeft == null) {
        break missingId;
      }

      id = R.id.history_filter_item;
      LinearLayout historyFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (historyFilterItem == null) {
        break missingId;
      }

      id = R.id.history_score_center;
      LinearLayout historyScoreCenter = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreCenter == null) {
        break missingId;
      }

      id = R.id.history_score_child_right;
      LinearLayout historyScoreChildRight = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreChildRight == null) {
        break missingId;
      }

      id = R.id.history_score_layout;
      LinearLayout historyScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreLayout == null) {
        break missingId;
      }

      id = R.id.history_score_left;
      LinearLayout historyScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreLeft == null) {
        break missingId;
      }

      id = R.id.history_score_right;
      LinearLayout historyScoreRight = ViewBindings.findChildViewById(rootView, id);
      if (historyScoreRight == null) {
        break missingId;
      }

      id = R.id.ic_category;
      ImageView icCategory = ViewBindings.findChildViewById(rootView, id);
      if (icCategory == null) {
        break missingId;
      }

      id = R.id.ic_course;
      ImageView icCourse = ViewBindings.findChildViewById(rootView, id);
      if (icCourse == null) {
        break missingId;
      }

      id = R.id.ic_friend;
      ImageView icFriend = ViewBindings.findChildViewById(rootView, id);
      if (icFriend == null) {
        break missingId;
      }

      id = R.id.ic_period;
      ImageView icPeriod = ViewBindings.findChildViewById(rootView, id);
      if (icPeriod == null) {
        break missingId;
      }

      id = R.id.ln_history_title;
      LinearLayout lnHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnHistoryTitle == null) {
        break missingId;
      }

      // R.id names follow the ids as written in the layout, so these camelCase ones stay camelCase
      // unless the layout ids are renamed as well.
      id = R.id.tvAvgPut;
      TypefaceTextView tvAvgPut = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPut == null) {
        break missingId;
      }

      id = R.id.tvAvgScore;
      TypefaceTextView tvAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tvBestScore;
      TypefaceTextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tv_history_choice;
      TextView tvHistoryChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryChoice == null) {
        break missingId;
      }

      id = R.id.tvTextSumBar;
      TextView tvTextSumBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSumBar == null) {
        break missingId;
      }

      id = R.id.tvTextSumPut;
      TextView tvTextSumPut = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSumPut == null) {
        break missingId;
      }

      id = R.id.tvTextSumScore;
      TextView tvTextSumScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSumScore == null) {
        break missingId;
      }

      id = R.id.tvTotalRound;
      TypefaceTextView tvTotalRound = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRound == null) {
        break missingId;
      }

      id = R.id.tvTotalRoundExt;
      TypefaceTextView tvTotalRoundExt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRoundExt == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has passed, so a root of the wrong type
      // surfaces as ClassCastException only when all ids are present.
      return new HeaderFragmentPlayHistoryBinding((LinearLayout) rootView, analysisCourseTextTv,
          analysisPeriodTextTv, buttonAnalysisCourseTextTv, buttonAnalysisPeriodTextTv,
          buttonCategoryAnalayticsTv, buttonFriendTv, categoryAnalayticsTv, friendTv,
          headerPlayHistory, historyChildScoreCenter, historyChildScoreLeft, historyFilterItem,
          historyScoreCenter, historyScoreChildRight, historyScoreLayout, historyScoreLeft,
          historyScoreRight, icCategory, icCourse, icFriend, icPeriod, lnHistoryTitle, tvAvgPut,
          tvAvgScore, tvBestScore, tvHistoryChoice, tvTextSumBar, tvTextSumPut, tvTextSumScore,
          tvTotalRound, tvTotalRoundExt);
    }
    // Turns the failed int id back into its resource name, of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate passes it to its caller without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
