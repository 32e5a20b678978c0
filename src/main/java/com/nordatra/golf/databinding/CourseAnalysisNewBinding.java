/*
 * Binds the views of the course_analysis_new layout to typed, final fields, so callers can reach
 * each view without searching the tree themselves. Both inflate overloads turn the layout into a
 * view tree and pass its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up each required id below the root in a fixed order and stops at the first
 * one that is absent, reporting that id by resource name in a NullPointerException. Only when
 * every lookup succeeds does it call the private constructor, which stores each view. The root
 * must be a RelativeLayout, and the returned object holds references to all bound views for as
 * long as it is kept.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * Implements ViewBinding only through getRoot; every other member belongs to this class alone.
 * Instances come only from bind, because the constructor is private. A held instance therefore
 * means that all 136 searched ids were found under the root and that the root cast succeeded, so
 * every public field is non-null.
 */
public final class CourseAnalysisNewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same object as the public scoreAnalysis
   * field, because bind casts the one root view for both. A caller may use either reference, and
   * any change made through one is seen through the other.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * adView1 to adView6 are plain FrameLayouts. This class asks nothing of their content. It only
   * requires that each id exists somewhere below the root and that the view found there is a
   * FrameLayout; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout adView1;

  @NonNull
  public final FrameLayout adView2;

  @NonNull
  public final FrameLayout adView3;

  @NonNull
  public final FrameLayout adView4;

  @NonNull
  public final FrameLayout adView5;

  @NonNull
  public final FrameLayout adView6;

  /**
   * Each field name is its id with the underscores dropped and the parts joined in camel case. For
   * example, sa_avg_putt gives saAvgPutt and sa_avg_putt_1h gives saAvgPutt1h. Keeping to that
   * rule when adding an id makes the field, the constructor parameter and the lookup in bind easy
   * to match up.
   */
  @NonNull
  public final TextView saAvgPutt;

  @NonNull
  public final TextView saAvgPutt1h;

  @NonNull
  public final TextView saAvgScore;

  @NonNull
  public final TextView saBestPutt;

  @NonNull
  public final TextView saBestPutt1h;

  @NonNull
  public final TextView saBestScore;

  /**
   * There are two sets of three here. saGir1Par3 to saGir1Par5 come from ids with an extra _1_
   * segment, such as sa_gir_1_par3, while saGirPar3 to saGirPar5 come from sa_gir_par3 to
   * sa_gir_par5. The names differ by one character, so take care not to swap them when editing the
   * constructor or its call.
   */
  @NonNull
  public final TextView saGir1Par3;

  @NonNull
  public final TextView saGir1Par4;

  @NonNull
  public final TextView saGir1Par5;

  @NonNull
  public final TextView saGirPar3;

  @NonNull
  public final TextView saGirPar4;

  @NonNull
  public final TextView saGirPar5;

  /**
   * saPuttGir and saPuttGir1 map to sa_putt_gir and sa_putt_gir1, where no underscore comes before
   * the digit. In sa_putt_percent_0 an underscore does come before it. Both spellings end as a
   * trailing digit in the field name, so the field alone does not show which id spelling to search
   * for.
   */
  @NonNull
  public final TextView saPuttGir;

  @NonNull
  public final TextView saPuttGir1;

  @NonNull
  public final TextView saPuttOther;

  /**
   * Five views, numbered 0 through 4, each from sa_putt_percent_N. They are separate fields rather
   * than an array, so any code that fills them by number has to map each number to its field
   * itself.
   */
  @NonNull
  public final TextView saPuttPercent0;

  @NonNull
  public final TextView saPuttPercent1;

  @NonNull
  public final TextView saPuttPercent2;

  @NonNull
  public final TextView saPuttPercent3;

  @NonNull
  public final TextView saPuttPercent4;

  /**
   * saTotalNumberHole, saTotalRound, saUserAvg and saUserAvgPutt are single TextViews with no
   * companion rows. Like every field here, they are set once in the constructor and never replaced
   * by this class.
   */
  @NonNull
  public final TextView saTotalNumberHole;

  @NonNull
  public final TextView saTotalRound;

  @NonNull
  public final TextView saUserAvg;

  @NonNull
  public final TextView saUserAvgPutt;

  /**
   * Twelve TextViews in all. Ten come from two-number ids, from sa_yard_50_51 up to sa_yard_68_69,
   * and two from sa_yard_less_50 and sa_yard_more_70. Each two-number id becomes one field with
   * both numbers run together; for example, sa_yard_54_55 becomes saYard5455.
   */
  @NonNull
  public final TextView saYard5051;

  @NonNull
  public final TextView saYard5253;

  @NonNull
  public final TextView saYard5455;

  @NonNull
  public final TextView saYard5657;

  @NonNull
  public final TextView saYard5859;

  @NonNull
  public final TextView saYard6061;

  @NonNull
  public final TextView saYard6263;

  @NonNull
  public final TextView saYard6465;

  @NonNull
  public final TextView saYard6667;

  @NonNull
  public final TextView saYard6869;

  @NonNull
  public final TextView saYardLess50;

  @NonNull
  public final TextView saYardMore70;

  /**
   * No lookup fills this field: bind casts the root view itself into it, because the child search
   * used for every other field skips the root. It therefore refers to the same RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout scoreAnalysis;

  /**
   * This is a single TextView. Unlike most of the score_analysis entries that follow, it has no
   * plain-stem or Layout partner.
   */
  @NonNull
  public final TextView scoreAnalysisBestScoreItem;

  /**
   * From here most entries come in sets of three sharing a stem: a TextView named by the stem, a
   * TextView with Item appended, and a TableRow with Layout appended. Examples are
   * score_analysis_fairway_center, score_analysis_fairway_center_item and
   * score_analysis_fairway_center_layout. The three are bound independently, so this class does
   * not check that the two TextViews sit inside that row.
   */
  @NonNull
  public final TextView scoreAnalysisFairwayCenter;

  @NonNull
  public final TextView scoreAnalysisFairwayCenterItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayCenterLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayLeft;

  @NonNull
  public final TextView scoreAnalysisFairwayLeftItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayLeftLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayOver;

  @NonNull
  public final TextView scoreAnalysisFairwayOverItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayOverLayout;

  /**
   * The par3 stems repeat the five fairway stems (center, left, over, right and short) with par3
   * inserted. They are separate ids and separate fields, so a change to one set does not carry
   * over to the other.
   */
  @NonNull
  public final TextView scoreAnalysisFairwayPar3Center;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3CenterItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayPar3CenterLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3Left;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3LeftItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayPar3LeftLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3Over;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3OverItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayPar3OverLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3Right;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3RightItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayPar3RightLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3Short;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3ShortItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayPar3ShortLayout;

  /**
   * Title entries are TableRows ending in Title. The fairway, par3 and stroke titles also have a
   * TextView ending in TitleText. The gir, putt, score and total titles are bound only as
   * TableRows.
   */
  @NonNull
  public final TableRow scoreAnalysisFairwayPar3Title;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3TitleText;

  @NonNull
  public final TextView scoreAnalysisFairwayRight;

  @NonNull
  public final TextView scoreAnalysisFairwayRightItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayRightLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayShort;

  @NonNull
  public final TextView scoreAnalysisFairwayShortItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayShortLayout;

  @NonNull
  public final TableRow scoreAnalysisFairwayTitle;

  @NonNull
  public final TextView scoreAnalysisFairwayTitleText;

  /**
   * Four numbered sets, gir1 to gir4, each with the stem, Item and Layout views. In these ids no
   * underscore comes before the digit (score_analysis_gir1), unlike sa_gir_1_par3 above.
   */
  @NonNull
  public final TextView scoreAnalysisGir1;

  @NonNull
  public final TextView scoreAnalysisGir1Item;

  @NonNull
  public final TableRow scoreAnalysisGir1Layout;

  @NonNull
  public final TextView scoreAnalysisGir2;

  @NonNull
  public final TextView scoreAnalysisGir2Item;

  @NonNull
  public final TableRow scoreAnalysisGir2Layout;

  @NonNull
  public final TextView scoreAnalysisGir3;

  @NonNull
  public final TextView scoreAnalysisGir3Item;

  @NonNull
  public final TableRow scoreAnalysisGir3Layout;

  @NonNull
  public final TextView scoreAnalysisGir4;

  @NonNull
  public final TextView scoreAnalysisGir4Item;

  @NonNull
  public final TableRow scoreAnalysisGir4Layout;

  @NonNull
  public final TableRow scoreAnalysisGirTitle;

  /**
   * Three TextViews with no Item or Layout partners, followed by their title row. The par number
   * is part of each id, from score_analysis_putt_par3 to score_analysis_putt_par5.
   */
  @NonNull
  public final TextView scoreAnalysisPuttPar3;

  @NonNull
  public final TextView scoreAnalysisPuttPar4;

  @NonNull
  public final TextView scoreAnalysisPuttPar5;

  @NonNull
  public final TableRow scoreAnalysisPuttTitle;

  /**
   * Recovery and sand saves follow the stem, Item and Layout pattern with a word stem rather than
   * a number. Sand saves keeps both words, so score_analysis_sand_saves becomes
   * scoreAnalysisSandSaves.
   */
  @NonNull
  public final TextView scoreAnalysisRecovery;

  @NonNull
  public final TextView scoreAnalysisRecoveryItem;

  @NonNull
  public final TableRow scoreAnalysisRecoveryLayout;

  @NonNull
  public final TextView scoreAnalysisSandSaves;

  @NonNull
  public final TextView scoreAnalysisSandSavesItem;

  @NonNull
  public final TableRow scoreAnalysisSandSavesLayout;

  /**
   * Six numbered sets, score1 to score6, make up the largest group of triples. Each set adds three
   * lookups to bind, eighteen in all.
   */
  @NonNull
  public final TextView scoreAnalysisScore1;

  @NonNull
  public final TextView scoreAnalysisScore1Item;

  @NonNull
  public final TableRow scoreAnalysisScore1Layout;

  @NonNull
  public final TextView scoreAnalysisScore2;

  @NonNull
  public final TextView scoreAnalysisScore2Item;

  @NonNull
  public final TableRow scoreAnalysisScore2Layout;

  @NonNull
  public final TextView scoreAnalysisScore3;

  @NonNull
  public final TextView scoreAnalysisScore3Item;

  @NonNull
  public final TableRow scoreAnalysisScore3Layout;

  @NonNull
  public final TextView scoreAnalysisScore4;

  @NonNull
  public final TextView scoreAnalysisScore4Item;

  @NonNull
  public final TableRow scoreAnalysisScore4Layout;

  @NonNull
  public final TextView scoreAnalysisScore5;

  @NonNull
  public final TextView scoreAnalysisScore5Item;

  @NonNull
  public final TableRow scoreAnalysisScore5Layout;

  @NonNull
  public final TextView scoreAnalysisScore6;

  @NonNull
  public final TextView scoreAnalysisScore6Item;

  @NonNull
  public final TableRow scoreAnalysisScore6Layout;

  @NonNull
  public final TableRow scoreAnalysisScoreTitle;

  /**
   * The only TableLayout bound here. Its name is the plain stem score_analysis_stroke, and it sits
   * just before scoreAnalysisStroke2 in field order. It is not one of the numbered stroke entries
   * and has no Item or Layout partner.
   */
  @NonNull
  public final TableLayout scoreAnalysisStroke;

  @NonNull
  public final TextView scoreAnalysisStroke2;

  @NonNull
  public final TextView scoreAnalysisStroke2Item;

  /**
   * Unlike the other Layout fields, the three stroke Layout views are LinearLayouts rather than
   * TableRows. If the layout changes that container type, the declared type here, the constructor
   * parameter and the local in bind must all change with it. Otherwise bind throws a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout scoreAnalysisStroke2Layout;

  @NonNull
  public final TextView scoreAnalysisStroke3;

  @NonNull
  public final TextView scoreAnalysisStroke3Item;

  @NonNull
  public final LinearLayout scoreAnalysisStroke3Layout;

  @NonNull
  public final TextView scoreAnalysisStroke4;

  @NonNull
  public final TextView scoreAnalysisStroke4Item;

  @NonNull
  public final LinearLayout scoreAnalysisStroke4Layout;

  /**
   * The stroke title follows the same row-plus-text pairing as the fairway titles. The row and its
   * text are still looked up separately.
   */
  @NonNull
  public final TableRow scoreAnalysisStrokeTitle;

  @NonNull
  public final TextView scoreAnalysisStrokeTitleText;

  /**
   * score_analysis_total_layout has no matching plain or Item TextView.
   * score_analysis_total_score_layout pairs with scoreAnalysisTotalScoreItem. The two row ids
   * differ only by the _score segment, so check which one is meant before using either.
   */
  @NonNull
  public final TableRow scoreAnalysisTotalLayout;

  @NonNull
  public final TextView scoreAnalysisTotalScoreItem;

  @NonNull
  public final TableRow scoreAnalysisTotalScoreLayout;

  @NonNull
  public final TableRow scoreAnalysisTotalTitle;

  /**
   * The only id here written in camel case, so its field name is the id unchanged. Its lookup is
   * the last one in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Takes one argument per field, in field declaration order, and only stores them. Most
   * parameters share the type TextView, so a call that swaps two of them still compiles and
   * silently binds the wrong view. The argument list in bind must keep exactly this order. Nothing
   * is null-checked here; the non-null guarantee comes from the checks in bind, the only caller.
   */
  private CourseAnalysisNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adView1,
      @NonNull FrameLayout adView2, @NonNull FrameLayout adView3, @NonNull FrameLayout adView4,
      @NonNull FrameLayout adView5, @NonNull FrameLayout adView6, @NonNull TextView saAvgPutt,
      @NonNull TextView saAvgPutt1h, @NonNull TextView saAvgScore, @NonNull TextView saBestPutt,
      @NonNull TextView saBestPutt1h, @NonNull TextView saBestScore, @NonNull TextView saGir1Par3,
      @NonNull TextView saGir1Par4, @NonNull TextView saGir1Par5, @NonNull TextView saGirPar3,
      @NonNull TextView saGirPar4, @NonNull TextView saGirPar5, @NonNull TextView saPuttGir,
      @NonNull TextView saPuttGir1, @NonNull TextView saPuttOther,
      @NonNull TextView saPuttPercent0, @NonNull TextView saPuttPercent1,
      @NonNull TextView saPuttPercent2, @NonNull TextView saPuttPercent3,
      @NonNull TextView saPuttPercent4, @NonNull TextView saTotalNumberHole,
      @NonNull TextView saTotalRound, @NonNull TextView saUserAvg, @NonNull TextView saUserAvgPutt,
      @NonNull TextView saYard5051, @NonNull TextView saYard5253, @NonNull TextView saYard5455,
      @NonNull TextView saYard5657, @NonNull TextView saYard5859, @NonNull TextView saYard6061,
      @NonNull TextView saYard6263, @NonNull TextView saYard6465, @NonNull TextView saYard6667,
      @NonNull TextView saYard6869, @NonNull TextView saYardLess50, @NonNull TextView saYardMore70,
      @NonNull RelativeLayout scoreAnalysis, @NonNull TextView scoreAnalysisBestScoreItem,
      @NonNull TextView scoreAnalysisFairwayCenter, @NonNull TextView scoreAnalysisFairwayCenterItem,
      @NonNull TableRow scoreAnalysisFairwayCenterLayout,
      @NonNull TextView scoreAnalysisFairwayLeft, @NonNull TextView scoreAnalysisFairwayLeftItem,
      @NonNull TableRow scoreAnalysisFairwayLeftLayout,
      @NonNull TextView scoreAnalysisFairwayOver, @NonNull TextView scoreAnalysisFairwayOverItem,
      @NonNull TableRow scoreAnalysisFairwayOverLayout,
      @NonNull TextView scoreAnalysisFairwayPar3Center,
      @NonNull TextView scoreAnalysisFairwayPar3CenterItem,
      @NonNull TableRow scoreAnalysisFairwayPar3CenterLayout,
      @NonNull TextView scoreAnalysisFairwayPar3Left,
      @NonNull TextView scoreAnalysisFairwayPar3LeftItem,
      @NonNull TableRow scoreAnalysisFairwayPar3LeftLayout,
      @NonNull TextView scoreAnalysisFairwayPar3Over,
      @NonNull TextView scoreAnalysisFairwayPar3OverItem,
      @NonNull TableRow scoreAnalysisFairwayPar3OverLayout,
      @NonNull TextView scoreAnalysisFairwayPar3Right,
      @NonNull TextView scoreAnalysisFairwayPar3RightItem,
      @NonNull TableRow scoreAnalysisFairwayPar3RightLayout,
      @NonNull TextView scoreAnalysisFairwayPar3Short,
      @NonNull TextView scoreAnalysisFairwayPar3ShortItem,
      @NonNull TableRow scoreAnalysisFairwayPar3ShortLayout,
      @NonNull TableRow scoreAnalysisFairwayPar3Title,
      @NonNull TextView scoreAnalysisFairwayPar3TitleText,
      @NonNull TextView scoreAnalysisFairwayRight, @NonNull TextView scoreAnalysisFairwayRightItem,
      @NonNull TableRow scoreAnalysisFairwayRightLayout,
      @NonNull TextView scoreAnalysisFairwayShort, @NonNull TextView scoreAnalysisFairwayShortItem,
      @NonNull TableRow scoreAnalysisFairwayShortLayout,
      @NonNull TableRow scoreAnalysisFairwayTitle,
      @NonNull TextView scoreAnalysisFairwayTitleText, @NonNull TextView scoreAnalysisGir1,
      @NonNull TextView scoreAnalysisGir1Item, @NonNull TableRow scoreAnalysisGir1Layout,
      @NonNull TextView scoreAnalysisGir2, @NonNull TextView scoreAnalysisGir2Item,
      @NonNull TableRow scoreAnalysisGir2Layout, @NonNull TextView scoreAnalysisGir3,
      @NonNull TextView scoreAnalysisGir3Item, @NonNull TableRow scoreAnalysisGir3Layout,
      @NonNull TextView scoreAnalysisGir4, @NonNull TextView scoreAnalysisGir4Item,
      @NonNull TableRow scoreAnalysisGir4Layout, @NonNull TableRow scoreAnalysisGirTitle,
      @NonNull TextView scoreAnalysisPuttPar3, @NonNull TextView scoreAnalysisPuttPar4,
      @NonNull TextView scoreAnalysisPuttPar5, @NonNull TableRow scoreAnalysisPuttTitle,
      @NonNull TextView scoreAnalysisRecovery, @NonNull TextView scoreAnalysisRecoveryItem,
      @NonNull TableRow scoreAnalysisRecoveryLayout, @NonNull TextView scoreAnalysisSandSaves,
      @NonNull TextView scoreAnalysisSandSavesItem, @NonNull TableRow scoreAnalysisSandSavesLayout,
      @NonNull TextView scoreAnalysisScore1, @NonNull TextView scoreAnalysisScore1Item,
      @NonNull TableRow scoreAnalysisScore1Layout, @NonNull TextView scoreAnalysisScore2,
      @NonNull TextView scoreAnalysisScore2Item, @NonNull TableRow scoreAnalysisScore2Layout,
      @NonNull TextView scoreAnalysisScore3, @NonNull TextView scoreAnalysisScore3Item,
      @NonNull TableRow scoreAnalysisScore3Layout, @NonNull TextView scoreAnalysisScore4,
      @NonNull TextView scoreAnalysisScore4Item, @NonNull TableRow scoreAnalysisScore4Layout,
      @NonNull TextView scoreAnalysisScore5, @NonNull TextView scoreAnalysisScore5Item,
      @NonNull TableRow scoreAnalysisScore5Layout, @NonNull TextView scoreAnalysisScore6,
      @NonNull TextView scoreAnalysisScore6Item, @NonNull TableRow scoreAnalysisScore6Layout,
      @NonNull TableRow scoreAnalysisScoreTitle, @NonNull TableLayout scoreAnalysisStroke,
      @NonNull TextView scoreAnalysisStroke2, @NonNull TextView scoreAnalysisStroke2Item,
      @NonNull LinearLayout scoreAnalysisStroke2Layout, @NonNull TextView scoreAnalysisStroke3,
      @NonNull TextView scoreAnalysisStroke3Item, @NonNull LinearLayout scoreAnalysisStroke3Layout,
      @NonNull TextView scoreAnalysisStroke4, @NonNull TextView scoreAnalysisStroke4Item,
      @NonNull LinearLayout scoreAnalysisStroke4Layout, @NonNull TableRow scoreAnalysisStrokeTitle,
      @NonNull TextView scoreAnalysisStrokeTitleText, @NonNull TableRow scoreAnalysisTotalLayout,
      @NonNull TextView scoreAnalysisTotalScoreItem, @NonNull TableRow scoreAnalysisTotalScoreLayout,
      @NonNull TableRow scoreAnalysisTotalTitle, @NonNull ScrollView scrollView) {
    // These are plain field stores with no copying or side effects. Each field keeps a reference
    // to a view that stays part of the view tree, so holding this binding keeps that whole tree
    // reachable.
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.adView3 = adView3;
    this.adView4 = adView4;
    this.adView5 = adView5;
    this.adView6 = adView6;
    this.saAvgPutt = saAvgPutt;
    this.saAvgPutt1h = saAvgPutt1h;
    this.saAvgScore = saAvgScore;
    this.saBestPutt = saBestPutt;
    this.saBestPutt1h = saBestPutt1h;
    this.saBestScore = saBestScore;
    this.saGir1Par3 = saGir1Par3;
    this.saGir1Par4 = saGir1Par4;
    this.saGir1Par5 = saGir1Par5;
    this.saGirPar3 = saGirPar3;
    this.saGirPar4 = saGirPar4;
    this.saGirPar5 = saGirPar5;
    this.saPuttGir = saPuttGir;
    this.saPuttGir1 = saPuttGir1;
    this.saPuttOther = saPuttOther;
    this.saPuttPercent0 = saPuttPercent0;
    this.saPuttPercent1 = saPuttPercent1;
    this.saPuttPercent2 = saPuttPercent2;
    this.saPuttPercent3 = saPuttPercent3;
    this.saPuttPercent4 = saPuttPercent4;
    this.saTotalNumberHole = saTotalNumberHole;
    this.saTotalRound = saTotalRound;
    this.saUserAvg = saUserAvg;
    this.saUserAvgPutt = saUserAvgPutt;
    this.saYard5051 = saYard5051;
    this.saYard5253 = saYard5253;
    this.saYard5455 = saYard5455;
    this.saYard5657 = saYard5657;
    this.saYard5859 = saYard5859;
    this.saYard6061 = saYard6061;
    this.saYard6263 = saYard6263;
    this.saYard6465 = saYard6465;
    this.saYard6667 = saYard6667;
    this.saYard6869 = saYard6869;
    this.saYardLess50 = saYardLess50;
    this.saYardMore70 = saYardMore70;
    // bind passes the same cast root here that it passed as rootView, so after this line the two
    // fields share one object.
    this.scoreAnalysis = scoreAnalysis;
    this.scoreAnalysisBestScoreItem = scoreAnalysisBestScoreItem;
    this.scoreAnalysisFairwayCenter = scoreAnalysisFairwayCenter;
    this.scoreAnalysisFairwayCenterItem = scoreAnalysisFairwayCenterItem;
    this.scoreAnalysisFairwayCenterLayout = scoreAnalysisFairwayCenterLayout;
    this.scoreAnalysisFairwayLeft = scoreAnalysisFairwayLeft;
    this.scoreAnalysisFairwayLeftItem = scoreAnalysisFairwayLeftItem;
    this.scoreAnalysisFairwayLeftLayout = scoreAnalysisFairwayLeftLayout;
    this.scoreAnalysisFairwayOver = scoreAnalysisFairwayOver;
    this.scoreAnalysisFairwayOverItem = scoreAnalysisFairwayOverItem;
    this.scoreAnalysisFairwayOverLayout = scoreAnalysisFairwayOverLayout;
    this.scoreAnalysisFairwayPar3Center = scoreAnalysisFairwayPar3Center;
    this.scoreAnalysisFairwayPar3CenterItem = scoreAnalysisFairwayPar3CenterItem;
    this.scoreAnalysisFairwayPar3CenterLayout = scoreAnalysisFairwayPar3CenterLayout;
    this.scoreAnalysisFairwayPar3Left = scoreAnalysisFairwayPar3Left;
    this.scoreAnalysisFairwayPar3LeftItem = scoreAnalysisFairwayPar3LeftItem;
    this.scoreAnalysisFairwayPar3LeftLayout = scoreAnalysisFairwayPar3LeftLayout;
    this.scoreAnalysisFairwayPar3Over = scoreAnalysisFairwayPar3Over;
    this.scoreAnalysisFairwayPar3OverItem = scoreAnalysisFairwayPar3OverItem;
    this.scoreAnalysisFairwayPar3OverLayout = scoreAnalysisFairwayPar3OverLayout;
    this.scoreAnalysisFairwayPar3Right = scoreAnalysisFairwayPar3Right;
    this.scoreAnalysisFairwayPar3RightItem = scoreAnalysisFairwayPar3RightItem;
    this.scoreAnalysisFairwayPar3RightLayout = scoreAnalysisFairwayPar3RightLayout;
    this.scoreAnalysisFairwayPar3Short = scoreAnalysisFairwayPar3Short;
    this.scoreAnalysisFairwayPar3ShortItem = scoreAnalysisFairwayPar3ShortItem;
    this.scoreAnalysisFairwayPar3ShortLayout = scoreAnalysisFairwayPar3ShortLayout;
    this.scoreAnalysisFairwayPar3Title = scoreAnalysisFairwayPar3Title;
    this.scoreAnalysisFairwayPar3TitleText = scoreAnalysisFairwayPar3TitleText;
    this.scoreAnalysisFairwayRight = scoreAnalysisFairwayRight;
    this.scoreAnalysisFairwayRightItem = scoreAnalysisFairwayRightItem;
    this.scoreAnalysisFairwayRightLayout = scoreAnalysisFairwayRightLayout;
    this.scoreAnalysisFairwayShort = scoreAnalysisFairwayShort;
    this.scoreAnalysisFairwayShortItem = scoreAnalysisFairwayShortItem;
    this.scoreAnalysisFairwayShortLayout = scoreAnalysisFairwayShortLayout;
    this.scoreAnalysisFairwayTitle = scoreAnalysisFairwayTitle;
    this.scoreAnalysisFairwayTitleText = scoreAnalysisFairwayTitleText;
    this.scoreAnalysisGir1 = scoreAnalysisGir1;
    this.scoreAnalysisGir1Item = scoreAnalysisGir1Item;
    this.scoreAnalysisGir1Layout = scoreAnalysisGir1Layout;
    this.scoreAnalysisGir2 = scoreAnalysisGir2;
    this.scoreAnalysisGir2Item = scoreAnalysisGir2Item;
    this.scoreAnalysisGir2Layout = scoreAnalysisGir2Layout;
    this.scoreAnalysisGir3 = scoreAnalysisGir3;
    this.scoreAnalysisGir3Item = scoreAnalysisGir3Item;
    this.scoreAnalysisGir3Layout = scoreAnalysisGir3Layout;
    this.scoreAnalysisGir4 = scoreAnalysisGir4;
    this.scoreAnalysisGir4Item = scoreAnalysisGir4Item;
    this.scoreAnalysisGir4Layout = scoreAnalysisGir4Layout;
    this.scoreAnalysisGirTitle = scoreAnalysisGirTitle;
    this.scoreAnalysisPuttPar3 = scoreAnalysisPuttPar3;
    this.scoreAnalysisPuttPar4 = scoreAnalysisPuttPar4;
    this.scoreAnalysisPuttPar5 = scoreAnalysisPuttPar5;
    this.scoreAnalysisPuttTitle = scoreAnalysisPuttTitle;
    this.scoreAnalysisRecovery = scoreAnalysisRecovery;
    this.scoreAnalysisRecoveryItem = scoreAnalysisRecoveryItem;
    this.scoreAnalysisRecoveryLayout = scoreAnalysisRecoveryLayout;
    this.scoreAnalysisSandSaves = scoreAnalysisSandSaves;
    this.scoreAnalysisSandSavesItem = scoreAnalysisSandSavesItem;
    this.scoreAnalysisSandSavesLayout = scoreAnalysisSandSavesLayout;
    this.scoreAnalysisScore1 = scoreAnalysisScore1;
    this.scoreAnalysisScore1Item = scoreAnalysisScore1Item;
    this.scoreAnalysisScore1Layout = scoreAnalysisScore1Layout;
    this.scoreAnalysisScore2 = scoreAnalysisScore2;
    this.scoreAnalysisScore2Item = scoreAnalysisScore2Item;
    this.scoreAnalysisScore2Layout = scoreAnalysisScore2Layout;
    this.scoreAnalysisScore3 = scoreAnalysisScore3;
    this.scoreAnalysisScore3Item = scoreAnalysisScore3Item;
    this.scoreAnalysisScore3Layout = scoreAnalysisScore3Layout;
    this.scoreAnalysisScore4 = scoreAnalysisScore4;
    this.scoreAnalysisScore4Item = scoreAnalysisScore4Item;
    this.scoreAnalysisScore4Layout = scoreAnalysisScore4Layout;
    this.scoreAnalysisScore5 = scoreAnalysisScore5;
    this.scoreAnalysisScore5Item = scoreAnalysisScore5Item;
    this.scoreAnalysisScore5Layout = scoreAnalysisScore5Layout;
    this.scoreAnalysisScore6 = scoreAnalysisScore6;
    this.scoreAnalysisScore6Item = scoreAnalysisScore6Item;
    this.scoreAnalysisScore6Layout = scoreAnalysisScore6Layout;
    this.scoreAnalysisScoreTitle = scoreAnalysisScoreTitle;
    this.scoreAnalysisStroke = scoreAnalysisStroke;
    this.scoreAnalysisStroke2 = scoreAnalysisStroke2;
    this.scoreAnalysisStroke2Item = scoreAnalysisStroke2Item;
    this.scoreAnalysisStroke2Layout = scoreAnalysisStroke2Layout;
    this.scoreAnalysisStroke3 = scoreAnalysisStroke3;
    this.scoreAnalysisStroke3Item = scoreAnalysisStroke3Item;
    this.scoreAnalysisStroke3Layout = scoreAnalysisStroke3Layout;
    this.scoreAnalysisStroke4 = scoreAnalysisStroke4;
    this.scoreAnalysisStroke4Item = scoreAnalysisStroke4Item;
    this.scoreAnalysisStroke4Layout = scoreAnalysisStroke4Layout;
    this.scoreAnalysisStrokeTitle = scoreAnalysisStrokeTitle;
    this.scoreAnalysisStrokeTitleText = scoreAnalysisStrokeTitleText;
    this.scoreAnalysisTotalLayout = scoreAnalysisTotalLayout;
    this.scoreAnalysisTotalScoreItem = scoreAnalysisTotalScoreItem;
    this.scoreAnalysisTotalScoreLayout = scoreAnalysisTotalScoreLayout;
    this.scoreAnalysisTotalTitle = scoreAnalysisTotalTitle;
    // This is the last store. Once the constructor returns, every final field is set and none can
    // be reassigned. If views are later removed from the tree or replaced, the fields still point
    // at the views that were present when bind ran.
    this.scrollView = scrollView;
  }

  /**
   * Satisfies ViewBinding by returning the root with its concrete type, RelativeLayout. A
   * covariant return allows this where the interface declares View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A short form for a tree with no parent. It passes a null parent and false, so the inflater has
   * no container to build layout parameters for the root and nothing is attached. The caller adds
   * getRoot() wherever it belongs.
   */
  @NonNull
  public static CourseAnalysisNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that both overloads share one inflate-and-bind path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and then binds it. Passing true for
   * attachToParent with a null parent throws a NullPointerException at addView, after inflation
   * has already run.
   */
  @NonNull
  public static CourseAnalysisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater, but false is always given for attaching, so the parent only
    // supplies layout parameters for the root. Attaching is done by hand below. This way the
    // returned View is the inflated root itself rather than the parent, which is the view bind
    // must receive.
    View view = inflater.inflate(R.layout.course_analysis_new, parent, false);
    // With false, or with any parent when attaching is not wanted, the tree stays detached and the
    // caller decides where it goes.
    if (attachToParent) {
      // addView with one argument appends the root after any children that parent already holds.
      parent.addView(view);
    }
    // bind runs after attaching. If a required view is missing, the exception is thrown with the
    // inflated tree already added to parent.
    return bind(view);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and that contains, below the root, a
   * view of the declared type for each of the 136 searched ids. The ids can sit at any depth and
   * in any arrangement. Each lookup is a separate search of the tree, so binding once per tree and
   * keeping the result avoids repeating those searches.
   */
  @NonNull
  public static CourseAnalysisNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block. break missingId leaves the block and falls through to the code after it,
    // while the success path returns from inside, so that code runs only for a missing view. The
    // label and the String local of the same name do not clash, because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // Searches run in field order, from adView1 through scrollView, and stop at the first null,
      // so only the earliest missing id in this order is reported. For example, if adView3 and
      // scrollView are both missing, the exception names adView3 and scrollView is never searched
      // for.
      id = R.id.adView1;
      // findChildViewById looks only among the root's descendants, never the root itself, and
      // returns null when nothing matches. If the root is not a ViewGroup at all, every search
      // returns null, so bind reports adView1 as missing before the RelativeLayout cast is
      // reached.
      FrameLayout adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      // If the tree holds two views with the same id, the first match the search reaches is used
      // and the duplicate raises no error. The same holds for every lookup below.
      id = R.id.adView2;
      FrameLayout adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.adView3;
      FrameLayout adView3 = ViewBindings.findChildViewById(rootView, id);
      if (adView3 == null) {
        break missingId;
      }

      id = R.id.adView4;
      FrameLayout adView4 = ViewBindings.findChildViewById(rootView, id);
      if (adView4 == null) {
        break missingId;
      }

      id = R.id.adView5;
      FrameLayout adView5 = ViewBindings.findChildViewById(rootView, id);
      if (adView5 == null) {
        break missingId;
      }

      id = R.id.adView6;
      FrameLayout adView6 = ViewBindings.findChildViewById(rootView, id);
      if (adView6 == null) {
        break missingId;
      }

      // The TextView lookups from here to sa_yard_more_70 follow one pattern. Any subclass of
      // TextView found under one of these ids also passes the cast; for example, a Button would be
      // accepted because it extends TextView.
      id = R.id.sa_avg_putt;
      TextView saAvgPutt = ViewBindings.findChildViewById(rootView, id);
      if (saAvgPutt == null) {
        break missingId;
      }

      id = R.id.sa_avg_putt_1h;
      TextView saAvgPutt1h = ViewBindings.findChildViewById(rootView, id);
      if (saAvgPutt1h == null) {
        break missingId;
      }

      id = R.id.sa_avg_score;
      TextView saAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (saAvgScore == null) {
        break missingId;
      }

      id = R.id.sa_best_putt;
      TextView saBestPutt = ViewBindings.findChildViewById(rootView, id);
      if (saBestPutt == null) {
        break missingId;
      }

      id = R.id.sa_best_putt_1h;
      TextView saBestPutt1h = ViewBindings.findChildViewById(rootView, id);
      if (saBestPutt1h == null) {
        break missingId;
      }

      id = R.id.sa_best_score;
      TextView saBestScore = ViewBindings.findChildViewById(rootView, id);
      if (saBestScore == null) {
        break missingId;
      }

      // The ids with and without the _1 segment are all valid constants. Swapping one for another
      // in an edit still compiles and binds each field to the other's view.
      id = R.id.sa_gir_1_par3;
      TextView saGir1Par3 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par3 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par4;
      TextView saGir1Par4 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par4 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par5;
      TextView saGir1Par5 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par5 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par3;
      TextView saGirPar3 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar3 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par4;
      TextView saGirPar4 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar4 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par5;
      TextView saGirPar5 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar5 == null) {
        break missingId;
      }

      id = R.id.sa_putt_gir;
      TextView saPuttGir = ViewBindings.findChildViewById(rootView, id);
      if (saPuttGir == null) {
        break missingId;
      }

      id = R.id.sa_putt_gir1;
      TextView saPuttGir1 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttGir1 == null) {
        break missingId;
      }

      id = R.id.sa_putt_other;
      TextView saPuttOther = ViewBindings.findChildViewById(rootView, id);
      if (saPuttOther == null) {
        break missingId;
      }

      // Five lookups, sa_putt_percent_0 to sa_putt_percent_4. If sa_putt_percent_2 were missing,
      // the views already found for _0 and _1 are simply dropped along with the other locals; no
      // partial binding is ever returned.
      id = R.id.sa_putt_percent_0;
      TextView saPuttPercent0 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent0 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_1;
      TextView saPuttPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent1 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_2;
      TextView saPuttPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent2 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_3;
      TextView saPuttPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent3 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_4;
      TextView saPuttPercent4 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent4 == null) {
        break missingId;
      }

      id = R.id.sa_total_number_hole;
      TextView saTotalNumberHole = ViewBindings.findChildViewById(rootView, id);
      if (saTotalNumberHole == null) {
        break missingId;
      }

      id = R.id.sa_total_round;
      TextView saTotalRound = ViewBindings.findChildViewById(rootView, id);
      if (saTotalRound == null) {
        break missingId;
      }

      id = R.id.sa_user_avg;
      TextView saUserAvg = ViewBindings.findChildViewById(rootView, id);
      if (saUserAvg == null) {
        break missingId;
      }

      id = R.id.sa_user_avg_putt;
      TextView saUserAvgPutt = ViewBindings.findChildViewById(rootView, id);
      if (saUserAvgPutt == null) {
        break missingId;
      }

      // Ten two-number lookups in ascending order, then the less and more ids. The order only
      // decides which missing id is reported first.
      id = R.id.sa_yard_50_51;
      TextView saYard5051 = ViewBindings.findChildViewById(rootView, id);
      if (saYard5051 == null) {
        break missingId;
      }

      id = R.id.sa_yard_52_53;
      TextView saYard5253 = ViewBindings.findChildViewById(rootView, id);
      if (saYard5253 == null) {
        break missingId;
      }

      id = R.id.sa_yard_54_55;
      TextView saYard5455 = ViewBindings.findChildViewById(rootView, id);
      if (saYard5455 == null) {
        break missingId;
      }

      id = R.id.sa_yard_56_57;
      TextView saYard5657 = ViewBindings.findChildViewById(rootView, id);
      if (saYard5657 == null) {
        break missingId;
      }

      id = R.id.sa_yard_58_59;
      TextView saYard5859 = ViewBindings.findChildViewById(rootView, id);
      if (saYard5859 == null) {
        break missingId;
      }

      id = R.id.sa_yard_60_61;
      TextView saYard6061 = ViewBindings.findChildViewById(rootView, id);
      if (saYard6061 == null) {
        break missingId;
      }

      id = R.id.sa_yard_62_63;
      TextView saYard6263 = ViewBindings.findChildViewById(rootView, id);
      if (saYard6263 == null) {
        break missingId;
      }

      id = R.id.sa_yard_64_65;
      TextView saYard6465 = ViewBindings.findChildViewById(rootView, id);
      if (saYard6465 == null) {
        break missingId;
      }

      id = R.id.sa_yard_66_67;
      TextView saYard6667 = ViewBindings.findChildViewById(rootView, id);
      if (saYard6667 == null) {
        break missingId;
      }

      id = R.id.sa_yard_68_69;
      TextView saYard6869 = ViewBindings.findChildViewById(rootView, id);
      if (saYard6869 == null) {
        break missingId;
      }

      id = R.id.sa_yard_less_50;
      TextView saYardLess50 = ViewBindings.findChildViewById(rootView, id);
      if (saYardLess50 == null) {
        break missingId;
      }

      // This is the last lookup before the root cast; by this point forty-two views have been
      // found.
      id = R.id.sa_yard_more_70;
      TextView saYardMore70 = ViewBindings.findChildViewById(rootView, id);
      if (saYardMore70 == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. Suppose the root is a ViewGroup that holds
      // all forty-two ids above but is not a RelativeLayout. It then fails here with a
      // ClassCastException instead of the missing-view exception, and id plays no part in that
      // error.
      RelativeLayout scoreAnalysis = (RelativeLayout) rootView;

      // The remaining searches cover ninety-three score_analysis ids in field order, followed by
      // scrollView.
      id = R.id.score_analysis_best_score_item;
      TextView scoreAnalysisBestScoreItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisBestScoreItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_center;
      TextView scoreAnalysisFairwayCenter = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayCenter == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_center_item;
      TextView scoreAnalysisFairwayCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayCenterItem == null) {
        break missingId;
      }

      // TableRow extends LinearLayout. A TableRow lookup therefore needs the found view to be a
      // TableRow or a subclass of it; a plain LinearLayout under this id fails the cast.
      id = R.id.score_analysis_fairway_center_layout;
      TableRow scoreAnalysisFairwayCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayCenterLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_left;
      TextView scoreAnalysisFairwayLeft = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayLeft == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_left_item;
      TextView scoreAnalysisFairwayLeftItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayLeftItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_left_layout;
      TableRow scoreAnalysisFairwayLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayLeftLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_over;
      TextView scoreAnalysisFairwayOver = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayOver == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_over_item;
      TextView scoreAnalysisFairwayOverItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayOverItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_over_layout;
      TableRow scoreAnalysisFairwayOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayOverLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_center;
      TextView scoreAnalysisFairwayPar3Center = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3Center == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_center_item;
      TextView scoreAnalysisFairwayPar3CenterItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3CenterItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_center_layout;
      TableRow scoreAnalysisFairwayPar3CenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3CenterLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_left;
      TextView scoreAnalysisFairwayPar3Left = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3Left == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_left_item;
      TextView scoreAnalysisFairwayPar3LeftItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3LeftItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_left_layout;
      TableRow scoreAnalysisFairwayPar3LeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3LeftLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_over;
      TextView scoreAnalysisFairwayPar3Over = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3Over == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_over_item;
      TextView scoreAnalysisFairwayPar3OverItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3OverItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_over_layout;
      TableRow scoreAnalysisFairwayPar3OverLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3OverLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_right;
      TextView scoreAnalysisFairwayPar3Right = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3Right == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_right_item;
      TextView scoreAnalysisFairwayPar3RightItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3RightItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_right_layout;
      TableRow scoreAnalysisFairwayPar3RightLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3RightLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_short;
      TextView scoreAnalysisFairwayPar3Short = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3Short == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_short_item;
      TextView scoreAnalysisFairwayPar3ShortItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3ShortItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_short_layout;
      TableRow scoreAnalysisFairwayPar3ShortLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3ShortLayout == null) {
        break missingId;
      }

      // The title row and its title text are separate lookups. Finding the row does not mean the
      // text is inside it, because each id is searched across the whole tree below the root.
      id = R.id.score_analysis_fairway_par3_title;
      TableRow scoreAnalysisFairwayPar3Title = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3Title == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_title_text;
      TextView scoreAnalysisFairwayPar3TitleText = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3TitleText == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_right;
      TextView scoreAnalysisFairwayRight = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayRight == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_right_item;
      TextView scoreAnalysisFairwayRightItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayRightItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_right_layout;
      TableRow scoreAnalysisFairwayRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayRightLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_short;
      TextView scoreAnalysisFairwayShort = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayShort == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_short_item;
      TextView scoreAnalysisFairwayShortItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayShortItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_short_layout;
      TableRow scoreAnalysisFairwayShortLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayShortLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_title;
      TableRow scoreAnalysisFairwayTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayTitle == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_title_text;
      TextView scoreAnalysisFairwayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayTitleText == null) {
        break missingId;
      }

      // Each numbered set costs three searches. With gir1 to gir4 that makes twelve, before the
      // gir title row is sought.
      id = R.id.score_analysis_gir1;
      TextView scoreAnalysisGir1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir1_item;
      TextView scoreAnalysisGir1Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir1Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir1_layout;
      TableRow scoreAnalysisGir1Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir1Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir2;
      TextView scoreAnalysisGir2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir2_item;
      TextView scoreAnalysisGir2Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir2Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir2_layout;
      TableRow scoreAnalysisGir2Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir2Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir3;
      TextView scoreAnalysisGir3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir3_item;
      TextView scoreAnalysisGir3Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir3Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir3_layout;
      TableRow scoreAnalysisGir3Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir3Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir4;
      TextView scoreAnalysisGir4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir4 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir4_item;
      TextView scoreAnalysisGir4Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir4Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir4_layout;
      TableRow scoreAnalysisGir4Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir4Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir_title;
      TableRow scoreAnalysisGirTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGirTitle == null) {
        break missingId;
      }

      // The putt views are looked up before their title row to match the field order. The search
      // order says nothing about where these views sit in the layout.
      id = R.id.score_analysis_putt_par3;
      TextView scoreAnalysisPuttPar3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPuttPar3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt_par4;
      TextView scoreAnalysisPuttPar4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPuttPar4 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt_par5;
      TextView scoreAnalysisPuttPar5 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPuttPar5 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt_title;
      TableRow scoreAnalysisPuttTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPuttTitle == null) {
        break missingId;
      }

      // Recovery and sand saves each add one stem, Item and Layout triple to the search, six
      // lookups together.
      id = R.id.score_analysis_recovery;
      TextView scoreAnalysisRecovery = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisRecovery == null) {
        break missingId;
      }

      id = R.id.score_analysis_recovery_item;
      TextView scoreAnalysisRecoveryItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisRecoveryItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_recovery_layout;
      TableRow scoreAnalysisRecoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisRecoveryLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_sand_saves;
      TextView scoreAnalysisSandSaves = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisSandSaves == null) {
        break missingId;
      }

      id = R.id.score_analysis_sand_saves_item;
      TextView scoreAnalysisSandSavesItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisSandSavesItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_sand_saves_layout;
      TableRow scoreAnalysisSandSavesLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisSandSavesLayout == null) {
        break missingId;
      }

      // Score triples one to six. If score_analysis_score4_layout were missing, every view found
      // so far, including eleven from the score sets, is discarded, and the message names that id.
      id = R.id.score_analysis_score1;
      TextView scoreAnalysisScore1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score1_item;
      TextView scoreAnalysisScore1Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore1Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_score1_layout;
      TableRow scoreAnalysisScore1Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore1Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_score2;
      TextView scoreAnalysisScore2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score2_item;
      TextView scoreAnalysisScore2Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore2Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_score2_layout;
      TableRow scoreAnalysisScore2Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore2Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_score3;
      TextView scoreAnalysisScore3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score3_item;
      TextView scoreAnalysisScore3Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore3Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_score3_layout;
      TableRow scoreAnalysisScore3Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore3Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_score4;
      TextView scoreAnalysisScore4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore4 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score4_item;
      TextView scoreAnalysisScore4Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore4Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_score4_layout;
      TableRow scoreAnalysisScore4Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore4Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_score5;
      TextView scoreAnalysisScore5 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore5 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score5_item;
      TextView scoreAnalysisScore5Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore5Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_score5_layout;
      TableRow scoreAnalysisScore5Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore5Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_score6;
      TextView scoreAnalysisScore6 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore6 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score6_item;
      TextView scoreAnalysisScore6Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore6Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_score6_layout;
      TableRow scoreAnalysisScore6Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore6Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_score_title;
      TableRow scoreAnalysisScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScoreTitle == null) {
        break missingId;
      }

      // This is the TableLayout lookup for the plain stroke stem. It comes before stroke2 because
      // the plain stem precedes the numbered ones in field order.
      id = R.id.score_analysis_stroke;
      TableLayout scoreAnalysisStroke = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke2;
      TextView scoreAnalysisStroke2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke2_item;
      TextView scoreAnalysisStroke2Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke2Item == null) {
        break missingId;
      }

      // Declared as LinearLayout, so a TableRow found here would also pass, since TableRow extends
      // LinearLayout. This lookup does not tell the two apart.
      id = R.id.score_analysis_stroke2_layout;
      LinearLayout scoreAnalysisStroke2Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke2Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke3;
      TextView scoreAnalysisStroke3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke3_item;
      TextView scoreAnalysisStroke3Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke3Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke3_layout;
      LinearLayout scoreAnalysisStroke3Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke3Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke4;
      TextView scoreAnalysisStroke4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke4 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke4_item;
      TextView scoreAnalysisStroke4Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke4Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke4_layout;
      LinearLayout scoreAnalysisStroke4Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke4Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke_title;
      TableRow scoreAnalysisStrokeTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStrokeTitle == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke_title_text;
      TextView scoreAnalysisStrokeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStrokeTitleText == null) {
        break missingId;
      }

      // The total row lookups come next: score_analysis_total_layout, then the total score Item
      // and row, then the total title row. Each is checked for null like all the others.
      id = R.id.score_analysis_total_layout;
      TableRow scoreAnalysisTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisTotalLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_total_score_item;
      TextView scoreAnalysisTotalScoreItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisTotalScoreItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_total_score_layout;
      TableRow scoreAnalysisTotalScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisTotalScoreLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_total_title;
      TableRow scoreAnalysisTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisTotalTitle == null) {
        break missingId;
      }

      // Final lookup. Getting past it means all 136 searches succeeded and the root cast held.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root is passed twice,
      // once freshly cast as rootView and once as the already cast scoreAnalysis, so both fields
      // refer to one object.
      return new CourseAnalysisNewBinding((RelativeLayout) rootView, adView1, adView2, adView3,
          adView4, adView5, adView6, saAvgPutt, saAvgPutt1h, saAvgScore, saBestPutt, saBestPutt1h,
          saBestScore, saGir1Par3, saGir1Par4, saGir1Par5, saGirPar3, saGirPar4, saGirPar5,
          saPuttGir, saPuttGir1, saPuttOther, saPuttPercent0, saPuttPercent1, saPuttPercent2,
          saPuttPercent3, saPuttPercent4, saTotalNumberHole, saTotalRound, saUserAvg,
          saUserAvgPutt, saYard5051, saYard5253, saYard5455, saYard5657, saYard5859, saYard6061,
          saYard6263, saYard6465, saYard6667, saYard6869, saYardLess50, saYardMore70, scoreAnalysis,
          scoreAnalysisBestScoreItem, scoreAnalysisFairwayCenter, scoreAnalysisFairwayCenterItem,
          scoreAnalysisFairwayCenterLayout, scoreAnalysisFairwayLeft, scoreAnalysisFairwayLeftItem,
          scoreAnalysisFairwayLeftLayout, scoreAnalysisFairwayOver, scoreAnalysisFairwayOverItem,
          scoreAnalysisFairwayOverLayout, scoreAnalysisFairwayPar3Center,
          scoreAnalysisFairwayPar3CenterItem, scoreAnalysisFairwayPar3CenterLayout,
          scoreAnalysisFairwayPar3Left, scoreAnalysisFairwayPar3LeftItem,
          scoreAnalysisFairwayPar3LeftLayout, scoreAnalysisFairwayPar3Over,
          scoreAnalysisFairwayPar3OverItem, scoreAnalysisFairwayPar3OverLayout,
          scoreAnalysisFairwayPar3Right, scoreAnalysisFairwayPar3RightItem,
          scoreAnalysisFairwayPar3RightLayout, scoreAnalysisFairwayPar3Short,
          scoreAnalysisFairwayPar3ShortItem, scoreAnalysisFairwayPar3ShortLayout,
          scoreAnalysisFairwayPar3Title, scoreAnalysisFairwayPar3TitleText,
          scoreAnalysisFairwayRight, scoreAnalysisFairwayRightItem,
          scoreAnalysisFairwayRightLayout, scoreAnalysisFairwayShort,
          scoreAnalysisFairwayShortItem, scoreAnalysisFairwayShortLayout,
          scoreAnalysisFairwayTitle, scoreAnalysisFairwayTitleText, scoreAnalysisGir1,
          scoreAnalysisGir1Item, scoreAnalysisGir1Layout, scoreAnalysisGir2,
          scoreAnalysisGir2Item, scoreAnalysisGir2Layout, scoreAnalysisGir3,
          scoreAnalysisGir3Item, scoreAnalysisGir3Layout, scoreAnalysisGir4,
          scoreAnalysisGir4Item, scoreAnalysisGir4Layout, scoreAnalysisGirTitle,
          scoreAnalysisPuttPar3, scoreAnalysisPuttPar4, scoreAnalysisPuttPar5,
          scoreAnalysisPuttTitle, scoreAnalysisRecovery, scoreAnalysisRecoveryItem,
          scoreAnalysisRecoveryLayout, scoreAnalysisSandSaves, scoreAnalysisSandSavesItem,
          scoreAnalysisSandSavesLayout, scoreAnalysisScore1, scoreAnalysisScore1Item,
          scoreAnalysisScore1Layout, scoreAnalysisScore2, scoreAnalysisScore2Item,
          scoreAnalysisScore2Layout, scoreAnalysisScore3, scoreAnalysisScore3Item,
          scoreAnalysisScore3Layout, scoreAnalysisScore4, scoreAnalysisScore4Item,
          scoreAnalysisScore4Layout, scoreAnalysisScore5, scoreAnalysisScore5Item,
          scoreAnalysisScore5Layout, scoreAnalysisScore6, scoreAnalysisScore6Item,
          scoreAnalysisScore6Layout, scoreAnalysisScoreTitle, scoreAnalysisStroke,
          scoreAnalysisStroke2, scoreAnalysisStroke2Item, scoreAnalysisStroke2Layout,
          scoreAnalysisStroke3, scoreAnalysisStroke3Item, scoreAnalysisStroke3Layout,
          scoreAnalysisStroke4, scoreAnalysisStroke4Item, scoreAnalysisStroke4Layout,
          scoreAnalysisStrokeTitle, scoreAnalysisStrokeTitleText, scoreAnalysisTotalLayout,
          scoreAnalysisTotalScoreItem, scoreAnalysisTotalScoreLayout, scoreAnalysisTotalTitle,
          scrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, for example package:id/sa_putt_gir1 when that view is missing. The
    // message therefore names the id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so bind and both inflate methods declare no
    // exception. concat joins the fixed prefix and the name, giving for example Missing required
    // view with ID: package:id/scrollView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
