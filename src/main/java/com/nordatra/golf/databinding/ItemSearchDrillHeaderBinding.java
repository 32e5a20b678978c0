/*
 * Binds the inflated drill search header: a LinearLayout root and eight children looked up by id,
 * including a Button, an ImageButton, an EditText, two LinearLayouts, a FlowLayout from this app's
 * view package, a ScrollView and a TextView. inflate builds the view tree and hands it to bind.
 * bind resolves the children in a fixed order and returns one immutable instance whose public
 * fields give callers direct access without further lookups. Any missing child makes bind throw a
 * NullPointerException with the resource name of the first id it failed to find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.FlowLayout;

public final class ItemSearchDrillHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageButton btnClearText;

  @NonNull
  public final EditText ediSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final FlowLayout lstTag;

  @NonNull
  public final ScrollView scrList;

  @NonNull
  public final TextView tvDrillGuidanceSearch;

  /**
   * Private; bind is the only caller and passes nine references that are already non-null.
   */
  private ItemSearchDrillHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull ImageButton btnClearText, @NonNull EditText ediSearch,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutTag,
      @NonNull FlowLayout lstTag, @NonNull ScrollView scrList,
      @NonNull TextView tvDrillGuidanceSearch) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClearText = btnClearText;
    this.ediSearch = ediSearch;
    this.layoutSearch = layoutSearch;
    this.layoutTag = layoutTag;
    this.lstTag = lstTag;
    this.scrList = scrList;
    this.tvDrillGuidanceSearch = tvDrillGuidanceSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDrillHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDrillHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_drill_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDrillHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the constructor takes its children; the first null result jumps
    // past the return to the throw, so later ids are never searched.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnClearText;
      ImageButton btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.ediSearch;
      EditText ediSearch = ViewBindings.findChildViewById(rootView, id);
      if (ediSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.lstTag;
      // The generic findChildViewById is cast to the type of the target variable, so a view with
      // this id that is not a FlowLayout fails with ClassCastException rather than the missing-id
      // error.
      FlowLayout lstTag = ViewBindings.findChildViewById(rootView, id);
      if (lstTag == null) {
        break missingId;
      }

      id = R.id.scrList;
      ScrollView scrList = ViewBindings.findChildViewById(rootView, id);
      if (scrList == null) {
        break missingId;
      }

      id = R.id.tv_drill_guidance_search;
      TextView tvDrillGuidanceSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillGuidanceSearch == null) {
        break missingId;
      }

      return new ItemSearchDrillHeaderBinding((LinearLayout) rootView, btnAction, btnClearText,
          ediSearch, layoutSearch, layoutTag, lstTag, scrList, tvDrillGuidanceSearch);
    }
    // e.g. if layoutTag is absent, the first four lookups succeed and id still equals
    // R.id.layoutTag when this line resolves it to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
