/*
 * Holds typed references to the views of the campaign-code entry layout. Both inflate overloads
 * build the view tree and pass its root to bind, which resolves each view by id. Any missing
 * required view surfaces as a NullPointerException naming its resource, and the nested header
 * layout is wrapped in its own HeaderLayoutBinding. The explanatory text view is optional and may
 * be null, so callers must check it before use.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityCampaignCodeEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtCampaignCode;

  @NonNull
  public final View ivLoadDefaultImage;

  @NonNull
  public final RelativeLayout link;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it, so a layout
   * without this id yields a binding with null here.
   */
  @Nullable
  public final TextView txtExplain1CampaignEnter;

  private ActivityCampaignCodeEnterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPurchase, @NonNull Button btnSubmit, @NonNull EditText edtCampaignCode,
      @NonNull View ivLoadDefaultImage, @NonNull RelativeLayout link,
      @NonNull HeaderLayoutBinding topMenuLayout, @Nullable TextView txtExplain1CampaignEnter) {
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
  public static ActivityCampaignCodeEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the returned root is detached and has no parent
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignCodeEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and bind receives that root. Attaching is done afterwards with addView, so if
    // attachToParent is true, parent must be non-null or that call throws.
    View root = inflater.inflate(R.layout.activity_campaign_code_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignCodeEnterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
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

      id = R.id.edtCampaignCode;
      EditText edtCampaignCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCampaignCode == null) {
        break missingId;
      }

      id = R.id.iv_load_default_image;
      View ivLoadDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadDefaultImage == null) {
        break missingId;
      }

      id = R.id.link;
      RelativeLayout link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // The included header is found as a plain View and then wrapped, so a missing include is
      // reported by its own id, and its children are resolved by HeaderLayoutBinding.bind.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding topMenuLayoutBinding = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.txt_explain1_campaignEnter;
      // There is no null check here, so a missing view at this point does not break out of the
      // block and never reaches the exception.
      TextView txtExplain1CampaignEnter = ViewBindings.findChildViewById(rootView, id);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityCampaignCodeEnterBinding((RelativeLayout) rootView, btnPurchase, btnSubmit,
          edtCampaignCode, ivLoadDefaultImage, link, topMenuLayoutBinding,
          txtExplain1CampaignEnter);
    }
    // Reached only through a break, with id still holding the first lookup that failed; for
    // example, if both btnSubmit and link are absent, the message names btnSubmit because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
