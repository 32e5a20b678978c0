/*
 * Binds the item_layout_gir_analysis layout to public final fields. The layout has a LinearLayout
 * root holding six guidelines, an expand image, two nested containers, eight
 * CircleProgressChartView charts and four text labels. inflate creates the tree and passes it to
 * bind. bind resolves all twenty-one children by id in declaration order and stops at the first
 * absent one. It calls the private constructor only after every lookup succeeds, so a returned
 * binding never holds a null field. bind can equally wrap a view that other code inflated.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.CircleProgressChartView;

/**
 * Class generate automatically by xml layout file name: item_layout_gir_analysis
 */
public final class ItemLayoutGirAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guiGirPar3;

  @NonNull
  public final Guideline guiGirPar3R;

  @NonNull
  public final Guideline guiGirPar4;

  @NonNull
  public final Guideline guiGirPar4R;

  @NonNull
  public final Guideline guiGirPar5;

  @NonNull
  public final Guideline guiGirPar5R;

  @NonNull
  public final ImageView imgExpandE;

  /**
   * Bound to the id layout_expand_E. Do not confuse it with layoutExpandE1, which holds the view
   * whose id is layoutExpandE.
   */
  @NonNull
  public final LinearLayout layoutExpandE;

  @NonNull
  public final ConstraintLayout layoutExpandE1;

  /**
   * The eight chart fields are CircleProgressChartView instances. Their lookups are checked like
   * any other view's, so a layout change that drops one makes bind fail for the whole item.
   */
  @NonNull
  public final CircleProgressChartView progress1;

  @NonNull
  public final CircleProgressChartView progress2;

  @NonNull
  public final CircleProgressChartView ratBogey3;

  @NonNull
  public final CircleProgressChartView ratBogey4;

  @NonNull
  public final CircleProgressChartView ratBogey5;

  @NonNull
  public final CircleProgressChartView ratPar3;

  @NonNull
  public final CircleProgressChartView ratPar4;

  @NonNull
  public final CircleProgressChartView ratPar5;

  @NonNull
  public final TextView tvLabelPar3E;

  @NonNull
  public final TextView tvLabelPar4E;

  @NonNull
  public final TextView tvLabelPar5E;

  @NonNull
  public final TextView tvTitleStrokeAnalysis;

  /**
   * Private, so bind is the only way to build a binding, and bind has already checked every
   * argument for null.
   */
  private ItemLayoutGirAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guiGirPar3, @NonNull Guideline guiGirPar3R, @NonNull Guideline guiGirPar4,
      @NonNull Guideline guiGirPar4R, @NonNull Guideline guiGirPar5, @NonNull Guideline guiGirPar5R,
      @NonNull ImageView imgExpandE, @NonNull LinearLayout layoutExpandE,
      @NonNull ConstraintLayout layoutExpandE1, @NonNull CircleProgressChartView progress1,
      @NonNull CircleProgressChartView progress2, @NonNull CircleProgressChartView ratBogey3,
      @NonNull CircleProgressChartView ratBogey4, @NonNull CircleProgressChartView ratBogey5,
      @NonNull CircleProgressChartView ratPar3, @NonNull CircleProgressChartView ratPar4,
      @NonNull CircleProgressChartView ratPar5, @NonNull TextView tvLabelPar3E,
      @NonNull TextView tvLabelPar4E, @NonNull TextView tvLabelPar5E,
      @NonNull TextView tvTitleStrokeAnalysis) {
    this.rootView = rootView;
    this.guiGirPar3 = guiGirPar3;
    this.guiGirPar3R = guiGirPar3R;
    this.guiGirPar4 = guiGirPar4;
    this.guiGirPar4R = guiGirPar4R;
    this.guiGirPar5 = guiGirPar5;
    this.guiGirPar5R = guiGirPar5R;
    this.imgExpandE = imgExpandE;
    this.layoutExpandE = layoutExpandE;
    this.layoutExpandE1 = layoutExpandE1;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.ratBogey3 = ratBogey3;
    this.ratBogey4 = ratBogey4;
    this.ratBogey5 = ratBogey5;
    this.ratPar3 = ratPar3;
    this.ratPar4 = ratPar4;
    this.ratPar5 = ratPar5;
    this.tvLabelPar3E = tvLabelPar3E;
    this.tvLabelPar4E = tvLabelPar4E;
    this.tvLabelPar5E = tvLabelPar5E;
    this.tvTitleStrokeAnalysis = tvTitleStrokeAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the view callers attach or display.
    return rootView;
  }

  @NonNull
  public static ItemLayoutGirAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGirAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever attachToParent says, so the returned root is the
    // inflated layout and not the parent. The parent still supplies layout parameters, and the
    // addView below needs it to be non-null when attaching.
    View root = inflater.inflate(R.layout.item_layout_gir_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGirAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id to id before searching, so a break leaves id naming the first
    // missing child. The order of these blocks therefore decides which id the error reports when
    // several are absent.
    missingId: {
      id = R.id.guiGirPar3;
      // findChildViewById searches below rootView and infers its result type from the assignment.
      // A child with a matching id but another class throws ClassCastException instead of breaking
      // out.
      Guideline guiGirPar3 = ViewBindings.findChildViewById(rootView, id);
      if (guiGirPar3 == null) {
        break missingId;
      }

      id = R.id.guiGirPar3R;
      Guideline guiGirPar3R = ViewBindings.findChildViewById(rootView, id);
      if (guiGirPar3R == null) {
        break missingId;
      }

      id = R.id.guiGirPar4;
      Guideline guiGirPar4 = ViewBindings.findChildViewById(rootView, id);
      if (guiGirPar4 == null) {
        break missingId;
      }

      id = R.id.guiGirPar4R;
      Guideline guiGirPar4R = ViewBindings.findChildViewById(rootView, id);
      if (guiGirPar4R == null) {
        break missingId;
      }

      id = R.id.guiGirPar5;
      Guideline guiGirPar5 = ViewBindings.findChildViewById(rootView, id);
      if (guiGirPar5 == null) {
        break missingId;
      }

      id = R.id.guiGirPar5R;
      Guideline guiGirPar5R = ViewBindings.findChildViewById(rootView, id);
      if (guiGirPar5R == null) {
        break missingId;
      }

      id = R.id.imgExpandE;
      ImageView imgExpandE = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandE == null) {
        break missingId;
      }

      id = R.id.layout_expand_E;
      LinearLayout layoutExpandE = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandE == null) {
        break missingId;
      }

      // The id layoutExpandE feeds the local layoutExpandE1, because the name layoutExpandE is
      // already taken by the LinearLayout found just above.
      id = R.id.layoutExpandE;
      ConstraintLayout layoutExpandE1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandE1 == null) {
        break missingId;
      }

      id = R.id.progress1;
      CircleProgressChartView progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      CircleProgressChartView progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.rat_bogey_3;
      CircleProgressChartView ratBogey3 = ViewBindings.findChildViewById(rootView, id);
      if (ratBogey3 == null) {
        break missingId;
      }

      id = R.id.rat_bogey_4;
      CircleProgressChartView ratBogey4 = ViewBindings.findChildViewById(rootView, id);
      if (ratBogey4 == null) {
        break missingId;
      }

      id = R.id.rat_bogey_5;
      CircleProgressChartView ratBogey5 = ViewBindings.findChildViewById(rootView, id);
      if (ratBogey5 == null) {
        break missingId;
      }

      id = R.id.rat_par_3;
      CircleProgressChartView ratPar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratPar3 == null) {
        break missingId;
      }

      id = R.id.rat_par_4;
      CircleProgressChartView ratPar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratPar4 == null) {
        break missingId;
      }

      id = R.id.rat_par_5;
      CircleProgressChartView ratPar5 = ViewBindings.findChildViewById(rootView, id);
      if (ratPar5 == null) {
        break missingId;
      }

      id = R.id.tvLabelPar3E;
      TextView tvLabelPar3E = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPar3E == null) {
        break missingId;
      }

      id = R.id.tvLabelPar4E;
      TextView tvLabelPar4E = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPar4E == null) {
        break missingId;
      }

      id = R.id.tvLabelPar5E;
      TextView tvLabelPar5E = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPar5E == null) {
        break missingId;
      }

      id = R.id.tvTitleStrokeAnalysis;
      TextView tvTitleStrokeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStrokeAnalysis == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type, so
      // swapping two guidelines or two charts would still compile but bind the wrong views.
      return new ItemLayoutGirAnalysisBinding((LinearLayout) rootView, guiGirPar3, guiGirPar3R,
          guiGirPar4, guiGirPar4R, guiGirPar5, guiGirPar5R, imgExpandE, layoutExpandE,
          layoutExpandE1, progress1, progress2, ratBogey3, ratBogey4, ratBogey5, ratPar3, ratPar4,
          ratPar5, tvLabelPar3E, tvLabelPar4E, tvLabelPar5E, tvTitleStrokeAnalysis);
    }
    // Only reached through a break. getResourceName converts the int id into its package:id/name
    // form, so the message reads, for example, Missing required view with ID:
    // com.nordatra.golf:id/rat_par_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
