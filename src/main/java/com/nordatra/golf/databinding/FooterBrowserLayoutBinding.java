/*
 * Binds footer_browser_layout, a RelativeLayout root with three LinearLayouts, a TextView and a
 * plain View, held as public final fields. inflate feeds the new tree to bind, which resolves the
 * five ids in order. At the first missing id it stops with a NullPointerException naming that id,
 * so no partly filled binding is ever returned.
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

public final class FooterBrowserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout botBack;

  @NonNull
  public final TextView botClose;

  @NonNull
  public final LinearLayout botForward;

  @NonNull
  public final LinearLayout botReload;

  /**
   * Typed as plain View, so any widget at line_gray_footer binds without a type cast failing.
   */
  @NonNull
  public final View lineGrayFooter;

  private FooterBrowserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout botBack, @NonNull TextView botClose, @NonNull LinearLayout botForward,
      @NonNull LinearLayout botReload, @NonNull View lineGrayFooter) {
    this.rootView = rootView;
    this.botBack = botBack;
    this.botClose = botClose;
    this.botForward = botForward;
    this.botReload = botReload;
    this.lineGrayFooter = lineGrayFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.footer_browser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBrowserLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Each step stores id before its lookup, so the message after the block names the gap. With
      // bot_back present but bot_close absent, the error names bot_close, and the later ids are
      // never checked.
      id = R.id.bot_back;
      LinearLayout botBack = ViewBindings.findChildViewById(rootView, id);
      if (botBack == null) {
        break missingId;
      }

      id = R.id.bot_close;
      TextView botClose = ViewBindings.findChildViewById(rootView, id);
      if (botClose == null) {
        break missingId;
      }

      id = R.id.bot_forward;
      LinearLayout botForward = ViewBindings.findChildViewById(rootView, id);
      if (botForward == null) {
        break missingId;
      }

      id = R.id.bot_reload;
      LinearLayout botReload = ViewBindings.findChildViewById(rootView, id);
      if (botReload == null) {
        break missingId;
      }

      id = R.id.line_gray_footer;
      // This lookup assigns to a View target, so it is the one step here that cannot fail on type,
      // only on absence.
      View lineGrayFooter = ViewBindings.findChildViewById(rootView, id);
      if (lineGrayFooter == null) {
        break missingId;
      }

      return new FooterBrowserLayoutBinding((RelativeLayout) rootView, botBack, botClose,
          botForward, botReload, lineGrayFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
