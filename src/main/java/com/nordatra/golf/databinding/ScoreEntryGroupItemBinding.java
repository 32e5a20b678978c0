/*
 * Binds a row layout that holds two TextViews under a RelativeLayout root. inflate builds the row,
 * optionally adds it to a parent, and hands it to bind. bind finds both text views by id and
 * throws a NullPointerException naming the first id that is absent.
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
 * Holds the row's root and its two text views, all set once through bind.
 */
public final class ScoreEntryGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scoreEntryGroupItem1;

  @NonNull
  public final TextView scoreEntryGroupItem2;

  private ScoreEntryGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView scoreEntryGroupItem1, @NonNull TextView scoreEntryGroupItem2) {
    this.rootView = rootView;
    this.scoreEntryGroupItem1 = scoreEntryGroupItem1;
    this.scoreEntryGroupItem2 = scoreEntryGroupItem2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreEntryGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params; a list adapter would normally use
    // the three-argument form with its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreEntryGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind receives the row root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.score_entry_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreEntryGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // A break carries the failing id to the error below; reaching the return means both lookups
    // succeeded.
    missingId: {
      id = R.id.score_entry_group_item1;
      TextView scoreEntryGroupItem1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreEntryGroupItem1 == null) {
        break missingId;
      }

      id = R.id.score_entry_group_item2;
      TextView scoreEntryGroupItem2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreEntryGroupItem2 == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the row root is not a RelativeLayout.
      return new ScoreEntryGroupItemBinding((RelativeLayout) rootView, scoreEntryGroupItem1,
          scoreEntryGroupItem2);
    }
    // The missing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
