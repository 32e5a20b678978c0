/*
 * Binds the item_profile layout, a LinearLayout root carrying eleven text views and nine
 * ToggleLockView controls. inflate builds the tree from that layout and passes it to bind. bind
 * looks up all twenty children by id in a fixed order and stops at the first one absent. It then
 * either constructs the binding with every reference or throws with that id's resource name.
 * Callers fill the text views and read the toggles through the public fields once a binding
 * exists.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.ToggleLockView;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these public view fields is assigned once in the constructor and never reassigned, so
   * a binding keeps pointing at the same views for its whole life.
   */
  @NonNull
  public final TextView clubsetTitle;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView profileAverageScore;

  @NonNull
  public final TextView profileBestScore;

  @NonNull
  public final TextView profileBirthday;

  @NonNull
  public final TextView profileClubsetName;

  @NonNull
  public final TextView profileCountry;

  @NonNull
  public final TextView profileGender;

  @NonNull
  public final TextView profileNickName;

  @NonNull
  public final TextView profileNumberTotalRound;

  @NonNull
  public final TextView profileUserName;

  /**
   * ToggleLockView comes from the app's own view package; bind only checks that a view with this
   * id exists and can be assigned to that class.
   */
  @NonNull
  public final ToggleLockView toggleClubset;

  @NonNull
  public final ToggleLockView toggleRecentAverageScore;

  @NonNull
  public final ToggleLockView toggleRecentBestScore;

  @NonNull
  public final ToggleLockView toggleRecentBirthday;

  @NonNull
  public final ToggleLockView toggleRecentCountry;

  @NonNull
  public final ToggleLockView toggleRecentGender;

  @NonNull
  public final ToggleLockView toggleRecentNickName;

  @NonNull
  public final ToggleLockView toggleRecentNumberTotalRound;

  @NonNull
  public final ToggleLockView toggleRecentUserName;

  /**
   * Private, so bind is the only path to an instance, and it passes a reference only after
   * checking that reference for null.
   */
  private ItemProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView clubsetTitle,
      @NonNull TextView playerName, @NonNull TextView profileAverageScore,
      @NonNull TextView profileBestScore, @NonNull TextView profileBirthday,
      @NonNull TextView profileClubsetName, @NonNull TextView profileCountry,
      @NonNull TextView profileGender, @NonNull TextView profileNickName,
      @NonNull TextView profileNumberTotalRound, @NonNull TextView profileUserName,
      @NonNull ToggleLockView toggleClubset, @NonNull ToggleLockView toggleRecentAverageScore,
      @NonNull ToggleLockView toggleRecentBestScore, @NonNull ToggleLockView toggleRecentBirthday,
      @NonNull ToggleLockView toggleRecentCountry, @NonNull ToggleLockView toggleRecentGender,
      @NonNull ToggleLockView toggleRecentNickName,
      @NonNull ToggleLockView toggleRecentNumberTotalRound,
      @NonNull ToggleLockView toggleRecentUserName) {
    this.rootView = rootView;
    this.clubsetTitle = clubsetTitle;
    this.playerName = playerName;
    this.profileAverageScore = profileAverageScore;
    this.profileBestScore = profileBestScore;
    this.profileBirthday = profileBirthday;
    this.profileClubsetName = profileClubsetName;
    this.profileCountry = profileCountry;
    this.profileGender = profileGender;
    this.profileNickName = profileNickName;
    this.profileNumberTotalRound = profileNumberTotalRound;
    this.profileUserName = profileUserName;
    this.toggleClubset = toggleClubset;
    this.toggleRecentAverageScore = toggleRecentAverageScore;
    this.toggleRecentBestScore = toggleRecentBestScore;
    this.toggleRecentBirthday = toggleRecentBirthday;
    this.toggleRecentCountry = toggleRecentCountry;
    this.toggleRecentGender = toggleRecentGender;
    this.toggleRecentNickName = toggleRecentNickName;
    this.toggleRecentNumberTotalRound = toggleRecentNumberTotalRound;
    this.toggleRecentUserName = toggleRecentUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the same view inflate produced.
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is not attached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent; if profile_birthday
      // and toggleRecentGender are both missing, the exception names profile_birthday because it
      // is checked first.
      id = R.id.clubset_title;
      TextView clubsetTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubsetTitle == null) {
        break missingId;
      }

      // Resource ids here mix camelCase and snake_case names; the field names are camelCase in
      // every case, so renaming an id in the layout means changing the R.id reference here as
      // well.
      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.profile_average_score;
      TextView profileAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (profileAverageScore == null) {
        break missingId;
      }

      id = R.id.profile_best_score;
      TextView profileBestScore = ViewBindings.findChildViewById(rootView, id);
      if (profileBestScore == null) {
        break missingId;
      }

      id = R.id.profile_birthday;
      TextView profileBirthday = ViewBindings.findChildViewById(rootView, id);
      if (profileBirthday == null) {
        break missingId;
      }

      id = R.id.profile_clubset_name;
      TextView profileClubsetName = ViewBindings.findChildViewById(rootView, id);
      if (profileClubsetName == null) {
        break missingId;
      }

      id = R.id.profile_country;
      TextView profileCountry = ViewBindings.findChildViewById(rootView, id);
      if (profileCountry == null) {
        break missingId;
      }

      id = R.id.profile_gender;
      TextView profileGender = ViewBindings.findChildViewById(rootView, id);
      if (profileGender == null) {
        break missingId;
      }

      id = R.id.profile_nick_name;
      TextView profileNickName = ViewBindings.findChildViewById(rootView, id);
      if (profileNickName == null) {
        break missingId;
      }

      id = R.id.profile_number_total_round;
      TextView profileNumberTotalRound = ViewBindings.findChildViewById(rootView, id);
      if (profileNumberTotalRound == null) {
        break missingId;
      }

      id = R.id.profile_user_name;
      TextView profileUserName = ViewBindings.findChildViewById(rootView, id);
      if (profileUserName == null) {
        break missingId;
      }

      // The toggle lookups run after all eleven text views, so a missing toggle is reported only
      // when every text view was found.
      id = R.id.toggleClubset;
      ToggleLockView toggleClubset = ViewBindings.findChildViewById(rootView, id);
      if (toggleClubset == null) {
        break missingId;
      }

      id = R.id.toggleRecentAverageScore;
      ToggleLockView toggleRecentAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecentAverageScore == null) {
        break missingId;
      }

      id = R.id.toggleRecentBestScore;
      ToggleLockView toggleRecentBestScore = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecentBestScore == null) {
        break missingId;
      }

      id = R.id.toggleRecentBirthday;
      ToggleLockView toggleRecentBirthday = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecentBirthday == null) {
        break missingId;
      }

      id = R.id.toggleRecentCountry;
      ToggleLockView toggleRecentCountry = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecentCountry == null) {
        break missingId;
      }

      id = R.id.toggleRecentGender;
      ToggleLockView toggleRecentGender = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecentGender == null) {
        break missingId;
      }

      id = R.id.toggleRecentNickName;
      ToggleLockView toggleRecentNickName = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecentNickName == null) {
        break missingId;
      }

      id = R.id.toggleRecentNumberTotalRound;
      ToggleLockView toggleRecentNumberTotalRound = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecentNumberTotalRound == null) {
        break missingId;
      }

      id = R.id.toggleRecentUserName;
      ToggleLockView toggleRecentUserName = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecentUserName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. All text views share one type and
      // all toggles another, so swapping two of the same type still compiles but binds the wrong
      // view to a field.
      return new ItemProfileBinding((LinearLayout) rootView, clubsetTitle, playerName,
          profileAverageScore, profileBestScore, profileBirthday, profileClubsetName, profileCountry,
          profileGender, profileNickName, profileNumberTotalRound, profileUserName, toggleClubset,
          toggleRecentAverageScore, toggleRecentBestScore, toggleRecentBirthday,
          toggleRecentCountry, toggleRecentGender, toggleRecentNickName,
          toggleRecentNumberTotalRound, toggleRecentUserName);
    }
    // getResourceName yields the full package:type/entry form of the last id tried, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
