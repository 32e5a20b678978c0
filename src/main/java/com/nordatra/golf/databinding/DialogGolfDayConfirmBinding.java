/*
 * Inflates or wraps the dialog_golf_day_confirm layout and exposes its RelativeLayout root and
 * seven required child views as final fields. Callers either use an inflate overload, which builds
 * the view tree and passes it to bind, or call bind directly on a view inflated elsewhere. bind
 * finds every child by ID before the constructor runs, so an instance exists only when all seven
 * were found; otherwise bind throws.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.ResizableImageView;

public final class DialogGolfDayConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResizableImageView golfDayCampaignImg;

  @NonNull
  public final Button golfDayConfirmCancelBt;

  @NonNull
  public final Button golfDayConfirmCourseMapBt;

  @NonNull
  public final CheckBox golfDayShowDialogCb;

  @NonNull
  public final LinearLayout llGolfDayButtonsDialog;

  @NonNull
  public final LinearLayout llGolfDayMessage;

  @NonNull
  public final TextView tvGolfDayMessage;

  private DialogGolfDayConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull ResizableImageView golfDayCampaignImg, @NonNull Button golfDayConfirmCancelBt,
      @NonNull Button golfDayConfirmCourseMapBt, @NonNull CheckBox golfDayShowDialogCb,
      @NonNull LinearLayout llGolfDayButtonsDialog, @NonNull LinearLayout llGolfDayMessage,
      @NonNull TextView tvGolfDayMessage) {
    this.rootView = rootView;
    this.golfDayCampaignImg = golfDayCampaignImg;
    this.golfDayConfirmCancelBt = golfDayConfirmCancelBt;
    this.golfDayConfirmCourseMapBt = golfDayConfirmCourseMapBt;
    this.golfDayShowDialogCb = golfDayShowDialogCb;
    this.llGolfDayButtonsDialog = llGolfDayButtonsDialog;
    this.llGolfDayMessage = llGolfDayMessage;
    this.tvGolfDayMessage = tvGolfDayMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGolfDayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is inflated without parent layout params and
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGolfDayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    // Attaching is done separately below, so bind still receives that root. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_golf_day_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGolfDayConfirmBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // Each failed lookup breaks out of this labeled block, and only a full pass returns. If
    // golf_day_confirm_course_map_bt is absent, id holds that ID when the block exits, the last
    // four lookups never run, and the exception names that view.
    missingId: {
      id = R.id.golf_day_campaign_img;
      ResizableImageView golfDayCampaignImg = ViewBindings.findChildViewById(rootView, id);
      if (golfDayCampaignImg == null) {
        break missingId;
      }

      id = R.id.golf_day_confirm_cancel_bt;
      Button golfDayConfirmCancelBt = ViewBindings.findChildViewById(rootView, id);
      if (golfDayConfirmCancelBt == null) {
        break missingId;
      }

      id = R.id.golf_day_confirm_course_map_bt;
      Button golfDayConfirmCourseMapBt = ViewBindings.findChildViewById(rootView, id);
      if (golfDayConfirmCourseMapBt == null) {
        break missingId;
      }

      id = R.id.golf_day_show_dialog_cb;
      CheckBox golfDayShowDialogCb = ViewBindings.findChildViewById(rootView, id);
      if (golfDayShowDialogCb == null) {
        break missingId;
      }

      id = R.id.llGolfDayButtonsDialog;
      LinearLayout llGolfDayButtonsDialog = ViewBindings.findChildViewById(rootView, id);
      if (llGolfDayButtonsDialog == null) {
        break missingId;
      }

      id = R.id.llGolfDayMessage;
      LinearLayout llGolfDayMessage = ViewBindings.findChildViewById(rootView, id);
      if (llGolfDayMessage == null) {
        break missingId;
      }

      id = R.id.tvGolfDayMessage;
      TextView tvGolfDayMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGolfDayMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when every child was found.
      return new DialogGolfDayConfirmBinding((RelativeLayout) rootView, golfDayCampaignImg,
          golfDayConfirmCancelBt, golfDayConfirmCourseMapBt, golfDayShowDialogCb,
          llGolfDayButtonsDialog, llGolfDayMessage, tvGolfDayMessage);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
