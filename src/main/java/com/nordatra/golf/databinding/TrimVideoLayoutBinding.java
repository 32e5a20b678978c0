/*
 * Wraps the views of the trim_video_layout resource in one object with typed fields, so callers
 * reach the play/pause icon, the range and single seek bars, the two time labels, the eight image
 * views and the image strip without doing their own lookups. Both inflate overloads end in bind,
 * the only place an instance is built: it looks up each child by id in a fixed order and stops at
 * the first one that is absent with a NullPointerException naming that id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.movie_score_editor.widget.CrystalRangeSeekbar;
import com.nordatra.golf.activity.movie_score_editor.widget.CrystalSeekbar;

/**
 * Each public field points at a view inside the hierarchy returned by getRoot, and the binding
 * never looks them up again after bind.
 */
public final class TrimVideoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as trimVideoLayout because bind fills both from the
   * one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView ivTrimPlayPause;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekBar;

  @NonNull
  public final CrystalSeekbar seekbarController;

  /**
   * bind fills this by casting the root rather than by an id lookup, so it is the root view itself
   * and not a child.
   */
  @NonNull
  public final LinearLayout trimVideoLayout;

  @NonNull
  public final TextView txtCursorTime;

  @NonNull
  public final TextView txtTotalTime;

  @NonNull
  public final LinearLayout viewImage;

  /**
   * Private so that instances come only from bind, after every required view has been found
   * non-null.
   */
  private TrimVideoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEight,
      @NonNull ImageView imageFive, @NonNull ImageView imageFour, @NonNull ImageView imageOne,
      @NonNull ImageView imageSeven, @NonNull ImageView imageSix, @NonNull ImageView imageThree,
      @NonNull ImageView imageTwo, @NonNull ImageView ivTrimPlayPause,
      @NonNull CrystalRangeSeekbar rangeSeekBar, @NonNull CrystalSeekbar seekbarController,
      @NonNull LinearLayout trimVideoLayout, @NonNull TextView txtCursorTime,
      @NonNull TextView txtTotalTime, @NonNull LinearLayout viewImage) {
    this.rootView = rootView;
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.ivTrimPlayPause = ivTrimPlayPause;
    this.rangeSeekBar = rangeSeekBar;
    this.seekbarController = seekbarController;
    this.trimVideoLayout = trimVideoLayout;
    this.txtCursorTime = txtCursorTime;
    this.txtTotalTime = txtTotalTime;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached hierarchy: with no parent, the root gets no parent layout params and
   * is not attached.
   */
  @NonNull
  public static TrimVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrimVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is always false
    // here and done below by hand, so the inflater returns the layout's own root either way.
    View root = inflater.inflate(R.layout.trim_video_layout, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrimVideoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null the break
    // leaves id naming exactly that view.
    missingId: {
      id = R.id.image_eight;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_seven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.image_six;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.iv_trim_play_pause;
      ImageView ivTrimPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivTrimPlayPause == null) {
        break missingId;
      }

      id = R.id.range_seek_bar;
      CrystalRangeSeekbar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.seekbar_controller;
      CrystalSeekbar seekbarController = ViewBindings.findChildViewById(rootView, id);
      if (seekbarController == null) {
        break missingId;
      }

      // The cast runs after the seek bar lookups. If the root is not a LinearLayout but those
      // views are present, bind fails here with ClassCastException before txt_cursor_time is
      // checked.
      LinearLayout trimVideoLayout = (LinearLayout) rootView;

      id = R.id.txt_cursor_time;
      TextView txtCursorTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCursorTime == null) {
        break missingId;
      }

      id = R.id.txt_total_time;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      id = R.id.view_image;
      LinearLayout viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      return new TrimVideoLayoutBinding((LinearLayout) rootView, imageEight, imageFive, imageFour,
          imageOne, imageSeven, imageSix, imageThree, imageTwo, ivTrimPlayPause, rangeSeekBar,
          seekbarController, trimVideoLayout, txtCursorTime, txtTotalTime, viewImage);
    }
    // For example, if image_eight is present but image_five is absent, id still holds
    // R.id.image_five. getResourceName turns it into a name of the form package:id/image_five, and
    // the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
