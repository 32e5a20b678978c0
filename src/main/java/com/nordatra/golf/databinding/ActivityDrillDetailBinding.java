/*
 * Holds typed references to the views of the activity_drill_detail layout, so callers can reach
 * them without their own id lookups. A caller gets an instance in one of two ways: inflate
 * inflates the layout, optionally adds it to a parent and hands the root to bind, or bind is
 * called directly on a tree that is already inflated. bind looks up each required id in a fixed
 * order and wraps two included layouts in their own binding types. It builds the object only when
 * every lookup succeeds, and otherwise throws an exception that names the first id it could not
 * find. The result never changes after construction, and getRoot returns the LinearLayout at the
 * top of the tree.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field below
 * has already passed bind's null check.
 */
public final class ActivityDrillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as mainLayout, because bind
   * casts the one rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding always points at the
   * views found when bind ran.
   */
  @NonNull
  public final Button btnDrillDetailCount1;

  @NonNull
  public final Button btnDrillDetailCount2;

  @NonNull
  public final Button btnDrillDetailCount3;

  @NonNull
  public final Button btnDrillDetailCountText1;

  @NonNull
  public final Button btnDrillDetailCountText2;

  @NonNull
  public final Button btnDrillDetailCountText3;

  @NonNull
  public final Button btnDrillDetailEvaluationCenter;

  @NonNull
  public final Button btnDrillDetailEvaluationLeft;

  @NonNull
  public final Button btnDrillDetailEvaluationRight;

  @NonNull
  public final Button button12;

  @NonNull
  public final Button button14;

  @NonNull
  public final EditText edtDrillDetailMemo;

  @NonNull
  public final ImageView imgDrillDetailAvatar;

  @NonNull
  public final ImageView imgDrillDetailThumbail2;

  @NonNull
  public final LinearLayout lnDrillDetailAccount;

  @NonNull
  public final LinearLayout lnDrillDetailCountBallon;

  @NonNull
  public final LinearLayout lnDrillDetailCrashStaff;

  @NonNull
  public final LinearLayout lnDrillDetailEditText;

  @NonNull
  public final LinearLayout lnDrillDetailHistory;

  @NonNull
  public final LinearLayout lnDrillDetailMainView;

  @NonNull
  public final LinearLayout lnDrillDetailRecommend;

  @NonNull
  public final LinearLayout lnDrillDetailRecommendContent;

  @NonNull
  public final LinearLayout lnDrillDetailScoreButton;

  @NonNull
  public final LinearLayout lnDrillDetailView1;

  /**
   * Holds the binding built from the view found under loading_request_drill_detail, not that view
   * itself.
   */
  @NonNull
  public final LoadingRequestBinding loadingRequestDrillDetail;

  /**
   * Refers to the root view itself, not to a child found by id, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rcDrillDetailRecommend;

  @NonNull
  public final RecyclerView rcDrillDetailRecommendSecond;

  @NonNull
  public final NestedScrollView scrollView3;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  /**
   * Like loadingRequestDrillDetail, this holds a nested binding built by HeaderLayoutBinding.bind
   * rather than the raw view found under top_menu_layout.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvDrillDetailCast;

  @NonNull
  public final TextView tvDrillDetailCastStaff;

  @NonNull
  public final TextView tvDrillDetailContents;

  @NonNull
  public final TextView tvDrillDetailContentsGroup;

  @NonNull
  public final TextView tvDrillDetailHeader;

  @NonNull
  public final TextView tvDrillDetailProgramName;

  @NonNull
  public final TextView tvDrillDetailSearchTag;

  @NonNull
  public final TextView tvDrillDetailStaff;

  @NonNull
  public final WebView webviewMovies;

  @NonNull
  public final RelativeLayout webviewParent;

  /**
   * Stores each argument exactly as given, in the order bind passes them. The parameter list is
   * long and positional, so swapping two arguments of the same type, such as two Buttons, would
   * still compile but would point fields at the wrong views; keep this order in step with the call
   * in bind.
   */
  private ActivityDrillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDrillDetailCount1, @NonNull Button btnDrillDetailCount2,
      @NonNull Button btnDrillDetailCount3, @NonNull Button btnDrillDetailCountText1,
      @NonNull Button btnDrillDetailCountText2, @NonNull Button btnDrillDetailCountText3,
      @NonNull Button btnDrillDetailEvaluationCenter, @NonNull Button btnDrillDetailEvaluationLeft,
      @NonNull Button btnDrillDetailEvaluationRight, @NonNull Button button12,
      @NonNull Button button14, @NonNull EditText edtDrillDetailMemo,
      @NonNull ImageView imgDrillDetailAvatar, @NonNull ImageView imgDrillDetailThumbail2,
      @NonNull LinearLayout lnDrillDetailAccount, @NonNull LinearLayout lnDrillDetailCountBallon,
      @NonNull LinearLayout lnDrillDetailCrashStaff, @NonNull LinearLayout lnDrillDetailEditText,
      @NonNull LinearLayout lnDrillDetailHistory, @NonNull LinearLayout lnDrillDetailMainView,
      @NonNull LinearLayout lnDrillDetailRecommend, @NonNull LinearLayout lnDrillDetailRecommendContent,
      @NonNull LinearLayout lnDrillDetailScoreButton, @NonNull LinearLayout lnDrillDetailView1,
      @NonNull LoadingRequestBinding loadingRequestDrillDetail,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView rcDrillDetailRecommend,
      @NonNull RecyclerView rcDrillDetailRecommendSecond, @NonNull NestedScrollView scrollView3,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull TextView tvDrillDetailCast, @NonNull TextView tvDrillDetailCastStaff,
      @NonNull TextView tvDrillDetailContents, @NonNull TextView tvDrillDetailContentsGroup,
      @NonNull TextView tvDrillDetailHeader, @NonNull TextView tvDrillDetailProgramName,
      @NonNull TextView tvDrillDetailSearchTag, @NonNull TextView tvDrillDetailStaff,
      @NonNull WebView webviewMovies, @NonNull RelativeLayout webviewParent) {
    this.rootView = rootView;
    this.btnDrillDetailCount1 = btnDrillDetailCount1;
    this.btnDrillDetailCount2 = btnDrillDetailCount2;
    this.btnDrillDetailCount3 = btnDrillDetailCount3;
    this.btnDrillDetailCountText1 = btnDrillDetailCountText1;
    this.btnDrillDetailCountText2 = btnDrillDetailCountText2;
    this.btnDrillDetailCountText3 = btnDrillDetailCountText3;
    this.btnDrillDetailEvaluationCenter = btnDrillDetailEvaluationCenter;
    this.btnDrillDetailEvaluationLeft = btnDrillDetailEvaluationLeft;
    this.btnDrillDetailEvaluationRight = btnDrillDetailEvaluationRight;
    this.button12 = button12;
    this.button14 = button14;
    this.edtDrillDetailMemo = edtDrillDetailMemo;
    this.imgDrillDetailAvatar = imgDrillDetailAvatar;
    this.imgDrillDetailThumbail2 = imgDrillDetailThumbail2;
    this.lnDrillDetailAccount = lnDrillDetailAccount;
    this.lnDrillDetailCountBallon = lnDrillDetailCountBallon;
    this.lnDrillDetailCrashStaff = lnDrillDetailCrashStaff;
    this.lnDrillDetailEditText = lnDrillDetailEditText;
    this.lnDrillDetailHistory = lnDrillDetailHistory;
    this.lnDrillDetailMainView = lnDrillDetailMainView;
    this.lnDrillDetailRecommend = lnDrillDetailRecommend;
    this.lnDrillDetailRecommendContent = lnDrillDetailRecommendContent;
    this.lnDrillDetailScoreButton = lnDrillDetailScoreButton;
    this.lnDrillDetailView1 = lnDrillDetailView1;
    this.loadingRequestDrillDetail = loadingRequestDrillDetail;
    this.mainLayout = mainLayout;
    this.rcDrillDetailRecommend = rcDrillDetailRecommend;
    this.rcDrillDetailRecommendSecond = rcDrillDetailRecommendSecond;
    this.scrollView3 = scrollView3;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.topMenuLayout = topMenuLayout;
    this.tvDrillDetailCast = tvDrillDetailCast;
    this.tvDrillDetailCastStaff = tvDrillDetailCastStaff;
    this.tvDrillDetailContents = tvDrillDetailContents;
    this.tvDrillDetailContentsGroup = tvDrillDetailContentsGroup;
    this.tvDrillDetailHeader = tvDrillDetailHeader;
    this.tvDrillDetailProgramName = tvDrillDetailProgramName;
    this.tvDrillDetailSearchTag = tvDrillDetailSearchTag;
    this.tvDrillDetailStaff = tvDrillDetailStaff;
    this.webviewMovies = webviewMovies;
    this.webviewParent = webviewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, which is the view bind was called with.
    return rootView;
  }

  @NonNull
  public static ActivityDrillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned tree itself.
    // With a null parent, LayoutInflater has no parent from which to build layout params for the
    // layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root rather than parent. The parent
    // is still passed so the root's layout params can be built from it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_drill_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind runs. If the layout lacks a required id, bind throws after the
    // new view has already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout with every required id below it. Either cast to
   * LinearLayout throws ClassCastException otherwise, and a missing id leads to the
   * NullPointerException at the end.
   */
  @NonNull
  public static ActivityDrillDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it. The return at
    // the block's end is the only normal exit from the method.
    missingId: {
      id = R.id.btn_drill_detail_count_1;
      // ViewBindings.findChildViewById searches rootView's descendants for the id. Its generic
      // result is cast to the declared type on assignment, so a view of another type under this id
      // throws ClassCastException instead of yielding null.
      Button btnDrillDetailCount1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillDetailCount1 == null) {
        break missingId;
      }

      // Example: if count_1 was found but count_2 is missing, id now holds
      // R.id.btn_drill_detail_count_2 and the break below runs. The message then ends with
      // btn_drill_detail_count_2, and no later id is looked up.
      id = R.id.btn_drill_detail_count_2;
      Button btnDrillDetailCount2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillDetailCount2 == null) {
        break missingId;
      }

      id = R.id.btn_drill_detail_count_3;
      Button btnDrillDetailCount3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillDetailCount3 == null) {
        break missingId;
      }

      id = R.id.btn_drill_detail_count_text_1;
      Button btnDrillDetailCountText1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillDetailCountText1 == null) {
        break missingId;
      }

      id = R.id.btn_drill_detail_count_text_2;
      Button btnDrillDetailCountText2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillDetailCountText2 == null) {
        break missingId;
      }

      id = R.id.btn_drill_detail_count_text_3;
      Button btnDrillDetailCountText3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillDetailCountText3 == null) {
        break missingId;
      }

      id = R.id.btn_drill_detail_evaluation_center;
      Button btnDrillDetailEvaluationCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillDetailEvaluationCenter == null) {
        break missingId;
      }

      id = R.id.btn_drill_detail_evaluation_left;
      Button btnDrillDetailEvaluationLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillDetailEvaluationLeft == null) {
        break missingId;
      }

      id = R.id.btn_drill_detail_evaluation_right;
      Button btnDrillDetailEvaluationRight = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillDetailEvaluationRight == null) {
        break missingId;
      }

      // button12 and button14 are required just like the other views, so removing either id from
      // the layout makes bind throw.
      id = R.id.button12;
      Button button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.button14;
      Button button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = R.id.edt_drill_detail_memo;
      EditText edtDrillDetailMemo = ViewBindings.findChildViewById(rootView, id);
      if (edtDrillDetailMemo == null) {
        break missingId;
      }

      id = R.id.img_drill_detail_avatar;
      ImageView imgDrillDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillDetailAvatar == null) {
        break missingId;
      }

      id = R.id.img_drill_detail_thumbail2;
      ImageView imgDrillDetailThumbail2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillDetailThumbail2 == null) {
        break missingId;
      }

      id = R.id.ln_drill_detail_account;
      LinearLayout lnDrillDetailAccount = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillDetailAccount == null) {
        break missingId;
      }

      id = R.id.ln_drill_detail_count_ballon;
      LinearLayout lnDrillDetailCountBallon = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillDetailCountBallon == null) {
        break missingId;
      }

      id = R.id.ln_drill_detail_crash_staff;
      LinearLayout lnDrillDetailCrashStaff = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillDetailCrashStaff == null) {
        break missingId;
      }

      id = R.id.ln_drill_detail_edit_text;
      LinearLayout lnDrillDetailEditText = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillDetailEditText == null) {
        break missingId;
      }

      id = R.id.ln_drill_detail_history;
      LinearLayout lnDrillDetailHistory = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillDetailHistory == null) {
        break missingId;
      }

      id = R.id.ln_drill_detail_main_view;
      LinearLayout lnDrillDetailMainView = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillDetailMainView == null) {
        break missingId;
      }

      id = R.id.ln_drill_detail_recommend;
      LinearLayout lnDrillDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillDetailRecommend == null) {
        break missingId;
      }

      id = R.id.ln_drill_detail_recommend_content;
      LinearLayout lnDrillDetailRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillDetailRecommendContent == null) {
        break missingId;
      }

      id = R.id.ln_drill_detail_score_button;
      LinearLayout lnDrillDetailScoreButton = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillDetailScoreButton == null) {
        break missingId;
      }

      id = R.id.ln_drill_detail_view_1;
      LinearLayout lnDrillDetailView1 = ViewBindings.findChildViewById(rootView, id);
      if (lnDrillDetailView1 == null) {
        break missingId;
      }

      // Found as a plain View and then passed to LoadingRequestBinding.bind. Only the included
      // root is null-checked here, and whatever that bind does runs before the remaining ids below
      // are looked up.
      id = R.id.loading_request_drill_detail;
      View loadingRequestDrillDetail = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequestDrillDetail == null) {
        break missingId;
      }
      // If LoadingRequestBinding.bind throws, its exception leaves this method directly and never
      // reaches the missing-id message below.
      LoadingRequestBinding binding_loadingRequestDrillDetail = LoadingRequestBinding.bind(loadingRequestDrillDetail);

      // The root view itself is the main layout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // Lookups resume after the root cast above. The order of lookups only decides which id is
      // reported when several are missing.
      id = R.id.rc_drill_detail_recommend;
      RecyclerView rcDrillDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcDrillDetailRecommend == null) {
        break missingId;
      }

      id = R.id.rc_drill_detail_recommend_second;
      RecyclerView rcDrillDetailRecommendSecond = ViewBindings.findChildViewById(rootView, id);
      if (rcDrillDetailRecommendSecond == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      NestedScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // The header include is handled the same way as the loading include: found as a plain View,
      // null-checked, then wrapped in its own binding.
      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Any exception from HeaderLayoutBinding.bind propagates directly, as with the loading
      // include.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tv_drill_detail_cast;
      TextView tvDrillDetailCast = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillDetailCast == null) {
        break missingId;
      }

      id = R.id.tv_drill_detail_cast_staff;
      TextView tvDrillDetailCastStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillDetailCastStaff == null) {
        break missingId;
      }

      id = R.id.tv_drill_detail_contents;
      TextView tvDrillDetailContents = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillDetailContents == null) {
        break missingId;
      }

      id = R.id.tv_drill_detail_contents_group;
      TextView tvDrillDetailContentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillDetailContentsGroup == null) {
        break missingId;
      }

      id = R.id.tv_drill_detail_header;
      TextView tvDrillDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillDetailHeader == null) {
        break missingId;
      }

      id = R.id.tv_drill_detail_program_name;
      TextView tvDrillDetailProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillDetailProgramName == null) {
        break missingId;
      }

      id = R.id.tv_drill_detail_search_tag;
      TextView tvDrillDetailSearchTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillDetailSearchTag == null) {
        break missingId;
      }

      id = R.id.tv_drill_detail_staff;
      TextView tvDrillDetailStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillDetailStaff == null) {
        break missingId;
      }

      // The WebView and its parent are each looked up from rootView independently, so nothing here
      // checks that webview_movies sits inside webview_parent.
      id = R.id.webview_movies;
      WebView webviewMovies = ViewBindings.findChildViewById(rootView, id);
      if (webviewMovies == null) {
        break missingId;
      }

      id = R.id.webview_parent;
      RelativeLayout webviewParent = ViewBindings.findChildViewById(rootView, id);
      if (webviewParent == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. rootView is cast again here, which yields
      // the same object as mainLayout, and the two nested bindings are passed in place of their
      // raw views.
      return new ActivityDrillDetailBinding((LinearLayout) rootView, btnDrillDetailCount1,
          btnDrillDetailCount2, btnDrillDetailCount3, btnDrillDetailCountText1,
          btnDrillDetailCountText2, btnDrillDetailCountText3, btnDrillDetailEvaluationCenter,
          btnDrillDetailEvaluationLeft, btnDrillDetailEvaluationRight, button12, button14,
          edtDrillDetailMemo, imgDrillDetailAvatar, imgDrillDetailThumbail2, lnDrillDetailAccount,
          lnDrillDetailCountBallon, lnDrillDetailCrashStaff, lnDrillDetailEditText,
          lnDrillDetailHistory, lnDrillDetailMainView, lnDrillDetailRecommend,
          lnDrillDetailRecommendContent, lnDrillDetailScoreButton, lnDrillDetailView1,
          binding_loadingRequestDrillDetail, mainLayout, rcDrillDetailRecommend,
          rcDrillDetailRecommendSecond, scrollView3, textView11, textView12, textView21, textView22,
          binding_topMenuLayout, tvDrillDetailCast, tvDrillDetailCastStaff, tvDrillDetailContents,
          tvDrillDetailContentsGroup, tvDrillDetailHeader, tvDrillDetailProgramName,
          tvDrillDetailSearchTag, tvDrillDetailStaff, webviewMovies, webviewParent);
    }
    // Reached only through a break. getResourceName turns the numeric id into a resource name of
    // the form package:id/entry, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller of bind or inflate gets
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
