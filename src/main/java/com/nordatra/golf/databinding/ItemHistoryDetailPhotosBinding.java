/*
 * Binds the item_history_detail_photos layout, whose LinearLayout root holds a RecyclerView and a
 * Button. The inflate methods create the layout and pass it to bind, which finds both children by
 * id and throws naming the first one missing.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemHistoryDetailPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentLayout;

  /**
   * The same object as rootView; bind assigns the root, cast to LinearLayout, to this field.
   */
  @NonNull
  public final LinearLayout layoutDetailPhotos;

  @NonNull
  public final Button morePhotos;

  private ItemHistoryDetailPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentLayout, @NonNull LinearLayout layoutDetailPhotos,
      @NonNull Button morePhotos) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutDetailPhotos = layoutDetailPhotos;
    this.morePhotos = morePhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDetailPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDetailPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root; attaching happens below only
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_detail_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDetailPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // This class sets no adapter or layout manager on the RecyclerView; that is left to the
      // caller.
      RecyclerView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before more_photos is checked, even if that button is also missing.
      LinearLayout layoutDetailPhotos = (LinearLayout) rootView;

      id = R.id.more_photos;
      Button morePhotos = ViewBindings.findChildViewById(rootView, id);
      if (morePhotos == null) {
        break missingId;
      }

      return new ItemHistoryDetailPhotosBinding((LinearLayout) rootView, contentLayout,
          layoutDetailPhotos, morePhotos);
    }
    // id holds the id that just failed. It is never the root's own id, because the root is cast
    // rather than looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
