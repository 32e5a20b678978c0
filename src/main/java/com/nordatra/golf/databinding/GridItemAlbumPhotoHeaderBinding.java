/*
 * Wraps the grid_item_album_photo_header layout, a LinearLayout root holding one text view found
 * by tv_section. Both inflate methods end in bind, which either returns the binding or throws
 * naming the absent view.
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

public final class GridItemAlbumPhotoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSection;

  private GridItemAlbumPhotoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemAlbumPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemAlbumPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply only layout parameters; the root is added to parent in the next
    // step when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.grid_item_album_photo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when tv_section is not found under rootView, or ClassCastException
   * at the cast when the root is not a LinearLayout.
   */
  @NonNull
  public static GridItemAlbumPhotoHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // The cast runs only after tv_section was found, so an absent text view is reported ahead of
      // a wrong root type.
      return new GridItemAlbumPhotoHeaderBinding((LinearLayout) rootView, tvSection);
    }
    // With a single lookup, id can only hold R.id.tv_section here, so the message always names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
