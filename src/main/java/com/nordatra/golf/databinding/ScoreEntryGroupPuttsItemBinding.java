/*
 * Binds a row layout with a single TextView under a RelativeLayout root. The inflate overloads
 * build the row and pass it to bind, which looks up that one view and throws a
 * NullPointerException with its resource name if it is absent. The text view uses the same id,
 * score_entry_group_item2, as the second text view in ScoreEntryGroupItemBinding.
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
 * Holds only the root and one text view.
 */
public final class ScoreEntryGroupPuttsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scoreEntryGroupItem2;

  private ScoreEntryGroupPuttsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView scoreEntryGroupItem2) {
    this.rootView = rootView;
    this.scoreEntryGroupItem2 = scoreEntryGroupItem2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreEntryGroupPuttsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreEntryGroupPuttsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the returned view is the row root that bind expects.
    View root = inflater.inflate(R.layout.score_entry_group_putts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreEntryGroupPuttsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // With one lookup, the only way to reach the error below is a missing score_entry_group_item2.
    missingId: {
      id = R.id.score_entry_group_item2;
      TextView scoreEntryGroupItem2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreEntryGroupItem2 == null) {
        break missingId;
      }

      // The cast to RelativeLayout is unchecked until it runs; a root of another type throws a
      // ClassCastException here.
      return new ScoreEntryGroupPuttsItemBinding((RelativeLayout) rootView, scoreEntryGroupItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
