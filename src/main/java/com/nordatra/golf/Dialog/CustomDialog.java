/*
 * Wraps a platform Dialog around a caller-supplied layout whose btn_ok button either calls back to
 * the owner or closes the dialog. Construct it, call one of the setLayout variants to install the
 * content and wire the button, then show it.
 */
package com.nordatra.golf.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.nordatra.golf.R;

public class CustomDialog extends Dialog implements View.OnClickListener {

    public int tag;
    Context mContext;
    DialogCalback mDialogCalback;

    /**
     * This constructor applies DialogTheme with no title and leaves the callback null, so btn_ok
     * only dismisses.
     */
    public CustomDialog(Context context) {
        super(context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
    }

    public CustomDialog(Context context, DialogCalback mDialogCalback) {
        super(context);
        this.mDialogCalback = mDialogCalback;
        this.mContext = context;
    }

    public void setLayout(int idLayout) {
        setContentView(idLayout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // If the layout has no btn_ok, findViewById returns null and the call throws; the
        // exception is caught and printed, so the layout still shows, just without a wired button.
        try {
            findViewById(R.id.btn_ok).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLayout(int idLayout, int margin_left, int margin_top, int margin_right, int margin_bottom) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(margin_left, margin_top, margin_right, margin_bottom);
        setContentView((LayoutInflater.from(mContext).inflate(idLayout, null)), params);
        // On this path the button is wired only when a callback exists, so after the
        // single-argument constructor btn_ok does nothing here.
        if (mDialogCalback != null) {
            findViewById(R.id.btn_ok).setOnClickListener(this);
        }
    }

    public void setPosition(int maginTop, int maginBottom) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // With a callback the dialog stays open, and the callback must dismiss it if that is
            // wanted.
            if (mDialogCalback != null) {
                mDialogCalback.okClick();
            } else {
                dismiss();
            }
        }
    }

    public interface DialogCalback {
        void okClick();
    }
}
