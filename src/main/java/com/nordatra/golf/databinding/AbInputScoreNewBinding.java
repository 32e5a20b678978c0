/*
 * Holds typed references to the views of the ab_input_score_new layout. inflate builds the view
 * tree and passes it to bind, which finds six required children by ID beneath the RelativeLayout
 * root and builds the holder from them. The first missing child stops the lookups and raises an
 * exception that names its resource.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * Instances come only from bind, so each field is set once and points to a view found under
 * rootView.
 */
public final class AbInputScoreNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btMenu;

  @NonNull
  public final TextView tvTileBar;

  @NonNull
  public final FrameLayout vMenu;

  @NonNull
  public final LinearLayout viewLeaderBoard;

  @NonNull
  public final LinearLayout viewScoreCard;

  @NonNull
  public final LinearLayout viewSwitch;

  private AbInputScoreNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btMenu,
      @NonNull TextView tvTileBar, @NonNull FrameLayout vMenu,
      @NonNull LinearLayout viewLeaderBoard, @NonNull LinearLayout viewScoreCard,
      @NonNull LinearLayout viewSwitch) {
    this.rootView = rootView;
    this.btMenu = btMenu;
    this.tvTileBar = tvTileBar;
    this.vMenu = vMenu;
    this.viewLeaderBoard = viewLeaderBoard;
    this.viewScoreCard = viewScoreCard;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbInputScoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attach, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbInputScoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams from it, but attaching is done by hand
    // below, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.ab_input_score_new, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbInputScoreNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves id naming the
    // first missing view, checked in field order.
    missingId: {
      id = R.id.btMenu;
      ImageView btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.tvTileBar;
      TextView tvTileBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTileBar == null) {
        break missingId;
      }

      id = R.id.v_menu;
      FrameLayout vMenu = ViewBindings.findChildViewById(rootView, id);
      if (vMenu == null) {
        break missingId;
      }

      id = R.id.viewLeaderBoard;
      LinearLayout viewLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (viewLeaderBoard == null) {
        break missingId;
      }

      id = R.id.viewScoreCard;
      LinearLayout viewScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreCard == null) {
        break missingId;
      }

      id = R.id.viewSwitch;
      LinearLayout viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type fails with
      // ClassCastException instead.
      return new AbInputScoreNewBinding((RelativeLayout) rootView, btMenu, tvTileBar, vMenu,
          viewLeaderBoard, viewScoreCard, viewSwitch);
    }
    // getResourceName gives the full package:type/name form of the numeric id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
