/*
 * Keeps typed references to fifteen required child views of fragment_ave_score under a
 * RelativeLayout root: a CustomDFPView, three Buttons, an EditText, an ImageView, five
 * LinearLayouts, three RecyclerViews and a TextView. The inflate methods produce the view tree and
 * hand it to bind, which finds each view by id in turn and builds the binding only when none is
 * missing. Callers then read the final public fields directly; nothing in the class changes after
 * construction.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.CustomDFPView;

/**
 * Backing class for file fragment_ave_score.xml
 *
 */
public final class FragmentAveScoreBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomDFPView adViewAveScore;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnNearBy;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgAveScore;

  @NonNull
  public final LinearLayout llAreaSearch;

  @NonNull
  public final LinearLayout llAveTitle;

  @NonNull
  public final LinearLayout llBtnSearch;

  @NonNull
  public final LinearLayout llNearBy;

  @NonNull
  public final LinearLayout llTabSearch;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewNearBy;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final TextView tvBrowsingHistory;

  /**
   * Reached only from bind, after every lookup returned a view; the arguments are stored as given.
   */
  private FragmentAveScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomDFPView adViewAveScore, @NonNull Button btnHistory, @NonNull Button btnNearBy,
      @NonNull Button btnSearch, @NonNull EditText edtSearch, @NonNull ImageView imgAveScore,
      @NonNull LinearLayout llAreaSearch, @NonNull LinearLayout llAveTitle,
      @NonNull LinearLayout llBtnSearch, @NonNull LinearLayout llNearBy,
      @NonNull LinearLayout llTabSearch, @NonNull RecyclerView recyclerViewHistory,
      @NonNull RecyclerView recyclerViewNearBy, @NonNull RecyclerView recyclerViewSearch,
      @NonNull TextView tvBrowsingHistory) {
    this.rootView = rootView;
    this.adViewAveScore = adViewAveScore;
    this.btnHistory = btnHistory;
    this.btnNearBy = btnNearBy;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.imgAveScore = imgAveScore;
    this.llAreaSearch = llAreaSearch;
    this.llAveTitle = llAveTitle;
    this.llBtnSearch = llBtnSearch;
    this.llNearBy = llNearBy;
    this.llTabSearch = llTabSearch;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewNearBy = recyclerViewNearBy;
    this.recyclerViewSearch = recyclerViewSearch;
    this.tvBrowsingHistory = tvBrowsingHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAveScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView below so bind always receives
    // the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ave_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAveScoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup overwrites id first, so a break leaves id naming the first absent view in this
      // order.
      id = R.id.adViewAveScore;
      // The lookup's result is cast to the declared type on assignment, so a view of another class
      // under adViewAveScore throws ClassCastException here rather than producing the missing-id
      // message.
      CustomDFPView adViewAveScore = ViewBindings.findChildViewById(rootView, id);
      if (adViewAveScore == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnNearBy;
      Button btnNearBy = ViewBindings.findChildViewById(rootView, id);
      if (btnNearBy == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgAveScore;
      ImageView imgAveScore = ViewBindings.findChildViewById(rootView, id);
      if (imgAveScore == null) {
        break missingId;
      }

      id = R.id.llAreaSearch;
      LinearLayout llAreaSearch = ViewBindings.findChildViewById(rootView, id);
      if (llAreaSearch == null) {
        break missingId;
      }

      id = R.id.llAveTitle;
      LinearLayout llAveTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAveTitle == null) {
        break missingId;
      }

      id = R.id.llBtnSearch;
      LinearLayout llBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSearch == null) {
        break missingId;
      }

      id = R.id.llNearBy;
      LinearLayout llNearBy = ViewBindings.findChildViewById(rootView, id);
      if (llNearBy == null) {
        break missingId;
      }

      id = R.id.llTabSearch;
      LinearLayout llTabSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTabSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewHistory;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.recyclerViewNearBy;
      RecyclerView recyclerViewNearBy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNearBy == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.tvBrowsingHistory;
      TextView tvBrowsingHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowsingHistory == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the root passed to bind is some
      // other view type.
      return new FragmentAveScoreBinding((RelativeLayout) rootView, adViewAveScore, btnHistory,
          btnNearBy, btnSearch, edtSearch, imgAveScore, llAreaSearch, llAveTitle, llBtnSearch,
          llNearBy, llTabSearch, recyclerViewHistory, recyclerViewNearBy, recyclerViewSearch,
          tvBrowsingHistory);
    }
    // Example: if every view through llNearBy is found but llTabSearch is absent, id equals
    // R.id.llTabSearch at the break, the message ends with id/llTabSearch, and the three
    // RecyclerViews and tvBrowsingHistory are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
