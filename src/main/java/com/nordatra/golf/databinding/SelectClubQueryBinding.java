/*
 * Binds the select_club_query layout: a root LinearLayout that is also exposed as
 * alertDialogSelectClubLayout, fourteen buttons numbered 0 to 13, and a few surrounding views. The
 * inflate methods build the tree and hand it to bind. bind resolves every child ID in a fixed
 * order and either returns a fully populated instance or throws on the first ID it cannot find.
 * Every field is final and public, so callers read the views directly once binding succeeds.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class SelectClubQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a child; bind fills it by casting the root view.
   */
  @NonNull
  public final LinearLayout alertDialogSelectClubLayout;

  @NonNull
  public final FrameLayout clubBack;

  @NonNull
  public final Button clubBackzzz;

  /**
   * The fourteen numbered buttons are separate fields, not an array, so code that treats them as a
   * set must list every field, from clubBtn0 through clubBtn13.
   */
  @NonNull
  public final Button clubBtn0;

  @NonNull
  public final Button clubBtn1;

  @NonNull
  public final Button clubBtn10;

  @NonNull
  public final Button clubBtn11;

  @NonNull
  public final Button clubBtn12;

  @NonNull
  public final Button clubBtn13;

  @NonNull
  public final Button clubBtn2;

  @NonNull
  public final Button clubBtn3;

  @NonNull
  public final Button clubBtn4;

  @NonNull
  public final Button clubBtn5;

  @NonNull
  public final Button clubBtn6;

  @NonNull
  public final Button clubBtn7;

  @NonNull
  public final Button clubBtn8;

  @NonNull
  public final Button clubBtn9;

  /**
   * Found as a descendant by its own ID, so it is a different view from the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootQuery;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView tvBackClub;

  private SelectClubQueryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertDialogSelectClubLayout, @NonNull FrameLayout clubBack,
      @NonNull Button clubBackzzz, @NonNull Button clubBtn0, @NonNull Button clubBtn1,
      @NonNull Button clubBtn10, @NonNull Button clubBtn11, @NonNull Button clubBtn12,
      @NonNull Button clubBtn13, @NonNull Button clubBtn2, @NonNull Button clubBtn3,
      @NonNull Button clubBtn4, @NonNull Button clubBtn5, @NonNull Button clubBtn6,
      @NonNull Button clubBtn7, @NonNull Button clubBtn8, @NonNull Button clubBtn9,
      @NonNull LinearLayout rootQuery, @NonNull TextView textView1, @NonNull ImageView tvBackClub) {
    // Only stores references; bind has already checked that each one exists.
    this.rootView = rootView;
    this.alertDialogSelectClubLayout = alertDialogSelectClubLayout;
    this.clubBack = clubBack;
    this.clubBackzzz = clubBackzzz;
    this.clubBtn0 = clubBtn0;
    this.clubBtn1 = clubBtn1;
    this.clubBtn10 = clubBtn10;
    this.clubBtn11 = clubBtn11;
    this.clubBtn12 = clubBtn12;
    this.clubBtn13 = clubBtn13;
    this.clubBtn2 = clubBtn2;
    this.clubBtn3 = clubBtn3;
    this.clubBtn4 = clubBtn4;
    this.clubBtn5 = clubBtn5;
    this.clubBtn6 = clubBtn6;
    this.clubBtn7 = clubBtn7;
    this.clubBtn8 = clubBtn8;
    this.clubBtn9 = clubBtn9;
    this.rootQuery = rootQuery;
    this.textView1 = textView1;
    this.tvBackClub = tvBackClub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static SelectClubQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the tree gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectClubQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the returned view is always the layout's own root,
    // which bind casts and searches.
    View root = inflater.inflate(R.layout.select_club_query, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectClubQueryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this block early through break, skipping the constructor and reaching
    // the throw with id still set.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any ID is checked.
      LinearLayout alertDialogSelectClubLayout = (LinearLayout) rootView;

      id = R.id.club_back;
      FrameLayout clubBack = ViewBindings.findChildViewById(rootView, id);
      if (clubBack == null) {
        break missingId;
      }

      id = R.id.club_backzzz;
      Button clubBackzzz = ViewBindings.findChildViewById(rootView, id);
      if (clubBackzzz == null) {
        break missingId;
      }

      // The order runs club_btn0, club_btn1, then club_btn10 to club_btn13 before club_btn2. If
      // club_btn2 and club_btn11 are both missing, the message names club_btn11.
      id = R.id.club_btn0;
      Button clubBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn0 == null) {
        break missingId;
      }

      id = R.id.club_btn1;
      Button clubBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn1 == null) {
        break missingId;
      }

      id = R.id.club_btn10;
      Button clubBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn10 == null) {
        break missingId;
      }

      id = R.id.club_btn11;
      Button clubBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn11 == null) {
        break missingId;
      }

      id = R.id.club_btn12;
      Button clubBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn12 == null) {
        break missingId;
      }

      id = R.id.club_btn13;
      Button clubBtn13 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn13 == null) {
        break missingId;
      }

      id = R.id.club_btn2;
      Button clubBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn2 == null) {
        break missingId;
      }

      id = R.id.club_btn3;
      Button clubBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn3 == null) {
        break missingId;
      }

      id = R.id.club_btn4;
      Button clubBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn4 == null) {
        break missingId;
      }

      id = R.id.club_btn5;
      Button clubBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn5 == null) {
        break missingId;
      }

      id = R.id.club_btn6;
      Button clubBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn6 == null) {
        break missingId;
      }

      id = R.id.club_btn7;
      Button clubBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn7 == null) {
        break missingId;
      }

      id = R.id.club_btn8;
      Button clubBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn8 == null) {
        break missingId;
      }

      id = R.id.club_btn9;
      Button clubBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (clubBtn9 == null) {
        break missingId;
      }

      id = R.id.rootQuery;
      LinearLayout rootQuery = ViewBindings.findChildViewById(rootView, id);
      if (rootQuery == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvBackClub;
      ImageView tvBackClub = ViewBindings.findChildViewById(rootView, id);
      if (tvBackClub == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The arguments follow the same order as
      // the lookups.
      return new SelectClubQueryBinding((LinearLayout) rootView, alertDialogSelectClubLayout,
          clubBack, clubBackzzz, clubBtn0, clubBtn1, clubBtn10, clubBtn11, clubBtn12, clubBtn13,
          clubBtn2, clubBtn3, clubBtn4, clubBtn5, clubBtn6, clubBtn7, clubBtn8, clubBtn9, rootQuery,
          textView1, tvBackClub);
    }
    // Converts the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
