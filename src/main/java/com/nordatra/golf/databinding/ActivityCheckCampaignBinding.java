/*
 * Binds the check-campaign layout, whose root LinearLayout also serves as the main campaign view,
 * so only the dialog container and the progress bar need lookups. inflate builds the view tree and
 * hands it to bind, which throws a NullPointerException naming the first required id it cannot
 * find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActivityCheckCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lndialog;

  @NonNull
  public final ProgressBar prgLoading;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout viewMainCampain;

  private ActivityCheckCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lndialog, @NonNull ProgressBar prgLoading,
      @NonNull LinearLayout viewMainCampain) {
    this.rootView = rootView;
    this.lndialog = lndialog;
    this.prgLoading = prgLoading;
    this.viewMainCampain = viewMainCampain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind always gets the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_check_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCampaignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.lndialog;
      LinearLayout lndialog = ViewBindings.findChildViewById(rootView, id);
      if (lndialog == null) {
        break missingId;
      }

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself, so it cannot be missing, and the
      // cast fails only if the root is not a LinearLayout.
      LinearLayout viewMainCampain = (LinearLayout) rootView;

      return new ActivityCheckCampaignBinding((LinearLayout) rootView, lndialog, prgLoading,
          viewMainCampain);
    }
    // Only lndialog or prg_loading can be named here, whichever was checked first and found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
