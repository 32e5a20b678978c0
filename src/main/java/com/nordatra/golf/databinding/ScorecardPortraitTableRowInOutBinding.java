/*
 * Binds the views of the in/out variant of the portrait scorecard row layout to typed fields.
 * inflate builds the layout and passes its root to bind, and bind can also be called on a root
 * that already exists. bind looks up each required child id in a fixed order and throws on the
 * first that is missing, naming it by resource name. On success every public field and getRoot
 * refer into that one view tree.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

/**
 * Has a single cellColor, no per-player row containers, and text views where the plain row binding
 * uses images. Instances come only from bind.
 */
public final class ScorecardPortraitTableRowInOutBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one colour container here. The plain row binding also requires cell_color2 to cell_color4,
   * which this layout does not need.
   */
  @NonNull
  public final LinearLayout cellColor;

  @NonNull
  public final SizeAdjustingTextView extraItem;

  @NonNull
  public final SizeAdjustingTextView extraItemP2;

  @NonNull
  public final SizeAdjustingTextView extraItemP3;

  @NonNull
  public final SizeAdjustingTextView extraItemP4;

  /**
   * Here faiwayItem, girItem and sandItem are SizeAdjustingTextView. The same ids hold ImageViews
   * in the plain row binding, so the two bindings cannot share a layout.
   */
  @NonNull
  public final SizeAdjustingTextView faiwayItem;

  @NonNull
  public final SizeAdjustingTextView girItem;

  @NonNull
  public final SizeAdjustingTextView holeItem;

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
  public final SizeAdjustingTextView sandItem;

  /**
   * scRowItemDetail and scRowItemPlayers must be descendants of the root, because the lookup does
   * not match the root itself.
   */
  @NonNull
  public final LinearLayout scRowItemDetail;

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
   * Private, so only bind can call it, and only after every argument has passed its null check.
   */
  private ScorecardPortraitTableRowInOutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellColor, @NonNull SizeAdjustingTextView extraItem,
      @NonNull SizeAdjustingTextView extraItemP2, @NonNull SizeAdjustingTextView extraItemP3,
      @NonNull SizeAdjustingTextView extraItemP4, @NonNull SizeAdjustingTextView faiwayItem,
      @NonNull SizeAdjustingTextView girItem, @NonNull SizeAdjustingTextView holeItem,
      @NonNull SizeAdjustingTextView obItem, @NonNull SizeAdjustingTextView parItem,
      @NonNull SizeAdjustingTextView putt, @NonNull SizeAdjustingTextView puttP2,
      @NonNull SizeAdjustingTextView puttP3, @NonNull SizeAdjustingTextView puttP4,
      @NonNull SizeAdjustingTextView sandItem, @NonNull LinearLayout scRowItemDetail,
      @NonNull LinearLayout scRowItemPlayers, @NonNull SizeAdjustingTextView stroke,
      @NonNull SizeAdjustingTextView strokeP2, @NonNull SizeAdjustingTextView strokeP3,
      @NonNull SizeAdjustingTextView strokeP4, @NonNull SizeAdjustingTextView teeItem,
      @NonNull SizeAdjustingTextView waterItem, @NonNull SizeAdjustingTextView yardItem) {
    this.rootView = rootView;
    this.cellColor = cellColor;
    this.extraItem = extraItem;
    this.extraItemP2 = extraItemP2;
    this.extraItemP3 = extraItemP3;
    this.extraItemP4 = extraItemP4;
    this.faiwayItem = faiwayItem;
    this.girItem = girItem;
    this.holeItem = holeItem;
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
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no layout params to go into until it is
   * added to a container.
   */
  @NonNull
  public static ScorecardPortraitTableRowInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardPortraitTableRowInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachToRoot stays false so that
    // adding the view is handled below.
    View root = inflater.inflate(R.layout.scorecard_portrait_table_row_in_out, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child is reported only after the root has already been attached to parent.
    return bind(root);
  }

  /**
   * Checks every required child before building the binding, so no field is ever null. A missing
   * id or a root of the wrong type ends in an exception.
   */
  @NonNull
  public static ScorecardPortraitTableRowInOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id left at the failing
    // id.
    missingId: {
      // Example: if extra_item_p3 is absent, the checks for cell_color, extra_item and
      // extra_item_p2 pass, then the break runs with id equal to R.id.extra_item_p3.
      id = R.id.cell_color;
      LinearLayout cellColor = ViewBindings.findChildViewById(rootView, id);
      if (cellColor == null) {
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

      // A faiway_item view that is not a SizeAdjustingTextView causes a ClassCastException here,
      // not the missing-view error.
      id = R.id.faiway_item;
      SizeAdjustingTextView faiwayItem = ViewBindings.findChildViewById(rootView, id);
      if (faiwayItem == null) {
        break missingId;
      }

      id = R.id.gir_item;
      SizeAdjustingTextView girItem = ViewBindings.findChildViewById(rootView, id);
      if (girItem == null) {
        break missingId;
      }

      id = R.id.hole_item;
      SizeAdjustingTextView holeItem = ViewBindings.findChildViewById(rootView, id);
      if (holeItem == null) {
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
      SizeAdjustingTextView sandItem = ViewBindings.findChildViewById(rootView, id);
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

      // This is the final lookup; passing it means all required children were found.
      id = R.id.yard_item;
      SizeAdjustingTextView yardItem = ViewBindings.findChildViewById(rootView, id);
      if (yardItem == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root throws ClassCastException only after
      // every child lookup has succeeded.
      return new ScorecardPortraitTableRowInOutBinding((LinearLayout) rootView, cellColor,
          extraItem, extraItemP2, extraItemP3, extraItemP4, faiwayItem, girItem, holeItem, obItem,
          parItem, putt, puttP2, puttP3, puttP4, sandItem, scRowItemDetail, scRowItemPlayers,
          stroke, strokeP2, strokeP3, strokeP4, teeItem, waterItem, yardItem);
    }
    // Resolves the failing id to a package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: " followed by a name ending in
    // :id/extra_item_p3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
