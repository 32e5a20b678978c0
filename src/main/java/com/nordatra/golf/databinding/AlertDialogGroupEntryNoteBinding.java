/*
 * Binds the views of the alert_dialog_group_entry_note layout to typed final fields, so callers
 * reach the layout, the checkbox row, the checkbox and the message text without their own lookups.
 * The layout's root is a ScrollView. Both inflate overloads end in bind, which is the only caller
 * of the private constructor and fails at once if any of the four views is absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class AlertDialogGroupEntryNoteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout alertDialogGroupEntryNoteLayout;

  @NonNull
  public final LinearLayout groupCheckbox;

  @NonNull
  public final CheckBox groupEntryNoteMsgCheck;

  @NonNull
  public final TextView mssgConfirmationHasGpsData;

  /**
   * Called only from bind after all four lookups have succeeded, so no field is ever null.
   */
  private AlertDialogGroupEntryNoteBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout alertDialogGroupEntryNoteLayout,
      @NonNull LinearLayout groupCheckbox, @NonNull CheckBox groupEntryNoteMsgCheck,
      @NonNull TextView mssgConfirmationHasGpsData) {
    this.rootView = rootView;
    this.alertDialogGroupEntryNoteLayout = alertDialogGroupEntryNoteLayout;
    this.groupCheckbox = groupCheckbox;
    this.groupEntryNoteMsgCheck = groupEntryNoteMsgCheck;
    this.mssgConfirmationHasGpsData = mssgConfirmationHasGpsData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogGroupEntryNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogGroupEntryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind receives the layout root rather than
    // the parent, and attaching is then done by hand. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.alert_dialog_group_entry_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogGroupEntryNoteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.alert_dialog_group_entry_note_layout;
      LinearLayout alertDialogGroupEntryNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogGroupEntryNoteLayout == null) {
        break missingId;
      }

      id = R.id.group_checkbox;
      LinearLayout groupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckbox == null) {
        break missingId;
      }

      id = R.id.group_entry_note_msg_check;
      CheckBox groupEntryNoteMsgCheck = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryNoteMsgCheck == null) {
        break missingId;
      }

      id = R.id.mssg_confirmation_has_gps_data;
      TextView mssgConfirmationHasGpsData = ViewBindings.findChildViewById(rootView, id);
      if (mssgConfirmationHasGpsData == null) {
        break missingId;
      }

      // The cast expects the bound view to be this layout's ScrollView root; binding a view of any
      // other type throws ClassCastException here.
      return new AlertDialogGroupEntryNoteBinding((ScrollView) rootView,
          alertDialogGroupEntryNoteLayout, groupCheckbox, groupEntryNoteMsgCheck,
          mssgConfirmationHasGpsData);
    }
    // Reached only through a break, with id still holding the lookup that failed; it is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
