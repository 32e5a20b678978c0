/*
 * Gives typed access to the views of the score_analysis_new layout. inflate builds that layout and
 * hands its root to bind, which looks up each required id beneath the root, casts each match to
 * its declared type and passes all of them, in a fixed positional order, to the private
 * constructor that fills the public final fields. bind stops at the first id it cannot find and
 * throws a NullPointerException naming that id's resource entry, so none of the view fields of a
 * returned binding is null. The root must be a RelativeLayout, which is returned both by getRoot
 * and by the scoreAnalysis field, and the top_menu_layout view is wrapped in its own
 * ScoreAnalysisHeaderOldLayoutBinding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

/**
 * Instances come only from bind, since the constructor is private, and they cannot change
 * afterwards because every field is final and assigned once. To bind a fresh view tree, call
 * inflate or bind again and use the new object. An old binding keeps pointing at the views it was
 * built with, and holding on to it keeps that whole tree reachable.
 */
public final class ScoreAnalysisNewBinding implements ViewBinding {
  /**
   * Holds the view that bind received, stored privately and handed out by getRoot. bind casts it
   * to RelativeLayout, so changing the root element of score_analysis_new to another class means
   * changing this type, getRoot's return type and both casts in bind together.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * adView1 to adView5 are FrameLayouts whose ids keep their camel-case spelling (R.id.adView1),
   * unlike the snake-case ids behind most other fields. adView1 is the very first lookup in bind,
   * so a root with no children at all, or a root that is not a ViewGroup, is reported as a missing
   * adView1.
   */
  @NonNull
  public final FrameLayout adView1;

  @NonNull
  public final FrameLayout adView2;

  /**
   * The digit is the only difference between these five fields, and bind checks them in ascending
   * order. If adView3 and adView5 are both absent, the error names adView3.
   */
  @NonNull
  public final FrameLayout adView3;

  @NonNull
  public final FrameLayout adView4;

  @NonNull
  public final FrameLayout adView5;

  /**
   * Bound from the snake-case id ads_view and checked right after adView5. It shares the
   * FrameLayout type with the five adView fields, but nothing in this class ties it to them.
   */
  @NonNull
  public final FrameLayout adsView;

  /**
   * Four LinearLayouts from the ids player_avarta_1 to player_avarta_4. The spelling avarta is
   * part of both the ids and the field names, so searches in layouts or callers must use it as
   * written. The trailing digit lines up with the P1..P4 and Player1..Player4 suffixes used by the
   * other groups.
   */
  @NonNull
  public final LinearLayout playerAvarta1;

  @NonNull
  public final LinearLayout playerAvarta2;

  @NonNull
  public final LinearLayout playerAvarta3;

  @NonNull
  public final LinearLayout playerAvarta4;

  /**
   * Typed as AvatarImageLayout, a view class from the profile package. The layout must put that
   * class, or a subclass, under profile_img_p1..p4. Any other view with one of those ids makes the
   * assignment in bind throw ClassCastException instead of the missing-view error, and that
   * exception does not carry the id.
   */
  @NonNull
  public final AvatarImageLayout profileImgP1;

  @NonNull
  public final AvatarImageLayout profileImgP2;

  @NonNull
  public final AvatarImageLayout profileImgP3;

  @NonNull
  public final AvatarImageLayout profileImgP4;

  /**
   * Twelve TextViews named saGir1Par{3,4,5}P{1..4}, from ids such as sa_gir_1_par3_p1. These ids
   * have an underscore between gir and 1, while the putt ids below do not (sa_putt_gir1_p1), so
   * adding or renaming cells means following each group's own pattern.
   */
  @NonNull
  public final TextView saGir1Par3P1;

  @NonNull
  public final TextView saGir1Par3P2;

  @NonNull
  public final TextView saGir1Par3P3;

  @NonNull
  public final TextView saGir1Par3P4;

  /**
   * The same scheme with par4 in the id. The fields are public and final, so callers set text and
   * visibility on them directly but can never swap in a different view.
   */
  @NonNull
  public final TextView saGir1Par4P1;

  @NonNull
  public final TextView saGir1Par4P2;

  @NonNull
  public final TextView saGir1Par4P3;

  @NonNull
  public final TextView saGir1Par4P4;

  /**
   * bind checks sa_gir_1_par3_p1 before any par5 cell. If the whole sa_gir_1 block were dropped
   * from the layout, the reported id would be sa_gir_1_par3_p1 rather than one of these.
   */
  @NonNull
  public final TextView saGir1Par5P1;

  @NonNull
  public final TextView saGir1Par5P2;

  @NonNull
  public final TextView saGir1Par5P3;

  @NonNull
  public final TextView saGir1Par5P4;

  /**
   * The sa_gir_par3/par4/par5 cells have the same shape as the sa_gir_1 group but without the 1.
   * Both groups are plain TextViews, so exchanging two ids between them in the layout would still
   * bind without error and would only show up as values appearing in the wrong cell.
   */
  @NonNull
  public final TextView saGirPar3P1;

  @NonNull
  public final TextView saGirPar3P2;

  @NonNull
  public final TextView saGirPar3P3;

  @NonNull
  public final TextView saGirPar3P4;

  /**
   * The par4 cells of the sa_gir_par group, from the ids sa_gir_par4_p1..p4.
   */
  @NonNull
  public final TextView saGirPar4P1;

  @NonNull
  public final TextView saGirPar4P2;

  @NonNull
  public final TextView saGirPar4P3;

  @NonNull
  public final TextView saGirPar4P4;

  /**
   * The par5 cells close the sa_gir_par run; in bind they are followed directly by the sa_putt
   * lookups.
   */
  @NonNull
  public final TextView saGirPar5P1;

  @NonNull
  public final TextView saGirPar5P2;

  @NonNull
  public final TextView saGirPar5P3;

  @NonNull
  public final TextView saGirPar5P4;

  /**
   * Bound from the ids sa_putt_gir1_p1..p4. saPuttGir1P1 and saPuttGirP1 differ by one digit and
   * share the TextView type, so a caller that uses one in place of the other compiles and runs
   * without any error.
   */
  @NonNull
  public final TextView saPuttGir1P1;

  @NonNull
  public final TextView saPuttGir1P2;

  @NonNull
  public final TextView saPuttGir1P3;

  @NonNull
  public final TextView saPuttGir1P4;

  /**
   * Bound from the ids sa_putt_gir_p1..p4 and checked after the gir1 variant, because bind's
   * lookups follow this declaration order.
   */
  @NonNull
  public final TextView saPuttGirP1;

  @NonNull
  public final TextView saPuttGirP2;

  @NonNull
  public final TextView saPuttGirP3;

  @NonNull
  public final TextView saPuttGirP4;

  /**
   * Bound from the ids sa_putt_other_p1..p4. These are the last unindexed putt cells before the
   * indexed percent cells.
   */
  @NonNull
  public final TextView saPuttOtherP1;

  @NonNull
  public final TextView saPuttOtherP2;

  @NonNull
  public final TextView saPuttOtherP3;

  @NonNull
  public final TextView saPuttOtherP4;

  /**
   * Twenty TextViews in five indexed rows, from sa_putt_percent_0_p1 up to sa_putt_percent_4_p4.
   * The index comes before the column suffix, so saPuttPercent2P3 is index 2, column 3. There is
   * no array over them, so code that fills them in a loop has to map each index and column to
   * these names itself.
   */
  @NonNull
  public final TextView saPuttPercent0P1;

  @NonNull
  public final TextView saPuttPercent0P2;

  @NonNull
  public final TextView saPuttPercent0P3;

  @NonNull
  public final TextView saPuttPercent0P4;

  /**
   * The index 1 percent cells, from the ids sa_putt_percent_1_p1..p4.
   */
  @NonNull
  public final TextView saPuttPercent1P1;

  @NonNull
  public final TextView saPuttPercent1P2;

  @NonNull
  public final TextView saPuttPercent1P3;

  @NonNull
  public final TextView saPuttPercent1P4;

  @NonNull
  public final TextView saPuttPercent2P1;

  @NonNull
  public final TextView saPuttPercent2P2;

  @NonNull
  public final TextView saPuttPercent2P3;

  @NonNull
  public final TextView saPuttPercent2P4;

  @NonNull
  public final TextView saPuttPercent3P1;

  @NonNull
  public final TextView saPuttPercent3P2;

  @NonNull
  public final TextView saPuttPercent3P3;

  @NonNull
  public final TextView saPuttPercent3P4;

  /**
   * Index 4 is the last percent row. Its p4 cell is the final sa_ lookup before bind takes the
   * root itself as scoreAnalysis.
   */
  @NonNull
  public final TextView saPuttPercent4P1;

  @NonNull
  public final TextView saPuttPercent4P2;

  @NonNull
  public final TextView saPuttPercent4P3;

  @NonNull
  public final TextView saPuttPercent4P4;

  /**
   * This is the same object as rootView: bind does not look it up but casts the root, and the
   * constructor receives that root in both positions. getRoot() and this field therefore always
   * return one instance, and anything set through one is seen through the other.
   */
  @NonNull
  public final RelativeLayout scoreAnalysis;

  /**
   * The fairway rows share one shape: an Item TextView, a TableRow named Layout and four Player
   * cells, with ids such as score_analysis_fairway_center_item, _layout and _player1. All six are
   * separate required lookups, so the layout must keep every one of these ids even if callers use
   * only some of them.
   */
  @NonNull
  public final TextView scoreAnalysisFairwayCenterItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayCenterLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayCenterPlayer1;

  @NonNull
  public final TextView scoreAnalysisFairwayCenterPlayer2;

  @NonNull
  public final TextView scoreAnalysisFairwayCenterPlayer3;

  @NonNull
  public final TextView scoreAnalysisFairwayCenterPlayer4;

  /**
   * The left row has the same six-field shape as the center row. It is checked after center
   * because bind follows this declaration order, which sorts by name and is not necessarily the
   * order on screen.
   */
  @NonNull
  public final TextView scoreAnalysisFairwayLeftItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayLeftLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayLeftPlayer1;

  @NonNull
  public final TextView scoreAnalysisFairwayLeftPlayer2;

  @NonNull
  public final TextView scoreAnalysisFairwayLeftPlayer3;

  @NonNull
  public final TextView scoreAnalysisFairwayLeftPlayer4;

  /**
   * The over row is the last plain fairway row before the par3 block, since over sorts before par3
   * in the name order these fields follow.
   */
  @NonNull
  public final TextView scoreAnalysisFairwayOverItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayOverLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayOverPlayer1;

  @NonNull
  public final TextView scoreAnalysisFairwayOverPlayer2;

  @NonNull
  public final TextView scoreAnalysisFairwayOverPlayer3;

  @NonNull
  public final TextView scoreAnalysisFairwayOverPlayer4;

  /**
   * The par3 fairway rows repeat the fairway shape with par3 inserted in the id
   * (score_analysis_fairway_par3_center_item). Like the plain group, they cover center, left,
   * over, right and short, each with an item, a TableRow and four player cells.
   */
  @NonNull
  public final TextView scoreAnalysisFairwayPar3CenterItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayPar3CenterLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3CenterPlayer1;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3CenterPlayer2;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3CenterPlayer3;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3CenterPlayer4;

  /**
   * The par3 left row, from the ids score_analysis_fairway_par3_left_item, _layout and
   * _player1..4.
   */
  @NonNull
  public final TextView scoreAnalysisFairwayPar3LeftItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayPar3LeftLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3LeftPlayer1;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3LeftPlayer2;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3LeftPlayer3;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3LeftPlayer4;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3OverItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayPar3OverLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3OverPlayer1;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3OverPlayer2;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3OverPlayer3;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3OverPlayer4;

  /**
   * The par3 right row. The plain fairway right row is declared much later, because par3 sorts
   * before right in name order.
   */
  @NonNull
  public final TextView scoreAnalysisFairwayPar3RightItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayPar3RightLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3RightPlayer1;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3RightPlayer2;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3RightPlayer3;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3RightPlayer4;

  /**
   * The par3 short row is the last par3 data row; its player4 cell is checked just before the par3
   * title row.
   */
  @NonNull
  public final TextView scoreAnalysisFairwayPar3ShortItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayPar3ShortLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3ShortPlayer1;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3ShortPlayer2;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3ShortPlayer3;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3ShortPlayer4;

  /**
   * The par3 title is a TableRow with a separate TitleText view. Unlike the data rows, it has no
   * per-player cells.
   */
  @NonNull
  public final TableRow scoreAnalysisFairwayPar3Title;

  @NonNull
  public final TextView scoreAnalysisFairwayPar3TitleText;

  /**
   * The plain fairway right row. Because fields follow name order, this row and the short row
   * below sit after the whole par3 block, both here and in bind, even though center, left and over
   * come before that block.
   */
  @NonNull
  public final TextView scoreAnalysisFairwayRightItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayRightLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayRightPlayer1;

  @NonNull
  public final TextView scoreAnalysisFairwayRightPlayer2;

  @NonNull
  public final TextView scoreAnalysisFairwayRightPlayer3;

  @NonNull
  public final TextView scoreAnalysisFairwayRightPlayer4;

  /**
   * The plain fairway short row is the last fairway data row.
   */
  @NonNull
  public final TextView scoreAnalysisFairwayShortItem;

  @NonNull
  public final TableRow scoreAnalysisFairwayShortLayout;

  @NonNull
  public final TextView scoreAnalysisFairwayShortPlayer1;

  @NonNull
  public final TextView scoreAnalysisFairwayShortPlayer2;

  @NonNull
  public final TextView scoreAnalysisFairwayShortPlayer3;

  @NonNull
  public final TextView scoreAnalysisFairwayShortPlayer4;

  /**
   * The title row and its text view for the plain fairway block; they mirror the par3 title pair
   * above.
   */
  @NonNull
  public final TableRow scoreAnalysisFairwayTitle;

  @NonNull
  public final TextView scoreAnalysisFairwayTitleText;

  /**
   * Four gir rows, gir1 to gir4, each with an item, a TableRow and four player cells, from ids
   * such as score_analysis_gir1_item. Rows are checked in numeric order, so a missing gir2 row is
   * the one reported even if gir4 is also absent.
   */
  @NonNull
  public final TextView scoreAnalysisGir1Item;

  @NonNull
  public final TableRow scoreAnalysisGir1Layout;

  @NonNull
  public final TextView scoreAnalysisGir1Player1;

  @NonNull
  public final TextView scoreAnalysisGir1Player2;

  @NonNull
  public final TextView scoreAnalysisGir1Player3;

  @NonNull
  public final TextView scoreAnalysisGir1Player4;

  /**
   * The gir2 row, from the ids score_analysis_gir2_item, _layout and _player1..4.
   */
  @NonNull
  public final TextView scoreAnalysisGir2Item;

  @NonNull
  public final TableRow scoreAnalysisGir2Layout;

  @NonNull
  public final TextView scoreAnalysisGir2Player1;

  @NonNull
  public final TextView scoreAnalysisGir2Player2;

  @NonNull
  public final TextView scoreAnalysisGir2Player3;

  @NonNull
  public final TextView scoreAnalysisGir2Player4;

  @NonNull
  public final TextView scoreAnalysisGir3Item;

  @NonNull
  public final TableRow scoreAnalysisGir3Layout;

  @NonNull
  public final TextView scoreAnalysisGir3Player1;

  @NonNull
  public final TextView scoreAnalysisGir3Player2;

  @NonNull
  public final TextView scoreAnalysisGir3Player3;

  @NonNull
  public final TextView scoreAnalysisGir3Player4;

  /**
   * gir4 is the last gir row; its cells are followed by the gir title row.
   */
  @NonNull
  public final TextView scoreAnalysisGir4Item;

  @NonNull
  public final TableRow scoreAnalysisGir4Layout;

  @NonNull
  public final TextView scoreAnalysisGir4Player1;

  @NonNull
  public final TextView scoreAnalysisGir4Player2;

  @NonNull
  public final TextView scoreAnalysisGir4Player3;

  @NonNull
  public final TextView scoreAnalysisGir4Player4;

  /**
   * Only a TableRow is bound for the gir title. There is no GirTitleText field as there is for the
   * fairway and stroke titles, so this title's text is not reachable through a field of its own.
   */
  @NonNull
  public final TableRow scoreAnalysisGirTitle;

  /**
   * A TableLayout, not a TableRow, under the id score_analysis_label. The TableRow
   * score_analysis_label_layout and the four player labels are bound as separate fields.
   */
  @NonNull
  public final TableLayout scoreAnalysisLabel;

  @NonNull
  public final TableRow scoreAnalysisLabelLayout;

  /**
   * The four player labels are AppCompatTextView, which extends TextView, so callers may treat
   * them as TextView. bind still needs each view to be an AppCompatTextView or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView scoreAnalysisLabelPlayer1;

  @NonNull
  public final AppCompatTextView scoreAnalysisLabelPlayer2;

  @NonNull
  public final AppCompatTextView scoreAnalysisLabelPlayer3;

  @NonNull
  public final AppCompatTextView scoreAnalysisLabelPlayer4;

  /**
   * Putt rows 3, 4 and 5 bind only their four player cells. Unlike the gir and score rows, they
   * have no Item or Layout field, and there are no putt1 or putt2 fields in this class.
   */
  @NonNull
  public final TextView scoreAnalysisPutt3Player1;

  @NonNull
  public final TextView scoreAnalysisPutt3Player2;

  @NonNull
  public final TextView scoreAnalysisPutt3Player3;

  @NonNull
  public final TextView scoreAnalysisPutt3Player4;

  /**
   * The putt4 cells, from the ids score_analysis_putt4_player1..4. These ids spell player in full,
   * while the sa_putt ids end in p1..p4.
   */
  @NonNull
  public final TextView scoreAnalysisPutt4Player1;

  @NonNull
  public final TextView scoreAnalysisPutt4Player2;

  @NonNull
  public final TextView scoreAnalysisPutt4Player3;

  @NonNull
  public final TextView scoreAnalysisPutt4Player4;

  /**
   * The putt5 cells end the numbered putt rows; the putt title row is checked right after them.
   */
  @NonNull
  public final TextView scoreAnalysisPutt5Player1;

  @NonNull
  public final TextView scoreAnalysisPutt5Player2;

  @NonNull
  public final TextView scoreAnalysisPutt5Player3;

  @NonNull
  public final TextView scoreAnalysisPutt5Player4;

  /**
   * The title row for the putt block, bound as a TableRow only, like the gir title.
   */
  @NonNull
  public final TableRow scoreAnalysisPuttTitle;

  /**
   * The recovery row: a plain TextView item, its TableRow and four player cells.
   */
  @NonNull
  public final TextView scoreAnalysisRecoveryItem;

  @NonNull
  public final TableRow scoreAnalysisRecoveryLayout;

  @NonNull
  public final TextView scoreAnalysisRecoveryPlayer1;

  @NonNull
  public final TextView scoreAnalysisRecoveryPlayer2;

  @NonNull
  public final TextView scoreAnalysisRecoveryPlayer3;

  @NonNull
  public final TextView scoreAnalysisRecoveryPlayer4;

  /**
   * The sand-saves item is an AppCompatTextView, while the recovery item above is a plain
   * TextView. The layout element for score_analysis_sand_saves_item must therefore yield an
   * AppCompatTextView; its player cells are plain TextViews like every other row's.
   */
  @NonNull
  public final AppCompatTextView scoreAnalysisSandSavesItem;

  @NonNull
  public final TableRow scoreAnalysisSandSavesLayout;

  @NonNull
  public final TextView scoreAnalysisSandSavesPlayer1;

  @NonNull
  public final TextView scoreAnalysisSandSavesPlayer2;

  @NonNull
  public final TextView scoreAnalysisSandSavesPlayer3;

  @NonNull
  public final TextView scoreAnalysisSandSavesPlayer4;

  /**
   * Six score rows, score1 to score6, each with an item, a TableRow and four player cells. They
   * are checked in numeric order right after the sand-saves row.
   */
  @NonNull
  public final TextView scoreAnalysisScore1Item;

  @NonNull
  public final TableRow scoreAnalysisScore1Layout;

  @NonNull
  public final TextView scoreAnalysisScore1Player1;

  @NonNull
  public final TextView scoreAnalysisScore1Player2;

  @NonNull
  public final TextView scoreAnalysisScore1Player3;

  @NonNull
  public final TextView scoreAnalysisScore1Player4;

  @NonNull
  public final TextView scoreAnalysisScore2Item;

  @NonNull
  public final TableRow scoreAnalysisScore2Layout;

  @NonNull
  public final TextView scoreAnalysisScore2Player1;

  @NonNull
  public final TextView scoreAnalysisScore2Player2;

  @NonNull
  public final TextView scoreAnalysisScore2Player3;

  @NonNull
  public final TextView scoreAnalysisScore2Player4;

  @NonNull
  public final TextView scoreAnalysisScore3Item;

  @NonNull
  public final TableRow scoreAnalysisScore3Layout;

  @NonNull
  public final TextView scoreAnalysisScore3Player1;

  @NonNull
  public final TextView scoreAnalysisScore3Player2;

  @NonNull
  public final TextView scoreAnalysisScore3Player3;

  @NonNull
  public final TextView scoreAnalysisScore3Player4;

  @NonNull
  public final TextView scoreAnalysisScore4Item;

  @NonNull
  public final TableRow scoreAnalysisScore4Layout;

  @NonNull
  public final TextView scoreAnalysisScore4Player1;

  @NonNull
  public final TextView scoreAnalysisScore4Player2;

  @NonNull
  public final TextView scoreAnalysisScore4Player3;

  @NonNull
  public final TextView scoreAnalysisScore4Player4;

  @NonNull
  public final TextView scoreAnalysisScore5Item;

  @NonNull
  public final TableRow scoreAnalysisScore5Layout;

  @NonNull
  public final TextView scoreAnalysisScore5Player1;

  @NonNull
  public final TextView scoreAnalysisScore5Player2;

  @NonNull
  public final TextView scoreAnalysisScore5Player3;

  @NonNull
  public final TextView scoreAnalysisScore5Player4;

  /**
   * score6 is the last score row; its player4 cell is the lookup just before the score title row
   * and the stroke table.
   */
  @NonNull
  public final TextView scoreAnalysisScore6Item;

  @NonNull
  public final TableRow scoreAnalysisScore6Layout;

  @NonNull
  public final TextView scoreAnalysisScore6Player1;

  @NonNull
  public final TextView scoreAnalysisScore6Player2;

  @NonNull
  public final TextView scoreAnalysisScore6Player3;

  @NonNull
  public final TextView scoreAnalysisScore6Player4;

  /**
   * The score title is a TableRow only, matching the gir and putt titles in having no separate
   * text field.
   */
  @NonNull
  public final TableRow scoreAnalysisScoreTitle;

  /**
   * The second TableLayout in the binding, under the id score_analysis_stroke. It is looked up on
   * its own, apart from the stroke rows and title.
   */
  @NonNull
  public final TableLayout scoreAnalysisStroke;

  /**
   * Row 1 of the stroke block has an AppCompatTextView item and a TableRow, the same split of
   * types as the sand-saves row.
   */
  @NonNull
  public final AppCompatTextView scoreAnalysisStroke1Item;

  @NonNull
  public final TableRow scoreAnalysisStroke1Layout;

  @NonNull
  public final TextView scoreAnalysisStroke1Player1;

  @NonNull
  public final TextView scoreAnalysisStroke1Player2;

  @NonNull
  public final TextView scoreAnalysisStroke1Player3;

  @NonNull
  public final TextView scoreAnalysisStroke1Player4;

  /**
   * Stroke rows 2 to 4 bind only their four player cells. Unlike row 1, they expose no item or
   * TableRow field.
   */
  @NonNull
  public final TextView scoreAnalysisStroke2Player1;

  @NonNull
  public final TextView scoreAnalysisStroke2Player2;

  @NonNull
  public final TextView scoreAnalysisStroke2Player3;

  @NonNull
  public final TextView scoreAnalysisStroke2Player4;

  @NonNull
  public final TextView scoreAnalysisStroke3Player1;

  @NonNull
  public final TextView scoreAnalysisStroke3Player2;

  @NonNull
  public final TextView scoreAnalysisStroke3Player3;

  @NonNull
  public final TextView scoreAnalysisStroke3Player4;

  /**
   * Stroke row 4 holds the last stroke data cells and is followed by the stroke title pair.
   */
  @NonNull
  public final TextView scoreAnalysisStroke4Player1;

  @NonNull
  public final TextView scoreAnalysisStroke4Player2;

  @NonNull
  public final TextView scoreAnalysisStroke4Player3;

  @NonNull
  public final TextView scoreAnalysisStroke4Player4;

  /**
   * The stroke title row plus its text view, the third title pair alongside the fairway and par3
   * titles.
   */
  @NonNull
  public final TableRow scoreAnalysisStrokeTitle;

  @NonNull
  public final TextView scoreAnalysisStrokeTitleText;

  /**
   * Bound from the camel-case id scrollView and typed as ScrollView, so the layout must use
   * ScrollView or a subclass there. A NestedScrollView extends FrameLayout rather than ScrollView,
   * so it would fail the cast in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the header's binding object, not the header view. bind finds top_menu_layout as a plain
   * View and passes it to ScoreAnalysisHeaderOldLayoutBinding.bind, so the header's own views are
   * reached through this object.
   */
  @NonNull
  public final ScoreAnalysisHeaderOldLayoutBinding topMenuLayout;

  /**
   * The constructor is private, and only bind calls it, passing one argument per field in exactly
   * the declared order. Most parameters are TextView, so two swapped arguments would still compile
   * and would quietly store one cell's view in another cell's field. Any added or removed field
   * needs the same change in this parameter list, the assignments below and the call in bind.
   */
  private ScoreAnalysisNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adView1,
      @NonNull FrameLayout adView2, @NonNull FrameLayout adView3, @NonNull FrameLayout adView4,
      @NonNull FrameLayout adView5, @NonNull FrameLayout adsView,
      @NonNull LinearLayout playerAvarta1, @NonNull LinearLayout playerAvarta2,
      @NonNull LinearLayout playerAvarta3, @NonNull LinearLayout playerAvarta4,
      @NonNull AvatarImageLayout profileImgP1, @NonNull AvatarImageLayout profileImgP2,
      @NonNull AvatarImageLayout profileImgP3, @NonNull AvatarImageLayout profileImgP4,
      @NonNull TextView saGir1Par3P1, @NonNull TextView saGir1Par3P2, @NonNull TextView saGir1Par3P3,
      @NonNull TextView saGir1Par3P4, @NonNull TextView saGir1Par4P1, @NonNull TextView saGir1Par4P2,
      @NonNull TextView saGir1Par4P3, @NonNull TextView saGir1Par4P4, @NonNull TextView saGir1Par5P1,
      @NonNull TextView saGir1Par5P2, @NonNull TextView saGir1Par5P3, @NonNull TextView saGir1Par5P4,
      @NonNull TextView saGirPar3P1, @NonNull TextView saGirPar3P2, @NonNull TextView saGirPar3P3,
      @NonNull TextView saGirPar3P4, @NonNull TextView saGirPar4P1, @NonNull TextView saGirPar4P2,
      @NonNull TextView saGirPar4P3, @NonNull TextView saGirPar4P4, @NonNull TextView saGirPar5P1,
      @NonNull TextView saGirPar5P2, @NonNull TextView saGirPar5P3, @NonNull TextView saGirPar5P4,
      @NonNull TextView saPuttGir1P1, @NonNull TextView saPuttGir1P2, @NonNull TextView saPuttGir1P3,
      @NonNull TextView saPuttGir1P4, @NonNull TextView saPuttGirP1, @NonNull TextView saPuttGirP2,
      @NonNull TextView saPuttGirP3, @NonNull TextView saPuttGirP4, @NonNull TextView saPuttOtherP1,
      @NonNull TextView saPuttOtherP2, @NonNull TextView saPuttOtherP3,
      @NonNull TextView saPuttOtherP4, @NonNull TextView saPuttPercent0P1,
      @NonNull TextView saPuttPercent0P2, @NonNull TextView saPuttPercent0P3,
      @NonNull TextView saPuttPercent0P4, @NonNull TextView saPuttPercent1P1,
      @NonNull TextView saPuttPercent1P2, @NonNull TextView saPuttPercent1P3,
      @NonNull TextView saPuttPercent1P4, @NonNull TextView saPuttPercent2P1,
      @NonNull TextView saPuttPercent2P2, @NonNull TextView saPuttPercent2P3,
      @NonNull TextView saPuttPercent2P4, @NonNull TextView saPuttPercent3P1,
      @NonNull TextView saPuttPercent3P2, @NonNull TextView saPuttPercent3P3,
      @NonNull TextView saPuttPercent3P4, @NonNull TextView saPuttPercent4P1,
      @NonNull TextView saPuttPercent4P2, @NonNull TextView saPuttPercent4P3,
      @NonNull TextView saPuttPercent4P4, @NonNull RelativeLayout scoreAnalysis,
      @NonNull TextView scoreAnalysisFairwayCenterItem,
      @NonNull TableRow scoreAnalysisFairwayCenterLayout,
      @NonNull TextView scoreAnalysisFairwayCenterPlayer1,
      @NonNull TextView scoreAnalysisFairwayCenterPlayer2,
      @NonNull TextView scoreAnalysisFairwayCenterPlayer3,
      @NonNull TextView scoreAnalysisFairwayCenterPlayer4,
      @NonNull TextView scoreAnalysisFairwayLeftItem,
      @NonNull TableRow scoreAnalysisFairwayLeftLayout,
      @NonNull TextView scoreAnalysisFairwayLeftPlayer1,
      @NonNull TextView scoreAnalysisFairwayLeftPlayer2,
      @NonNull TextView scoreAnalysisFairwayLeftPlayer3,
      @NonNull TextView scoreAnalysisFairwayLeftPlayer4,
      @NonNull TextView scoreAnalysisFairwayOverItem,
      @NonNull TableRow scoreAnalysisFairwayOverLayout,
      @NonNull TextView scoreAnalysisFairwayOverPlayer1,
      @NonNull TextView scoreAnalysisFairwayOverPlayer2,
      @NonNull TextView scoreAnalysisFairwayOverPlayer3,
      @NonNull TextView scoreAnalysisFairwayOverPlayer4,
      @NonNull TextView scoreAnalysisFairwayPar3CenterItem,
      @NonNull TableRow scoreAnalysisFairwayPar3CenterLayout,
      @NonNull TextView scoreAnalysisFairwayPar3CenterPlayer1,
      @NonNull TextView scoreAnalysisFairwayPar3CenterPlayer2,
      @NonNull TextView scoreAnalysisFairwayPar3CenterPlayer3,
      @NonNull TextView scoreAnalysisFairwayPar3CenterPlayer4,
      @NonNull TextView scoreAnalysisFairwayPar3LeftItem,
      @NonNull TableRow scoreAnalysisFairwayPar3LeftLayout,
      @NonNull TextView scoreAnalysisFairwayPar3LeftPlayer1,
      @NonNull TextView scoreAnalysisFairwayPar3LeftPlayer2,
      @NonNull TextView scoreAnalysisFairwayPar3LeftPlayer3,
      @NonNull TextView scoreAnalysisFairwayPar3LeftPlayer4,
      @NonNull TextView scoreAnalysisFairwayPar3OverItem,
      @NonNull TableRow scoreAnalysisFairwayPar3OverLayout,
      @NonNull TextView scoreAnalysisFairwayPar3OverPlayer1,
      @NonNull TextView scoreAnalysisFairwayPar3OverPlayer2,
      @NonNull TextView scoreAnalysisFairwayPar3OverPlayer3,
      @NonNull TextView scoreAnalysisFairwayPar3OverPlayer4,
      @NonNull TextView scoreAnalysisFairwayPar3RightItem,
      @NonNull TableRow scoreAnalysisFairwayPar3RightLayout,
      @NonNull TextView scoreAnalysisFairwayPar3RightPlayer1,
      @NonNull TextView scoreAnalysisFairwayPar3RightPlayer2,
      @NonNull TextView scoreAnalysisFairwayPar3RightPlayer3,
      @NonNull TextView scoreAnalysisFairwayPar3RightPlayer4,
      @NonNull TextView scoreAnalysisFairwayPar3ShortItem,
      @NonNull TableRow scoreAnalysisFairwayPar3ShortLayout,
      @NonNull TextView scoreAnalysisFairwayPar3ShortPlayer1,
      @NonNull TextView scoreAnalysisFairwayPar3ShortPlayer2,
      @NonNull TextView scoreAnalysisFairwayPar3ShortPlayer3,
      @NonNull TextView scoreAnalysisFairwayPar3ShortPlayer4,
      @NonNull TableRow scoreAnalysisFairwayPar3Title,
      @NonNull TextView scoreAnalysisFairwayPar3TitleText,
      @NonNull TextView scoreAnalysisFairwayRightItem,
      @NonNull TableRow scoreAnalysisFairwayRightLayout,
      @NonNull TextView scoreAnalysisFairwayRightPlayer1,
      @NonNull TextView scoreAnalysisFairwayRightPlayer2,
      @NonNull TextView scoreAnalysisFairwayRightPlayer3,
      @NonNull TextView scoreAnalysisFairwayRightPlayer4,
      @NonNull TextView scoreAnalysisFairwayShortItem,
      @NonNull TableRow scoreAnalysisFairwayShortLayout,
      @NonNull TextView scoreAnalysisFairwayShortPlayer1,
      @NonNull TextView scoreAnalysisFairwayShortPlayer2,
      @NonNull TextView scoreAnalysisFairwayShortPlayer3,
      @NonNull TextView scoreAnalysisFairwayShortPlayer4,
      @NonNull TableRow scoreAnalysisFairwayTitle, @NonNull TextView scoreAnalysisFairwayTitleText,
      @NonNull TextView scoreAnalysisGir1Item, @NonNull TableRow scoreAnalysisGir1Layout,
      @NonNull TextView scoreAnalysisGir1Player1, @NonNull TextView scoreAnalysisGir1Player2,
      @NonNull TextView scoreAnalysisGir1Player3, @NonNull TextView scoreAnalysisGir1Player4,
      @NonNull TextView scoreAnalysisGir2Item, @NonNull TableRow scoreAnalysisGir2Layout,
      @NonNull TextView scoreAnalysisGir2Player1, @NonNull TextView scoreAnalysisGir2Player2,
      @NonNull TextView scoreAnalysisGir2Player3, @NonNull TextView scoreAnalysisGir2Player4,
      @NonNull TextView scoreAnalysisGir3Item, @NonNull TableRow scoreAnalysisGir3Layout,
      @NonNull TextView scoreAnalysisGir3Player1, @NonNull TextView scoreAnalysisGir3Player2,
      @NonNull TextView scoreAnalysisGir3Player3, @NonNull TextView scoreAnalysisGir3Player4,
      @NonNull TextView scoreAnalysisGir4Item, @NonNull TableRow scoreAnalysisGir4Layout,
      @NonNull TextView scoreAnalysisGir4Player1, @NonNull TextView scoreAnalysisGir4Player2,
      @NonNull TextView scoreAnalysisGir4Player3, @NonNull TextView scoreAnalysisGir4Player4,
      @NonNull TableRow scoreAnalysisGirTitle, @NonNull TableLayout scoreAnalysisLabel,
      @NonNull TableRow scoreAnalysisLabelLayout,
      @NonNull AppCompatTextView scoreAnalysisLabelPlayer1,
      @NonNull AppCompatTextView scoreAnalysisLabelPlayer2,
      @NonNull AppCompatTextView scoreAnalysisLabelPlayer3,
      @NonNull AppCompatTextView scoreAnalysisLabelPlayer4,
      @NonNull TextView scoreAnalysisPutt3Player1, @NonNull TextView scoreAnalysisPutt3Player2,
      @NonNull TextView scoreAnalysisPutt3Player3, @NonNull TextView scoreAnalysisPutt3Player4,
      @NonNull TextView scoreAnalysisPutt4Player1, @NonNull TextView scoreAnalysisPutt4Player2,
      @NonNull TextView scoreAnalysisPutt4Player3, @NonNull TextView scoreAnalysisPutt4Player4,
      @NonNull TextView scoreAnalysisPutt5Player1, @NonNull TextView scoreAnalysisPutt5Player2,
      @NonNull TextView scoreAnalysisPutt5Player3, @NonNull TextView scoreAnalysisPutt5Player4,
      @NonNull TableRow scoreAnalysisPuttTitle, @NonNull TextView scoreAnalysisRecoveryItem,
      @NonNull TableRow scoreAnalysisRecoveryLayout,
      @NonNull TextView scoreAnalysisRecoveryPlayer1,
      @NonNull TextView scoreAnalysisRecoveryPlayer2,
      @NonNull TextView scoreAnalysisRecoveryPlayer3,
      @NonNull TextView scoreAnalysisRecoveryPlayer4,
      @NonNull AppCompatTextView scoreAnalysisSandSavesItem,
      @NonNull TableRow scoreAnalysisSandSavesLayout,
      @NonNull TextView scoreAnalysisSandSavesPlayer1,
      @NonNull TextView scoreAnalysisSandSavesPlayer2,
      @NonNull TextView scoreAnalysisSandSavesPlayer3,
      @NonNull TextView scoreAnalysisSandSavesPlayer4, @NonNull TextView scoreAnalysisScore1Item,
      @NonNull TableRow scoreAnalysisScore1Layout, @NonNull TextView scoreAnalysisScore1Player1,
      @NonNull TextView scoreAnalysisScore1Player2, @NonNull TextView scoreAnalysisScore1Player3,
      @NonNull TextView scoreAnalysisScore1Player4, @NonNull TextView scoreAnalysisScore2Item,
      @NonNull TableRow scoreAnalysisScore2Layout, @NonNull TextView scoreAnalysisScore2Player1,
      @NonNull TextView scoreAnalysisScore2Player2, @NonNull TextView scoreAnalysisScore2Player3,
      @NonNull TextView scoreAnalysisScore2Player4, @NonNull TextView scoreAnalysisScore3Item,
      @NonNull TableRow scoreAnalysisScore3Layout, @NonNull TextView scoreAnalysisScore3Player1,
      @NonNull TextView scoreAnalysisScore3Player2, @NonNull TextView scoreAnalysisScore3Player3,
      @NonNull TextView scoreAnalysisScore3Player4, @NonNull TextView scoreAnalysisScore4Item,
      @NonNull TableRow scoreAnalysisScore4Layout, @NonNull TextView scoreAnalysisScore4Player1,
      @NonNull TextView scoreAnalysisScore4Player2, @NonNull TextView scoreAnalysisScore4Player3,
      @NonNull TextView scoreAnalysisScore4Player4, @NonNull TextView scoreAnalysisScore5Item,
      @NonNull TableRow scoreAnalysisScore5Layout, @NonNull TextView scoreAnalysisScore5Player1,
      @NonNull TextView scoreAnalysisScore5Player2, @NonNull TextView scoreAnalysisScore5Player3,
      @NonNull TextView scoreAnalysisScore5Player4, @NonNull TextView scoreAnalysisScore6Item,
      @NonNull TableRow scoreAnalysisScore6Layout, @NonNull TextView scoreAnalysisScore6Player1,
      @NonNull TextView scoreAnalysisScore6Player2, @NonNull TextView scoreAnalysisScore6Player3,
      @NonNull TextView scoreAnalysisScore6Player4, @NonNull TableRow scoreAnalysisScoreTitle,
      @NonNull TableLayout scoreAnalysisStroke, @NonNull AppCompatTextView scoreAnalysisStroke1Item,
      @NonNull TableRow scoreAnalysisStroke1Layout, @NonNull TextView scoreAnalysisStroke1Player1,
      @NonNull TextView scoreAnalysisStroke1Player2, @NonNull TextView scoreAnalysisStroke1Player3,
      @NonNull TextView scoreAnalysisStroke1Player4, @NonNull TextView scoreAnalysisStroke2Player1,
      @NonNull TextView scoreAnalysisStroke2Player2, @NonNull TextView scoreAnalysisStroke2Player3,
      @NonNull TextView scoreAnalysisStroke2Player4, @NonNull TextView scoreAnalysisStroke3Player1,
      @NonNull TextView scoreAnalysisStroke3Player2, @NonNull TextView scoreAnalysisStroke3Player3,
      @NonNull TextView scoreAnalysisStroke3Player4, @NonNull TextView scoreAnalysisStroke4Player1,
      @NonNull TextView scoreAnalysisStroke4Player2, @NonNull TextView scoreAnalysisStroke4Player3,
      @NonNull TextView scoreAnalysisStroke4Player4, @NonNull TableRow scoreAnalysisStrokeTitle,
      @NonNull TextView scoreAnalysisStrokeTitleText, @NonNull ScrollView scrollView,
      @NonNull ScoreAnalysisHeaderOldLayoutBinding topMenuLayout) {
    // Parameters are stored unchanged. The constructor does no checks and relies on bind having
    // rejected every missing view before calling it.
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.adView3 = adView3;
    this.adView4 = adView4;
    this.adView5 = adView5;
    this.adsView = adsView;
    this.playerAvarta1 = playerAvarta1;
    this.playerAvarta2 = playerAvarta2;
    this.playerAvarta3 = playerAvarta3;
    this.playerAvarta4 = playerAvarta4;
    this.profileImgP1 = profileImgP1;
    this.profileImgP2 = profileImgP2;
    this.profileImgP3 = profileImgP3;
    this.profileImgP4 = profileImgP4;
    // The assignments follow the same order as the field declarations and the parameter list,
    // which keeps the three lists easy to compare when a field is added or removed.
    this.saGir1Par3P1 = saGir1Par3P1;
    this.saGir1Par3P2 = saGir1Par3P2;
    this.saGir1Par3P3 = saGir1Par3P3;
    this.saGir1Par3P4 = saGir1Par3P4;
    this.saGir1Par4P1 = saGir1Par4P1;
    this.saGir1Par4P2 = saGir1Par4P2;
    this.saGir1Par4P3 = saGir1Par4P3;
    this.saGir1Par4P4 = saGir1Par4P4;
    this.saGir1Par5P1 = saGir1Par5P1;
    this.saGir1Par5P2 = saGir1Par5P2;
    this.saGir1Par5P3 = saGir1Par5P3;
    this.saGir1Par5P4 = saGir1Par5P4;
    this.saGirPar3P1 = saGirPar3P1;
    this.saGirPar3P2 = saGirPar3P2;
    this.saGirPar3P3 = saGirPar3P3;
    this.saGirPar3P4 = saGirPar3P4;
    this.saGirPar4P1 = saGirPar4P1;
    this.saGirPar4P2 = saGirPar4P2;
    this.saGirPar4P3 = saGirPar4P3;
    this.saGirPar4P4 = saGirPar4P4;
    this.saGirPar5P1 = saGirPar5P1;
    this.saGirPar5P2 = saGirPar5P2;
    this.saGirPar5P3 = saGirPar5P3;
    this.saGirPar5P4 = saGirPar5P4;
    this.saPuttGir1P1 = saPuttGir1P1;
    this.saPuttGir1P2 = saPuttGir1P2;
    this.saPuttGir1P3 = saPuttGir1P3;
    this.saPuttGir1P4 = saPuttGir1P4;
    this.saPuttGirP1 = saPuttGirP1;
    this.saPuttGirP2 = saPuttGirP2;
    this.saPuttGirP3 = saPuttGirP3;
    this.saPuttGirP4 = saPuttGirP4;
    this.saPuttOtherP1 = saPuttOtherP1;
    this.saPuttOtherP2 = saPuttOtherP2;
    this.saPuttOtherP3 = saPuttOtherP3;
    this.saPuttOtherP4 = saPuttOtherP4;
    this.saPuttPercent0P1 = saPuttPercent0P1;
    this.saPuttPercent0P2 = saPuttPercent0P2;
    this.saPuttPercent0P3 = saPuttPercent0P3;
    this.saPuttPercent0P4 = saPuttPercent0P4;
    this.saPuttPercent1P1 = saPuttPercent1P1;
    this.saPuttPercent1P2 = saPuttPercent1P2;
    this.saPuttPercent1P3 = saPuttPercent1P3;
    this.saPuttPercent1P4 = saPuttPercent1P4;
    this.saPuttPercent2P1 = saPuttPercent2P1;
    this.saPuttPercent2P2 = saPuttPercent2P2;
    this.saPuttPercent2P3 = saPuttPercent2P3;
    this.saPuttPercent2P4 = saPuttPercent2P4;
    this.saPuttPercent3P1 = saPuttPercent3P1;
    this.saPuttPercent3P2 = saPuttPercent3P2;
    this.saPuttPercent3P3 = saPuttPercent3P3;
    this.saPuttPercent3P4 = saPuttPercent3P4;
    this.saPuttPercent4P1 = saPuttPercent4P1;
    this.saPuttPercent4P2 = saPuttPercent4P2;
    this.saPuttPercent4P3 = saPuttPercent4P3;
    this.saPuttPercent4P4 = saPuttPercent4P4;
    // scoreAnalysis receives the same root that was stored in rootView above.
    this.scoreAnalysis = scoreAnalysis;
    // From here on, each scoreAnalysis row contributes its item, layout and player fields in the
    // same item, layout, player1 to player4 order used by bind.
    this.scoreAnalysisFairwayCenterItem = scoreAnalysisFairwayCenterItem;
    this.scoreAnalysisFairwayCenterLayout = scoreAnalysisFairwayCenterLayout;
    this.scoreAnalysisFairwayCenterPlayer1 = scoreAnalysisFairwayCenterPlayer1;
    this.scoreAnalysisFairwayCenterPlayer2 = scoreAnalysisFairwayCenterPlayer2;
    this.scoreAnalysisFairwayCenterPlayer3 = scoreAnalysisFairwayCenterPlayer3;
    this.scoreAnalysisFairwayCenterPlayer4 = scoreAnalysisFairwayCenterPlayer4;
    this.scoreAnalysisFairwayLeftItem = scoreAnalysisFairwayLeftItem;
    this.scoreAnalysisFairwayLeftLayout = scoreAnalysisFairwayLeftLayout;
    this.scoreAnalysisFairwayLeftPlayer1 = scoreAnalysisFairwayLeftPlayer1;
    this.scoreAnalysisFairwayLeftPlayer2 = scoreAnalysisFairwayLeftPlayer2;
    this.scoreAnalysisFairwayLeftPlayer3 = scoreAnalysisFairwayLeftPlayer3;
    this.scoreAnalysisFairwayLeftPlayer4 = scoreAnalysisFairwayLeftPlayer4;
    this.scoreAnalysisFairwayOverItem = scoreAnalysisFairwayOverItem;
    this.scoreAnalysisFairwayOverLayout = scoreAnalysisFairwayOverLayout;
    this.scoreAnalysisFairwayOverPlayer1 = scoreAnalysisFairwayOverPlayer1;
    this.scoreAnalysisFairwayOverPlayer2 = scoreAnalysisFairwayOverPlayer2;
    this.scoreAnalysisFairwayOverPlayer3 = scoreAnalysisFairwayOverPlayer3;
    this.scoreAnalysisFairwayOverPlayer4 = scoreAnalysisFairwayOverPlayer4;
    this.scoreAnalysisFairwayPar3CenterItem = scoreAnalysisFairwayPar3CenterItem;
    this.scoreAnalysisFairwayPar3CenterLayout = scoreAnalysisFairwayPar3CenterLayout;
    this.scoreAnalysisFairwayPar3CenterPlayer1 = scoreAnalysisFairwayPar3CenterPlayer1;
    this.scoreAnalysisFairwayPar3CenterPlayer2 = scoreAnalysisFairwayPar3CenterPlayer2;
    this.scoreAnalysisFairwayPar3CenterPlayer3 = scoreAnalysisFairwayPar3CenterPlayer3;
    this.scoreAnalysisFairwayPar3CenterPlayer4 = scoreAnalysisFairwayPar3CenterPlayer4;
    this.scoreAnalysisFairwayPar3LeftItem = scoreAnalysisFairwayPar3LeftItem;
    this.scoreAnalysisFairwayPar3LeftLayout = scoreAnalysisFairwayPar3LeftLayout;
    this.scoreAnalysisFairwayPar3LeftPlayer1 = scoreAnalysisFairwayPar3LeftPlayer1;
    this.scoreAnalysisFairwayPar3LeftPlayer2 = scoreAnalysisFairwayPar3LeftPlayer2;
    this.scoreAnalysisFairwayPar3LeftPlayer3 = scoreAnalysisFairwayPar3LeftPlayer3;
    this.scoreAnalysisFairwayPar3LeftPlayer4 = scoreAnalysisFairwayPar3LeftPlayer4;
    this.scoreAnalysisFairwayPar3OverItem = scoreAnalysisFairwayPar3OverItem;
    this.scoreAnalysisFairwayPar3OverLayout = scoreAnalysisFairwayPar3OverLayout;
    this.scoreAnalysisFairwayPar3OverPlayer1 = scoreAnalysisFairwayPar3OverPlayer1;
    this.scoreAnalysisFairwayPar3OverPlayer2 = scoreAnalysisFairwayPar3OverPlayer2;
    this.scoreAnalysisFairwayPar3OverPlayer3 = scoreAnalysisFairwayPar3OverPlayer3;
    this.scoreAnalysisFairwayPar3OverPlayer4 = scoreAnalysisFairwayPar3OverPlayer4;
    this.scoreAnalysisFairwayPar3RightItem = scoreAnalysisFairwayPar3RightItem;
    this.scoreAnalysisFairwayPar3RightLayout = scoreAnalysisFairwayPar3RightLayout;
    this.scoreAnalysisFairwayPar3RightPlayer1 = scoreAnalysisFairwayPar3RightPlayer1;
    this.scoreAnalysisFairwayPar3RightPlayer2 = scoreAnalysisFairwayPar3RightPlayer2;
    this.scoreAnalysisFairwayPar3RightPlayer3 = scoreAnalysisFairwayPar3RightPlayer3;
    this.scoreAnalysisFairwayPar3RightPlayer4 = scoreAnalysisFairwayPar3RightPlayer4;
    this.scoreAnalysisFairwayPar3ShortItem = scoreAnalysisFairwayPar3ShortItem;
    this.scoreAnalysisFairwayPar3ShortLayout = scoreAnalysisFairwayPar3ShortLayout;
    this.scoreAnalysisFairwayPar3ShortPlayer1 = scoreAnalysisFairwayPar3ShortPlayer1;
    this.scoreAnalysisFairwayPar3ShortPlayer2 = scoreAnalysisFairwayPar3ShortPlayer2;
    this.scoreAnalysisFairwayPar3ShortPlayer3 = scoreAnalysisFairwayPar3ShortPlayer3;
    this.scoreAnalysisFairwayPar3ShortPlayer4 = scoreAnalysisFairwayPar3ShortPlayer4;
    this.scoreAnalysisFairwayPar3Title = scoreAnalysisFairwayPar3Title;
    this.scoreAnalysisFairwayPar3TitleText = scoreAnalysisFairwayPar3TitleText;
    this.scoreAnalysisFairwayRightItem = scoreAnalysisFairwayRightItem;
    this.scoreAnalysisFairwayRightLayout = scoreAnalysisFairwayRightLayout;
    this.scoreAnalysisFairwayRightPlayer1 = scoreAnalysisFairwayRightPlayer1;
    this.scoreAnalysisFairwayRightPlayer2 = scoreAnalysisFairwayRightPlayer2;
    this.scoreAnalysisFairwayRightPlayer3 = scoreAnalysisFairwayRightPlayer3;
    this.scoreAnalysisFairwayRightPlayer4 = scoreAnalysisFairwayRightPlayer4;
    this.scoreAnalysisFairwayShortItem = scoreAnalysisFairwayShortItem;
    this.scoreAnalysisFairwayShortLayout = scoreAnalysisFairwayShortLayout;
    this.scoreAnalysisFairwayShortPlayer1 = scoreAnalysisFairwayShortPlayer1;
    this.scoreAnalysisFairwayShortPlayer2 = scoreAnalysisFairwayShortPlayer2;
    this.scoreAnalysisFairwayShortPlayer3 = scoreAnalysisFairwayShortPlayer3;
    this.scoreAnalysisFairwayShortPlayer4 = scoreAnalysisFairwayShortPlayer4;
    this.scoreAnalysisFairwayTitle = scoreAnalysisFairwayTitle;
    this.scoreAnalysisFairwayTitleText = scoreAnalysisFairwayTitleText;
    this.scoreAnalysisGir1Item = scoreAnalysisGir1Item;
    this.scoreAnalysisGir1Layout = scoreAnalysisGir1Layout;
    this.scoreAnalysisGir1Player1 = scoreAnalysisGir1Player1;
    this.scoreAnalysisGir1Player2 = scoreAnalysisGir1Player2;
    this.scoreAnalysisGir1Player3 = scoreAnalysisGir1Player3;
    this.scoreAnalysisGir1Player4 = scoreAnalysisGir1Player4;
    this.scoreAnalysisGir2Item = scoreAnalysisGir2Item;
    this.scoreAnalysisGir2Layout = scoreAnalysisGir2Layout;
    this.scoreAnalysisGir2Player1 = scoreAnalysisGir2Player1;
    this.scoreAnalysisGir2Player2 = scoreAnalysisGir2Player2;
    this.scoreAnalysisGir2Player3 = scoreAnalysisGir2Player3;
    this.scoreAnalysisGir2Player4 = scoreAnalysisGir2Player4;
    this.scoreAnalysisGir3Item = scoreAnalysisGir3Item;
    this.scoreAnalysisGir3Layout = scoreAnalysisGir3Layout;
    this.scoreAnalysisGir3Player1 = scoreAnalysisGir3Player1;
    this.scoreAnalysisGir3Player2 = scoreAnalysisGir3Player2;
    this.scoreAnalysisGir3Player3 = scoreAnalysisGir3Player3;
    this.scoreAnalysisGir3Player4 = scoreAnalysisGir3Player4;
    this.scoreAnalysisGir4Item = scoreAnalysisGir4Item;
    this.scoreAnalysisGir4Layout = scoreAnalysisGir4Layout;
    this.scoreAnalysisGir4Player1 = scoreAnalysisGir4Player1;
    this.scoreAnalysisGir4Player2 = scoreAnalysisGir4Player2;
    this.scoreAnalysisGir4Player3 = scoreAnalysisGir4Player3;
    this.scoreAnalysisGir4Player4 = scoreAnalysisGir4Player4;
    this.scoreAnalysisGirTitle = scoreAnalysisGirTitle;
    // scoreAnalysisLabel is the TableLayout and scoreAnalysisLabelLayout the TableRow. The names
    // are close, but swapping them would not compile, because their types differ.
    this.scoreAnalysisLabel = scoreAnalysisLabel;
    this.scoreAnalysisLabelLayout = scoreAnalysisLabelLayout;
    this.scoreAnalysisLabelPlayer1 = scoreAnalysisLabelPlayer1;
    this.scoreAnalysisLabelPlayer2 = scoreAnalysisLabelPlayer2;
    this.scoreAnalysisLabelPlayer3 = scoreAnalysisLabelPlayer3;
    this.scoreAnalysisLabelPlayer4 = scoreAnalysisLabelPlayer4;
    this.scoreAnalysisPutt3Player1 = scoreAnalysisPutt3Player1;
    this.scoreAnalysisPutt3Player2 = scoreAnalysisPutt3Player2;
    this.scoreAnalysisPutt3Player3 = scoreAnalysisPutt3Player3;
    this.scoreAnalysisPutt3Player4 = scoreAnalysisPutt3Player4;
    this.scoreAnalysisPutt4Player1 = scoreAnalysisPutt4Player1;
    this.scoreAnalysisPutt4Player2 = scoreAnalysisPutt4Player2;
    this.scoreAnalysisPutt4Player3 = scoreAnalysisPutt4Player3;
    this.scoreAnalysisPutt4Player4 = scoreAnalysisPutt4Player4;
    this.scoreAnalysisPutt5Player1 = scoreAnalysisPutt5Player1;
    this.scoreAnalysisPutt5Player2 = scoreAnalysisPutt5Player2;
    this.scoreAnalysisPutt5Player3 = scoreAnalysisPutt5Player3;
    this.scoreAnalysisPutt5Player4 = scoreAnalysisPutt5Player4;
    this.scoreAnalysisPuttTitle = scoreAnalysisPuttTitle;
    this.scoreAnalysisRecoveryItem = scoreAnalysisRecoveryItem;
    this.scoreAnalysisRecoveryLayout = scoreAnalysisRecoveryLayout;
    this.scoreAnalysisRecoveryPlayer1 = scoreAnalysisRecoveryPlayer1;
    this.scoreAnalysisRecoveryPlayer2 = scoreAnalysisRecoveryPlayer2;
    this.scoreAnalysisRecoveryPlayer3 = scoreAnalysisRecoveryPlayer3;
    this.scoreAnalysisRecoveryPlayer4 = scoreAnalysisRecoveryPlayer4;
    this.scoreAnalysisSandSavesItem = scoreAnalysisSandSavesItem;
    this.scoreAnalysisSandSavesLayout = scoreAnalysisSandSavesLayout;
    this.scoreAnalysisSandSavesPlayer1 = scoreAnalysisSandSavesPlayer1;
    this.scoreAnalysisSandSavesPlayer2 = scoreAnalysisSandSavesPlayer2;
    this.scoreAnalysisSandSavesPlayer3 = scoreAnalysisSandSavesPlayer3;
    this.scoreAnalysisSandSavesPlayer4 = scoreAnalysisSandSavesPlayer4;
    this.scoreAnalysisScore1Item = scoreAnalysisScore1Item;
    this.scoreAnalysisScore1Layout = scoreAnalysisScore1Layout;
    this.scoreAnalysisScore1Player1 = scoreAnalysisScore1Player1;
    this.scoreAnalysisScore1Player2 = scoreAnalysisScore1Player2;
    this.scoreAnalysisScore1Player3 = scoreAnalysisScore1Player3;
    this.scoreAnalysisScore1Player4 = scoreAnalysisScore1Player4;
    this.scoreAnalysisScore2Item = scoreAnalysisScore2Item;
    this.scoreAnalysisScore2Layout = scoreAnalysisScore2Layout;
    this.scoreAnalysisScore2Player1 = scoreAnalysisScore2Player1;
    this.scoreAnalysisScore2Player2 = scoreAnalysisScore2Player2;
    this.scoreAnalysisScore2Player3 = scoreAnalysisScore2Player3;
    this.scoreAnalysisScore2Player4 = scoreAnalysisScore2Player4;
    this.scoreAnalysisScore3Item = scoreAnalysisScore3Item;
    this.scoreAnalysisScore3Layout = scoreAnalysisScore3Layout;
    this.scoreAnalysisScore3Player1 = scoreAnalysisScore3Player1;
    this.scoreAnalysisScore3Player2 = scoreAnalysisScore3Player2;
    this.scoreAnalysisScore3Player3 = scoreAnalysisScore3Player3;
    this.scoreAnalysisScore3Player4 = scoreAnalysisScore3Player4;
    this.scoreAnalysisScore4Item = scoreAnalysisScore4Item;
    this.scoreAnalysisScore4Layout = scoreAnalysisScore4Layout;
    this.scoreAnalysisScore4Player1 = scoreAnalysisScore4Player1;
    this.scoreAnalysisScore4Player2 = scoreAnalysisScore4Player2;
    this.scoreAnalysisScore4Player3 = scoreAnalysisScore4Player3;
    this.scoreAnalysisScore4Player4 = scoreAnalysisScore4Player4;
    this.scoreAnalysisScore5Item = scoreAnalysisScore5Item;
    this.scoreAnalysisScore5Layout = scoreAnalysisScore5Layout;
    this.scoreAnalysisScore5Player1 = scoreAnalysisScore5Player1;
    this.scoreAnalysisScore5Player2 = scoreAnalysisScore5Player2;
    this.scoreAnalysisScore5Player3 = scoreAnalysisScore5Player3;
    this.scoreAnalysisScore5Player4 = scoreAnalysisScore5Player4;
    this.scoreAnalysisScore6Item = scoreAnalysisScore6Item;
    this.scoreAnalysisScore6Layout = scoreAnalysisScore6Layout;
    this.scoreAnalysisScore6Player1 = scoreAnalysisScore6Player1;
    this.scoreAnalysisScore6Player2 = scoreAnalysisScore6Player2;
    this.scoreAnalysisScore6Player3 = scoreAnalysisScore6Player3;
    this.scoreAnalysisScore6Player4 = scoreAnalysisScore6Player4;
    this.scoreAnalysisScoreTitle = scoreAnalysisScoreTitle;
    // scoreAnalysisStroke is the stroke TableLayout, not a row; the row-1 fields follow it.
    this.scoreAnalysisStroke = scoreAnalysisStroke;
    this.scoreAnalysisStroke1Item = scoreAnalysisStroke1Item;
    this.scoreAnalysisStroke1Layout = scoreAnalysisStroke1Layout;
    this.scoreAnalysisStroke1Player1 = scoreAnalysisStroke1Player1;
    this.scoreAnalysisStroke1Player2 = scoreAnalysisStroke1Player2;
    this.scoreAnalysisStroke1Player3 = scoreAnalysisStroke1Player3;
    this.scoreAnalysisStroke1Player4 = scoreAnalysisStroke1Player4;
    this.scoreAnalysisStroke2Player1 = scoreAnalysisStroke2Player1;
    this.scoreAnalysisStroke2Player2 = scoreAnalysisStroke2Player2;
    this.scoreAnalysisStroke2Player3 = scoreAnalysisStroke2Player3;
    this.scoreAnalysisStroke2Player4 = scoreAnalysisStroke2Player4;
    this.scoreAnalysisStroke3Player1 = scoreAnalysisStroke3Player1;
    this.scoreAnalysisStroke3Player2 = scoreAnalysisStroke3Player2;
    this.scoreAnalysisStroke3Player3 = scoreAnalysisStroke3Player3;
    this.scoreAnalysisStroke3Player4 = scoreAnalysisStroke3Player4;
    this.scoreAnalysisStroke4Player1 = scoreAnalysisStroke4Player1;
    this.scoreAnalysisStroke4Player2 = scoreAnalysisStroke4Player2;
    this.scoreAnalysisStroke4Player3 = scoreAnalysisStroke4Player3;
    this.scoreAnalysisStroke4Player4 = scoreAnalysisStroke4Player4;
    this.scoreAnalysisStrokeTitle = scoreAnalysisStrokeTitle;
    this.scoreAnalysisStrokeTitleText = scoreAnalysisStrokeTitleText;
    this.scrollView = scrollView;
    // The last assignment stores the header binding that bind built before calling this
    // constructor, so the header's views were already looked up when this object was created.
    this.topMenuLayout = topMenuLayout;
  }

  /**
   * Returns the root received by bind, narrowed to RelativeLayout from the View that ViewBinding
   * declares. It is the same object as scoreAnalysis and is the view callers place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent, so the inflater has no parent to build
   * LayoutParams from. The root's own layout_width, layout_height and other layout_ attributes are
   * therefore not applied; the three-argument form with a parent avoids that.
   */
  @NonNull
  public static ScoreAnalysisNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but never lets it attach; when attaching is requested, it is
   * done afterwards with addView. parent is marked nullable, yet it must be non-null when
   * attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ScoreAnalysisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here, even with attach set to false, lets the inflater generate LayoutParams
    // for the root that suit that parent.
    View root = inflater.inflate(R.layout.score_analysis_new, parent, false);
    // The root is added to parent before bind runs. If bind then throws for a missing view, the
    // inflated root is already attached and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind; inflate only produces the view tree.
    return bind(root);
  }

  /**
   * Works on any view tree built from a layout with the same ids and view classes, not only on one
   * produced by inflate. The given view becomes the root and is cast to RelativeLayout. The result
   * is never null, since every failure ends in an exception.
   */
  @NonNull
  public static ScoreAnalysisNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The labeled block gives every failed lookup one exit: break missingId jumps to the error
    // code after the block. The only other way out is the return at the block's end, so the lines
    // after the block run only when some lookup failed.
    missingId: {
      // id is overwritten before each lookup, so at any break it names exactly the lookup that
      // just failed. A lookup added without first updating id would be reported under the previous
      // lookup's name.
      id = R.id.adView1;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its return type is generic, so the cast to FrameLayout happens at this assignment, and a
      // view of another class throws ClassCastException here.
      FrameLayout adView1 = ViewBindings.findChildViewById(rootView, id);
      // Each null test backs the @NonNull on the matching field, since the constructor does not
      // check again.
      if (adView1 == null) {
        break missingId;
      }

      // Each lookup searches from rootView again, so where a view sits in the tree does not
      // matter, only the order of these checks. If an id occurs twice below the root, the first
      // match the search reaches is bound.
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

      // ads_view is checked after all five adView ids, so with both adView5 and ads_view absent
      // the message names adView5.
      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      // If player_avarta_1 disappeared from every layout, R.id.player_avarta_1 would no longer
      // exist and this line would fail to compile. If another layout still declares the id, the
      // build passes and the miss shows up here at run time.
      id = R.id.player_avarta_1;
      LinearLayout playerAvarta1 = ViewBindings.findChildViewById(rootView, id);
      if (playerAvarta1 == null) {
        break missingId;
      }

      id = R.id.player_avarta_2;
      LinearLayout playerAvarta2 = ViewBindings.findChildViewById(rootView, id);
      if (playerAvarta2 == null) {
        break missingId;
      }

      id = R.id.player_avarta_3;
      LinearLayout playerAvarta3 = ViewBindings.findChildViewById(rootView, id);
      if (playerAvarta3 == null) {
        break missingId;
      }

      id = R.id.player_avarta_4;
      LinearLayout playerAvarta4 = ViewBindings.findChildViewById(rootView, id);
      if (playerAvarta4 == null) {
        break missingId;
      }

      // The view comes back under its declared AvatarImageLayout type. A view of another class
      // with this id fails the cast at this assignment, before the null check is reached.
      id = R.id.profile_img_p1;
      AvatarImageLayout profileImgP1 = ViewBindings.findChildViewById(rootView, id);
      if (profileImgP1 == null) {
        break missingId;
      }

      id = R.id.profile_img_p2;
      AvatarImageLayout profileImgP2 = ViewBindings.findChildViewById(rootView, id);
      if (profileImgP2 == null) {
        break missingId;
      }

      id = R.id.profile_img_p3;
      AvatarImageLayout profileImgP3 = ViewBindings.findChildViewById(rootView, id);
      if (profileImgP3 == null) {
        break missingId;
      }

      id = R.id.profile_img_p4;
      AvatarImageLayout profileImgP4 = ViewBindings.findChildViewById(rootView, id);
      if (profileImgP4 == null) {
        break missingId;
      }

      // The sa_gir_1 cells start here: three par values times four columns, checked par3 first,
      // then par4, then par5, each from p1 to p4.
      id = R.id.sa_gir_1_par3_p1;
      TextView saGir1Par3P1 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par3P1 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par3_p2;
      TextView saGir1Par3P2 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par3P2 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par3_p3;
      TextView saGir1Par3P3 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par3P3 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par3_p4;
      TextView saGir1Par3P4 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par3P4 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par4_p1;
      TextView saGir1Par4P1 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par4P1 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par4_p2;
      TextView saGir1Par4P2 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par4P2 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par4_p3;
      TextView saGir1Par4P3 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par4P3 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par4_p4;
      TextView saGir1Par4P4 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par4P4 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par5_p1;
      TextView saGir1Par5P1 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par5P1 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par5_p2;
      TextView saGir1Par5P2 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par5P2 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par5_p3;
      TextView saGir1Par5P3 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par5P3 == null) {
        break missingId;
      }

      id = R.id.sa_gir_1_par5_p4;
      TextView saGir1Par5P4 = ViewBindings.findChildViewById(rootView, id);
      if (saGir1Par5P4 == null) {
        break missingId;
      }

      // The sa_gir_par cells use the same par3, par4, par5 order. Each needs its own id, since
      // findChildViewById matches ids exactly.
      id = R.id.sa_gir_par3_p1;
      TextView saGirPar3P1 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar3P1 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par3_p2;
      TextView saGirPar3P2 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar3P2 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par3_p3;
      TextView saGirPar3P3 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar3P3 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par3_p4;
      TextView saGirPar3P4 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar3P4 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par4_p1;
      TextView saGirPar4P1 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar4P1 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par4_p2;
      TextView saGirPar4P2 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar4P2 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par4_p3;
      TextView saGirPar4P3 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar4P3 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par4_p4;
      TextView saGirPar4P4 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar4P4 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par5_p1;
      TextView saGirPar5P1 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar5P1 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par5_p2;
      TextView saGirPar5P2 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar5P2 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par5_p3;
      TextView saGirPar5P3 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar5P3 == null) {
        break missingId;
      }

      id = R.id.sa_gir_par5_p4;
      TextView saGirPar5P4 = ViewBindings.findChildViewById(rootView, id);
      if (saGirPar5P4 == null) {
        break missingId;
      }

      // sa_putt_gir1_p1..p4 are checked before sa_putt_gir_p1..p4. With one cell missing from each
      // set, the gir1 cell is the one named.
      id = R.id.sa_putt_gir1_p1;
      TextView saPuttGir1P1 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttGir1P1 == null) {
        break missingId;
      }

      id = R.id.sa_putt_gir1_p2;
      TextView saPuttGir1P2 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttGir1P2 == null) {
        break missingId;
      }

      id = R.id.sa_putt_gir1_p3;
      TextView saPuttGir1P3 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttGir1P3 == null) {
        break missingId;
      }

      id = R.id.sa_putt_gir1_p4;
      TextView saPuttGir1P4 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttGir1P4 == null) {
        break missingId;
      }

      // sa_putt_gir_p1..p4 follow, with the same TextView type and the same column suffixes as the
      // gir1 set.
      id = R.id.sa_putt_gir_p1;
      TextView saPuttGirP1 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttGirP1 == null) {
        break missingId;
      }

      id = R.id.sa_putt_gir_p2;
      TextView saPuttGirP2 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttGirP2 == null) {
        break missingId;
      }

      id = R.id.sa_putt_gir_p3;
      TextView saPuttGirP3 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttGirP3 == null) {
        break missingId;
      }

      id = R.id.sa_putt_gir_p4;
      TextView saPuttGirP4 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttGirP4 == null) {
        break missingId;
      }

      // The sa_putt_other cells are the last unindexed putt set.
      id = R.id.sa_putt_other_p1;
      TextView saPuttOtherP1 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttOtherP1 == null) {
        break missingId;
      }

      id = R.id.sa_putt_other_p2;
      TextView saPuttOtherP2 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttOtherP2 == null) {
        break missingId;
      }

      id = R.id.sa_putt_other_p3;
      TextView saPuttOtherP3 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttOtherP3 == null) {
        break missingId;
      }

      id = R.id.sa_putt_other_p4;
      TextView saPuttOtherP4 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttOtherP4 == null) {
        break missingId;
      }

      // Percent cells run from index 0 to 4 and, within each index, from p1 to p4. A missing
      // sa_putt_percent_3_p2 is therefore reported only if every cell of indexes 0 to 2, plus
      // sa_putt_percent_3_p1, was found.
      id = R.id.sa_putt_percent_0_p1;
      TextView saPuttPercent0P1 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent0P1 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_0_p2;
      TextView saPuttPercent0P2 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent0P2 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_0_p3;
      TextView saPuttPercent0P3 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent0P3 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_0_p4;
      TextView saPuttPercent0P4 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent0P4 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_1_p1;
      TextView saPuttPercent1P1 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent1P1 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_1_p2;
      TextView saPuttPercent1P2 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent1P2 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_1_p3;
      TextView saPuttPercent1P3 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent1P3 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_1_p4;
      TextView saPuttPercent1P4 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent1P4 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_2_p1;
      TextView saPuttPercent2P1 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent2P1 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_2_p2;
      TextView saPuttPercent2P2 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent2P2 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_2_p3;
      TextView saPuttPercent2P3 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent2P3 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_2_p4;
      TextView saPuttPercent2P4 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent2P4 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_3_p1;
      TextView saPuttPercent3P1 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent3P1 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_3_p2;
      TextView saPuttPercent3P2 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent3P2 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_3_p3;
      TextView saPuttPercent3P3 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent3P3 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_3_p4;
      TextView saPuttPercent3P4 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent3P4 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_4_p1;
      TextView saPuttPercent4P1 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent4P1 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_4_p2;
      TextView saPuttPercent4P2 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent4P2 == null) {
        break missingId;
      }

      id = R.id.sa_putt_percent_4_p3;
      TextView saPuttPercent4P3 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent4P3 == null) {
        break missingId;
      }

      // After this check all sa_ views are in hand. The remaining lookups are the score_analysis_
      // ids, the scroll view and the header.
      id = R.id.sa_putt_percent_4_p4;
      TextView saPuttPercent4P4 = ViewBindings.findChildViewById(rootView, id);
      if (saPuttPercent4P4 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root and would never return the root itself. The cast runs after the earlier lookups, so a
      // missing adView1 or sa_ cell is still reported as a missing id even when the root is not a
      // RelativeLayout. Otherwise, a root of another class throws ClassCastException here.
      RelativeLayout scoreAnalysis = (RelativeLayout) rootView;

      // First fairway lookup. Each fairway row is checked as item, layout, then player1 to
      // player4. Rows follow the field order: center, left, over, the par3 rows, right, short.
      id = R.id.score_analysis_fairway_center_item;
      TextView scoreAnalysisFairwayCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayCenterItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_center_layout;
      TableRow scoreAnalysisFairwayCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayCenterLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_center_player1;
      TextView scoreAnalysisFairwayCenterPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayCenterPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_center_player2;
      TextView scoreAnalysisFairwayCenterPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayCenterPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_center_player3;
      TextView scoreAnalysisFairwayCenterPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayCenterPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_center_player4;
      TextView scoreAnalysisFairwayCenterPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayCenterPlayer4 == null) {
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

      id = R.id.score_analysis_fairway_left_player1;
      TextView scoreAnalysisFairwayLeftPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayLeftPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_left_player2;
      TextView scoreAnalysisFairwayLeftPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayLeftPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_left_player3;
      TextView scoreAnalysisFairwayLeftPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayLeftPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_left_player4;
      TextView scoreAnalysisFairwayLeftPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayLeftPlayer4 == null) {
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

      id = R.id.score_analysis_fairway_over_player1;
      TextView scoreAnalysisFairwayOverPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayOverPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_over_player2;
      TextView scoreAnalysisFairwayOverPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayOverPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_over_player3;
      TextView scoreAnalysisFairwayOverPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayOverPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_over_player4;
      TextView scoreAnalysisFairwayOverPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayOverPlayer4 == null) {
        break missingId;
      }

      // The par3 rows (center, left, over, right, short) follow, each again checked as item,
      // layout, then player1 to player4.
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

      id = R.id.score_analysis_fairway_par3_center_player1;
      TextView scoreAnalysisFairwayPar3CenterPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3CenterPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_center_player2;
      TextView scoreAnalysisFairwayPar3CenterPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3CenterPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_center_player3;
      TextView scoreAnalysisFairwayPar3CenterPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3CenterPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_center_player4;
      TextView scoreAnalysisFairwayPar3CenterPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3CenterPlayer4 == null) {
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

      id = R.id.score_analysis_fairway_par3_left_player1;
      TextView scoreAnalysisFairwayPar3LeftPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3LeftPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_left_player2;
      TextView scoreAnalysisFairwayPar3LeftPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3LeftPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_left_player3;
      TextView scoreAnalysisFairwayPar3LeftPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3LeftPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_left_player4;
      TextView scoreAnalysisFairwayPar3LeftPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3LeftPlayer4 == null) {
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

      id = R.id.score_analysis_fairway_par3_over_player1;
      TextView scoreAnalysisFairwayPar3OverPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3OverPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_over_player2;
      TextView scoreAnalysisFairwayPar3OverPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3OverPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_over_player3;
      TextView scoreAnalysisFairwayPar3OverPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3OverPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_over_player4;
      TextView scoreAnalysisFairwayPar3OverPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3OverPlayer4 == null) {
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

      id = R.id.score_analysis_fairway_par3_right_player1;
      TextView scoreAnalysisFairwayPar3RightPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3RightPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_right_player2;
      TextView scoreAnalysisFairwayPar3RightPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3RightPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_right_player3;
      TextView scoreAnalysisFairwayPar3RightPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3RightPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_right_player4;
      TextView scoreAnalysisFairwayPar3RightPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3RightPlayer4 == null) {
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

      id = R.id.score_analysis_fairway_par3_short_player1;
      TextView scoreAnalysisFairwayPar3ShortPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3ShortPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_short_player2;
      TextView scoreAnalysisFairwayPar3ShortPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3ShortPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_short_player3;
      TextView scoreAnalysisFairwayPar3ShortPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3ShortPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_par3_short_player4;
      TextView scoreAnalysisFairwayPar3ShortPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayPar3ShortPlayer4 == null) {
        break missingId;
      }

      // The par3 title row and its text view come after all par3 data rows and before the plain
      // right and short rows.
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

      // The plain fairway right row is checked only now, after the par3 block, because it follows
      // the field order rather than grouping with the other plain fairway rows.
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

      id = R.id.score_analysis_fairway_right_player1;
      TextView scoreAnalysisFairwayRightPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayRightPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_right_player2;
      TextView scoreAnalysisFairwayRightPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayRightPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_right_player3;
      TextView scoreAnalysisFairwayRightPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayRightPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_right_player4;
      TextView scoreAnalysisFairwayRightPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayRightPlayer4 == null) {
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

      id = R.id.score_analysis_fairway_short_player1;
      TextView scoreAnalysisFairwayShortPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayShortPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_short_player2;
      TextView scoreAnalysisFairwayShortPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayShortPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_short_player3;
      TextView scoreAnalysisFairwayShortPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayShortPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_fairway_short_player4;
      TextView scoreAnalysisFairwayShortPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisFairwayShortPlayer4 == null) {
        break missingId;
      }

      // The plain fairway title pair is the last fairway lookup.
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

      // The gir1 to gir4 rows are each checked as item, layout, then four players. A missing row
      // container is reported under its _layout id, a missing label under its _item id.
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

      id = R.id.score_analysis_gir1_player1;
      TextView scoreAnalysisGir1Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir1Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir1_player2;
      TextView scoreAnalysisGir1Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir1Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir1_player3;
      TextView scoreAnalysisGir1Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir1Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir1_player4;
      TextView scoreAnalysisGir1Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir1Player4 == null) {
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

      id = R.id.score_analysis_gir2_player1;
      TextView scoreAnalysisGir2Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir2Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir2_player2;
      TextView scoreAnalysisGir2Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir2Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir2_player3;
      TextView scoreAnalysisGir2Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir2Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir2_player4;
      TextView scoreAnalysisGir2Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir2Player4 == null) {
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

      id = R.id.score_analysis_gir3_player1;
      TextView scoreAnalysisGir3Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir3Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir3_player2;
      TextView scoreAnalysisGir3Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir3Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir3_player3;
      TextView scoreAnalysisGir3Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir3Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir3_player4;
      TextView scoreAnalysisGir3Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir3Player4 == null) {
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

      id = R.id.score_analysis_gir4_player1;
      TextView scoreAnalysisGir4Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir4Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir4_player2;
      TextView scoreAnalysisGir4Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir4Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir4_player3;
      TextView scoreAnalysisGir4Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir4Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_gir4_player4;
      TextView scoreAnalysisGir4Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGir4Player4 == null) {
        break missingId;
      }

      // The gir title is only a TableRow, so there is no text-view lookup to go with it, unlike
      // the fairway titles.
      id = R.id.score_analysis_gir_title;
      TableRow scoreAnalysisGirTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisGirTitle == null) {
        break missingId;
      }

      // score_analysis_label is requested as a TableLayout; its row and four AppCompatTextView
      // labels follow.
      id = R.id.score_analysis_label;
      TableLayout scoreAnalysisLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisLabel == null) {
        break missingId;
      }

      id = R.id.score_analysis_label_layout;
      TableRow scoreAnalysisLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisLabelLayout == null) {
        break missingId;
      }

      // Requested as AppCompatTextView. findChildViewById returns whatever view carries the id, so
      // a view with this id that is a plain TextView fails the cast at this assignment with
      // ClassCastException.
      id = R.id.score_analysis_label_player1;
      AppCompatTextView scoreAnalysisLabelPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisLabelPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_label_player2;
      AppCompatTextView scoreAnalysisLabelPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisLabelPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_label_player3;
      AppCompatTextView scoreAnalysisLabelPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisLabelPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_label_player4;
      AppCompatTextView scoreAnalysisLabelPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisLabelPlayer4 == null) {
        break missingId;
      }

      // Putt rows 3 to 5 are checked by their player cells only, with no item or layout ids to
      // find.
      id = R.id.score_analysis_putt3_player1;
      TextView scoreAnalysisPutt3Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt3Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt3_player2;
      TextView scoreAnalysisPutt3Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt3Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt3_player3;
      TextView scoreAnalysisPutt3Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt3Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt3_player4;
      TextView scoreAnalysisPutt3Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt3Player4 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt4_player1;
      TextView scoreAnalysisPutt4Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt4Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt4_player2;
      TextView scoreAnalysisPutt4Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt4Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt4_player3;
      TextView scoreAnalysisPutt4Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt4Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt4_player4;
      TextView scoreAnalysisPutt4Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt4Player4 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt5_player1;
      TextView scoreAnalysisPutt5Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt5Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt5_player2;
      TextView scoreAnalysisPutt5Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt5Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt5_player3;
      TextView scoreAnalysisPutt5Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt5Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_putt5_player4;
      TextView scoreAnalysisPutt5Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPutt5Player4 == null) {
        break missingId;
      }

      // The putt title row, a TableRow only.
      id = R.id.score_analysis_putt_title;
      TableRow scoreAnalysisPuttTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisPuttTitle == null) {
        break missingId;
      }

      // The recovery row: item, layout, then player1 to player4.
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

      id = R.id.score_analysis_recovery_player1;
      TextView scoreAnalysisRecoveryPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisRecoveryPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_recovery_player2;
      TextView scoreAnalysisRecoveryPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisRecoveryPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_recovery_player3;
      TextView scoreAnalysisRecoveryPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisRecoveryPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_recovery_player4;
      TextView scoreAnalysisRecoveryPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisRecoveryPlayer4 == null) {
        break missingId;
      }

      // The sand-saves item is requested as AppCompatTextView, unlike the recovery item just
      // above, which is a plain TextView.
      id = R.id.score_analysis_sand_saves_item;
      AppCompatTextView scoreAnalysisSandSavesItem = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisSandSavesItem == null) {
        break missingId;
      }

      id = R.id.score_analysis_sand_saves_layout;
      TableRow scoreAnalysisSandSavesLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisSandSavesLayout == null) {
        break missingId;
      }

      id = R.id.score_analysis_sand_saves_player1;
      TextView scoreAnalysisSandSavesPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisSandSavesPlayer1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_sand_saves_player2;
      TextView scoreAnalysisSandSavesPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisSandSavesPlayer2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_sand_saves_player3;
      TextView scoreAnalysisSandSavesPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisSandSavesPlayer3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_sand_saves_player4;
      TextView scoreAnalysisSandSavesPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisSandSavesPlayer4 == null) {
        break missingId;
      }

      // Score rows 1 to 6 follow, each checked as item, layout, then player1 to player4,
      // thirty-six lookups in all.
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

      id = R.id.score_analysis_score1_player1;
      TextView scoreAnalysisScore1Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore1Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score1_player2;
      TextView scoreAnalysisScore1Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore1Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score1_player3;
      TextView scoreAnalysisScore1Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore1Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score1_player4;
      TextView scoreAnalysisScore1Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore1Player4 == null) {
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

      id = R.id.score_analysis_score2_player1;
      TextView scoreAnalysisScore2Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore2Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score2_player2;
      TextView scoreAnalysisScore2Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore2Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score2_player3;
      TextView scoreAnalysisScore2Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore2Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score2_player4;
      TextView scoreAnalysisScore2Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore2Player4 == null) {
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

      id = R.id.score_analysis_score3_player1;
      TextView scoreAnalysisScore3Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore3Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score3_player2;
      TextView scoreAnalysisScore3Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore3Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score3_player3;
      TextView scoreAnalysisScore3Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore3Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score3_player4;
      TextView scoreAnalysisScore3Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore3Player4 == null) {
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

      id = R.id.score_analysis_score4_player1;
      TextView scoreAnalysisScore4Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore4Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score4_player2;
      TextView scoreAnalysisScore4Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore4Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score4_player3;
      TextView scoreAnalysisScore4Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore4Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score4_player4;
      TextView scoreAnalysisScore4Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore4Player4 == null) {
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

      id = R.id.score_analysis_score5_player1;
      TextView scoreAnalysisScore5Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore5Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score5_player2;
      TextView scoreAnalysisScore5Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore5Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score5_player3;
      TextView scoreAnalysisScore5Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore5Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score5_player4;
      TextView scoreAnalysisScore5Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore5Player4 == null) {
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

      id = R.id.score_analysis_score6_player1;
      TextView scoreAnalysisScore6Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore6Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score6_player2;
      TextView scoreAnalysisScore6Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore6Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score6_player3;
      TextView scoreAnalysisScore6Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore6Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_score6_player4;
      TextView scoreAnalysisScore6Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScore6Player4 == null) {
        break missingId;
      }

      // The score title row, a TableRow only.
      id = R.id.score_analysis_score_title;
      TableRow scoreAnalysisScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisScoreTitle == null) {
        break missingId;
      }

      // The stroke TableLayout is checked before its row-1 item, so with both missing the error
      // names score_analysis_stroke.
      id = R.id.score_analysis_stroke;
      TableLayout scoreAnalysisStroke = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke == null) {
        break missingId;
      }

      // The row-1 item is requested as AppCompatTextView, followed by its TableRow and player
      // cells.
      id = R.id.score_analysis_stroke1_item;
      AppCompatTextView scoreAnalysisStroke1Item = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke1Item == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke1_layout;
      TableRow scoreAnalysisStroke1Layout = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke1Layout == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke1_player1;
      TextView scoreAnalysisStroke1Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke1Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke1_player2;
      TextView scoreAnalysisStroke1Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke1Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke1_player3;
      TextView scoreAnalysisStroke1Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke1Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke1_player4;
      TextView scoreAnalysisStroke1Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke1Player4 == null) {
        break missingId;
      }

      // Stroke rows 2 to 4 are only player cells, p1 to p4 per row.
      id = R.id.score_analysis_stroke2_player1;
      TextView scoreAnalysisStroke2Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke2Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke2_player2;
      TextView scoreAnalysisStroke2Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke2Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke2_player3;
      TextView scoreAnalysisStroke2Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke2Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke2_player4;
      TextView scoreAnalysisStroke2Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke2Player4 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke3_player1;
      TextView scoreAnalysisStroke3Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke3Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke3_player2;
      TextView scoreAnalysisStroke3Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke3Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke3_player3;
      TextView scoreAnalysisStroke3Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke3Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke3_player4;
      TextView scoreAnalysisStroke3Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke3Player4 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke4_player1;
      TextView scoreAnalysisStroke4Player1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke4Player1 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke4_player2;
      TextView scoreAnalysisStroke4Player2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke4Player2 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke4_player3;
      TextView scoreAnalysisStroke4Player3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke4Player3 == null) {
        break missingId;
      }

      id = R.id.score_analysis_stroke4_player4;
      TextView scoreAnalysisStroke4Player4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnalysisStroke4Player4 == null) {
        break missingId;
      }

      // The stroke title row and its text view.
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

      // Looked up by the camel-case id scrollView as a ScrollView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Found as a plain View, because only its id matters here; its contents are handled by the
      // header binding below.
      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header is bound last, after every other lookup succeeded. How a problem inside the
      // header is reported is up to ScoreAnalysisHeaderOldLayoutBinding.bind.
      ScoreAnalysisHeaderOldLayoutBinding binding_topMenuLayout = ScoreAnalysisHeaderOldLayoutBinding.bind(topMenuLayout);

      // Arguments are positional and must match the constructor's parameter order exactly.
      // rootView is passed cast to RelativeLayout again, and scoreAnalysis holds the same object,
      // so both fields refer to one view. The header is passed as its binding, not as the raw
      // view.
      return new ScoreAnalysisNewBinding((RelativeLayout) rootView, adView1, adView2, adView3,
          adView4, adView5, adsView, playerAvarta1, playerAvarta2, playerAvarta3, playerAvarta4,
          profileImgP1, profileImgP2, profileImgP3, profileImgP4, saGir1Par3P1, saGir1Par3P2,
          saGir1Par3P3, saGir1Par3P4, saGir1Par4P1, saGir1Par4P2, saGir1Par4P3, saGir1Par4P4,
          saGir1Par5P1, saGir1Par5P2, saGir1Par5P3, saGir1Par5P4, saGirPar3P1, saGirPar3P2,
          saGirPar3P3, saGirPar3P4, saGirPar4P1, saGirPar4P2, saGirPar4P3, saGirPar4P4, saGirPar5P1,
          saGirPar5P2, saGirPar5P3, saGirPar5P4, saPuttGir1P1, saPuttGir1P2, saPuttGir1P3,
          saPuttGir1P4, saPuttGirP1, saPuttGirP2, saPuttGirP3, saPuttGirP4, saPuttOtherP1,
          saPuttOtherP2, saPuttOtherP3, saPuttOtherP4, saPuttPercent0P1, saPuttPercent0P2,
          saPuttPercent0P3, saPuttPercent0P4, saPuttPercent1P1, saPuttPercent1P2, saPuttPercent1P3,
          saPuttPercent1P4, saPuttPercent2P1, saPuttPercent2P2, saPuttPercent2P3, saPuttPercent2P4,
          saPuttPercent3P1, saPuttPercent3P2, saPuttPercent3P3, saPuttPercent3P4, saPuttPercent4P1,
          saPuttPercent4P2, saPuttPercent4P3, saPuttPercent4P4, scoreAnalysis,
          scoreAnalysisFairwayCenterItem, scoreAnalysisFairwayCenterLayout,
          scoreAnalysisFairwayCenterPlayer1, scoreAnalysisFairwayCenterPlayer2,
          scoreAnalysisFairwayCenterPlayer3, scoreAnalysisFairwayCenterPlayer4,
          scoreAnalysisFairwayLeftItem, scoreAnalysisFairwayLeftLayout,
          scoreAnalysisFairwayLeftPlayer1, scoreAnalysisFairwayLeftPlayer2,
          scoreAnalysisFairwayLeftPlayer3, scoreAnalysisFairwayLeftPlayer4,
          scoreAnalysisFairwayOverItem, scoreAnalysisFairwayOverLayout,
          scoreAnalysisFairwayOverPlayer1, scoreAnalysisFairwayOverPlayer2,
          scoreAnalysisFairwayOverPlayer3, scoreAnalysisFairwayOverPlayer4,
          scoreAnalysisFairwayPar3CenterItem, scoreAnalysisFairwayPar3CenterLayout,
          scoreAnalysisFairwayPar3CenterPlayer1, scoreAnalysisFairwayPar3CenterPlayer2,
          scoreAnalysisFairwayPar3CenterPlayer3, scoreAnalysisFairwayPar3CenterPlayer4,
          scoreAnalysisFairwayPar3LeftItem, scoreAnalysisFairwayPar3LeftLayout,
          scoreAnalysisFairwayPar3LeftPlayer1, scoreAnalysisFairwayPar3LeftPlayer2,
          scoreAnalysisFairwayPar3LeftPlayer3, scoreAnalysisFairwayPar3LeftPlayer4,
          scoreAnalysisFairwayPar3OverItem, scoreAnalysisFairwayPar3OverLayout,
          scoreAnalysisFairwayPar3OverPlayer1, scoreAnalysisFairwayPar3OverPlayer2,
          scoreAnalysisFairwayPar3OverPlayer3, scoreAnalysisFairwayPar3OverPlayer4,
          scoreAnalysisFairwayPar3RightItem, scoreAnalysisFairwayPar3RightLayout,
          scoreAnalysisFairwayPar3RightPlayer1, scoreAnalysisFairwayPar3RightPlayer2,
          scoreAnalysisFairwayPar3RightPlayer3, scoreAnalysisFairwayPar3RightPlayer4,
          scoreAnalysisFairwayPar3ShortItem, scoreAnalysisFairwayPar3ShortLayout,
          scoreAnalysisFairwayPar3ShortPlayer1, scoreAnalysisFairwayPar3ShortPlayer2,
          scoreAnalysisFairwayPar3ShortPlayer3, scoreAnalysisFairwayPar3ShortPlayer4,
          scoreAnalysisFairwayPar3Title, scoreAnalysisFairwayPar3TitleText,
          scoreAnalysisFairwayRightItem, scoreAnalysisFairwayRightLayout,
          scoreAnalysisFairwayRightPlayer1, scoreAnalysisFairwayRightPlayer2,
          scoreAnalysisFairwayRightPlayer3, scoreAnalysisFairwayRightPlayer4,
          scoreAnalysisFairwayShortItem, scoreAnalysisFairwayShortLayout,
          scoreAnalysisFairwayShortPlayer1, scoreAnalysisFairwayShortPlayer2,
          scoreAnalysisFairwayShortPlayer3, scoreAnalysisFairwayShortPlayer4,
          scoreAnalysisFairwayTitle, scoreAnalysisFairwayTitleText, scoreAnalysisGir1Item,
          scoreAnalysisGir1Layout, scoreAnalysisGir1Player1, scoreAnalysisGir1Player2,
          scoreAnalysisGir1Player3, scoreAnalysisGir1Player4, scoreAnalysisGir2Item,
          scoreAnalysisGir2Layout, scoreAnalysisGir2Player1, scoreAnalysisGir2Player2,
          scoreAnalysisGir2Player3, scoreAnalysisGir2Player4, scoreAnalysisGir3Item,
          scoreAnalysisGir3Layout, scoreAnalysisGir3Player1, scoreAnalysisGir3Player2,
          scoreAnalysisGir3Player3, scoreAnalysisGir3Player4, scoreAnalysisGir4Item,
          scoreAnalysisGir4Layout, scoreAnalysisGir4Player1, scoreAnalysisGir4Player2,
          scoreAnalysisGir4Player3, scoreAnalysisGir4Player4, scoreAnalysisGirTitle,
          scoreAnalysisLabel, scoreAnalysisLabelLayout, scoreAnalysisLabelPlayer1,
          scoreAnalysisLabelPlayer2, scoreAnalysisLabelPlayer3, scoreAnalysisLabelPlayer4,
          scoreAnalysisPutt3Player1, scoreAnalysisPutt3Player2, scoreAnalysisPutt3Player3,
          scoreAnalysisPutt3Player4, scoreAnalysisPutt4Player1, scoreAnalysisPutt4Player2,
          scoreAnalysisPutt4Player3, scoreAnalysisPutt4Player4, scoreAnalysisPutt5Player1,
          scoreAnalysisPutt5Player2, scoreAnalysisPutt5Player3, scoreAnalysisPutt5Player4,
          scoreAnalysisPuttTitle, scoreAnalysisRecoveryItem, scoreAnalysisRecoveryLayout,
          scoreAnalysisRecoveryPlayer1, scoreAnalysisRecoveryPlayer2,
          scoreAnalysisRecoveryPlayer3, scoreAnalysisRecoveryPlayer4, scoreAnalysisSandSavesItem,
          scoreAnalysisSandSavesLayout, scoreAnalysisSandSavesPlayer1,
          scoreAnalysisSandSavesPlayer2, scoreAnalysisSandSavesPlayer3,
          scoreAnalysisSandSavesPlayer4, scoreAnalysisScore1Item, scoreAnalysisScore1Layout,
          scoreAnalysisScore1Player1, scoreAnalysisScore1Player2, scoreAnalysisScore1Player3,
          scoreAnalysisScore1Player4, scoreAnalysisScore2Item, scoreAnalysisScore2Layout,
          scoreAnalysisScore2Player1, scoreAnalysisScore2Player2, scoreAnalysisScore2Player3,
          scoreAnalysisScore2Player4, scoreAnalysisScore3Item, scoreAnalysisScore3Layout,
          scoreAnalysisScore3Player1, scoreAnalysisScore3Player2, scoreAnalysisScore3Player3,
          scoreAnalysisScore3Player4, scoreAnalysisScore4Item, scoreAnalysisScore4Layout,
          scoreAnalysisScore4Player1, scoreAnalysisScore4Player2, scoreAnalysisScore4Player3,
          scoreAnalysisScore4Player4, scoreAnalysisScore5Item, scoreAnalysisScore5Layout,
          scoreAnalysisScore5Player1, scoreAnalysisScore5Player2, scoreAnalysisScore5Player3,
          scoreAnalysisScore5Player4, scoreAnalysisScore6Item, scoreAnalysisScore6Layout,
          scoreAnalysisScore6Player1, scoreAnalysisScore6Player2, scoreAnalysisScore6Player3,
          scoreAnalysisScore6Player4, scoreAnalysisScoreTitle, scoreAnalysisStroke,
          scoreAnalysisStroke1Item, scoreAnalysisStroke1Layout, scoreAnalysisStroke1Player1,
          scoreAnalysisStroke1Player2, scoreAnalysisStroke1Player3, scoreAnalysisStroke1Player4,
          scoreAnalysisStroke2Player1, scoreAnalysisStroke2Player2, scoreAnalysisStroke2Player3,
          scoreAnalysisStroke2Player4, scoreAnalysisStroke3Player1, scoreAnalysisStroke3Player2,
          scoreAnalysisStroke3Player3, scoreAnalysisStroke3Player4, scoreAnalysisStroke4Player1,
          scoreAnalysisStroke4Player2, scoreAnalysisStroke4Player3, scoreAnalysisStroke4Player4,
          scoreAnalysisStrokeTitle, scoreAnalysisStrokeTitleText, scrollView,
          binding_topMenuLayout);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns the
    // integer into the full resource name, of the form package:id/entry; for example, a missing
    // score_analysis_gir3_layout yields a name ending in id/score_analysis_gir3_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, for example the prefix followed by a name
    // ending in :id/score_analysis_gir3_layout. NullPointerException is unchecked, so callers of
    // bind and inflate need not declare it. Only the first missing id is ever reported, so adding
    // that view back may let bind reach and report the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
