/*
 * Holds typed references to the six required children of the fragment_news layout and to its
 * RelativeLayout root. Both inflate overloads funnel into bind. bind looks up each child by id,
 * builds the instance only when every lookup succeeded, and otherwise throws a
 * NullPointerException naming the first view it could not find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnLoadingRequestMain;

  @NonNull
  public final FrameLayout loadingRequestNews;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshNews;

  @NonNull
  public final RecyclerView rcFragNews;

  @NonNull
  public final TextView tvLoadingError;

  /**
   * Reached only from bind after all six lookups returned non-null, so every field is non-null for
   * the life of the instance.
   */
  private FragmentNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnLoadingRequestMain, @NonNull FrameLayout loadingRequestNews,
      @NonNull ProgressBar prgLoading, @NonNull SwipeRefreshLayout pullToRefreshNews,
      @NonNull RecyclerView rcFragNews, @NonNull TextView tvLoadingError) {
    this.rootView = rootView;
    this.lnLoadingRequestMain = lnLoadingRequestMain;
    this.loadingRequestNews = loadingRequestNews;
    this.prgLoading = prgLoading;
    this.pullToRefreshNews = pullToRefreshNews;
    this.rcFragNews = rcFragNews;
    this.tvLoadingError = tvLoadingError;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, using parent only for layout params; attaching is done
    // by the addView call below. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // id is set before every lookup so that, on a break, it still holds the id of the missing
      // view for the message below.
      id = R.id.ln_loading_request_main;
      LinearLayout lnLoadingRequestMain = ViewBindings.findChildViewById(rootView, id);
      if (lnLoadingRequestMain == null) {
        break missingId;
      }

      id = R.id.loading_request_news;
      FrameLayout loadingRequestNews = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequestNews == null) {
        break missingId;
      }

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.pullToRefresh_news;
      SwipeRefreshLayout pullToRefreshNews = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshNews == null) {
        break missingId;
      }

      id = R.id.rc_frag_news;
      RecyclerView rcFragNews = ViewBindings.findChildViewById(rootView, id);
      if (rcFragNews == null) {
        break missingId;
      }

      id = R.id.tv_loading_error;
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new FragmentNewsBinding((RelativeLayout) rootView, lnLoadingRequestMain,
          loadingRequestNews, prgLoading, pullToRefreshNews, rcFragNews, tvLoadingError);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
