/*
 * Inflates or wraps the dialog_graph_setting layout and exposes its RelativeLayout root, five
 * AppCompatCheckBox controls and three TextViews as final fields. The inflate overloads build the
 * view tree and hand it to bind, which can also take a view inflated elsewhere. bind looks up
 * eight children by ID and builds the object only if all of them are found. graphSettingContainer
 * is not looked up: it is the root itself, so it and getRoot return the same view.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogGraphSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox fairwayCenter;

  @NonNull
  public final TextView fairwayCenterTxt;

  @NonNull
  public final AppCompatCheckBox fairwayLeft;

  @NonNull
  public final AppCompatCheckBox fairwayOver;

  @NonNull
  public final AppCompatCheckBox fairwayRight;

  @NonNull
  public final AppCompatCheckBox fairwayShort;

  @NonNull
  public final RelativeLayout graphSettingContainer;

  @NonNull
  public final TextView tvCancelGraphSetting;

  @NonNull
  public final TextView tvDoneGraphSetting;

  /**
   * Private; bind is the only caller, and it passes graphSettingContainer and rootView as the same
   * object.
   */
  private DialogGraphSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox fairwayCenter, @NonNull TextView fairwayCenterTxt,
      @NonNull AppCompatCheckBox fairwayLeft, @NonNull AppCompatCheckBox fairwayOver,
      @NonNull AppCompatCheckBox fairwayRight, @NonNull AppCompatCheckBox fairwayShort,
      @NonNull RelativeLayout graphSettingContainer, @NonNull TextView tvCancelGraphSetting,
      @NonNull TextView tvDoneGraphSetting) {
    this.rootView = rootView;
    this.fairwayCenter = fairwayCenter;
    this.fairwayCenterTxt = fairwayCenterTxt;
    this.fairwayLeft = fairwayLeft;
    this.fairwayOver = fairwayOver;
    this.fairwayRight = fairwayRight;
    this.fairwayShort = fairwayShort;
    this.graphSettingContainer = graphSettingContainer;
    this.tvCancelGraphSetting = tvCancelGraphSetting;
    this.tvDoneGraphSetting = tvDoneGraphSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGraphSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGraphSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root that bind needs. Attaching
    // happens only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_graph_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGraphSettingBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child breaks out of this block, with id still naming it. For example, if
    // fairway_over is absent, fairway_right and every lookup after it are never searched, and the
    // exception reports fairway_over.
    missingId: {
      id = R.id.fairway_center;
      AppCompatCheckBox fairwayCenter = ViewBindings.findChildViewById(rootView, id);
      if (fairwayCenter == null) {
        break missingId;
      }

      id = R.id.fairway_center_txt;
      TextView fairwayCenterTxt = ViewBindings.findChildViewById(rootView, id);
      if (fairwayCenterTxt == null) {
        break missingId;
      }

      id = R.id.fairway_left;
      AppCompatCheckBox fairwayLeft = ViewBindings.findChildViewById(rootView, id);
      if (fairwayLeft == null) {
        break missingId;
      }

      id = R.id.fairway_over;
      AppCompatCheckBox fairwayOver = ViewBindings.findChildViewById(rootView, id);
      if (fairwayOver == null) {
        break missingId;
      }

      id = R.id.fairway_right;
      AppCompatCheckBox fairwayRight = ViewBindings.findChildViewById(rootView, id);
      if (fairwayRight == null) {
        break missingId;
      }

      id = R.id.fairway_short;
      AppCompatCheckBox fairwayShort = ViewBindings.findChildViewById(rootView, id);
      if (fairwayShort == null) {
        break missingId;
      }

      // The container is the root itself, cast once here instead of searched for. Because this
      // cast comes before the last two lookups, a root of another type throws ClassCastException
      // rather than the missing-view exception, even if a later child is also absent.
      RelativeLayout graphSettingContainer = (RelativeLayout) rootView;

      id = R.id.tv_cancel_graph_setting;
      TextView tvCancelGraphSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelGraphSetting == null) {
        break missingId;
      }

      id = R.id.tv_done_graph_setting;
      TextView tvDoneGraphSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneGraphSetting == null) {
        break missingId;
      }

      return new DialogGraphSettingBinding((RelativeLayout) rootView, fairwayCenter,
          fairwayCenterTxt, fairwayLeft, fairwayOver, fairwayRight, fairwayShort,
          graphSettingContainer, tvCancelGraphSetting, tvDoneGraphSetting);
    }
    // Only reached through a break; it turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
