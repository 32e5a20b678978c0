/*
 * Binds the views of the activity_halfscore_input layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id and either returns a fully populated instance or
 * throws, naming the first missing id. The root view also fills viewInputNumeric, so the layout's
 * root must be a RelativeLayout.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.WrapViewPager;

public final class ActivityHalfscoreInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSaveRound;

  @NonNull
  public final WrapViewPager pager;

  @NonNull
  public final FrameLayout viewAdContainer;

  @NonNull
  public final FrameLayout viewBottomBar;

  @NonNull
  public final RelativeLayout viewInputNumeric;

  /**
   * Private, so bind is the only source of instances and every stored reference has passed bind's
   * null checks; rootView and viewInputNumeric receive the same object.
   */
  private ActivityHalfscoreInputBinding(@NonNull RelativeLayout rootView, @NonNull Button btSaveRound,
      @NonNull WrapViewPager pager, @NonNull FrameLayout viewAdContainer,
      @NonNull FrameLayout viewBottomBar, @NonNull RelativeLayout viewInputNumeric) {
    this.rootView = rootView;
    this.btSaveRound = btSaveRound;
    this.pager = pager;
    this.viewAdContainer = viewAdContainer;
    this.viewBottomBar = viewBottomBar;
    this.viewInputNumeric = viewInputNumeric;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHalfscoreInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHalfscoreInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still builds layout params from a non-null parent but
    // returns the layout's own root rather than parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.activity_halfscore_input, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so callers
    // that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHalfscoreInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btSaveRound;
      Button btSaveRound = ViewBindings.findChildViewById(rootView, id);
      if (btSaveRound == null) {
        break missingId;
      }

      id = R.id.pager;
      WrapViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.viewAdContainer;
      FrameLayout viewAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAdContainer == null) {
        break missingId;
      }

      id = R.id.viewBottomBar;
      FrameLayout viewBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBar == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root's own view is
      // taken by casting; a root that is not a RelativeLayout throws ClassCastException here,
      // after all four lookups have passed.
      RelativeLayout viewInputNumeric = (RelativeLayout) rootView;

      return new ActivityHalfscoreInputBinding((RelativeLayout) rootView, btSaveRound, pager,
          viewAdContainer, viewBottomBar, viewInputNumeric);
    }
    // Maps the numeric id back to a name such as "com.nordatra.golf:id/pager", so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
