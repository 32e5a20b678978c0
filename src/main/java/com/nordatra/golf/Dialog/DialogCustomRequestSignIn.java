/*
 * Shows a modal prompt asking a guest to sign in, and supplies intents that open login-related
 * screens flagged as a guest request. The constructor inflates the layout, scales the sign-in
 * button's padding to the screen, and wires two buttons. Sign-in hands control to the caller's
 * listener, while cancel closes the prompt and broadcasts START_FROM_DEEP_LINK within the app. The
 * static factories do not depend on a dialog instance and only build intents for the caller to
 * start.
 */
package com.nordatra.golf.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfLoginAct;
import com.nordatra.golf.activity.GolfSettings;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.ScreenUtil;

import io.repro.android.Repro;

public class DialogCustomRequestSignIn extends Dialog {
    /**
     * Every factory below sets this extra key to true, and the search-course dialog reuses it, so
     * intents from both dialogs carry the same extra name.
     */
    public static String GUEST_USER_REQUEST = "guestUserRequest";
    public static String GUEST_USER_REQUEST_SCHEME = "guestUserRequestWithScheme";
    public interface ListenerRequestDialog {
        //Action when the sign-in button is tapped
        void signInRequest();
    }
    ImageView btnSignIn;
    LinearLayout btnCancel;

    public DialogCustomRequestSignIn(final Context m_context, final ListenerRequestDialog listenerRequestDialog) {
        super(m_context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_request_guest);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the dialog do not close it; only the two buttons do, or the back key, which
        // Dialog allows by default.
        setCanceledOnTouchOutside(false);

        btnSignIn = (ImageView) findViewById(R.id.btn_request_singin);
        btnCancel = (LinearLayout) findViewById(R.id.ln_cancel_popup_signin);
        Point point = ScreenUtil.screenResolution(m_context);
        float widthScreen = (float)point.x;
        float heightScreen = (float)point.y;
        // Padding is scaled from a 1080x1920 reference. For example, a 1440x2560 screen gives both
        // ratios ≈ 1.333, so the sides get 160 and the bottom about 129.3, before
        // MathUtil.RoundNumber and the int cast.
        float widthRatio = widthScreen / (float)1080D;
        float heightRatio = heightScreen /(float)1920D;
        int mLeft = (int)MathUtil.RoundNumber(120f * widthRatio);
        int mBottom =(int)MathUtil.RoundNumber(97f * heightRatio );
        btnSignIn.setPadding(mLeft,0,mLeft,mBottom);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Repro.track("Tap_LoginPopUp_Cancel");
                dismiss();
                // The broadcast is sent after dismiss, and only to receivers registered with
                // LocalBroadcastManager in this process.
                LocalBroadcastManager.getInstance(m_context).sendBroadcast(new Intent("START_FROM_DEEP_LINK"));
            }
        });

        btnSignIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Repro.track("Tap_LoginPopUp_Login");
                // The order is track, then notify the listener, then dismiss, so the listener runs
                // while the dialog is still showing.
                listenerRequestDialog.signInRequest();
                dismiss();
            }
        });
    }


    public void showDialog() {
        if(!isShowing()) {
            show();
        }
    }

    public static Intent createNewIntentStartLoginScreen(Context m_context) {
        Intent intent;
        intent = new Intent(m_context, GolfSettings.class);
        intent.putExtra(GUEST_USER_REQUEST, true);
        return intent;
    }

    public static Intent createNewIntentStartLoginScreenWithScheme(Context m_context) {
        Intent intent;
        intent = new Intent(m_context, GolfLoginAct.class);
        intent.putExtra(GUEST_USER_REQUEST, true);
        intent.putExtra(GUEST_USER_REQUEST_SCHEME, true);
        return intent;
    }

    public static Intent createNewIntentStartLoginTop(Context m_context) {
        Intent intent;
        intent = new Intent(m_context, GolfTop.class);
        intent.putExtra(GUEST_USER_REQUEST, true);
        return intent;
    }

}
