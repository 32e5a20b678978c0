/*
 * Gives typed access to the views of the score_analysis_header_layout layout: a menu button, a
 * right-hand text, a badge image view and a title text, all required. Both inflate overloads end
 * in bind. bind searches the inflated tree once per child and keeps the results in final fields,
 * so callers read fields instead of searching again. bind can also be called alone on a root that
 * was inflated elsewhere.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.badgeview.ImageBadgeView;

public final class ScoreAnalysisHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btMenu;

  @NonNull
  public final TextView headerRightTxt;

  @NonNull
  public final ImageBadgeView topEdit;

  @NonNull
  public final TextView topTitle;

  /**
   * Private, so every instance comes out of bind after each lookup has returned a non-null view.
   */
  private ScoreAnalysisHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btMenu, @NonNull TextView headerRightTxt, @NonNull ImageBadgeView topEdit,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btMenu = btMenu;
    this.headerRightTxt = headerRightTxt;
    this.topEdit = topEdit;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreAnalysisHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout parameters for that
   * parent without adding the view. The view is added afterwards only when attachToParent is true,
   * so that case needs a non-null parent.
   */
  @NonNull
  public static ScoreAnalysisHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_analysis_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreAnalysisHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each required lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first miss jumps past the return. If btMenu is found
    // but header_right_txt is not, top_edit and top_title are never searched and the message names
    // header_right_txt.
    missingId: {
      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.header_right_txt;
      TextView headerRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerRightTxt == null) {
        break missingId;
      }

      id = R.id.top_edit;
      ImageBadgeView topEdit = ViewBindings.findChildViewById(rootView, id);
      if (topEdit == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new ScoreAnalysisHeaderLayoutBinding((RelativeLayout) rootView, btMenu,
          headerRightTxt, topEdit, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
