/*
 * Binds the memo_detail_activity layout, whose root is a LinearLayout, to typed fields for its
 * buttons, text views, edit text, expandable list and frame. The inflate overloads create the tree
 * and defer to bind. bind checks each required child in a fixed order and throws on the first
 * absent one, so a returned binding always has every field set. The container field is the root
 * itself rather than a searched child.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.NonScrollExpandableListView;

public final class MemoDetailActivityBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMenu;

  @NonNull
  public final Button btSave;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText edtContentRoundMemo;

  @NonNull
  public final NonScrollExpandableListView exHoleMemoList;

  @NonNull
  public final ImageButton icGroupHoleMemo;

  @NonNull
  public final LinearLayout layoutHoleMemos;

  @NonNull
  public final LinearLayout roundMemo;

  @NonNull
  public final RelativeLayout topHeader;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvNumHoleMemo;

  @NonNull
  public final FrameLayout viewAdContainer;

  /**
   * Private: only bind constructs instances, after all lookups have succeeded.
   */
  private MemoDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btMenu,
      @NonNull Button btSave, @NonNull LinearLayout container,
      @NonNull EditText edtContentRoundMemo, @NonNull NonScrollExpandableListView exHoleMemoList,
      @NonNull ImageButton icGroupHoleMemo, @NonNull LinearLayout layoutHoleMemos,
      @NonNull LinearLayout roundMemo, @NonNull RelativeLayout topHeader,
      @NonNull TextView topTitle, @NonNull TextView tvNumHoleMemo,
      @NonNull FrameLayout viewAdContainer) {
    this.rootView = rootView;
    this.btMenu = btMenu;
    this.btSave = btSave;
    this.container = container;
    this.edtContentRoundMemo = edtContentRoundMemo;
    this.exHoleMemoList = exHoleMemoList;
    this.icGroupHoleMemo = icGroupHoleMemo;
    this.layoutHoleMemos = layoutHoleMemos;
    this.roundMemo = roundMemo;
    this.topHeader = topHeader;
    this.topTitle = topTitle;
    this.tvNumHoleMemo = tvNumHoleMemo;
    this.viewAdContainer = viewAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent container. The result is detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout's own LinearLayout root, which bind casts.
    // With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.memo_detail_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so the failure path below can name the view that was not
      // found.
      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // No search is needed, so this step cannot break out. Because it comes after the btMenu and
      // btSave lookups, a missing button is reported before a root of the wrong type fails here
      // with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.edtContentRoundMemo;
      EditText edtContentRoundMemo = ViewBindings.findChildViewById(rootView, id);
      if (edtContentRoundMemo == null) {
        break missingId;
      }

      id = R.id.exHoleMemoList;
      // Assigned to its concrete type, so a view with this id but of another class fails with
      // ClassCastException instead of reaching the missing-id message.
      NonScrollExpandableListView exHoleMemoList = ViewBindings.findChildViewById(rootView, id);
      if (exHoleMemoList == null) {
        break missingId;
      }

      id = R.id.icGroupHoleMemo;
      ImageButton icGroupHoleMemo = ViewBindings.findChildViewById(rootView, id);
      if (icGroupHoleMemo == null) {
        break missingId;
      }

      id = R.id.layoutHoleMemos;
      LinearLayout layoutHoleMemos = ViewBindings.findChildViewById(rootView, id);
      if (layoutHoleMemos == null) {
        break missingId;
      }

      id = R.id.round_memo;
      LinearLayout roundMemo = ViewBindings.findChildViewById(rootView, id);
      if (roundMemo == null) {
        break missingId;
      }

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

      id = R.id.viewAdContainer;
      FrameLayout viewAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAdContainer == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the root is cast a second time here for the
      // rootView field.
      return new MemoDetailActivityBinding((LinearLayout) rootView, btMenu, btSave, container,
          edtContentRoundMemo, exHoleMemoList, icGroupHoleMemo, layoutHoleMemos, roundMemo,
          topHeader, topTitle, tvNumHoleMemo, viewAdContainer);
    }
    // Only a break reaches here. For example, if edtContentRoundMemo is absent, id is still
    // R.id.edtContentRoundMemo, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
