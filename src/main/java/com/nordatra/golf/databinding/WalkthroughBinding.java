/*
 * Wraps the walkthrough layout's root LinearLayout and its five required child views as final
 * fields: the bottom bar, the next and start buttons, the image ViewPager and the paging
 * indicator. Both inflate overloads end in bind, which looks up every child by ID and builds the
 * instance only after all of them are found, so a constructed binding never holds a null view.
 * Callers can either inflate the layout here or pass an already inflated root to bind.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;
import com.nordatra.golf.view.PagingView;

public final class WalkthroughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomWalk;

  @NonNull
  public final Button walkthroughBtnNext;

  @NonNull
  public final Button walkthroughBtnStart;

  @NonNull
  public final ViewPager walkthroughGuideImage;

  @NonNull
  public final PagingView walkthroughPaging;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private WalkthroughBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomWalk,
      @NonNull Button walkthroughBtnNext, @NonNull Button walkthroughBtnStart,
      @NonNull ViewPager walkthroughGuideImage, @NonNull PagingView walkthroughPaging) {
    this.rootView = rootView;
    this.bottomWalk = bottomWalk;
    this.walkthroughBtnNext = walkthroughBtnNext;
    this.walkthroughBtnStart = walkthroughBtnStart;
    this.walkthroughGuideImage = walkthroughGuideImage;
    this.walkthroughPaging = walkthroughPaging;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and
    // attaching happens below. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkthroughBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.bottom_walk;
      RelativeLayout bottomWalk = ViewBindings.findChildViewById(rootView, id);
      if (bottomWalk == null) {
        break missingId;
      }

      id = R.id.walkthrough_btnNext;
      Button walkthroughBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughBtnNext == null) {
        break missingId;
      }

      id = R.id.walkthrough_btnStart;
      Button walkthroughBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughBtnStart == null) {
        break missingId;
      }

      id = R.id.walkthrough_guideImage;
      ViewPager walkthroughGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughGuideImage == null) {
        break missingId;
      }

      id = R.id.walkthrough_Paging;
      PagingView walkthroughPaging = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughPaging == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException even
      // when all the children were found.
      return new WalkthroughBinding((LinearLayout) rootView, bottomWalk, walkthroughBtnNext,
          walkthroughBtnStart, walkthroughGuideImage, walkthroughPaging);
    }
    // Reached only through a break; the resource name of the missing ID is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
