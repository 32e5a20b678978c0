/*
 * Binds the v_inputscore_bottom layout, a LinearLayout root that holds three required children and
 * an optional WrapViewPager. inflate builds the tree and passes its root to bind. bind requires
 * the three child ids and throws, naming the first absent one, but lets the pager be null. The
 * root is exposed twice: once through getRoot and once as viewInputNumeric.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.WrapViewPager;

public final class VInputscoreBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when no view with id pager exists under the root, so callers must check it before use.
   */
  @Nullable
  public final WrapViewPager pager;

  @NonNull
  public final FrameLayout viewAdContainer;

  @NonNull
  public final FrameLayout viewBottomBar;

  @NonNull
  public final LinearLayout viewCloseHole;

  @NonNull
  public final LinearLayout viewInputNumeric;

  private VInputscoreBottomBinding(@NonNull LinearLayout rootView, @Nullable WrapViewPager pager,
      @NonNull FrameLayout viewAdContainer, @NonNull FrameLayout viewBottomBar,
      @NonNull LinearLayout viewCloseHole, @NonNull LinearLayout viewInputNumeric) {
    this.rootView = rootView;
    this.pager = pager;
    this.viewAdContainer = viewAdContainer;
    this.viewBottomBar = viewBottomBar;
    this.viewCloseHole = viewCloseHole;
    this.viewInputNumeric = viewInputNumeric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VInputscoreBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VInputscoreBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's root even when a parent
    // is given. The parent then only supplies layout params.
    View root = inflater.inflate(R.layout.v_inputscore_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VInputscoreBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The pager is optional in this layout.
      WrapViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);

      // From here on, id tracks each required lookup. The pager lookup above never set id, so a
      // missing pager can never appear in the exception message.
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

      id = R.id.viewCloseHole;
      LinearLayout viewCloseHole = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseHole == null) {
        break missingId;
      }

      // viewInputNumeric is the root itself, cast rather than looked up, so it is the same object
      // that getRoot returns.
      LinearLayout viewInputNumeric = (LinearLayout) rootView;

      return new VInputscoreBottomBinding((LinearLayout) rootView, pager, viewAdContainer,
          viewBottomBar, viewCloseHole, viewInputNumeric);
    }
    // For example, if viewAdContainer and viewBottomBar exist but viewCloseHole does not, id is
    // R.id.viewCloseHole here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
