/*
 * Static helpers for profile screens: building a User from display fields to show an avatar,
 * checking whether edited profile values differ from a User, country checks, random avatar color
 * names, and resolving a player's display name from the database and preferences. displayAvatar
 * and displayAndReloadAvatar share createUser and differ only in the string handed to
 * User.displayAvatar, which is a fresh timestamp when reloading. getRandomAvatarColorName depends
 * on randomColorIndex returning 1 to 12 and on the avatar_color_name array holding at least twelve
 * entries.
 */
package com.nordatra.golf.activity.profile.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.GuestUser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class ProfileUtils {
    public static void displayAvatar(final AvatarImageLayout imgAvatar, String avatarUrl,
                                     final String nickName, final String lastName,
                                     final String firstName, final String name,
                                     final String gender, boolean isMe
    ) {
        User userAvatar = createUser(imgAvatar, avatarUrl, nickName, lastName, firstName, name, gender, isMe);
        userAvatar.displayAvatar(imgAvatar, "");
    }

    /**
     * When isMe is true the display name is cleared. An avatarUrl containing "http" anywhere
     * becomes the image path and any other non-empty value becomes the default image path; a null
     * or empty value sets neither.
     */
    private static User createUser(final AvatarImageLayout imgAvatar, String avatarUrl, final String nickName, final String lastName, final String firstName, final String name, final String gender, boolean isMe) {
        User userAvatar = new User();
        userAvatar.setNickname(nickName);
        userAvatar.setLastname(lastName);
        userAvatar.setFirstname(firstName);
        if (isMe) {
            userAvatar.setNameDisplay("");
        } else {
            userAvatar.setNameDisplay(name);
        }
        userAvatar.setGender(gender);
        if (checkAvailableString(avatarUrl)) {
            if (avatarUrl.contains("http")) {
                userAvatar.setAvatarImagePath(avatarUrl);
            } else {
                userAvatar.setAvatarDefaultImagePath(avatarUrl);
            }
        }
        return userAvatar;
    }

    public static void displayAndReloadAvatar(final AvatarImageLayout imgAvatar, String avatarUrl,
                                              final String nickName, final String lastName,
                                              final String firstName, final String name,
                                              final String gender, boolean isMe
    ) {
        User userAvatar = createUser(imgAvatar, avatarUrl, nickName, lastName, firstName, name, gender, isMe);
        // The current time in milliseconds differs on each call, unlike the empty string passed by
        // displayAvatar.
        userAvatar.displayAvatar(imgAvatar, String.valueOf(System.currentTimeMillis()));
    }

    public static boolean checkAvailableString(String profileImg) {
        // True only for a non-null, non-empty string.
        return profileImg != null && !profileImg.isEmpty() && profileImg.length() > 0;
    }

    public static int getResourceArrayId(String name, Context context) {
        // getIdentifier returns 0 when the package has no array resource of that name, and 0 is
        // returned here too.
        int resId = context.getResources().getIdentifier(name, "array",
                context.getPackageName());
        if (resId != 0)
            return resId;
        else
            return 0;
    }

    public static void AlertMessage(String title, String msg, Context context) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Returns true at the first field whose map value differs from the User. Flags are compared as
     * the strings "true" or "false" from String.valueOf, so a map value of "1" against false
     * differs and returns true. Every key except prefecture must be present, since a missing one
     * makes get return null and equals throw NullPointerException; prefecture alone may be absent.
     */
    public static boolean shouldCallUpdateAPI(HashMap<String, String> hashMap, User mUser) {
        if (!hashMap.get("first_name").equals(mUser.getFirstname()))
            return true;
        else if (!hashMap.get("last_name").equals(mUser.getLastname()))
            return true;
        else if (!hashMap.get("nickname").equals(mUser.getNickname()))
            return true;
        else if (!hashMap.get("birthday").equals(mUser.getBirthday()))
            return true;
        else if (!hashMap.get("gender").equals(mUser.getGender()))
            return true;
        else if (!hashMap.get("country").equals(mUser.getCountry()))
            return true;
        else if (hashMap.get("prefecture") != null && !hashMap.get("prefecture").equals(mUser.getPrefecture()))
            return true;
        else if (!hashMap.get("public_name").equals(String.valueOf(mUser.isPublicName())))
            return true;
        else if (!hashMap.get("public_nickname").equals(String.valueOf(mUser.isPublicNickname())))
            return true;
        else if (!hashMap.get("public_gender").equals(String.valueOf(mUser.isPublicGender())))
            return true;
        else if (!hashMap.get("public_birthday").equals(String.valueOf(mUser.isPublicBirthday())))
            return true;
        else if (!hashMap.get("public_country_and_pref").equals(String.valueOf(mUser.isPublicCountry())))
            return true;
        else if (!hashMap.get("public_total_round").equals(String.valueOf(mUser.isPublicRoundNumber())))
            return true;
        else if (!hashMap.get("public_best_score").equals(String.valueOf(mUser.isPublicBestScore())))
            return true;
        else if (!hashMap.get("public_avg_score").equals(String.valueOf(mUser.isPublicAverageScore())))
            return true;
        else if (!hashMap.get("public_frequently_used_golf_course").equals(String.valueOf(mUser.isPublicTop5Course())))
            return true;
        else if (!hashMap.get("public_lastest_round").equals(String.valueOf(mUser.isPublicLatestRound())))
            return true;
        else if (!hashMap.get("public_score_card").equals(String.valueOf(mUser.isPublicPhotoScoreCard())))
            return true;
        else if (!hashMap.get("public_club_setting").equals(String.valueOf(mUser.isPublicClubSetting())))
            return true;
        // Reached only when every checked field matches.
        return false;
    }

    /**
     * Only the value of the country_japan_value resource counts as the default; a null country
     * gives false.
     */
    public static boolean isDefaultCountry(String country, Context context) {
        String japan = context.getString(R.string.country_japan_value);
        if (japan.equals(country)) {
            return true;
        }
        return false;
    }

    /**
     * Looks up the country value at this index of country_values; a negative or too-large position
     * gives false.
     */
    public static boolean isDefaultCountry(int position, Context context) {
        String[] countryValues = context.getResources().getStringArray(R.array.country_values);
        if (position >= 0 && countryValues.length > position) {
            return isDefaultCountry(countryValues[position], context);
        }
        return false;
    }

    /**
     * nextInt(12) yields 0 to 11, so the result is 1 to 12 inclusive.
     */
    public static int randomColorIndex() {
        int max = 12;
        int min = 1;
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    public static String getRandomAvatarColorName(Context context) {
        int colorIndex = ProfileUtils.randomColorIndex();
        int colorNameResId = ProfileUtils.getResourceArrayId("avatar_color_name", context);
        // Subtracting one maps indexes 1 to 12 onto 0 to 11. An array shorter than twelve entries
        // throws ArrayIndexOutOfBoundsException.
        String colorName = context.getResources().getStringArray(colorNameResId)[colorIndex - 1];
        return colorName;
    }

    /**
     * Starts from scoreName and overrides it only for a player whose owner flag is 1. For that
     * player the order is: guest gives the "me" text, then a non-empty nickname, then names from
     * preferences, ordered last-first for Japanese and first-last otherwise.
     */
    public static String getProfileName(Context context, long player_id, String scoreName) {
        String userName = scoreName;
        PlayerCursor cursor = GolfDatabase.getInstance(context).getPlayerById(player_id);
        if (cursor != null && cursor.getCount() > 0 && cursor.getOwnerFlg() == 1) {
            String nickName = cursor.getNickName();
            String firstName = cursor.getFirstName();
            String lastName = cursor.getLastName();
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // The cursor's names only act as presence flags; when present they are replaced by the
            // saved preference values, which may be empty.
            if (!TextUtils.isEmpty(firstName)) {
                firstName = sp.getString(context.getString(R.string.pref_profile_firstname), "");
            }
            if (!TextUtils.isEmpty(lastName)) {
                lastName = sp.getString(context.getString(R.string.pref_profile_lastname), "");
            }

            if (GuestUser.isUserGuest(context)) {
                cursor.close();
                return context.getResources().getString(R.string.profile_me_text);
            }
            if (nickName != null && !nickName.isEmpty()) {
                cursor.close();
                return nickName;
            }
            if (!TextUtils.isEmpty(firstName) || !TextUtils.isEmpty(lastName)) {
                cursor.close();
                if (Locale.getDefault().getLanguage().equals("ja")) {
                    // Trimming drops the space when one part is empty, e.g. last "" and first
                    // "Taro" gives "Taro".
                    return (lastName + " " + firstName).trim();
                }
                return (firstName + " " + lastName).trim();
            }
            if (cursor.getOwnerFlg() == 1) {
                // Reached when the owner has no nickname and both names are empty.
                userName = context.getResources().getString(R.string.profile_me_text);
            } else if (cursor.getName() != null) {
                userName = cursor.getName();
            } else {
                userName = "";
            }
        }

        // An empty result falls back to the cursor's name when there is one; a null scoreName
        // passes through as null.
        if (userName != null && userName.equals("")) {
            if (cursor != null && cursor.getName() != null) {
                userName = cursor.getName();
            } else {
                userName = "";
            }
        }

        // Closes the cursor on the paths that did not return early; each early return closes it
        // first.
        if (cursor != null) {
            cursor.close();
        }
        return userName;
    }
}
