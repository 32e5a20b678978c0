/*
 * Binds the activity_inputscore_keypad_new layout to one object whose public fields give typed
 * access to its twenty-two views. Either inflate overload creates the layout and hands its root to
 * bind, or a caller passes an already inflated root straight to bind. bind fetches each required
 * view by id in a fixed order and stops at the first one that is absent, turning that id into a
 * readable resource name for the thrown error. Once built, the binding only holds the views and
 * sets no text, state or listeners on them.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.WrapViewPager;
import com.nordatra.golf.view.SizeAdjustingTextView;
import com.nordatra.golf.view.TypefaceTextView;

/**
 * Every field is non-null once an instance exists, because bind throws before the constructor runs
 * if any required view is absent.
 */
public final class ActivityInputscoreKeypadNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSaveRound;

  @NonNull
  public final LinearLayout btnInputScore;

  @NonNull
  public final LinearLayout btnMenu;

  @NonNull
  public final LinearLayout btnNaviFunction;

  @NonNull
  public final LinearLayout btnViewScorecard;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final LinearLayout fgViewLeaderBoard;

  @NonNull
  public final LinearLayout holeInforLayout;

  @NonNull
  public final FrameLayout holeNumber;

  @NonNull
  public final WrapViewPager pager;

  @NonNull
  public final FrameLayout pagerContainer;

  @NonNull
  public final RecyclerView recyclerButtonsView;

  @NonNull
  public final TypefaceTextView tvHoleNumber;

  @NonNull
  public final TextView tvHolePar;

  @NonNull
  public final SizeAdjustingTextView tvMeasure;

  @NonNull
  public final SizeAdjustingTextView tvParText;

  @NonNull
  public final FrameLayout viewAdContainer;

  @NonNull
  public final FrameLayout viewBottomBar;

  @NonNull
  public final LinearLayout viewBottomInput;

  @NonNull
  public final LinearLayout viewHeaderInput;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewInputNumeric;

  @NonNull
  public final LinearLayout viewSwitch;

  /**
   * Private so that instances come only from bind, which has already checked each argument; the
   * body just stores the references.
   */
  private ActivityInputscoreKeypadNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSaveRound, @NonNull LinearLayout btnInputScore,
      @NonNull LinearLayout btnMenu, @NonNull LinearLayout btnNaviFunction,
      @NonNull LinearLayout btnViewScorecard, @NonNull RelativeLayout coverLayout,
      @NonNull LinearLayout fgViewLeaderBoard, @NonNull LinearLayout holeInforLayout,
      @NonNull FrameLayout holeNumber, @NonNull WrapViewPager pager,
      @NonNull FrameLayout pagerContainer, @NonNull RecyclerView recyclerButtonsView,
      @NonNull TypefaceTextView tvHoleNumber, @NonNull TextView tvHolePar,
      @NonNull SizeAdjustingTextView tvMeasure, @NonNull SizeAdjustingTextView tvParText,
      @NonNull FrameLayout viewAdContainer, @NonNull FrameLayout viewBottomBar,
      @NonNull LinearLayout viewBottomInput, @NonNull LinearLayout viewHeaderInput,
      @NonNull RelativeLayout viewInputNumeric, @NonNull LinearLayout viewSwitch) {
    this.rootView = rootView;
    this.btSaveRound = btSaveRound;
    this.btnInputScore = btnInputScore;
    this.btnMenu = btnMenu;
    this.btnNaviFunction = btnNaviFunction;
    this.btnViewScorecard = btnViewScorecard;
    this.coverLayout = coverLayout;
    this.fgViewLeaderBoard = fgViewLeaderBoard;
    this.holeInforLayout = holeInforLayout;
    this.holeNumber = holeNumber;
    this.pager = pager;
    this.pagerContainer = pagerContainer;
    this.recyclerButtonsView = recyclerButtonsView;
    this.tvHoleNumber = tvHoleNumber;
    this.tvHolePar = tvHolePar;
    this.tvMeasure = tvMeasure;
    this.tvParText = tvParText;
    this.viewAdContainer = viewAdContainer;
    this.viewBottomBar = viewBottomBar;
    this.viewBottomInput = viewBottomInput;
    this.viewHeaderInput = viewHeaderInput;
    this.viewInputNumeric = viewInputNumeric;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, so callers get the root's real type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityInputscoreKeypadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated standalone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputscoreKeypadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than the parent;
    // parent is still passed so the root receives layout params made by it, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_inputscore_keypad_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputscoreKeypadNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first view that
    // was absent, and later views are never searched.
    missingId: {
      id = R.id.btSaveRound;
      // findChildViewById is generic, so the result is assigned to the declared widget type
      // without an explicit cast; it returns null when no descendant matches.
      Button btSaveRound = ViewBindings.findChildViewById(rootView, id);
      if (btSaveRound == null) {
        break missingId;
      }

      id = R.id.btnInputScore;
      LinearLayout btnInputScore = ViewBindings.findChildViewById(rootView, id);
      if (btnInputScore == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      LinearLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnNaviFunction;
      LinearLayout btnNaviFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnNaviFunction == null) {
        break missingId;
      }

      id = R.id.btnViewScorecard;
      LinearLayout btnViewScorecard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScorecard == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      RelativeLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.fgViewLeaderBoard;
      LinearLayout fgViewLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (fgViewLeaderBoard == null) {
        break missingId;
      }

      id = R.id.hole_infor_layout;
      LinearLayout holeInforLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeInforLayout == null) {
        break missingId;
      }

      id = R.id.hole_number;
      FrameLayout holeNumber = ViewBindings.findChildViewById(rootView, id);
      if (holeNumber == null) {
        break missingId;
      }

      id = R.id.pager;
      WrapViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_container;
      FrameLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.recyclerButtonsView;
      RecyclerView recyclerButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerButtonsView == null) {
        break missingId;
      }

      id = R.id.tvHoleNumber;
      TypefaceTextView tvHoleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleNumber == null) {
        break missingId;
      }

      id = R.id.tvHolePar;
      TextView tvHolePar = ViewBindings.findChildViewById(rootView, id);
      if (tvHolePar == null) {
        break missingId;
      }

      id = R.id.tvMeasure;
      SizeAdjustingTextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tvParText;
      SizeAdjustingTextView tvParText = ViewBindings.findChildViewById(rootView, id);
      if (tvParText == null) {
        break missingId;
      }

      id = R.id.viewAdContainer;
      FrameLayout viewAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAdContainer == null) {
        break missingId;
      }

      id = R.id.viewBottomBar;
      FrameLayout viewBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBar == null) {
        break missingId;
      }

      id = R.id.viewBottomInput;
      LinearLayout viewBottomInput = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomInput == null) {
        break missingId;
      }

      id = R.id.viewHeaderInput;
      LinearLayout viewHeaderInput = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderInput == null) {
        break missingId;
      }

      // This field takes the root itself, so there is no lookup or null check and id keeps its
      // previous value; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout viewInputNumeric = (RelativeLayout) rootView;

      id = R.id.viewSwitch;
      LinearLayout viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ActivityInputscoreKeypadNewBinding((RelativeLayout) rootView, btSaveRound,
          btnInputScore, btnMenu, btnNaviFunction, btnViewScorecard, coverLayout,
          fgViewLeaderBoard, holeInforLayout, holeNumber, pager, pagerContainer, recyclerButtonsView,
          tvHoleNumber, tvHolePar, tvMeasure, tvParText, viewAdContainer, viewBottomBar,
          viewBottomInput, viewHeaderInput, viewInputNumeric, viewSwitch);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvMeasure is reported
    // by a name ending in id/tvMeasure rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
