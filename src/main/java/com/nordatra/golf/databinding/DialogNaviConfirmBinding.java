/*
 * Holds typed references to the dialog_navi_confirm layout: a LinearLayout root and three
 * TextViews for cancel, confirm and content. inflate builds the tree and passes the root to bind.
 * bind looks up the three children and throws with the resource name of the first one absent.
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

public final class DialogNaviConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding sets no listeners or text on these TextViews; it only holds the references for
   * callers.
   */
  @NonNull
  public final TextView tvNaviDialogCancel;

  @NonNull
  public final TextView tvNaviDialogConfirm;

  @NonNull
  public final TextView tvNaviDialogContent;

  private DialogNaviConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNaviDialogCancel, @NonNull TextView tvNaviDialogConfirm,
      @NonNull TextView tvNaviDialogContent) {
    this.rootView = rootView;
    this.tvNaviDialogCancel = tvNaviDialogCancel;
    this.tvNaviDialogConfirm = tvNaviDialogConfirm;
    this.tvNaviDialogContent = tvNaviDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNaviConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNaviConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true; it is added to parent in
    // the next step, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_navi_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNaviConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Lookups run cancel, confirm, content; if cancel and content are both missing, only the
    // cancel ID appears in the exception.
    missingId: {
      id = R.id.tvNaviDialogCancel;
      TextView tvNaviDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvNaviDialogConfirm;
      TextView tvNaviDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tvNaviDialogContent;
      TextView tvNaviDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviDialogContent == null) {
        break missingId;
      }

      // Runs only after all three views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogNaviConfirmBinding((LinearLayout) rootView, tvNaviDialogCancel,
          tvNaviDialogConfirm, tvNaviDialogContent);
    }
    // getResourceName yields the package:id/name form of the ID left in id, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
