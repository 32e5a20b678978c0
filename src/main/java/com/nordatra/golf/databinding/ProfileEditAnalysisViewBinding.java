/*
 * Gives typed access to the views of the profile_edit_analysis_view layout: three LinearLayout
 * rows, three TogglePermissionView toggles and three TextViews for average score, best score and
 * total. Both inflate overloads end in bind. bind looks up every child by id and calls the private
 * constructor only when all nine are found, so no child field of a live instance is null. The root
 * must be a LinearLayout, since bind casts it without a check.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.TogglePermissionView;

/**
 * Holds the root and one final reference for each bound child, so callers reach the views through
 * fields instead of repeated findViewById calls.
 */
public final class ProfileEditAnalysisViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the concrete LinearLayout type
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAverageScore;

  @NonNull
  public final LinearLayout llBestScore;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TogglePermissionView toggleAverageScore;

  @NonNull
  public final TogglePermissionView toggleBestScore;

  @NonNull
  public final TogglePermissionView toggleNumRound;

  @NonNull
  public final TextView tvAverageScore;

  @NonNull
  public final TextView tvBestScore;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only way to build an instance; the parameter order must match the
   * argument order in bind's final call.
   */
  private ProfileEditAnalysisViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAverageScore, @NonNull LinearLayout llBestScore,
      @NonNull LinearLayout llTotal, @NonNull TogglePermissionView toggleAverageScore,
      @NonNull TogglePermissionView toggleBestScore, @NonNull TogglePermissionView toggleNumRound,
      @NonNull TextView tvAverageScore, @NonNull TextView tvBestScore, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llAverageScore = llAverageScore;
    this.llBestScore = llBestScore;
    this.llTotal = llTotal;
    this.toggleAverageScore = toggleAverageScore;
    this.toggleBestScore = toggleBestScore;
    this.toggleNumRound = toggleNumRound;
    this.tvAverageScore = tvAverageScore;
    this.tvBestScore = tvBestScore;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container; the caller has to add getRoot() to a parent itself.
   */
  @NonNull
  public static ProfileEditAnalysisViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root gets that container's LayoutParams, but always with
   * attach set to false; the view is added by hand only when attachToParent is true, and is bound
   * either way.
   */
  @NonNull
  public static ProfileEditAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_edit_analysis_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, for example one added by an include
   * tag or inflated elsewhere.
   */
  @NonNull
  public static ProfileEditAnalysisViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.llAverageScore;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException instead
      // of being skipped.
      LinearLayout llAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (llAverageScore == null) {
        break missingId;
      }

      id = R.id.llBestScore;
      LinearLayout llBestScore = ViewBindings.findChildViewById(rootView, id);
      if (llBestScore == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.toggleAverageScore;
      TogglePermissionView toggleAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (toggleAverageScore == null) {
        break missingId;
      }

      id = R.id.toggleBestScore;
      TogglePermissionView toggleBestScore = ViewBindings.findChildViewById(rootView, id);
      if (toggleBestScore == null) {
        break missingId;
      }

      id = R.id.toggleNumRound;
      TogglePermissionView toggleNumRound = ViewBindings.findChildViewById(rootView, id);
      if (toggleNumRound == null) {
        break missingId;
      }

      id = R.id.tvAverageScore;
      TextView tvAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScore == null) {
        break missingId;
      }

      id = R.id.tvBestScore;
      TextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast of rootView throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ProfileEditAnalysisViewBinding((LinearLayout) rootView, llAverageScore,
          llBestScore, llTotal, toggleAverageScore, toggleBestScore, toggleNumRound,
          tvAverageScore, tvBestScore, tvTotal);
    }
    // Converts the failing id into its full resource name. For example, if tvBestScore is absent,
    // the message ends with <package>:id/tvBestScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
