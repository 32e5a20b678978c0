/*
 * Holds typed references to the views of the activity_score_trial_campaign layout, so callers do
 * not repeat lookups. inflate builds the view tree and hands it to bind, or a caller passes an
 * already inflated tree to bind directly. bind checks seven required descendants in a fixed order
 * and wraps the included header view in its own binding. The instance is built only when all seven
 * are found; the first one absent aborts with a NullPointerException naming it.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityScoreTrialCampaignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnPurchase;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtCampaignCode;

  @NonNull
  public final ImageView ivLoadDefaultImage;

  @NonNull
  public final RelativeLayout link;

  /**
   * Wraps the included view found under R.id.top_menu_layout, so that view's own children are
   * reached through this nested binding rather than as fields here.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView txtExplain1CampaignEnter;

  private ActivityScoreTrialCampaignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnPurchase, @NonNull Button btnSubmit,
      @NonNull EditText edtCampaignCode, @NonNull ImageView ivLoadDefaultImage,
      @NonNull RelativeLayout link, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull TextView txtExplain1CampaignEnter) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.btnSubmit = btnSubmit;
    this.edtCampaignCode = edtCampaignCode;
    this.ivLoadDefaultImage = ivLoadDefaultImage;
    this.link = link;
    this.topMenuLayout = topMenuLayout;
    this.txtExplain1CampaignEnter = txtExplain1CampaignEnter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreTrialCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreTrialCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately gives bind the same root in both cases, while
    // parent still supplies layout params; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_score_trial_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, whether from inflate or elsewhere. Lookups search
   * below rootView, and the final cast needs the root to be a RelativeLayout, or a
   * ClassCastException follows.
   */
  @NonNull
  public static ActivityScoreTrialCampaignBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error message below.
    int id;
    missingId: {
      id = R.id.btnPurchase;
      RelativeLayout btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtCampaignCode;
      EditText edtCampaignCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCampaignCode == null) {
        break missingId;
      }

      id = R.id.iv_load_default_image;
      ImageView ivLoadDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadDefaultImage == null) {
        break missingId;
      }

      id = R.id.link;
      RelativeLayout link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Runs only after the included view is confirmed non-null, so the nested bind never receives
      // null.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.txt_explain1_campaignEnter;
      TextView txtExplain1CampaignEnter = ViewBindings.findChildViewById(rootView, id);
      if (txtExplain1CampaignEnter == null) {
        break missingId;
      }

      return new ActivityScoreTrialCampaignBinding((RelativeLayout) rootView, btnPurchase, btnSubmit,
          edtCampaignCode, ivLoadDefaultImage, link, binding_topMenuLayout,
          txtExplain1CampaignEnter);
    }
    // For example, if btnPurchase and btnSubmit are found but edtCampaignCode is not, id still
    // holds R.id.edtCampaignCode. getResourceName turns it into a name of the form
    // package:id/edtCampaignCode, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
