/*
 * Holds typed references to the id-bearing views of the navi tutorial dialog layout, whose root is
 * a ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each required child by id and builds the binding only if every lookup succeeds;
 * otherwise it throws, naming the first missing id. Callers then read the public final fields, and
 * getRoot returns the inflated tree.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;
import com.nordatra.golf.view.CircleIndicator;

/**
 * The constructor is private and is called only after every lookup has succeeded, so each public
 * field is non-null and comes from the same inflated tree.
 */
public final class DialogNaviTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnNaviGuidance;

  @NonNull
  public final AppCompatTextView btnTerm;

  @NonNull
  public final ConstraintLayout clDialog;

  /**
   * This is the same object as rootView: bind assigns the cast root here rather than searching for
   * it, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout dialogNaviTutorial;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glCloseTop;

  @NonNull
  public final Guideline glTop;

  /**
   * A ConstraintLayout Group. Changing its visibility changes the visibility of every view it
   * references, so several views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupPurchase;

  @NonNull
  public final CircleIndicator indicatorNaviTutorial;

  @NonNull
  public final ConstraintLayout lnAction;

  @NonNull
  public final ViewPager viewPagerNaviTutorial;

  private DialogNaviTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBuy, @NonNull AppCompatTextView btnCancel,
      @NonNull ImageButton btnClose, @NonNull Button btnNaviGuidance,
      @NonNull AppCompatTextView btnTerm, @NonNull ConstraintLayout clDialog,
      @NonNull ConstraintLayout dialogNaviTutorial, @NonNull Guideline glBottom,
      @NonNull Guideline glCloseTop, @NonNull Guideline glTop, @NonNull Group groupPurchase,
      @NonNull CircleIndicator indicatorNaviTutorial, @NonNull ConstraintLayout lnAction,
      @NonNull ViewPager viewPagerNaviTutorial) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnNaviGuidance = btnNaviGuidance;
    this.btnTerm = btnTerm;
    this.clDialog = clDialog;
    this.dialogNaviTutorial = dialogNaviTutorial;
    this.glBottom = glBottom;
    this.glCloseTop = glCloseTop;
    this.glTop = glTop;
    this.groupPurchase = groupPurchase;
    this.indicatorNaviTutorial = indicatorNaviTutorial;
    this.lnAction = lnAction;
    this.viewPagerNaviTutorial = viewPagerNaviTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNaviTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root has no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNaviTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the inflated view itself is what gets returned; attaching is then done by hand
    // below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_navi_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNaviTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. The code after the
    // block can be reached only through a break, so it runs only on failure.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      AppCompatTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so the error names the first missing view. For example, if
      // btn_buy is found but btn_cancel is not, id still holds R.id.btn_cancel when the break
      // fires, and later views are never checked.
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_navi_guidance;
      Button btnNaviGuidance = ViewBindings.findChildViewById(rootView, id);
      if (btnNaviGuidance == null) {
        break missingId;
      }

      id = R.id.btn_term;
      AppCompatTextView btnTerm = ViewBindings.findChildViewById(rootView, id);
      if (btnTerm == null) {
        break missingId;
      }

      id = R.id.cl_dialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than searched for. If the root is not a
      // ConstraintLayout, this line fails with a ClassCastException before the remaining lookups
      // run.
      ConstraintLayout dialogNaviTutorial = (ConstraintLayout) rootView;

      // Guidelines and the Group do not draw anything, but their ids must still be present in the
      // layout, or binding fails like it would for any other view.
      id = R.id.gl_bottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.gl_close_top;
      Guideline glCloseTop = ViewBindings.findChildViewById(rootView, id);
      if (glCloseTop == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.group_purchase;
      Group groupPurchase = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchase == null) {
        break missingId;
      }

      id = R.id.indicatorNaviTutorial;
      CircleIndicator indicatorNaviTutorial = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNaviTutorial == null) {
        break missingId;
      }

      id = R.id.ln_action;
      ConstraintLayout lnAction = ViewBindings.findChildViewById(rootView, id);
      if (lnAction == null) {
        break missingId;
      }

      id = R.id.viewPagerNaviTutorial;
      ViewPager viewPagerNaviTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNaviTutorial == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The root is passed both as
      // rootView and as dialogNaviTutorial.
      return new DialogNaviTutorialBinding((ConstraintLayout) rootView, btnBuy, btnCancel, btnClose,
          btnNaviGuidance, btnTerm, clDialog, dialogNaviTutorial, glBottom, glCloseTop, glTop,
          groupPurchase, indicatorNaviTutorial, lnAction, viewPagerNaviTutorial);
    }
    // getResourceName expands the recorded int id into its full resource name so the message is
    // readable; it needs that id to exist in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned or partly bound on failure; the caller receives this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
