/*
 * Turns the goal_edit_layout resource into typed view references. inflate builds the view tree and
 * hands its root to bind. bind finds each required child by ID and passes them to the private
 * constructor, which stores them in final fields. If a child is missing, bind throws and names the
 * first missing ID. The root LinearLayout is exposed twice, through getRoot and through
 * editGoalLayout, and both point to the same object.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class GoalEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelSelectedGoal;

  @NonNull
  public final Button btnSaveSelectedGoal;

  @NonNull
  public final LinearLayout editGoalControlLayout;

  @NonNull
  public final LinearLayout editGoalLayout;

  @NonNull
  public final ListView strokeGoal;

  /**
   * Private, so instances come only from bind, after every required view has been found; the
   * fields are final and never change afterwards.
   */
  private GoalEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelSelectedGoal, @NonNull Button btnSaveSelectedGoal,
      @NonNull LinearLayout editGoalControlLayout, @NonNull LinearLayout editGoalLayout,
      @NonNull ListView strokeGoal) {
    this.rootView = rootView;
    this.btnCancelSelectedGoal = btnCancelSelectedGoal;
    this.btnSaveSelectedGoal = btnSaveSelectedGoal;
    this.editGoalControlLayout = editGoalControlLayout;
    this.editGoalLayout = editGoalLayout;
    this.strokeGoal = strokeGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.goal_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalEditLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the code breaks out of this
    // block, id still names the missing view. Checking stops at the first failure, and later IDs
    // are not tried.
    missingId: {
      id = R.id.btnCancelSelectedGoal;
      Button btnCancelSelectedGoal = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSelectedGoal == null) {
        break missingId;
      }

      id = R.id.btnSaveSelectedGoal;
      Button btnSaveSelectedGoal = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSelectedGoal == null) {
        break missingId;
      }

      id = R.id.edit_goal_control_layout;
      LinearLayout editGoalControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (editGoalControlLayout == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup because ViewBindings.findChildViewById searches only
      // the root's children, never the root itself. A root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout editGoalLayout = (LinearLayout) rootView;

      id = R.id.stroke_goal;
      ListView strokeGoal = ViewBindings.findChildViewById(rootView, id);
      if (strokeGoal == null) {
        break missingId;
      }

      return new GoalEditLayoutBinding((LinearLayout) rootView, btnCancelSelectedGoal,
          btnSaveSelectedGoal, editGoalControlLayout, editGoalLayout, strokeGoal);
    }
    // If stroke_goal is absent, id still holds R.id.stroke_goal, so the message ends with a
    // resource name of the form package:id/stroke_goal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
