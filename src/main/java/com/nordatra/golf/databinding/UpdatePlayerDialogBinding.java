/*
 * Holds typed references to the views of the update_player_dialog layout: a title and a name
 * label, a name edit field with its surrounding on/off containers, a radio group with two radio
 * buttons, and an update button. Both inflate overloads finish in bind, which looks up each view
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Only a fully resolved set of views reaches the private constructor. No public field holds the
 * root itself; it is reachable only through getRoot.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class UpdatePlayerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RelativeLayout inputNameOff;

  @NonNull
  public final LinearLayout inputNameOn;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all views.
   */
  private UpdatePlayerDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull EditText editName, @NonNull RelativeLayout inputNameOff,
      @NonNull LinearLayout inputNameOn, @NonNull LinearLayout llName, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioGroup radioGroup1, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.editName = editName;
    this.inputNameOff = inputNameOff;
    this.inputNameOn = inputNameOn;
    this.llName = llName;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup1 = radioGroup1;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is false here and done by hand below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.update_player_dialog, parent, false);
    // Throws NullPointerException when attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePlayerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step records its id before searching, so a break leaves id set to the view that was
    // missing.
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.input_name_off;
      RelativeLayout inputNameOff = ViewBindings.findChildViewById(rootView, id);
      if (inputNameOff == null) {
        break missingId;
      }

      id = R.id.input_name_on;
      LinearLayout inputNameOn = ViewBindings.findChildViewById(rootView, id);
      if (inputNameOn == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing view is reported before a root
      // of the wrong type would raise ClassCastException.
      return new UpdatePlayerDialogBinding((LinearLayout) rootView, btnUpdate, editName,
          inputNameOff, inputNameOn, llName, radio1, radio2, radioGroup1, tvName, tvTitle);
    }
    // Example: with btnUpdate and editName present but input_name_off absent, id holds
    // R.id.input_name_off, and the message ends with a name of the form package:id/input_name_off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
