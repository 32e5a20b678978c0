/*
 * Wraps a view tree inflated from the live_detail layout in one object whose public fields hold
 * typed references to its children, so callers never look views up by id themselves. Control runs
 * from inflate to bind to the private constructor. inflate builds the tree, bind finds each
 * required child by id, and only when all are found does the constructor store them. If any child
 * is absent, bind throws a NullPointerException naming that id, so a caller either gets a binding
 * with every field filled or none at all. The header area is held as a nested HeaderLayoutBinding
 * rather than as a plain view.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Every field is final and set once, and instances come only from bind, called directly or through
 * inflate. A binding therefore never changes which views it points to after creation.
 */
public final class LiveDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object as liveDetailLayout, because
   * bind passes the cast root view into both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final Button btnDeleteLive;

  @NonNull
  public final RelativeLayout btnEnterScore;

  @NonNull
  public final RelativeLayout btnInviteMember;

  @NonNull
  public final RelativeLayout btnLeaderboard;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CheckBox cbNetScoring;

  @NonNull
  public final RelativeLayout chargedItem;

  @NonNull
  public final CheckBox chkDoubleParCut;

  @NonNull
  public final CheckBox chkDoublePeoria;

  @NonNull
  public final ImageView clickPlayDate;

  @NonNull
  public final ImageView clickTitle;

  @NonNull
  public final ImageView clickWeather;

  @NonNull
  public final RelativeLayout codeItem;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final RelativeLayout doubleParCutItem;

  @NonNull
  public final TextView doubleParCutLabel;

  @NonNull
  public final RelativeLayout doublePeoriaItem;

  @NonNull
  public final LinearLayout doublePeoriaSystemItem;

  @NonNull
  public final RelativeLayout golfCourseItem;

  @NonNull
  public final TextView golfCourseLabel;

  @NonNull
  public final ImageView imgMoreMember;

  @NonNull
  public final ImageView imgMoreSecretHoles;

  @NonNull
  public final ImageView ivBannerDetail;

  @NonNull
  public final LinearLayout listMenuLayout;

  /**
   * Not found by id lookup: bind sets it to the root view itself, cast to RelativeLayout. It is
   * therefore identical to what getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout liveDetailLayout;

  @NonNull
  public final LinearLayout lnEditCamera;

  @NonNull
  public final RelativeLayout memberItem;

  @NonNull
  public final RelativeLayout netScoringItem;

  @NonNull
  public final RelativeLayout playDateItem;

  @NonNull
  public final TextView playDateLabel;

  @NonNull
  public final RelativeLayout rlvImgBannerDetail;

  @NonNull
  public final RelativeLayout secretHolesItem;

  @NonNull
  public final RelativeLayout titleItem;

  @NonNull
  public final TextView titleLabel;

  /**
   * A binding, not a View. bind builds it by finding the view with id top_menu_layout and passing
   * it to HeaderLayoutBinding.bind, so the header's own children are reached through this object's
   * fields.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvChargedDoublePeoria;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountMembers;

  @NonNull
  public final TextView tvEnterScore;

  @NonNull
  public final TextView tvGolfCourse;

  @NonNull
  public final TextView tvInviteMember;

  @NonNull
  public final TextView tvLeaderboard;

  @NonNull
  public final TextView tvManageMembers;

  @NonNull
  public final TextView tvNoImage;

  @NonNull
  public final TextView tvPlayDate;

  @NonNull
  public final TextView tvSecretHoles;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final RelativeLayout weatherItem;

  @NonNull
  public final TextView weatherLabel;

  @NonNull
  public final RelativeLayout wrappBodyDetail;

  /**
   * Private, so bind is the only creator. It stores each argument unchecked, relying on bind
   * having already found every view non-null. Its parameter order must match the argument list in
   * bind exactly.
   */
  private LiveDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsView,
      @NonNull Button btnDeleteLive, @NonNull RelativeLayout btnEnterScore,
      @NonNull RelativeLayout btnInviteMember, @NonNull RelativeLayout btnLeaderboard,
      @NonNull LinearLayout buttonLayout, @NonNull CheckBox cbNetScoring,
      @NonNull RelativeLayout chargedItem, @NonNull CheckBox chkDoubleParCut,
      @NonNull CheckBox chkDoublePeoria, @NonNull ImageView clickPlayDate,
      @NonNull ImageView clickTitle, @NonNull ImageView clickWeather,
      @NonNull RelativeLayout codeItem, @NonNull TextView codeLabel,
      @NonNull RelativeLayout doubleParCutItem, @NonNull TextView doubleParCutLabel,
      @NonNull RelativeLayout doublePeoriaItem, @NonNull LinearLayout doublePeoriaSystemItem,
      @NonNull RelativeLayout golfCourseItem, @NonNull TextView golfCourseLabel,
      @NonNull ImageView imgMoreMember, @NonNull ImageView imgMoreSecretHoles,
      @NonNull ImageView ivBannerDetail, @NonNull LinearLayout listMenuLayout,
      @NonNull RelativeLayout liveDetailLayout, @NonNull LinearLayout lnEditCamera,
      @NonNull RelativeLayout memberItem, @NonNull RelativeLayout netScoringItem,
      @NonNull RelativeLayout playDateItem, @NonNull TextView playDateLabel,
      @NonNull RelativeLayout rlvImgBannerDetail, @NonNull RelativeLayout secretHolesItem,
      @NonNull RelativeLayout titleItem, @NonNull TextView titleLabel,
      @NonNull HeaderLayoutBinding topMenuLayout, @NonNull TextView tvChargedDoublePeoria,
      @NonNull TextView tvCode, @NonNull TextView tvCountMembers, @NonNull TextView tvEnterScore,
      @NonNull TextView tvGolfCourse, @NonNull TextView tvInviteMember,
      @NonNull TextView tvLeaderboard, @NonNull TextView tvManageMembers,
      @NonNull TextView tvNoImage, @NonNull TextView tvPlayDate, @NonNull TextView tvSecretHoles,
      @NonNull TextView tvTitle, @NonNull TextView tvWeather, @NonNull RelativeLayout weatherItem,
      @NonNull TextView weatherLabel, @NonNull RelativeLayout wrappBodyDetail) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnDeleteLive = btnDeleteLive;
    this.btnEnterScore = btnEnterScore;
    this.btnInviteMember = btnInviteMember;
    this.btnLeaderboard = btnLeaderboard;
    this.buttonLayout = buttonLayout;
    this.cbNetScoring = cbNetScoring;
    this.chargedItem = chargedItem;
    this.chkDoubleParCut = chkDoubleParCut;
    this.chkDoublePeoria = chkDoublePeoria;
    this.clickPlayDate = clickPlayDate;
    this.clickTitle = clickTitle;
    this.clickWeather = clickWeather;
    this.codeItem = codeItem;
    this.codeLabel = codeLabel;
    this.doubleParCutItem = doubleParCutItem;
    this.doubleParCutLabel = doubleParCutLabel;
    this.doublePeoriaItem = doublePeoriaItem;
    this.doublePeoriaSystemItem = doublePeoriaSystemItem;
    this.golfCourseItem = golfCourseItem;
    this.golfCourseLabel = golfCourseLabel;
    this.imgMoreMember = imgMoreMember;
    this.imgMoreSecretHoles = imgMoreSecretHoles;
    this.ivBannerDetail = ivBannerDetail;
    this.listMenuLayout = listMenuLayout;
    this.liveDetailLayout = liveDetailLayout;
    this.lnEditCamera = lnEditCamera;
    this.memberItem = memberItem;
    this.netScoringItem = netScoringItem;
    this.playDateItem = playDateItem;
    this.playDateLabel = playDateLabel;
    this.rlvImgBannerDetail = rlvImgBannerDetail;
    this.secretHolesItem = secretHolesItem;
    this.titleItem = titleItem;
    this.titleLabel = titleLabel;
    this.topMenuLayout = topMenuLayout;
    this.tvChargedDoublePeoria = tvChargedDoublePeoria;
    this.tvCode = tvCode;
    this.tvCountMembers = tvCountMembers;
    this.tvEnterScore = tvEnterScore;
    this.tvGolfCourse = tvGolfCourse;
    this.tvInviteMember = tvInviteMember;
    this.tvLeaderboard = tvLeaderboard;
    this.tvManageMembers = tvManageMembers;
    this.tvNoImage = tvNoImage;
    this.tvPlayDate = tvPlayDate;
    this.tvSecretHoles = tvSecretHoles;
    this.tvTitle = tvTitle;
    this.tvWeather = tvWeather;
    this.weatherItem = weatherItem;
    this.weatherLabel = weatherLabel;
    this.wrappBodyDetail = wrappBodyDetail;
  }

  /**
   * Returns the RelativeLayout given to bind. This is the view a caller places in a window or
   * parent to show the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's XML layout parameters have no parent to be built
   * against. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than the parent. A non-null parent still supplies layout parameters for that root.
    // Attaching is then done explicitly below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.live_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the root of a live_detail tree and a RelativeLayout. If it is not a
   * RelativeLayout, the cast further down throws ClassCastException, but only after every lookup
   * before it has succeeded.
   */
  @NonNull
  public static LiveDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Labelled block. Each failed lookup breaks out past the return and lands on the error code
    // after the block. A full success returns from inside, so the code after the block runs only
    // on a miss.
    missingId: {
      // id is updated before each lookup so that, at a break, it still holds the id just searched,
      // which is the one reported. Field names are camel-case forms of the ids, for example
      // ads_view becomes adsView. The R.id names here, not the field names, are what must exist in
      // the layout.
      id = R.id.ads_view;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnDeleteLive;
      Button btnDeleteLive = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLive == null) {
        break missingId;
      }

      id = R.id.btnEnterScore;
      RelativeLayout btnEnterScore = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterScore == null) {
        break missingId;
      }

      id = R.id.btnInviteMember;
      RelativeLayout btnInviteMember = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteMember == null) {
        break missingId;
      }

      id = R.id.btnLeaderboard;
      RelativeLayout btnLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderboard == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cbNetScoring;
      CheckBox cbNetScoring = ViewBindings.findChildViewById(rootView, id);
      if (cbNetScoring == null) {
        break missingId;
      }

      id = R.id.chargedItem;
      RelativeLayout chargedItem = ViewBindings.findChildViewById(rootView, id);
      if (chargedItem == null) {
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

      id = R.id.clickPlayDate;
      ImageView clickPlayDate = ViewBindings.findChildViewById(rootView, id);
      if (clickPlayDate == null) {
        break missingId;
      }

      id = R.id.clickTitle;
      ImageView clickTitle = ViewBindings.findChildViewById(rootView, id);
      if (clickTitle == null) {
        break missingId;
      }

      id = R.id.clickWeather;
      ImageView clickWeather = ViewBindings.findChildViewById(rootView, id);
      if (clickWeather == null) {
        break missingId;
      }

      id = R.id.codeItem;
      RelativeLayout codeItem = ViewBindings.findChildViewById(rootView, id);
      if (codeItem == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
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

      id = R.id.doublePeoriaItem;
      RelativeLayout doublePeoriaItem = ViewBindings.findChildViewById(rootView, id);
      if (doublePeoriaItem == null) {
        break missingId;
      }

      id = R.id.doublePeoriaSystemItem;
      LinearLayout doublePeoriaSystemItem = ViewBindings.findChildViewById(rootView, id);
      if (doublePeoriaSystemItem == null) {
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

      id = R.id.imgMoreMember;
      ImageView imgMoreMember = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreMember == null) {
        break missingId;
      }

      id = R.id.imgMoreSecretHoles;
      ImageView imgMoreSecretHoles = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreSecretHoles == null) {
        break missingId;
      }

      // Snake-case ids such as iv_banner_detail map to camel-case fields such as ivBannerDetail.
      // When renaming an id in the layout, the R.id reference here must change with it.
      id = R.id.iv_banner_detail;
      ImageView ivBannerDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerDetail == null) {
        break missingId;
      }

      id = R.id.list_menu_layout;
      LinearLayout listMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (listMenuLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // the root's descendants and never matches the root itself. No null check is needed, since
      // rootView is required to be non-null.
      RelativeLayout liveDetailLayout = (RelativeLayout) rootView;

      id = R.id.ln_edit_camera;
      LinearLayout lnEditCamera = ViewBindings.findChildViewById(rootView, id);
      if (lnEditCamera == null) {
        break missingId;
      }

      id = R.id.memberItem;
      RelativeLayout memberItem = ViewBindings.findChildViewById(rootView, id);
      if (memberItem == null) {
        break missingId;
      }

      id = R.id.netScoringItem;
      RelativeLayout netScoringItem = ViewBindings.findChildViewById(rootView, id);
      if (netScoringItem == null) {
        break missingId;
      }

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

      id = R.id.rlv_img_banner_detail;
      RelativeLayout rlvImgBannerDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlvImgBannerDetail == null) {
        break missingId;
      }

      id = R.id.secretHolesItem;
      RelativeLayout secretHolesItem = ViewBindings.findChildViewById(rootView, id);
      if (secretHolesItem == null) {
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

      // Found as a plain View, because the binding stored for it is a HeaderLayoutBinding and not
      // a widget type.
      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so HeaderLayoutBinding.bind always receives an
      // existing view. Its children are then reached through the binding it returns.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tvChargedDoublePeoria;
      TextView tvChargedDoublePeoria = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedDoublePeoria == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCountMembers;
      TextView tvCountMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMembers == null) {
        break missingId;
      }

      // The id is tv_enterScore, a mix of underscore and camel case, so it maps to the field
      // tvEnterScore. tv_inviteMember and tv_leaderboard below follow the same pattern.
      id = R.id.tv_enterScore;
      TextView tvEnterScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterScore == null) {
        break missingId;
      }

      id = R.id.tvGolfCourse;
      TextView tvGolfCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvGolfCourse == null) {
        break missingId;
      }

      id = R.id.tv_inviteMember;
      TextView tvInviteMember = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteMember == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard;
      TextView tvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvManageMembers;
      TextView tvManageMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvManageMembers == null) {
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

      id = R.id.tvSecretHoles;
      TextView tvSecretHoles = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretHoles == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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
      RelativeLayout wrappBodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (wrappBodyDetail == null) {
        break missingId;
      }

      // Every local is non-null here, so the constructor receives no nulls. Many arguments share a
      // type, for example the many TextViews. A swapped pair would still compile yet attach fields
      // to the wrong views, so this order must track the constructor's parameters one for one.
      return new LiveDetailBinding((RelativeLayout) rootView, adsView, btnDeleteLive, btnEnterScore,
          btnInviteMember, btnLeaderboard, buttonLayout, cbNetScoring, chargedItem, chkDoubleParCut,
          chkDoublePeoria, clickPlayDate, clickTitle, clickWeather, codeItem, codeLabel,
          doubleParCutItem, doubleParCutLabel, doublePeoriaItem, doublePeoriaSystemItem,
          golfCourseItem, golfCourseLabel, imgMoreMember, imgMoreSecretHoles, ivBannerDetail,
          listMenuLayout, liveDetailLayout, lnEditCamera, memberItem, netScoringItem, playDateItem,
          playDateLabel, rlvImgBannerDetail, secretHolesItem, titleItem, titleLabel,
          binding_topMenuLayout, tvChargedDoublePeoria, tvCode, tvCountMembers, tvEnterScore,
          tvGolfCourse, tvInviteMember, tvLeaderboard, tvManageMembers, tvNoImage, tvPlayDate,
          tvSecretHoles, tvTitle, tvWeather, weatherItem, weatherLabel, wrappBodyDetail);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the layout element. For example, a layout
    // holding every earlier view but lacking tvWeather ends the message with id/tvWeather.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a binding
    // with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
