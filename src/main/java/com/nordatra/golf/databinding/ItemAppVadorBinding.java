/*
 * Wraps the item_app_vador layout: a LinearLayout root with one required FrameLayout child,
 * item_app_vador, exposed as itemAppVador. inflate creates the view tree and bind finds and checks
 * that child before building the instance.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemAppVadorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root in bind, and non-null in any constructed instance.
   */
  @NonNull
  public final FrameLayout itemAppVador;

  private ItemAppVadorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout itemAppVador) {
    this.rootView = rootView;
    this.itemAppVador = itemAppVador;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppVadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppVadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView attaches the view when asked, so bind still receives
    // the inflated root.
    View root = inflater.inflate(R.layout.item_app_vador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppVadorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This is the single required lookup; if it fails, the exception names item_app_vador.
    missingId: {
      id = R.id.item_app_vador;
      FrameLayout itemAppVador = ViewBindings.findChildViewById(rootView, id);
      if (itemAppVador == null) {
        break missingId;
      }

      return new ItemAppVadorBinding((LinearLayout) rootView, itemAppVador);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
