/*
 * Holds typed references to the dialog_navi_purchase layout, whose root is a ConstraintLayout. It
 * has sixteen fields covering buttons, a ViewPager with a CircleIndicator, nested
 * ConstraintLayouts and constraint helpers. inflate builds the tree and passes its root to bind.
 * bind looks up every child ID in a fixed order and builds the binding only when all are found.
 * The first ID it cannot find is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;
import com.nordatra.golf.view.CircleIndicator;

public final class DialogNaviPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  /**
   * Found by R.id.btn_cancel and typed Button. The similarly named btnCancel1 comes from the
   * separate ID R.id.btnCancel and is a TextView, so the two are easy to mix up.
   */
  @NonNull
  public final Button btnCancel;

  /**
   * The suffix 1 keeps this field apart from btnCancel, because R.id.btn_cancel and R.id.btnCancel
   * both map to the same camel-case name.
   */
  @NonNull
  public final TextView btnCancel1;

  @NonNull
  public final ImageButton btnClose;

  /**
   * A LinearLayout despite the btn prefix, so Button-only methods are not available on it.
   */
  @NonNull
  public final LinearLayout btnNaviGuidance;

  @NonNull
  public final TextView btnSuccess;

  @NonNull
  public final Button btnTerm;

  @NonNull
  public final ConstraintLayout clDialog;

  /**
   * Guidelines are ConstraintLayout helpers that are never drawn; they only give anchor positions,
   * so moving one moves every view constrained to it.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glCloseTop;

  @NonNull
  public final Guideline glTop;

  /**
   * A ConstraintLayout Group passes its visibility to the views it references, so one call shows
   * or hides several views at once; it has no children of its own.
   */
  @NonNull
  public final Group groupPurchase;

  /**
   * The binding does not connect this indicator to viewPagerNaviTutorial; it only holds both
   * references.
   */
  @NonNull
  public final CircleIndicator indicatorNaviTutorial;

  @NonNull
  public final ConstraintLayout lnAction;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final ViewPager viewPagerNaviTutorial;

  /**
   * Private, so instances come only from bind after all sixteen lookups have succeeded; references
   * are stored as given.
   */
  private DialogNaviPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnCancel, @NonNull TextView btnCancel1, @NonNull ImageButton btnClose,
      @NonNull LinearLayout btnNaviGuidance, @NonNull TextView btnSuccess, @NonNull Button btnTerm,
      @NonNull ConstraintLayout clDialog, @NonNull Guideline glBottom,
      @NonNull Guideline glCloseTop, @NonNull Guideline glTop, @NonNull Group groupPurchase,
      @NonNull CircleIndicator indicatorNaviTutorial, @NonNull ConstraintLayout lnAction,
      @NonNull TextView tvTerm, @NonNull ViewPager viewPagerNaviTutorial) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.btnCancel1 = btnCancel1;
    this.btnClose = btnClose;
    this.btnNaviGuidance = btnNaviGuidance;
    this.btnSuccess = btnSuccess;
    this.btnTerm = btnTerm;
    this.clDialog = clDialog;
    this.glBottom = glBottom;
    this.glCloseTop = glCloseTop;
    this.glTop = glTop;
    this.groupPurchase = groupPurchase;
    this.indicatorNaviTutorial = indicatorNaviTutorial;
    this.lnAction = lnAction;
    this.tvTerm = tvTerm;
    this.viewPagerNaviTutorial = viewPagerNaviTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNaviPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNaviPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is a separate step, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_navi_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNaviPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Lookups run in field order. With btn_buy present and btn_cancel missing, id is left as
    // R.id.btn_cancel and the block exits before R.id.btnCancel is queried.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // This ID differs from R.id.btn_cancel only in naming style, but it is a separate view with
      // a different type.
      id = R.id.btnCancel;
      TextView btnCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel1 == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_navi_guidance;
      LinearLayout btnNaviGuidance = ViewBindings.findChildViewById(rootView, id);
      if (btnNaviGuidance == null) {
        break missingId;
      }

      id = R.id.btnSuccess;
      TextView btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.btn_term;
      Button btnTerm = ViewBindings.findChildViewById(rootView, id);
      if (btnTerm == null) {
        break missingId;
      }

      // A nested ConstraintLayout found below the root, distinct from rootView, which
      // findChildViewById does not search.
      id = R.id.cl_dialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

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

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.viewPagerNaviTutorial;
      ViewPager viewPagerNaviTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNaviTutorial == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogNaviPurchaseBinding((ConstraintLayout) rootView, btnBuy, btnCancel,
          btnCancel1, btnClose, btnNaviGuidance, btnSuccess, btnTerm, clDialog, glBottom, glCloseTop,
          glTop, groupPurchase, indicatorNaviTutorial, lnAction, tvTerm, viewPagerNaviTutorial);
    }
    // The message carries the resource name of the ID left in id, e.g.
    // com.nordatra.golf:id/btn_cancel, and getResourceName throws Resources.NotFoundException if
    // that ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
