/*
 * Binds the v_player_score layout, whose root is a PlayerScoreView, to typed fields for two
 * TextViews and to nested bindings for the putt and stroke sub-layouts. Inflating leads to bind,
 * which looks up each child in a fixed order and stops at the first absent one, so the exception
 * names exactly that id. Each nested binding is built by its own class's bind on the found child,
 * so the views inside that child are checked too.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.PlayerScoreView;

public final class VPlayerScoreBinding implements ViewBinding {
  @NonNull
  private final PlayerScoreView rootView;

  @NonNull
  public final TextView textView233;

  @NonNull
  public final TextView tvPlayerName;

  /**
   * Wraps the child with id viewPutts; its text view is reached as viewPutts.tvPutts.
   */
  @NonNull
  public final VPlayerPuttBinding viewPutts;

  @NonNull
  public final VPlayerStrokeBinding viewShots;

  private VPlayerScoreBinding(@NonNull PlayerScoreView rootView, @NonNull TextView textView233,
      @NonNull TextView tvPlayerName, @NonNull VPlayerPuttBinding viewPutts,
      @NonNull VPlayerStrokeBinding viewShots) {
    this.rootView = rootView;
    this.textView233 = textView233;
    this.tvPlayerName = tvPlayerName;
    this.viewPutts = viewPutts;
    this.viewShots = viewShots;
  }

  @Override
  @NonNull
  public PlayerScoreView getRoot() {
    return rootView;
  }

  @NonNull
  public static VPlayerScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPlayerScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_player_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPlayerScoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.textView233;
      TextView textView233 = ViewBindings.findChildViewById(rootView, id);
      if (textView233 == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.viewPutts;
      View viewPutts = ViewBindings.findChildViewById(rootView, id);
      if (viewPutts == null) {
        break missingId;
      }
      // Looks for tvPutts only within the viewPutts subtree; if it is absent,
      // VPlayerPuttBinding.bind throws its own exception naming tvPutts before viewShots is ever
      // checked.
      VPlayerPuttBinding bindingViewPutts = VPlayerPuttBinding.bind(viewPutts);

      id = R.id.viewShots;
      View viewShots = ViewBindings.findChildViewById(rootView, id);
      if (viewShots == null) {
        break missingId;
      }
      VPlayerStrokeBinding bindingViewShots = VPlayerStrokeBinding.bind(viewShots);

      // Throws ClassCastException if the root view is not a PlayerScoreView.
      return new VPlayerScoreBinding((PlayerScoreView) rootView, textView233, tvPlayerName,
          bindingViewPutts, bindingViewShots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
