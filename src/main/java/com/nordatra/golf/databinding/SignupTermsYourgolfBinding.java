/*
 * Binds the signup_terms_yourgolf layout, whose RelativeLayout root also serves as the
 * golfTermsLayout field, and wraps the included header in its own HeaderLayoutBinding. bind checks
 * that the header's view exists and then hands it to HeaderLayoutBinding.bind, so the nested
 * object's fields come from that class's own lookups. inflate creates the tree and passes its root
 * to bind.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SignupTermsYourgolfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout golfTermsLayout;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  private SignupTermsYourgolfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout golfTermsLayout, @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.golfTermsLayout = golfTermsLayout;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupTermsYourgolfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupTermsYourgolfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root rather than the parent;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.signup_terms_yourgolf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root of another type fails with ClassCastException
   * before the missing-view check; golfTermsLayout and getRoot then return the same object.
   */
  @NonNull
  public static SignupTermsYourgolfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout golfTermsLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Only the presence of top_menu_layout is checked here; whatever that view must contain is
      // left to HeaderLayoutBinding.bind.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      return new SignupTermsYourgolfBinding((RelativeLayout) rootView, golfTermsLayout,
          binding_topMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
