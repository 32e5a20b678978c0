package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * Holds typed references to the views of the tv_watching layout. The included header is exposed as
 * its own HeaderLayoutBinding rather than as a plain View.
 */
public final class TvWatchingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnWatching;

  @NonNull
  public final RelativeLayout loadingWatchingTv;

  @NonNull
  public final HeaderLayoutBinding topMenuLayoutWatching;

  @NonNull
  public final WebView webViewTvWatching;

  private TvWatchingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnWatching,
      @NonNull RelativeLayout loadingWatchingTv,
      @NonNull HeaderLayoutBinding topMenuLayoutWatching, @NonNull WebView webViewTvWatching) {
    this.rootView = rootView;
    this.btnWatching = btnWatching;
    this.loadingWatchingTv = loadingWatchingTv;
    this.topMenuLayoutWatching = topMenuLayoutWatching;
    this.webViewTvWatching = webViewTvWatching;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link TvWatchingBinding} for the provided {@link LayoutInflater}
   * without a parent {@link ViewGroup}.
   *
   * This method does not add the generated root to a parent
   * but makes it accessible via {@link TvWatchingBinding#getRoot}.
   *
   * <pre>{@code
   *   TvWatchingBinding.inflate(getLayoutInflater())
   * }</pre>
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @return The new {@link TvWatchingBinding} of the inflated XML layout file.
   * @throws NullPointerException if {@code inflater} is null.
   */
  @NonNull
  public static TvWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link TvWatchingBinding} for the provided {@link LayoutInflater}
   * for use within a parent {@link ViewGroup}.
   *
   * This method adds the generated root to {@code parent}
   * if {@code attachToParent} is {@code true}.
   *
   * <pre>{@code
   *   TvWatchingBinding.inflate(getLayoutInflater(), parentViewGroup, true)
   * }</pre>
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @param parent Optional view to be the parent of the generated hierarchy
   * (if {@code attachToParent} is true).
   * @param attachToParent Whether the inflated hierarchy should be attached
   * to the parent view. If {@code false}, the returned view is not in the
   * hierarchy of {@code parent} but will still be inflated with layout
   * params from {@code parent}.
   * @return The new {@link TvWatchingBinding} of the inflated XML layout file.
   * @throws NullPointerException if {@code inflater} is null.
   * @throws NullPointerException if {@code parent} is null and {@code attachToParent} is true
   */
  @NonNull
  public static TvWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below. Passing true here would make the inflater return
    // the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.tv_watching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root {@link View} to a new {@link TvWatchingBinding} instance.
   *
   * <pre>{@code
   *   View rootView = getLayoutInflater().inflate(R.layout.tv_watching, parent, false);
   *   TvWatchingBinding binding = TvWatchingBinding.bind(rootView)
   * }</pre>
   *
   * @param rootView The root view.
   * @return The {@link TvWatchingBinding}.
   * @throws NullPointerException if {@code rootView} is null
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static TvWatchingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_watching;
      LinearLayout btnWatching = ViewBindings.findChildViewById(rootView, id);
      if (btnWatching == null) {
        break missingId;
      }

      id = R.id.loading_watching_tv;
      RelativeLayout loadingWatchingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingWatchingTv == null) {
        break missingId;
      }

      // The header comes from an included layout. Only its root is checked here, and the views
      // inside it are bound by HeaderLayoutBinding.
      id = R.id.top_menu_layout_watching;
      View topMenuLayoutWatching = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayoutWatching == null) {
        break missingId;
      }
      // This runs before the WebView lookup. Any failure inside the header's own bind therefore
      // surfaces first, even when the WebView is also missing.
      HeaderLayoutBinding binding_topMenuLayoutWatching = HeaderLayoutBinding.bind(topMenuLayoutWatching);

      id = R.id.webView_tv_watching;
      WebView webViewTvWatching = ViewBindings.findChildViewById(rootView, id);
      if (webViewTvWatching == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. That happens
      // only after every child has been found.
      return new TvWatchingBinding((RelativeLayout) rootView, btnWatching, loadingWatchingTv,
          binding_topMenuLayoutWatching, webViewTvWatching);
    }
    // The message names the first id that was not found, read back from the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
