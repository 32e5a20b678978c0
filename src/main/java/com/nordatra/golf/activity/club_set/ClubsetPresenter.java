/*
 * Loads a golfer's club set, turns it into six club-category items for the club-set screen, and
 * converts the edited list back into a club set to upload. loadData picks one of two sources. It
 * fetches the user's saved set when roundServerId is empty, and the set logged for a round
 * otherwise. Either fetch stores the result through GolfApplication.setLastSavedClubSet, reads it
 * back as a UserClubSetInfo, and passes it to parseUserClubsetAndUpdateUI, which hands the
 * categories to ClubsetInterface. uploadClubset runs checkValidate, builds a UserClubSetInfo or
 * RoundClubSetInfo from the same list, and reports the outcome through uploadClubsetFinish.
 */
package com.nordatra.golf.activity.club_set;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.club_set.adapter.ClubsetAdapter;
import com.nordatra.golf.activity.club_set.object.ItemClubCateOb;
import com.nordatra.golf.activity.club_set.object.ItemClubOb;
import com.nordatra.golf.activity.club_set.object.ItemRecyclerView;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.ClubInfo;
import com.nordatra.golf.domain.ClubSetInfo;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.domain.UserClubSetInfo;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;

public class ClubsetPresenter {
    /**
     * Empty means user-level mode and non-empty means round mode; loadData and uploadClubset both
     * branch on this value. setRoundServerId ignores null or empty input, so once a round id is
     * set, that setter cannot switch back to user mode.
     */
    private String roundServerId = "";
    private ClubsetInterface clubsetInterface;
    private APIInterfaceImpl service;
    private GolfDatabase mDb;
    private Context context;
    /**
     * The six category items are replaced with new objects on every parse and handed to the view;
     * they hold the most recently parsed set.
     */
    private ItemClubCateOb drive;
    private ItemClubCateOb fairway;
    private ItemClubCateOb utility;
    private ItemClubCateOb iron;
    private ItemClubCateOb wedge;
    private ItemClubCateOb putter;

    /**
     * The context is kept for string resources, AppPrefs lookups and the AlertDialog, so it must
     * be one that can show a dialog.
     */
    public ClubsetPresenter(Context context, APIInterfaceImpl service, ClubsetInterface clubsetInterface) {
        this.context = context;
        this.clubsetInterface = clubsetInterface;
        this.service = service;
        mDb = GolfDatabase.getInstance(context);
    }

    /**
     * The loading indicator is requested before either fetch starts; the result arrives later
     * through a ServiceListener callback that ends in parseUserClubsetAndUpdateUI.
     */
    public void loadData() {
        clubsetInterface.showLoading();
        if (roundServerId == null || roundServerId.isEmpty()) {
            getUserClubSets();
        } else {
            getRoundClubSet();
        }
    }

    public void setRoundServerId(String roundServerId) {
        if (roundServerId != null && !roundServerId.isEmpty()) {
            this.roundServerId = roundServerId;
        }
    }

    /**
     * A null set is ignored without touching the view. Otherwise every category object returned by
     * data must be non-null, since each is dereferenced without a check. The same steps repeat for
     * all six categories: make a new item, set its type, icon and localized name, copy the
     * declared count, then add a child per club.
     */
    private void parseUserClubsetAndUpdateUI(UserClubSetInfo data) {
        if (data == null) {
            return;
        }

        ClubSetInfo driverObj = data.getDriverObj();
        ClubSetInfo fairwayObj = data.getFairwayObj();
        ClubSetInfo utilityObj = data.getUtilityObj();
        ClubSetInfo ironObj = data.getIronObj();
        ClubSetInfo wedgeObj = data.getWedgeObj();
        ClubSetInfo putterObj = data.getPutterObj();

        drive = new ItemClubCateOb();
        drive.setCateType(ClubsetAdapter.ClubCate.DRIVER);
        drive.setIcClubCate(R.drawable.ic_club_cate_1);
        drive.setClubCateName(context.getResources().getString(R.string.clubset_cat_drive));
        // A null count is shown as 0 rather than left unset.
        drive.setClubNumber(driverObj.getNumber() == null ? 0 : driverObj.getNumber());

        // Children are added only when the declared count is positive and the array exists. Each
        // child gets a 0-based position in array order, so three drivers become positions 0, 1 and
        // 2. The child count follows the array length, not the declared number.
        if (driverObj.getNumber() != null && driverObj.getNumber() > 0 && driverObj.getClubArray() != null) {
            int i = 0;
            for (ClubInfo clubInfo : driverObj.getClubArray()) {
                drive.addChildClub(ItemClubOb.newBuilder()
                        .fromClubInfo(clubInfo)
                        .cate(ClubsetAdapter.ClubCate.DRIVER)
                        .position(i++).build());
            }
        }

        fairway = new ItemClubCateOb();
        fairway.setCateType(ClubsetAdapter.ClubCate.FAIRWAY);
        fairway.setIcClubCate(R.drawable.ic_club_cate_2);
        fairway.setClubCateName(context.getResources().getString(R.string.clubset_cat_fairway));
        fairway.setClubNumber(fairwayObj.getNumber() == null ? 0 : fairwayObj.getNumber());

        if (fairwayObj.getNumber() != null && fairwayObj.getNumber() > 0 && fairwayObj.getClubArray() != null) {
            int i = 0;
            for (ClubInfo clubInfo : fairwayObj.getClubArray()) {
                fairway.addChildClub(ItemClubOb.newBuilder()
                        .fromClubInfo(clubInfo)
                        .cate(ClubsetAdapter.ClubCate.FAIRWAY)
                        .position(i++).build());
            }
        }

        utility = new ItemClubCateOb();
        utility.setCateType(ClubsetAdapter.ClubCate.UTILITY);
        utility.setIcClubCate(R.drawable.ic_club_cate_3);
        utility.setClubCateName(context.getResources().getString(R.string.clubset_cat_utility));
        utility.setClubNumber(utilityObj.getNumber() == null ? 0 : utilityObj.getNumber());

        if (utilityObj.getNumber() != null && utilityObj.getNumber() > 0 && utilityObj.getClubArray() != null) {
            int i = 0;
            for (ClubInfo clubInfo : utilityObj.getClubArray()) {
                utility.addChildClub(ItemClubOb.newBuilder()
                        .fromClubInfo(clubInfo)
                        .cate(ClubsetAdapter.ClubCate.UTILITY)
                        .position(i++).build());
            }
        }

        iron = new ItemClubCateOb();
        iron.setCateType(ClubsetAdapter.ClubCate.IRON);
        iron.setIcClubCate(R.drawable.ic_club_cate_4);
        iron.setClubCateName(context.getResources().getString(R.string.clubset_cat_iron));
        iron.setClubNumber(ironObj.getNumber() == null ? 0 : ironObj.getNumber());

        if (ironObj.getNumber() != null && ironObj.getNumber() > 0 && ironObj.getClubArray() != null) {
            int i = 0;
            for (ClubInfo clubInfo : ironObj.getClubArray()) {
                iron.addChildClub(ItemClubOb.newBuilder()
                        .fromClubInfo(clubInfo)
                        .cate(ClubsetAdapter.ClubCate.IRON)
                        .position(i++).build());
            }
        }

        wedge = new ItemClubCateOb();
        wedge.setCateType(ClubsetAdapter.ClubCate.WEDGE);
        wedge.setIcClubCate(R.drawable.ic_club_cate_6);
        wedge.setClubCateName(context.getResources().getString(R.string.clubset_cat_wedge));
        wedge.setClubNumber(wedgeObj.getNumber() == null ? 0 : wedgeObj.getNumber());

        if (wedgeObj.getNumber() != null && wedgeObj.getNumber() > 0 && wedgeObj.getClubArray() != null) {
            int i = 0;
            for (ClubInfo clubInfo : wedgeObj.getClubArray()) {
                wedge.addChildClub(ItemClubOb.newBuilder()
                        .fromClubInfo(clubInfo)
                        .cate(ClubsetAdapter.ClubCate.WEDGE)
                        .position(i++).build());
            }
        }

        putter = new ItemClubCateOb();
        putter.setCateType(ClubsetAdapter.ClubCate.PUTTER);
        putter.setIcClubCate(R.drawable.ic_club_cate_7);
        putter.setClubCateName(context.getResources().getString(R.string.clubset_cat_putter));
        putter.setClubNumber(putterObj.getNumber() == null ? 0 : putterObj.getNumber());

        if (putterObj.getNumber() != null && putterObj.getNumber() > 0 && putterObj.getClubArray() != null) {
            int i = 0;
            for (ClubInfo clubInfo : putterObj.getClubArray()) {
                putter.addChildClub(ItemClubOb.newBuilder()
                        .fromClubInfo(clubInfo)
                        .cate(ClubsetAdapter.ClubCate.PUTTER)
                        .position(i++).build());
            }
        }

        // The categories are passed as drive, fairway, iron, utility, wedge, putter, which differs
        // from the order they are built in above. The interface's parameter order must be matched
        // when changing either side.
        clubsetInterface.loadClubList(data.getClubSetName(), data.getClubTotal(), drive, fairway, iron, utility, wedge, putter);

    }

    /**
     * Walks the category items and their children and returns true only if all three rules hold;
     * the first failing rule shows its message and returns false. The rules are checked in order:
     * at most 14 clubs in total, every club has an id, and no id repeats. Items that are not
     * ItemClubCateOb are skipped.
     */
    private boolean checkValidate(ArrayList<ItemRecyclerView> arrayData) {
        ArrayList<String> ids = new ArrayList<>();
        boolean flag_dupplicate = false;
        int total = 0;
        String mess = "";

        for (ItemRecyclerView obj : arrayData) {
            if (obj instanceof ItemClubCateOb) {
                ItemClubCateOb item = (ItemClubCateOb) obj;
                if (item.getChildList() != null && item.getChildList().size() > 0) {
                    for (ItemClubOb o : item.getChildList()) {
                        if ((o instanceof ItemClubOb)) {
                            // Every child counts toward the total whether or not its id is set, so
                            // empty slots count against the 14-club limit.
                            total++;
                            if (o.getClubId() == null || o.getClubId().isEmpty()) {
                                String cat = context.getResources().getString(o.getCateNameFromResource());
                                // Each missing id appends one localized line built from the
                                // category name and the 1-based slot. For example, an iron child
                                // at position 2 reports slot 3. The lines accumulate so all unset
                                // slots are listed in one message.
                                mess += context.getResources().getString(R.string.club_not_set, cat, "" + (o.getPosition() + 1));
                            } else {
                                // The id is added after the check, so the second occurrence of any
                                // id sets the flag. Two children with id "X" in different
                                // categories count as duplicates too.
                                if (ids.contains(o.getClubId())) {
                                    flag_dupplicate = true;
                                }
                                ids.add(o.getClubId());
                            }
                        }
                    }
                }
            }
        }

        // With 15 children, this message is shown even if some ids are also missing or repeated,
        // because those checks come after.
        if (total > 14) {
            clubsetInterface.showMessage(context.getResources().getString(R.string.club_total_over_14));
            return false;
        }
        if (mess != null && !mess.isEmpty()) {
            clubsetInterface.showMessage(mess);
            return false;
        }
        if (flag_dupplicate) {
            clubsetInterface.showMessage(context.getResources().getString(R.string.club_duplicate));
            return false;
        }

        return true;
    }

    /**
     * A null or empty name falls back to the default name resource before validation. When
     * validation fails, the method returns after checkValidate shows its message, and
     * uploadClubsetFinish is not called.
     */
    public void uploadClubset(String clubSetName, ArrayList<ItemRecyclerView> arrayData) {
        if (clubSetName == null || clubSetName.isEmpty()) {
            clubSetName = context.getResources().getString(R.string.clubset_name_default);
        }
        clubsetInterface.showLoading();

        if (!checkValidate(arrayData)) {
            return;
        }

        // The same round-id test as loadData decides whether the list is saved as the user's club
        // set or as the set for the current round.
        if (roundServerId == null || roundServerId.isEmpty()) {
            final UserClubSetInfo clubSetInfo = parseListDataToUserClubset(context, clubSetName, arrayData);
            // A null result means the conversion threw, for example when no user profile is
            // stored, and it is reported as an upload failure.
            if (clubSetInfo == null) {
                clubsetInterface.uploadClubsetFinish(false);
                return;
            }
            // Empty lists replace null club arrays so every category is sent with an array.
            mapArrayNullToEmpty(clubSetInfo);

            service.uploadClubset(context, clubSetInfo, new ServiceListener<Boolean>() {
                @Override
                public void onPreExecute() {
                }

                @Override
                public void onPostExecute(Boolean aBoolean) {
                    YgoLog.e("uploadClubset ok = ");
                    // The uploaded set becomes the app-wide last saved set only after the server
                    // accepts it; the view is notified in the same callback.
                    GolfApplication.setLastSavedClubSet(clubSetInfo);
                    clubsetInterface.uploadClubsetFinish(true);
                }

                @Override
                public void onError(Constant.ErrorServer errorServer) {
                    YgoLog.e("uploadClubset err = " + errorServer);
                    clubsetInterface.uploadClubsetFinish(false);
                }
            });
        } else {
            final RoundClubSetInfo roundClubSetInfo = parseListDataToRoundClubset(context, clubSetName, arrayData);
            if (roundClubSetInfo == null) {
                clubsetInterface.uploadClubsetFinish(false);
                return;
            }
            mapArrayNullToEmpty(roundClubSetInfo);

            // The round upload goes through ClubSetUtil with the stored round id. On success, the
            // view is notified first and the set is stored as last saved afterwards.
            ClubSetUtil.uploadRoundClubSet(context, service, roundServerId, roundClubSetInfo, new ServiceListener<Boolean>() {
                @Override
                public void onPreExecute() {
                }

                @Override
                public void onPostExecute(Boolean aBoolean) {
                    clubsetInterface.uploadClubsetFinish(true);
                    GolfApplication.setLastSavedClubSet(roundClubSetInfo);
                    YgoLog.e("uploadClubsetLog", "onPostExecute " + aBoolean);
                }

                @Override
                public void onError(Constant.ErrorServer errorServer) {
                    YgoLog.e("uploadClubsetLog", "onError " + errorServer);
                    clubsetInterface.uploadClubsetFinish(false);
                }
            });
        }
    }

    /**
     * Only the club arrays are filled in; each category object must already exist, since
     * getDriverObj() and the others are dereferenced directly. uploadClubset also passes a
     * RoundClubSetInfo here, so that type is accepted where a UserClubSetInfo is expected.
     */
    private void mapArrayNullToEmpty(UserClubSetInfo userClubSetInfo) {
        if (userClubSetInfo.getDriverObj().getClubArray() == null) userClubSetInfo.getDriverObj().setClubArray(new ArrayList<ClubInfo>());
        if (userClubSetInfo.getFairwayObj().getClubArray() == null) userClubSetInfo.getFairwayObj().setClubArray(new ArrayList<ClubInfo>());
        if (userClubSetInfo.getUtilityObj().getClubArray() == null) userClubSetInfo.getUtilityObj().setClubArray(new ArrayList<ClubInfo>());
        if (userClubSetInfo.getIronObj().getClubArray() == null) userClubSetInfo.getIronObj().setClubArray(new ArrayList<ClubInfo>());
        if (userClubSetInfo.getWedgeObj().getClubArray() == null) userClubSetInfo.getWedgeObj().setClubArray(new ArrayList<ClubInfo>());
        if (userClubSetInfo.getPutterObj().getClubArray() == null) userClubSetInfo.getPutterObj().setClubArray(new ArrayList<ClubInfo>());
    }

    /**
     * Rebuilds the screen from ClubSetUtil's default set only. Nothing is stored or uploaded until
     * uploadClubset is called.
     */
    public void resetToDefault() {
        parseUserClubsetAndUpdateUI(ClubSetUtil.getDefaultClubSet(context));
    }

    /**
     * Converts one category item into a ClubSetInfo for upload. The declared count comes from
     * item.getClubNumber(), not from the child list size. A category with no children gets no club
     * array, which later becomes an empty list in mapArrayNullToEmpty.
     */
    private ClubSetInfo parseFromList(ItemClubCateOb item) {
        ClubSetInfo.Companion.Builder builder = new ClubSetInfo.Companion.Builder();
        builder.addClubNumber(item.getClubNumber());
        if (item.getChildList() != null && item.getChildList().size() > 0) {
            ArrayList<ClubInfo> arrClub = new ArrayList<>();
            int i = 1;
            for (ItemClubOb club : item.getChildList()) {
                ClubInfo.Companion.Builder clubBuilder = new ClubInfo.Companion.Builder();
                // Club numbers start at 1 in list order, while the on-screen positions used in
                // checkValidate start at 0. The second child is therefore club number 2 and
                // position 1.
                clubBuilder.addClubNo(i++)
                        .addClubId(club.getClubId())
                        .addFlyingDistance(club.getClubDistance());

                // A display name is derived from the id only when one is set; unset clubs go out
                // with just number, id and distance.
                if (club.getClubId() != null && club.getClubId().length() > 0) {
                    clubBuilder.addClubName(ClubUtil.getDisplayClub(club.getClubId(), context));
                }
                // A negative loft is left off the ClubInfo, so 0 is sent but -1 is not.
                if (club.getClubLoft() >= 0) {
                    clubBuilder.addLoftAngle(club.getClubLoft());
                }
                arrClub.add(clubBuilder.build());
            }
            builder.addClubInfoArray(arrClub);
        }

        return builder.build();
    }

    /**
     * Builds the round version of the set from the screen list and tags it with roundServerId and
     * the stored user's id. Any exception in the conversion is printed and turned into a null
     * return, which uploadClubset reports as a failed upload.
     */
    public RoundClubSetInfo parseListDataToRoundClubset(Context context, String clubSetName, ArrayList<ItemRecyclerView> arrayData) {
        try {
            RoundClubSetInfo.Companion.Builder builder = new RoundClubSetInfo.Companion.Builder();

            builder.addClubSetName(clubSetName);
            builder.setRoundId(roundServerId);
            int clubTotal = 0;

            for (ItemRecyclerView obj : arrayData) {
                if (obj instanceof ItemClubCateOb) {
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.DRIVER) {
                        ClubSetInfo driverObj = parseFromList((ItemClubCateOb) obj);
                        builder.addDriverObj(driverObj);
                        // The total is the sum of the declared counts, not of the children. For
                        // example, driver 1, fairway 2, utility 1, iron 6, wedge 3 and putter 1
                        // gives 14. Categories missing from arrayData add nothing and are not set
                        // on the builder.
                        clubTotal += driverObj.getNumber();
                    }
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.FAIRWAY) {
                        ClubSetInfo fairwayObj = parseFromList((ItemClubCateOb) obj);
                        builder.addFairwayObj(fairwayObj);
                        clubTotal += fairwayObj.getNumber();
                    }
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.UTILITY) {
                        ClubSetInfo utilityObj = parseFromList((ItemClubCateOb) obj);
                        builder.addUtilityObj(utilityObj);
                        clubTotal += utilityObj.getNumber();
                    }
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.IRON) {
                        ClubSetInfo ironObj = parseFromList((ItemClubCateOb) obj);
                        builder.addIronObj(ironObj);
                        clubTotal += ironObj.getNumber();
                    }
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.WEDGE) {
                        ClubSetInfo wedgeObj = parseFromList((ItemClubCateOb) obj);
                        builder.addWedgeObj(wedgeObj);
                        clubTotal += wedgeObj.getNumber();
                    }
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.PUTTER) {
                        ClubSetInfo putterObj = parseFromList((ItemClubCateOb) obj);
                        builder.addPutterObj(putterObj);
                        clubTotal += putterObj.getNumber();
                    }
                }
            }
            // The builder takes the total as a string, so 14 becomes "14".
            builder.addClubTotal(clubTotal + "");
            // If no profile is stored under "user_profile", user.getId() throws, and the catch
            // below returns null.
            final User user = AppPrefs.Companion.getInstance(context).get("user_profile", User.class);
            builder.setUserID(user.getId());

            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This conversion matches parseListDataToRoundClubset except that no round id is set, so the
     * result is the user-level club set type.
     */
    public UserClubSetInfo parseListDataToUserClubset(Context context, String clubSetName, ArrayList<ItemRecyclerView> arrayData) {
        try {
            UserClubSetInfo.Companion.Builder builder = new UserClubSetInfo.Companion.Builder();

            builder.addClubSetName(clubSetName);

            int clubTotal = 0;

            for (ItemRecyclerView obj : arrayData) {
                if (obj instanceof ItemClubCateOb) {
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.DRIVER) {
                        ClubSetInfo driverObj = parseFromList((ItemClubCateOb) obj);
                        builder.addDriverObj(driverObj);
                        clubTotal += driverObj.getNumber();
                    }
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.FAIRWAY) {
                        ClubSetInfo fairwayObj = parseFromList((ItemClubCateOb) obj);
                        builder.addFairwayObj(fairwayObj);
                        clubTotal += fairwayObj.getNumber();
                    }
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.UTILITY) {
                        ClubSetInfo utilityObj = parseFromList((ItemClubCateOb) obj);
                        builder.addUtilityObj(utilityObj);
                        clubTotal += utilityObj.getNumber();
                    }
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.IRON) {
                        ClubSetInfo ironObj = parseFromList((ItemClubCateOb) obj);
                        builder.addIronObj(ironObj);
                        clubTotal += ironObj.getNumber();
                    }
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.WEDGE) {
                        ClubSetInfo wedgeObj = parseFromList((ItemClubCateOb) obj);
                        builder.addWedgeObj(wedgeObj);
                        clubTotal += wedgeObj.getNumber();
                    }
                    if (((ItemClubCateOb) obj).getCateType() == ClubsetAdapter.ClubCate.PUTTER) {
                        ClubSetInfo putterObj = parseFromList((ItemClubCateOb) obj);
                        builder.addPutterObj(putterObj);
                        clubTotal += putterObj.getNumber();
                    }
                }
            }
            builder.addClubTotal(clubTotal + "");
            final User user = AppPrefs.Companion.getInstance(context).get("user_profile", User.class);
            builder.setUserID(user.getId());

            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches the set logged for roundServerId. Both callbacks end by reading back the last saved
     * set and rebuilding the screen, so the view is updated on success and on error.
     */
    private void getRoundClubSet() {
        service.getRoundClubSetLog(context, roundServerId, false, new ServiceListener<RoundClubSetInfo>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(RoundClubSetInfo roundClubSetInfo) {
                YgoLog.e("getRoundClubSetLog", "onPostExecute");
                // The round set is stored first and then read back as a UserClubSetInfo, so both
                // load paths feed parseUserClubsetAndUpdateUI the same type.
                GolfApplication.setLastSavedClubSet(roundClubSetInfo);
                UserClubSetInfo userClubSetInfo = GolfApplication.getLastSavedClubSet();
                parseUserClubsetAndUpdateUI(userClubSetInfo);
            }

            @Override
            public void onError(Constant.ErrorServer errorServer) {
                YgoLog.e("getRoundClubSetLog", "onError " + errorServer);
                // An EMPTY error leaves the previously stored last-saved set in place and shows no
                // dialog. Any other error replaces it with the default set and shows an alert.
                if (errorServer != Constant.ErrorServer.EMPTY) {
                    GolfApplication.setLastSavedClubSet(ClubSetUtil.getDefaultClubSet(context));
                    showAlertDialog(context.getString(R.string.err_get_clubset));
                }

                UserClubSetInfo userClubSetInfo = GolfApplication.getLastSavedClubSet();
                parseUserClubsetAndUpdateUI(userClubSetInfo);
            }
        });
    }

    /**
     * Loads the user's saved club set using the id from the stored profile.
     */
    public void getUserClubSets() {
        final User user = AppPrefs.Companion.getInstance(context).get("user_profile", User.class);
        // Without a stored profile, no request is made and no view callback follows.
        if (user != null) {
            service.getUserClubSetData(context, user.getId(), new ServiceListener<UserClubSetInfo>() {
                @Override
                public void onPreExecute() {
                    YgoLog.e("getUserClubSets pre");
                }

                @Override
                public void onPostExecute(UserClubSetInfo userClubSetInfo) {
                    YgoLog.e("getUserClubSets succeess= " + userClubSetInfo.getClubSetId());
                    // The fetched set goes through the same store-then-read-back step as the round
                    // path before the screen is rebuilt.
                    GolfApplication.setLastSavedClubSet(userClubSetInfo);
                    userClubSetInfo = GolfApplication.getLastSavedClubSet();
                    parseUserClubsetAndUpdateUI(userClubSetInfo);
                }

                @Override
                public void onError(Constant.ErrorServer errorServer) {
                    YgoLog.e("getUserClubSets err = " + errorServer);
                    // On any error, the default set is stored and shown first, and then the alert
                    // is displayed over the rebuilt screen.
                    GolfApplication.setLastSavedClubSet(ClubSetUtil.getDefaultClubSet(context));
                    UserClubSetInfo userClubSetInfo = GolfApplication.getLastSavedClubSet();
                    parseUserClubsetAndUpdateUI(userClubSetInfo);
                    showAlertDialog(context.getString(R.string.err_get_clubset));
                }
            });
        }
    }

    /**
     * Shows a cancelable message dialog with a single OK button that dismisses it. The dialog is
     * built from the presenter's context.
     */
    private void showAlertDialog(String message) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // The title feature has to be requested before show(), because window features cannot be
        // changed once the dialog's content is set.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}
