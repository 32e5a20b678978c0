/*
 * Binds the photo frame screen: a RelativeLayout root holding fourteen score-card frame layouts, a
 * header and five plain views. bind finds plain children by id. For each frame and for the header,
 * it hands the found view to that type's own bind, so those fields hold nested bindings rather
 * than raw views. The inflate overloads build the tree and defer to bind, and the private
 * constructor only stores what bind returns.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PhotoFrameActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the thirteen frame fields below are nested bindings, not views. Each holds whatever
   * its type's bind returned for the view found under the matching id.
   */
  @NonNull
  public final ScoreCardPreviewAuroraSymBinding frameAuroraSym;

  @NonNull
  public final ScoreCardImageCaptureBestScoreBinding frameBestScore;

  @NonNull
  public final ScoreCardImageCaptureBreak100Binding frameBreak100;

  @NonNull
  public final ScoreCardPreviewDblackBinding frameDblack;

  @NonNull
  public final ScoreCardImageCaptureGjSimpleBinding frameGjSimple;

  @NonNull
  public final ScoreCardImageCaptureGolfFriendBinding frameGolfFriend;

  @NonNull
  public final ScoreCardImageCaptureLayoutBinding frameInfo1;

  @NonNull
  public final ScoreCardPreviewBotanicalBinding frameInfoBotanical;

  @NonNull
  public final ScoreCardPreviewPastelCottonBinding frameInfoPastelCotton;

  @NonNull
  public final ScoreCardPreviewPinkBallBinding frameInfoPinkBall;

  @NonNull
  public final ScoreCardPreviewPinkRibboBinding frameInfoPinkRibbo;

  @NonNull
  public final ScoreCardPreviewScopeBinding frameScope;

  @NonNull
  public final ScoreCardImageCaptureUnder100Binding frameUnder100;

  @NonNull
  public final ScoreCardImageCaptureUnder90Binding frameUnder90;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout lvListImage;

  @NonNull
  public final RelativeLayout rlImageSave;

  @NonNull
  public final ScrollView scrollView3;

  /**
   * Like the frame fields, this holds a nested binding for the view found under top_menu_layout,
   * not the view itself.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  /**
   * Private, so only bind calls it, and only after every lookup and nested bind has succeeded.
   */
  private PhotoFrameActBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoreCardPreviewAuroraSymBinding frameAuroraSym,
      @NonNull ScoreCardImageCaptureBestScoreBinding frameBestScore,
      @NonNull ScoreCardImageCaptureBreak100Binding frameBreak100,
      @NonNull ScoreCardPreviewDblackBinding frameDblack,
      @NonNull ScoreCardImageCaptureGjSimpleBinding frameGjSimple,
      @NonNull ScoreCardImageCaptureGolfFriendBinding frameGolfFriend,
      @NonNull ScoreCardImageCaptureLayoutBinding frameInfo1,
      @NonNull ScoreCardPreviewBotanicalBinding frameInfoBotanical,
      @NonNull ScoreCardPreviewPastelCottonBinding frameInfoPastelCotton,
      @NonNull ScoreCardPreviewPinkBallBinding frameInfoPinkBall,
      @NonNull ScoreCardPreviewPinkRibboBinding frameInfoPinkRibbo,
      @NonNull ScoreCardPreviewScopeBinding frameScope,
      @NonNull ScoreCardImageCaptureUnder100Binding frameUnder100,
      @NonNull ScoreCardImageCaptureUnder90Binding frameUnder90, @NonNull ImageView imgBackground,
      @NonNull ImageView ivShare, @NonNull LinearLayout lvListImage,
      @NonNull RelativeLayout rlImageSave, @NonNull ScrollView scrollView3,
      @NonNull HeaderLayoutBinding topMenuLayout) {
    this.rootView = rootView;
    this.frameAuroraSym = frameAuroraSym;
    this.frameBestScore = frameBestScore;
    this.frameBreak100 = frameBreak100;
    this.frameDblack = frameDblack;
    this.frameGjSimple = frameGjSimple;
    this.frameGolfFriend = frameGolfFriend;
    this.frameInfo1 = frameInfo1;
    this.frameInfoBotanical = frameInfoBotanical;
    this.frameInfoPastelCotton = frameInfoPastelCotton;
    this.frameInfoPinkBall = frameInfoPinkBall;
    this.frameInfoPinkRibbo = frameInfoPinkRibbo;
    this.frameScope = frameScope;
    this.frameUnder100 = frameUnder100;
    this.frameUnder90 = frameUnder90;
    this.imgBackground = imgBackground;
    this.ivShare = ivShare;
    this.lvListImage = lvListImage;
    this.rlImageSave = rlImageSave;
    this.scrollView3 = scrollView3;
    this.topMenuLayout = topMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the root cast in bind. rlImageSave is a separate child found below it by id, not the
    // root itself.
    return rootView;
  }

  @NonNull
  public static PhotoFrameActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFrameActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without adding the view. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_frame_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also runs every nested bind, so a view missing inside an included frame makes this call
    // fail as well.
    return bind(root);
  }

  @NonNull
  public static PhotoFrameActBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Code after the block runs only after a break.
    missingId: {
      id = R.id.frame_aurora_sym;
      // The view is fetched untyped because it is only handed on to the nested binding's bind,
      // never stored directly.
      View frameAuroraSym = ViewBindings.findChildViewById(rootView, id);
      if (frameAuroraSym == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup. A failure inside this frame therefore comes
      // from that binding's own bind, before any later id here is checked.
      ScoreCardPreviewAuroraSymBinding binding_frameAuroraSym = ScoreCardPreviewAuroraSymBinding.bind(frameAuroraSym);

      id = R.id.frame_best_score;
      View frameBestScore = ViewBindings.findChildViewById(rootView, id);
      if (frameBestScore == null) {
        break missingId;
      }
      ScoreCardImageCaptureBestScoreBinding binding_frameBestScore = ScoreCardImageCaptureBestScoreBinding.bind(frameBestScore);

      id = R.id.frame_break_100;
      View frameBreak100 = ViewBindings.findChildViewById(rootView, id);
      if (frameBreak100 == null) {
        break missingId;
      }
      ScoreCardImageCaptureBreak100Binding binding_frameBreak100 = ScoreCardImageCaptureBreak100Binding.bind(frameBreak100);

      id = R.id.frame_dblack;
      View frameDblack = ViewBindings.findChildViewById(rootView, id);
      if (frameDblack == null) {
        break missingId;
      }
      ScoreCardPreviewDblackBinding binding_frameDblack = ScoreCardPreviewDblackBinding.bind(frameDblack);

      id = R.id.frame_gj_simple;
      View frameGjSimple = ViewBindings.findChildViewById(rootView, id);
      if (frameGjSimple == null) {
        break missingId;
      }
      ScoreCardImageCaptureGjSimpleBinding binding_frameGjSimple = ScoreCardImageCaptureGjSimpleBinding.bind(frameGjSimple);

      id = R.id.frame_golf_friend;
      View frameGolfFriend = ViewBindings.findChildViewById(rootView, id);
      if (frameGolfFriend == null) {
        break missingId;
      }
      ScoreCardImageCaptureGolfFriendBinding binding_frameGolfFriend = ScoreCardImageCaptureGolfFriendBinding.bind(frameGolfFriend);

      id = R.id.frame_info1;
      View frameInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (frameInfo1 == null) {
        break missingId;
      }
      ScoreCardImageCaptureLayoutBinding binding_frameInfo1 = ScoreCardImageCaptureLayoutBinding.bind(frameInfo1);

      id = R.id.frame_info_botanical;
      View frameInfoBotanical = ViewBindings.findChildViewById(rootView, id);
      if (frameInfoBotanical == null) {
        break missingId;
      }
      ScoreCardPreviewBotanicalBinding binding_frameInfoBotanical = ScoreCardPreviewBotanicalBinding.bind(frameInfoBotanical);

      id = R.id.frame_info_pastel_cotton;
      View frameInfoPastelCotton = ViewBindings.findChildViewById(rootView, id);
      if (frameInfoPastelCotton == null) {
        break missingId;
      }
      ScoreCardPreviewPastelCottonBinding binding_frameInfoPastelCotton = ScoreCardPreviewPastelCottonBinding.bind(frameInfoPastelCotton);

      id = R.id.frame_info_pink_ball;
      View frameInfoPinkBall = ViewBindings.findChildViewById(rootView, id);
      if (frameInfoPinkBall == null) {
        break missingId;
      }
      ScoreCardPreviewPinkBallBinding binding_frameInfoPinkBall = ScoreCardPreviewPinkBallBinding.bind(frameInfoPinkBall);

      id = R.id.frame_info_pink_ribbo;
      View frameInfoPinkRibbo = ViewBindings.findChildViewById(rootView, id);
      if (frameInfoPinkRibbo == null) {
        break missingId;
      }
      ScoreCardPreviewPinkRibboBinding binding_frameInfoPinkRibbo = ScoreCardPreviewPinkRibboBinding.bind(frameInfoPinkRibbo);

      id = R.id.frame_scope;
      View frameScope = ViewBindings.findChildViewById(rootView, id);
      if (frameScope == null) {
        break missingId;
      }
      ScoreCardPreviewScopeBinding binding_frameScope = ScoreCardPreviewScopeBinding.bind(frameScope);

      id = R.id.frame_under_100;
      View frameUnder100 = ViewBindings.findChildViewById(rootView, id);
      if (frameUnder100 == null) {
        break missingId;
      }
      ScoreCardImageCaptureUnder100Binding binding_frameUnder100 = ScoreCardImageCaptureUnder100Binding.bind(frameUnder100);

      id = R.id.frame_under_90;
      View frameUnder90 = ViewBindings.findChildViewById(rootView, id);
      if (frameUnder90 == null) {
        break missingId;
      }
      ScoreCardImageCaptureUnder90Binding binding_frameUnder90 = ScoreCardImageCaptureUnder90Binding.bind(frameUnder90);

      // From here on, four of the lookups return plain typed views that are stored as found, with
      // no nested bind. A view with the right id but a different class throws ClassCastException.
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lv_list_image;
      LinearLayout lvListImage = ViewBindings.findChildViewById(rootView, id);
      if (lvListImage == null) {
        break missingId;
      }

      id = R.id.rlImageSave;
      RelativeLayout rlImageSave = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSave == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header is looked up last, so it is bound only after all fourteen frames and the five
      // plain views were found.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      // The root is cast to RelativeLayout only here, after all twenty lookups. A root of another
      // class then throws ClassCastException instead of the missing-view exception.
      return new PhotoFrameActBinding((RelativeLayout) rootView, binding_frameAuroraSym,
          binding_frameBestScore, binding_frameBreak100, binding_frameDblack, binding_frameGjSimple,
          binding_frameGolfFriend, binding_frameInfo1, binding_frameInfoBotanical,
          binding_frameInfoPastelCotton, binding_frameInfoPinkBall, binding_frameInfoPinkRibbo,
          binding_frameScope, binding_frameUnder100, binding_frameUnder90, imgBackground, ivShare,
          lvListImage, rlImageSave, scrollView3, binding_topMenuLayout);
    }
    // Example: if frame_scope is absent, the first eleven frames are found and bound, id then
    // holds frame_scope's id, and the break skips the remaining eight lookups. The message ends in
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
