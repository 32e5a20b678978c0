/*
 * Shows a user avatar in one of three ways: an image loaded with Glide from a URL, a drawable
 * named at run time, or a gender or colour drawable with a short text label over it. The label is
 * hidden for image avatars and visible for the text variants. getStringToShow shortens a name into
 * that label. The generate methods pick a random colour name through ProfileUtils, display it and
 * return the name so callers can store it; one variant also passes it to GolfApplication.
 */
package com.nordatra.golf.activity.profile.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class AvatarImageLayout extends RelativeLayout{
    private Context context;
    private ImageView avatarImg;
    private AppCompatTextView avatarTxt;

    /**
     * Inflates nothing: only the two constructors that take attributes run init, which the display
     * methods need for their child views.
     */
    public AvatarImageLayout(Context context) {
        super(context);
    }

    public AvatarImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AvatarImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.avatar_image_view, this);

        avatarImg =(ImageView)findViewById(R.id.imgAvatar);
        avatarTxt = (AppCompatTextView)findViewById(R.id.avatar_img_txt);

        invalidate();
    }

    /**
     * Looks up the drawable by resource name in this app's package and loads it with Glide, hiding
     * the text label.
     */
    public void displayDefaultAvatar(String defaultAvatarName) {
        avatarTxt.setVisibility(INVISIBLE);

        int id = context.getResources()
                .getIdentifier(defaultAvatarName, "drawable", context.getPackageName());

        Glide.with(context)
                .load(id)
                .into(avatarImg);
    }

    /**
     * The caller supplies the Glide options and the load listener; the text label is hidden.
     */
    public void displayAvatar(RequestOptions requestOptions, String url, RequestListener<Drawable> listener){
        avatarTxt.setVisibility(INVISIBLE);

        Glide.with(context).load(url)
                .listener(listener)
                .apply(requestOptions)
                .into(avatarImg);
    }

    /**
     * Shows the label over a gender icon, with the icon load and label text posted to run later.
     */
    public void displayText(String gender, final String text) {
        avatarTxt.setVisibility(VISIBLE);

        final int idDrawable;
        // A null gender, or "male" in any case with surrounding spaces, selects the man icon; any
        // other value selects the woman icon.
        if (gender == null || gender.trim().equalsIgnoreCase("male")) {
            idDrawable = R.drawable.icon_man;
        } else {
            idDrawable = R.drawable.icon_woman;
        }

        // The Handler is bound to the calling thread's looper, so the icon load and the setText
        // call run after the current message finishes rather than inline.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(context)
                        .load(idDrawable)
                        .into(avatarImg);

                avatarTxt.setText(getStringToShow(text));
            }
        });

    }

    /**
     * Loads the named colour drawable immediately; only the label text is posted to run later.
     */
    public void displayAvatarColor(String nameDrawable, final String text){
        avatarTxt.setVisibility(VISIBLE);

        int id = context.getResources()
                .getIdentifier(nameDrawable, "drawable", context.getPackageName());

        Glide.with(context)
                .load(id)
                .into(avatarImg);

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                avatarTxt.setText(getStringToShow(text));
            }
        });
    }

    /**
     * Returns the fallback profile string for null or empty input. Otherwise it keeps one
     * character for names made of ASCII letters, digits, dots and spaces, and two characters for
     * any other name. For example, "John Smith" gives "J", while a name containing any other
     * character keeps its first two characters.
     */
    private String getStringToShow(String orgString) {
        String result;
        if (orgString == null || orgString.isEmpty()) {
            result = context.getResources().getString(R.string.profile_me_text);
        } else {
            int start;
            if (isEnglish(orgString)) {
                start = 1;
            } else {
                start = 2;
            }
            // Caps the end index at the string length, so a one-character non-ASCII name is
            // returned whole instead of throwing.
            result = orgString.substring(0, (orgString.length() < start ? orgString.length() : start));
        }

        return result;
    }

    private boolean isEnglish(String e) {
        boolean FLAG = false;
        // The whole string must consist of these characters; a single other character makes the
        // result false.
        if (e.matches("^[A-Za-z0-9. ]+$")) {
            FLAG = true;
        }

        return FLAG;
    }

    /**
     * Displays a random colour with the name's initials, passes the chosen colour name to
     * GolfApplication.updateUserAvatarColor and returns it.
     */
    public String generateAndUploadAvatarColor(String name) {
        String result = generateAvatarColor(name);

        GolfApplication.updateUserAvatarColor(result);

        return result;
    }

    public String generateAvatarColor(String name) {
        String avatarColor = ProfileUtils.getRandomAvatarColorName(context);
        displayAvatarColor(avatarColor, name);
        return avatarColor;
    }

    /**
     * Shows the random colour as a plain drawable avatar, without any text label.
     */
    public String generateAvatarColor() {
        String avatarColor = ProfileUtils.getRandomAvatarColorName(context);
        displayDefaultAvatar(avatarColor);
        return avatarColor;
    }

    public AppCompatTextView getAvatarTxt(){
        return avatarTxt;
    }
}
