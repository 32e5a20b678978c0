/*
 * Wraps a view inflated from history_item_more: inflate builds the tree, and bind checks that the
 * btnHistoryMore child exists before building the object. rlMoreHistory is the root RelativeLayout
 * itself rather than a separate child, so it is the same instance that getRoot returns.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * @noinspection ALL
 */
public final class HistoryItemMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnHistoryMore;

  @NonNull
  public final RelativeLayout rlMoreHistory;

  private HistoryItemMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnHistoryMore, @NonNull RelativeLayout rlMoreHistory) {
    this.rootView = rootView;
    this.btnHistoryMore = btnHistoryMore;
    this.rlMoreHistory = rlMoreHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, and attaching is done
    // separately. When attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.history_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnHistoryMore;
      TextView btnHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryMore == null) {
        break missingId;
      }

      // This step does no lookup: the root view itself is cast. A root that is not a
      // RelativeLayout fails here with ClassCastException, not through the missing-ID path.
      RelativeLayout rlMoreHistory = (RelativeLayout) rootView;

      return new HistoryItemMoreBinding((RelativeLayout) rootView, btnHistoryMore, rlMoreHistory);
    }
    // This line is reached only through break, so id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
