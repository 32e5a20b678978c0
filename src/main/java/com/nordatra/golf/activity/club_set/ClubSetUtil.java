/*
 * Loads, seeds and uploads a user's club set, and fetches, uploads and deletes the club set log of
 * a round, all through APIInterfaceImpl callbacks. getUserClubSets fetches the saved set; when the
 * server answers EMPTY it falls back to getClubsDistanceData. That method builds the built-in set
 * from getDefaultClubSet, overwrites its distances from the server's table with
 * getFlyingDistanceDefault, and uploads it. Results reach the rest of the app through the set
 * cached in GolfApplication and through RxBus messages: ProcessClubSet on success, a fail-dialog
 * message on error. getLastSavedClubSet later copies that cached set into a round's club set.
 */
package com.nordatra.golf.activity.club_set;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.domain.ClubDistanceInfo;
import com.nordatra.golf.domain.ClubInfo;
import com.nordatra.golf.domain.ClubSetInfo;
import com.nordatra.golf.domain.ClubsDistanceInfo;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.domain.UserClubSetInfo;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ClubSetUtil {

    /**
     * Loads the user's saved club set from the server for the user stored under user_profile.
     * Without a stored profile it returns without any request or bus message, so nothing
     * downstream is told.
     */
    public static void getUserClubSets(final Context context, final APIInterfaceImpl service) {
        final User user = AppPrefs.Companion.getInstance(context).get("user_profile", User.class);
        if (user == null) return;
        service.getUserClubSetData(context, user.getId(), new ServiceListener<UserClubSetInfo>() {
            @Override
            public void onPreExecute() {
                YgoLog.e("getUserClubSets pre");
            }

            @Override
            public void onPostExecute(UserClubSetInfo userClubSetInfo) {
                YgoLog.e("getUserClubSets succeess= " + userClubSetInfo.getClubSetId());
                // The set is cached before ProcessClubSet is published so subscribers that react
                // to the message can read the new set.
                GolfApplication.setLastSavedClubSet(userClubSetInfo);
                RxBus.INSTANCE.publish(new BusMessage.ProcessClubSet(true));
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                YgoLog.e("getUserClubSets err = " + error);
                // EMPTY means the server has no saved set for this user, so a default set is
                // built, tuned and uploaded instead of reporting a failure; any other error asks
                // for the fetch-failed dialog.
                if (error == Constant.ErrorServer.EMPTY) {
                    getClubsDistanceData(context, service);
                } else {
                    RxBus.INSTANCE.publish(new BusMessage.ShowDialogGetClubsetFail());
                }
            }
        });
    }

    /**
     * Linear, case-insensitive search of the server's distance table for clubId. It returns the
     * distance of the first match, or -1 when none matches, including a null clubId, since
     * equalsIgnoreCase(null) is false. Callers treat a negative value as "keep the current
     * distance". Example: searching 7I in a table holding 7i at 145 returns 145; searching an
     * absent id returns -1. The table and each entry's id must be non-null.
     */
    public static int getFlyingDistanceDefault(String clubId, ClubsDistanceInfo clubsDistanceInfo) {
        int value = -1;
        for (final ClubDistanceInfo clubDistanceInfo : clubsDistanceInfo.getAllClub()) {
            if (clubDistanceInfo.getClubId().equalsIgnoreCase(clubId)) {
                value = clubDistanceInfo.getClubDistance();
                break;
            }
        }
        return value;
    }

    /**
     * Fetches the server's default distances, applies them to a fresh default set, uploads that
     * set and caches it once the upload succeeds. Both failure paths publish
     * ShowDialogPushClubsetFail, so subscribers cannot tell a distance-fetch failure from an
     * upload failure by the message alone.
     */
    public static void getClubsDistanceData(final Context context, final APIInterfaceImpl service) {
        service.getClubsDistanceData(context, new ServiceListener<ClubsDistanceInfo>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ClubsDistanceInfo clubsDistanceInfo) {
                // A new default set is built on each call, so no earlier cached set is edited
                // here.
                final UserClubSetInfo resultClubs = getDefaultClubSet(context);

                int distanceDefault;
                // The six loops below do the same work for each club group: a club keeps its
                // built-in distance unless the server lists its id. For example, if the server
                // lists 3w at 215 and has no entry for ptt, 3W goes from 210 to 215 while PT stays
                // at 10.
                for (int i = 0; i < resultClubs.getDriverObj().getClubArray().size(); i++) {

                    final ClubInfo clubInfo = resultClubs.getDriverObj().getClubArray().get(i);
                    distanceDefault = getFlyingDistanceDefault(clubInfo.getClubId(), clubsDistanceInfo);
                    if (distanceDefault >= 0) {
                        clubInfo.setFlyingDistance(distanceDefault);
                        resultClubs.getDriverObj().getClubArray().set(i, clubInfo);
                    }
                }

                for (int i = 0; i < resultClubs.getFairwayObj().getClubArray().size(); i++) {

                    final ClubInfo clubInfo = resultClubs.getFairwayObj().getClubArray().get(i);
                    distanceDefault = getFlyingDistanceDefault(clubInfo.getClubId(), clubsDistanceInfo);
                    if (distanceDefault >= 0) {
                        clubInfo.setFlyingDistance(distanceDefault);
                        resultClubs.getFairwayObj().getClubArray().set(i, clubInfo);
                    }
                }

                for (int i = 0; i < resultClubs.getIronObj().getClubArray().size(); i++) {

                    final ClubInfo clubInfo = resultClubs.getIronObj().getClubArray().get(i);
                    distanceDefault = getFlyingDistanceDefault(clubInfo.getClubId(), clubsDistanceInfo);
                    if (distanceDefault >= 0) {
                        clubInfo.setFlyingDistance(distanceDefault);
                        resultClubs.getIronObj().getClubArray().set(i, clubInfo);
                    }
                }

                for (int i = 0; i < resultClubs.getPutterObj().getClubArray().size(); i++) {

                    final ClubInfo clubInfo = resultClubs.getPutterObj().getClubArray().get(i);
                    distanceDefault = getFlyingDistanceDefault(clubInfo.getClubId(), clubsDistanceInfo);
                    if (distanceDefault >= 0) {
                        clubInfo.setFlyingDistance(distanceDefault);
                        resultClubs.getPutterObj().getClubArray().set(i, clubInfo);
                    }
                }

                for (int i = 0; i < resultClubs.getUtilityObj().getClubArray().size(); i++) {

                    final ClubInfo clubInfo = resultClubs.getUtilityObj().getClubArray().get(i);
                    distanceDefault = getFlyingDistanceDefault(clubInfo.getClubId(), clubsDistanceInfo);
                    if (distanceDefault >= 0) {
                        clubInfo.setFlyingDistance(distanceDefault);
                        resultClubs.getUtilityObj().getClubArray().set(i, clubInfo);
                    }
                }

                for (int i = 0; i < resultClubs.getWedgeObj().getClubArray().size(); i++) {

                    final ClubInfo clubInfo = resultClubs.getWedgeObj().getClubArray().get(i);
                    distanceDefault = getFlyingDistanceDefault(clubInfo.getClubId(), clubsDistanceInfo);
                    if (distanceDefault >= 0) {
                        clubInfo.setFlyingDistance(distanceDefault);
                        resultClubs.getWedgeObj().getClubArray().set(i, clubInfo);
                    }
                }

                // The tuned set is sent to the server before it is cached, so here the cache is
                // written only after the server has accepted the upload.
                service.uploadClubset(context, resultClubs, new ServiceListener<Boolean>() {

                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onPostExecute(Boolean result) {
                        YgoLog.e("uploadClubset ok = ");

                        GolfApplication.setLastSavedClubSet(resultClubs);
                        RxBus.INSTANCE.publish(new BusMessage.ProcessClubSet(true));

                    }

                    @Override
                    public void onError(Constant.ErrorServer error) {
                        YgoLog.e("uploadClubset err = " + error);
                        // On upload failure the default set is not cached, so getLastSavedClubSet
                        // has nothing new to copy.
                        RxBus.INSTANCE.publish(new BusMessage.ShowDialogPushClubsetFail());
                    }
                });
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                YgoLog.e("getClubsDistanceData err = " + error);
                RxBus.INSTANCE.publish(new BusMessage.ShowDialogPushClubsetFail());
            }
        });
    }

    /**
     * Thin wrapper: the round's club set log is fetched by server round id, and the caller's
     * listener receives the result or error directly.
     */
    public static void loadRoundClubSetData(Context con, APIInterfaceImpl service, String _roundServerId, ServiceListener<RoundClubSetInfo> listener) {
        service.getRoundClubSetLog(con, _roundServerId, false, listener);
    }

    /**
     * Fills any missing club group and stamps the round id on the caller's object before sending,
     * so the passed object itself is changed; lsClubSets must be non-null.
     */
    public static void uploadRoundClubSet(Context con, APIInterfaceImpl service, String _roundServerId, RoundClubSetInfo lsClubSets, ServiceListener<Boolean> listener) {
        checkEmptyClubset(lsClubSets);
        lsClubSets.setRoundId(_roundServerId);
        service.uploadClubsetLog(con, lsClubSets, _roundServerId, listener);
    }

    /**
     * Deletes the round's club set log without reporting back; success and failure only reach the
     * log.
     */
    public static void deleteRoundClubSet(Context con, String _roundServerId,APIInterfaceImpl service) {
        service.deleteClubsetLog(con, _roundServerId, new ServiceListener<Boolean>() {
            @Override
            public void onPreExecute() {
                // do nothing
            }

            @Override
            public void onPostExecute(Boolean mIsSuccess) {
                YgoLog.e("deleteRoundClubSet", "onPostExecute " + mIsSuccess);
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                YgoLog.e("deleteRoundClubSet", "onError " + error);
            }
        });
    }

    // Builds the default club set
    public static UserClubSetInfo getDefaultClubSet(Context context) {
        // The built-in set holds 14 clubs: 1 driver, 2 fairway, 2 utility, 5 iron, 3 wedge and 1
        // putter, which matches the club total of 14. Each group's club number equals its list
        // size. Each list is filled inside an anonymous ArrayList subclass initializer. Any
        // exception while building makes the method print the stack trace and return null.
        try {
            ClubSetInfo driverObj = new ClubSetInfo.Companion.Builder()
                    .addClubNumber(1)
                    .addClubInfoArray(new ArrayList<ClubInfo>() {
                        {
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(1)
                                    .addClubId("dr")
                                    .addClubName("1W")
                                    .addFlyingDistance(230).build());
                        }
                    }).build();

            ClubSetInfo fairwayObj = new ClubSetInfo.Companion.Builder()
                    .addClubNumber(2)
                    .addClubInfoArray(new ArrayList<ClubInfo>() {
                        {
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(1)
                                    .addClubId("3w")
                                    .addClubName("3W")
                                    .addFlyingDistance(210).build());
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(2)
                                    .addClubId("5w")
                                    .addClubName("5W")
                                    .addFlyingDistance(190).build());
                        }
                    }).build();

            ClubSetInfo utilityObj = new ClubSetInfo.Companion.Builder()
                    .addClubNumber(2)
                    .addClubInfoArray(new ArrayList<ClubInfo>() {
                        {
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(1)
                                    .addClubId("h3")
                                    .addClubName("U3")
                                    .addFlyingDistance(185).build());
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(2)
                                    .addClubId("h5")
                                    .addClubName("U5")
                                    .addFlyingDistance(165).build());
                        }
                    }).build();

            ClubSetInfo ironObj = new ClubSetInfo.Companion.Builder()
                    .addClubNumber(5)
                    .addClubInfoArray(new ArrayList<ClubInfo>() {
                        {
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(1)
                                    .addClubId("5i")
                                    .addClubName("5i")
                                    .addFlyingDistance(160).build());
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(2)
                                    .addClubId("6i")
                                    .addClubName("6i")
                                    .addFlyingDistance(150).build());
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(3)
                                    .addClubId("7i")
                                    .addClubName("7i")
                                    .addFlyingDistance(140).build());
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(4)
                                    .addClubId("8i")
                                    .addClubName("8i")
                                    .addFlyingDistance(130).build());
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(5)
                                    .addClubId("9i")
                                    .addClubName("9i")
                                    .addFlyingDistance(120).build());
                        }
                    }).build();

            ClubSetInfo wedgeObj = new ClubSetInfo.Companion.Builder()
                    .addClubNumber(3)
                    .addClubInfoArray(new ArrayList<ClubInfo>() {
                        {
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(1)
                                    .addClubId("pw")
                                    .addClubName("PW")
                                    .addFlyingDistance(105).build());
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(2)
                                    .addClubId("gw")
                                    .addClubName("AW")
                                    .addFlyingDistance(90).build());
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(3)
                                    .addClubId("sw")
                                    .addClubName("SW")
                                    .addFlyingDistance(75).build());
                        }
                    }).build();

            ClubSetInfo putterObj = new ClubSetInfo.Companion.Builder()
                    .addClubNumber(1)
                    .addClubInfoArray(new ArrayList<ClubInfo>() {
                        {
                            add(new ClubInfo.Companion.Builder()
                                    .addClubNo(1)
                                    .addClubId("ptt")
                                    .addClubName("PT")
                                    .addFlyingDistance(10).build());
                        }
                    }).build();

            // The six groups are combined under a fixed set name and a fixed total string, so the
            // total does not follow changes to the group lists.
            UserClubSetInfo userClubSetInfo = new UserClubSetInfo.Companion.Builder()
                    .addClubSetName("My" + "クラブセット")
                    .addClubTotal("14")
                    .addDriverObj(driverObj)
                    .addFairwayObj(fairwayObj)
                    .addUtilityObj(utilityObj)
                    .addIronObj(ironObj)
                    .addWedgeObj(wedgeObj)
                    .addPutterObj(putterObj).build();

            // The user id comes from shared preferences with an empty default; when it is empty a
            // toast is shown, but the set is still returned with the empty id.
            String _id = GolfApplication.getPreferences().getString(context.getString(R.string.pref_profile_user_id), "");
            userClubSetInfo.setUserID(_id);
            if (_id == null || TextUtils.isEmpty(_id)) {
                Utils.ToastString(context, "Not found userId");
            }

            return userClubSetInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces each null group with an empty one whose club number is 0, so the uploaded log
     * carries all six groups; groups already present are left unchanged.
     */
    private static void checkEmptyClubset(RoundClubSetInfo lsClubSets) {
        if (lsClubSets.getDriverObj() == null)
            lsClubSets.setDriverObj(new ClubSetInfo(new ClubSetInfo.Companion.Builder().addClubNumber(0).addClubInfoArray(new ArrayList<>())));
        if (lsClubSets.getWedgeObj() == null)
            lsClubSets.setWedgeObj(new ClubSetInfo(new ClubSetInfo.Companion.Builder().addClubNumber(0).addClubInfoArray(new ArrayList<>())));
        if (lsClubSets.getFairwayObj() == null)
            lsClubSets.setFairwayObj(new ClubSetInfo(new ClubSetInfo.Companion.Builder().addClubNumber(0).addClubInfoArray(new ArrayList<>())));
        if (lsClubSets.getIronObj() == null)
            lsClubSets.setIronObj(new ClubSetInfo(new ClubSetInfo.Companion.Builder().addClubNumber(0).addClubInfoArray(new ArrayList<>())));
        if (lsClubSets.getPutterObj() == null)
            lsClubSets.setPutterObj(new ClubSetInfo(new ClubSetInfo.Companion.Builder().addClubNumber(0).addClubInfoArray(new ArrayList<>())));
        if (lsClubSets.getUtilityObj() == null)
            lsClubSets.setUtilityObj(new ClubSetInfo(new ClubSetInfo.Companion.Builder().addClubNumber(0).addClubInfoArray(new ArrayList<>())));
    }

    /**
     * Converts the cached user club set into a RoundClubSetInfo by a Gson round trip. The round
     * trip maps fields by their JSON names and yields a separate object, so setting the round id
     * does not touch the cached set. A set must have been cached first, since Gson turns a null
     * source into a null result.
     */
    public static RoundClubSetInfo getLastSavedClubSet(String _roundServerId) {
        final Gson gson = new Gson();
        RoundClubSetInfo result = gson.fromJson(gson.toJson(GolfApplication.getLastSavedClubSet()), RoundClubSetInfo.class);
        result.setRoundId(_roundServerId);
        return result;
    }

}
