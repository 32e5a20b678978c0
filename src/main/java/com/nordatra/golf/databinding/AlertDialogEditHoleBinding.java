/*
 * Binds the alert_dialog_edit_hole layout, a LinearLayout root with five TextViews and two
 * EditTexts, to final fields. inflate passes the inflated root to bind. bind looks up all seven
 * children by id in a fixed order and, at the first one absent, throws a NullPointerException
 * naming that id. The root is cast, not looked up, so it is the only view without an id check.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * No field here aliases the root, so rootView is reachable only through getRoot.
 */
public final class AlertDialogEditHoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView holeNumber;

  @NonNull
  public final TextView par;

  @NonNull
  public final EditText parEdit;

  @NonNull
  public final TextView yard;

  @NonNull
  public final EditText yardEdit;

  @NonNull
  public final TextView yardUnit;

  /**
   * Private; only bind calls it, after every child has passed its null check.
   */
  private AlertDialogEditHoleBinding(@NonNull LinearLayout rootView, @NonNull TextView courseName,
      @NonNull TextView holeNumber, @NonNull TextView par, @NonNull EditText parEdit,
      @NonNull TextView yard, @NonNull EditText yardEdit, @NonNull TextView yardUnit) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.holeNumber = holeNumber;
    this.par = par;
    this.parEdit = parEdit;
    this.yard = yard;
    this.yardEdit = yardEdit;
    this.yardUnit = yardUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogEditHoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogEditHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.alert_dialog_edit_hole, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogEditHoleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the missing view. For example, if
    // par_edit and yard_edit are both absent, id holds par_edit at the break and that name is
    // reported.
    missingId: {
      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.hole_number;
      TextView holeNumber = ViewBindings.findChildViewById(rootView, id);
      if (holeNumber == null) {
        break missingId;
      }

      id = R.id.par;
      TextView par = ViewBindings.findChildViewById(rootView, id);
      if (par == null) {
        break missingId;
      }

      id = R.id.par_edit;
      EditText parEdit = ViewBindings.findChildViewById(rootView, id);
      if (parEdit == null) {
        break missingId;
      }

      id = R.id.yard;
      TextView yard = ViewBindings.findChildViewById(rootView, id);
      if (yard == null) {
        break missingId;
      }

      id = R.id.yard_edit;
      EditText yardEdit = ViewBindings.findChildViewById(rootView, id);
      if (yardEdit == null) {
        break missingId;
      }

      id = R.id.yard_unit;
      TextView yardUnit = ViewBindings.findChildViewById(rootView, id);
      if (yardUnit == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all seven lookups, so a root of another
      // type throws ClassCastException only once every child was found.
      return new AlertDialogEditHoleBinding((LinearLayout) rootView, courseName, holeNumber, par,
          parEdit, yard, yardEdit, yardUnit);
    }
    // getResourceName gives the id's full resource name, so the message identifies the absent view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
