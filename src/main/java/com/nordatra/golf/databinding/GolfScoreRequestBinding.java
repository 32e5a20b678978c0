/*
 * Turns the golf_score_request resource into typed view references. inflate builds the tree and
 * passes its root to bind. bind finds each child by ID and stops at the first one missing,
 * throwing with its resource name. The header under top_menu_layout is exposed as a nested
 * HeaderLayoutBinding. The root RelativeLayout is available both from getRoot and as
 * golfTeaSearchLayout.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class GolfScoreRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final EditText edtTelephone;

  /**
   * Points to the same object as rootView, because bind fills it by casting the root rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout golfTeaSearchLayout;

  @NonNull
  public final ImageView imvRequest;

  @NonNull
  public final TextView labelContact01;

  @NonNull
  public final TextView labelContact03;

  @NonNull
  public final TextView labelFrontOfImv;

  @NonNull
  public final LinearLayout stepBarLayout;

  /**
   * A nested binding made by HeaderLayoutBinding.bind from the view found under top_menu_layout;
   * callers reach the header's views through it.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final LinearLayout wrappBodyDetail;

  /**
   * Private, so only bind creates instances, after every required view has been found. Several
   * neighbouring parameters are TextViews or Buttons, so the call in bind must keep this exact
   * order to avoid silently swapping fields.
   */
  private GolfScoreRequestBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
      @NonNull Button btnCapture, @NonNull Button btnGallery, @NonNull EditText edtTelephone,
      @NonNull RelativeLayout golfTeaSearchLayout, @NonNull ImageView imvRequest,
      @NonNull TextView labelContact01, @NonNull TextView labelContact03,
      @NonNull TextView labelFrontOfImv, @NonNull LinearLayout stepBarLayout,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull LinearLayout wrappBodyDetail) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnCapture = btnCapture;
    this.btnGallery = btnGallery;
    this.edtTelephone = edtTelephone;
    this.golfTeaSearchLayout = golfTeaSearchLayout;
    this.imvRequest = imvRequest;
    this.labelContact01 = labelContact01;
    this.labelContact03 = labelContact03;
    this.labelFrontOfImv = labelFrontOfImv;
    this.stepBarLayout = stepBarLayout;
    this.topMenuLayout = topMenuLayout;
    this.wrappBodyDetail = wrappBodyDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GolfScoreRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GolfScoreRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching in this method's hands; parent, when given, only shapes the
    // root's layout parameters. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.golf_score_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GolfScoreRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before searching, so a null result followed by a break leaves id
    // naming that view. Only the first missing view is reported, because later lookups never run.
    missingId: {
      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      Button btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      Button btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.edtTelephone;
      EditText edtTelephone = ViewBindings.findChildViewById(rootView, id);
      if (edtTelephone == null) {
        break missingId;
      }

      // Cast rather than looked up because ViewBindings.findChildViewById searches only the root's
      // children. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout golfTeaSearchLayout = (RelativeLayout) rootView;

      id = R.id.imvRequest;
      ImageView imvRequest = ViewBindings.findChildViewById(rootView, id);
      if (imvRequest == null) {
        break missingId;
      }

      id = R.id.labelContact01;
      TextView labelContact01 = ViewBindings.findChildViewById(rootView, id);
      if (labelContact01 == null) {
        break missingId;
      }

      id = R.id.labelContact03;
      TextView labelContact03 = ViewBindings.findChildViewById(rootView, id);
      if (labelContact03 == null) {
        break missingId;
      }

      id = R.id.labelFrontOfImv;
      TextView labelFrontOfImv = ViewBindings.findChildViewById(rootView, id);
      if (labelFrontOfImv == null) {
        break missingId;
      }

      id = R.id.step_bar_layout;
      LinearLayout stepBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepBarLayout == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Found as a plain View first, so a missing header reports the top_menu_layout ID like any
      // other missing child.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the header view has been found; errors raised inside it
      // come from HeaderLayoutBinding, not from the missing-ID path below.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.wrapp_body_detail;
      LinearLayout wrappBodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (wrappBodyDetail == null) {
        break missingId;
      }

      // Reached only if no step broke out, so every value passed is non-null, as the @NonNull
      // fields require.
      return new GolfScoreRequestBinding((RelativeLayout) rootView, adsView, btnCapture, btnGallery,
          edtTelephone, golfTeaSearchLayout, imvRequest, labelContact01, labelContact03,
          labelFrontOfImv, stepBarLayout, binding_topMenuLayout, wrappBodyDetail);
    }
    // For example, if edtTelephone is absent, id still holds R.id.edtTelephone and the message
    // ends with a name of the form package:id/edtTelephone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
