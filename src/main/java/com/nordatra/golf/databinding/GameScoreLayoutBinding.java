/*
 * Binds the game_score_layout views: four ListViews, four name labels, four number rows, four
 * RelativeLayouts, a hole label and an included header. inflate creates the layout and passes the
 * root to bind. bind looks up each required id in turn and stops at the first one missing,
 * reporting its resource name in a NullPointerException. relGamePoint is never looked up because
 * it is the root itself, and the header is bound by passing its found view to
 * HeaderCancelLayoutBinding.bind before this binding is built.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class GameScoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four numbered groups line up by suffix. For example, gamePoint1, name1, number1 and
   * relGamePoint1 come from game_point1, name1, number_1 and rel_game_point1.
   */
  @NonNull
  public final ListView gamePoint1;

  @NonNull
  public final ListView gamePoint2;

  @NonNull
  public final ListView gamePoint3;

  @NonNull
  public final ListView gamePoint4;

  @NonNull
  public final LinearLayout groupGamePoint;

  @NonNull
  public final LinearLayout groupSpace1;

  @NonNull
  public final TextView holeNumberGamePoint;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  @NonNull
  public final LinearLayout number1;

  @NonNull
  public final LinearLayout number2;

  @NonNull
  public final LinearLayout number3;

  @NonNull
  public final LinearLayout number4;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout relGamePoint;

  @NonNull
  public final RelativeLayout relGamePoint1;

  @NonNull
  public final RelativeLayout relGamePoint2;

  @NonNull
  public final RelativeLayout relGamePoint3;

  @NonNull
  public final RelativeLayout relGamePoint4;

  /**
   * Nested binding for the included header, so callers reach the header's own views rather than a
   * plain View.
   */
  @NonNull
  public final HeaderCancelLayoutBinding topMenuLayoutNewInput;

  private GameScoreLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ListView gamePoint1,
      @NonNull ListView gamePoint2, @NonNull ListView gamePoint3, @NonNull ListView gamePoint4,
      @NonNull LinearLayout groupGamePoint, @NonNull LinearLayout groupSpace1,
      @NonNull TextView holeNumberGamePoint, @NonNull TextView name1, @NonNull TextView name2,
      @NonNull TextView name3, @NonNull TextView name4, @NonNull LinearLayout number1,
      @NonNull LinearLayout number2, @NonNull LinearLayout number3, @NonNull LinearLayout number4,
      @NonNull RelativeLayout relGamePoint, @NonNull RelativeLayout relGamePoint1,
      @NonNull RelativeLayout relGamePoint2, @NonNull RelativeLayout relGamePoint3,
      @NonNull RelativeLayout relGamePoint4,
      @NonNull HeaderCancelLayoutBinding topMenuLayoutNewInput) {
    this.rootView = rootView;
    this.gamePoint1 = gamePoint1;
    this.gamePoint2 = gamePoint2;
    this.gamePoint3 = gamePoint3;
    this.gamePoint4 = gamePoint4;
    this.groupGamePoint = groupGamePoint;
    this.groupSpace1 = groupSpace1;
    this.holeNumberGamePoint = holeNumberGamePoint;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.relGamePoint = relGamePoint;
    this.relGamePoint1 = relGamePoint1;
    this.relGamePoint2 = relGamePoint2;
    this.relGamePoint3 = relGamePoint3;
    this.relGamePoint4 = relGamePoint4;
    this.topMenuLayoutNewInput = topMenuLayoutNewInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added by addView when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.game_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameScoreLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run from game_point1 to game_point4, then group_game_point, group_space1,
    // hole_number_game_point, name1 to name4, number_1 to number_4, rel_game_point1 to
    // rel_game_point4, and top_menu_layout_new_input. Only the first missing id is reported: if
    // both name2 and number_3 are absent, the message names name2.
    missingId: {
      id = R.id.game_point1;
      ListView gamePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (gamePoint1 == null) {
        break missingId;
      }

      id = R.id.game_point2;
      ListView gamePoint2 = ViewBindings.findChildViewById(rootView, id);
      if (gamePoint2 == null) {
        break missingId;
      }

      id = R.id.game_point3;
      ListView gamePoint3 = ViewBindings.findChildViewById(rootView, id);
      if (gamePoint3 == null) {
        break missingId;
      }

      id = R.id.game_point4;
      ListView gamePoint4 = ViewBindings.findChildViewById(rootView, id);
      if (gamePoint4 == null) {
        break missingId;
      }

      id = R.id.group_game_point;
      LinearLayout groupGamePoint = ViewBindings.findChildViewById(rootView, id);
      if (groupGamePoint == null) {
        break missingId;
      }

      id = R.id.group_space1;
      LinearLayout groupSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (groupSpace1 == null) {
        break missingId;
      }

      id = R.id.hole_number_game_point;
      TextView holeNumberGamePoint = ViewBindings.findChildViewById(rootView, id);
      if (holeNumberGamePoint == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.name4;
      TextView name4 = ViewBindings.findChildViewById(rootView, id);
      if (name4 == null) {
        break missingId;
      }

      id = R.id.number_1;
      LinearLayout number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_2;
      LinearLayout number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number_3;
      LinearLayout number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number_4;
      LinearLayout number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      // The root is cast here. A root that is not a RelativeLayout throws ClassCastException
      // before rel_game_point1 is searched.
      RelativeLayout relGamePoint = (RelativeLayout) rootView;

      id = R.id.rel_game_point1;
      RelativeLayout relGamePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (relGamePoint1 == null) {
        break missingId;
      }

      id = R.id.rel_game_point2;
      RelativeLayout relGamePoint2 = ViewBindings.findChildViewById(rootView, id);
      if (relGamePoint2 == null) {
        break missingId;
      }

      id = R.id.rel_game_point3;
      RelativeLayout relGamePoint3 = ViewBindings.findChildViewById(rootView, id);
      if (relGamePoint3 == null) {
        break missingId;
      }

      id = R.id.rel_game_point4;
      RelativeLayout relGamePoint4 = ViewBindings.findChildViewById(rootView, id);
      if (relGamePoint4 == null) {
        break missingId;
      }

      id = R.id.top_menu_layout_new_input;
      // The include is found as a plain View. Its children are resolved only by the nested bind on
      // the next step.
      View topMenuLayoutNewInput = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayoutNewInput == null) {
        break missingId;
      }
      // Any exception from the header's bind comes from that method and propagates directly, not
      // through the missingId block below.
      HeaderCancelLayoutBinding binding_topMenuLayoutNewInput = HeaderCancelLayoutBinding.bind(topMenuLayoutNewInput);

      return new GameScoreLayoutBinding((RelativeLayout) rootView, gamePoint1, gamePoint2,
          gamePoint3, gamePoint4, groupGamePoint, groupSpace1, holeNumberGamePoint, name1, name2,
          name3, name4, number1, number2, number3, number4, relGamePoint, relGamePoint1,
          relGamePoint2, relGamePoint3, relGamePoint4, binding_topMenuLayoutNewInput);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
