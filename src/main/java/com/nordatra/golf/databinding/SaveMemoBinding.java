/*
 * Holds typed references to the views of the save_memo layout. inflate builds the view tree and
 * passes its root to bind; bind looks up each required view by id in order, throws naming the
 * first one that is absent, and otherwise returns a binding whose final fields never change. The
 * root RelativeLayout is exposed both through getRoot and as saveMemoTop.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.WrapViewPager;

/**
 * Every public field is non-null on any instance, because bind throws before construction if any
 * lookup fails.
 */
public final class SaveMemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btMenu;

  @NonNull
  public final Button btNextHole;

  @NonNull
  public final Button btPrevHole;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtContentRoundMemo;

  @NonNull
  public final LinearLayout lnHolePart;

  /**
   * Typed as the app's WrapViewPager; a view with id pager but of another class fails the
   * assignment cast in bind with ClassCastException.
   */
  @NonNull
  public final WrapViewPager pager;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout saveMemoTop;

  @NonNull
  public final RelativeLayout topHeader;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvNumHoleMemo;

  private SaveMemoBinding(@NonNull RelativeLayout rootView, @NonNull Button btBack,
      @NonNull Button btMenu, @NonNull Button btNextHole, @NonNull Button btPrevHole,
      @NonNull Button btnSave, @NonNull EditText edtContentRoundMemo,
      @NonNull LinearLayout lnHolePart, @NonNull WrapViewPager pager,
      @NonNull RelativeLayout saveMemoTop, @NonNull RelativeLayout topHeader,
      @NonNull TextView topTitle, @NonNull TextView tvNumHoleMemo) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btMenu = btMenu;
    this.btNextHole = btNextHole;
    this.btPrevHole = btPrevHole;
    this.btnSave = btnSave;
    this.edtContentRoundMemo = edtContentRoundMemo;
    this.lnHolePart = lnHolePart;
    this.pager = pager;
    this.saveMemoTop = saveMemoTop;
    this.topHeader = topHeader;
    this.topTitle = topTitle;
    this.tvNumHoleMemo = tvNumHoleMemo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand afterwards; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.save_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveMemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Each break leaves id on the first absent view. For example, with btBack and btMenu found but
    // btNextHole missing, the message names R.id.btNextHole's resource.
    missingId: {
      id = R.id.btBack;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.btNextHole;
      Button btNextHole = ViewBindings.findChildViewById(rootView, id);
      if (btNextHole == null) {
        break missingId;
      }

      id = R.id.btPrevHole;
      Button btPrevHole = ViewBindings.findChildViewById(rootView, id);
      if (btPrevHole == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtContentRoundMemo;
      EditText edtContentRoundMemo = ViewBindings.findChildViewById(rootView, id);
      if (edtContentRoundMemo == null) {
        break missingId;
      }

      id = R.id.ln_hole_part;
      LinearLayout lnHolePart = ViewBindings.findChildViewById(rootView, id);
      if (lnHolePart == null) {
        break missingId;
      }

      id = R.id.pager;
      WrapViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast needs no lookup and cannot break the block, but it throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout saveMemoTop = (RelativeLayout) rootView;

      id = R.id.top_header;
      RelativeLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tvNumHoleMemo;
      TextView tvNumHoleMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumHoleMemo == null) {
        break missingId;
      }

      return new SaveMemoBinding((RelativeLayout) rootView, btBack, btMenu, btNextHole, btPrevHole,
          btnSave, edtContentRoundMemo, lnHolePart, pager, saveMemoTop, topHeader, topTitle,
          tvNumHoleMemo);
    }
    // Runs only after a break, turning the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
