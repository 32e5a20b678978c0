/*
 * Binds the views of the layout R.layout.total_analysis_au_new_design1 to typed fields, so callers
 * can use them without their own id lookups. Callers either call inflate, which builds the view
 * tree and hands its root to bind, or call bind directly on a tree that already exists. bind
 * checks the 59 child ids one by one in a fixed order. It builds the binding only if every id
 * resolves, and otherwise throws, naming the first id that failed. The finished object never
 * changes: each field is final and points into the view tree rooted at the RelativeLayout that
 * getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TextProgressBar;

/**
 * Instances exist only through bind, because the constructor is private. A binding that reaches a
 * caller therefore has all 59 child references non-null and already cast to the types declared
 * here. The object holds references and does no inflation or lookup of its own, so its lifetime is
 * tied to the view tree it points into.
 */
public final class TotalAnalysisAuNewDesign1Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object bind received, cast to
   * RelativeLayout, so the layout's outermost element must be a RelativeLayout or bind fails with
   * a ClassCastException before any binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView analysisAvgTotalScore2Tv;

  @NonNull
  public final LinearLayout analysisContainer;

  @NonNull
  public final LinearLayout analysisView2;

  @NonNull
  public final TextView avgTotalPutt;

  /**
   * A ConstraintLayout Guideline is still a View, so it is found by id and stored like the others,
   * even though it only serves as an anchor for constraints inside its ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Many fields come in pairs whose names differ only by a B suffix, such as guideline and
   * guidelineB. Each member of a pair is looked up by its own id, so removing one from the layout
   * breaks bind even if its partner remains.
   */
  @NonNull
  public final Guideline guidelineB;

  @NonNull
  public final ImageView imgAveragePutTitle;

  @NonNull
  public final ImageView imgAveragePutTitleB;

  @NonNull
  public final ImageView imgBestPutTitle;

  @NonNull
  public final ImageView imgBestPutTitleB;

  /**
   * Held here like every other child. Any click or state handling for it is set up by callers, not
   * by this class.
   */
  @NonNull
  public final ImageView imgExpandA;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgInfoB;

  @NonNull
  public final TextView labelAvgTotalPutt;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final ConstraintLayout layoutChartBestPutt;

  @NonNull
  public final ConstraintLayout layoutChartScore;

  @NonNull
  public final LinearLayout layoutContentA;

  @NonNull
  public final ConstraintLayout layoutExpandA;

  @NonNull
  public final ConstraintLayout layoutGoHistoryDetail;

  @NonNull
  public final ConstraintLayout layoutGoHistoryDetailA;

  @NonNull
  public final ConstraintLayout layoutGoHistoryDetailB;

  @NonNull
  public final TextView minTotalPut;

  /**
   * Only the reference is bound. Nothing here gives the RecyclerView an adapter or layout manager,
   * so those have to be set by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvYardage;

  /**
   * Found by searching below the root like every other id, so the search covers views inside this
   * scroll view as well as views outside it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAveragePutTitle;

  @NonNull
  public final TextView tvAveragePutTitleB;

  @NonNull
  public final TextView tvAverageRounds;

  @NonNull
  public final TextView tvAverageRoundsB;

  @NonNull
  public final TextView tvAverageTotalRounds;

  @NonNull
  public final TextView tvAverageTotalRoundsB;

  @NonNull
  public final TextView tvAvgTotalPuttB;

  @NonNull
  public final TextView tvBestPutTitle;

  @NonNull
  public final TextView tvBestPutTitleB;

  @NonNull
  public final TextView tvDescriptionPlayDatePut;

  @NonNull
  public final TextView tvDescriptionPlayDatePutB;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvGoDetailB;

  @NonNull
  public final TextView tvGolfCourseNamePut;

  @NonNull
  public final TextView tvGolfCourseNamePutB;

  @NonNull
  public final TextView tvLabelAverageScore;

  @NonNull
  public final TextView tvLabelAverageScoreB;

  @NonNull
  public final TextView tvLabelBestScore;

  @NonNull
  public final TextView tvLabelBestScoreB;

  @NonNull
  public final TextView tvLabelMinTotalPuttB;

  @NonNull
  public final TextView tvLabelTotalPuttAvg;

  @NonNull
  public final TextView tvLabelUserAvg;

  @NonNull
  public final TextView tvLabelUserAvgB;

  @NonNull
  public final TextView tvMinTotalPuttB;

  @NonNull
  public final TextView tvTotalAveragePutt;

  @NonNull
  public final TextView tvTotalAveragePuttB;

  @NonNull
  public final TextView tvTotalBestPutt;

  @NonNull
  public final TextView tvTotalBestPuttB;

  /**
   * TextProgressBar is an app view class. Because bind assigns the found view to a variable of
   * this type, a layout element with this id but a different class would fail there with a
   * ClassCastException instead of a null check.
   */
  @NonNull
  public final TextProgressBar txtProgressAvgScore;

  @NonNull
  public final TextProgressBar txtProgressAvgScoreB;

  @NonNull
  public final TextProgressBar txtProgressBestScore;

  @NonNull
  public final TextProgressBar txtProgressBestScoreB;

  @NonNull
  public final TextProgressBar txtProgressUserScore;

  @NonNull
  public final TextProgressBar txtProgressUserScoreB;

  /**
   * Only stores references and checks nothing. Every argument has already been tested against null
   * in bind, and argument order must match the field order bind passes, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private TotalAnalysisAuNewDesign1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView analysisAvgTotalScore2Tv, @NonNull LinearLayout analysisContainer,
      @NonNull LinearLayout analysisView2, @NonNull TextView avgTotalPutt,
      @NonNull Guideline guideline, @NonNull Guideline guidelineB,
      @NonNull ImageView imgAveragePutTitle, @NonNull ImageView imgAveragePutTitleB,
      @NonNull ImageView imgBestPutTitle, @NonNull ImageView imgBestPutTitleB,
      @NonNull ImageView imgExpandA, @NonNull ImageView imgInfo, @NonNull ImageView imgInfoB,
      @NonNull TextView labelAvgTotalPutt, @NonNull TextView labelTotal,
      @NonNull ConstraintLayout layoutChartBestPutt, @NonNull ConstraintLayout layoutChartScore,
      @NonNull LinearLayout layoutContentA, @NonNull ConstraintLayout layoutExpandA,
      @NonNull ConstraintLayout layoutGoHistoryDetail,
      @NonNull ConstraintLayout layoutGoHistoryDetailA,
      @NonNull ConstraintLayout layoutGoHistoryDetailB, @NonNull TextView minTotalPut,
      @NonNull RecyclerView rvYardage, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAveragePutTitle, @NonNull TextView tvAveragePutTitleB,
      @NonNull TextView tvAverageRounds, @NonNull TextView tvAverageRoundsB,
      @NonNull TextView tvAverageTotalRounds, @NonNull TextView tvAverageTotalRoundsB,
      @NonNull TextView tvAvgTotalPuttB, @NonNull TextView tvBestPutTitle,
      @NonNull TextView tvBestPutTitleB, @NonNull TextView tvDescriptionPlayDatePut,
      @NonNull TextView tvDescriptionPlayDatePutB, @NonNull TextView tvGoDetail,
      @NonNull TextView tvGoDetailB, @NonNull TextView tvGolfCourseNamePut,
      @NonNull TextView tvGolfCourseNamePutB, @NonNull TextView tvLabelAverageScore,
      @NonNull TextView tvLabelAverageScoreB, @NonNull TextView tvLabelBestScore,
      @NonNull TextView tvLabelBestScoreB, @NonNull TextView tvLabelMinTotalPuttB,
      @NonNull TextView tvLabelTotalPuttAvg, @NonNull TextView tvLabelUserAvg,
      @NonNull TextView tvLabelUserAvgB, @NonNull TextView tvMinTotalPuttB,
      @NonNull TextView tvTotalAveragePutt, @NonNull TextView tvTotalAveragePuttB,
      @NonNull TextView tvTotalBestPutt, @NonNull TextView tvTotalBestPuttB,
      @NonNull TextProgressBar txtProgressAvgScore, @NonNull TextProgressBar txtProgressAvgScoreB,
      @NonNull TextProgressBar txtProgressBestScore, @NonNull TextProgressBar txtProgressBestScoreB,
      @NonNull TextProgressBar txtProgressUserScore, @NonNull TextProgressBar txtProgressUserScoreB) {
    this.rootView = rootView;
    this.analysisAvgTotalScore2Tv = analysisAvgTotalScore2Tv;
    this.analysisContainer = analysisContainer;
    this.analysisView2 = analysisView2;
    this.avgTotalPutt = avgTotalPutt;
    this.guideline = guideline;
    this.guidelineB = guidelineB;
    this.imgAveragePutTitle = imgAveragePutTitle;
    this.imgAveragePutTitleB = imgAveragePutTitleB;
    this.imgBestPutTitle = imgBestPutTitle;
    this.imgBestPutTitleB = imgBestPutTitleB;
    this.imgExpandA = imgExpandA;
    this.imgInfo = imgInfo;
    this.imgInfoB = imgInfoB;
    this.labelAvgTotalPutt = labelAvgTotalPutt;
    this.labelTotal = labelTotal;
    this.layoutChartBestPutt = layoutChartBestPutt;
    this.layoutChartScore = layoutChartScore;
    this.layoutContentA = layoutContentA;
    this.layoutExpandA = layoutExpandA;
    this.layoutGoHistoryDetail = layoutGoHistoryDetail;
    this.layoutGoHistoryDetailA = layoutGoHistoryDetailA;
    this.layoutGoHistoryDetailB = layoutGoHistoryDetailB;
    this.minTotalPut = minTotalPut;
    this.rvYardage = rvYardage;
    this.scrollView = scrollView;
    this.tvAveragePutTitle = tvAveragePutTitle;
    this.tvAveragePutTitleB = tvAveragePutTitleB;
    this.tvAverageRounds = tvAverageRounds;
    this.tvAverageRoundsB = tvAverageRoundsB;
    this.tvAverageTotalRounds = tvAverageTotalRounds;
    this.tvAverageTotalRoundsB = tvAverageTotalRoundsB;
    this.tvAvgTotalPuttB = tvAvgTotalPuttB;
    this.tvBestPutTitle = tvBestPutTitle;
    this.tvBestPutTitleB = tvBestPutTitleB;
    this.tvDescriptionPlayDatePut = tvDescriptionPlayDatePut;
    this.tvDescriptionPlayDatePutB = tvDescriptionPlayDatePutB;
    this.tvGoDetail = tvGoDetail;
    this.tvGoDetailB = tvGoDetailB;
    this.tvGolfCourseNamePut = tvGolfCourseNamePut;
    this.tvGolfCourseNamePutB = tvGolfCourseNamePutB;
    this.tvLabelAverageScore = tvLabelAverageScore;
    this.tvLabelAverageScoreB = tvLabelAverageScoreB;
    this.tvLabelBestScore = tvLabelBestScore;
    this.tvLabelBestScoreB = tvLabelBestScoreB;
    this.tvLabelMinTotalPuttB = tvLabelMinTotalPuttB;
    this.tvLabelTotalPuttAvg = tvLabelTotalPuttAvg;
    this.tvLabelUserAvg = tvLabelUserAvg;
    this.tvLabelUserAvgB = tvLabelUserAvgB;
    this.tvMinTotalPuttB = tvMinTotalPuttB;
    this.tvTotalAveragePutt = tvTotalAveragePutt;
    this.tvTotalAveragePuttB = tvTotalAveragePuttB;
    this.tvTotalBestPutt = tvTotalBestPutt;
    this.tvTotalBestPuttB = tvTotalBestPuttB;
    this.txtProgressAvgScore = txtProgressAvgScore;
    this.txtProgressAvgScoreB = txtProgressAvgScoreB;
    this.txtProgressBestScore = txtProgressBestScore;
    this.txtProgressBestScoreB = txtProgressBestScoreB;
    this.txtProgressUserScore = txtProgressUserScore;
    this.txtProgressUserScoreB = txtProgressUserScoreB;
  }

  /**
   * Returns the layout's outermost view. Callers that inflated with attachToParent false pass this
   * to setContentView, a fragment, or their own addView call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With no parent, LayoutInflater ignores
   * the layout_ attributes of the root element, so the returned root carries no layout params
   * until something adds it to a container.
   */
  @NonNull
  public static TotalAnalysisAuNewDesign1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, and then binds it. When
   * attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static TotalAnalysisAuNewDesign1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it never attaches the root itself. A non-null parent is still
    // passed so the root's layout_ attributes become LayoutParams suited to that parent's type.
    View root = inflater.inflate(R.layout.total_analysis_au_new_design1, parent, false);
    // Adding the root here, instead of letting the inflater do it, means the returned binding
    // always wraps the inflated root, whatever attachToParent is.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the lookups in bind search the same tree whether or not
    // it now sits in parent.
    return bind(root);
  }

  /**
   * Resolves each child id under rootView, casts each result to its field type, and builds the
   * binding only when all 59 are found. It throws NullPointerException for a missing id and
   * ClassCastException for a view of the wrong class. It works on any existing tree, such as one
   * from a list item or a layout include, as long as the ids and types match.
   */
  @NonNull
  public static TotalAnalysisAuNewDesign1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported below.
    int id;
    // The labeled block makes a missing view jump straight to the error path after it, skipping
    // the remaining lookups and the constructor. Successful completion leaves through the return
    // inside, so the code after the block runs only for failures.
    missingId: {
      // id is set before each lookup and left holding that value, so after a break it still names
      // the view that was not found. For example, if the layout lacked imgInfo, the first eleven
      // lookups would succeed. The twelfth would set id to R.id.imgInfo, get null and break, so
      // the message would name imgInfo, and the remaining 47 ids would never be looked up.
      id = R.id.analysis_avg_total_score_2_tv;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches. The generic return type takes the variable's type, so the cast to
      // TextView happens at this assignment.
      TextView analysisAvgTotalScore2Tv = ViewBindings.findChildViewById(rootView, id);
      if (analysisAvgTotalScore2Tv == null) {
        break missingId;
      }

      id = R.id.analysis_container;
      LinearLayout analysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisContainer == null) {
        break missingId;
      }

      id = R.id.analysis_view_2;
      LinearLayout analysisView2 = ViewBindings.findChildViewById(rootView, id);
      if (analysisView2 == null) {
        break missingId;
      }

      id = R.id.avg_total_putt;
      TextView avgTotalPutt = ViewBindings.findChildViewById(rootView, id);
      if (avgTotalPutt == null) {
        break missingId;
      }

      // Looked up the same way as the other views. A missing guideline therefore stops binding
      // just like a missing text view, even though a Guideline draws nothing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineB;
      Guideline guidelineB = ViewBindings.findChildViewById(rootView, id);
      if (guidelineB == null) {
        break missingId;
      }

      id = R.id.imgAveragePutTitle;
      ImageView imgAveragePutTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgAveragePutTitle == null) {
        break missingId;
      }

      id = R.id.imgAveragePutTitleB;
      ImageView imgAveragePutTitleB = ViewBindings.findChildViewById(rootView, id);
      if (imgAveragePutTitleB == null) {
        break missingId;
      }

      id = R.id.imgBestPutTitle;
      ImageView imgBestPutTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgBestPutTitle == null) {
        break missingId;
      }

      id = R.id.imgBestPutTitleB;
      ImageView imgBestPutTitleB = ViewBindings.findChildViewById(rootView, id);
      if (imgBestPutTitleB == null) {
        break missingId;
      }

      id = R.id.imgExpandA;
      ImageView imgExpandA = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandA == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgInfoB;
      ImageView imgInfoB = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoB == null) {
        break missingId;
      }

      id = R.id.label_avg_total_putt;
      TextView labelAvgTotalPutt = ViewBindings.findChildViewById(rootView, id);
      if (labelAvgTotalPutt == null) {
        break missingId;
      }

      id = R.id.label_total;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.layout_chart_best_putt;
      ConstraintLayout layoutChartBestPutt = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartBestPutt == null) {
        break missingId;
      }

      id = R.id.layout_chart_score;
      ConstraintLayout layoutChartScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartScore == null) {
        break missingId;
      }

      id = R.id.layout_content_A;
      LinearLayout layoutContentA = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentA == null) {
        break missingId;
      }

      id = R.id.layoutExpandA;
      ConstraintLayout layoutExpandA = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandA == null) {
        break missingId;
      }

      id = R.id.layout_go_history_detail;
      ConstraintLayout layoutGoHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoHistoryDetail == null) {
        break missingId;
      }

      id = R.id.layout_go_history_detailA;
      ConstraintLayout layoutGoHistoryDetailA = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoHistoryDetailA == null) {
        break missingId;
      }

      id = R.id.layout_go_history_detailB;
      ConstraintLayout layoutGoHistoryDetailB = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoHistoryDetailB == null) {
        break missingId;
      }

      id = R.id.min_total_put;
      TextView minTotalPut = ViewBindings.findChildViewById(rootView, id);
      if (minTotalPut == null) {
        break missingId;
      }

      // Only presence and class are checked here. Item layouts and data for this list play no part
      // in binding.
      id = R.id.rvYardage;
      RecyclerView rvYardage = ViewBindings.findChildViewById(rootView, id);
      if (rvYardage == null) {
        break missingId;
      }

      // The search is done from rootView for every id. Views placed inside this scroll view are
      // found the same way as views outside it, and their order in the hierarchy does not matter.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAveragePutTitle;
      TextView tvAveragePutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePutTitle == null) {
        break missingId;
      }

      id = R.id.tvAveragePutTitleB;
      TextView tvAveragePutTitleB = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePutTitleB == null) {
        break missingId;
      }

      id = R.id.tvAverageRounds;
      TextView tvAverageRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageRounds == null) {
        break missingId;
      }

      id = R.id.tvAverageRoundsB;
      TextView tvAverageRoundsB = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageRoundsB == null) {
        break missingId;
      }

      id = R.id.tvAverageTotalRounds;
      TextView tvAverageTotalRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTotalRounds == null) {
        break missingId;
      }

      id = R.id.tvAverageTotalRoundsB;
      TextView tvAverageTotalRoundsB = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTotalRoundsB == null) {
        break missingId;
      }

      id = R.id.tv_avg_total_putt_b;
      TextView tvAvgTotalPuttB = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTotalPuttB == null) {
        break missingId;
      }

      id = R.id.tvBestPutTitle;
      TextView tvBestPutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestPutTitle == null) {
        break missingId;
      }

      id = R.id.tvBestPutTitleB;
      TextView tvBestPutTitleB = ViewBindings.findChildViewById(rootView, id);
      if (tvBestPutTitleB == null) {
        break missingId;
      }

      id = R.id.tvDescriptionPlayDatePut;
      TextView tvDescriptionPlayDatePut = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionPlayDatePut == null) {
        break missingId;
      }

      id = R.id.tvDescriptionPlayDatePutB;
      TextView tvDescriptionPlayDatePutB = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionPlayDatePutB == null) {
        break missingId;
      }

      id = R.id.tvGoDetail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tvGoDetailB;
      TextView tvGoDetailB = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetailB == null) {
        break missingId;
      }

      id = R.id.tvGolfCourseNamePut;
      TextView tvGolfCourseNamePut = ViewBindings.findChildViewById(rootView, id);
      if (tvGolfCourseNamePut == null) {
        break missingId;
      }

      id = R.id.tvGolfCourseNamePutB;
      TextView tvGolfCourseNamePutB = ViewBindings.findChildViewById(rootView, id);
      if (tvGolfCourseNamePutB == null) {
        break missingId;
      }

      id = R.id.tvLabelAverageScore;
      TextView tvLabelAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAverageScore == null) {
        break missingId;
      }

      id = R.id.tvLabelAverageScoreB;
      TextView tvLabelAverageScoreB = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAverageScoreB == null) {
        break missingId;
      }

      id = R.id.tvLabelBestScore;
      TextView tvLabelBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBestScore == null) {
        break missingId;
      }

      id = R.id.tvLabelBestScoreB;
      TextView tvLabelBestScoreB = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBestScoreB == null) {
        break missingId;
      }

      id = R.id.tv_label_min_total_putt_b;
      TextView tvLabelMinTotalPuttB = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMinTotalPuttB == null) {
        break missingId;
      }

      id = R.id.tv_label_total_putt_avg;
      TextView tvLabelTotalPuttAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotalPuttAvg == null) {
        break missingId;
      }

      id = R.id.tvLabelUserAvg;
      TextView tvLabelUserAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelUserAvg == null) {
        break missingId;
      }

      id = R.id.tvLabelUserAvgB;
      TextView tvLabelUserAvgB = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelUserAvgB == null) {
        break missingId;
      }

      id = R.id.tv_min_total_putt_b;
      TextView tvMinTotalPuttB = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTotalPuttB == null) {
        break missingId;
      }

      id = R.id.tvTotalAveragePutt;
      TextView tvTotalAveragePutt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAveragePutt == null) {
        break missingId;
      }

      id = R.id.tvTotalAveragePuttB;
      TextView tvTotalAveragePuttB = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAveragePuttB == null) {
        break missingId;
      }

      id = R.id.tvTotalBestPutt;
      TextView tvTotalBestPutt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBestPutt == null) {
        break missingId;
      }

      id = R.id.tvTotalBestPuttB;
      TextView tvTotalBestPuttB = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBestPuttB == null) {
        break missingId;
      }

      // The first of six TextProgressBar lookups. Each one both checks for null and, through the
      // assignment, checks the class, so a plain ProgressBar or TextView left under this id would
      // throw ClassCastException here.
      id = R.id.txtProgressAvgScore;
      TextProgressBar txtProgressAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressAvgScore == null) {
        break missingId;
      }

      id = R.id.txtProgressAvgScoreB;
      TextProgressBar txtProgressAvgScoreB = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressAvgScoreB == null) {
        break missingId;
      }

      id = R.id.txtProgressBestScore;
      TextProgressBar txtProgressBestScore = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressBestScore == null) {
        break missingId;
      }

      id = R.id.txtProgressBestScoreB;
      TextProgressBar txtProgressBestScoreB = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressBestScoreB == null) {
        break missingId;
      }

      id = R.id.txtProgressUserScore;
      TextProgressBar txtProgressUserScore = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressUserScore == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all 59 locals are non-null and the constructor
      // call below cannot receive a null.
      id = R.id.txtProgressUserScoreB;
      TextProgressBar txtProgressUserScoreB = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressUserScoreB == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child lookup has succeeded. So a tree
      // whose root has another class passes all the id checks and then throws ClassCastException
      // here instead of the missing-view error.
      return new TotalAnalysisAuNewDesign1Binding((RelativeLayout) rootView,
          analysisAvgTotalScore2Tv, analysisContainer, analysisView2, avgTotalPutt, guideline,
          guidelineB, imgAveragePutTitle, imgAveragePutTitleB, imgBestPutTitle, imgBestPutTitleB,
          imgExpandA, imgInfo, imgInfoB, labelAvgTotalPutt, labelTotal, layoutChartBestPutt,
          layoutChartScore, layoutContentA, layoutExpandA, layoutGoHistoryDetail,
          layoutGoHistoryDetailA, layoutGoHistoryDetailB, minTotalPut, rvYardage, scrollView,
          tvAveragePutTitle, tvAveragePutTitleB, tvAverageRounds, tvAverageRoundsB,
          tvAverageTotalRounds, tvAverageTotalRoundsB, tvAvgTotalPuttB, tvBestPutTitle,
          tvBestPutTitleB, tvDescriptionPlayDatePut, tvDescriptionPlayDatePutB, tvGoDetail,
          tvGoDetailB, tvGolfCourseNamePut, tvGolfCourseNamePutB, tvLabelAverageScore,
          tvLabelAverageScoreB, tvLabelBestScore, tvLabelBestScoreB, tvLabelMinTotalPuttB,
          tvLabelTotalPuttAvg, tvLabelUserAvg, tvLabelUserAvgB, tvMinTotalPuttB, tvTotalAveragePutt,
          tvTotalAveragePuttB, tvTotalBestPutt, tvTotalBestPuttB, txtProgressAvgScore,
          txtProgressAvgScoreB, txtProgressBestScore, txtProgressBestScoreB, txtProgressUserScore,
          txtProgressUserScoreB);
    }
    // Only reached through a break, because the block returns on success. getResourceName gives
    // the full "package:type/entry" form, such as "com.nordatra.golf:id/rvYardage", so the message
    // names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the error used for a missing required view, and the message holds
    // the resolved resource name rather than the raw integer id. When several views are missing,
    // only the first one in lookup order is reported, so fixing that one may reveal the next on a
    // later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
