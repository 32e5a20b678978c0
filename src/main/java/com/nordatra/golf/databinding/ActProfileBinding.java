/*
 * Binds the act_profile layout to public final fields: a LinearLayout root holding two
 * LinearLayout actions, an included header and a TextView. inflate creates the tree and calls
 * bind. bind finds the four children in order and fails with a NullPointerException naming the
 * first one missing.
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

public final class ActProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEditAction;

  @NonNull
  public final LinearLayout llPreviewAction;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  /**
   * Named exactly after the layout ID tvResetPasss, as each field here matches its ID.
   */
  @NonNull
  public final TextView tvResetPasss;

  private ActProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEditAction,
      @NonNull LinearLayout llPreviewAction, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull TextView tvResetPasss) {
    this.rootView = rootView;
    this.llEditAction = llEditAction;
    this.llPreviewAction = llPreviewAction;
    this.topMenuLayout = topMenuLayout;
    this.tvResetPasss = tvResetPasss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated with no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_profile, parent, false);
    // Attaching is done here by addView rather than by inflate, and only works with a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llEditAction;
      LinearLayout llEditAction = ViewBindings.findChildViewById(rootView, id);
      if (llEditAction == null) {
        break missingId;
      }

      id = R.id.llPreviewAction;
      LinearLayout llPreviewAction = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewAction == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header is bound before tvResetPasss is looked up, so an exception from
      // HeaderLayoutBinding.bind ends binding before that check runs.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvResetPasss;
      TextView tvResetPasss = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPasss == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if act_profile's root is
      // another type.
      return new ActProfileBinding((LinearLayout) rootView, llEditAction, llPreviewAction,
          binding_topMenuLayout, tvResetPasss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
