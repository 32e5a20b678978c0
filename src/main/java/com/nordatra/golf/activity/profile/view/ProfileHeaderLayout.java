/*
 * A profile header that shows the device owner's avatar and display name, read from GolfDatabase
 * when the view is built. setClickListener checks whether the current user is a guest. For guests
 * it replaces the caller's listener with one that opens a sign-in dialog, which can start the
 * login screen. getNameToDisplay and getNameUser build a display name from a PlayerCursor,
 * ordering the name parts by device language.
 */
package com.nordatra.golf.activity.profile.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.GuestUser;

import java.util.Locale;

public class ProfileHeaderLayout extends LinearLayout {
    private AvatarImageLayout avatarImg;
    private AppCompatTextView profileNameTv;
    private Context context;
    private View.OnClickListener clickListener;
    /**
     * Shows the sign-in request dialog; confirming it starts the login screen intent built by
     * DialogCustomRequestSignIn.
     */
    private View.OnClickListener customClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogCustomRequestSignIn dialogCustomRequestSignIn = new DialogCustomRequestSignIn(context, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                @Override
                public void signInRequest() {
                    Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(context);
                    context.startActivity(intent);
                }
            });
            dialogCustomRequestSignIn.showDialog();
        }
    };

    /**
     * The guest check happens only when this is called, so the listener does not change if the
     * guest status changes later.
     */
    public void setClickListener(View.OnClickListener listener) {
        if (GuestUser.isUserGuest(context)) {
            this.clickListener = customClickListener;
        } else {
            this.clickListener = listener;
        }

        this.setOnClickListener(clickListener);
    }

    /**
     * Inflates nothing and loads no profile; only the constructors that take attributes call init.
     */
    public ProfileHeaderLayout(Context context) {
        super(context);
    }

    public ProfileHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProfileHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.profile_header_layout, this);

        avatarImg = (AvatarImageLayout)findViewById(R.id.profile_img);
        profileNameTv = (AppCompatTextView)findViewById(R.id.profile_name);

        invalidate();

        // The owner's data is shown as soon as the view is created; call this again to refresh it.
        loadProfileImgAndName();
    }

    /**
     * Does nothing when there is no owner row. Otherwise it passes the cursor's avatar and name
     * fields to ProfileUtils and closes the cursor once they have been read.
     */
    public void loadProfileImgAndName(){
        PlayerCursor pc = GolfDatabase.getInstance(context).getOwner();
        if(pc != null){
            ProfileUtils.displayAvatar(avatarImg, pc.getAvatar(), pc.getNickName(),
                    pc.getLastName(), pc.getFirstName(), pc.getName(),
                    pc.getGender(), pc.getOwnerFlg() == 1);

            profileNameTv.setText(ProfileUtils.getProfileName(context, pc.getId(), pc.getName()));
            pc.close();
        }
    }

    /**
     * Prefers the nickname, then the combined last and first name if either one is present, and
     * finally the fallback profile string.
     */
    public String getNameToDisplay(PlayerCursor pc) {
        if (checkAvailableString(pc.getNickName())) {
            return pc.getNickName();
        } else if (checkAvailableString(pc.getLastName()) || checkAvailableString(pc.getFirstName())) {
            return getNameUser(pc);
        }
        return context.getResources().getString(R.string.profile_me_text);
    }

    public String getNameUser(PlayerCursor pc) {
        // Japanese devices get family name first: last "Sato", first "Ken" gives "Sato Ken", and
        // other languages give "Ken Sato".
        String deviceLanguage = Locale.getDefault().getLanguage();
        if (deviceLanguage.equalsIgnoreCase("ja")) {
            return pc.getLastName() + " " + pc.getFirstName();
        } else {
            return pc.getFirstName() + " " + pc.getLastName();
        }
    }

    private boolean checkAvailableString(String name) {
        // True only for a non-null, non-empty string; a string of spaces still counts as
        // available.
        return name != null && !name.isEmpty() && name.length() > 0;
    }
}
