/*
 * Wraps the upload-success dialog view tree: a RelativeLayout root holding an ads container, an OK
 * image button and a header image. inflate loads R.layout.dialog_upload_score_success and calls
 * bind, which finds the three children by id. bind returns a binding only when all three are
 * found; otherwise it throws an exception naming the first id it could not find.
 */
package com.nordatra.golf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.golf.R;

public final class DialogUploadScoreSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final ImageView btnOk;

    @NonNull
    public final ImageView header;

    /**
     * Stores the references unchanged; bind has already ensured that none is null.
     */
    private DialogUploadScoreSuccessBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adsLayout, @NonNull ImageView btnOk, @NonNull ImageView header) {
        this.rootView = rootView;
        this.adsLayout = adsLayout;
        this.btnOk = btnOk;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadScoreSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadScoreSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards when asked, so bind gets the
        // RelativeLayout root. A parent is needed if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_upload_score_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadScoreSuccessBinding bind(@NonNull View rootView) {
        int id;
        // On the first failed lookup the block is left early, with id holding the failing id for
        // the error message.
        missingId: {
            id = R.id.ads_layout;
            LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.header;
            ImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Reached only when ads_layout, btn_ok and header are all present. The root must be a
            // RelativeLayout or the cast throws.
            return new DialogUploadScoreSuccessBinding((RelativeLayout) rootView, adsLayout, btnOk,
                    header);
        }
        // getResourceName turns the numeric id into a readable name, so the exception tells which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
