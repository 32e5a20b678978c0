/*
 * Gives typed access to the score_analysis_header_old_layout layout, whose three required children
 * are a menu button, an edit control typed as a plain Button, and a title text. inflate inflates
 * the layout, optionally adds it to a parent, and hands the root to bind. bind finds each child
 * once and either returns a binding holding them or throws naming the first missing ID.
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

public final class ScoreAnalysisHeaderOldLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btMenu;

  /**
   * Typed as a Button, so if the top_edit view in this layout is some other class, bind fails with
   * a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final Button topEdit;

  @NonNull
  public final TextView topTitle;

  private ScoreAnalysisHeaderOldLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btMenu, @NonNull Button topEdit, @NonNull TextView topTitle) {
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
  public static ScoreAnalysisHeaderOldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreAnalysisHeaderOldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.score_analysis_header_old_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreAnalysisHeaderOldLayoutBinding bind(@NonNull View rootView) {
    // Each required lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.top_edit;
      Button topEdit = ViewBindings.findChildViewById(rootView, id);
      if (topEdit == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level element must itself be a
      // RelativeLayout.
      return new ScoreAnalysisHeaderOldLayoutBinding((RelativeLayout) rootView, btMenu, topEdit,
          topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
