/*
 * Binds the act_round_new_4 layout: inflate builds the tree, and bind looks up three descendants
 * by id and wraps them with the root in a ViewBinding. A missing id stops bind at the first absent
 * view and throws, so a returned binding always has every field set.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActRoundNew4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNewRoundMoreGroup4;

  @NonNull
  public final LinearLayout group4;

  @NonNull
  public final LinearLayout lstList;

  /**
   * Holds the same object as rootView, not a separate child, so getRoot and this field are
   * interchangeable.
   */
  @NonNull
  public final LinearLayout otherSettingPrepare;

  private ActRoundNew4Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnNewRoundMoreGroup4, @NonNull LinearLayout group4,
      @NonNull LinearLayout lstList, @NonNull LinearLayout otherSettingPrepare) {
    this.rootView = rootView;
    this.btnNewRoundMoreGroup4 = btnNewRoundMoreGroup4;
    this.group4 = group4;
    this.lstList = lstList;
    this.otherSettingPrepare = otherSettingPrepare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRoundNew4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRoundNew4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_round_new_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRoundNew4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_new_round_more_group4;
      Button btnNewRoundMoreGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (btnNewRoundMoreGroup4 == null) {
        break missingId;
      }

      id = R.id.group4;
      LinearLayout group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.lst_list;
      LinearLayout lstList = ViewBindings.findChildViewById(rootView, id);
      if (lstList == null) {
        break missingId;
      }

      // There is no lookup here: the field is the root itself cast to LinearLayout, so it can
      // never be the missing view, and a root of another type throws ClassCastException at this
      // cast.
      LinearLayout otherSettingPrepare = (LinearLayout) rootView;

      return new ActRoundNew4Binding((LinearLayout) rootView, btnNewRoundMoreGroup4, group4,
          lstList, otherSettingPrepare);
    }
    // id still holds the id tried last, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
