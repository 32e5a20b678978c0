/*
 * Shows the sign-in prompt for the round and course flow. It is built the same way as the guest
 * sign-in dialog but uses its own layout, view ids and tracking event names. Sign-in calls the
 * caller's listener and then closes; cancel closes and broadcasts START_FROM_DEEP_LINK inside the
 * app. One static factory builds the settings-screen intent flagged as a guest request.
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
import com.nordatra.golf.activity.GolfSettings;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.utils.TrackingEvent;

import io.repro.android.Repro;

public class DialogCustomRequestSignInSearchCourse extends Dialog {
    public interface ListenerRequestDialogRound {
        void signInRequest();
    }
    ImageView btnSignIn;
    LinearLayout btnCancel;
    TrackingEvent trackingEvent;

    public DialogCustomRequestSignInSearchCourse(final Context m_context, final ListenerRequestDialogRound listenerRequestDialog) {
        super(m_context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_request_sign_in_round);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps are ignored, so the user has to pick one of the two buttons.
        setCanceledOnTouchOutside(false);

        btnSignIn = (ImageView) findViewById(R.id.btn_request_singin_round);
         btnCancel = (LinearLayout) findViewById(R.id.ln_cancel_popup_signin_round);
        Point point = ScreenUtil.screenResolution(m_context);
        float widthScreen = (float)point.x;
        float heightScreen = (float)point.y;
        float widthRatio = widthScreen / (float)1080D;
        // This uses the same 1080x1920 reference scaling as the other sign-in dialog. For example,
        // a 720x1280 screen gives ratios of about 0.667, so 80 on each side and about 64.7 at the
        // bottom before rounding.
        float heightRatio = heightScreen /(float)1920D;
        int mLeft = (int)MathUtil.RoundNumber(120f * widthRatio);
        int mBottom =(int)MathUtil.RoundNumber(97f * heightRatio );
        btnSignIn.setPadding(mLeft,0,mLeft,mBottom);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Repro.track("Tap_RoundPopUp_Cancel");
                dismiss();
                LocalBroadcastManager.getInstance(m_context).sendBroadcast(new Intent("START_FROM_DEEP_LINK"));
            }
        });

        btnSignIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Repro.track("Tap_RoundPopUp_Login");
                // The listener runs before dismiss, mirroring the cancel path's order of tracking
                // first and closing afterwards.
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
        // This reuses the guest dialog's extra key rather than defining its own, so both dialogs
        // produce intents with the same extra name.
        intent.putExtra(DialogCustomRequestSignIn.GUEST_USER_REQUEST, true);
        return intent;
    }

}
