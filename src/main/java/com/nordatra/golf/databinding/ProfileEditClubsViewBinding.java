/*
 * Binds the profile_edit_clubs_view layout, whose root is a RelativeLayout, to two LinearLayout
 * containers, one TogglePermissionView and three TextViews. inflate builds the view tree and
 * passes it to bind, which resolves each child by id in a fixed order. bind returns a binding only
 * when all six exist. When one is missing, it throws a NullPointerException carrying that id's
 * resource name, so a binding never holds a null child.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TogglePermissionView;

/**
 * Exposes every child as a public final field; only the root stays private behind getRoot.
 */
public final class ProfileEditClubsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPrefectureContainer;

  @NonNull
  public final LinearLayout llclubsContainer;

  @NonNull
  public final TogglePermissionView toggleclubs;

  @NonNull
  public final TextView tvClubsProfle;

  @NonNull
  public final TextView tvPrefecture;

  @NonNull
  public final TextView tvclubs;

  /**
   * Reachable only from bind, which passes the children in the same order as they are declared.
   */
  private ProfileEditClubsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPrefectureContainer, @NonNull LinearLayout llclubsContainer,
      @NonNull TogglePermissionView toggleclubs, @NonNull TextView tvClubsProfle,
      @NonNull TextView tvPrefecture, @NonNull TextView tvclubs) {
    this.rootView = rootView;
    this.llPrefectureContainer = llPrefectureContainer;
    this.llclubsContainer = llclubsContainer;
    this.toggleclubs = toggleclubs;
    this.tvClubsProfle = tvClubsProfle;
    this.tvPrefecture = tvPrefecture;
    this.tvclubs = tvclubs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditClubsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's attach flag is always false here; attaching happens only through parent.addView
   * when attachToParent is true.
   */
  @NonNull
  public static ProfileEditClubsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_edit_clubs_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditClubsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView, so these views may sit at any depth
      // below the root, not just as its direct children.
      id = R.id.llPrefectureContainer;
      LinearLayout llPrefectureContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPrefectureContainer == null) {
        break missingId;
      }

      id = R.id.llclubsContainer;
      LinearLayout llclubsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llclubsContainer == null) {
        break missingId;
      }

      id = R.id.toggleclubs;
      TogglePermissionView toggleclubs = ViewBindings.findChildViewById(rootView, id);
      if (toggleclubs == null) {
        break missingId;
      }

      // The field tvClubsProfle maps to the snake-case id R.id.tv_clubs_profle, while its
      // neighbours keep camel-case ids; a layout rename must update this line too.
      id = R.id.tv_clubs_profle;
      TextView tvClubsProfle = ViewBindings.findChildViewById(rootView, id);
      if (tvClubsProfle == null) {
        break missingId;
      }

      id = R.id.tvPrefecture;
      TextView tvPrefecture = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefecture == null) {
        break missingId;
      }

      // The last check. Reaching past it means all six children were found, and none of the fields
      // passed below is null.
      id = R.id.tvclubs;
      TextView tvclubs = ViewBindings.findChildViewById(rootView, id);
      if (tvclubs == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the layout and throws ClassCastException
      // otherwise.
      return new ProfileEditClubsViewBinding((RelativeLayout) rootView, llPrefectureContainer,
          llclubsContainer, toggleclubs, tvClubsProfle, tvPrefecture, tvclubs);
    }
    // The id left over from the break names the missing view. For example, if tvPrefecture is
    // absent, the message ends with <package>:id/tvPrefecture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
