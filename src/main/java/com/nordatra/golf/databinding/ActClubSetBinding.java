/*
 * Maps the views of act_club_set to typed fields: a Button, an EditText, a RecyclerView, three
 * TextViews and an included header wrapped in a nested HeaderLayoutBinding. inflate builds the
 * tree under a LinearLayout root and calls bind, which checks each child in a fixed order and
 * throws as soon as one is missing, naming it. The header is bound in the middle of that sequence,
 * so its failures can cut the checks short.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ActClubSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView clubsetNumber;

  @NonNull
  public final EditText etClubset;

  @NonNull
  public final RecyclerView rcClubset;

  /**
   * Nested binding for the included header; its views belong to HeaderLayoutBinding, not to this
   * class.
   */
  @NonNull
  public final HeaderLayoutBinding topMenuLayout;

  @NonNull
  public final TextView tvClubsetName;

  @NonNull
  public final TextView tvReturnDefault;

  private ActClubSetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView clubsetNumber, @NonNull EditText etClubset,
      @NonNull RecyclerView rcClubset, @NonNull HeaderLayoutBinding topMenuLayout,
      @NonNull TextView tvClubsetName, @NonNull TextView tvReturnDefault) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clubsetNumber = clubsetNumber;
    this.etClubset = etClubset;
    this.rcClubset = rcClubset;
    this.topMenuLayout = topMenuLayout;
    this.tvClubsetName = tvClubsetName;
    this.tvReturnDefault = tvReturnDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActClubSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActClubSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below when asked, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.act_club_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActClubSetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the resource searched last, so a break reports exactly the view that was not
    // found.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clubset_number;
      TextView clubsetNumber = ViewBindings.findChildViewById(rootView, id);
      if (clubsetNumber == null) {
        break missingId;
      }

      id = R.id.etClubset;
      EditText etClubset = ViewBindings.findChildViewById(rootView, id);
      if (etClubset == null) {
        break missingId;
      }

      id = R.id.rc_clubset;
      RecyclerView rcClubset = ViewBindings.findChildViewById(rootView, id);
      if (rcClubset == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      View topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }
      // Binding the header here, before tv_clubset_name and tv_return_default are checked, means a
      // view missing inside the header throws from HeaderLayoutBinding before those two are looked
      // up.
      HeaderLayoutBinding binding_topMenuLayout = HeaderLayoutBinding.bind(topMenuLayout);

      id = R.id.tv_clubset_name;
      TextView tvClubsetName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubsetName == null) {
        break missingId;
      }

      id = R.id.tv_return_default;
      TextView tvReturnDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDefault == null) {
        break missingId;
      }

      // Reached only when all seven lookups and the header binding succeed; the root must be a
      // LinearLayout for the cast.
      return new ActClubSetBinding((LinearLayout) rootView, btnSave, clubsetNumber, etClubset,
          rcClubset, binding_topMenuLayout, tvClubsetName, tvReturnDefault);
    }
    // For example, a layout without tv_return_default produces "Missing required view with ID: "
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
