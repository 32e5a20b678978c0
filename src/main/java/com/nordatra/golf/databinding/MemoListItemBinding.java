/*
 * Binds the memo_list_item layout, a LinearLayout holding an EditText and two custom text views,
 * to typed fields. inflate creates the tree and passes it to bind. bind resolves the three
 * children by id in order and either returns a binding holding all of them or throws, naming the
 * first one absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;
import com.nordatra.golf.view.SizeAdjustingTextView;
import com.nordatra.golf.view.TypefaceTextView;

public final class MemoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText expandedListItem;

  @NonNull
  public final SizeAdjustingTextView tvH;

  @NonNull
  public final TypefaceTextView tvHoleNumber;

  private MemoListItemBinding(@NonNull LinearLayout rootView, @NonNull EditText expandedListItem,
      @NonNull SizeAdjustingTextView tvH, @NonNull TypefaceTextView tvHoleNumber) {
    this.rootView = rootView;
    this.expandedListItem = expandedListItem;
    this.tvH = tvH;
    this.tvHoleNumber = tvHoleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's LinearLayout root, which bind
    // later casts.
    View root = inflater.inflate(R.layout.memo_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoListItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expandedListItem;
      EditText expandedListItem = ViewBindings.findChildViewById(rootView, id);
      if (expandedListItem == null) {
        break missingId;
      }

      id = R.id.tvH;
      // tvH and tvHoleNumber are assigned to their custom view types. A view with the right id but
      // a different class fails with ClassCastException at the assignment rather than through the
      // missing-id path.
      SizeAdjustingTextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tvHoleNumber;
      TypefaceTextView tvHoleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleNumber == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a missing child is reported before a wrong
      // root type.
      return new MemoListItemBinding((LinearLayout) rootView, expandedListItem, tvH, tvHoleNumber);
    }
    // id holds the last id assigned; for example, with tvH absent it is R.id.tvH, and tvHoleNumber
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
