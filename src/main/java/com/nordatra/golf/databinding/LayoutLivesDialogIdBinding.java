/*
 * Binds the layout_lives_dialog_id layout, whose RelativeLayout root holds a ListView and a
 * LinearLayout container. inflate creates the tree from that resource, optionally adds it to a
 * parent, and hands the root to bind. bind checks list first and then request_score_layoutMenu,
 * and builds the holder only when both are found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LayoutLivesDialogIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout requestScoreLayoutMenu;

  private LayoutLivesDialogIdBinding(@NonNull RelativeLayout rootView, @NonNull ListView list,
      @NonNull LinearLayout requestScoreLayoutMenu) {
    this.rootView = rootView;
    this.list = list;
    this.requestScoreLayoutMenu = requestScoreLayoutMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivesDialogIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivesDialogIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding to it is a separate step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lives_dialog_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivesDialogIdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below reports.
    int id;
    missingId: {
      View list;
      list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }

      View requestScoreLayoutMenu;
      // The field name is camel-cased, but the resource id keeps its underscores. A renamed id in
      // the layout has to match R.id.request_score_layoutMenu, not the field name.
      requestScoreLayoutMenu = ViewBindings.findChildViewById(rootView, R.id.request_score_layoutMenu);
      if (requestScoreLayoutMenu == null) {
        id = R.id.request_score_layoutMenu;
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the LinearLayout roots of the other bindings,
      // and any other root class fails this cast.
      return new LayoutLivesDialogIdBinding((RelativeLayout) rootView, (ListView) list,
          (LinearLayout) requestScoreLayoutMenu);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
