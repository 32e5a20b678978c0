/*
 * Gives typed access to one screen layout through public final fields that point straight at its
 * required child views, plus one nested header binding. Both inflate overloads end in bind, which
 * resolves every child by id against the root. bind then builds the instance through the private
 * constructor, or throws on the first id it cannot find. The object holds no state beyond these
 * references, which are set once at construction and never change; the root is kept privately and
 * returned by getRoot.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class NewLiveBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns the concrete
   * RelativeLayout type rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final Button btnCreateLive;

  @NonNull
  public final CheckBox cbNetRanking;

  @NonNull
  public final CheckBox chkDoubleParCut;

  @NonNull
  public final CheckBox chkDoublePeoria;

  @NonNull
  public final ImageView clickCourse;

  @NonNull
  public final ImageView clickDate;

  @NonNull
  public final ImageView clickSunny;

  @NonNull
  public final RelativeLayout doubleParCutItem;

  @NonNull
  public final TextView doubleParCutLabel;

  @NonNull
  public final TextView doublePeoriaLabel;

  @NonNull
  public final RelativeLayout doublePeoriaSystemItem;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final RelativeLayout golfCourseItem;

  @NonNull
  public final TextView golfCourseLabel;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout listMenuLayout;

  @NonNull
  public final LinearLayout lnEditCameraNew;

  @NonNull
  public final RelativeLayout netScoreRankingItem;

  /**
   * Refers to the same object as rootView: bind casts the root itself into this field rather than
   * searching for a child with that role.
   */
  @NonNull
  public final RelativeLayout newLiveLayout;

  @NonNull
  public final RelativeLayout playDateItem;

  @NonNull
  public final TextView playDateLabel;

  @NonNull
  public final RelativeLayout rlvImgBanner;

  @NonNull
  public final RelativeLayout scoreInfoLayout;

  @NonNull
  public final RelativeLayout titleItem;

  @NonNull
  public final TextView titleLabel;

  /**
   * Holds a nested binding, not a view; bind builds it from the child found under top_menu_layout,
   * so the header's own children are reached through this object.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvGolfCourse;

  @NonNull
  public final TextView tvNoImage;

  @NonNull
  public final TextView tvPlayDate;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final RelativeLayout weatherItem;

  @NonNull
  public final TextView weatherLabel;

  @NonNull
  public final LinearLayout wrappBodyDetail;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor itself only stores the references and checks nothing.
   */
  private NewLiveBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
      @NonNull Button btnCreateLive, @NonNull CheckBox cbNetRanking,
      @NonNull CheckBox chkDoubleParCut, @NonNull CheckBox chkDoublePeoria,
      @NonNull ImageView clickCourse, @NonNull ImageView clickDate, @NonNull ImageView clickSunny,
      @NonNull RelativeLayout doubleParCutItem, @NonNull TextView doubleParCutLabel,
      @NonNull TextView doublePeoriaLabel, @NonNull RelativeLayout doublePeoriaSystemItem,
      @NonNull EditText edtTitle, @NonNull RelativeLayout golfCourseItem,
      @NonNull TextView golfCourseLabel, @NonNull ImageView ivBanner,
      @NonNull LinearLayout listMenuLayout, @NonNull LinearLayout lnEditCameraNew,
      @NonNull RelativeLayout netScoreRankingItem, @NonNull RelativeLayout newLiveLayout,
      @NonNull RelativeLayout playDateItem, @NonNull TextView playDateLabel,
      @NonNull RelativeLayout rlvImgBanner, @NonNull RelativeLayout scoreInfoLayout,
      @NonNull RelativeLayout titleItem, @NonNull TextView titleLabel,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView tvGolfCourse,
      @NonNull TextView tvNoImage, @NonNull TextView tvPlayDate, @NonNull TextView tvWeather,
      @NonNull RelativeLayout weatherItem, @NonNull TextView weatherLabel,
      @NonNull LinearLayout wrappBodyDetail) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnCreateLive = btnCreateLive;
    this.cbNetRanking = cbNetRanking;
    this.chkDoubleParCut = chkDoubleParCut;
    this.chkDoublePeoria = chkDoublePeoria;
    this.clickCourse = clickCourse;
    this.clickDate = clickDate;
    this.clickSunny = clickSunny;
    this.doubleParCutItem = doubleParCutItem;
    this.doubleParCutLabel = doubleParCutLabel;
    this.doublePeoriaLabel = doublePeoriaLabel;
    this.doublePeoriaSystemItem = doublePeoriaSystemItem;
    this.edtTitle = edtTitle;
    this.golfCourseItem = golfCourseItem;
    this.golfCourseLabel = golfCourseLabel;
    this.ivBanner = ivBanner;
    this.listMenuLayout = listMenuLayout;
    this.lnEditCameraNew = lnEditCameraNew;
    this.netScoreRankingItem = netScoreRankingItem;
    this.newLiveLayout = newLiveLayout;
    this.playDateItem = playDateItem;
    this.playDateLabel = playDateLabel;
    this.rlvImgBanner = rlvImgBanner;
    this.scoreInfoLayout = scoreInfoLayout;
    this.titleItem = titleItem;
    this.titleLabel = titleLabel;
    this.topMenuLayout = topMenuLayout;
    this.tvGolfCourse = tvGolfCourse;
    this.tvNoImage = tvNoImage;
    this.tvPlayDate = tvPlayDate;
    this.tvWeather = tvWeather;
    this.weatherItem = weatherItem;
    this.weatherLabel = weatherLabel;
    this.wrappBodyDetail = wrappBodyDetail;
  }

  /**
   * Required by ViewBinding; the covariant return type lets callers use the root as a
   * RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no layout parameters
   * from a container and is returned unattached for the caller to place.
   */
  @NonNull
  public static NewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than parent, and only uses parent to build the root's layout parameters; attaching is done
    // by hand below so bind always receives that root.
    View root = inflater.inflate(R.layout.new_live, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, not only one from inflate; its root must be a
   * RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static NewLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so the failing lookup leaves its own id in the
      // variable. If clickDate were absent, id would still hold R.id.clickDate after the break,
      // and the views already found would be dropped.
      id = R.id.ads_view;
      // findChildViewById searches below the root for the id and returns null when nothing
      // matches, which lets each step test for absence instead of failing inside the lookup.
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnCreateLive;
      Button btnCreateLive = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLive == null) {
        break missingId;
      }

      id = R.id.cbNetRanking;
      CheckBox cbNetRanking = ViewBindings.findChildViewById(rootView, id);
      if (cbNetRanking == null) {
        break missingId;
      }

      id = R.id.chkDoubleParCut;
      CheckBox chkDoubleParCut = ViewBindings.findChildViewById(rootView, id);
      if (chkDoubleParCut == null) {
        break missingId;
      }

      id = R.id.chkDoublePeoria;
      CheckBox chkDoublePeoria = ViewBindings.findChildViewById(rootView, id);
      if (chkDoublePeoria == null) {
        break missingId;
      }

      id = R.id.clickCourse;
      ImageView clickCourse = ViewBindings.findChildViewById(rootView, id);
      if (clickCourse == null) {
        break missingId;
      }

      id = R.id.clickDate;
      ImageView clickDate = ViewBindings.findChildViewById(rootView, id);
      if (clickDate == null) {
        break missingId;
      }

      id = R.id.clickSunny;
      ImageView clickSunny = ViewBindings.findChildViewById(rootView, id);
      if (clickSunny == null) {
        break missingId;
      }

      id = R.id.doubleParCutItem;
      RelativeLayout doubleParCutItem = ViewBindings.findChildViewById(rootView, id);
      if (doubleParCutItem == null) {
        break missingId;
      }

      id = R.id.doubleParCutLabel;
      TextView doubleParCutLabel = ViewBindings.findChildViewById(rootView, id);
      if (doubleParCutLabel == null) {
        break missingId;
      }

      id = R.id.doublePeoriaLabel;
      TextView doublePeoriaLabel = ViewBindings.findChildViewById(rootView, id);
      if (doublePeoriaLabel == null) {
        break missingId;
      }

      id = R.id.doublePeoriaSystemItem;
      RelativeLayout doublePeoriaSystemItem = ViewBindings.findChildViewById(rootView, id);
      if (doublePeoriaSystemItem == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.golfCourseItem;
      RelativeLayout golfCourseItem = ViewBindings.findChildViewById(rootView, id);
      if (golfCourseItem == null) {
        break missingId;
      }

      id = R.id.golfCourseLabel;
      TextView golfCourseLabel = ViewBindings.findChildViewById(rootView, id);
      if (golfCourseLabel == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.list_menu_layout;
      LinearLayout listMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (listMenuLayout == null) {
        break missingId;
      }

      id = R.id.ln_edit_camera_new;
      LinearLayout lnEditCameraNew = ViewBindings.findChildViewById(rootView, id);
      if (lnEditCameraNew == null) {
        break missingId;
      }

      id = R.id.netScoreRankingItem;
      RelativeLayout netScoreRankingItem = ViewBindings.findChildViewById(rootView, id);
      if (netScoreRankingItem == null) {
        break missingId;
      }

      // The root itself plays the newLiveLayout role, so it is cast instead of searched for and
      // needs no null check; this cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout newLiveLayout = (RelativeLayout) rootView;

      id = R.id.playDateItem;
      RelativeLayout playDateItem = ViewBindings.findChildViewById(rootView, id);
      if (playDateItem == null) {
        break missingId;
      }

      id = R.id.playDateLabel;
      TextView playDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (playDateLabel == null) {
        break missingId;
      }

      id = R.id.rlv_img_banner;
      RelativeLayout rlvImgBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlvImgBanner == null) {
        break missingId;
      }

      id = R.id.score_info_layout;
      RelativeLayout scoreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreInfoLayout == null) {
        break missingId;
      }

      id = R.id.titleItem;
      RelativeLayout titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      // Fetched as a plain View because only the nested binding built next knows the types of the
      // header's children.
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Called only after the null check; any exception from this nested bind passes straight out
      // of this method without the missing-id message below.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvGolfCourse;
      TextView tvGolfCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvGolfCourse == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      TextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      id = R.id.tvPlayDate;
      TextView tvPlayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDate == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.weatherItem;
      RelativeLayout weatherItem = ViewBindings.findChildViewById(rootView, id);
      if (weatherItem == null) {
        break missingId;
      }

      id = R.id.weatherLabel;
      TextView weatherLabel = ViewBindings.findChildViewById(rootView, id);
      if (weatherLabel == null) {
        break missingId;
      }

      id = R.id.wrapp_body_detail;
      LinearLayout wrappBodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (wrappBodyDetail == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null as the
      // field annotations promise; rootView and newLiveLayout receive the same object.
      return new NewLiveBinding((RelativeLayout) rootView, adsView, btnCreateLive, cbNetRanking,
          chkDoubleParCut, chkDoublePeoria, clickCourse, clickDate, clickSunny, doubleParCutItem,
          doubleParCutLabel, doublePeoriaLabel, doublePeoriaSystemItem, edtTitle, golfCourseItem,
          golfCourseLabel, ivBanner, listMenuLayout, lnEditCameraNew, netScoreRankingItem,
          newLiveLayout, playDateItem, playDateLabel, rlvImgBanner, scoreInfoLayout, titleItem,
          titleLabel, binding_topMenuLayout, tvGolfCourse, tvNoImage, tvPlayDate, tvWeather,
          weatherItem, weatherLabel, wrappBodyDetail);
    }
    // getResourceName turns the stored int back into a full package:type/entry name, so the
    // message names the failing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with unset fields;
    // the exception signals that the inflated layout and the ids bind expects do not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
