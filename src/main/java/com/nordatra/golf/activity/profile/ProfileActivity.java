/*
 * Shows the signed-in golfer's profile read-only, with a lock toggle per field, a score summary,
 * top courses, recent rounds and scorecard photos. onResume asks ProfilePresenter to load
 * everything, and the presenter calls back through ProfileInterface. Each callback fills its views
 * and also copies the data onto mUser. mUser is the object handed to EditProfileActivity, and it
 * is kept across recreation in the saved-instance Bundle under USER_EDIT. The presenter shows and
 * hides the progress dialog through wrappers that post to the UI thread with runOnUiThread.
 */
package com.nordatra.golf.activity.profile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.MyDialog;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.profile.adapter.ProfileEditRecentPhotoAdapter;
import com.nordatra.golf.activity.profile.adapter.ProfileEditTop5Adapter;
import com.nordatra.golf.activity.profile.adapter.ProfileRoundInfoAdapter;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.ListRounds;
import com.nordatra.golf.domain.Round;
import com.nordatra.golf.domain.RecentCourses;
import com.nordatra.golf.object.ShortAnalysis;
import com.nordatra.golf.view.ToggleLockView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class ProfileActivity extends BaseActivity implements
        View.OnClickListener, ProfileInterface {

    /**
     * Holds the latest profile plus the rounds, analysis and courses attached by the callbacks;
     * loadProfile replaces it wholesale.
     */
    private User mUser;
    // A context of this Activity
    private Context context;
    // Tag name is namely ProfileActivity
    private String TAG = "ProfileActivity";

    private LinearLayout lnEditProfile;
    /** using for checking lock toggle */
    private ToggleLockView tlUserName, tlNickName, tlBirtday, tlGender, tlCountry;
    private ToggleLockView tlRecentClub, tlNumber, tlAverage;
    private ToggleLockView tlBestScore, tlTop5, tlScorecard, tlRoundInfo;
    private TextView tvAverage, tvBestScore, tvUserName, tvNickName, tvClubSet;
    private TextView tvNumber, tvCountry, tvBirthday, tvGender, tvNick, tvName;

    private AvatarImageLayout avatarLayout;

    /** Using for show the top 5 playing course */
    private RecyclerView rvTop5;
    private ProfileEditTop5Adapter top5Adapter;

    /** Setting recent round info */
    private RecyclerView rvTopRoundInfo;
    private ProfileRoundInfoAdapter roundInfoAdapter;
    private ProfilePresenter profilePresenter;
    private GridView gvPhotoScore;
    private ProfileEditRecentPhotoAdapter recentPhotoAdapter;

    /** Show progress while loading */
    private ProgressDialog progressDialog;

    private MyDialog myDialog;
    /**
     * Set true on every resume and cleared after the first avatar-cache clear in loadProfile, so
     * the image cache is dropped at most once per resume.
     */
    private boolean isEditProfile = false;

    //Using to set use edit info
    public static String USER_EDIT = "USER_EDIT";
    /**
     * Request code for EditProfileActivity; onActivityResult does not inspect it, and the screen
     * refreshes through onResume instead.
     */
    public static int REQUEST_CODE_EDIT = 1205;

    //Using for call get API
    private String authToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with an empty User so that callbacks arriving before loadProfile have an object
        // to write into.
        this.mUser = new User();
        this.context = this;
        isEditProfile = false;

        setContentView(R.layout.act_profile);
        if (savedInstanceState != null) {
            // A recreated activity takes back the user that onSaveInstanceState stored under
            // USER_EDIT.
            mUser = (User) savedInstanceState.getSerializable(USER_EDIT);
        }
        myDialog = new MyDialog(this);
        authToken = Distance.getAuthTokenLogin(this);
        // service is a field of the base activity; it must be set before the presenter is built
        // because the presenter keeps this reference.
        service = GolfApplication.getService();

        // This activity is passed both as the Context and as the ProfileInterface the presenter
        // reports to.
        profilePresenter = new ProfilePresenter(this, service, this);
        // Only wires up views; no data is requested until onResume.
        initialize();
    }

    private void loadData() {

        if (isNetworkAvailable()) {
            profilePresenter.loadData();
        } else {
            myDialog.showMessageNetWork();
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mUser = (User) savedInstanceState.getSerializable(USER_EDIT);
    }

    /**
     * Both save overloads store mUser under the same key, so the user is saved whichever one the
     * platform invokes.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putSerializable(USER_EDIT, mUser);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(USER_EDIT, mUser);
    }

    /**
     * initialize
     */
    private void initialize() {
        findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));
        Button bt = (Button) findViewById(R.id.btMenu);
        bt.setOnClickListener(this);

        // The menu button is restyled as a back button with right-aligned text; its click goes to
        // onBackPressed.
        bt.setBackground(getResources().getDrawable(R.drawable.bg_back));
        bt.setTextColor(getResources().getColor(R.color.menu_golf_top));
        bt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        bt.setGravity(Gravity.RIGHT | Gravity.CENTER);
        // Setting top menu view
        TextView title = (TextView) findViewById(R.id.top_title);
        title.setTextColor(getResources().getColor(R.color.menu_golf_top));
        title.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        title.setText(R.string.profile_title); // Configure title Profile
        // The edit icon and change-avatar label are hidden here; editing is reached through
        // llEditAction instead.
        findViewById(R.id.top_edit).setVisibility(View.GONE);
        findViewById(R.id.tvChangeAvatar).setVisibility(View.GONE);

        avatarLayout = findViewById(R.id.avatarLayout);
        tvUserName = findViewById(R.id.tvUserName);
        tvNickName = findViewById(R.id.tvNickName);
        lnEditProfile = findViewById(R.id.llEditAction);
        lnEditProfile.setOnClickListener(this);
        findViewById(R.id.llPreviewAction).setOnClickListener(this);

        // Initialize for personal profile
        tvName = (TextView) findViewById(R.id.profile_user_name);
        tvNick = (TextView) findViewById(R.id.profile_nick_name);
        tvGender = (TextView) findViewById(R.id.profile_gender);
        tvBirthday = (TextView) findViewById(R.id.profile_birthday);
        tvCountry = findViewById(R.id.profile_country);

        tvNumber = (TextView) findViewById(R.id.profile_number_total_round);
        tvBestScore = (TextView) findViewById(R.id.profile_best_score);
        tvAverage = (TextView) findViewById(R.id.profile_average_score);
        tvClubSet = findViewById(R.id.profile_clubset_name);


        /**
         * Setting lock toggle view
         */
        tlUserName = (ToggleLockView) findViewById(R.id.toggleRecentUserName);
        tlNickName = (ToggleLockView) findViewById(R.id.toggleRecentNickName);
        tlBirtday = (ToggleLockView) findViewById(R.id.toggleRecentBirthday);
        tlGender = (ToggleLockView) findViewById(R.id.toggleRecentGender);
        tlCountry = (ToggleLockView) findViewById(R.id.toggleRecentCountry);
        tlRecentClub = findViewById(R.id.toggleClubset);

        tlNumber = findViewById(R.id.toggleRecentNumberTotalRound);
        tlBestScore = (ToggleLockView) findViewById(R.id.toggleRecentBestScore);
        tlAverage = (ToggleLockView) findViewById(R.id.toggleRecentAverageScore);
        tlTop5 = (ToggleLockView) findViewById(R.id.toggleTop5);

        tlScorecard = (ToggleLockView) findViewById(R.id.toggleRecentPhoto);
        tlRoundInfo = (ToggleLockView) findViewById(R.id.toggleTopRoundInfo);

        recentPhotoAdapter = new ProfileEditRecentPhotoAdapter(this);
        gvPhotoScore = findViewById(R.id.gvPhotoScore);
        gvPhotoScore.setAdapter(recentPhotoAdapter);

        top5Adapter = new ProfileEditTop5Adapter(this, false);
        rvTop5 = findViewById(R.id.rvTop5);
        rvTop5.setLayoutManager(new LinearLayoutManager(this));
        rvTop5.setAdapter(top5Adapter);

        rvTopRoundInfo = findViewById(R.id.rvTopRoundInfo);
        rvTopRoundInfo.setLayoutManager(new LinearLayoutManager(this));
        roundInfoAdapter = new ProfileRoundInfoAdapter(this, false);
        rvTopRoundInfo.setAdapter(roundInfoAdapter);

        TextView tvInfo = findViewById(R.id.tvResetPasss);

        // Picks the sentence-ending mark placed after the link: "。" when the device language code
        // is "ja", "." otherwise.
        String clue = Locale.getDefault().getLanguage().equals("ja") ? "。" : ".";
        // Builds HTML from the intro text, an anchor to the profile site labelled with
        // profile_link, and the ending mark; LinkMovementMethod makes the anchor tappable.
        tvInfo.setText(Html.fromHtml(getString(R.string.profile_info_frist) + " <a style ='padding:10px:border:5px solid red' href='" + Constant.URL_YOURGOLF_PROFILE +"'>"   + getString(R.string.profile_link) + "</a>" + clue));
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
        tvInfo.setLinkTextColor(getResources().getColor(R.color.black));

        // Set the showing progress dialog
        progressDialog = new ProgressDialog(this);
        // Indeterminate and cancelable, so the user can dismiss it with back while loading
        // continues.
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.msg_now_loading));

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Method is used for resuming profile
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Allows the avatar cache to be cleared on the next profile load; loadData runs on every
        // resume, which also refreshes the screen after returning from EditProfileActivity.
        isEditProfile = true;
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btMenu: {
                onBackPressed();
                break;
            }
            case R.id.llEditAction: {
                Intent intent = new Intent(this, EditProfileActivity.class);
                // The current mUser, including rounds and analysis attached by the callbacks, is
                // sent as a Serializable extra so the edit screen starts from the loaded data.
                intent.putExtra(USER_EDIT, mUser);
                startActivityForResult(intent,REQUEST_CODE_EDIT);
                break;
            }
            case R.id.llPreviewAction:
                // The stored user id is trimmed and defaults to an empty string; for id "42" the
                // opened address is Constant.URL_GOLF + "/profile/42?owner=true", handled by
                // whichever app answers ACTION_VIEW.
                String userId = GolfApplication.getPreferences().getString(context.getString(R.string.pref_profile_user_id),"").trim();
                String url = Constant.URL_GOLF + "/profile/" + userId + "?owner=true";
                Intent viewDefIntent = new Intent(Intent.ACTION_VIEW);
                viewDefIntent.setData(Uri.parse(url));
                startActivity(viewDefIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The edit screen's result is not read here; onResume reloads the profile.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDialog() {
        // These presenter-facing dialog hooks delegate to the UI-thread helpers at the end of the
        // class.
        showDialogs();
    }

    @Override
    public void hideDialog() {
        closeDialog();
    }

    @Override
    public void showRoundHistory(final ListRounds listRounds) {
        ArrayList<Round> list = listRounds.getRounds();
        if (list != null && !list.isEmpty()) {
            // A longer list is copied down to its first five entries, so 8 rounds become rounds 0
            // to 4. A null or empty list leaves the adapter as it was.
            if (list.size() > 5)        // We only want to display a maximum of 5 recent rounds
                list = new ArrayList<>(list.subList(0, 5));

            roundInfoAdapter.setData(list);
        }

        // mUser keeps the full ListRounds even when the display is trimmed.
        mUser.setHistoryRound(listRounds);
    }

    @Override
    public void loadProfile(User user) {
        // A null profile leaves every view and mUser unchanged.
        if (user == null) {
            return;
        }

        // Replacing mUser here drops any data attached earlier. The presenter requests analysis,
        // courses and rounds only after this call, so their callbacks write into this new object.
        mUser = user;

        // When the nickname is null or empty, the header shows a "not set" label followed by
        // profile_no_setting.
        String nickStr = TextUtils.isEmpty(user.getNickname()) ?
                getResources().getString(R.string.nick_name_not_set) + getResources().getString(R.string.profile_no_setting)
                : user.getNickname();

        // Emptiness is judged on the last name alone, but the displayed text comes from
        // getNameUser.
        String nameStr = TextUtils.isEmpty(user.getLastname()) ?
                getResources().getString(R.string.name_not_set) + getResources().getString(R.string.profile_no_setting)
                : user.getNameUser();

        tvUserName.setText(nameStr);
        tvNickName.setText(nickStr);

        // Glide's cache is cleared only when an avatar path and a gender are present and the flag
        // set in onResume is still true; the flag is then cleared.
        if (!TextUtils.isEmpty(user.getAvatarImagePath()) && user.getGender() != null && isEditProfile) {
            GolfApplication.clearCacheGlide();
            isEditProfile = false;
        }

        // The modification time of the avatar file in the app's external files directory becomes
        // the key passed to displayAvatar. File.lastModified gives 0 when the file is absent, and
        // the key changes whenever the file is rewritten.
        File dir = new File(getExternalFilesDir( null).getAbsolutePath() + File.separator + context.getString(R.string.avatar_profile_image_name));
        String key = "" + dir.lastModified();
        user.displayAvatar(avatarLayout, key);

        // Setting information
        String mNickName = user.getNickname() != null && !user.getNickname().isEmpty() ? user.getNickname() : getResources().getString(R.string.profile_no_setting);
        // The detail section uses the same null-or-empty rules as the header, but shows only the
        // profile_no_setting text.
        String mName = TextUtils.isEmpty(user.getLastname()) ? getResources().getString(R.string.profile_no_setting) : user.getNameUser();

        tvName.setText(mName);
        tvNick.setText(mNickName);

        String myBirth = user.getBirthday() == null ? (getResources().getString(R.string.profile_no_setting)) :
                (user.getBirthdayUser());

        tvBirthday.setText(myBirth);

        // A null or empty gender shows not_set; otherwise isMale decides, and any value it does
        // not treat as male is shown as female.
        String myGender = user.getGender() == null || TextUtils.isEmpty(user.getGender()) ?
                getResources().getString(R.string.not_set) : (user.isMale(user.getGender()) ?
                getResources().getString(R.string.gender_male) : getResources().getString(R.string.gender_female));
        tvGender.setText(myGender);

        // An empty country never reaches showCountryName from here, so its Japanese-locale default
        // does not apply on this screen. A country with no match in the resource list yields an
        // empty string.
        String country = user.getCountry() == null || TextUtils.isEmpty(user.getCountry()) ? getResources().getString(R.string.profile_no_setting) :
          profilePresenter.showCountryName(user.getCountry(), user.getPrefecture());
        tvCountry.setText(country);

        // Any exception while reading the last saved club set is swallowed and leaves the club-set
        // text unchanged.
        try{
            tvClubSet.setText(GolfApplication.getLastSavedClubSet().getClubSetName());
        }catch (Exception ignored){

        }


        /**
         * Setting information for lock toggle
         */

        tlUserName.setLock(user.isPublicName() == false);
        // Each toggle, including the user-name one above, is locked exactly when the matching
        // public flag on the user is false.
        tlNickName.setLock(user.isPublicNickname() == false);
        tlBirtday.setLock(user.isPublicBirthday() == false);
        tlGender.setLock(user.isPublicGender() == false);
        tlCountry.setLock(user.isPublicCountry() == false);
        tlRecentClub.setLock(user.isPublicClubSetting() == false);

        tlNumber.setLock(user.isPublicRoundNumber() == false);
        tlAverage.setLock(user.isPublicAverageScore() == false);
        tlBestScore.setLock(user.isPublicBestScore() == false);
        tlTop5.setLock(user.isPublicTop5Course() == false);
        tlScorecard.setLock(user.isPublicPhotoScoreCard() == false);
        tlRoundInfo.setLock(user.isPublicLatestRound() == false);


    }

    @Override
    public void updateScoreAnalysis(ShortAnalysis shortAnalysis) {

        tvNumber.setText(shortAnalysis.getTotalRoundType());
        tvBestScore.setText(shortAnalysis.getBestScore());
        tvAverage.setText(shortAnalysis.getAvgShot());

        // Attached to mUser so the summary travels with the edit intent.
        mUser.setShortAnalysis(shortAnalysis);
    }

    @Override
    public void updateRecentCourses(RecentCourses recentCourses) {
        // Replaces the adapter contents and redraws the whole list; the courses are also kept on
        // mUser.
        top5Adapter.setData(recentCourses.getCourses());
        top5Adapter.notifyDataSetChanged();
        mUser.setRecentCourses(recentCourses);
    }

    @Override
    public void updatePhotoGridview(ArrayList<PhotoScoreObject> curList) {

        // Show the grid only when there are photos
        if(curList != null && curList.size() > 0){
            gvPhotoScore.setVisibility(View.VISIBLE);
            recentPhotoAdapter.setData(curList);
            recentPhotoAdapter.notifyDataSetChanged();
        }else{
            // A null or empty list hides the grid but leaves the adapter's previous data in place.
            gvPhotoScore.setVisibility(View.GONE);

        }

    }


    /**
     * Shows the dialog in the acitivity
     */
    public void showDialogs(){
            // runOnUiThread lets presenter callbacks call this from any thread, and the isShowing
            // check keeps repeated calls from stacking shows.
            final Activity _activity = this;
            _activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
            });
    }

    /**
     * Closes the dialog in the activity if it is open
     */
    public void closeDialog(){
        final Activity _activity = this;
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                // Dismisses only when the dialog is showing, so extra hide calls do nothing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


}
