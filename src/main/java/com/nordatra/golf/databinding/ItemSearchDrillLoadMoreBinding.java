/*
 * Binds the inflated footer row for the drill list: a LinearLayout root plus a ProgressBar and a
 * TextView found by id. inflate funnels into bind, which builds the single instance once both
 * children are present and otherwise throws a NullPointerException naming the missing one.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemSearchDrillLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot, taken by casting the root in bind instead of by lookup.
   */
  @NonNull
  public final LinearLayout lnFooterGolfMovie;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final TextView tvLoadingError;

  private ItemSearchDrillLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnFooterGolfMovie, @NonNull ProgressBar prgLoading,
      @NonNull TextView tvLoadingError) {
    this.rootView = rootView;
    this.lnFooterGolfMovie = lnFooterGolfMovie;
    this.prgLoading = prgLoading;
    this.tvLoadingError = tvLoadingError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDrillLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDrillLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately via addView keeps bind working on the inflated root; inflating with
    // attach true would return the parent instead.
    View root = inflater.inflate(R.layout.item_search_drill_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDrillLoadMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No id is set for this step because no lookup can fail here; a root that is not a
      // LinearLayout throws ClassCastException instead of reaching the missing-id path.
      LinearLayout lnFooterGolfMovie = (LinearLayout) rootView;

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      // Reached only after prg_loading is found, so the error names prg_loading whenever both are
      // missing.
      id = R.id.tv_loading_error;
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      return new ItemSearchDrillLoadMoreBinding((LinearLayout) rootView, lnFooterGolfMovie,
          prgLoading, tvLoadingError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
