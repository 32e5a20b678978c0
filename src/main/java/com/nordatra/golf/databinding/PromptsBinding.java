/*
 * Wraps the prompts layout, a LinearLayout root holding an EditText and a TextView, in typed
 * fields. inflate builds the tree and defers to bind, which looks up the two children by id and
 * either returns an instance or throws, naming the first one missing. layoutRoot is the root
 * itself rather than a looked-up child, so it and getRoot refer to the same view.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class PromptsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextDialogUserInput;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textView1;

  private PromptsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextDialogUserInput, @NonNull LinearLayout layoutRoot,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.editTextDialogUserInput = editTextDialogUserInput;
    this.layoutRoot = layoutRoot;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation borrows layout params from the parent without attaching. The addView below
    // attaches on request and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.prompts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.editTextDialogUserInput;
      EditText editTextDialogUserInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogUserInput == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup and no null check, so this field can never be
      // the reported missing view.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new PromptsBinding((LinearLayout) rootView, editTextDialogUserInput, layoutRoot,
          textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
