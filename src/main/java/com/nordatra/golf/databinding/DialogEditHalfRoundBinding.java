/*
 * Binds the dialog_edit_half_round layout: a close image and two size-adjusting text views under a
 * RelativeLayout root. inflate builds the tree and bind resolves the three children in order. bind
 * throws an error naming the first child it cannot find. The binding then offers typed fields so
 * callers need no casts of their own.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class DialogEditHalfRoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closePopupBtn;

  /**
   * Typed as the app's SizeAdjustingTextView; the lookup's generic result is cast on assignment,
   * so a view with this id of another class throws ClassCastException in bind.
   */
  @NonNull
  public final SizeAdjustingTextView editFullRound;

  @NonNull
  public final SizeAdjustingTextView editHalfRound;

  private DialogEditHalfRoundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closePopupBtn, @NonNull SizeAdjustingTextView editFullRound,
      @NonNull SizeAdjustingTextView editHalfRound) {
    this.rootView = rootView;
    this.closePopupBtn = closePopupBtn;
    this.editFullRound = editFullRound;
    this.editHalfRound = editHalfRound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditHalfRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditHalfRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_edit_half_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditHalfRoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is close button, full round, half round; the first null stops the search.
      id = R.id.close_popup_btn;
      ImageView closePopupBtn = ViewBindings.findChildViewById(rootView, id);
      if (closePopupBtn == null) {
        break missingId;
      }

      id = R.id.edit_full_round;
      SizeAdjustingTextView editFullRound = ViewBindings.findChildViewById(rootView, id);
      if (editFullRound == null) {
        break missingId;
      }

      id = R.id.edit_half_round;
      SizeAdjustingTextView editHalfRound = ViewBindings.findChildViewById(rootView, id);
      if (editHalfRound == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a root of another type fails here with
      // ClassCastException.
      return new DialogEditHalfRoundBinding((RelativeLayout) rootView, closePopupBtn,
          editFullRound, editHalfRound);
    }
    // id names the lookup that failed; e.g. close_popup_btn present but edit_full_round absent
    // reports edit_full_round, and edit_half_round is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
