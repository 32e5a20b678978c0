/*
 * Wraps one inflated score_putts_layout tree and gives callers typed references to its children:
 * two text views, a linear label row, two list pickers and a second linear container. Both inflate
 * overloads build the tree and pass it to bind. bind resolves every child once and throws if any
 * is absent, so each field of a constructed instance is non-null and needs no later lookup. The
 * instance holds nothing besides these view references.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ScorePuttsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupEntryPutt;

  @NonNull
  public final TextView groupEntryStroke;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final ListView puttsPicker;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout scorePutts;

  @NonNull
  public final LinearLayout scorePuttsFull;

  @NonNull
  public final ListView strokesPicker;

  private ScorePuttsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupEntryPutt, @NonNull TextView groupEntryStroke,
      @NonNull LinearLayout labelLayout, @NonNull ListView puttsPicker,
      @NonNull RelativeLayout scorePutts, @NonNull LinearLayout scorePuttsFull,
      @NonNull ListView strokesPicker) {
    this.rootView = rootView;
    this.groupEntryPutt = groupEntryPutt;
    this.groupEntryStroke = groupEntryStroke;
    this.labelLayout = labelLayout;
    this.puttsPicker = puttsPicker;
    this.scorePutts = scorePutts;
    this.scorePuttsFull = scorePuttsFull;
    this.strokesPicker = strokesPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorePuttsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorePuttsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only for resolving layout params, and the method attaches by hand
    // below. This way root is the layout's own top view, not the parent that inflate returns when
    // attaching. A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.score_putts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorePuttsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if both group_entry views are found but label_layout is absent, id still holds
    // R.id.label_layout.
    missingId: {
      id = R.id.group_entry_putt;
      TextView groupEntryPutt = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryPutt == null) {
        break missingId;
      }

      id = R.id.group_entry_stroke;
      TextView groupEntryStroke = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryStroke == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.putts_picker;
      ListView puttsPicker = ViewBindings.findChildViewById(rootView, id);
      if (puttsPicker == null) {
        break missingId;
      }

      // This cast runs only after the first four lookups succeed. A root that is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view error.
      RelativeLayout scorePutts = (RelativeLayout) rootView;

      id = R.id.score_putts_full;
      LinearLayout scorePuttsFull = ViewBindings.findChildViewById(rootView, id);
      if (scorePuttsFull == null) {
        break missingId;
      }

      id = R.id.strokes_picker;
      ListView strokesPicker = ViewBindings.findChildViewById(rootView, id);
      if (strokesPicker == null) {
        break missingId;
      }

      return new ScorePuttsLayoutBinding((RelativeLayout) rootView, groupEntryPutt,
          groupEntryStroke, labelLayout, puttsPicker, scorePutts, scorePuttsFull, strokesPicker);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
