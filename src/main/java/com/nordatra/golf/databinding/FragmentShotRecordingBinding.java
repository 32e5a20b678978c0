/*
 * Binds the fragment_shot_recording layout, collecting nineteen views under a RelativeLayout root.
 * Besides platform layouts, image and text views, these include the app's DisplayMapView,
 * SwitchGreenButtonView, GenericButtonView, GenericSwitchButtonView and LocationStatusView.
 * inflate creates the layout and passes its root to bind. bind looks up each ID in order, stops at
 * the first one not found, and calls the private constructor only when all nineteen exist. Every
 * public field is final and set once, so a binding stays tied to the single root it was built
 * from.
 */
package com.nordatra.golf.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.navi.view.DisplayMapView;
import com.nordatra.golf.activity.navi.view.GenericButtonView;
import com.nordatra.golf.activity.navi.view.GenericSwitchButtonView;
import com.nordatra.golf.activity.navi.view.LocationStatusView;
import com.nordatra.golf.activity.navi.view.SwitchGreenButtonView;

@SuppressLint("NonConstantResourceId")
public final class FragmentShotRecordingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout. If the layout declares a different class under this ID, the assignment
   * in bind fails with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final LinearLayout btHoleMap;

  @NonNull
  public final SwitchGreenButtonView btnHoldMode;

  @NonNull
  public final GenericButtonView btnMemo;

  @NonNull
  public final LinearLayout clubItem;

  @NonNull
  public final ImageView imgStatusNotification;

  @NonNull
  public final LinearLayout llHole;

  @NonNull
  public final LinearLayout llInputScore;

  @NonNull
  public final LinearLayout llNaviControl;

  @NonNull
  public final RelativeLayout mapContainView;

  /**
   * bind only locates this view; any setup of the map is left to the code that holds this binding.
   */
  @NonNull
  public final DisplayMapView mapView;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlGpsNotification;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final GenericSwitchButtonView switchDistanceMode;

  @NonNull
  public final LocationStatusView switchGpsMode;

  @NonNull
  public final TextView tvHoleNumber;

  @NonNull
  public final TextView tvHolePar;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvPar;

  /**
   * Private, so instances come only from bind after all nineteen references were found non-null.
   * The constructor stores them without further checks.
   */
  private FragmentShotRecordingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btHoleMap, @NonNull SwitchGreenButtonView btnHoldMode,
      @NonNull GenericButtonView btnMemo, @NonNull LinearLayout clubItem,
      @NonNull ImageView imgStatusNotification, @NonNull LinearLayout llHole,
      @NonNull LinearLayout llInputScore, @NonNull LinearLayout llNaviControl,
      @NonNull RelativeLayout mapContainView, @NonNull DisplayMapView mapView,
      @NonNull RelativeLayout rlCourse, @NonNull RelativeLayout rlGpsNotification,
      @NonNull RelativeLayout scoreLayout, @NonNull GenericSwitchButtonView switchDistanceMode,
      @NonNull LocationStatusView switchGpsMode, @NonNull TextView tvHoleNumber,
      @NonNull TextView tvHolePar, @NonNull TextView tvMeasure, @NonNull TextView tvPar) {
    this.rootView = rootView;
    this.btHoleMap = btHoleMap;
    this.btnHoldMode = btnHoldMode;
    this.btnMemo = btnMemo;
    this.clubItem = clubItem;
    this.imgStatusNotification = imgStatusNotification;
    this.llHole = llHole;
    this.llInputScore = llInputScore;
    this.llNaviControl = llNaviControl;
    this.mapContainView = mapContainView;
    this.mapView = mapView;
    this.rlCourse = rlCourse;
    this.rlGpsNotification = rlGpsNotification;
    this.scoreLayout = scoreLayout;
    this.switchDistanceMode = switchDistanceMode;
    this.switchGpsMode = switchGpsMode;
    this.tvHoleNumber = tvHoleNumber;
    this.tvHolePar = tvHolePar;
    this.tvMeasure = tvMeasure;
    this.tvPar = tvPar;
  }

  /**
   * Returns the root given to bind, the same instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the view
   * is not attached.
   */
  @NonNull
  public static FragmentShotRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentShotRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root itself, while parent still
    // shapes its LayoutParams. Attaching, when requested, follows by hand.
    View root = inflater.inflate(R.layout.fragment_shot_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each result is cast to the variable's declared type at
   * assignment. A view whose class differs from the one declared therefore fails here with
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static FragmentShotRecordingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id names the first absent view in this
    // order. Example: if the first nine views exist but mapView does not, the block is left at the
    // tenth step, the nine lookups after it never run, and the message names mapView.
    missingId: {
      id = R.id.btHoleMap;
      LinearLayout btHoleMap = ViewBindings.findChildViewById(rootView, id);
      if (btHoleMap == null) {
        break missingId;
      }

      id = R.id.btnHoldMode;
      SwitchGreenButtonView btnHoldMode = ViewBindings.findChildViewById(rootView, id);
      if (btnHoldMode == null) {
        break missingId;
      }

      id = R.id.btnMemo;
      GenericButtonView btnMemo = ViewBindings.findChildViewById(rootView, id);
      if (btnMemo == null) {
        break missingId;
      }

      id = R.id.clubItem;
      LinearLayout clubItem = ViewBindings.findChildViewById(rootView, id);
      if (clubItem == null) {
        break missingId;
      }

      id = R.id.imgStatusNotification;
      ImageView imgStatusNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusNotification == null) {
        break missingId;
      }

      id = R.id.llHole;
      LinearLayout llHole = ViewBindings.findChildViewById(rootView, id);
      if (llHole == null) {
        break missingId;
      }

      id = R.id.llInputScore;
      LinearLayout llInputScore = ViewBindings.findChildViewById(rootView, id);
      if (llInputScore == null) {
        break missingId;
      }

      id = R.id.llNaviControl;
      LinearLayout llNaviControl = ViewBindings.findChildViewById(rootView, id);
      if (llNaviControl == null) {
        break missingId;
      }

      id = R.id.mapContainView;
      RelativeLayout mapContainView = ViewBindings.findChildViewById(rootView, id);
      if (mapContainView == null) {
        break missingId;
      }

      // The search covers all descendants of the root, so mapView does not have to be a direct
      // child of the root.
      id = R.id.mapView;
      DisplayMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlCourse;
      RelativeLayout rlCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.rlGpsNotification;
      RelativeLayout rlGpsNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlGpsNotification == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      RelativeLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.switchDistanceMode;
      GenericSwitchButtonView switchDistanceMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDistanceMode == null) {
        break missingId;
      }

      id = R.id.switchGpsMode;
      LocationStatusView switchGpsMode = ViewBindings.findChildViewById(rootView, id);
      if (switchGpsMode == null) {
        break missingId;
      }

      id = R.id.tvHoleNumber;
      TextView tvHoleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleNumber == null) {
        break missingId;
      }

      id = R.id.tvHolePar;
      TextView tvHolePar = ViewBindings.findChildViewById(rootView, id);
      if (tvHolePar == null) {
        break missingId;
      }

      id = R.id.tvMeasure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tvPar;
      TextView tvPar = ViewBindings.findChildViewById(rootView, id);
      if (tvPar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, and only then is the root cast to
      // RelativeLayout.
      return new FragmentShotRecordingBinding((RelativeLayout) rootView, btHoleMap, btnHoldMode,
          btnMemo, clubItem, imgStatusNotification, llHole, llInputScore, llNaviControl,
          mapContainView, mapView, rlCourse, rlGpsNotification, scoreLayout, switchDistanceMode,
          switchGpsMode, tvHoleNumber, tvHolePar, tvMeasure, tvPar);
    }
    // getResourceName gives "package:type/entry", e.g. "com.nordatra.golf:id/mapView" when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException and not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
