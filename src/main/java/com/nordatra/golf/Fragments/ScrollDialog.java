/*
 * Shows the scroll_dialog layout as a dialog fragment whose OK button passes the dialog to an
 * OkClick callback. setListener must be called before the button is tapped, because the click
 * handler calls the listener directly. Once the view exists, the dialog's title bar is removed and
 * its window background is made transparent.
 */
package com.nordatra.golf.Fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.nordatra.golf.R;

public class ScrollDialog extends DialogFragment {
    OkClick listener;

    View button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scroll_dialog, container);
        button = view.findViewById(R.id.btnOk);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the dialog itself so the callback can decide when to dismiss it.
                listener.click(ScrollDialog.this);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the dialog already exists when its title and background are
        // set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void setListener(OkClick listener) {
        this.listener = listener;
    }

    public interface OkClick {
        void click(ScrollDialog s);
    }


}
