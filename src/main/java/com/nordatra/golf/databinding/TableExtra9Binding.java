/*
 * Binds a view inflated from table_extra_9, whose only exposed view is the root TableLayout
 * itself. bind checks the root for null and casts it, with no child lookups.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatra.golf.R;

public final class TableExtra9Binding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TableLayout tableExtra;

  private TableExtra9Binding(@NonNull TableLayout rootView, @NonNull TableLayout tableExtra) {
    this.rootView = rootView;
    this.tableExtra = tableExtra;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableExtra9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableExtra9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_extra_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableExtra9Binding bind(@NonNull View rootView) {
    // The check is explicit because there are no child lookups to report a problem; a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tableExtra and the root field hold the same object; a root that is not a TableLayout throws
    // ClassCastException.
    TableLayout tableExtra = (TableLayout) rootView;

    return new TableExtra9Binding((TableLayout) rootView, tableExtra);
  }
}
