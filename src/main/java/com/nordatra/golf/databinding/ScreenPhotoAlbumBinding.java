/*
 * Gives typed access to the views of the screen_photo_album layout, whose root is a
 * RelativeLayout. Either inflate method builds the view tree, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each required child by ID and returns a binding only when
 * all are found; otherwise it throws a NullPointerException naming the first missing ID. The album
 * bottom and header children are wrapped in their own BottomLayoutBinding and HeaderLayoutBinding,
 * so their inner views are reached through those objects. The root is exposed both through getRoot
 * and as viewMainAlbum.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScreenPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomLayoutBinding albumBottomLayout;

  @NonNull
  public final RelativeLayout albumContent;

  @NonNull
  public final HeaderLayoutBinding albumHeaderLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ProfileHeaderLayout profileHeaderLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshPhotos;

  @NonNull
  public final RelativeLayout viewMainAlbum;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ScreenPhotoAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomLayoutBinding albumBottomLayout, @NonNull RelativeLayout albumContent,
      @NonNull HeaderLayoutBinding albumHeaderLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ProfileHeaderLayout profileHeaderLayout,
      @NonNull SwipeRefreshLayout pullToRefreshPhotos, @NonNull RelativeLayout viewMainAlbum) {
    this.rootView = rootView;
    this.albumBottomLayout = albumBottomLayout;
    this.albumContent = albumContent;
    this.albumHeaderLayout = albumHeaderLayout;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.profileHeaderLayout = profileHeaderLayout;
    this.pullToRefreshPhotos = pullToRefreshPhotos;
    this.viewMainAlbum = viewMainAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attachToParent is true, so the
    // parent only supplies layout params here and the view is added by hand below. A null parent
    // combined with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.screen_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPhotoAlbumBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still holds the ID that failed,
    // for the message below.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it; only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.album_bottom_layout;
      View albumBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumBottomLayout == null) {
        break missingId;
      }
      // The child found by ID is handed to BottomLayoutBinding.bind, which resolves that included
      // layout's own views; the same pattern follows for the header at album_header_layout.
      BottomLayoutBinding binding_albumBottomLayout = BottomLayoutBinding.bind(albumBottomLayout);

      id = R.id.album_content;
      RelativeLayout albumContent = ViewBindings.findChildViewById(rootView, id);
      if (albumContent == null) {
        break missingId;
      }

      id = R.id.album_header_layout;
      View albumHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_albumHeaderLayout = HeaderLayoutBinding.bind(albumHeaderLayout);

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.profile_header_layout;
      ProfileHeaderLayout profileHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLayout == null) {
        break missingId;
      }

      id = R.id.pullToRefresh_photos;
      SwipeRefreshLayout pullToRefreshPhotos = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshPhotos == null) {
        break missingId;
      }

      // Not looked up by ID; it is the root itself, so the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      RelativeLayout viewMainAlbum = (RelativeLayout) rootView;

      return new ScreenPhotoAlbumBinding((RelativeLayout) rootView, binding_albumBottomLayout,
          albumContent, binding_albumHeaderLayout, appBarLayout, collapsingToolbar,
          profileHeaderLayout, pullToRefreshPhotos, viewMainAlbum);
    }
    // getResourceName turns the numeric ID back into its resource name. For example, if
    // app_bar_layout is absent, id still equals R.id.app_bar_layout at the break, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
