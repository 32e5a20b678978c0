/*
 * Gives typed access to the four TextViews of the selectplayers_scoregift_item layout, whose root
 * is a LinearLayout. Both inflate methods inflate that layout and then call bind. Bind looks up
 * each TextView by id and builds the binding only when all four are found; otherwise it throws,
 * naming the missing id's resource name.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SelectplayersScoregiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvClubNameMore;

  @NonNull
  public final TextView tvClubNameMoreFull;

  @NonNull
  public final TextView tvName;

  private SelectplayersScoregiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClubName, @NonNull TextView tvClubNameMore,
      @NonNull TextView tvClubNameMoreFull, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvClubName = tvClubName;
    this.tvClubNameMore = tvClubNameMore;
    this.tvClubNameMoreFull = tvClubNameMoreFull;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectplayersScoregiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectplayersScoregiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root is returned; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.selectplayers_scoregift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectplayersScoregiftItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order written, so when several views are missing, tvClubName is
      // reported before the others.
      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvClubNameMore;
      TextView tvClubNameMore = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNameMore == null) {
        break missingId;
      }

      id = R.id.tvClubNameMoreFull;
      TextView tvClubNameMoreFull = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNameMoreFull == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all four lookups have succeeded.
      return new SelectplayersScoregiftItemBinding((LinearLayout) rootView, tvClubName,
          tvClubNameMore, tvClubNameMoreFull, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
