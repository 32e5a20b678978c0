/*
 * Gives typed access to the score_analysis_header_layout_old layout, which has a menu button, a
 * badge image view and a title text but no right-hand text. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds each child once, throws if any is missing and
 * otherwise stores all three in final fields.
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

public final class ScoreAnalysisHeaderLayoutOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btMenu;

  @NonNull
  public final ImageBadgeView topEdit;

  @NonNull
  public final TextView topTitle;

  private ScoreAnalysisHeaderLayoutOldBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btMenu, @NonNull ImageBadgeView topEdit, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btMenu = btMenu;
    this.topEdit = topEdit;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreAnalysisHeaderLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView. When it is false, the
   * parent, if given, only shapes the layout parameters of the returned root.
   */
  @NonNull
  public static ScoreAnalysisHeaderLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_analysis_header_layout_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreAnalysisHeaderLayoutOldBinding bind(@NonNull View rootView) {
    // Each required lookup sets id first so a missing view can be named in the exception.
    int id;
    // The three checks run in the order btMenu, top_edit, top_title, so the exception reports the
    // first of them that the tree lacks.
    missingId: {
      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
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

      return new ScoreAnalysisHeaderLayoutOldBinding((RelativeLayout) rootView, btMenu, topEdit,
          topTitle);
    }
    // Reachable only by a break, at which point id holds the ID of the view just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
