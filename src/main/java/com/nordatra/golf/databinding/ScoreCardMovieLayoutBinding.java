/*
 * Binds the score-card movie layout, which combines a VideoView, play/pause, share and upload
 * controls, and an included header whose views are wrapped in their own HeaderLayoutBinding.
 * inflate inflates the layout and hands its root to bind. bind looks up each child by ID in a
 * fixed order and builds the instance only when all of them exist; otherwise it throws, naming the
 * first ID it could not find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ScoreCardMovieLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final LinearLayout menuShareLayout;

  @NonNull
  public final ImageView shareContent;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final ImageView uploadScores;

  @NonNull
  public final VideoView videoView;

  /**
   * Reachable only from bind; topMenuLayout arrives already bound, so callers reach the header's
   * views through that nested object and not through this class.
   */
  private ScoreCardMovieLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView imagePlayPause, @NonNull LinearLayout menuShareLayout,
      @NonNull ImageView shareContent, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull ImageView uploadScores, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageLayout = imageLayout;
    this.imagePlayPause = imagePlayPause;
    this.menuShareLayout = menuShareLayout;
    this.shareContent = shareContent;
    this.topMenuLayout = topMenuLayout;
    this.uploadScores = uploadScores;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreCardMovieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCardMovieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching is done by hand below,
    // because inflating with attachToRoot true would return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.score_card_movie_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardMovieLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_play_pause;
      ImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.menu_share_layout;
      LinearLayout menuShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuShareLayout == null) {
        break missingId;
      }

      id = R.id.share_content;
      ImageView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Looked up as a plain View because it is the root of an included layout, whose own file
      // decides its type.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Binding the include happens inside the block, so any exception HeaderLayoutBinding.bind
      // raises leaves from here, before upload_scores and videoView are checked.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.upload_scores;
      ImageView uploadScores = ViewBindings.findChildViewById(rootView, id);
      if (uploadScores == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ScoreCardMovieLayoutBinding((RelativeLayout) rootView, backButton, imageLayout,
          imagePlayPause, menuShareLayout, shareContent, binding_topMenuLayout, uploadScores,
          videoView);
    }
    // Reached only by a break; the resource name makes the message readable, and an ID unknown to
    // the resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
