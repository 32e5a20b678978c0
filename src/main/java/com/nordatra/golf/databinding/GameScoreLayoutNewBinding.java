/*
 * Binds the game_score_layout_new views under a RelativeLayout root: a spacer row, a hole-number
 * label, four ScoreInputView player rows, a KeypadView and an included header. inflate creates the
 * layout and hands its root to bind. bind checks each id in order and builds the header binding
 * from the included view before it constructs the object, so every field is set. relGamePointNew
 * is the root itself rather than a looked-up child.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.KeypadView;
import com.nordatra.golf.view.ScoreInputView;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class GameScoreLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout groupSpace1;

  @NonNull
  public final SizeAdjustingTextView holeNumberNewGamePoint;

  @NonNull
  public final ScoreInputView icPlayer1;

  @NonNull
  public final ScoreInputView icPlayer2;

  @NonNull
  public final ScoreInputView icPlayer3;

  @NonNull
  public final ScoreInputView icPlayer4;

  @NonNull
  public final KeypadView keypadView;

  /**
   * Same view as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout relGamePointNew;

  /**
   * Nested binding for the included header, so callers reach the header's own views directly.
   */
  @NonNull
  public final HeaderCancelLayoutBinding topMenuScoreInput;

  private GameScoreLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout groupSpace1, @NonNull SizeAdjustingTextView holeNumberNewGamePoint,
      @NonNull ScoreInputView icPlayer1, @NonNull ScoreInputView icPlayer2,
      @NonNull ScoreInputView icPlayer3, @NonNull ScoreInputView icPlayer4,
      @NonNull KeypadView keypadView, @NonNull RelativeLayout relGamePointNew,
      @NonNull HeaderCancelLayoutBinding topMenuScoreInput) {
    this.rootView = rootView;
    this.groupSpace1 = groupSpace1;
    this.holeNumberNewGamePoint = holeNumberNewGamePoint;
    this.icPlayer1 = icPlayer1;
    this.icPlayer2 = icPlayer2;
    this.icPlayer3 = icPlayer3;
    this.icPlayer4 = icPlayer4;
    this.keypadView = keypadView;
    this.relGamePointNew = relGamePointNew;
    this.topMenuScoreInput = topMenuScoreInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameScoreLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameScoreLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView runs when attachToParent is true, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.game_score_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameScoreLayoutNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run group_space1, hole_number_new_game_point, icPlayer1 to icPlayer4, keypadView,
    // then top_menu_score_input. For example, a layout missing only keypadView throws with
    // keypadView's name after all four player rows were found.
    missingId: {
      id = R.id.group_space1;
      LinearLayout groupSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (groupSpace1 == null) {
        break missingId;
      }

      id = R.id.hole_number_new_game_point;
      SizeAdjustingTextView holeNumberNewGamePoint = ViewBindings.findChildViewById(rootView, id);
      if (holeNumberNewGamePoint == null) {
        break missingId;
      }

      id = R.id.icPlayer1;
      ScoreInputView icPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (icPlayer1 == null) {
        break missingId;
      }

      id = R.id.icPlayer2;
      ScoreInputView icPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (icPlayer2 == null) {
        break missingId;
      }

      id = R.id.icPlayer3;
      ScoreInputView icPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (icPlayer3 == null) {
        break missingId;
      }

      id = R.id.icPlayer4;
      ScoreInputView icPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (icPlayer4 == null) {
        break missingId;
      }

      id = R.id.keypadView;
      KeypadView keypadView = ViewBindings.findChildViewById(rootView, id);
      if (keypadView == null) {
        break missingId;
      }

      // Cast of the root with no lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before the header is searched.
      RelativeLayout relGamePointNew = (RelativeLayout) rootView;

      id = R.id.top_menu_score_input;
      View topMenuScoreInput = ViewBindings.findChildViewById(rootView, id);
      if (topMenuScoreInput == null) {
        break missingId;
      }
      // The header's own views are resolved by this nested bind before the outer binding exists,
      // and its exceptions propagate past the missingId block.
      HeaderCancelLayoutBinding binding_topMenuScoreInput = HeaderCancelLayoutBinding.bind(topMenuScoreInput);

      return new GameScoreLayoutNewBinding((RelativeLayout) rootView, groupSpace1,
          holeNumberNewGamePoint, icPlayer1, icPlayer2, icPlayer3, icPlayer4, keypadView,
          relGamePointNew, binding_topMenuScoreInput);
    }
    // id still holds the lookup that failed, so getResourceName gives the message the resource's
    // full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
