/*
 * Loads the data for the signed-in user's profile screen and pushes it to a ProfileInterface.
 * loadData starts a cloud photo sync, which keeps the progress dialog up until PhotoService
 * reports onSyncPhotoFinish, and also fetches the profile. Only a successful profile response
 * triggers the score-analysis, recent-course and round requests and saves the profile to the local
 * database and AppPrefs. Each result is also stored on the presenter's own mUser. The error
 * callbacks do nothing, so a failed request leaves the view as it was.
 */
package com.nordatra.golf.activity.profile;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.PhotoService;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.ListRounds;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.domain.RecentCourses;
import com.nordatra.golf.object.ShortAnalysis;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ProfilePresenter implements PhotoService.OnPhotoListener {

    private ProfileInterface profileInterface;
    private User mUser;

    private Context context;

    private APIInterfaceImpl service;
    protected ArrayList<PhotoScoreObject> mlstData;
    private PhotoService photoService;
    private GolfDatabase mDb;
    /**
     * Owner's server id, looked up from the database the first time it is needed and then reused.
     */
    private String userId = "";
    private String authenToken;
    /**
     * Number of local photos read for the grid, starting at offset 0.
     */
    public final int LIMIT = 4;


    public ProfilePresenter(Context context, APIInterfaceImpl service, ProfileInterface profileInterface){
        this.mUser = null;
        this.context = context;
        this.profileInterface = profileInterface;
        this.service = service;
        this.mDb = GolfDatabase.getInstance(context);
        // Token read from the default shared preferences; an absent entry gives an empty string,
        // which is also handed to PhotoService.
        this.authenToken = PreferenceManager.getDefaultSharedPreferences(context).getString(this.context.getResources().getString(R.string.yourgolf_account_auth_token_key), "");
        this.photoService = new PhotoService(mDb, this.context, authenToken, service);
        // Registers this presenter so sync and upload results come back through the
        // OnPhotoListener methods below.
        this.photoService.setOnPhotoListener(this);
        // -1 means showCountryName has not yet found a match.
        positionCountry = -1;
        positionPrefecture = -1;
    }


    public void loadData(){
        // Created once and kept across later loadData calls; setUser and the setters update it in
        // place.
        if (mUser == null)
            mUser = new User();

        // The photo sync is started first so the progress dialog is up while both requests run.
        syncPhotosCloud(true);
        getUserProfile(true);
    }

    private void getUserProfile(final boolean shouldShowLoading){

        //version in engine
        String versionSDK = "androidVERSION_NAME";
        String versionApp = GolfApplication.getVersionName();
        // Produces "android" followed by the app's version name, which is sent with the profile
        // request.
        String version = versionSDK.replace("VERSION_NAME", versionApp);

        service.getUserProfile(context, authenToken, version, new ServiceListener<User>() {
            @Override
            public void onPostExecute(User user) {
                mUser.setUser(user);
                profileInterface.loadProfile(user);

                // Updating profile succeeded
                loadShortScoreAnalysis();
                loadRecentCourses();
                getRounds();

                //sync person profile to database local
                long ownerId = mDb.getOwner().getId();
                String avatarDefault = user.getAvatarDefaultImagePath();
                String avatard;

                // The default avatar path is stored when checkAvailableString accepts it;
                // otherwise the user's own avatar path is used.
                if (!ProfileUtils.checkAvailableString(avatarDefault)) {
                    avatard = user.getAvatarImagePath();
                } else {
                    avatard = avatarDefault;
                }

                // Copies name, avatar, nickname and gender onto the owner's player row in the
                // local database.
                mDb.updatePlayerNew(ownerId, user.getFirstname(), user.getLastname(),
                        avatard, user.getNickname(), user.getGender());

                // Caches the whole profile in AppPrefs under "user_profile".
                AppPrefs.Companion.getInstance(context).put("user_profile", user);
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onError(Constant.ErrorServer errorServer) {

            }
        });
    }

    /**
     * Using calling to get short score analysis background
     */
    private void loadShortScoreAnalysis(){
        String roundType = Utils.getRoundType(context);

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        // The range covers the current calendar year: for year Y, it runs from the start of Y to
        // the start of Y+1.
        String dateFrom = AppCommonUtil.getYearBeginningInSecond(year + "");
        String dateTo = AppCommonUtil.getYearBeginningInSecond(year + 1);
        service.getShortAnalysis(context, authenToken, dateFrom,
                dateTo, null, null, roundType, new ServiceListener<ShortAnalysis>() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onPostExecute(ShortAnalysis shortAnalysis) {
                        mUser.setShortAnalysis(shortAnalysis);
                        profileInterface.updateScoreAnalysis(shortAnalysis);

                    }

                    @Override
                    public void onError(Constant.ErrorServer errorServer) {

                    }
                });
    }

    private void getRounds() {
        // Requests with arguments 1 and 5; the view still caps what it shows at five rounds.
        service.getRounds(context, authenToken, 1, 5, new ServiceListener<ListRounds>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ListRounds listRounds) {
                // A null result is not passed on, so the round list keeps its old contents.
                if(listRounds != null)
                    profileInterface.showRoundHistory(listRounds);
            }

            @Override
            public void onError(Constant.ErrorServer errorServer) {

            }
        });
    }

    /**
     * Get the recent courses
     */
    private void loadRecentCourses(){

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        String dateFrom = AppCommonUtil.getYearBeginningInSecond(year + "");
        String dateTo = AppCommonUtil.getYearBeginningInSecond(year + 1);
        // Uses fixed string arguments; the result is stored on mUser and pushed to the view's
        // top-five list.
        service.getTopRecentCourses(context, authenToken, "1", "5",
                "0", "0", new ServiceListener<RecentCourses>() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onPostExecute(RecentCourses recentCourses) {
                        mUser.setRecentCourses(recentCourses);
                        profileInterface.updateRecentCourses(recentCourses);

                    }

                    @Override
                    public void onError(Constant.ErrorServer errorServer) {

                    }
                });

    }




    public void syncPhotosCloud(boolean isRefesh){
        // The dialog shown here is hidden only in onSyncPhotoFinish.
        profileInterface.showDialog();

        if (userId.isEmpty()) {
            userId = mDb.getOwner().getServerId();
        }

        // Completion is reported back through onSyncPhotoFinish.
        photoService.getPhotosCloud(userId, isRefesh);
    }

    @Override
    public void onSyncPhotoFinish() {
        profileInterface.hideDialog();
        // Reads the photos after the sync, so the grid reflects whatever the sync wrote to the
        // local database.
        getPhotoData();
    }

    @Override
    public void onUploadImgResult(boolean success, PhotoScoreObject mPhoto) {

    }

    @Override
    public void onDeleteImgFinish(boolean success) {

    }

    // For showing country name
    int positionCountry = -1;
    /**
     * positionCountry keeps its value between calls, while positionPrefecture is reset to -1 after
     * each use.
     */
    int positionPrefecture = -1;

    /**
     * Maps a stored country value to its display name through the parallel country_values and
     * country_names arrays, and for Japan appends the prefecture name found the same way. An empty
     * country becomes Japan's value when the device language is "ja". If the country is Japan's
     * value at index 3 and the prefecture id sits at index 12, the result is country_names[3] +
     * two spaces + prefecture_names[12]. With no country index, it returns an empty string.
     */
    public String showCountryName(String country, String prectureId) {
        String mCountryName = context.getResources().getString(R.string.profile_no_setting);
        String countryJa = context.getResources().getString(R.string.country_japan_value);
        if (TextUtils.isEmpty(country) && Locale.getDefault().getLanguage().equalsIgnoreCase("ja")) {
            country = countryJa;
        }
        String[] listCountryValues = context.getResources().getStringArray(R.array.country_values);
        if (!TextUtils.isEmpty(country))
            for (int i = 0; i < listCountryValues.length; i++) {
                if (country.equals(listCountryValues[i])) {
                    positionCountry = i;
                    break;
                }
            }

        if (positionCountry >= 0) {
            String[] listCountryName = context.getResources().getStringArray(R.array.country_names);
            // The length check keeps a shorter names array from throwing; in that case the "not
            // set" text stays.
            if (listCountryName.length > positionCountry) {
                mCountryName = listCountryName[positionCountry];
                country = listCountryValues[positionCountry];
            }
            // If this is Japan country
            if (positionPrefecture < 0 && countryJa.equals(country)) {
                String[] listPrectureValues = context.getResources().getStringArray(R.array.prefecture_values);
                for (int i = 0; i < listPrectureValues.length; i++) {
                    if (prectureId.equals(listPrectureValues[i])) {
                        positionPrefecture = i;
                        break;
                    }
                }
            }

            if (positionPrefecture >= 0) {
                String[] listPrectureName = context.getResources().getStringArray(R.array.prefecture_names);
                if (listPrectureName.length > positionPrefecture) {
                    mCountryName = mCountryName + "  " + listPrectureName[positionPrefecture];
                }
                // Reset so the next call searches for the prefecture again.
                positionPrefecture = -1;
            }
            return mCountryName;
        } else
            return "";
    }

    private void getPhotoData() {
        if (userId.isEmpty()) {
            userId = mDb.getOwner().getServerId();
        }
        // get photo local to show
        ArrayList<PhotoScoreObject> curList = mDb.getAllPhotoByUserId(userId, LIMIT, 0);
        profileInterface.updatePhotoGridview(curList);


    }
}
