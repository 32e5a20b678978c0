/*
 * Binds custom_ads_dfp_native_view, whose root is a Google Mobile Ads NativeAdView. It exposes
 * three AppCompatTextViews for advertiser, body and call to action, plus a MediaView, a
 * RelativeLayout and a TextView. bind looks up six descendants in a fixed order, takes the root by
 * cast, and throws a NullPointerException naming the first id it cannot find. The shown code only
 * stores references and calls none of the NativeAdView setters that assign asset views.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class CustomAdsDfpNativeViewBinding implements ViewBinding {
  /**
   * The root NativeAdView; it is the same object as nativeView.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * The lookup in bind casts to AppCompatTextView, so ad_advertiser must be that class or a
   * subclass, or binding throws ClassCastException; the same holds for adBody and adCallToAction.
   */
  @NonNull
  public final AppCompatTextView adAdvertiser;

  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final AppCompatTextView adCallToAction;

  @NonNull
  public final MediaView adMedia;

  /**
   * Not looked up: bind casts the root into it, so it always equals rootView.
   */
  @NonNull
  public final NativeAdView nativeView;

  @NonNull
  public final RelativeLayout rlTextAd;

  @NonNull
  public final TextView txtAd;

  private CustomAdsDfpNativeViewBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatTextView adBody,
      @NonNull AppCompatTextView adCallToAction, @NonNull MediaView adMedia,
      @NonNull NativeAdView nativeView, @NonNull RelativeLayout rlTextAd, @NonNull TextView txtAd) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adMedia = adMedia;
    this.nativeView = nativeView;
    this.rlTextAd = rlTextAd;
    this.txtAd = txtAd;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAdsDfpNativeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by hand only when attachToParent is true, and then parent must be
   * non-null.
   */
  @NonNull
  public static CustomAdsDfpNativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_ads_dfp_native_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAdsDfpNativeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      AppCompatTextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatTextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // Cast to MediaView, so the layout must declare that class under ad_media.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // A root of any class other than NativeAdView throws ClassCastException here, before
      // rlTextAd and txtAd are checked.
      NativeAdView nativeView = (NativeAdView) rootView;

      id = R.id.rlTextAd;
      RelativeLayout rlTextAd = ViewBindings.findChildViewById(rootView, id);
      if (rlTextAd == null) {
        break missingId;
      }

      id = R.id.txtAd;
      TextView txtAd = ViewBindings.findChildViewById(rootView, id);
      if (txtAd == null) {
        break missingId;
      }

      return new CustomAdsDfpNativeViewBinding((NativeAdView) rootView, adAdvertiser, adBody,
          adCallToAction, adMedia, nativeView, rlTextAd, txtAd);
    }
    // For example, a missing ad_media gives "Missing required view with ID:
    // com.nordatra.golf:id/ad_media".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
