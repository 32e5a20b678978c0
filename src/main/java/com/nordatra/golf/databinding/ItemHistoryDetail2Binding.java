/*
 * Holds typed references to the child views of the second history-detail item layout, whose root
 * is a LinearLayout holding three parallel sets of views for par 3, par 4 and par 5. As in the
 * first detail binding, inflate feeds bind, which checks each required child in order and throws
 * at the first absent one. The constructor runs only after every check passes, and no field here
 * is nullable.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;
import com.nordatra.golf.view.SpeedometerView;

public final class ItemHistoryDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cntStrokePar3;

  /**
   * Refers to the same object as rootView: bind assigns the root to it directly, so changes made
   * through either field affect the one view.
   */
  @NonNull
  public final LinearLayout layoutRoundDetail2;

  @NonNull
  public final LinearLayout lnTvPar3;

  @NonNull
  public final LinearLayout lnTvPar4;

  @NonNull
  public final LinearLayout lnTvPar5;

  @NonNull
  public final ImageView par3ClockBottom;

  @NonNull
  public final SpeedometerView par3View;

  @NonNull
  public final ImageView par4ClockBottom;

  @NonNull
  public final SpeedometerView par4View;

  @NonNull
  public final ImageView par5ClockBottom;

  @NonNull
  public final SpeedometerView par5View;

  @NonNull
  public final SizeAdjustingTextView tvHdPuttPar3;

  @NonNull
  public final SizeAdjustingTextView tvHdPuttPar4;

  @NonNull
  public final SizeAdjustingTextView tvHdPuttPar5;

  @NonNull
  public final SizeAdjustingTextView tvHdScorePar3;

  @NonNull
  public final SizeAdjustingTextView tvHdScorePar4;

  @NonNull
  public final SizeAdjustingTextView tvHdScorePar5;

  /**
   * Private; only bind creates instances, after confirming every argument is present.
   */
  private ItemHistoryDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cntStrokePar3, @NonNull LinearLayout layoutRoundDetail2,
      @NonNull LinearLayout lnTvPar3, @NonNull LinearLayout lnTvPar4, @NonNull LinearLayout lnTvPar5,
      @NonNull ImageView par3ClockBottom, @NonNull SpeedometerView par3View,
      @NonNull ImageView par4ClockBottom, @NonNull SpeedometerView par4View,
      @NonNull ImageView par5ClockBottom, @NonNull SpeedometerView par5View,
      @NonNull SizeAdjustingTextView tvHdPuttPar3, @NonNull SizeAdjustingTextView tvHdPuttPar4,
      @NonNull SizeAdjustingTextView tvHdPuttPar5, @NonNull SizeAdjustingTextView tvHdScorePar3,
      @NonNull SizeAdjustingTextView tvHdScorePar4, @NonNull SizeAdjustingTextView tvHdScorePar5) {
    this.rootView = rootView;
    this.cntStrokePar3 = cntStrokePar3;
    this.layoutRoundDetail2 = layoutRoundDetail2;
    this.lnTvPar3 = lnTvPar3;
    this.lnTvPar4 = lnTvPar4;
    this.lnTvPar5 = lnTvPar5;
    this.par3ClockBottom = par3ClockBottom;
    this.par3View = par3View;
    this.par4ClockBottom = par4ClockBottom;
    this.par4View = par4View;
    this.par5ClockBottom = par5ClockBottom;
    this.par5View = par5View;
    this.tvHdPuttPar3 = tvHdPuttPar3;
    this.tvHdPuttPar4 = tvHdPuttPar4;
    this.tvHdPuttPar5 = tvHdPuttPar5;
    this.tvHdScorePar3 = tvHdScorePar3;
    this.tvHdScorePar4 = tvHdScorePar4;
    this.tvHdScorePar5 = tvHdScorePar5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attachment, when asked for, happens
    // on the next line and needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_history_detail_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root holding all sixteen required children; the first one missing ends
   * the lookups and raises the exception below.
   */
  @NonNull
  public static ItemHistoryDetail2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check jumps past the return to the throw, with id still holding the
    // resource id of the failed lookup.
    missingId: {
      id = R.id.cnt_stroke_par3;
      LinearLayout cntStrokePar3 = ViewBindings.findChildViewById(rootView, id);
      if (cntStrokePar3 == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it needs no null check and leaves id
      // unchanged; a root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout layoutRoundDetail2 = (LinearLayout) rootView;

      id = R.id.ln_tv_par_3;
      LinearLayout lnTvPar3 = ViewBindings.findChildViewById(rootView, id);
      if (lnTvPar3 == null) {
        break missingId;
      }

      id = R.id.ln_tv_par_4;
      LinearLayout lnTvPar4 = ViewBindings.findChildViewById(rootView, id);
      if (lnTvPar4 == null) {
        break missingId;
      }

      id = R.id.ln_tv_par_5;
      LinearLayout lnTvPar5 = ViewBindings.findChildViewById(rootView, id);
      if (lnTvPar5 == null) {
        break missingId;
      }

      id = R.id.par3_clock_bottom;
      ImageView par3ClockBottom = ViewBindings.findChildViewById(rootView, id);
      if (par3ClockBottom == null) {
        break missingId;
      }

      id = R.id.par3_view;
      SpeedometerView par3View = ViewBindings.findChildViewById(rootView, id);
      if (par3View == null) {
        break missingId;
      }

      id = R.id.par4_clock_bottom;
      ImageView par4ClockBottom = ViewBindings.findChildViewById(rootView, id);
      if (par4ClockBottom == null) {
        break missingId;
      }

      id = R.id.par4_view;
      SpeedometerView par4View = ViewBindings.findChildViewById(rootView, id);
      if (par4View == null) {
        break missingId;
      }

      id = R.id.par5_clock_bottom;
      ImageView par5ClockBottom = ViewBindings.findChildViewById(rootView, id);
      if (par5ClockBottom == null) {
        break missingId;
      }

      id = R.id.par5_view;
      SpeedometerView par5View = ViewBindings.findChildViewById(rootView, id);
      if (par5View == null) {
        break missingId;
      }

      id = R.id.tv_hd_putt_par_3;
      SizeAdjustingTextView tvHdPuttPar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdPuttPar3 == null) {
        break missingId;
      }

      id = R.id.tv_hd_putt_par_4;
      SizeAdjustingTextView tvHdPuttPar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdPuttPar4 == null) {
        break missingId;
      }

      id = R.id.tv_hd_putt_par_5;
      SizeAdjustingTextView tvHdPuttPar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdPuttPar5 == null) {
        break missingId;
      }

      id = R.id.tv_hd_score_par_3;
      SizeAdjustingTextView tvHdScorePar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdScorePar3 == null) {
        break missingId;
      }

      id = R.id.tv_hd_score_par_4;
      SizeAdjustingTextView tvHdScorePar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdScorePar4 == null) {
        break missingId;
      }

      id = R.id.tv_hd_score_par_5;
      SizeAdjustingTextView tvHdScorePar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdScorePar5 == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups returned views; the root is passed twice, once as
      // rootView and once as layoutRoundDetail2.
      return new ItemHistoryDetail2Binding((LinearLayout) rootView, cntStrokePar3, layoutRoundDetail2,
          lnTvPar3, lnTvPar4, lnTvPar5, par3ClockBottom, par3View, par4ClockBottom, par4View,
          par5ClockBottom, par5View, tvHdPuttPar3, tvHdPuttPar4, tvHdPuttPar5, tvHdScorePar3,
          tvHdScorePar4, tvHdScorePar5);
    }
    // This is reached only through a break. For example, a missing par3_view gives "Missing
    // required view with ID: com.nordatra.golf:id/par3_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
