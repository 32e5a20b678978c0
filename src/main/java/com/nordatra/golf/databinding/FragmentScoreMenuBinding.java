/*
 * Binds the fragment_score_menu layout. inflate builds the layout and hands its root to bind, and
 * bind collects the menu rows and icons into the final public fields of a new instance. Thirteen
 * of the fourteen view fields are found by ID under the root in a fixed order. menuBottomScore is
 * not looked up; it is set to the root LinearLayout itself, so it and getRoot() refer to the same
 * view. The first ID that cannot be found ends binding with an exception that names it.
 */
package com.nordatra.golf.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

@SuppressLint("NonConstantResourceId")
public final class FragmentScoreMenuBinding implements ViewBinding {
  /**
   * This is the same object as menuBottomScore, since bind passes the one root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconMovieScore;

  @NonNull
  public final ImageView iconNowPlaying;

  @NonNull
  public final LinearLayout menuAlbum;

  @NonNull
  public final LinearLayout menuAnalytics;

  /**
   * This is not a child view: bind assigns the root here, so a change made through this field,
   * such as visibility or a click listener, applies to the whole menu layout.
   */
  @NonNull
  public final LinearLayout menuBottomScore;

  @NonNull
  public final LinearLayout menuGolfMovie;

  @NonNull
  public final LinearLayout menuHistory;

  @NonNull
  public final RelativeLayout menuJgn;

  @NonNull
  public final LinearLayout menuLiveScore;

  @NonNull
  public final LinearLayout menuNewHalfRound;

  @NonNull
  public final LinearLayout menuNewRound;

  @NonNull
  public final LinearLayout menuTopProfile;

  @NonNull
  public final LinearLayout menuTopSetting;

  @NonNull
  public final ImageView topNewRoundIcon;

  /**
   * Private, so construction goes through bind, which has already checked every argument for null.
   * The constructor only stores the references.
   */
  private FragmentScoreMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconMovieScore, @NonNull ImageView iconNowPlaying,
      @NonNull LinearLayout menuAlbum, @NonNull LinearLayout menuAnalytics,
      @NonNull LinearLayout menuBottomScore, @NonNull LinearLayout menuGolfMovie,
      @NonNull LinearLayout menuHistory, @NonNull RelativeLayout menuJgn,
      @NonNull LinearLayout menuLiveScore, @NonNull LinearLayout menuNewHalfRound,
      @NonNull LinearLayout menuNewRound, @NonNull LinearLayout menuTopProfile,
      @NonNull LinearLayout menuTopSetting, @NonNull ImageView topNewRoundIcon) {
    this.rootView = rootView;
    this.iconMovieScore = iconMovieScore;
    this.iconNowPlaying = iconNowPlaying;
    this.menuAlbum = menuAlbum;
    this.menuAnalytics = menuAnalytics;
    this.menuBottomScore = menuBottomScore;
    this.menuGolfMovie = menuGolfMovie;
    this.menuHistory = menuHistory;
    this.menuJgn = menuJgn;
    this.menuLiveScore = menuLiveScore;
    this.menuNewHalfRound = menuNewHalfRound;
    this.menuNewRound = menuNewRound;
    this.menuTopProfile = menuTopProfile;
    this.menuTopSetting = menuTopSetting;
    this.topNewRoundIcon = topNewRoundIcon;
  }

  /**
   * Returns the root given to bind, the same instance each time and the same one held in
   * menuBottomScore.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the view
   * is left unattached.
   */
  @NonNull
  public static FragmentScoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentScoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the menu root itself rather than parent, and still
    // lets parent shape the root's LayoutParams. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_score_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one partway through, after the first
   * four lookups. A root of another type therefore fails with ClassCastException there, unless one
   * of those four IDs is already missing.
   */
  @NonNull
  public static FragmentScoreMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the first ID in this order that was null, because each step sets id
    // before its lookup. Example: if the first three views exist but menu_analytics does not, the
    // block is left at the fourth step and nothing after it runs, including the root cast.
    missingId: {
      id = R.id.icon_movie_score;
      ImageView iconMovieScore = ViewBindings.findChildViewById(rootView, id);
      if (iconMovieScore == null) {
        break missingId;
      }

      id = R.id.icon_now_playing;
      ImageView iconNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (iconNowPlaying == null) {
        break missingId;
      }

      id = R.id.menu_album;
      LinearLayout menuAlbum = ViewBindings.findChildViewById(rootView, id);
      if (menuAlbum == null) {
        break missingId;
      }

      id = R.id.menu_analytics;
      LinearLayout menuAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (menuAnalytics == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by a cast rather than by findChildViewById,
      // which searches only below the view it is given. This step sets no id and cannot break out.
      LinearLayout menuBottomScore = (LinearLayout) rootView;

      id = R.id.menu_golf_movie;
      LinearLayout menuGolfMovie = ViewBindings.findChildViewById(rootView, id);
      if (menuGolfMovie == null) {
        break missingId;
      }

      id = R.id.menu_history;
      LinearLayout menuHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuHistory == null) {
        break missingId;
      }

      id = R.id.menu_jgn;
      RelativeLayout menuJgn = ViewBindings.findChildViewById(rootView, id);
      if (menuJgn == null) {
        break missingId;
      }

      id = R.id.menu_live_score;
      LinearLayout menuLiveScore = ViewBindings.findChildViewById(rootView, id);
      if (menuLiveScore == null) {
        break missingId;
      }

      id = R.id.menu_new_half_round;
      LinearLayout menuNewHalfRound = ViewBindings.findChildViewById(rootView, id);
      if (menuNewHalfRound == null) {
        break missingId;
      }

      id = R.id.menu_new_round;
      LinearLayout menuNewRound = ViewBindings.findChildViewById(rootView, id);
      if (menuNewRound == null) {
        break missingId;
      }

      id = R.id.menu_top_profile;
      LinearLayout menuTopProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuTopProfile == null) {
        break missingId;
      }

      id = R.id.menu_top_setting;
      LinearLayout menuTopSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuTopSetting == null) {
        break missingId;
      }

      id = R.id.top_new_round_icon;
      ImageView topNewRoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (topNewRoundIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast to the same type a
      // second time.
      return new FragmentScoreMenuBinding((LinearLayout) rootView, iconMovieScore, iconNowPlaying,
          menuAlbum, menuAnalytics, menuBottomScore, menuGolfMovie, menuHistory, menuJgn,
          menuLiveScore, menuNewHalfRound, menuNewRound, menuTopProfile, menuTopSetting,
          topNewRoundIcon);
    }
    // The message names the resource, e.g. "com.nordatra.golf:id/menu_jgn" when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
