/*
 * Looks up and holds typed references to the views of the scorecard_table_center_9 layout: nine
 * tvCellHole header cells, yard and par rows, four player blocks of cell containers with p and s
 * text views, four extra rows, and a few containers and spacers. Both inflate overloads end in
 * bind. bind finds each view below the root and passes them all to the private constructor in one
 * call. Every field is final and set once, so an instance is a fixed snapshot of one inflated
 * tree. bind either returns a full binding, where only eight optional views may be null, or
 * throws.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * Most row groups hold twelve views in one order: nine per-hole views suffixed 1 to 9, then the
 * net, out and total views. Field names are layout ids with underscores removed and the next
 * letter capitalised. So id extra1_1 becomes extra11 and player2_s_net becomes player2SNet.
 * extra11 is therefore position 1 of the extra1 group, not an eleventh view. Instances come only
 * from bind, since the constructor is private.
 */
public final class ScorecardTableCenter9Binding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. bind stores the same object in
   * vTable, so both refer to one LinearLayout. It is typed LinearLayout because bind casts the
   * given root to that class, and a root of another class fails the cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view of the extra1 group, bound from id extra1_1. All twelve extra1 views are required:
   * bind throws if any is absent, so code holding a binding can use them without null checks. The
   * group runs extra11 to extra19, then extra1Net, extra1Out and extra1Total, and bind looks them
   * up in that same order.
   */
  @NonNull
  public final TextView extra11;

  @NonNull
  public final TextView extra12;

  @NonNull
  public final TextView extra13;

  @NonNull
  public final TextView extra14;

  @NonNull
  public final TextView extra15;

  @NonNull
  public final TextView extra16;

  @NonNull
  public final TextView extra17;

  @NonNull
  public final TextView extra18;

  @NonNull
  public final TextView extra19;

  /**
   * From id extra1_net. The net, out and total views sit after position 9 in every twelve-view
   * group, so indexing by position only covers 1 to 9, and these three need their own names.
   */
  @NonNull
  public final TextView extra1Net;

  @NonNull
  public final TextView extra1Out;

  @NonNull
  public final TextView extra1Total;

  /**
   * The extra2 group, ids extra2_1 to extra2_9, then extra2_net, extra2_out and extra2_total. It
   * has the same twelve-view shape and required status as extra1, so group number and position
   * pick a field directly: group 2, position 7 is extra27.
   */
  @NonNull
  public final TextView extra21;

  @NonNull
  public final TextView extra22;

  @NonNull
  public final TextView extra23;

  @NonNull
  public final TextView extra24;

  @NonNull
  public final TextView extra25;

  @NonNull
  public final TextView extra26;

  @NonNull
  public final TextView extra27;

  @NonNull
  public final TextView extra28;

  @NonNull
  public final TextView extra29;

  @NonNull
  public final TextView extra2Net;

  @NonNull
  public final TextView extra2Out;

  @NonNull
  public final TextView extra2Total;

  /**
   * The extra3 group. The binding exposes no array or list, so indexed access means building one
   * from the fields. For example, extra3 position 5 is extra35, from id extra3_5.
   */
  @NonNull
  public final TextView extra31;

  @NonNull
  public final TextView extra32;

  @NonNull
  public final TextView extra33;

  @NonNull
  public final TextView extra34;

  @NonNull
  public final TextView extra35;

  @NonNull
  public final TextView extra36;

  @NonNull
  public final TextView extra37;

  @NonNull
  public final TextView extra38;

  @NonNull
  public final TextView extra39;

  @NonNull
  public final TextView extra3Net;

  @NonNull
  public final TextView extra3Out;

  @NonNull
  public final TextView extra3Total;

  /**
   * Last extra group. extra4Total closes the block of 48 extra views (four groups of twelve) that
   * bind looks up before anything else. A layout missing any extra view therefore fails before the
   * par, player or yard views are searched.
   */
  @NonNull
  public final TextView extra41;

  @NonNull
  public final TextView extra42;

  @NonNull
  public final TextView extra43;

  @NonNull
  public final TextView extra44;

  @NonNull
  public final TextView extra45;

  @NonNull
  public final TextView extra46;

  @NonNull
  public final TextView extra47;

  @NonNull
  public final TextView extra48;

  @NonNull
  public final TextView extra49;

  @NonNull
  public final TextView extra4Net;

  @NonNull
  public final TextView extra4Out;

  @NonNull
  public final TextView extra4Total;

  /**
   * Nullable: bind looks up llPlayerExtra1 without a failure check, so the field is null when the
   * tree has no view with that id. Test it before use; the same holds for llPlayerExtra2 to
   * llPlayerExtra4 and the four spaceView fields. A view found under this id that is not a
   * LinearLayout still fails, with ClassCastException at its assignment in bind.
   */
  @Nullable
  public final LinearLayout llPlayerExtra1;

  @Nullable
  public final LinearLayout llPlayerExtra2;

  @Nullable
  public final LinearLayout llPlayerExtra3;

  @Nullable
  public final LinearLayout llPlayerExtra4;

  /**
   * Required container from id lnCenterLayoutForHidden. bind reaches it only after all 48 extra
   * views and the four optional llPlayerExtra lookups.
   */
  @NonNull
  public final LinearLayout lnCenterLayoutForHidden;

  /**
   * Required container from id lnCenterMeLayout, the last lookup before the par row. A missing par
   * view is therefore reported only when both containers were found.
   */
  @NonNull
  public final LinearLayout lnCenterMeLayout;

  /**
   * The par row: par1 to par9 come from ids par1 to par9, and parNet, parOut and parTotal from
   * par_net, par_out and par_total. The per-hole par ids carry no underscore while the three named
   * ones do, so the id-to-field mapping differs within this one group.
   */
  @NonNull
  public final TextView par1;

  @NonNull
  public final TextView par2;

  @NonNull
  public final TextView par3;

  @NonNull
  public final TextView par4;

  @NonNull
  public final TextView par5;

  @NonNull
  public final TextView par6;

  @NonNull
  public final TextView par7;

  @NonNull
  public final TextView par8;

  @NonNull
  public final TextView par9;

  /**
   * From id par_net. It is spelled with an underscore, unlike par1 to par9, so a search for ids by
   * the par prefix plus a digit misses the three named par views.
   */
  @NonNull
  public final TextView parNet;

  @NonNull
  public final TextView parOut;

  @NonNull
  public final TextView parTotal;

  /**
   * First of player1's twelve LinearLayout containers: ids player1_cell1 to player1_cell9, then
   * player1_cell_net, player1_cell_out and player1_cell_total. Each player block has 36 required
   * views: these twelve containers, then twelve player1_p_ text views, then twelve player1_s_ text
   * views, each set indexed the same way.
   */
  @NonNull
  public final LinearLayout player1Cell1;

  @NonNull
  public final LinearLayout player1Cell2;

  @NonNull
  public final LinearLayout player1Cell3;

  @NonNull
  public final LinearLayout player1Cell4;

  @NonNull
  public final LinearLayout player1Cell5;

  @NonNull
  public final LinearLayout player1Cell6;

  @NonNull
  public final LinearLayout player1Cell7;

  @NonNull
  public final LinearLayout player1Cell8;

  @NonNull
  public final LinearLayout player1Cell9;

  /**
   * From id player1_cell_net. The cell ids join the digit straight onto cell (player1_cell1), but
   * the named ones use an underscore (player1_cell_net).
   */
  @NonNull
  public final LinearLayout player1CellNet;

  @NonNull
  public final LinearLayout player1CellOut;

  @NonNull
  public final LinearLayout player1CellTotal;

  /**
   * player1 p views: id player1_p_1 maps to player1P1. player1_p_net, player1_p_out and
   * player1_p_total map to player1PNet, player1POut and player1PTotal. They are TextViews, so they
   * are distinct objects from the player1Cell LinearLayouts at the same index.
   */
  @NonNull
  public final TextView player1P1;

  @NonNull
  public final TextView player1P2;

  @NonNull
  public final TextView player1P3;

  @NonNull
  public final TextView player1P4;

  @NonNull
  public final TextView player1P5;

  @NonNull
  public final TextView player1P6;

  @NonNull
  public final TextView player1P7;

  @NonNull
  public final TextView player1P8;

  @NonNull
  public final TextView player1P9;

  @NonNull
  public final TextView player1PNet;

  @NonNull
  public final TextView player1POut;

  @NonNull
  public final TextView player1PTotal;

  /**
   * player1 s views: ids player1_s_1 to player1_s_9, then player1_s_net, player1_s_out and
   * player1_s_total. They are required like the p views and looked up right after them.
   */
  @NonNull
  public final TextView player1S1;

  @NonNull
  public final TextView player1S2;

  @NonNull
  public final TextView player1S3;

  @NonNull
  public final TextView player1S4;

  @NonNull
  public final TextView player1S5;

  @NonNull
  public final TextView player1S6;

  @NonNull
  public final TextView player1S7;

  @NonNull
  public final TextView player1S8;

  @NonNull
  public final TextView player1S9;

  @NonNull
  public final TextView player1SNet;

  @NonNull
  public final TextView player1SOut;

  @NonNull
  public final TextView player1STotal;

  /**
   * The player2 block has the same 36-view shape as player1, with every id prefixed player2_. For
   * example, player2_cell_out binds to player2CellOut.
   */
  @NonNull
  public final LinearLayout player2Cell1;

  @NonNull
  public final LinearLayout player2Cell2;

  @NonNull
  public final LinearLayout player2Cell3;

  @NonNull
  public final LinearLayout player2Cell4;

  @NonNull
  public final LinearLayout player2Cell5;

  @NonNull
  public final LinearLayout player2Cell6;

  @NonNull
  public final LinearLayout player2Cell7;

  @NonNull
  public final LinearLayout player2Cell8;

  @NonNull
  public final LinearLayout player2Cell9;

  @NonNull
  public final LinearLayout player2CellNet;

  @NonNull
  public final LinearLayout player2CellOut;

  @NonNull
  public final LinearLayout player2CellTotal;

  /**
   * player2 p views. An index taken from player1 carries over by swapping the prefix: player1P6
   * corresponds to player2P6 from id player2_p_6.
   */
  @NonNull
  public final TextView player2P1;

  @NonNull
  public final TextView player2P2;

  @NonNull
  public final TextView player2P3;

  @NonNull
  public final TextView player2P4;

  @NonNull
  public final TextView player2P5;

  @NonNull
  public final TextView player2P6;

  @NonNull
  public final TextView player2P7;

  @NonNull
  public final TextView player2P8;

  @NonNull
  public final TextView player2P9;

  @NonNull
  public final TextView player2PNet;

  @NonNull
  public final TextView player2POut;

  @NonNull
  public final TextView player2PTotal;

  /**
   * player2 s views, ids player2_s_1 to player2_s_total. They are the last of player2's 36
   * required lookups.
   */
  @NonNull
  public final TextView player2S1;

  @NonNull
  public final TextView player2S2;

  @NonNull
  public final TextView player2S3;

  @NonNull
  public final TextView player2S4;

  @NonNull
  public final TextView player2S5;

  @NonNull
  public final TextView player2S6;

  @NonNull
  public final TextView player2S7;

  @NonNull
  public final TextView player2S8;

  @NonNull
  public final TextView player2S9;

  @NonNull
  public final TextView player2SNet;

  @NonNull
  public final TextView player2SOut;

  @NonNull
  public final TextView player2STotal;

  /**
   * The player3 block: ids player3_cell, player3_p_ and player3_s_. Positions match across the
   * three sets, so player3Cell4, player3P4 and player3S4 all share index 4.
   */
  @NonNull
  public final LinearLayout player3Cell1;

  @NonNull
  public final LinearLayout player3Cell2;

  @NonNull
  public final LinearLayout player3Cell3;

  @NonNull
  public final LinearLayout player3Cell4;

  @NonNull
  public final LinearLayout player3Cell5;

  @NonNull
  public final LinearLayout player3Cell6;

  @NonNull
  public final LinearLayout player3Cell7;

  @NonNull
  public final LinearLayout player3Cell8;

  @NonNull
  public final LinearLayout player3Cell9;

  @NonNull
  public final LinearLayout player3CellNet;

  @NonNull
  public final LinearLayout player3CellOut;

  @NonNull
  public final LinearLayout player3CellTotal;

  /**
   * player3 p views. Like every TextView field here, they are required and never null on a built
   * binding.
   */
  @NonNull
  public final TextView player3P1;

  @NonNull
  public final TextView player3P2;

  @NonNull
  public final TextView player3P3;

  @NonNull
  public final TextView player3P4;

  @NonNull
  public final TextView player3P5;

  @NonNull
  public final TextView player3P6;

  @NonNull
  public final TextView player3P7;

  @NonNull
  public final TextView player3P8;

  @NonNull
  public final TextView player3P9;

  @NonNull
  public final TextView player3PNet;

  @NonNull
  public final TextView player3POut;

  @NonNull
  public final TextView player3PTotal;

  /**
   * player3 s views, from ids player3_s_1 through player3_s_total.
   */
  @NonNull
  public final TextView player3S1;

  @NonNull
  public final TextView player3S2;

  @NonNull
  public final TextView player3S3;

  @NonNull
  public final TextView player3S4;

  @NonNull
  public final TextView player3S5;

  @NonNull
  public final TextView player3S6;

  @NonNull
  public final TextView player3S7;

  @NonNull
  public final TextView player3S8;

  @NonNull
  public final TextView player3S9;

  @NonNull
  public final TextView player3SNet;

  @NonNull
  public final TextView player3SOut;

  @NonNull
  public final TextView player3STotal;

  /**
   * The player4 block, last of the four. Together the four blocks give 144 required views, the
   * largest share of the 231 required lookups in bind.
   */
  @NonNull
  public final LinearLayout player4Cell1;

  @NonNull
  public final LinearLayout player4Cell2;

  @NonNull
  public final LinearLayout player4Cell3;

  @NonNull
  public final LinearLayout player4Cell4;

  @NonNull
  public final LinearLayout player4Cell5;

  @NonNull
  public final LinearLayout player4Cell6;

  @NonNull
  public final LinearLayout player4Cell7;

  @NonNull
  public final LinearLayout player4Cell8;

  @NonNull
  public final LinearLayout player4Cell9;

  @NonNull
  public final LinearLayout player4CellNet;

  @NonNull
  public final LinearLayout player4CellOut;

  @NonNull
  public final LinearLayout player4CellTotal;

  /**
   * player4 p views, ids player4_p_1 to player4_p_total.
   */
  @NonNull
  public final TextView player4P1;

  @NonNull
  public final TextView player4P2;

  @NonNull
  public final TextView player4P3;

  @NonNull
  public final TextView player4P4;

  @NonNull
  public final TextView player4P5;

  @NonNull
  public final TextView player4P6;

  @NonNull
  public final TextView player4P7;

  @NonNull
  public final TextView player4P8;

  @NonNull
  public final TextView player4P9;

  @NonNull
  public final TextView player4PNet;

  @NonNull
  public final TextView player4POut;

  @NonNull
  public final TextView player4PTotal;

  /**
   * player4 s views. player4STotal is the final player lookup before the row containers.
   */
  @NonNull
  public final TextView player4S1;

  @NonNull
  public final TextView player4S2;

  @NonNull
  public final TextView player4S3;

  @NonNull
  public final TextView player4S4;

  @NonNull
  public final TextView player4S5;

  @NonNull
  public final TextView player4S6;

  @NonNull
  public final TextView player4S7;

  @NonNull
  public final TextView player4S8;

  @NonNull
  public final TextView player4S9;

  @NonNull
  public final TextView player4SNet;

  @NonNull
  public final TextView player4SOut;

  @NonNull
  public final TextView player4STotal;

  /**
   * row1 to row4 are required LinearLayouts from ids row1 to row4, looked up after all four player
   * blocks. The binding keeps them as four separate fields with no link to any player block.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  /**
   * Nullable and typed as plain View, so a view of any class with id spaceView1 is accepted
   * without a cast failure. The field is null only when the id is absent from the tree.
   */
  @Nullable
  public final View spaceView1;

  @Nullable
  public final View spaceView2;

  @Nullable
  public final View spaceView3;

  @Nullable
  public final View spaceView4;

  /**
   * tvCellHole1 to tvCellHole9 come from ids tvCellHole_1 to tvCellHole_9. This group has nine
   * views only, with no net, out or total entry, unlike the twelve-view yard, par, extra and
   * player groups.
   */
  @NonNull
  public final TextView tvCellHole1;

  @NonNull
  public final TextView tvCellHole2;

  @NonNull
  public final TextView tvCellHole3;

  @NonNull
  public final TextView tvCellHole4;

  @NonNull
  public final TextView tvCellHole5;

  @NonNull
  public final TextView tvCellHole6;

  @NonNull
  public final TextView tvCellHole7;

  @NonNull
  public final TextView tvCellHole8;

  @NonNull
  public final TextView tvCellHole9;

  /**
   * Not found by id: bind casts the root itself into this field, so vTable and getRoot() return
   * the same object for every instance. findChildViewById searches only below the root, which is
   * why the root cannot be found that way.
   */
  @NonNull
  public final LinearLayout vTable;

  /**
   * The yard row: ids yard1 to yard9, then yard_net, yard_out and yard_total, following the same
   * underscore pattern as the par row. yardTotal is the last required lookup in bind.
   */
  @NonNull
  public final TextView yard1;

  @NonNull
  public final TextView yard2;

  @NonNull
  public final TextView yard3;

  @NonNull
  public final TextView yard4;

  @NonNull
  public final TextView yard5;

  @NonNull
  public final TextView yard6;

  @NonNull
  public final TextView yard7;

  @NonNull
  public final TextView yard8;

  @NonNull
  public final TextView yard9;

  @NonNull
  public final TextView yardNet;

  @NonNull
  public final TextView yardOut;

  @NonNull
  public final TextView yardTotal;

  /**
   * Takes the root plus 240 views in exactly the order of the field declarations and only copies
   * references. Most neighbouring parameters share a type, so swapping two arguments at the call
   * in bind still compiles but binds the wrong views. The argument list there must follow this
   * parameter list. The nullness annotations are not checked at run time.
   */
  private ScorecardTableCenter9Binding(@NonNull LinearLayout rootView, @NonNull TextView extra11,
      @NonNull TextView extra12, @NonNull TextView extra13, @NonNull TextView extra14,
      @NonNull TextView extra15, @NonNull TextView extra16, @NonNull TextView extra17,
      @NonNull TextView extra18, @NonNull TextView extra19, @NonNull TextView extra1Net,
      @NonNull TextView extra1Out, @NonNull TextView extra1Total, @NonNull TextView extra21,
      @NonNull TextView extra22, @NonNull TextView extra23, @NonNull TextView extra24,
      @NonNull TextView extra25, @NonNull TextView extra26, @NonNull TextView extra27,
      @NonNull TextView extra28, @NonNull TextView extra29, @NonNull TextView extra2Net,
      @NonNull TextView extra2Out, @NonNull TextView extra2Total, @NonNull TextView extra31,
      @NonNull TextView extra32, @NonNull TextView extra33, @NonNull TextView extra34,
      @NonNull TextView extra35, @NonNull TextView extra36, @NonNull TextView extra37,
      @NonNull TextView extra38, @NonNull TextView extra39, @NonNull TextView extra3Net,
      @NonNull TextView extra3Out, @NonNull TextView extra3Total, @NonNull TextView extra41,
      @NonNull TextView extra42, @NonNull TextView extra43, @NonNull TextView extra44,
      @NonNull TextView extra45, @NonNull TextView extra46, @NonNull TextView extra47,
      @NonNull TextView extra48, @NonNull TextView extra49, @NonNull TextView extra4Net,
      @NonNull TextView extra4Out, @NonNull TextView extra4Total,
      @Nullable LinearLayout llPlayerExtra1, @Nullable LinearLayout llPlayerExtra2,
      @Nullable LinearLayout llPlayerExtra3, @Nullable LinearLayout llPlayerExtra4,
      @NonNull LinearLayout lnCenterLayoutForHidden, @NonNull LinearLayout lnCenterMeLayout,
      @NonNull TextView par1, @NonNull TextView par2, @NonNull TextView par3, @NonNull TextView par4,
      @NonNull TextView par5, @NonNull TextView par6, @NonNull TextView par7, @NonNull TextView par8,
      @NonNull TextView par9, @NonNull TextView parNet, @NonNull TextView parOut,
      @NonNull TextView parTotal, @NonNull LinearLayout player1Cell1,
      @NonNull LinearLayout player1Cell2, @NonNull LinearLayout player1Cell3,
      @NonNull LinearLayout player1Cell4, @NonNull LinearLayout player1Cell5,
      @NonNull LinearLayout player1Cell6, @NonNull LinearLayout player1Cell7,
      @NonNull LinearLayout player1Cell8, @NonNull LinearLayout player1Cell9,
      @NonNull LinearLayout player1CellNet, @NonNull LinearLayout player1CellOut,
      @NonNull LinearLayout player1CellTotal, @NonNull TextView player1P1,
      @NonNull TextView player1P2, @NonNull TextView player1P3, @NonNull TextView player1P4,
      @NonNull TextView player1P5, @NonNull TextView player1P6, @NonNull TextView player1P7,
      @NonNull TextView player1P8, @NonNull TextView player1P9, @NonNull TextView player1PNet,
      @NonNull TextView player1POut, @NonNull TextView player1PTotal, @NonNull TextView player1S1,
      @NonNull TextView player1S2, @NonNull TextView player1S3, @NonNull TextView player1S4,
      @NonNull TextView player1S5, @NonNull TextView player1S6, @NonNull TextView player1S7,
      @NonNull TextView player1S8, @NonNull TextView player1S9, @NonNull TextView player1SNet,
      @NonNull TextView player1SOut, @NonNull TextView player1STotal,
      @NonNull LinearLayout player2Cell1, @NonNull LinearLayout player2Cell2,
      @NonNull LinearLayout player2Cell3, @NonNull LinearLayout player2Cell4,
      @NonNull LinearLayout player2Cell5, @NonNull LinearLayout player2Cell6,
      @NonNull LinearLayout player2Cell7, @NonNull LinearLayout player2Cell8,
      @NonNull LinearLayout player2Cell9, @NonNull LinearLayout player2CellNet,
      @NonNull LinearLayout player2CellOut, @NonNull LinearLayout player2CellTotal,
      @NonNull TextView player2P1, @NonNull TextView player2P2, @NonNull TextView player2P3,
      @NonNull TextView player2P4, @NonNull TextView player2P5, @NonNull TextView player2P6,
      @NonNull TextView player2P7, @NonNull TextView player2P8, @NonNull TextView player2P9,
      @NonNull TextView player2PNet, @NonNull TextView player2POut, @NonNull TextView player2PTotal,
      @NonNull TextView player2S1, @NonNull TextView player2S2, @NonNull TextView player2S3,
      @NonNull TextView player2S4, @NonNull TextView player2S5, @NonNull TextView player2S6,
      @NonNull TextView player2S7, @NonNull TextView player2S8, @NonNull TextView player2S9,
      @NonNull TextView player2SNet, @NonNull TextView player2SOut, @NonNull TextView player2STotal,
      @NonNull LinearLayout player3Cell1, @NonNull LinearLayout player3Cell2,
      @NonNull LinearLayout player3Cell3, @NonNull LinearLayout player3Cell4,
      @NonNull LinearLayout player3Cell5, @NonNull LinearLayout player3Cell6,
      @NonNull LinearLayout player3Cell7, @NonNull LinearLayout player3Cell8,
      @NonNull LinearLayout player3Cell9, @NonNull LinearLayout player3CellNet,
      @NonNull LinearLayout player3CellOut, @NonNull LinearLayout player3CellTotal,
      @NonNull TextView player3P1, @NonNull TextView player3P2, @NonNull TextView player3P3,
      @NonNull TextView player3P4, @NonNull TextView player3P5, @NonNull TextView player3P6,
      @NonNull TextView player3P7, @NonNull TextView player3P8, @NonNull TextView player3P9,
      @NonNull TextView player3PNet, @NonNull TextView player3POut, @NonNull TextView player3PTotal,
      @NonNull TextView player3S1, @NonNull TextView player3S2, @NonNull TextView player3S3,
      @NonNull TextView player3S4, @NonNull TextView player3S5, @NonNull TextView player3S6,
      @NonNull TextView player3S7, @NonNull TextView player3S8, @NonNull TextView player3S9,
      @NonNull TextView player3SNet, @NonNull TextView player3SOut, @NonNull TextView player3STotal,
      @NonNull LinearLayout player4Cell1, @NonNull LinearLayout player4Cell2,
      @NonNull LinearLayout player4Cell3, @NonNull LinearLayout player4Cell4,
      @NonNull LinearLayout player4Cell5, @NonNull LinearLayout player4Cell6,
      @NonNull LinearLayout player4Cell7, @NonNull LinearLayout player4Cell8,
      @NonNull LinearLayout player4Cell9, @NonNull LinearLayout player4CellNet,
      @NonNull LinearLayout player4CellOut, @NonNull LinearLayout player4CellTotal,
      @NonNull TextView player4P1, @NonNull TextView player4P2, @NonNull TextView player4P3,
      @NonNull TextView player4P4, @NonNull TextView player4P5, @NonNull TextView player4P6,
      @NonNull TextView player4P7, @NonNull TextView player4P8, @NonNull TextView player4P9,
      @NonNull TextView player4PNet, @NonNull TextView player4POut, @NonNull TextView player4PTotal,
      @NonNull TextView player4S1, @NonNull TextView player4S2, @NonNull TextView player4S3,
      @NonNull TextView player4S4, @NonNull TextView player4S5, @NonNull TextView player4S6,
      @NonNull TextView player4S7, @NonNull TextView player4S8, @NonNull TextView player4S9,
      @NonNull TextView player4SNet, @NonNull TextView player4SOut, @NonNull TextView player4STotal,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @Nullable View spaceView1, @Nullable View spaceView2,
      @Nullable View spaceView3, @Nullable View spaceView4, @NonNull TextView tvCellHole1,
      @NonNull TextView tvCellHole2, @NonNull TextView tvCellHole3, @NonNull TextView tvCellHole4,
      @NonNull TextView tvCellHole5, @NonNull TextView tvCellHole6, @NonNull TextView tvCellHole7,
      @NonNull TextView tvCellHole8, @NonNull TextView tvCellHole9, @NonNull LinearLayout vTable,
      @NonNull TextView yard1, @NonNull TextView yard2, @NonNull TextView yard3,
      @NonNull TextView yard4, @NonNull TextView yard5, @NonNull TextView yard6,
      @NonNull TextView yard7, @NonNull TextView yard8, @NonNull TextView yard9,
      @NonNull TextView yardNet, @NonNull TextView yardOut, @NonNull TextView yardTotal) {
    // Plain reference copies with no checks. Only bind ensures the required views are non-null,
    // and bind is the only caller because this constructor is private.
    this.rootView = rootView;
    this.extra11 = extra11;
    this.extra12 = extra12;
    this.extra13 = extra13;
    this.extra14 = extra14;
    this.extra15 = extra15;
    this.extra16 = extra16;
    this.extra17 = extra17;
    this.extra18 = extra18;
    this.extra19 = extra19;
    this.extra1Net = extra1Net;
    this.extra1Out = extra1Out;
    this.extra1Total = extra1Total;
    this.extra21 = extra21;
    this.extra22 = extra22;
    this.extra23 = extra23;
    this.extra24 = extra24;
    this.extra25 = extra25;
    this.extra26 = extra26;
    this.extra27 = extra27;
    this.extra28 = extra28;
    this.extra29 = extra29;
    this.extra2Net = extra2Net;
    this.extra2Out = extra2Out;
    this.extra2Total = extra2Total;
    this.extra31 = extra31;
    this.extra32 = extra32;
    this.extra33 = extra33;
    this.extra34 = extra34;
    this.extra35 = extra35;
    this.extra36 = extra36;
    this.extra37 = extra37;
    this.extra38 = extra38;
    this.extra39 = extra39;
    this.extra3Net = extra3Net;
    this.extra3Out = extra3Out;
    this.extra3Total = extra3Total;
    this.extra41 = extra41;
    this.extra42 = extra42;
    this.extra43 = extra43;
    this.extra44 = extra44;
    this.extra45 = extra45;
    this.extra46 = extra46;
    this.extra47 = extra47;
    this.extra48 = extra48;
    this.extra49 = extra49;
    this.extra4Net = extra4Net;
    this.extra4Out = extra4Out;
    this.extra4Total = extra4Total;
    // These four may receive null, as may the spaceView fields below. Every other assignment here
    // receives a non-null view from bind.
    this.llPlayerExtra1 = llPlayerExtra1;
    this.llPlayerExtra2 = llPlayerExtra2;
    this.llPlayerExtra3 = llPlayerExtra3;
    this.llPlayerExtra4 = llPlayerExtra4;
    this.lnCenterLayoutForHidden = lnCenterLayoutForHidden;
    this.lnCenterMeLayout = lnCenterMeLayout;
    this.par1 = par1;
    this.par2 = par2;
    this.par3 = par3;
    this.par4 = par4;
    this.par5 = par5;
    this.par6 = par6;
    this.par7 = par7;
    this.par8 = par8;
    this.par9 = par9;
    this.parNet = parNet;
    this.parOut = parOut;
    this.parTotal = parTotal;
    this.player1Cell1 = player1Cell1;
    this.player1Cell2 = player1Cell2;
    this.player1Cell3 = player1Cell3;
    this.player1Cell4 = player1Cell4;
    this.player1Cell5 = player1Cell5;
    this.player1Cell6 = player1Cell6;
    this.player1Cell7 = player1Cell7;
    this.player1Cell8 = player1Cell8;
    this.player1Cell9 = player1Cell9;
    this.player1CellNet = player1CellNet;
    this.player1CellOut = player1CellOut;
    this.player1CellTotal = player1CellTotal;
    this.player1P1 = player1P1;
    this.player1P2 = player1P2;
    this.player1P3 = player1P3;
    this.player1P4 = player1P4;
    this.player1P5 = player1P5;
    this.player1P6 = player1P6;
    this.player1P7 = player1P7;
    this.player1P8 = player1P8;
    this.player1P9 = player1P9;
    this.player1PNet = player1PNet;
    this.player1POut = player1POut;
    this.player1PTotal = player1PTotal;
    this.player1S1 = player1S1;
    this.player1S2 = player1S2;
    this.player1S3 = player1S3;
    this.player1S4 = player1S4;
    this.player1S5 = player1S5;
    this.player1S6 = player1S6;
    this.player1S7 = player1S7;
    this.player1S8 = player1S8;
    this.player1S9 = player1S9;
    this.player1SNet = player1SNet;
    this.player1SOut = player1SOut;
    this.player1STotal = player1STotal;
    this.player2Cell1 = player2Cell1;
    this.player2Cell2 = player2Cell2;
    this.player2Cell3 = player2Cell3;
    this.player2Cell4 = player2Cell4;
    this.player2Cell5 = player2Cell5;
    this.player2Cell6 = player2Cell6;
    this.player2Cell7 = player2Cell7;
    this.player2Cell8 = player2Cell8;
    this.player2Cell9 = player2Cell9;
    this.player2CellNet = player2CellNet;
    this.player2CellOut = player2CellOut;
    this.player2CellTotal = player2CellTotal;
    this.player2P1 = player2P1;
    this.player2P2 = player2P2;
    this.player2P3 = player2P3;
    this.player2P4 = player2P4;
    this.player2P5 = player2P5;
    this.player2P6 = player2P6;
    this.player2P7 = player2P7;
    this.player2P8 = player2P8;
    this.player2P9 = player2P9;
    this.player2PNet = player2PNet;
    this.player2POut = player2POut;
    this.player2PTotal = player2PTotal;
    this.player2S1 = player2S1;
    this.player2S2 = player2S2;
    this.player2S3 = player2S3;
    this.player2S4 = player2S4;
    this.player2S5 = player2S5;
    this.player2S6 = player2S6;
    this.player2S7 = player2S7;
    this.player2S8 = player2S8;
    this.player2S9 = player2S9;
    this.player2SNet = player2SNet;
    this.player2SOut = player2SOut;
    this.player2STotal = player2STotal;
    this.player3Cell1 = player3Cell1;
    this.player3Cell2 = player3Cell2;
    this.player3Cell3 = player3Cell3;
    this.player3Cell4 = player3Cell4;
    this.player3Cell5 = player3Cell5;
    this.player3Cell6 = player3Cell6;
    this.player3Cell7 = player3Cell7;
    this.player3Cell8 = player3Cell8;
    this.player3Cell9 = player3Cell9;
    this.player3CellNet = player3CellNet;
    this.player3CellOut = player3CellOut;
    this.player3CellTotal = player3CellTotal;
    this.player3P1 = player3P1;
    this.player3P2 = player3P2;
    this.player3P3 = player3P3;
    this.player3P4 = player3P4;
    this.player3P5 = player3P5;
    this.player3P6 = player3P6;
    this.player3P7 = player3P7;
    this.player3P8 = player3P8;
    this.player3P9 = player3P9;
    this.player3PNet = player3PNet;
    this.player3POut = player3POut;
    this.player3PTotal = player3PTotal;
    this.player3S1 = player3S1;
    this.player3S2 = player3S2;
    this.player3S3 = player3S3;
    this.player3S4 = player3S4;
    this.player3S5 = player3S5;
    this.player3S6 = player3S6;
    this.player3S7 = player3S7;
    this.player3S8 = player3S8;
    this.player3S9 = player3S9;
    this.player3SNet = player3SNet;
    this.player3SOut = player3SOut;
    this.player3STotal = player3STotal;
    this.player4Cell1 = player4Cell1;
    this.player4Cell2 = player4Cell2;
    this.player4Cell3 = player4Cell3;
    this.player4Cell4 = player4Cell4;
    this.player4Cell5 = player4Cell5;
    this.player4Cell6 = player4Cell6;
    this.player4Cell7 = player4Cell7;
    this.player4Cell8 = player4Cell8;
    this.player4Cell9 = player4Cell9;
    this.player4CellNet = player4CellNet;
    this.player4CellOut = player4CellOut;
    this.player4CellTotal = player4CellTotal;
    this.player4P1 = player4P1;
    this.player4P2 = player4P2;
    this.player4P3 = player4P3;
    this.player4P4 = player4P4;
    this.player4P5 = player4P5;
    this.player4P6 = player4P6;
    this.player4P7 = player4P7;
    this.player4P8 = player4P8;
    this.player4P9 = player4P9;
    this.player4PNet = player4PNet;
    this.player4POut = player4POut;
    this.player4PTotal = player4PTotal;
    this.player4S1 = player4S1;
    this.player4S2 = player4S2;
    this.player4S3 = player4S3;
    this.player4S4 = player4S4;
    this.player4S5 = player4S5;
    this.player4S6 = player4S6;
    this.player4S7 = player4S7;
    this.player4S8 = player4S8;
    this.player4S9 = player4S9;
    this.player4SNet = player4SNet;
    this.player4SOut = player4SOut;
    this.player4STotal = player4STotal;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    // Nullable spacers. Unlike the other View-typed references, they are declared as View rather
    // than a subclass, so using them as a specific widget needs a cast and a null check.
    this.spaceView1 = spaceView1;
    this.spaceView2 = spaceView2;
    this.spaceView3 = spaceView3;
    this.spaceView4 = spaceView4;
    this.tvCellHole1 = tvCellHole1;
    this.tvCellHole2 = tvCellHole2;
    this.tvCellHole3 = tvCellHole3;
    this.tvCellHole4 = tvCellHole4;
    this.tvCellHole5 = tvCellHole5;
    this.tvCellHole6 = tvCellHole6;
    this.tvCellHole7 = tvCellHole7;
    this.tvCellHole8 = tvCellHole8;
    this.tvCellHole9 = tvCellHole9;
    // The same object as rootView, stored a second time under the name taken from its layout id.
    this.vTable = vTable;
    this.yard1 = yard1;
    this.yard2 = yard2;
    this.yard3 = yard3;
    this.yard4 = yard4;
    this.yard5 = yard5;
    this.yard6 = yard6;
    this.yard7 = yard7;
    this.yard8 = yard8;
    this.yard9 = yard9;
    this.yardNet = yardNet;
    this.yardOut = yardOut;
    this.yardTotal = yardTotal;
  }

  /**
   * Returns the LinearLayout passed to bind. It is never null for an instance built by bind, and
   * it is the same object on every call and as vTable.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached tree: it supplies no parent and no attachment.
   */
  @NonNull
  public static ScorecardTableCenter9Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so layout_
    // attributes on the layout's root element are not applied. Whoever adds the root somewhere
    // sets its params then.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When parent is given, the inflater uses it to create
   * matching LayoutParams for the root even though the root is not attached during inflation.
   * attachToParent true requires a non-null parent; with null, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ScorecardTableCenter9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout's own root rather than parent.
    // Attachment is done by hand below, and bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.scorecard_table_center_9, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the new root whether or not it was attached, because they search downward
    // from root and never from parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree of this layout; it neither inflates nor
   * attaches anything. It fails with NullPointerException when a required view is absent. It fails
   * with ClassCastException when a found view, or the root, has a different class than its field.
   */
  @NonNull
  public static ScorecardTableCenter9Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
    // The player extra rows and the space views are optional and may be null.
    int id;
    // The labelled block lets each failed check jump past the return to the error code after the
    // block. The block ends with return, so leaving it any other way means a required lookup
    // failed, and id holds that lookup's id.
    missingId: {
      // id is assigned before each required lookup, so after a break it names the view that
      // failed. ViewBindings.findChildViewById returns null for a root that is not a ViewGroup, so
      // such a root fails right here on extra1_1.
      id = R.id.extra1_1;
      // The result type is inferred from the variable. A view with id extra1_1 that is not a
      // TextView therefore throws ClassCastException on this line instead of the missing-view
      // error. If several descendants share an id, the first one found while walking the root's
      // children in order is bound.
      TextView extra11 = ViewBindings.findChildViewById(rootView, id);
      if (extra11 == null) {
        break missingId;
      }

      id = R.id.extra1_2;
      TextView extra12 = ViewBindings.findChildViewById(rootView, id);
      if (extra12 == null) {
        break missingId;
      }

      id = R.id.extra1_3;
      TextView extra13 = ViewBindings.findChildViewById(rootView, id);
      if (extra13 == null) {
        break missingId;
      }

      id = R.id.extra1_4;
      TextView extra14 = ViewBindings.findChildViewById(rootView, id);
      if (extra14 == null) {
        break missingId;
      }

      id = R.id.extra1_5;
      TextView extra15 = ViewBindings.findChildViewById(rootView, id);
      if (extra15 == null) {
        break missingId;
      }

      id = R.id.extra1_6;
      TextView extra16 = ViewBindings.findChildViewById(rootView, id);
      if (extra16 == null) {
        break missingId;
      }

      id = R.id.extra1_7;
      TextView extra17 = ViewBindings.findChildViewById(rootView, id);
      if (extra17 == null) {
        break missingId;
      }

      id = R.id.extra1_8;
      TextView extra18 = ViewBindings.findChildViewById(rootView, id);
      if (extra18 == null) {
        break missingId;
      }

      id = R.id.extra1_9;
      TextView extra19 = ViewBindings.findChildViewById(rootView, id);
      if (extra19 == null) {
        break missingId;
      }

      // Net, out and total follow the nine per-hole lookups in each twelve-view group. A layout
      // lacking only extra1_net passes nine checks in this group and fails here.
      id = R.id.extra1_net;
      TextView extra1Net = ViewBindings.findChildViewById(rootView, id);
      if (extra1Net == null) {
        break missingId;
      }

      id = R.id.extra1_out;
      TextView extra1Out = ViewBindings.findChildViewById(rootView, id);
      if (extra1Out == null) {
        break missingId;
      }

      id = R.id.extra1_total;
      TextView extra1Total = ViewBindings.findChildViewById(rootView, id);
      if (extra1Total == null) {
        break missingId;
      }

      // Start of the extra2 group. Failures surface one at a time: if both extra2_3 and par5 are
      // absent, only extra2_3 appears in the message, and par5 is reported only after extra2_3 is
      // added.
      id = R.id.extra2_1;
      TextView extra21 = ViewBindings.findChildViewById(rootView, id);
      if (extra21 == null) {
        break missingId;
      }

      id = R.id.extra2_2;
      TextView extra22 = ViewBindings.findChildViewById(rootView, id);
      if (extra22 == null) {
        break missingId;
      }

      id = R.id.extra2_3;
      TextView extra23 = ViewBindings.findChildViewById(rootView, id);
      if (extra23 == null) {
        break missingId;
      }

      id = R.id.extra2_4;
      TextView extra24 = ViewBindings.findChildViewById(rootView, id);
      if (extra24 == null) {
        break missingId;
      }

      id = R.id.extra2_5;
      TextView extra25 = ViewBindings.findChildViewById(rootView, id);
      if (extra25 == null) {
        break missingId;
      }

      id = R.id.extra2_6;
      TextView extra26 = ViewBindings.findChildViewById(rootView, id);
      if (extra26 == null) {
        break missingId;
      }

      id = R.id.extra2_7;
      TextView extra27 = ViewBindings.findChildViewById(rootView, id);
      if (extra27 == null) {
        break missingId;
      }

      id = R.id.extra2_8;
      TextView extra28 = ViewBindings.findChildViewById(rootView, id);
      if (extra28 == null) {
        break missingId;
      }

      id = R.id.extra2_9;
      TextView extra29 = ViewBindings.findChildViewById(rootView, id);
      if (extra29 == null) {
        break missingId;
      }

      id = R.id.extra2_net;
      TextView extra2Net = ViewBindings.findChildViewById(rootView, id);
      if (extra2Net == null) {
        break missingId;
      }

      id = R.id.extra2_out;
      TextView extra2Out = ViewBindings.findChildViewById(rootView, id);
      if (extra2Out == null) {
        break missingId;
      }

      id = R.id.extra2_total;
      TextView extra2Total = ViewBindings.findChildViewById(rootView, id);
      if (extra2Total == null) {
        break missingId;
      }

      // The extra3 group covers required lookups 25 to 36 of 231; extra1 covers 1 to 12 and extra2
      // covers 13 to 24.
      id = R.id.extra3_1;
      TextView extra31 = ViewBindings.findChildViewById(rootView, id);
      if (extra31 == null) {
        break missingId;
      }

      id = R.id.extra3_2;
      TextView extra32 = ViewBindings.findChildViewById(rootView, id);
      if (extra32 == null) {
        break missingId;
      }

      id = R.id.extra3_3;
      TextView extra33 = ViewBindings.findChildViewById(rootView, id);
      if (extra33 == null) {
        break missingId;
      }

      id = R.id.extra3_4;
      TextView extra34 = ViewBindings.findChildViewById(rootView, id);
      if (extra34 == null) {
        break missingId;
      }

      id = R.id.extra3_5;
      TextView extra35 = ViewBindings.findChildViewById(rootView, id);
      if (extra35 == null) {
        break missingId;
      }

      id = R.id.extra3_6;
      TextView extra36 = ViewBindings.findChildViewById(rootView, id);
      if (extra36 == null) {
        break missingId;
      }

      id = R.id.extra3_7;
      TextView extra37 = ViewBindings.findChildViewById(rootView, id);
      if (extra37 == null) {
        break missingId;
      }

      id = R.id.extra3_8;
      TextView extra38 = ViewBindings.findChildViewById(rootView, id);
      if (extra38 == null) {
        break missingId;
      }

      id = R.id.extra3_9;
      TextView extra39 = ViewBindings.findChildViewById(rootView, id);
      if (extra39 == null) {
        break missingId;
      }

      id = R.id.extra3_net;
      TextView extra3Net = ViewBindings.findChildViewById(rootView, id);
      if (extra3Net == null) {
        break missingId;
      }

      id = R.id.extra3_out;
      TextView extra3Out = ViewBindings.findChildViewById(rootView, id);
      if (extra3Out == null) {
        break missingId;
      }

      id = R.id.extra3_total;
      TextView extra3Total = ViewBindings.findChildViewById(rootView, id);
      if (extra3Total == null) {
        break missingId;
      }

      // The extra4 group covers required lookups 37 to 48. Once extra4_total is found, every extra
      // view the constructor needs is in hand.
      id = R.id.extra4_1;
      TextView extra41 = ViewBindings.findChildViewById(rootView, id);
      if (extra41 == null) {
        break missingId;
      }

      id = R.id.extra4_2;
      TextView extra42 = ViewBindings.findChildViewById(rootView, id);
      if (extra42 == null) {
        break missingId;
      }

      id = R.id.extra4_3;
      TextView extra43 = ViewBindings.findChildViewById(rootView, id);
      if (extra43 == null) {
        break missingId;
      }

      id = R.id.extra4_4;
      TextView extra44 = ViewBindings.findChildViewById(rootView, id);
      if (extra44 == null) {
        break missingId;
      }

      id = R.id.extra4_5;
      TextView extra45 = ViewBindings.findChildViewById(rootView, id);
      if (extra45 == null) {
        break missingId;
      }

      id = R.id.extra4_6;
      TextView extra46 = ViewBindings.findChildViewById(rootView, id);
      if (extra46 == null) {
        break missingId;
      }

      id = R.id.extra4_7;
      TextView extra47 = ViewBindings.findChildViewById(rootView, id);
      if (extra47 == null) {
        break missingId;
      }

      id = R.id.extra4_8;
      TextView extra48 = ViewBindings.findChildViewById(rootView, id);
      if (extra48 == null) {
        break missingId;
      }

      id = R.id.extra4_9;
      TextView extra49 = ViewBindings.findChildViewById(rootView, id);
      if (extra49 == null) {
        break missingId;
      }

      id = R.id.extra4_net;
      TextView extra4Net = ViewBindings.findChildViewById(rootView, id);
      if (extra4Net == null) {
        break missingId;
      }

      id = R.id.extra4_out;
      TextView extra4Out = ViewBindings.findChildViewById(rootView, id);
      if (extra4Out == null) {
        break missingId;
      }

      id = R.id.extra4_total;
      TextView extra4Total = ViewBindings.findChildViewById(rootView, id);
      if (extra4Total == null) {
        break missingId;
      }

      // Optional lookups pass the id inline and never write id, so a null here neither breaks nor
      // gets reported. id keeps the extra4_total value until the next required lookup overwrites
      // it.
      LinearLayout llPlayerExtra1 = ViewBindings.findChildViewById(rootView, R.id.llPlayerExtra1);

      LinearLayout llPlayerExtra2 = ViewBindings.findChildViewById(rootView, R.id.llPlayerExtra2);

      LinearLayout llPlayerExtra3 = ViewBindings.findChildViewById(rootView, R.id.llPlayerExtra3);

      LinearLayout llPlayerExtra4 = ViewBindings.findChildViewById(rootView, R.id.llPlayerExtra4);

      // Required checks resume: lnCenterLayoutForHidden is lookup 49 and lnCenterMeLayout is
      // lookup 50.
      id = R.id.lnCenterLayoutForHidden;
      LinearLayout lnCenterLayoutForHidden = ViewBindings.findChildViewById(rootView, id);
      if (lnCenterLayoutForHidden == null) {
        break missingId;
      }

      id = R.id.lnCenterMeLayout;
      LinearLayout lnCenterMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnCenterMeLayout == null) {
        break missingId;
      }

      // The par row covers required lookups 51 to 62. par1 to par9 use ids without an underscore,
      // while par_net, par_out and par_total use one.
      id = R.id.par1;
      TextView par1 = ViewBindings.findChildViewById(rootView, id);
      if (par1 == null) {
        break missingId;
      }

      id = R.id.par2;
      TextView par2 = ViewBindings.findChildViewById(rootView, id);
      if (par2 == null) {
        break missingId;
      }

      id = R.id.par3;
      TextView par3 = ViewBindings.findChildViewById(rootView, id);
      if (par3 == null) {
        break missingId;
      }

      id = R.id.par4;
      TextView par4 = ViewBindings.findChildViewById(rootView, id);
      if (par4 == null) {
        break missingId;
      }

      id = R.id.par5;
      TextView par5 = ViewBindings.findChildViewById(rootView, id);
      if (par5 == null) {
        break missingId;
      }

      id = R.id.par6;
      TextView par6 = ViewBindings.findChildViewById(rootView, id);
      if (par6 == null) {
        break missingId;
      }

      id = R.id.par7;
      TextView par7 = ViewBindings.findChildViewById(rootView, id);
      if (par7 == null) {
        break missingId;
      }

      id = R.id.par8;
      TextView par8 = ViewBindings.findChildViewById(rootView, id);
      if (par8 == null) {
        break missingId;
      }

      id = R.id.par9;
      TextView par9 = ViewBindings.findChildViewById(rootView, id);
      if (par9 == null) {
        break missingId;
      }

      id = R.id.par_net;
      TextView parNet = ViewBindings.findChildViewById(rootView, id);
      if (parNet == null) {
        break missingId;
      }

      id = R.id.par_out;
      TextView parOut = ViewBindings.findChildViewById(rootView, id);
      if (parOut == null) {
        break missingId;
      }

      id = R.id.par_total;
      TextView parTotal = ViewBindings.findChildViewById(rootView, id);
      if (parTotal == null) {
        break missingId;
      }

      // The player1 block begins: twelve cell containers, then twelve p views, then twelve s
      // views, covering required lookups 63 to 98.
      id = R.id.player1_cell1;
      LinearLayout player1Cell1 = ViewBindings.findChildViewById(rootView, id);
      if (player1Cell1 == null) {
        break missingId;
      }

      id = R.id.player1_cell2;
      LinearLayout player1Cell2 = ViewBindings.findChildViewById(rootView, id);
      if (player1Cell2 == null) {
        break missingId;
      }

      id = R.id.player1_cell3;
      LinearLayout player1Cell3 = ViewBindings.findChildViewById(rootView, id);
      if (player1Cell3 == null) {
        break missingId;
      }

      id = R.id.player1_cell4;
      LinearLayout player1Cell4 = ViewBindings.findChildViewById(rootView, id);
      if (player1Cell4 == null) {
        break missingId;
      }

      id = R.id.player1_cell5;
      LinearLayout player1Cell5 = ViewBindings.findChildViewById(rootView, id);
      if (player1Cell5 == null) {
        break missingId;
      }

      id = R.id.player1_cell6;
      LinearLayout player1Cell6 = ViewBindings.findChildViewById(rootView, id);
      if (player1Cell6 == null) {
        break missingId;
      }

      id = R.id.player1_cell7;
      LinearLayout player1Cell7 = ViewBindings.findChildViewById(rootView, id);
      if (player1Cell7 == null) {
        break missingId;
      }

      id = R.id.player1_cell8;
      LinearLayout player1Cell8 = ViewBindings.findChildViewById(rootView, id);
      if (player1Cell8 == null) {
        break missingId;
      }

      id = R.id.player1_cell9;
      LinearLayout player1Cell9 = ViewBindings.findChildViewById(rootView, id);
      if (player1Cell9 == null) {
        break missingId;
      }

      id = R.id.player1_cell_net;
      LinearLayout player1CellNet = ViewBindings.findChildViewById(rootView, id);
      if (player1CellNet == null) {
        break missingId;
      }

      id = R.id.player1_cell_out;
      LinearLayout player1CellOut = ViewBindings.findChildViewById(rootView, id);
      if (player1CellOut == null) {
        break missingId;
      }

      id = R.id.player1_cell_total;
      LinearLayout player1CellTotal = ViewBindings.findChildViewById(rootView, id);
      if (player1CellTotal == null) {
        break missingId;
      }

      // player1_p_ lookups, 75 to 86. Each lookup is a separate search from the root's children,
      // so a full bind walks the tree 239 times: 231 required lookups plus 8 optional ones.
      id = R.id.player1_p_1;
      TextView player1P1 = ViewBindings.findChildViewById(rootView, id);
      if (player1P1 == null) {
        break missingId;
      }

      id = R.id.player1_p_2;
      TextView player1P2 = ViewBindings.findChildViewById(rootView, id);
      if (player1P2 == null) {
        break missingId;
      }

      id = R.id.player1_p_3;
      TextView player1P3 = ViewBindings.findChildViewById(rootView, id);
      if (player1P3 == null) {
        break missingId;
      }

      id = R.id.player1_p_4;
      TextView player1P4 = ViewBindings.findChildViewById(rootView, id);
      if (player1P4 == null) {
        break missingId;
      }

      id = R.id.player1_p_5;
      TextView player1P5 = ViewBindings.findChildViewById(rootView, id);
      if (player1P5 == null) {
        break missingId;
      }

      id = R.id.player1_p_6;
      TextView player1P6 = ViewBindings.findChildViewById(rootView, id);
      if (player1P6 == null) {
        break missingId;
      }

      id = R.id.player1_p_7;
      TextView player1P7 = ViewBindings.findChildViewById(rootView, id);
      if (player1P7 == null) {
        break missingId;
      }

      id = R.id.player1_p_8;
      TextView player1P8 = ViewBindings.findChildViewById(rootView, id);
      if (player1P8 == null) {
        break missingId;
      }

      id = R.id.player1_p_9;
      TextView player1P9 = ViewBindings.findChildViewById(rootView, id);
      if (player1P9 == null) {
        break missingId;
      }

      id = R.id.player1_p_net;
      TextView player1PNet = ViewBindings.findChildViewById(rootView, id);
      if (player1PNet == null) {
        break missingId;
      }

      id = R.id.player1_p_out;
      TextView player1POut = ViewBindings.findChildViewById(rootView, id);
      if (player1POut == null) {
        break missingId;
      }

      id = R.id.player1_p_total;
      TextView player1PTotal = ViewBindings.findChildViewById(rootView, id);
      if (player1PTotal == null) {
        break missingId;
      }

      // player1_s_ lookups, 87 to 98, which close player1's 36 required views.
      id = R.id.player1_s_1;
      TextView player1S1 = ViewBindings.findChildViewById(rootView, id);
      if (player1S1 == null) {
        break missingId;
      }

      id = R.id.player1_s_2;
      TextView player1S2 = ViewBindings.findChildViewById(rootView, id);
      if (player1S2 == null) {
        break missingId;
      }

      id = R.id.player1_s_3;
      TextView player1S3 = ViewBindings.findChildViewById(rootView, id);
      if (player1S3 == null) {
        break missingId;
      }

      id = R.id.player1_s_4;
      TextView player1S4 = ViewBindings.findChildViewById(rootView, id);
      if (player1S4 == null) {
        break missingId;
      }

      id = R.id.player1_s_5;
      TextView player1S5 = ViewBindings.findChildViewById(rootView, id);
      if (player1S5 == null) {
        break missingId;
      }

      id = R.id.player1_s_6;
      TextView player1S6 = ViewBindings.findChildViewById(rootView, id);
      if (player1S6 == null) {
        break missingId;
      }

      id = R.id.player1_s_7;
      TextView player1S7 = ViewBindings.findChildViewById(rootView, id);
      if (player1S7 == null) {
        break missingId;
      }

      id = R.id.player1_s_8;
      TextView player1S8 = ViewBindings.findChildViewById(rootView, id);
      if (player1S8 == null) {
        break missingId;
      }

      id = R.id.player1_s_9;
      TextView player1S9 = ViewBindings.findChildViewById(rootView, id);
      if (player1S9 == null) {
        break missingId;
      }

      id = R.id.player1_s_net;
      TextView player1SNet = ViewBindings.findChildViewById(rootView, id);
      if (player1SNet == null) {
        break missingId;
      }

      id = R.id.player1_s_out;
      TextView player1SOut = ViewBindings.findChildViewById(rootView, id);
      if (player1SOut == null) {
        break missingId;
      }

      id = R.id.player1_s_total;
      TextView player1STotal = ViewBindings.findChildViewById(rootView, id);
      if (player1STotal == null) {
        break missingId;
      }

      // The player2 block covers lookups 99 to 134, in the same order as player1: cells, then p
      // views, then s views.
      id = R.id.player2_cell1;
      LinearLayout player2Cell1 = ViewBindings.findChildViewById(rootView, id);
      if (player2Cell1 == null) {
        break missingId;
      }

      id = R.id.player2_cell2;
      LinearLayout player2Cell2 = ViewBindings.findChildViewById(rootView, id);
      if (player2Cell2 == null) {
        break missingId;
      }

      id = R.id.player2_cell3;
      LinearLayout player2Cell3 = ViewBindings.findChildViewById(rootView, id);
      if (player2Cell3 == null) {
        break missingId;
      }

      id = R.id.player2_cell4;
      LinearLayout player2Cell4 = ViewBindings.findChildViewById(rootView, id);
      if (player2Cell4 == null) {
        break missingId;
      }

      id = R.id.player2_cell5;
      LinearLayout player2Cell5 = ViewBindings.findChildViewById(rootView, id);
      if (player2Cell5 == null) {
        break missingId;
      }

      id = R.id.player2_cell6;
      LinearLayout player2Cell6 = ViewBindings.findChildViewById(rootView, id);
      if (player2Cell6 == null) {
        break missingId;
      }

      id = R.id.player2_cell7;
      LinearLayout player2Cell7 = ViewBindings.findChildViewById(rootView, id);
      if (player2Cell7 == null) {
        break missingId;
      }

      id = R.id.player2_cell8;
      LinearLayout player2Cell8 = ViewBindings.findChildViewById(rootView, id);
      if (player2Cell8 == null) {
        break missingId;
      }

      id = R.id.player2_cell9;
      LinearLayout player2Cell9 = ViewBindings.findChildViewById(rootView, id);
      if (player2Cell9 == null) {
        break missingId;
      }

      id = R.id.player2_cell_net;
      LinearLayout player2CellNet = ViewBindings.findChildViewById(rootView, id);
      if (player2CellNet == null) {
        break missingId;
      }

      id = R.id.player2_cell_out;
      LinearLayout player2CellOut = ViewBindings.findChildViewById(rootView, id);
      if (player2CellOut == null) {
        break missingId;
      }

      id = R.id.player2_cell_total;
      LinearLayout player2CellTotal = ViewBindings.findChildViewById(rootView, id);
      if (player2CellTotal == null) {
        break missingId;
      }

      id = R.id.player2_p_1;
      TextView player2P1 = ViewBindings.findChildViewById(rootView, id);
      if (player2P1 == null) {
        break missingId;
      }

      id = R.id.player2_p_2;
      TextView player2P2 = ViewBindings.findChildViewById(rootView, id);
      if (player2P2 == null) {
        break missingId;
      }

      id = R.id.player2_p_3;
      TextView player2P3 = ViewBindings.findChildViewById(rootView, id);
      if (player2P3 == null) {
        break missingId;
      }

      id = R.id.player2_p_4;
      TextView player2P4 = ViewBindings.findChildViewById(rootView, id);
      if (player2P4 == null) {
        break missingId;
      }

      id = R.id.player2_p_5;
      TextView player2P5 = ViewBindings.findChildViewById(rootView, id);
      if (player2P5 == null) {
        break missingId;
      }

      id = R.id.player2_p_6;
      TextView player2P6 = ViewBindings.findChildViewById(rootView, id);
      if (player2P6 == null) {
        break missingId;
      }

      id = R.id.player2_p_7;
      TextView player2P7 = ViewBindings.findChildViewById(rootView, id);
      if (player2P7 == null) {
        break missingId;
      }

      id = R.id.player2_p_8;
      TextView player2P8 = ViewBindings.findChildViewById(rootView, id);
      if (player2P8 == null) {
        break missingId;
      }

      id = R.id.player2_p_9;
      TextView player2P9 = ViewBindings.findChildViewById(rootView, id);
      if (player2P9 == null) {
        break missingId;
      }

      id = R.id.player2_p_net;
      TextView player2PNet = ViewBindings.findChildViewById(rootView, id);
      if (player2PNet == null) {
        break missingId;
      }

      id = R.id.player2_p_out;
      TextView player2POut = ViewBindings.findChildViewById(rootView, id);
      if (player2POut == null) {
        break missingId;
      }

      id = R.id.player2_p_total;
      TextView player2PTotal = ViewBindings.findChildViewById(rootView, id);
      if (player2PTotal == null) {
        break missingId;
      }

      id = R.id.player2_s_1;
      TextView player2S1 = ViewBindings.findChildViewById(rootView, id);
      if (player2S1 == null) {
        break missingId;
      }

      id = R.id.player2_s_2;
      TextView player2S2 = ViewBindings.findChildViewById(rootView, id);
      if (player2S2 == null) {
        break missingId;
      }

      id = R.id.player2_s_3;
      TextView player2S3 = ViewBindings.findChildViewById(rootView, id);
      if (player2S3 == null) {
        break missingId;
      }

      id = R.id.player2_s_4;
      TextView player2S4 = ViewBindings.findChildViewById(rootView, id);
      if (player2S4 == null) {
        break missingId;
      }

      id = R.id.player2_s_5;
      TextView player2S5 = ViewBindings.findChildViewById(rootView, id);
      if (player2S5 == null) {
        break missingId;
      }

      id = R.id.player2_s_6;
      TextView player2S6 = ViewBindings.findChildViewById(rootView, id);
      if (player2S6 == null) {
        break missingId;
      }

      id = R.id.player2_s_7;
      TextView player2S7 = ViewBindings.findChildViewById(rootView, id);
      if (player2S7 == null) {
        break missingId;
      }

      id = R.id.player2_s_8;
      TextView player2S8 = ViewBindings.findChildViewById(rootView, id);
      if (player2S8 == null) {
        break missingId;
      }

      id = R.id.player2_s_9;
      TextView player2S9 = ViewBindings.findChildViewById(rootView, id);
      if (player2S9 == null) {
        break missingId;
      }

      id = R.id.player2_s_net;
      TextView player2SNet = ViewBindings.findChildViewById(rootView, id);
      if (player2SNet == null) {
        break missingId;
      }

      id = R.id.player2_s_out;
      TextView player2SOut = ViewBindings.findChildViewById(rootView, id);
      if (player2SOut == null) {
        break missingId;
      }

      id = R.id.player2_s_total;
      TextView player2STotal = ViewBindings.findChildViewById(rootView, id);
      if (player2STotal == null) {
        break missingId;
      }

      // The player3 block covers lookups 135 to 170.
      id = R.id.player3_cell1;
      LinearLayout player3Cell1 = ViewBindings.findChildViewById(rootView, id);
      if (player3Cell1 == null) {
        break missingId;
      }

      id = R.id.player3_cell2;
      LinearLayout player3Cell2 = ViewBindings.findChildViewById(rootView, id);
      if (player3Cell2 == null) {
        break missingId;
      }

      id = R.id.player3_cell3;
      LinearLayout player3Cell3 = ViewBindings.findChildViewById(rootView, id);
      if (player3Cell3 == null) {
        break missingId;
      }

      id = R.id.player3_cell4;
      LinearLayout player3Cell4 = ViewBindings.findChildViewById(rootView, id);
      if (player3Cell4 == null) {
        break missingId;
      }

      id = R.id.player3_cell5;
      LinearLayout player3Cell5 = ViewBindings.findChildViewById(rootView, id);
      if (player3Cell5 == null) {
        break missingId;
      }

      id = R.id.player3_cell6;
      LinearLayout player3Cell6 = ViewBindings.findChildViewById(rootView, id);
      if (player3Cell6 == null) {
        break missingId;
      }

      id = R.id.player3_cell7;
      LinearLayout player3Cell7 = ViewBindings.findChildViewById(rootView, id);
      if (player3Cell7 == null) {
        break missingId;
      }

      id = R.id.player3_cell8;
      LinearLayout player3Cell8 = ViewBindings.findChildViewById(rootView, id);
      if (player3Cell8 == null) {
        break missingId;
      }

      id = R.id.player3_cell9;
      LinearLayout player3Cell9 = ViewBindings.findChildViewById(rootView, id);
      if (player3Cell9 == null) {
        break missingId;
      }

      id = R.id.player3_cell_net;
      LinearLayout player3CellNet = ViewBindings.findChildViewById(rootView, id);
      if (player3CellNet == null) {
        break missingId;
      }

      id = R.id.player3_cell_out;
      LinearLayout player3CellOut = ViewBindings.findChildViewById(rootView, id);
      if (player3CellOut == null) {
        break missingId;
      }

      id = R.id.player3_cell_total;
      LinearLayout player3CellTotal = ViewBindings.findChildViewById(rootView, id);
      if (player3CellTotal == null) {
        break missingId;
      }

      id = R.id.player3_p_1;
      TextView player3P1 = ViewBindings.findChildViewById(rootView, id);
      if (player3P1 == null) {
        break missingId;
      }

      id = R.id.player3_p_2;
      TextView player3P2 = ViewBindings.findChildViewById(rootView, id);
      if (player3P2 == null) {
        break missingId;
      }

      id = R.id.player3_p_3;
      TextView player3P3 = ViewBindings.findChildViewById(rootView, id);
      if (player3P3 == null) {
        break missingId;
      }

      id = R.id.player3_p_4;
      TextView player3P4 = ViewBindings.findChildViewById(rootView, id);
      if (player3P4 == null) {
        break missingId;
      }

      id = R.id.player3_p_5;
      TextView player3P5 = ViewBindings.findChildViewById(rootView, id);
      if (player3P5 == null) {
        break missingId;
      }

      id = R.id.player3_p_6;
      TextView player3P6 = ViewBindings.findChildViewById(rootView, id);
      if (player3P6 == null) {
        break missingId;
      }

      id = R.id.player3_p_7;
      TextView player3P7 = ViewBindings.findChildViewById(rootView, id);
      if (player3P7 == null) {
        break missingId;
      }

      id = R.id.player3_p_8;
      TextView player3P8 = ViewBindings.findChildViewById(rootView, id);
      if (player3P8 == null) {
        break missingId;
      }

      id = R.id.player3_p_9;
      TextView player3P9 = ViewBindings.findChildViewById(rootView, id);
      if (player3P9 == null) {
        break missingId;
      }

      id = R.id.player3_p_net;
      TextView player3PNet = ViewBindings.findChildViewById(rootView, id);
      if (player3PNet == null) {
        break missingId;
      }

      id = R.id.player3_p_out;
      TextView player3POut = ViewBindings.findChildViewById(rootView, id);
      if (player3POut == null) {
        break missingId;
      }

      id = R.id.player3_p_total;
      TextView player3PTotal = ViewBindings.findChildViewById(rootView, id);
      if (player3PTotal == null) {
        break missingId;
      }

      id = R.id.player3_s_1;
      TextView player3S1 = ViewBindings.findChildViewById(rootView, id);
      if (player3S1 == null) {
        break missingId;
      }

      id = R.id.player3_s_2;
      TextView player3S2 = ViewBindings.findChildViewById(rootView, id);
      if (player3S2 == null) {
        break missingId;
      }

      id = R.id.player3_s_3;
      TextView player3S3 = ViewBindings.findChildViewById(rootView, id);
      if (player3S3 == null) {
        break missingId;
      }

      id = R.id.player3_s_4;
      TextView player3S4 = ViewBindings.findChildViewById(rootView, id);
      if (player3S4 == null) {
        break missingId;
      }

      id = R.id.player3_s_5;
      TextView player3S5 = ViewBindings.findChildViewById(rootView, id);
      if (player3S5 == null) {
        break missingId;
      }

      id = R.id.player3_s_6;
      TextView player3S6 = ViewBindings.findChildViewById(rootView, id);
      if (player3S6 == null) {
        break missingId;
      }

      id = R.id.player3_s_7;
      TextView player3S7 = ViewBindings.findChildViewById(rootView, id);
      if (player3S7 == null) {
        break missingId;
      }

      id = R.id.player3_s_8;
      TextView player3S8 = ViewBindings.findChildViewById(rootView, id);
      if (player3S8 == null) {
        break missingId;
      }

      id = R.id.player3_s_9;
      TextView player3S9 = ViewBindings.findChildViewById(rootView, id);
      if (player3S9 == null) {
        break missingId;
      }

      id = R.id.player3_s_net;
      TextView player3SNet = ViewBindings.findChildViewById(rootView, id);
      if (player3SNet == null) {
        break missingId;
      }

      id = R.id.player3_s_out;
      TextView player3SOut = ViewBindings.findChildViewById(rootView, id);
      if (player3SOut == null) {
        break missingId;
      }

      id = R.id.player3_s_total;
      TextView player3STotal = ViewBindings.findChildViewById(rootView, id);
      if (player3STotal == null) {
        break missingId;
      }

      // The player4 block covers lookups 171 to 206. A missing player4 view is reported only when
      // all three earlier blocks are complete.
      id = R.id.player4_cell1;
      LinearLayout player4Cell1 = ViewBindings.findChildViewById(rootView, id);
      if (player4Cell1 == null) {
        break missingId;
      }

      id = R.id.player4_cell2;
      LinearLayout player4Cell2 = ViewBindings.findChildViewById(rootView, id);
      if (player4Cell2 == null) {
        break missingId;
      }

      id = R.id.player4_cell3;
      LinearLayout player4Cell3 = ViewBindings.findChildViewById(rootView, id);
      if (player4Cell3 == null) {
        break missingId;
      }

      id = R.id.player4_cell4;
      LinearLayout player4Cell4 = ViewBindings.findChildViewById(rootView, id);
      if (player4Cell4 == null) {
        break missingId;
      }

      id = R.id.player4_cell5;
      LinearLayout player4Cell5 = ViewBindings.findChildViewById(rootView, id);
      if (player4Cell5 == null) {
        break missingId;
      }

      id = R.id.player4_cell6;
      LinearLayout player4Cell6 = ViewBindings.findChildViewById(rootView, id);
      if (player4Cell6 == null) {
        break missingId;
      }

      id = R.id.player4_cell7;
      LinearLayout player4Cell7 = ViewBindings.findChildViewById(rootView, id);
      if (player4Cell7 == null) {
        break missingId;
      }

      id = R.id.player4_cell8;
      LinearLayout player4Cell8 = ViewBindings.findChildViewById(rootView, id);
      if (player4Cell8 == null) {
        break missingId;
      }

      id = R.id.player4_cell9;
      LinearLayout player4Cell9 = ViewBindings.findChildViewById(rootView, id);
      if (player4Cell9 == null) {
        break missingId;
      }

      id = R.id.player4_cell_net;
      LinearLayout player4CellNet = ViewBindings.findChildViewById(rootView, id);
      if (player4CellNet == null) {
        break missingId;
      }

      id = R.id.player4_cell_out;
      LinearLayout player4CellOut = ViewBindings.findChildViewById(rootView, id);
      if (player4CellOut == null) {
        break missingId;
      }

      id = R.id.player4_cell_total;
      LinearLayout player4CellTotal = ViewBindings.findChildViewById(rootView, id);
      if (player4CellTotal == null) {
        break missingId;
      }

      id = R.id.player4_p_1;
      TextView player4P1 = ViewBindings.findChildViewById(rootView, id);
      if (player4P1 == null) {
        break missingId;
      }

      id = R.id.player4_p_2;
      TextView player4P2 = ViewBindings.findChildViewById(rootView, id);
      if (player4P2 == null) {
        break missingId;
      }

      id = R.id.player4_p_3;
      TextView player4P3 = ViewBindings.findChildViewById(rootView, id);
      if (player4P3 == null) {
        break missingId;
      }

      id = R.id.player4_p_4;
      TextView player4P4 = ViewBindings.findChildViewById(rootView, id);
      if (player4P4 == null) {
        break missingId;
      }

      id = R.id.player4_p_5;
      TextView player4P5 = ViewBindings.findChildViewById(rootView, id);
      if (player4P5 == null) {
        break missingId;
      }

      id = R.id.player4_p_6;
      TextView player4P6 = ViewBindings.findChildViewById(rootView, id);
      if (player4P6 == null) {
        break missingId;
      }

      id = R.id.player4_p_7;
      TextView player4P7 = ViewBindings.findChildViewById(rootView, id);
      if (player4P7 == null) {
        break missingId;
      }

      id = R.id.player4_p_8;
      TextView player4P8 = ViewBindings.findChildViewById(rootView, id);
      if (player4P8 == null) {
        break missingId;
      }

      id = R.id.player4_p_9;
      TextView player4P9 = ViewBindings.findChildViewById(rootView, id);
      if (player4P9 == null) {
        break missingId;
      }

      id = R.id.player4_p_net;
      TextView player4PNet = ViewBindings.findChildViewById(rootView, id);
      if (player4PNet == null) {
        break missingId;
      }

      id = R.id.player4_p_out;
      TextView player4POut = ViewBindings.findChildViewById(rootView, id);
      if (player4POut == null) {
        break missingId;
      }

      id = R.id.player4_p_total;
      TextView player4PTotal = ViewBindings.findChildViewById(rootView, id);
      if (player4PTotal == null) {
        break missingId;
      }

      id = R.id.player4_s_1;
      TextView player4S1 = ViewBindings.findChildViewById(rootView, id);
      if (player4S1 == null) {
        break missingId;
      }

      id = R.id.player4_s_2;
      TextView player4S2 = ViewBindings.findChildViewById(rootView, id);
      if (player4S2 == null) {
        break missingId;
      }

      id = R.id.player4_s_3;
      TextView player4S3 = ViewBindings.findChildViewById(rootView, id);
      if (player4S3 == null) {
        break missingId;
      }

      id = R.id.player4_s_4;
      TextView player4S4 = ViewBindings.findChildViewById(rootView, id);
      if (player4S4 == null) {
        break missingId;
      }

      id = R.id.player4_s_5;
      TextView player4S5 = ViewBindings.findChildViewById(rootView, id);
      if (player4S5 == null) {
        break missingId;
      }

      id = R.id.player4_s_6;
      TextView player4S6 = ViewBindings.findChildViewById(rootView, id);
      if (player4S6 == null) {
        break missingId;
      }

      id = R.id.player4_s_7;
      TextView player4S7 = ViewBindings.findChildViewById(rootView, id);
      if (player4S7 == null) {
        break missingId;
      }

      id = R.id.player4_s_8;
      TextView player4S8 = ViewBindings.findChildViewById(rootView, id);
      if (player4S8 == null) {
        break missingId;
      }

      id = R.id.player4_s_9;
      TextView player4S9 = ViewBindings.findChildViewById(rootView, id);
      if (player4S9 == null) {
        break missingId;
      }

      id = R.id.player4_s_net;
      TextView player4SNet = ViewBindings.findChildViewById(rootView, id);
      if (player4SNet == null) {
        break missingId;
      }

      id = R.id.player4_s_out;
      TextView player4SOut = ViewBindings.findChildViewById(rootView, id);
      if (player4SOut == null) {
        break missingId;
      }

      id = R.id.player4_s_total;
      TextView player4STotal = ViewBindings.findChildViewById(rootView, id);
      if (player4STotal == null) {
        break missingId;
      }

      // row1 to row4 are lookups 207 to 210.
      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      // Optional spacers typed View, so a view of any class with these ids is accepted, and only
      // absence yields null. Like the llPlayerExtra lookups, they leave id unchanged.
      View spaceView1 = ViewBindings.findChildViewById(rootView, R.id.spaceView1);

      View spaceView2 = ViewBindings.findChildViewById(rootView, R.id.spaceView2);

      View spaceView3 = ViewBindings.findChildViewById(rootView, R.id.spaceView3);

      View spaceView4 = ViewBindings.findChildViewById(rootView, R.id.spaceView4);

      // tvCellHole_1 to tvCellHole_9 are lookups 211 to 219. This group stops at nine, with no
      // net, out or total id.
      id = R.id.tvCellHole_1;
      TextView tvCellHole1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCellHole1 == null) {
        break missingId;
      }

      id = R.id.tvCellHole_2;
      TextView tvCellHole2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCellHole2 == null) {
        break missingId;
      }

      id = R.id.tvCellHole_3;
      TextView tvCellHole3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCellHole3 == null) {
        break missingId;
      }

      id = R.id.tvCellHole_4;
      TextView tvCellHole4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCellHole4 == null) {
        break missingId;
      }

      id = R.id.tvCellHole_5;
      TextView tvCellHole5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCellHole5 == null) {
        break missingId;
      }

      id = R.id.tvCellHole_6;
      TextView tvCellHole6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCellHole6 == null) {
        break missingId;
      }

      id = R.id.tvCellHole_7;
      TextView tvCellHole7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCellHole7 == null) {
        break missingId;
      }

      id = R.id.tvCellHole_8;
      TextView tvCellHole8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCellHole8 == null) {
        break missingId;
      }

      id = R.id.tvCellHole_9;
      TextView tvCellHole9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCellHole9 == null) {
        break missingId;
      }

      // The root is cast, not searched, and gets no null check like the lookups do. A root that is
      // a ViewGroup but not a LinearLayout fails here with ClassCastException, after every earlier
      // lookup has passed.
      LinearLayout vTable = (LinearLayout) rootView;

      // The yard row covers lookups 220 to 231. yard1 to yard9 use no underscore, while yard_net,
      // yard_out and yard_total do.
      id = R.id.yard1;
      TextView yard1 = ViewBindings.findChildViewById(rootView, id);
      if (yard1 == null) {
        break missingId;
      }

      id = R.id.yard2;
      TextView yard2 = ViewBindings.findChildViewById(rootView, id);
      if (yard2 == null) {
        break missingId;
      }

      id = R.id.yard3;
      TextView yard3 = ViewBindings.findChildViewById(rootView, id);
      if (yard3 == null) {
        break missingId;
      }

      id = R.id.yard4;
      TextView yard4 = ViewBindings.findChildViewById(rootView, id);
      if (yard4 == null) {
        break missingId;
      }

      id = R.id.yard5;
      TextView yard5 = ViewBindings.findChildViewById(rootView, id);
      if (yard5 == null) {
        break missingId;
      }

      id = R.id.yard6;
      TextView yard6 = ViewBindings.findChildViewById(rootView, id);
      if (yard6 == null) {
        break missingId;
      }

      id = R.id.yard7;
      TextView yard7 = ViewBindings.findChildViewById(rootView, id);
      if (yard7 == null) {
        break missingId;
      }

      id = R.id.yard8;
      TextView yard8 = ViewBindings.findChildViewById(rootView, id);
      if (yard8 == null) {
        break missingId;
      }

      id = R.id.yard9;
      TextView yard9 = ViewBindings.findChildViewById(rootView, id);
      if (yard9 == null) {
        break missingId;
      }

      id = R.id.yard_net;
      TextView yardNet = ViewBindings.findChildViewById(rootView, id);
      if (yardNet == null) {
        break missingId;
      }

      id = R.id.yard_out;
      TextView yardOut = ViewBindings.findChildViewById(rootView, id);
      if (yardOut == null) {
        break missingId;
      }

      // Last required check; passing it means all 231 required views were found.
      id = R.id.yard_total;
      TextView yardTotal = ViewBindings.findChildViewById(rootView, id);
      if (yardTotal == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters one for one. The cast rootView
      // passed first and vTable are the same object.
      return new ScorecardTableCenter9Binding((LinearLayout) rootView, extra11, extra12, extra13,
          extra14, extra15, extra16, extra17, extra18, extra19, extra1Net, extra1Out, extra1Total,
          extra21, extra22, extra23, extra24, extra25, extra26, extra27, extra28, extra29,
          extra2Net, extra2Out, extra2Total, extra31, extra32, extra33, extra34, extra35, extra36,
          extra37, extra38, extra39, extra3Net, extra3Out, extra3Total, extra41, extra42, extra43,
          extra44, extra45, extra46, extra47, extra48, extra49, extra4Net, extra4Out, extra4Total,
          llPlayerExtra1, llPlayerExtra2, llPlayerExtra3, llPlayerExtra4,
          lnCenterLayoutForHidden, lnCenterMeLayout, par1, par2, par3, par4, par5, par6, par7, par8,
          par9, parNet, parOut, parTotal, player1Cell1, player1Cell2, player1Cell3, player1Cell4,
          player1Cell5, player1Cell6, player1Cell7, player1Cell8, player1Cell9, player1CellNet,
          player1CellOut, player1CellTotal, player1P1, player1P2, player1P3, player1P4, player1P5,
          player1P6, player1P7, player1P8, player1P9, player1PNet, player1POut, player1PTotal,
          player1S1, player1S2, player1S3, player1S4, player1S5, player1S6, player1S7, player1S8,
          player1S9, player1SNet, player1SOut, player1STotal, player2Cell1, player2Cell2,
          player2Cell3, player2Cell4, player2Cell5, player2Cell6, player2Cell7, player2Cell8,
          player2Cell9, player2CellNet, player2CellOut, player2CellTotal, player2P1, player2P2,
          player2P3, player2P4, player2P5, player2P6, player2P7, player2P8, player2P9, player2PNet,
          player2POut, player2PTotal, player2S1, player2S2, player2S3, player2S4, player2S5,
          player2S6, player2S7, player2S8, player2S9, player2SNet, player2SOut, player2STotal,
          player3Cell1, player3Cell2, player3Cell3, player3Cell4, player3Cell5, player3Cell6,
          player3Cell7, player3Cell8, player3Cell9, player3CellNet, player3CellOut,
          player3CellTotal, player3P1, player3P2, player3P3, player3P4, player3P5, player3P6,
          player3P7, player3P8, player3P9, player3PNet, player3POut, player3PTotal, player3S1,
          player3S2, player3S3, player3S4, player3S5, player3S6, player3S7, player3S8, player3S9,
          player3SNet, player3SOut, player3STotal, player4Cell1, player4Cell2, player4Cell3,
          player4Cell4, player4Cell5, player4Cell6, player4Cell7, player4Cell8, player4Cell9,
          player4CellNet, player4CellOut, player4CellTotal, player4P1, player4P2, player4P3,
          player4P4, player4P5, player4P6, player4P7, player4P8, player4P9, player4PNet,
          player4POut, player4PTotal, player4S1, player4S2, player4S3, player4S4, player4S5,
          player4S6, player4S7, player4S8, player4S9, player4SNet, player4SOut, player4STotal,
          row1, row2, row3, row4, spaceView1, spaceView2, spaceView3, spaceView4, tvCellHole1,
          tvCellHole2, tvCellHole3, tvCellHole4, tvCellHole5, tvCellHole6, tvCellHole7,
          tvCellHole8, tvCellHole9, vTable, yard1, yard2, yard3, yard4, yard5, yard6, yard7, yard8,
          yard9, yardNet, yardOut, yardTotal);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, so a missing par3 gives a name ending in :id/par3. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps its non-null return promise. Code
    // catching the exception can read the failing id from the message, for example Missing
    // required view with ID: <package>:id/yard_total.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
