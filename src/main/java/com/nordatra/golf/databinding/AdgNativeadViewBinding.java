/*
 * Binds the adg_nativead_view layout to final typed fields: a RelativeLayout root holding five
 * TextViews, an ImageView, a FrameLayout and a LinearLayout. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null view. The root itself doubles as adgNativeadViewContainer.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * adgNativeadViewContainer and rootView both hold the root, so that field and getRoot return the
 * same RelativeLayout.
 */
public final class AdgNativeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adgNativeadViewAd;

  @NonNull
  public final RelativeLayout adgNativeadViewContainer;

  @NonNull
  public final TextView adgNativeadViewCta;

  @NonNull
  public final TextView adgNativeadViewDesc;

  @NonNull
  public final ImageView adgNativeadViewIcon;

  @NonNull
  public final FrameLayout adgNativeadViewMediaviewContainer;

  @NonNull
  public final TextView adgNativeadViewSponsored;

  @NonNull
  public final TextView adgNativeadViewTitle;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private AdgNativeadViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adgNativeadViewAd, @NonNull RelativeLayout adgNativeadViewContainer,
      @NonNull TextView adgNativeadViewCta, @NonNull TextView adgNativeadViewDesc,
      @NonNull ImageView adgNativeadViewIcon,
      @NonNull FrameLayout adgNativeadViewMediaviewContainer,
      @NonNull TextView adgNativeadViewSponsored, @NonNull TextView adgNativeadViewTitle,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.adgNativeadViewAd = adgNativeadViewAd;
    this.adgNativeadViewContainer = adgNativeadViewContainer;
    this.adgNativeadViewCta = adgNativeadViewCta;
    this.adgNativeadViewDesc = adgNativeadViewDesc;
    this.adgNativeadViewIcon = adgNativeadViewIcon;
    this.adgNativeadViewMediaviewContainer = adgNativeadViewMediaviewContainer;
    this.adgNativeadViewSponsored = adgNativeadViewSponsored;
    this.adgNativeadViewTitle = adgNativeadViewTitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdgNativeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdgNativeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.adg_nativead_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdgNativeadViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent child. For
    // example, if cta and title are both absent, the error names adg_nativead_view_cta, because it
    // is checked first.
    missingId: {
      id = R.id.adg_nativead_view_ad;
      TextView adgNativeadViewAd = ViewBindings.findChildViewById(rootView, id);
      if (adgNativeadViewAd == null) {
        break missingId;
      }

      // No lookup here: the container is the root. This cast, not a null check, is what can fail,
      // with a ClassCastException that escapes the block instead of taking the missing-id path.
      RelativeLayout adgNativeadViewContainer = (RelativeLayout) rootView;

      id = R.id.adg_nativead_view_cta;
      TextView adgNativeadViewCta = ViewBindings.findChildViewById(rootView, id);
      if (adgNativeadViewCta == null) {
        break missingId;
      }

      id = R.id.adg_nativead_view_desc;
      TextView adgNativeadViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (adgNativeadViewDesc == null) {
        break missingId;
      }

      id = R.id.adg_nativead_view_icon;
      ImageView adgNativeadViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (adgNativeadViewIcon == null) {
        break missingId;
      }

      id = R.id.adg_nativead_view_mediaview_container;
      // The result is assigned to a FrameLayout, so a view with this id of some other type fails
      // with a ClassCastException rather than a null break.
      FrameLayout adgNativeadViewMediaviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adgNativeadViewMediaviewContainer == null) {
        break missingId;
      }

      id = R.id.adg_nativead_view_sponsored;
      TextView adgNativeadViewSponsored = ViewBindings.findChildViewById(rootView, id);
      if (adgNativeadViewSponsored == null) {
        break missingId;
      }

      id = R.id.adg_nativead_view_title;
      TextView adgNativeadViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (adgNativeadViewTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new AdgNativeadViewBinding((RelativeLayout) rootView, adgNativeadViewAd,
          adgNativeadViewContainer, adgNativeadViewCta, adgNativeadViewDesc, adgNativeadViewIcon,
          adgNativeadViewMediaviewContainer, adgNativeadViewSponsored, adgNativeadViewTitle,
          linearLayout);
    }
    // The numeric id is turned into its resource name, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
