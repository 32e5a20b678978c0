/*
 * Binds the views of the selectplayer_score_gift layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through an inflate overload, which
 * hands the new root to bind, or passes an already inflated root straight to bind. bind looks up
 * each required child by id and wraps the header child in its own HeaderLayoutBinding. It builds
 * the instance only when every child is found, and otherwise throws naming the first missing id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * Each field is final and set once by the private constructor, which only bind calls.
 */
public final class SelectplayerScoreGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsView;

  @NonNull
  public final ListView lvSelectPlayerScoreGift;

  @NonNull
  public final ListView lvSelectPlayerScoreGiftResend;

  @NonNull
  public final Button resendBtn;

  /**
   * This is the same object as rootView, because bind takes it from the root instead of looking it
   * up by id.
   */
  @NonNull
  public final LinearLayout selectplayerScoreGift;

  /**
   * A nested binding over the top_menu_layout child, so header views are reached through their own
   * typed fields.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final LinearLayout topTabLayout;

  @NonNull
  public final Button unsentBtn;

  @NonNull
  public final TextView warningText;

  private SelectplayerScoreGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsView, @NonNull ListView lvSelectPlayerScoreGift,
      @NonNull ListView lvSelectPlayerScoreGiftResend, @NonNull Button resendBtn,
      @NonNull LinearLayout selectplayerScoreGift, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull LinearLayout topTabLayout, @NonNull Button unsentBtn,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.lvSelectPlayerScoreGift = lvSelectPlayerScoreGift;
    this.lvSelectPlayerScoreGiftResend = lvSelectPlayerScoreGiftResend;
    this.resendBtn = resendBtn;
    this.selectplayerScoreGift = selectplayerScoreGift;
    this.topMenuLayout = topMenuLayout;
    this.topTabLayout = topTabLayout;
    this.unsentBtn = unsentBtn;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectplayerScoreGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached, and the caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectplayerScoreGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, because inflating with
    // attach set to true returns the parent rather than the layout root that bind needs. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.selectplayer_score_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectplayerScoreGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the throw, with id still holding the lookup
    // that failed. If resend_btn is absent, for example, the lookups stop there and the message
    // names R.id.resend_btn.
    missingId: {
      id = R.id.ads_view;
      LinearLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.lvSelectPlayerScoreGift;
      ListView lvSelectPlayerScoreGift = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectPlayerScoreGift == null) {
        break missingId;
      }

      id = R.id.lvSelectPlayerScoreGiftResend;
      ListView lvSelectPlayerScoreGiftResend = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectPlayerScoreGiftResend == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      Button resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout selectplayerScoreGift = (LinearLayout) rootView;

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.top_tab_layout;
      LinearLayout topTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTabLayout == null) {
        break missingId;
      }

      id = R.id.unsent_btn;
      Button unsentBtn = ViewBindings.findChildViewById(rootView, id);
      if (unsentBtn == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new SelectplayerScoreGiftBinding((LinearLayout) rootView, adsView,
          lvSelectPlayerScoreGift, lvSelectPlayerScoreGiftResend, resendBtn, selectplayerScoreGift,
          binding_topMenuLayout, topTabLayout, unsentBtn, warningText);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable in
    // logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
