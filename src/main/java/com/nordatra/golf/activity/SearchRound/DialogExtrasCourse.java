/*
 * Modal list of nine-hole extras, set up entirely in the constructor: an untitled transparent
 * window, no dismissal by an outside touch, and a vertical RecyclerView whose adapter forwards
 * in/out taps to the given listener. The dialog does not dismiss itself on those taps; only its
 * close button, the back key or closeDialog do.
 */
package com.nordatra.golf.activity.SearchRound;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;

import java.util.ArrayList;

public class DialogExtrasCourse extends Dialog implements View.OnClickListener {

    private Button btnClose;
    private RecyclerView rcExtras;
    ListenerRequestDialogExtra9 listenerRequestDialogExtra9;

    public DialogExtrasCourse(Context context, ListenerRequestDialogExtra9 listenerRequestDialogExtra9,
                              ArrayList<CourseExtras9> extralist) {
        super(context, R.style.DialogTheme);
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_extra_9_course);

        btnClose = (Button) findViewById(R.id.btn_close_dialog_extra);
        btnClose.setOnClickListener(this);
        rcExtras = (RecyclerView) findViewById(R.id.rc_list_extra_9);
        rcExtras.setLayoutManager(new LinearLayoutManager(context));
        rcExtras.setHasFixedSize(true);
        this.listenerRequestDialogExtra9 = listenerRequestDialogExtra9;
        // The adapter copies extralist, so the rows reflect the list as it was when the dialog was
        // built.
        CourseExtras9Adapter adapter = new CourseExtras9Adapter(context, extralist, listenerRequestDialogExtra9);
        rcExtras.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close_dialog_extra) {
            dismiss();
        }
    }

    /**
     * Both show and close check isShowing first, so repeated calls do nothing.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void closeDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Implemented by the caller, which receives the tapped row's item and decides what to change,
     * such as its in/out flag.
     */
    public interface ListenerRequestDialogExtra9 {
        void btnInClick(CourseExtras9 courseExtras9);

        void btnOutClick(CourseExtras9 courseExtras9);
    }
}
