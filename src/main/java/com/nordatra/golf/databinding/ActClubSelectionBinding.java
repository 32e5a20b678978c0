/*
 * Binds act_club_selection: a TextView, a RecyclerView and an included header that gets its own
 * HeaderLayoutBinding. bind looks up the three children in order under the LinearLayout root and
 * fails with the name of the first one missing.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActClubSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubCateName;

  @NonNull
  public final RecyclerView rcClubSelect;

  /**
   * The included header's children are reached through this nested binding, not through fields on
   * this class.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private ActClubSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView clubCateName,
      @NonNull RecyclerView rcClubSelect, @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.clubCateName = clubCateName;
    this.rcClubSelect = rcClubSelect;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActClubSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActClubSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the View passed to bind is always this layout's
    // root.
    View root = inflater.inflate(R.layout.act_club_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActClubSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.club_cate_name;
      TextView clubCateName = ViewBindings.findChildViewById(rootView, id);
      if (clubCateName == null) {
        break missingId;
      }

      id = R.id.rc_club_select;
      RecyclerView rcClubSelect = ViewBindings.findChildViewById(rootView, id);
      if (rcClubSelect == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // The include is found as a plain View first and is handed to HeaderLayoutBinding.bind only
      // after the null check; a missing view inside the header raises that binding's own
      // exception, which passes through here unchanged.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      // The root must be a LinearLayout for this cast.
      return new ActClubSelectionBinding((LinearLayout) rootView, clubCateName, rcClubSelect,
          binding_topMenuLayout);
    }
    // If rc_club_select is absent, id still holds R.id.rc_club_select, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
