/*
 * Binds the act_round_new_bottom layout, whose RelativeLayout root serves both as getRoot and as
 * the playHole field; bind looks up only img_start below it and throws, naming that id, when it is
 * absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActRoundNewBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStart;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout playHole;

  private ActRoundNewBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStart,
      @NonNull RelativeLayout playHole) {
    this.rootView = rootView;
    this.imgStart = imgStart;
    this.playHole = playHole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRoundNewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRoundNewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_round_new_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRoundNewBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      // The root cast replaces a lookup because the field refers to the layout's own root; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout playHole = (RelativeLayout) rootView;

      return new ActRoundNewBottomBinding((RelativeLayout) rootView, imgStart, playHole);
    }
    // Only img_start can lead here, since it is the sole id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
