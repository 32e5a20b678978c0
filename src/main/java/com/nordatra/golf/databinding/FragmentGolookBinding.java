/*
 * Binds the fragment_golook layout, a FrameLayout root holding six required children: a
 * CustomDFPView, two ImageViews, a ProgressBar, a plain View and a WebView. Either inflate
 * overload loads the layout and hands its root to bind. bind resolves each child by ID and builds
 * the binding only when all six exist; otherwise it throws NullPointerException naming the first
 * absent ID in lookup order.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.CustomDFPView;

public final class FragmentGolookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomDFPView adViewGoLook;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ProgressBar progress;

  /**
   * Declared as plain View, so any view class carrying transparent_view_for_27008 satisfies the
   * lookup; only its presence is checked.
   */
  @NonNull
  public final View transparentViewFor27008;

  @NonNull
  public final WebView webview;

  private FragmentGolookBinding(@NonNull FrameLayout rootView,
      @NonNull CustomDFPView adViewGoLook, @NonNull ImageView backBtn, @NonNull ImageView nextBtn,
      @NonNull ProgressBar progress, @NonNull View transparentViewFor27008,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.adViewGoLook = adViewGoLook;
    this.backBtn = backBtn;
    this.nextBtn = nextBtn;
    this.progress = progress;
    this.transparentViewFor27008 = transparentViewFor27008;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGolookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGolookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so root is always the layout's FrameLayout root
    // and never parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_golook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGolookBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId:
    {
      // Lookups run in this fixed order, which decides the reported ID when several are absent: a
      // layout missing both back_btn and webview reports back_btn.
      id = R.id.adViewGoLook;
      CustomDFPView adViewGoLook = ViewBindings.findChildViewById(rootView, id);
      if (adViewGoLook == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.transparent_view_for_27008;
      View transparentViewFor27008 = ViewBindings.findChildViewById(rootView, id);
      if (transparentViewFor27008 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is some other type,
      // even when all six children were found.
      return new FragmentGolookBinding((FrameLayout) rootView, adViewGoLook, backBtn, nextBtn,
          progress, transparentViewFor27008, webview);
    }
    // id holds the ID whose lookup just failed; getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
