/*
 * Binds the sign-up confirmation screen, whose RelativeLayout root holds a summary block, two
 * SizeAdjustingTextView fields and an included header. inflate creates the tree and passes it to
 * bind. bind checks each id in order, wraps the header include in its own binding, and throws a
 * NullPointerException naming the first missing id.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;

public final class ActivityGolfSignupConfirmBinding implements ViewBinding {
  /**
   * A RelativeLayout here, unlike the LinearLayout-rooted screens. The cast in bind fails if the
   * layout's root element changes type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout holeSummaryLayout;

  @NonNull
  public final SizeAdjustingTextView mailSignup;

  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final SizeAdjustingTextView txtSignupInquiries;

  private ActivityGolfSignupConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout holeSummaryLayout, @NonNull SizeAdjustingTextView mailSignup,
      @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull SizeAdjustingTextView txtSignupInquiries) {
    this.rootView = rootView;
    this.holeSummaryLayout = holeSummaryLayout;
    this.mailSignup = mailSignup;
    this.topMenuLayout = topMenuLayout;
    this.txtSignupInquiries = txtSignupInquiries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGolfSignupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGolfSignupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params during inflation. The root is added to it below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_golf_signup_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGolfSignupConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hole_summary_layout;
      LinearLayout holeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeSummaryLayout == null) {
        break missingId;
      }

      id = R.id.mail_signup;
      SizeAdjustingTextView mailSignup = ViewBindings.findChildViewById(rootView, id);
      if (mailSignup == null) {
        break missingId;
      }

      // The header is checked before the inquiries text. If both are missing, the header's id is
      // the one reported.
      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // The header is wrapped before txt_signup_inquiries is looked up, so this nested bind runs
      // even when that later view turns out to be missing.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.txt_signup_inquiries;
      // The layout must declare this custom view class under this id, or the assignment throws a
      // ClassCastException.
      SizeAdjustingTextView txtSignupInquiries = ViewBindings.findChildViewById(rootView, id);
      if (txtSignupInquiries == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityGolfSignupConfirmBinding((RelativeLayout) rootView, holeSummaryLayout,
          mailSignup, binding_topMenuLayout, txtSignupInquiries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
