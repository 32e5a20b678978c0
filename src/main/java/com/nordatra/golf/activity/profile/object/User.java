/*
 * Holds a golfer's profile, read from JSON through Gson key names, plus profile pieces attached
 * later through setters: recent courses, round history, a short analysis and a photo scorecard.
 * Visibility flags are plain booleans, while the six photo and movie display settings are stored
 * as integers and exposed as booleans, with the two score-notation settings using an inverted
 * encoding where 0 means on. Helpers turn the stored name, birthday, country and prefecture into
 * display text by locale or lookup tables. displayAvatar picks between a default avatar, a colour
 * avatar, a text avatar and a remote image.
 */
package com.nordatra.golf.activity.profile.object;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.domain.ListRounds;
import com.nordatra.golf.domain.RecentCourses;
import com.nordatra.golf.object.ShortAnalysis;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class User implements Serializable {

    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("first_name")
    String firstname;
    @Expose
    @SerializedName("last_name")
    String lastname;
    @Expose
    @SerializedName("birthday")
    String birthday;
    @Expose
    @SerializedName("gender")
    String gender;
    @Expose
    @SerializedName("country")
    String country;
    @Expose
    @SerializedName("prefecture")
    String prefecture;
    @Expose
    @SerializedName("member_status")
    String memberStatus;
    @Expose
    @SerializedName("payment_coupon_segment")
    String paymentCouponSegment;
    @Expose
    @SerializedName("nickname")
    String nickname;
    @Expose
    @SerializedName("publish_profile")
    String publishProfile;
    @Expose
    @SerializedName("header_image_path")
    String headerImagePath;
    @Expose
    @SerializedName("avatar_image_path")
    String avatarImagePath;
    /**
     * Holds a default avatar name rather than an image path; displayAvatar checks its text for the
     * avatar_chibi and avatar_color markers and may fill it itself.
     */
    @Expose
    @SerializedName("avatar_default_image_name")
    String avatarDefaultImagePath;
    @Expose
    @SerializedName("purchase_status")
    ArrayList<String> purchaseStatus;
    @Expose
    @SerializedName("public_name")
    boolean isPublicName;
    @Expose
    @SerializedName("public_nickname")
    boolean isPublicNickname;
    @Expose
    @SerializedName("public_birthday")
    boolean isPublicBirthday;
    @Expose
    @SerializedName("public_gender")
    boolean isPublicGender;
    @Expose
    @SerializedName("public_country_and_pref")
    boolean isPublicCountry;
    @Expose
    @SerializedName("public_total_round")
    boolean isPublicRoundNumber;
    @Expose
    @SerializedName("public_best_score")
    boolean isPublicBestScore;
    @Expose
    @SerializedName("public_avg_score")
    boolean isPublicAverageScore;
    @Expose
    @SerializedName("public_frequently_used_golf_course")
    boolean isPublicTop5Course;
    @Expose
    @SerializedName("public_club_setting")
    boolean isPublicClubSetting;
    @Expose
    @SerializedName("public_lastest_round")
    boolean isPublicLatestRound;
    @Expose
    @SerializedName("public_score_card")
    boolean isPublicPhotoScoreCard;
    @Expose
    @SerializedName("public_user_ball")
    boolean isPublicUserBall;
    @Expose
    @SerializedName("navi_trial")
    boolean isNaviTrial;
    /**
     * The six display settings below hold 1 or 0 rather than booleans; their accessors at the end
     * of the class convert, and for the two score_notation fields the meaning is flipped, so a
     * stored 0 reads as true.
     */
    @Expose
    @SerializedName("golf_course_name_display_movie")
    int isCourseNameDisplayMovieSetting;
    @Expose
    @SerializedName("golf_course_name_display")
    int isCourseNameDisplayPhotoSetting;
    @Expose
    @SerializedName("date_display_movie")
    int isDateDisplayMovieSetting;
    @Expose
    @SerializedName("score_notation_movie")
    int isSymbolDisplayMovieSetting;
    @Expose
    @SerializedName("date_display")
    int isDateDisplayPhotoSetting;
    @Expose
    @SerializedName("score_notation")
    int isSymbolDisplayPhotoSetting;


    @SerializedName("golook_logged_in")
    boolean isGoLookLoggedIn;
    @SerializedName("user_group_repro")
    Integer userGroupRepro;
    /**
     * None of these five fields has a JSON key; the code here sets them only through their
     * setters.
     */
    private ShortAnalysis shortAnalysis;
    private ListRounds historyRounds;
    private String nameDisplay;
    private RecentCourses recentCourses;
    private PhotoScoreObject recentPhotoScorecard;

    /**
     * Copies another user's profile fields and settings into this object, one by one. The id and
     * the five attached pieces (analysis, history, recent courses, photo scorecard, nameDisplay)
     * are not copied, so this object keeps its own. Display settings pass through the boolean
     * accessors and are re-encoded, which keeps the inverted rule for the symbol fields: a source
     * holding 0 reads true and is written back as 0.
     */
    public void setUser(User user) {
        this.firstname = user.getFirstname();
        this.lastname = user.getLastname();
        this.birthday = user.getBirthday();
        this.gender = user.getGender();
        this.country = user.getCountry();
        this.prefecture = user.getPrefecture();
        this.memberStatus = user.getMemberStatus();
        this.paymentCouponSegment = user.getPaymentCouponSegment();
        this.nickname = user.getNickname();
        this.publishProfile = user.getPublishProfile();
        this.headerImagePath = user.getHeaderImagePath();
        this.avatarImagePath = user.getAvatarImagePath();
        this.avatarDefaultImagePath = user.getAvatarDefaultImagePath();
        this.purchaseStatus = user.getPurchaseStatus();
        this.isPublicName = user.isPublicName();
        this.isPublicNickname = user.isPublicNickname();
        this.isPublicBirthday = user.isPublicBirthday();
        this.isPublicGender = user.isPublicGender();
        this.isPublicCountry = user.isPublicCountry();
        this.isPublicRoundNumber = user.isPublicRoundNumber();
        this.isPublicBestScore = user.isPublicBestScore();
        this.isPublicAverageScore = user.isPublicAverageScore();
        this.isPublicTop5Course = user.isPublicTop5Course();
        this.isPublicClubSetting = user.isPublicClubSetting();
        this.isPublicLatestRound = user.isPublicLatestRound();
        // Read from the field directly, as this class has no getter for the user-ball flag.
        this.isPublicUserBall = user.isPublicUserBall;
        this.isPublicPhotoScoreCard = user.isPublicPhotoScoreCard();
        this.isGoLookLoggedIn = user.isGoLookLoggedIn();
        this.userGroupRepro = user.getUserGroupRepro();
        this.isNaviTrial = user.isNaviTrial();

        // Converts each boolean back to 1 or 0 for the integer-backed settings.
        this.isDateDisplayPhotoSetting = user.isDateDisplayPhotoSetting() ? 1 : 0;
        this.isCourseNameDisplayPhotoSetting = user.isCourseNameDisplayPhotoSetting() ? 1 : 0;
        // Inverted: true is stored as 0, matching isSymbolDisplayPhotoSetting.
        this.isSymbolDisplayPhotoSetting = (user.isSymbolDisplayPhotoSetting()) ? 0 : 1;
        this.isDateDisplayMovieSetting = user.isDateDisplayMovieSetting() ? 1 : 0;
        this.isCourseNameDisplayMovieSetting = user.isCourseNameDisplayMovieSetting() ? 1 : 0;
        this.isSymbolDisplayMovieSetting = (user.isSymbolDisplayMovieSetting()) ? 0 : 1;


    }

    /**
     * setUser leaves this value alone, so a copied user keeps its own id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPrefecture() {
        return prefecture;
    }

    public void setPrefecture(String prefecture) {
        this.prefecture = prefecture;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getPaymentCouponSegment() {
        return paymentCouponSegment;
    }

    public void setPaymentCouponSegment(String paymentCouponSegment) {
        this.paymentCouponSegment = paymentCouponSegment;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPublishProfile() {
        return publishProfile;
    }

    public void setPublishProfile(String publishProfile) {
        this.publishProfile = publishProfile;
    }

    public String getHeaderImagePath() {
        return headerImagePath;
    }

    public void setHeaderImagePath(String headerImagePath) {
        this.headerImagePath = headerImagePath;
    }

    public String getAvatarImagePath() {
        return avatarImagePath;
    }

    public void setAvatarImagePath(String avatarImagePath) {
        this.avatarImagePath = avatarImagePath;
    }

    public String getAvatarDefaultImagePath() {
        return avatarDefaultImagePath;
    }

    public void setAvatarDefaultImagePath(String avatarDefaultImagePath) {
        this.avatarDefaultImagePath = avatarDefaultImagePath;
    }

    public ArrayList<String> getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(ArrayList<String> purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public boolean isPublicName() {
        return isPublicName;
    }

    public void setPublicName(boolean publicName) {
        isPublicName = publicName;
    }

    public boolean isPublicNickname() {
        return isPublicNickname;
    }

    public void setPublicNickname(boolean publicNickname) {
        isPublicNickname = publicNickname;
    }

    public boolean isPublicBirthday() {
        return isPublicBirthday;
    }

    public void setPublicBirthday(boolean publicBirthday) {
        isPublicBirthday = publicBirthday;
    }

    public boolean isPublicGender() {
        return isPublicGender;
    }

    public void setPublicGender(boolean publicGender) {
        isPublicGender = publicGender;
    }

    public boolean isPublicCountry() {
        return isPublicCountry;
    }

    public void setPublicCountry(boolean publicCountry) {
        isPublicCountry = publicCountry;
    }

    public boolean isPublicRoundNumber() {
        return isPublicRoundNumber;
    }

    public void setPublicRoundNumber(boolean publicRoundNumber) {
        isPublicRoundNumber = publicRoundNumber;
    }

    public boolean isPublicBestScore() {
        return isPublicBestScore;
    }

    public void setPublicBestScore(boolean publicBestScore) {
        isPublicBestScore = publicBestScore;
    }

    public boolean isPublicAverageScore() {
        return isPublicAverageScore;
    }

    public void setPublicAverageScore(boolean publicAverageScore) {
        isPublicAverageScore = publicAverageScore;
    }

    public boolean isPublicTop5Course() {
        return isPublicTop5Course;
    }

    public void setPublicTop5Course(boolean publicTop5Course) {
        isPublicTop5Course = publicTop5Course;
    }

    public boolean isPublicLatestRound() {
        return isPublicLatestRound;
    }

    public void setPublicLatestRound(boolean publicLastestRound) {
        isPublicLatestRound = publicLastestRound;
    }

    public boolean isPublicPhotoScoreCard() {
        return isPublicPhotoScoreCard;
    }

    public void setPublicPhotoScoreCard(boolean publicPhotoScoreCard) {
        isPublicPhotoScoreCard = publicPhotoScoreCard;
    }

    public boolean isGoLookLoggedIn() {
        return isGoLookLoggedIn;
    }

    public void setGoLookLoggedIn(boolean goLookLoggedIn) {
        isGoLookLoggedIn = goLookLoggedIn;
    }

    public Integer getUserGroupRepro() {
        return userGroupRepro;
    }

    public void setUserGroupRepro(Integer userGroupRepro) {
        this.userGroupRepro = userGroupRepro;
    }

    public ShortAnalysis getShortAnalysis() {
        return shortAnalysis;
    }

    public void setShortAnalysis(ShortAnalysis shortAnalysis) {
        this.shortAnalysis = shortAnalysis;
    }

    public PhotoScoreObject getRecentPhotoScorecard() {
        return recentPhotoScorecard;
    }

    public void setRecentPhotoScorecard(PhotoScoreObject recentPhotoScorecard) {
        this.recentPhotoScorecard = recentPhotoScorecard;
    }

    public RecentCourses getRecentCourses() {
        return recentCourses;
    }

    public void setRecentCourses(RecentCourses recentCourses) {
        this.recentCourses = recentCourses;
    }

    public void setHistoryRound(ListRounds historyRound) {
        this.historyRounds = historyRound;
    }

    public ListRounds getHistoryRound() {
        return historyRounds;
    }

    public boolean isNaviTrial() {
        return isNaviTrial;
    }

    public void setNaviTrial(boolean naviTrial) {
        isNaviTrial = naviTrial;
    }

    /**
     * Lists most profile fields for logging; id, avatarDefaultImagePath, historyRounds,
     * nameDisplay, isPublicUserBall, isGoLookLoggedIn and the six display settings are left out.
     */
    @Override
    public String toString() {
        return "User{" +
                "firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", birthday='" + birthday + '\'' +
                ", gender='" + gender + '\'' +
                ", country='" + country + '\'' +
                ", prefecture='" + prefecture + '\'' +
                ", memberStatus='" + memberStatus + '\'' +
                ", paymentCouponSegment='" + paymentCouponSegment + '\'' +
                ", nickname='" + nickname + '\'' +
                ", publishProfile='" + publishProfile + '\'' +
                ", headerImagePath='" + headerImagePath + '\'' +
                ", avatarImagePath='" + avatarImagePath + '\'' +
                ", purchaseStatus=" + purchaseStatus +
                ", isPublicName=" + isPublicName +
                ", isPublicNickname=" + isPublicNickname +
                ", isPublicBirthday=" + isPublicBirthday +
                ", isPublicGender=" + isPublicGender +
                ", isPublicCountry=" + isPublicCountry +
                ", isPublicRoundNumber=" + isPublicRoundNumber +
                ", isPublicBestScore=" + isPublicBestScore +
                ", isPublicAverageScore=" + isPublicAverageScore +
                ", isPublicTop5Course=" + isPublicTop5Course +
                ", isPublicPhotoScoreCard=" + isPublicPhotoScoreCard +
                ", shortAnalysis=" + shortAnalysis +
                ", isNaviTrial=" + isNaviTrial +
                ", recentPhotoScorecard=" + recentPhotoScorecard +
                ", isPublicClubSetting=" + isPublicClubSetting +
                ", recentCourses=" + recentCourses +
                ", userGroupRepro=" + userGroupRepro +
                '}';
    }

    /**
     * Tests the argument, not this user's gender field, by exact case-sensitive match, so "Male"
     * or " male" give false and a null argument throws NullPointerException.
     */
    public boolean isMale(String gender) {
        return gender.equals("male");
    }

    /**
     * Orders the name by the default locale's language: with firstname "A" and lastname "B",
     * Japanese gives "B A" and any other language "A B". A null part appears as the text "null".
     */
    public String getNameUser() {
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("ja")) {
            return lastname + " " + firstname;
        } else {
            return firstname + " " + lastname;
        }
    }

    /**
     * Turns a year-month-day birthday text into a localized date. The value is split on '-', and
     * only a three-part result is formatted; any other count returns "". birthday must be non-null
     * and each part numeric, or split or parseInt throws.
     */
    public String getBirthdayUser() {
        String[] subStr;
        subStr = birthday.split("-");
        if (subStr.length == 3) {
            DateFormat formatter;
            String year = subStr[0];
            String month = subStr[1];
            String day = subStr[2];
            // Japanese, matched in lower or upper case, gets the long Japan-style format; every
            // other language gets the medium English format.
            if (Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("JA")) {
                formatter = DateFormat.getDateInstance(DateFormat.LONG, Locale.JAPAN);
            } else {
                formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);
            }
            // The Date constructor used here takes the year minus 1900 and a zero-based month:
            // "1990-04-12" becomes (90, 3, 12), which is 12 April 1990.
            Date dateOfBirth = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
            return formatter.format(dateOfBirth);
        }
        return "";
    }


    /**
     * Looks up a name in two parallel arrays: the first code equal to keyCountry selects the name
     * at the same index, so countryname must be at least as long as codecountry. A null or empty
     * key, or no match, returns "".
     */
    public static String getCountryName(String keyCountry, String[] codecountry, String[] countryname) {
        if (!TextUtils.isEmpty(keyCountry)) {
            for (int i = 0; i < codecountry.length; i++) {
                if (keyCountry.equals(codecountry[i])) {
                    return countryname[i];
                }
            }
        }
        return "";
    }

    /**
     * Same parallel-array lookup as getCountryName but with no empty check, so a null
     * keyPrefecture throws on the first comparison when codePrefecture has any entries; no match
     * returns "".
     */
    public static String getNamePrefecture(String keyPrefecture, String[] codePrefecture, String[] prefectureName) {
        for (int i = 0; i < codePrefecture.length; i++) {
            if (keyPrefecture.equals(codePrefecture[i])) {
                return prefectureName[i];
            }
        }
        return "";
    }


    /**
     * Chooses the avatar in this order: a stored default name wins, and its text picks the style
     * (avatar_chibi for a default image, avatar_color for a colour avatar with the display name,
     * anything else for a text avatar from gender and name). Without a default name, an empty
     * image path leads to a colour avatar made by the layout, and a set path loads the remote
     * image. avatarVersionName becomes the Glide cache signature, so a new version name makes
     * Glide fetch the image again instead of reusing its cached copy.
     */
    public void displayAvatar(final AvatarImageLayout imgAvatar, String avatarVersionName) {
        if (!TextUtils.isEmpty(getAvatarDefaultImagePath())) {
            if (getAvatarDefaultImagePath().contains("avatar_chibi")) {
                imgAvatar.displayDefaultAvatar(getAvatarDefaultImagePath());
            } else if (getAvatarDefaultImagePath().contains("avatar_color")) {
                imgAvatar.displayAvatarColor(getAvatarDefaultImagePath(), getNameToDisplay());
            } else {
                imgAvatar.displayText(getGender(), getNameToDisplay());
            }
        } else {
            if (TextUtils.isEmpty(getAvatarImagePath())) {
                // Stores the name returned by the layout, so a later call with a non-empty value
                // takes the first branch instead of generating again.
                avatarDefaultImagePath = imgAvatar.generateAndUploadAvatarColor(getNameToDisplay());
            } else {
                // Placeholder while loading: a non-null gender other than "male" (trimmed,
                // case-insensitive) gets the woman icon; null or "male" gets the man icon.
                int idDrawableDefault = (gender != null && !gender.trim().equalsIgnoreCase("male"))
                        ? R.drawable.icon_woman
                        : R.drawable.icon_man;

                RequestOptions options = new RequestOptions();
                options.signature(new ObjectKey(avatarVersionName));
                options.placeholder(idDrawableDefault);
                imgAvatar.displayAvatar(options, getAvatarImagePath(), new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On a failed load the text avatar is shown instead; returning false lets
                        // Glide still pass the failure on to the target.
                        imgAvatar.displayText(User.this.getGender(), getNameToDisplay());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves Glide to put the loaded drawable on the target as
                        // usual.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Returns the first non-empty of nickname and last name, else nameDisplay, which stays null
     * unless setNameDisplay was called.
     */
    public String getNameToDisplay() {
        if (checkAvailableString(getNickname())) {
            return getNickname();
        } else if (checkAvailableString(getLastname())) {
            return getLastname();
        } else {
            return getNameDisplay();
        }
    }

    /**
     * True only for a non-null, non-empty string; a string of spaces still counts as available.
     */
    private boolean checkAvailableString(String string) {
        return string != null && !string.isEmpty() && string.length() > 0;
    }


    public String getNameDisplay() {
        return nameDisplay;
    }

    public void setNameDisplay(String nameDisplay) {
        this.nameDisplay = nameDisplay;
    }

    public boolean isPublicClubSetting() {
        return isPublicClubSetting;
    }

    public void setPublicClubSetting(boolean publicClubSetting) {
        isPublicClubSetting = publicClubSetting;
    }

    /**
     * Only a stored 1 reads as true; 0 or any other value from the server reads as false.
     */
    public boolean isDateDisplayPhotoSetting() {
        return isDateDisplayPhotoSetting == 1;
    }

    public void setDateDisplayPhotoSetting(boolean dateDisplayPhotoSetting) {
        if (dateDisplayPhotoSetting) {
            this.isDateDisplayPhotoSetting = 1;
        } else {
            this.isDateDisplayPhotoSetting = 0;
        }
    }

    /**
     * Same 1-means-true rule as the photo date setting.
     */
    public boolean isCourseNameDisplayPhotoSetting() {
        return isCourseNameDisplayPhotoSetting == 1;
    }

    public void setCourseNameDisplayPhotoSetting(boolean courseNameDisplayPhotoSetting) {
        if (courseNameDisplayPhotoSetting) {
            this.isCourseNameDisplayPhotoSetting = 1;
        } else {
            this.isCourseNameDisplayPhotoSetting = 0;
        }
    }

    /**
     * Inverted encoding: only a stored 0 reads as true, so 1 or any other value reads as false.
     */
    public boolean isSymbolDisplayPhotoSetting() {
        return ((isSymbolDisplayPhotoSetting) == 0);
    }

    /**
     * Writes 0 for true and 1 for false, the reverse of the date and course-name setters.
     */
    public void setSymbolDisplayPhotoSetting(boolean symbolDisplayPhotoSetting) {
        if (symbolDisplayPhotoSetting) {
            this.isSymbolDisplayPhotoSetting = 0;
        } else {
            this.isSymbolDisplayPhotoSetting = 1;
        }
    }

    /**
     * Only a stored 1 reads as true, as for the photo settings.
     */
    public boolean isDateDisplayMovieSetting() {
        return isDateDisplayMovieSetting == 1;
    }


    public void setDateDisplayMovieSetting(boolean dateDisplayMovieSetting) {
        if (dateDisplayMovieSetting) {
            this.isDateDisplayMovieSetting = 1;
        } else {
            this.isDateDisplayMovieSetting = 0;
        }
    }

    /**
     * Same 1-means-true rule as isCourseNameDisplayPhotoSetting.
     */
    public boolean isCourseNameDisplayMovieSetting() {
        return (isCourseNameDisplayMovieSetting) == 1;
    }

    public void setCourseNameDisplayMovieSetting(boolean courseNameDisplayMovieSetting) {
        if (courseNameDisplayMovieSetting) {
            this.isCourseNameDisplayMovieSetting = 1;
        } else {
            this.isCourseNameDisplayMovieSetting = 0;
        }
    }

    /**
     * Inverted like the photo symbol setting: only a stored 0 reads as true.
     */
    public boolean isSymbolDisplayMovieSetting() {
        return ((isSymbolDisplayMovieSetting) == 0);
    }

    /**
     * Writes 0 for true and 1 for false, so isSymbolDisplayMovieSetting reads back the value
     * passed in.
     */
    public void setSymbolDisplayMovieSetting(boolean symbolDisplayMovieSetting) {
        if (symbolDisplayMovieSetting) {
            this.isSymbolDisplayMovieSetting = 0;
        } else {
            this.isSymbolDisplayMovieSetting = 1;
        }
    }

}
