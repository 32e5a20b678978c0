/*
 * Binds the act_golf_top layout to typed fields beneath a ConstraintLayout root. It holds ten
 * required children, among them a Material BottomNavigationView and TabLayout, a ViewPager,
 * several ImageViews and TextViews, and two RelativeLayouts. inflate builds the tree without
 * attaching it and passes it to bind. bind checks each ID in declaration order and either returns
 * a holder with every field set or throws NullPointerException naming the first missing view, so
 * callers never see a partly filled binding.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public final class ActGolfTopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout lnMenuReserve;

  @NonNull
  public final RelativeLayout mainFragmentContainer;

  @NonNull
  public final RelativeLayout mainHeader;

  @NonNull
  public final TextView noticeBadge;

  @NonNull
  public final ImageView noticeBtn;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActGolfTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull TextView headerTitle,
      @NonNull LinearLayout lnMenuReserve, @NonNull RelativeLayout mainFragmentContainer,
      @NonNull RelativeLayout mainHeader, @NonNull TextView noticeBadge,
      @NonNull ImageView noticeBtn, @NonNull ImageView settingBtn, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.headerTitle = headerTitle;
    this.lnMenuReserve = lnMenuReserve;
    this.mainFragmentContainer = mainFragmentContainer;
    this.mainHeader = mainHeader;
    this.noticeBadge = noticeBadge;
    this.noticeBtn = noticeBtn;
    this.settingBtn = settingBtn;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGolfTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have nothing to be resolved against, and the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGolfTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater returns the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.act_golf_top, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch; the View is added after inflation, and bind works
      // on the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGolfTopBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the same error code, with id already set to the view being
    // searched.
    missingId: {
      id = R.id.bottomNavigationView;
      // The lookup is by ID only; if the view with this ID is not a BottomNavigationView, the
      // assignment fails with ClassCastException rather than the missing-view error.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ln_menu_reserve;
      LinearLayout lnMenuReserve = ViewBindings.findChildViewById(rootView, id);
      if (lnMenuReserve == null) {
        break missingId;
      }

      id = R.id.main_fragment_container;
      RelativeLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_header;
      RelativeLayout mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.notice_badge;
      TextView noticeBadge = ViewBindings.findChildViewById(rootView, id);
      if (noticeBadge == null) {
        break missingId;
      }

      id = R.id.notice_btn;
      ImageView noticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noticeBtn == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout and BottomNavigationView come from the Material components library, so the
      // layout and this class both depend on it.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast requires the layout root to be a ConstraintLayout, and
      // the arguments follow the constructor's order.
      return new ActGolfTopBinding((ConstraintLayout) rootView, bottomNavigationView, headerTitle,
          lnMenuReserve, mainFragmentContainer, mainHeader, noticeBadge, noticeBtn, settingBtn,
          tabLayout, viewpager);
    }
    // getResourceName converts the numeric id into its package:type/name string, so the message
    // identifies the view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
