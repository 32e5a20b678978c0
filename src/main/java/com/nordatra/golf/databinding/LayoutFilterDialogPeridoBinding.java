/*
 * Inflates or wraps the layout_filter_dialog_perido layout, a RelativeLayout root holding two
 * buttons and a LinearLayout under filter_dialog_period_button_ll. bind resolves btnFilterCancel,
 * then that LinearLayout, then request_score_layoutMenu, and throws a NullPointerException naming
 * the first one it cannot find. Both inflate overloads pass their freshly inflated root to bind.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LayoutFilterDialogPeridoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFilterCancel;

  /**
   * Only the container is exposed; anything it holds has to be reached through this LinearLayout.
   */
  @NonNull
  public final LinearLayout filterDialogPeriodButtonLl;

  /**
   * Assigned from the generic lookup, so the view under request_score_layoutMenu must be a Button
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final Button requestScoreLayoutMenu;

  private LayoutFilterDialogPeridoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFilterCancel, @NonNull LinearLayout filterDialogPeriodButtonLl,
      @NonNull Button requestScoreLayoutMenu) {
    this.rootView = rootView;
    this.btnFilterCancel = btnFilterCancel;
    this.filterDialogPeriodButtonLl = filterDialogPeriodButtonLl;
    this.requestScoreLayoutMenu = requestScoreLayoutMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterDialogPeridoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterDialogPeridoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the RelativeLayout root that bind casts; attaching
    // then happens only if requested.
    View root = inflater.inflate(R.layout.layout_filter_dialog_perido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterDialogPeridoBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.btnFilterCancel;
      Button btnFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCancel == null) {
        break missingId;
      }

      id = R.id.filter_dialog_period_button_ll;
      LinearLayout filterDialogPeriodButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogPeriodButtonLl == null) {
        break missingId;
      }

      id = R.id.request_score_layoutMenu;
      Button requestScoreLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (requestScoreLayoutMenu == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three lookups, so the children are always checked
      // first.
      return new LayoutFilterDialogPeridoBinding((RelativeLayout) rootView, btnFilterCancel,
          filterDialogPeriodButtonLl, requestScoreLayoutMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
