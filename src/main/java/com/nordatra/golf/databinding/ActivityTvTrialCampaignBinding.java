/*
 * Holds typed references to the views of the activity_tv_trial_campaign layout, so callers need no
 * findViewById calls. Both inflate overloads end in bind, which looks up each child id under the
 * root. It wraps the top_menu_layout view in a HeaderLayoutBinding and builds the immutable
 * instance through the private constructor. Seven lookups are required, and the first one that
 * fails ends binding with a NullPointerException naming that id. contentlayout and
 * txtExplain1CampaignEnter are looked up without a check and simply stay null when absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityTvTrialCampaignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnYearPurchase;

  /**
   * Nullable because bind stores whatever the lookup returns; callers must test it before use,
   * since the layout may lack this id.
   */
  @Nullable
  public final LinearLayout contentlayout;

  @NonNull
  public final EditText edtCampaignCode;

  @NonNull
  public final ImageView ivLoadDefaultImage;

  @NonNull
  public final RelativeLayout link;

  /**
   * A nested binding rather than a plain View, so the header's own children are reached through
   * this object.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @Nullable
  public final TextView txtExplain1CampaignEnter;

  private ActivityTvTrialCampaignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPurchase, @NonNull Button btnSubmit, @NonNull Button btnYearPurchase,
      @Nullable LinearLayout contentlayout, @NonNull EditText edtCampaignCode,
      @NonNull ImageView ivLoadDefaultImage, @NonNull RelativeLayout link,
      @NonNull HeaderLayoutBinding topMenuLayout, @Nullable TextView txtExplain1CampaignEnter) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.btnSubmit = btnSubmit;
    this.btnYearPurchase = btnYearPurchase;
    this.contentlayout = contentlayout;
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
  public static ActivityTvTrialCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvTrialCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params from
    // the parent but still return the inflated root. With true it would return the parent, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_tv_trial_campaign, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvTrialCampaignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnPurchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnYearPurchase;
      Button btnYearPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnYearPurchase == null) {
        break missingId;
      }

      // Optional lookup that leaves id untouched, so a null here neither stops binding nor changes
      // the name reported for a later missing view.
      LinearLayout contentlayout = ViewBindings.findChildViewById(rootView, R.id.contentlayout);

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
      // Hands the found header view to HeaderLayoutBinding.bind; any exception from there
      // propagates out of this method unchanged.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      TextView txtExplain1CampaignEnter = ViewBindings.findChildViewById(rootView,
          R.id.txt_explain1_campaignEnter);

      // The root is cast only after every required view is found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityTvTrialCampaignBinding((RelativeLayout) rootView, btnPurchase, btnSubmit,
          btnYearPurchase, contentlayout, edtCampaignCode, ivLoadDefaultImage, link,
          binding_topMenuLayout, txtExplain1CampaignEnter);
    }
    // Reached only through break, with id holding the last required id tried. For example, if
    // btnSubmit and link are both absent, the checks stop at btnSubmit and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
