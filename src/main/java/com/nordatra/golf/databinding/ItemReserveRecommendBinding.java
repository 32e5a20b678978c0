/*
 * Binds the inflated item_reserve_recommend layout, holding its LinearLayout root and one child
 * LinearLayout found by id. inflate delegates to bind, and bind either returns a fully filled
 * instance or throws a NullPointerException naming ln_all_club when that child is absent.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class ItemReserveRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnAllClub;

  private ItemReserveRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnAllClub) {
    this.rootView = rootView;
    this.lnAllClub = lnAllClub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation rather than by the inflater, so a true
    // attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_reserve_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ln_all_club;
      LinearLayout lnAllClub = ViewBindings.findChildViewById(rootView, id);
      if (lnAllClub == null) {
        break missingId;
      }

      // With only one lookup, reaching the throw below always means ln_all_club was not found
      // under rootView.
      return new ItemReserveRecommendBinding((LinearLayout) rootView, lnAllClub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
