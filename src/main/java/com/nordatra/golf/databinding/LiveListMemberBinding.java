/*
 * Binds the live_list_member layout, giving typed access to its member list, its empty-state text
 * and an embedded header whose own views are bound through HeaderLayoutBinding. Both inflate
 * methods end in bind, which can also take a view inflated elsewhere. bind checks the required
 * children in a fixed order and throws on the first one that is absent, so an instance is built
 * only once all of them are found.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class LiveListMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout liveListMemberLayout;

  @NonNull
  public final ListView lvMembers;

  /**
   * Holds the nested binding built from the top_menu_layout child, not the raw view.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvNoMember;

  private LiveListMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout liveListMemberLayout, @NonNull ListView lvMembers,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView tvNoMember) {
    this.rootView = rootView;
    this.liveListMemberLayout = liveListMemberLayout;
    this.lvMembers = lvMembers;
    this.topMenuLayout = topMenuLayout;
    this.tvNoMember = tvNoMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_list_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as this field, so it and rootView refer to the same view.
      RelativeLayout liveListMemberLayout = (RelativeLayout) rootView;

      id = R.id.lvMembers;
      ListView lvMembers = ViewBindings.findChildViewById(rootView, id);
      if (lvMembers == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Kept as a plain View and handed to HeaderLayoutBinding.bind only once it is known to be
      // present.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvNoMember;
      TextView tvNoMember = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMember == null) {
        break missingId;
      }

      return new LiveListMemberBinding((RelativeLayout) rootView, liveListMemberLayout, lvMembers,
          binding_topMenuLayout, tvNoMember);
    }
    // The message carries the full resource name, e.g. "com.nordatra.golf:id/lvMembers".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
