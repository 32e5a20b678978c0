/*
 * Holds typed references to the views of the dialog_honor_selection_long layout, so callers can
 * reach them without their own lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up all 23 child views by ID and only then calls the
 * private constructor, so a binding exists only when every view was found. The root must be a
 * RelativeLayout. The returned object keeps references to the live views, not copies of them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;

public final class DialogHonorSelectionLongBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back unchanged by getRoot; it is not looked up by ID like
   * the other views.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.honor_status_layout; every field here is the camel-case form of its view ID,
   * which is how bind pairs them.
   */
  @NonNull
  public final RelativeLayout honorStatusLayout;

  /**
   * imgAvatar1 to imgAvatar4 are of the project's AvatarImageLayout type. findChildViewById is
   * generic, so a view of another type under that ID fails with ClassCastException at the
   * assignment in bind rather than at lookup.
   */
  @NonNull
  public final AvatarImageLayout imgAvatar1;

  @NonNull
  public final AvatarImageLayout imgAvatar2;

  @NonNull
  public final AvatarImageLayout imgAvatar3;

  @NonNull
  public final AvatarImageLayout imgAvatar4;

  @NonNull
  public final ImageView imgHonorStatus;

  /**
   * player1 to player4 are TextViews, each paired with a LinearLayout playerNLayout; bind checks
   * each half of a pair on its own, so either one alone can be the reported missing view.
   */
  @NonNull
  public final TextView player1;

  @NonNull
  public final LinearLayout player1Layout;

  @NonNull
  public final TextView player2;

  @NonNull
  public final LinearLayout player2Layout;

  @NonNull
  public final TextView player3;

  @NonNull
  public final LinearLayout player3Layout;

  @NonNull
  public final TextView player4;

  @NonNull
  public final LinearLayout player4Layout;

  @NonNull
  public final TextView tvHonorCancel;

  @NonNull
  public final TextView tvHonorDone;

  /**
   * A second set of four per-player TextViews with IDs distinct from player1 to player4; all eight
   * are required.
   */
  @NonNull
  public final TextView tvHonorPlayer1;

  @NonNull
  public final TextView tvHonorPlayer2;

  @NonNull
  public final TextView tvHonorPlayer3;

  @NonNull
  public final TextView tvHonorPlayer4;

  @NonNull
  public final TextView tvHonorStatus;

  @NonNull
  public final TextView tvRandomHonor;

  @NonNull
  public final TextView tvResetHonor;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores each
   * reference as given and does no null checks of its own.
   */
  private DialogHonorSelectionLongBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout honorStatusLayout, @NonNull AvatarImageLayout imgAvatar1,
      @NonNull AvatarImageLayout imgAvatar2, @NonNull AvatarImageLayout imgAvatar3,
      @NonNull AvatarImageLayout imgAvatar4, @NonNull ImageView imgHonorStatus,
      @NonNull TextView player1, @NonNull LinearLayout player1Layout, @NonNull TextView player2,
      @NonNull LinearLayout player2Layout, @NonNull TextView player3,
      @NonNull LinearLayout player3Layout, @NonNull TextView player4,
      @NonNull LinearLayout player4Layout, @NonNull TextView tvHonorCancel,
      @NonNull TextView tvHonorDone, @NonNull TextView tvHonorPlayer1,
      @NonNull TextView tvHonorPlayer2, @NonNull TextView tvHonorPlayer3,
      @NonNull TextView tvHonorPlayer4, @NonNull TextView tvHonorStatus,
      @NonNull TextView tvRandomHonor, @NonNull TextView tvResetHonor) {
    this.rootView = rootView;
    this.honorStatusLayout = honorStatusLayout;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgAvatar4 = imgAvatar4;
    this.imgHonorStatus = imgHonorStatus;
    this.player1 = player1;
    this.player1Layout = player1Layout;
    this.player2 = player2;
    this.player2Layout = player2Layout;
    this.player3 = player3;
    this.player3Layout = player3Layout;
    this.player4 = player4;
    this.player4Layout = player4Layout;
    this.tvHonorCancel = tvHonorCancel;
    this.tvHonorDone = tvHonorDone;
    this.tvHonorPlayer1 = tvHonorPlayer1;
    this.tvHonorPlayer2 = tvHonorPlayer2;
    this.tvHonorPlayer3 = tvHonorPlayer3;
    this.tvHonorPlayer4 = tvHonorPlayer4;
    this.tvHonorStatus = tvHonorStatus;
    this.tvRandomHonor = tvRandomHonor;
    this.tvResetHonor = tvResetHonor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, narrowed from View by the covariant
    // override.
    return rootView;
  }

  @NonNull
  public static DialogHonorSelectionLongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHonorSelectionLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent; adding it to parent happens only in the step below.
    View root = inflater.inflate(R.layout.dialog_honor_selection_long, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; bind runs
    // after the add either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHonorSelectionLongBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the failing ID. For
    // example, if imgAvatar2 and player3 are both absent, the search stops at imgAvatar2, player3
    // is never queried, and only imgAvatar2 is reported.
    missingId: {
      id = R.id.honor_status_layout;
      RelativeLayout honorStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (honorStatusLayout == null) {
        break missingId;
      }

      id = R.id.imgAvatar1;
      AvatarImageLayout imgAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar1 == null) {
        break missingId;
      }

      id = R.id.imgAvatar2;
      AvatarImageLayout imgAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar2 == null) {
        break missingId;
      }

      id = R.id.imgAvatar3;
      AvatarImageLayout imgAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar3 == null) {
        break missingId;
      }

      id = R.id.imgAvatar4;
      AvatarImageLayout imgAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar4 == null) {
        break missingId;
      }

      id = R.id.imgHonorStatus;
      ImageView imgHonorStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgHonorStatus == null) {
        break missingId;
      }

      id = R.id.player1;
      TextView player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.player1Layout;
      LinearLayout player1Layout = ViewBindings.findChildViewById(rootView, id);
      if (player1Layout == null) {
        break missingId;
      }

      id = R.id.player2;
      TextView player2 = ViewBindings.findChildViewById(rootView, id);
      if (player2 == null) {
        break missingId;
      }

      id = R.id.player2Layout;
      LinearLayout player2Layout = ViewBindings.findChildViewById(rootView, id);
      if (player2Layout == null) {
        break missingId;
      }

      id = R.id.player3;
      TextView player3 = ViewBindings.findChildViewById(rootView, id);
      if (player3 == null) {
        break missingId;
      }

      id = R.id.player3Layout;
      LinearLayout player3Layout = ViewBindings.findChildViewById(rootView, id);
      if (player3Layout == null) {
        break missingId;
      }

      id = R.id.player4;
      TextView player4 = ViewBindings.findChildViewById(rootView, id);
      if (player4 == null) {
        break missingId;
      }

      id = R.id.player4Layout;
      LinearLayout player4Layout = ViewBindings.findChildViewById(rootView, id);
      if (player4Layout == null) {
        break missingId;
      }

      id = R.id.tv_honor_cancel;
      TextView tvHonorCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorCancel == null) {
        break missingId;
      }

      id = R.id.tv_honor_done;
      TextView tvHonorDone = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorDone == null) {
        break missingId;
      }

      id = R.id.tvHonorPlayer1;
      TextView tvHonorPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorPlayer1 == null) {
        break missingId;
      }

      id = R.id.tvHonorPlayer2;
      TextView tvHonorPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorPlayer2 == null) {
        break missingId;
      }

      id = R.id.tvHonorPlayer3;
      TextView tvHonorPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorPlayer3 == null) {
        break missingId;
      }

      id = R.id.tvHonorPlayer4;
      TextView tvHonorPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorPlayer4 == null) {
        break missingId;
      }

      id = R.id.tvHonorStatus;
      TextView tvHonorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorStatus == null) {
        break missingId;
      }

      id = R.id.tvRandomHonor;
      TextView tvRandomHonor = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomHonor == null) {
        break missingId;
      }

      id = R.id.tv_reset_honor;
      TextView tvResetHonor = ViewBindings.findChildViewById(rootView, id);
      if (tvResetHonor == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new DialogHonorSelectionLongBinding((RelativeLayout) rootView, honorStatusLayout,
          imgAvatar1, imgAvatar2, imgAvatar3, imgAvatar4, imgHonorStatus, player1, player1Layout,
          player2, player2Layout, player3, player3Layout, player4, player4Layout, tvHonorCancel,
          tvHonorDone, tvHonorPlayer1, tvHonorPlayer2, tvHonorPlayer3, tvHonorPlayer4, tvHonorStatus,
          tvRandomHonor, tvResetHonor);
    }
    // getResourceName turns the numeric ID into package:type/entry form, e.g.
    // com.nordatra.golf:id/imgAvatar2, so the message names the view; it throws
    // Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends as a NullPointerException instead of a null field, which is what lets
    // every public field be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
