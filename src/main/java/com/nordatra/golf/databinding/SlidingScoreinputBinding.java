/*
 * Binds the views of the sliding_scoreinput layout to typed, final fields so callers can reach
 * them without repeated findViewById calls. Both inflate overloads inflate the layout, optionally
 * add the result to a parent, and pass the root to bind. bind looks up 63 child views by ID in a
 * fixed order and either builds the binding or throws on the first one that is absent. The
 * resulting object holds only references set once in the private constructor, and getRoot returns
 * the RelativeLayout that must be the layout's top-level view.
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

/**
 * Instances come only from bind, directly or through inflate, so every instance has passed the
 * full lookup and no partly filled binding can exist. Because it implements ViewBinding, code
 * written against that interface can get the root through getRoot.
 */
public final class SlidingScoreinputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * RelativeLayout, not a copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is final and set once in the constructor from a non-null lookup result. After
   * construction none of the 63 view fields is null or can be reassigned, and they point into the
   * inflated hierarchy for as long as it is in use.
   */
  @NonNull
  public final ImageView imgSlidingIconAnalysis;

  @NonNull
  public final ImageView imgSlidingIconBack;

  @NonNull
  public final ImageView imgSlidingIconBacktop;

  @NonNull
  public final ImageView imgSlidingIconDontsave;

  @NonNull
  public final ImageView imgSlidingIconEditRound;

  @NonNull
  public final ImageView imgSlidingIconHandicaps;

  @NonNull
  public final ImageView imgSlidingIconLeaderboard;

  @NonNull
  public final ImageView imgSlidingIconMemo;

  @NonNull
  public final ImageView imgSlidingIconSavefinish;

  @NonNull
  public final ImageView imgSlidingIconScoreHistoryAnalysis;

  /**
   * Declaration order here, the constructor's parameter order and bind's lookup order run in the
   * same sequence: the Icon image views, then the More image views, then the remaining two image
   * views.
   */
  @NonNull
  public final ImageView imgSlidingMoreAnalysis;

  @NonNull
  public final ImageView imgSlidingMoreBacktop;

  @NonNull
  public final ImageView imgSlidingMoreDontsave;

  @NonNull
  public final ImageView imgSlidingMoreHandicaps;

  @NonNull
  public final ImageView imgSlidingMoreLeaderboard;

  @NonNull
  public final ImageView imgSlidingMoreMemo;

  @NonNull
  public final ImageView imgSlidingMoreSavefinish;

  @NonNull
  public final ImageView imgSlidingProfileEdit;

  @NonNull
  public final ImageView imgSlidingScoreHistoryAnalysis;

  /**
   * The containers below use the static types of the views declared with these IDs; the type
   * chosen for each field sets the cast that bind applies when it assigns the looked-up view.
   */
  @NonNull
  public final LinearLayout lnBestScore;

  @NonNull
  public final LinearLayout lnLastScore;

  /**
   * Despite its ln prefix this field is a RelativeLayout. bind assigns its lookup result to a
   * RelativeLayout variable, so the view with this ID must be a RelativeLayout or a subclass, or
   * bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout lnScore;

  @NonNull
  public final LinearLayout lnScoreAll;

  @NonNull
  public final LinearLayout lnSlidingMain;

  /**
   * Fourteen RelativeLayout fields, one per rl-prefixed ID, looked up in bind in this same
   * alphabetical order.
   */
  @NonNull
  public final RelativeLayout rlSlidingAnalysis;

  @NonNull
  public final RelativeLayout rlSlidingBack;

  @NonNull
  public final RelativeLayout rlSlidingBacktop;

  @NonNull
  public final RelativeLayout rlSlidingCheckPastNote;

  @NonNull
  public final RelativeLayout rlSlidingDontsave;

  @NonNull
  public final RelativeLayout rlSlidingEditRound;

  @NonNull
  public final RelativeLayout rlSlidingGameThisCourse;

  @NonNull
  public final RelativeLayout rlSlidingHandicaps;

  @NonNull
  public final RelativeLayout rlSlidingLeaderboard;

  @NonNull
  public final RelativeLayout rlSlidingMemo;

  @NonNull
  public final RelativeLayout rlSlidingProfileEdit;

  @NonNull
  public final RelativeLayout rlSlidingSavefinish;

  @NonNull
  public final RelativeLayout rlSlidingScoreHistoryAnalysis;

  @NonNull
  public final RelativeLayout rlSlidingTotalGame;

  /**
   * Twenty-five TextView fields. They are references to the inflated views, not copies, so text
   * that callers set on them appears directly on screen.
   */
  @NonNull
  public final TextView tvAVG1;

  @NonNull
  public final TextView tvAVG2;

  @NonNull
  public final TextView tvBestScore;

  @NonNull
  public final TextView tvLabelAVG;

  @NonNull
  public final TextView tvLastScore;

  @NonNull
  public final TextView tvSlidingAnalysis;

  @NonNull
  public final TextView tvSlidingBackRound;

  @NonNull
  public final TextView tvSlidingBacktop;

  @NonNull
  public final TextView tvSlidingCheckPastNote;

  /**
   * Like every other field, this text view is required: bind throws if it is absent, whatever
   * other views are present.
   */
  @NonNull
  public final TextView tvSlidingCheckPastNoteComingSoon;

  @NonNull
  public final TextView tvSlidingDontsave;

  @NonNull
  public final TextView tvSlidingEditRound;

  @NonNull
  public final TextView tvSlidingGameThisCourse;

  @NonNull
  public final TextView tvSlidingGameThisCourseComingSoon;

  @NonNull
  public final TextView tvSlidingHandicaps;

  @NonNull
  public final TextView tvSlidingLeaderboard;

  @NonNull
  public final TextView tvSlidingMemo;

  @NonNull
  public final TextView tvSlidingProfileEdit;

  @NonNull
  public final TextView tvSlidingSavefinish;

  @NonNull
  public final TextView tvSlidingScoreHistoryAnalysis;

  @NonNull
  public final TextView tvSlidingTotalGame;

  @NonNull
  public final TextView tvSlidingTotalGameComingSoon;

  @NonNull
  public final TextView tvTitleBestScore;

  @NonNull
  public final TextView tvTitleLastScore;

  @NonNull
  public final TextView tvTotalRound;

  /**
   * Private so that only bind can create a binding, and only after every lookup has passed.
   * Arguments are matched by position and many share a type, so swapping two ImageView or TextView
   * arguments in bind's call would compile and silently wire fields to the wrong views.
   */
  private SlidingScoreinputBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSlidingIconAnalysis, @NonNull ImageView imgSlidingIconBack,
      @NonNull ImageView imgSlidingIconBacktop, @NonNull ImageView imgSlidingIconDontsave,
      @NonNull ImageView imgSlidingIconEditRound, @NonNull ImageView imgSlidingIconHandicaps,
      @NonNull ImageView imgSlidingIconLeaderboard, @NonNull ImageView imgSlidingIconMemo,
      @NonNull ImageView imgSlidingIconSavefinish,
      @NonNull ImageView imgSlidingIconScoreHistoryAnalysis,
      @NonNull ImageView imgSlidingMoreAnalysis, @NonNull ImageView imgSlidingMoreBacktop,
      @NonNull ImageView imgSlidingMoreDontsave, @NonNull ImageView imgSlidingMoreHandicaps,
      @NonNull ImageView imgSlidingMoreLeaderboard, @NonNull ImageView imgSlidingMoreMemo,
      @NonNull ImageView imgSlidingMoreSavefinish, @NonNull ImageView imgSlidingProfileEdit,
      @NonNull ImageView imgSlidingScoreHistoryAnalysis, @NonNull LinearLayout lnBestScore,
      @NonNull LinearLayout lnLastScore, @NonNull RelativeLayout lnScore,
      @NonNull LinearLayout lnScoreAll, @NonNull LinearLayout lnSlidingMain,
      @NonNull RelativeLayout rlSlidingAnalysis, @NonNull RelativeLayout rlSlidingBack,
      @NonNull RelativeLayout rlSlidingBacktop, @NonNull RelativeLayout rlSlidingCheckPastNote,
      @NonNull RelativeLayout rlSlidingDontsave, @NonNull RelativeLayout rlSlidingEditRound,
      @NonNull RelativeLayout rlSlidingGameThisCourse, @NonNull RelativeLayout rlSlidingHandicaps,
      @NonNull RelativeLayout rlSlidingLeaderboard, @NonNull RelativeLayout rlSlidingMemo,
      @NonNull RelativeLayout rlSlidingProfileEdit, @NonNull RelativeLayout rlSlidingSavefinish,
      @NonNull RelativeLayout rlSlidingScoreHistoryAnalysis,
      @NonNull RelativeLayout rlSlidingTotalGame, @NonNull TextView tvAVG1,
      @NonNull TextView tvAVG2, @NonNull TextView tvBestScore, @NonNull TextView tvLabelAVG,
      @NonNull TextView tvLastScore, @NonNull TextView tvSlidingAnalysis,
      @NonNull TextView tvSlidingBackRound, @NonNull TextView tvSlidingBacktop,
      @NonNull TextView tvSlidingCheckPastNote, @NonNull TextView tvSlidingCheckPastNoteComingSoon,
      @NonNull TextView tvSlidingDontsave, @NonNull TextView tvSlidingEditRound,
      @NonNull TextView tvSlidingGameThisCourse,
      @NonNull TextView tvSlidingGameThisCourseComingSoon, @NonNull TextView tvSlidingHandicaps,
      @NonNull TextView tvSlidingLeaderboard, @NonNull TextView tvSlidingMemo,
      @NonNull TextView tvSlidingProfileEdit, @NonNull TextView tvSlidingSavefinish,
      @NonNull TextView tvSlidingScoreHistoryAnalysis, @NonNull TextView tvSlidingTotalGame,
      @NonNull TextView tvSlidingTotalGameComingSoon, @NonNull TextView tvTitleBestScore,
      @NonNull TextView tvTitleLastScore, @NonNull TextView tvTotalRound) {
    // Plain reference assignments with no checks; the non-null guarantee comes entirely from bind,
    // the only caller.
    this.rootView = rootView;
    this.imgSlidingIconAnalysis = imgSlidingIconAnalysis;
    this.imgSlidingIconBack = imgSlidingIconBack;
    this.imgSlidingIconBacktop = imgSlidingIconBacktop;
    this.imgSlidingIconDontsave = imgSlidingIconDontsave;
    this.imgSlidingIconEditRound = imgSlidingIconEditRound;
    this.imgSlidingIconHandicaps = imgSlidingIconHandicaps;
    this.imgSlidingIconLeaderboard = imgSlidingIconLeaderboard;
    this.imgSlidingIconMemo = imgSlidingIconMemo;
    this.imgSlidingIconSavefinish = imgSlidingIconSavefinish;
    this.imgSlidingIconScoreHistoryAnalysis = imgSlidingIconScoreHistoryAnalysis;
    this.imgSlidingMoreAnalysis = imgSlidingMoreAnalysis;
    this.imgSlidingMoreBacktop = imgSlidingMoreBacktop;
    this.imgSlidingMoreDontsave = imgSlidingMoreDontsave;
    this.imgSlidingMoreHandicaps = imgSlidingMoreHandicaps;
    this.imgSlidingMoreLeaderboard = imgSlidingMoreLeaderboard;
    this.imgSlidingMoreMemo = imgSlidingMoreMemo;
    this.imgSlidingMoreSavefinish = imgSlidingMoreSavefinish;
    this.imgSlidingProfileEdit = imgSlidingProfileEdit;
    this.imgSlidingScoreHistoryAnalysis = imgSlidingScoreHistoryAnalysis;
    this.lnBestScore = lnBestScore;
    this.lnLastScore = lnLastScore;
    this.lnScore = lnScore;
    this.lnScoreAll = lnScoreAll;
    this.lnSlidingMain = lnSlidingMain;
    this.rlSlidingAnalysis = rlSlidingAnalysis;
    this.rlSlidingBack = rlSlidingBack;
    this.rlSlidingBacktop = rlSlidingBacktop;
    this.rlSlidingCheckPastNote = rlSlidingCheckPastNote;
    this.rlSlidingDontsave = rlSlidingDontsave;
    this.rlSlidingEditRound = rlSlidingEditRound;
    this.rlSlidingGameThisCourse = rlSlidingGameThisCourse;
    this.rlSlidingHandicaps = rlSlidingHandicaps;
    this.rlSlidingLeaderboard = rlSlidingLeaderboard;
    this.rlSlidingMemo = rlSlidingMemo;
    this.rlSlidingProfileEdit = rlSlidingProfileEdit;
    this.rlSlidingSavefinish = rlSlidingSavefinish;
    this.rlSlidingScoreHistoryAnalysis = rlSlidingScoreHistoryAnalysis;
    this.rlSlidingTotalGame = rlSlidingTotalGame;
    this.tvAVG1 = tvAVG1;
    this.tvAVG2 = tvAVG2;
    this.tvBestScore = tvBestScore;
    this.tvLabelAVG = tvLabelAVG;
    this.tvLastScore = tvLastScore;
    this.tvSlidingAnalysis = tvSlidingAnalysis;
    this.tvSlidingBackRound = tvSlidingBackRound;
    this.tvSlidingBacktop = tvSlidingBacktop;
    this.tvSlidingCheckPastNote = tvSlidingCheckPastNote;
    this.tvSlidingCheckPastNoteComingSoon = tvSlidingCheckPastNoteComingSoon;
    this.tvSlidingDontsave = tvSlidingDontsave;
    this.tvSlidingEditRound = tvSlidingEditRound;
    this.tvSlidingGameThisCourse = tvSlidingGameThisCourse;
    this.tvSlidingGameThisCourseComingSoon = tvSlidingGameThisCourseComingSoon;
    this.tvSlidingHandicaps = tvSlidingHandicaps;
    this.tvSlidingLeaderboard = tvSlidingLeaderboard;
    this.tvSlidingMemo = tvSlidingMemo;
    this.tvSlidingProfileEdit = tvSlidingProfileEdit;
    this.tvSlidingSavefinish = tvSlidingSavefinish;
    this.tvSlidingScoreHistoryAnalysis = tvSlidingScoreHistoryAnalysis;
    this.tvSlidingTotalGame = tvSlidingTotalGame;
    this.tvSlidingTotalGameComingSoon = tvSlidingTotalGameComingSoon;
    this.tvTitleBestScore = tvTitleBestScore;
    this.tvTitleLastScore = tvTitleLastScore;
    this.tvTotalRound = tvTotalRound;
  }

  /**
   * Satisfies the ViewBinding contract with the narrower RelativeLayout return type, so callers
   * can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call; for example, setContentView(binding.getRoot()) shows
    // the hierarchy whose children the fields reference.
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known, such as an activity's content view or a view
   * that is attached later.
   */
  @NonNull
  public static SlidingScoreinputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes in the XML are not applied until the view is added to a container that
    // supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true, a null parent
   * reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static SlidingScoreinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater would
    // return the parent instead of the inflated layout, and bind would then search the parent and
    // cast it to RelativeLayout. Passing parent still lets the inflater build the root's layout
    // params from the parent's type.
    View root = inflater.inflate(R.layout.sliding_scoreinput, parent, false);
    // Attachment is done by hand after inflation so root stays the layout's own top view; addView
    // appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation succeeds even when the XML lacks one of the expected IDs, so any mismatch surfaces
    // only inside bind, as an exception.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only views from inflate, for example
   * one set with setContentView or an included layout. rootView must be the layout's
   * RelativeLayout root, or the cast before construction fails.
   */
  @NonNull
  public static SlidingScoreinputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its ID.
    int id;
    // The labeled block acts as a forward jump: any break skips the return at the end of the block
    // and lands on the throw below, so the constructor is reached only when no lookup returned
    // null.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing matches. Each result is assigned to a typed local, so the generic return
      // value is cast to that type on assignment.
      id = R.id.imgSlidingIconAnalysis;
      ImageView imgSlidingIconAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingIconAnalysis == null) {
        break missingId;
      }

      // Example: if imgSlidingIconAnalysis is found but imgSlidingIconBack is not, id now holds
      // R.id.imgSlidingIconBack, the break fires, and the 61 lookups after it never run.
      id = R.id.imgSlidingIconBack;
      ImageView imgSlidingIconBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingIconBack == null) {
        break missingId;
      }

      id = R.id.imgSlidingIconBacktop;
      ImageView imgSlidingIconBacktop = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingIconBacktop == null) {
        break missingId;
      }

      id = R.id.imgSlidingIconDontsave;
      ImageView imgSlidingIconDontsave = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingIconDontsave == null) {
        break missingId;
      }

      id = R.id.imgSlidingIconEditRound;
      ImageView imgSlidingIconEditRound = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingIconEditRound == null) {
        break missingId;
      }

      id = R.id.imgSlidingIconHandicaps;
      ImageView imgSlidingIconHandicaps = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingIconHandicaps == null) {
        break missingId;
      }

      id = R.id.imgSlidingIconLeaderboard;
      ImageView imgSlidingIconLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingIconLeaderboard == null) {
        break missingId;
      }

      id = R.id.imgSlidingIconMemo;
      ImageView imgSlidingIconMemo = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingIconMemo == null) {
        break missingId;
      }

      id = R.id.imgSlidingIconSavefinish;
      ImageView imgSlidingIconSavefinish = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingIconSavefinish == null) {
        break missingId;
      }

      // If two views in the tree share an ID, the search returns the first match. It walks the
      // root's children in index order and searches each one depth-first, so a duplicate resolves
      // to the view in the earliest subtree.
      id = R.id.imgSlidingIconScoreHistoryAnalysis;
      ImageView imgSlidingIconScoreHistoryAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingIconScoreHistoryAnalysis == null) {
        break missingId;
      }

      id = R.id.imgSlidingMoreAnalysis;
      ImageView imgSlidingMoreAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingMoreAnalysis == null) {
        break missingId;
      }

      id = R.id.imgSlidingMoreBacktop;
      ImageView imgSlidingMoreBacktop = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingMoreBacktop == null) {
        break missingId;
      }

      id = R.id.imgSlidingMoreDontsave;
      ImageView imgSlidingMoreDontsave = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingMoreDontsave == null) {
        break missingId;
      }

      id = R.id.imgSlidingMoreHandicaps;
      ImageView imgSlidingMoreHandicaps = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingMoreHandicaps == null) {
        break missingId;
      }

      id = R.id.imgSlidingMoreLeaderboard;
      ImageView imgSlidingMoreLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingMoreLeaderboard == null) {
        break missingId;
      }

      id = R.id.imgSlidingMoreMemo;
      ImageView imgSlidingMoreMemo = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingMoreMemo == null) {
        break missingId;
      }

      id = R.id.imgSlidingMoreSavefinish;
      ImageView imgSlidingMoreSavefinish = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingMoreSavefinish == null) {
        break missingId;
      }

      id = R.id.imgSlidingProfileEdit;
      ImageView imgSlidingProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingProfileEdit == null) {
        break missingId;
      }

      id = R.id.imgSlidingScoreHistoryAnalysis;
      ImageView imgSlidingScoreHistoryAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (imgSlidingScoreHistoryAnalysis == null) {
        break missingId;
      }

      // The lookups now switch to container IDs. The lookup order decides only which ID is
      // reported when several are missing; it does not change the result when all are present.
      id = R.id.lnBestScore;
      LinearLayout lnBestScore = ViewBindings.findChildViewById(rootView, id);
      if (lnBestScore == null) {
        break missingId;
      }

      id = R.id.lnLastScore;
      LinearLayout lnLastScore = ViewBindings.findChildViewById(rootView, id);
      if (lnLastScore == null) {
        break missingId;
      }

      id = R.id.lnScore;
      // The local is a RelativeLayout, so the cast from the generic lookup happens on this
      // assignment. A view of another type with this ID throws ClassCastException here rather than
      // taking the missing-view path.
      RelativeLayout lnScore = ViewBindings.findChildViewById(rootView, id);
      if (lnScore == null) {
        break missingId;
      }

      id = R.id.lnScoreAll;
      LinearLayout lnScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (lnScoreAll == null) {
        break missingId;
      }

      id = R.id.lnSlidingMain;
      LinearLayout lnSlidingMain = ViewBindings.findChildViewById(rootView, id);
      if (lnSlidingMain == null) {
        break missingId;
      }

      id = R.id.rlSlidingAnalysis;
      RelativeLayout rlSlidingAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingAnalysis == null) {
        break missingId;
      }

      id = R.id.rlSlidingBack;
      RelativeLayout rlSlidingBack = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingBack == null) {
        break missingId;
      }

      id = R.id.rlSlidingBacktop;
      RelativeLayout rlSlidingBacktop = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingBacktop == null) {
        break missingId;
      }

      id = R.id.rlSlidingCheckPastNote;
      RelativeLayout rlSlidingCheckPastNote = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingCheckPastNote == null) {
        break missingId;
      }

      id = R.id.rlSlidingDontsave;
      RelativeLayout rlSlidingDontsave = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingDontsave == null) {
        break missingId;
      }

      id = R.id.rlSlidingEditRound;
      RelativeLayout rlSlidingEditRound = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingEditRound == null) {
        break missingId;
      }

      id = R.id.rlSlidingGameThisCourse;
      RelativeLayout rlSlidingGameThisCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingGameThisCourse == null) {
        break missingId;
      }

      id = R.id.rlSlidingHandicaps;
      RelativeLayout rlSlidingHandicaps = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingHandicaps == null) {
        break missingId;
      }

      id = R.id.rlSlidingLeaderboard;
      RelativeLayout rlSlidingLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingLeaderboard == null) {
        break missingId;
      }

      id = R.id.rlSlidingMemo;
      RelativeLayout rlSlidingMemo = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingMemo == null) {
        break missingId;
      }

      id = R.id.rlSlidingProfileEdit;
      RelativeLayout rlSlidingProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingProfileEdit == null) {
        break missingId;
      }

      id = R.id.rlSlidingSavefinish;
      RelativeLayout rlSlidingSavefinish = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingSavefinish == null) {
        break missingId;
      }

      id = R.id.rlSlidingScoreHistoryAnalysis;
      RelativeLayout rlSlidingScoreHistoryAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingScoreHistoryAnalysis == null) {
        break missingId;
      }

      id = R.id.rlSlidingTotalGame;
      RelativeLayout rlSlidingTotalGame = ViewBindings.findChildViewById(rootView, id);
      if (rlSlidingTotalGame == null) {
        break missingId;
      }

      // Text views are looked up last; by this point all 38 image and container views have been
      // found.
      id = R.id.tvAVG1;
      TextView tvAVG1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAVG1 == null) {
        break missingId;
      }

      id = R.id.tvAVG2;
      TextView tvAVG2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAVG2 == null) {
        break missingId;
      }

      id = R.id.tvBestScore;
      TextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tvLabelAVG;
      TextView tvLabelAVG = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAVG == null) {
        break missingId;
      }

      id = R.id.tvLastScore;
      TextView tvLastScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLastScore == null) {
        break missingId;
      }

      id = R.id.tvSlidingAnalysis;
      TextView tvSlidingAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingAnalysis == null) {
        break missingId;
      }

      id = R.id.tvSlidingBackRound;
      TextView tvSlidingBackRound = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingBackRound == null) {
        break missingId;
      }

      id = R.id.tvSlidingBacktop;
      TextView tvSlidingBacktop = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingBacktop == null) {
        break missingId;
      }

      id = R.id.tvSlidingCheckPastNote;
      TextView tvSlidingCheckPastNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingCheckPastNote == null) {
        break missingId;
      }

      // When both tvSlidingCheckPastNote and this view are absent, only the earlier lookup's ID is
      // named in the exception, because the break fires there first.
      id = R.id.tvSlidingCheckPastNoteComingSoon;
      TextView tvSlidingCheckPastNoteComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingCheckPastNoteComingSoon == null) {
        break missingId;
      }

      id = R.id.tvSlidingDontsave;
      TextView tvSlidingDontsave = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingDontsave == null) {
        break missingId;
      }

      id = R.id.tvSlidingEditRound;
      TextView tvSlidingEditRound = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingEditRound == null) {
        break missingId;
      }

      id = R.id.tvSlidingGameThisCourse;
      TextView tvSlidingGameThisCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingGameThisCourse == null) {
        break missingId;
      }

      id = R.id.tvSlidingGameThisCourseComingSoon;
      TextView tvSlidingGameThisCourseComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingGameThisCourseComingSoon == null) {
        break missingId;
      }

      id = R.id.tvSlidingHandicaps;
      TextView tvSlidingHandicaps = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingHandicaps == null) {
        break missingId;
      }

      id = R.id.tvSlidingLeaderboard;
      TextView tvSlidingLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvSlidingMemo;
      TextView tvSlidingMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingMemo == null) {
        break missingId;
      }

      id = R.id.tvSlidingProfileEdit;
      TextView tvSlidingProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingProfileEdit == null) {
        break missingId;
      }

      id = R.id.tvSlidingSavefinish;
      TextView tvSlidingSavefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingSavefinish == null) {
        break missingId;
      }

      id = R.id.tvSlidingScoreHistoryAnalysis;
      TextView tvSlidingScoreHistoryAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingScoreHistoryAnalysis == null) {
        break missingId;
      }

      id = R.id.tvSlidingTotalGame;
      TextView tvSlidingTotalGame = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingTotalGame == null) {
        break missingId;
      }

      id = R.id.tvSlidingTotalGameComingSoon;
      TextView tvSlidingTotalGameComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvSlidingTotalGameComingSoon == null) {
        break missingId;
      }

      id = R.id.tvTitleBestScore;
      TextView tvTitleBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBestScore == null) {
        break missingId;
      }

      id = R.id.tvTitleLastScore;
      TextView tvTitleLastScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLastScore == null) {
        break missingId;
      }

      // This is the final lookup: passing it means all 63 child views are non-null, so the
      // constructor's @NonNull parameters hold.
      id = R.id.tvTotalRound;
      TextView tvTotalRound = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRound == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root of any other type throws ClassCastException
      // here, after every lookup has already succeeded.
      return new SlidingScoreinputBinding((RelativeLayout) rootView, imgSlidingIconAnalysis,
          imgSlidingIconBack, imgSlidingIconBacktop, imgSlidingIconDontsave,
          imgSlidingIconEditRound, imgSlidingIconHandicaps, imgSlidingIconLeaderboard,
          imgSlidingIconMemo, imgSlidingIconSavefinish, imgSlidingIconScoreHistoryAnalysis,
          imgSlidingMoreAnalysis, imgSlidingMoreBacktop, imgSlidingMoreDontsave,
          imgSlidingMoreHandicaps, imgSlidingMoreLeaderboard, imgSlidingMoreMemo,
          imgSlidingMoreSavefinish, imgSlidingProfileEdit, imgSlidingScoreHistoryAnalysis,
          lnBestScore, lnLastScore, lnScore, lnScoreAll, lnSlidingMain, rlSlidingAnalysis,
          rlSlidingBack, rlSlidingBacktop, rlSlidingCheckPastNote, rlSlidingDontsave,
          rlSlidingEditRound, rlSlidingGameThisCourse, rlSlidingHandicaps, rlSlidingLeaderboard,
          rlSlidingMemo, rlSlidingProfileEdit, rlSlidingSavefinish, rlSlidingScoreHistoryAnalysis,
          rlSlidingTotalGame, tvAVG1, tvAVG2, tvBestScore, tvLabelAVG, tvLastScore,
          tvSlidingAnalysis, tvSlidingBackRound, tvSlidingBacktop, tvSlidingCheckPastNote,
          tvSlidingCheckPastNoteComingSoon, tvSlidingDontsave, tvSlidingEditRound,
          tvSlidingGameThisCourse, tvSlidingGameThisCourseComingSoon, tvSlidingHandicaps,
          tvSlidingLeaderboard, tvSlidingMemo, tvSlidingProfileEdit, tvSlidingSavefinish,
          tvSlidingScoreHistoryAnalysis, tvSlidingTotalGame, tvSlidingTotalGameComingSoon,
          tvTitleBestScore, tvTitleLastScore, tvTotalRound);
    }
    // Reached only through a break. getResourceName turns the int in id into a readable name of
    // the form package:id/entryName, for example ending in id/tvTotalRound when that was the view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partial binding; the message is
    // the fixed prefix joined with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
