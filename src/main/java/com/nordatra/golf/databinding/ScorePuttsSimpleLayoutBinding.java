/*
 * Binds the score_putts_simple_layout tree: a score row and a putt row, each with a text view, a
 * decrement and an increment LongTouchButton, plus a name label and a linear buttons container.
 * inflate builds the tree and hands it to bind. bind resolves the eleven child ids in a fixed
 * order and builds the instance only when all are found, so every public field is non-null.
 * Callers then drive the counters through these references. The binding itself keeps no values.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.LongTouchButton;

public final class ScorePuttsSimpleLayoutBinding implements ViewBinding {
  /**
   * Top RelativeLayout of the inflated tree, returned by getRoot; scorePuttsSimple refers to the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RelativeLayout inputPuttItem;

  @NonNull
  public final RelativeLayout inputScoreItem;

  @NonNull
  public final LongTouchButton puttDiv;

  @NonNull
  public final LongTouchButton puttPlus;

  @NonNull
  public final LongTouchButton scoreDiv;

  @NonNull
  public final LongTouchButton scorePlus;

  /**
   * Filled from the root itself rather than from an id lookup, so it is never a separate child
   * view.
   */
  @NonNull
  public final RelativeLayout scorePuttsSimple;

  @NonNull
  public final TextView tvPutt;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreName;

  private ScorePuttsSimpleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull RelativeLayout inputPuttItem,
      @NonNull RelativeLayout inputScoreItem, @NonNull LongTouchButton puttDiv,
      @NonNull LongTouchButton puttPlus, @NonNull LongTouchButton scoreDiv,
      @NonNull LongTouchButton scorePlus, @NonNull RelativeLayout scorePuttsSimple,
      @NonNull TextView tvPutt, @NonNull TextView tvScore, @NonNull TextView tvScoreName) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.inputPuttItem = inputPuttItem;
    this.inputScoreItem = inputScoreItem;
    this.puttDiv = puttDiv;
    this.puttPlus = puttPlus;
    this.scoreDiv = scoreDiv;
    this.scorePlus = scorePlus;
    this.scorePuttsSimple = scorePuttsSimple;
    this.tvPutt = tvPutt;
    this.tvScore = tvScore;
    this.tvScoreName = tvScoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorePuttsSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorePuttsSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root, which bind
    // needs to cast. Otherwise inflate would return parent. Attaching is then done here with
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.score_putts_simple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorePuttsSimpleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from buttons through tvScoreName, and the first null one ends the block. If
    // putt_div and tvScore were both absent, only putt_div would be reported, because id is
    // overwritten just before each lookup.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.inputPuttItem;
      RelativeLayout inputPuttItem = ViewBindings.findChildViewById(rootView, id);
      if (inputPuttItem == null) {
        break missingId;
      }

      id = R.id.inputScoreItem;
      RelativeLayout inputScoreItem = ViewBindings.findChildViewById(rootView, id);
      if (inputScoreItem == null) {
        break missingId;
      }

      id = R.id.putt_div;
      LongTouchButton puttDiv = ViewBindings.findChildViewById(rootView, id);
      if (puttDiv == null) {
        break missingId;
      }

      id = R.id.putt_plus;
      LongTouchButton puttPlus = ViewBindings.findChildViewById(rootView, id);
      if (puttPlus == null) {
        break missingId;
      }

      id = R.id.score_div;
      LongTouchButton scoreDiv = ViewBindings.findChildViewById(rootView, id);
      if (scoreDiv == null) {
        break missingId;
      }

      id = R.id.score_plus;
      LongTouchButton scorePlus = ViewBindings.findChildViewById(rootView, id);
      if (scorePlus == null) {
        break missingId;
      }

      // This cast comes after seven successful lookups. A layout whose top element is not a
      // RelativeLayout throws ClassCastException at this point.
      RelativeLayout scorePuttsSimple = (RelativeLayout) rootView;

      id = R.id.tvPutt;
      TextView tvPutt = ViewBindings.findChildViewById(rootView, id);
      if (tvPutt == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreName;
      TextView tvScoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as scorePuttsSimple, so both fields share one
      // view.
      return new ScorePuttsSimpleLayoutBinding((RelativeLayout) rootView, buttons, inputPuttItem,
          inputScoreItem, puttDiv, puttPlus, scoreDiv, scorePlus, scorePuttsSimple, tvPutt, tvScore,
          tvScoreName);
    }
    // Only a break reaches here. getResourceName turns the last stored id into a readable name,
    // and a NullPointerException carries that name as its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
