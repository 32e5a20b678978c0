/*
 * Binds the views of one portrait scorecard row layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate builds the layout and hands the root to bind, or bind
 * is called on a root that already exists. bind finds every required child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. A successful
 * bind returns an immutable holder whose public fields and getRoot all point into the same view
 * tree.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

/**
 * Instances come only from bind, because the constructor is private, so a non-null binding always
 * has every field set. The binding holds references only and adds no state of its own.
 */
public final class ScorecardPortraitTableRowBinding implements ViewBinding {
  /**
   * Always the view that bind received, after it has been cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four cellColor containers are looked up first and in number order, so a layout without
   * cell_color fails before any other id is checked.
   */
  @NonNull
  public final LinearLayout cellColor;

  @NonNull
  public final LinearLayout cellColor2;

  @NonNull
  public final LinearLayout cellColor3;

  @NonNull
  public final LinearLayout cellColor4;

  @NonNull
  public final SizeAdjustingTextView extraItem;

  @NonNull
  public final SizeAdjustingTextView extraItemP2;

  @NonNull
  public final SizeAdjustingTextView extraItemP3;

  @NonNull
  public final SizeAdjustingTextView extraItemP4;

  /**
   * In this row, faiwayItem, girItem and sandItem are ImageViews. The in/out row binding has text
   * views under the same ids, so a layout swapped between the two bindings fails the lookup.
   */
  @NonNull
  public final ImageView faiwayItem;

  @NonNull
  public final ImageView girItem;

  @NonNull
  public final SizeAdjustingTextView holeItem;

  /**
   * Only this binding has lnPlayer2 to lnPlayer4, and they are required; a layout that leaves out
   * any of them makes bind throw.
   */
  @NonNull
  public final LinearLayout lnPlayer2;

  @NonNull
  public final LinearLayout lnPlayer3;

  @NonNull
  public final LinearLayout lnPlayer4;

  @NonNull
  public final SizeAdjustingTextView obItem;

  @NonNull
  public final SizeAdjustingTextView parItem;

  @NonNull
  public final SizeAdjustingTextView putt;

  @NonNull
  public final SizeAdjustingTextView puttP2;

  @NonNull
  public final SizeAdjustingTextView puttP3;

  @NonNull
  public final SizeAdjustingTextView puttP4;

  @NonNull
  public final ImageView sandItem;

  @NonNull
  public final LinearLayout scRowItemDetail;

  /**
   * The ids for scRowItemDetail and scRowItemPlayers must be somewhere below the root, not on the
   * root itself, because the lookup searches only descendants.
   */
  @NonNull
  public final LinearLayout scRowItemPlayers;

  @NonNull
  public final SizeAdjustingTextView stroke;

  @NonNull
  public final SizeAdjustingTextView strokeP2;

  @NonNull
  public final SizeAdjustingTextView strokeP3;

  @NonNull
  public final SizeAdjustingTextView strokeP4;

  @NonNull
  public final SizeAdjustingTextView teeItem;

  @NonNull
  public final SizeAdjustingTextView waterItem;

  @NonNull
  public final SizeAdjustingTextView yardItem;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null beforehand.
   */
  private ScorecardPortraitTableRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellColor, @NonNull LinearLayout cellColor2,
      @NonNull LinearLayout cellColor3, @NonNull LinearLayout cellColor4,
      @NonNull SizeAdjustingTextView extraItem, @NonNull SizeAdjustingTextView extraItemP2,
      @NonNull SizeAdjustingTextView extraItemP3, @NonNull SizeAdjustingTextView extraItemP4,
      @NonNull ImageView faiwayItem, @NonNull ImageView girItem,
      @NonNull SizeAdjustingTextView holeItem, @NonNull LinearLayout lnPlayer2,
      @NonNull LinearLayout lnPlayer3, @NonNull LinearLayout lnPlayer4,
      @NonNull SizeAdjustingTextView obItem, @NonNull SizeAdjustingTextView parItem,
      @NonNull SizeAdjustingTextView putt, @NonNull SizeAdjustingTextView puttP2,
      @NonNull SizeAdjustingTextView puttP3, @NonNull SizeAdjustingTextView puttP4,
      @NonNull ImageView sandItem, @NonNull LinearLayout scRowItemDetail,
      @NonNull LinearLayout scRowItemPlayers, @NonNull SizeAdjustingTextView stroke,
      @NonNull SizeAdjustingTextView strokeP2, @NonNull SizeAdjustingTextView strokeP3,
      @NonNull SizeAdjustingTextView strokeP4, @NonNull SizeAdjustingTextView teeItem,
      @NonNull SizeAdjustingTextView waterItem, @NonNull SizeAdjustingTextView yardItem) {
    this.rootView = rootView;
    this.cellColor = cellColor;
    this.cellColor2 = cellColor2;
    this.cellColor3 = cellColor3;
    this.cellColor4 = cellColor4;
    this.extraItem = extraItem;
    this.extraItemP2 = extraItemP2;
    this.extraItemP3 = extraItemP3;
    this.extraItemP4 = extraItemP4;
    this.faiwayItem = faiwayItem;
    this.girItem = girItem;
    this.holeItem = holeItem;
    this.lnPlayer2 = lnPlayer2;
    this.lnPlayer3 = lnPlayer3;
    this.lnPlayer4 = lnPlayer4;
    this.obItem = obItem;
    this.parItem = parItem;
    this.putt = putt;
    this.puttP2 = puttP2;
    this.puttP3 = puttP3;
    this.puttP4 = puttP4;
    this.sandItem = sandItem;
    this.scRowItemDetail = scRowItemDetail;
    this.scRowItemPlayers = scRowItemPlayers;
    this.stroke = stroke;
    this.strokeP2 = strokeP2;
    this.strokeP3 = strokeP3;
    this.strokeP4 = strokeP4;
    this.teeItem = teeItem;
    this.waterItem = waterItem;
    this.yardItem = yardItem;
  }

  /**
   * Overrides ViewBinding's View-typed getRoot with the narrower LinearLayout type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot create layout params for the root, so its layout_*
   * attributes are dropped until it is added somewhere.
   */
  @NonNull
  public static ScorecardPortraitTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardPortraitTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attachToRoot is false
    // so that this method decides on adding the view.
    View root = inflater.inflate(R.layout.scorecard_portrait_table_row, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run only after any attach, so a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Fails fast on a malformed layout: an id that cannot be found, or a root that is not a
   * LinearLayout, raises an exception instead of leaving a field null.
   */
  @NonNull
  public static ScorecardPortraitTableRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Each failed check breaks out of this block, which skips the return and falls through to the
    // throw, with id still holding the id that failed.
    missingId: {
      // Example: if cell_color and cell_color2 are found but cell_color3 is absent, id is
      // R.id.cell_color3 when the break runs, and that is the id that gets reported.
      id = R.id.cell_color;
      LinearLayout cellColor = ViewBindings.findChildViewById(rootView, id);
      if (cellColor == null) {
        break missingId;
      }

      id = R.id.cell_color2;
      LinearLayout cellColor2 = ViewBindings.findChildViewById(rootView, id);
      if (cellColor2 == null) {
        break missingId;
      }

      id = R.id.cell_color3;
      LinearLayout cellColor3 = ViewBindings.findChildViewById(rootView, id);
      if (cellColor3 == null) {
        break missingId;
      }

      id = R.id.cell_color4;
      LinearLayout cellColor4 = ViewBindings.findChildViewById(rootView, id);
      if (cellColor4 == null) {
        break missingId;
      }

      id = R.id.extra_item;
      SizeAdjustingTextView extraItem = ViewBindings.findChildViewById(rootView, id);
      if (extraItem == null) {
        break missingId;
      }

      id = R.id.extra_item_p2;
      SizeAdjustingTextView extraItemP2 = ViewBindings.findChildViewById(rootView, id);
      if (extraItemP2 == null) {
        break missingId;
      }

      id = R.id.extra_item_p3;
      SizeAdjustingTextView extraItemP3 = ViewBindings.findChildViewById(rootView, id);
      if (extraItemP3 == null) {
        break missingId;
      }

      id = R.id.extra_item_p4;
      SizeAdjustingTextView extraItemP4 = ViewBindings.findChildViewById(rootView, id);
      if (extraItemP4 == null) {
        break missingId;
      }

      // A view with this id of a type other than ImageView gives a ClassCastException at this
      // assignment, not the missing-view error.
      id = R.id.faiway_item;
      ImageView faiwayItem = ViewBindings.findChildViewById(rootView, id);
      if (faiwayItem == null) {
        break missingId;
      }

      id = R.id.gir_item;
      ImageView girItem = ViewBindings.findChildViewById(rootView, id);
      if (girItem == null) {
        break missingId;
      }

      id = R.id.hole_item;
      SizeAdjustingTextView holeItem = ViewBindings.findChildViewById(rootView, id);
      if (holeItem == null) {
        break missingId;
      }

      id = R.id.ln_player2;
      LinearLayout lnPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (lnPlayer2 == null) {
        break missingId;
      }

      id = R.id.ln_player3;
      LinearLayout lnPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (lnPlayer3 == null) {
        break missingId;
      }

      id = R.id.ln_player4;
      LinearLayout lnPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (lnPlayer4 == null) {
        break missingId;
      }

      id = R.id.ob_item;
      SizeAdjustingTextView obItem = ViewBindings.findChildViewById(rootView, id);
      if (obItem == null) {
        break missingId;
      }

      id = R.id.par_item;
      SizeAdjustingTextView parItem = ViewBindings.findChildViewById(rootView, id);
      if (parItem == null) {
        break missingId;
      }

      id = R.id.putt;
      SizeAdjustingTextView putt = ViewBindings.findChildViewById(rootView, id);
      if (putt == null) {
        break missingId;
      }

      id = R.id.putt_p2;
      SizeAdjustingTextView puttP2 = ViewBindings.findChildViewById(rootView, id);
      if (puttP2 == null) {
        break missingId;
      }

      id = R.id.putt_p3;
      SizeAdjustingTextView puttP3 = ViewBindings.findChildViewById(rootView, id);
      if (puttP3 == null) {
        break missingId;
      }

      id = R.id.putt_p4;
      SizeAdjustingTextView puttP4 = ViewBindings.findChildViewById(rootView, id);
      if (puttP4 == null) {
        break missingId;
      }

      id = R.id.sand_item;
      ImageView sandItem = ViewBindings.findChildViewById(rootView, id);
      if (sandItem == null) {
        break missingId;
      }

      id = R.id.sc_row_item_detail;
      LinearLayout scRowItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (scRowItemDetail == null) {
        break missingId;
      }

      id = R.id.sc_row_item_players;
      LinearLayout scRowItemPlayers = ViewBindings.findChildViewById(rootView, id);
      if (scRowItemPlayers == null) {
        break missingId;
      }

      id = R.id.stroke;
      SizeAdjustingTextView stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.stroke_p2;
      SizeAdjustingTextView strokeP2 = ViewBindings.findChildViewById(rootView, id);
      if (strokeP2 == null) {
        break missingId;
      }

      id = R.id.stroke_p3;
      SizeAdjustingTextView strokeP3 = ViewBindings.findChildViewById(rootView, id);
      if (strokeP3 == null) {
        break missingId;
      }

      id = R.id.stroke_p4;
      SizeAdjustingTextView strokeP4 = ViewBindings.findChildViewById(rootView, id);
      if (strokeP4 == null) {
        break missingId;
      }

      id = R.id.tee_item;
      SizeAdjustingTextView teeItem = ViewBindings.findChildViewById(rootView, id);
      if (teeItem == null) {
        break missingId;
      }

      id = R.id.water_item;
      SizeAdjustingTextView waterItem = ViewBindings.findChildViewById(rootView, id);
      if (waterItem == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means every required view was found.
      id = R.id.yard_item;
      SizeAdjustingTextView yardItem = ViewBindings.findChildViewById(rootView, id);
      if (yardItem == null) {
        break missingId;
      }

      // The cast is made only after every child lookup has succeeded, so a root of the wrong type
      // passes the null checks and only then throws ClassCastException.
      return new ScorecardPortraitTableRowBinding((LinearLayout) rootView, cellColor, cellColor2,
          cellColor3, cellColor4, extraItem, extraItemP2, extraItemP3, extraItemP4, faiwayItem,
          girItem, holeItem, lnPlayer2, lnPlayer3, lnPlayer4, obItem, parItem, putt, puttP2,
          puttP3, puttP4, sandItem, scRowItemDetail, scRowItemPlayers, stroke, strokeP2, strokeP3,
          strokeP4, teeItem, waterItem, yardItem);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the error
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: " followed by a name ending in
    // :id/cell_color3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
