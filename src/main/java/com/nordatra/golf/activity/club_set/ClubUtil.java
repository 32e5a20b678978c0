/*
 * Reads club data from string-array resources and the default shared preferences. The
 * selected-club lookups walk parallel arrays (full names, short names, ids) by a shared index and
 * keep only clubs marked true in preferences, returning at most fourteen. The category lookups
 * pair an id array with a name array into ItemClubOb lists. getDisplayClub maps an id back to its
 * short name through the same index alignment. Each call reads the resources again, so nothing is
 * cached between calls.
 */
package com.nordatra.golf.activity.club_set;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.club_set.object.ItemClubOb;

import java.util.ArrayList;

public class ClubUtil {

    public static String[] getClubNames(Context context) {
        String[] club_name_array_s = context.getResources().getStringArray(R.array.club_name_s);
        String[] club_name_array = context.getResources().getStringArray(R.array.club_name);
        String[] club_value_array = context.getResources().getStringArray(R.array.club_value_score_entry_group);

        // Short names are upper-cased before selection, so the returned names already follow that
        // rule.
        club_name_array_s = ClubUtil.toUpperCaseNames(club_name_array_s);
        // Selection state is one boolean per full club name; a missing key reads as false, so
        // clubs never toggled are left out.
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        //取り込み
        String[] arrClubNames = new String[14];
        // Counts the selected clubs and doubles as the next free slot; slots never reached stay
        // null, e.g. with clubs 0, 3 and 7 selected, slots 0 to 2 hold their short names and slots
        // 3 to 13 are null.
        int iSelected = 0;

        // The loop length comes from the value array but both name arrays are indexed with the
        // same i, so all three arrays must be aligned entry for entry.
        for (int i = 0; i < club_value_array.length; i++) {
            //選択されているクラブか否か
            if(mPref.getBoolean(club_name_array[i],false)){
                arrClubNames[iSelected] = club_name_array_s[i];
                ++iSelected;
                // Stops after fourteen clubs, since a fifteenth would index past the fourteen-slot
                // array.
                if (iSelected > 13) {
                    break;
                }
            }
        }
        return arrClubNames;
    }

    public static String[] getClubNames2(Context context) {
        String[] club_name_array_s = context.getResources().getStringArray(R.array.club_name_s);
        // All short names, selected or not, in resource order; getDisplayClub relies on that order
        // matching the id array.
        club_name_array_s = toUpperCaseNames(club_name_array_s);
        return club_name_array_s;
    }

    // Upper-cases every name in place unless it ends with "i"
    static String[] toUpperCaseNames(String[] array) {
        for (int i = 0; i < array.length; i++) {
            // Checks only the last character; e.g. "7i" is kept while "pw" becomes "PW". The input
            // array itself is changed and then returned.
            if (!array[i].subSequence(array[i].length() - 1, array[i].length()).equals("i")){
                array[i] = array[i].toUpperCase();
            }
        }
        return array;
    }

    public static String[] getClubIds(Context context) {
        String[] club_name_array = context.getResources().getStringArray(R.array.club_name);
        String[] club_value_array = context.getResources().getStringArray(R.array.club_value_score_entry_group);
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Same selection walk as getClubNames but collects ids, so for the same preferences both
        // results have matching order and null padding.
        String[] arrClubIds = new String[14];
        int iSelected = 0;
        for(int i = 0; i < club_value_array.length; i++) {
            if (mPref.getBoolean(club_name_array[i],false/*defValue=false*/)) {
                arrClubIds[iSelected] = club_value_array[i];
                ++iSelected;
                if (iSelected > 13) {
                    break;
                }
            }
        }
        return arrClubIds;
    }

    public static String[] getClubIds2(Context context) {
        return context.getResources().getStringArray(R.array.club_value_score_entry_group);
    }

    public static ArrayList<ItemClubOb> getWoodClubs(Context context) {
        ArrayList<ItemClubOb> itemClubObList = new ArrayList<>();

        String[] arrWoodClubIds = context.getResources().getStringArray(R.array.club_id_wood);
        String[] arrWoodClubNames = context.getResources().getStringArray(R.array.club_name_wood);

        // Ids and names are paired by index while the loop runs over the id array, so the name
        // array needs at least as many entries; the utility, iron, wedge and putter getters repeat
        // this with their own arrays.
        for (int i=0; i < arrWoodClubIds.length; i++) {
            ItemClubOb itemClubOb = ItemClubOb.newBuilder()
                                        .clubId(arrWoodClubIds[i])
                                        .clubName(arrWoodClubNames[i])
                                        .build();
            itemClubObList.add(itemClubOb);
        }

        return itemClubObList;
    }

    public static ArrayList<ItemClubOb> getUtilityClubs(Context context) {
        ArrayList<ItemClubOb> itemClubObList = new ArrayList<>();

        String[] arrUtilityClubIds = context.getResources().getStringArray(R.array.club_id_utility);
        String[] arrUtilityClubNames = context.getResources().getStringArray(R.array.club_name_utility);

        for (int i=0; i < arrUtilityClubIds.length; i++) {
            ItemClubOb itemClubOb = ItemClubOb.newBuilder()
                                        .clubId(arrUtilityClubIds[i])
                                        .clubName(arrUtilityClubNames[i])
                                        .build();
            itemClubObList.add(itemClubOb);
        }

        return itemClubObList;
    }

    public static ArrayList<ItemClubOb> getIronClubs(Context context) {
        ArrayList<ItemClubOb> itemClubObList = new ArrayList<>();

        String[] arrIronClubIds = context.getResources().getStringArray(R.array.club_id_iron);
        String[] arrIronClubNames = context.getResources().getStringArray(R.array.club_name_iron);

        for (int i=0; i < arrIronClubIds.length; i++) {
            ItemClubOb itemClubOb = ItemClubOb.newBuilder()
                .clubId(arrIronClubIds[i])
                .clubName(arrIronClubNames[i])
                .build();
            itemClubObList.add(itemClubOb);
        }

        return itemClubObList;
    }

    public static ArrayList<ItemClubOb> getWedgeClubs(Context context) {
        ArrayList<ItemClubOb> itemClubObList = new ArrayList<>();

        String[] arrWedgeClubIds = context.getResources().getStringArray(R.array.club_id_wedge);
        String[] arrWedgeClubNames = context.getResources().getStringArray(R.array.club_name_wedge);

        for (int i=0; i < arrWedgeClubIds.length; i++) {
            ItemClubOb itemClubOb = ItemClubOb.newBuilder()
                                        .clubId(arrWedgeClubIds[i])
                                        .clubName(arrWedgeClubNames[i])
                                        .build();
            itemClubObList.add(itemClubOb);
        }

        return itemClubObList;
    }

    public static ArrayList<ItemClubOb> getPutterClubs(Context context) {
        ArrayList<ItemClubOb> itemClubObList = new ArrayList<>();

        String[] arrPutterClubIds = context.getResources().getStringArray(R.array.club_id_putter);
        String[] arrPutterClubNames = context.getResources().getStringArray(R.array.club_name_putter);

        for (int i=0; i < arrPutterClubIds.length; i++) {
            ItemClubOb itemClubOb = ItemClubOb.newBuilder()
                                        .clubId(arrPutterClubIds[i])
                                        .clubName(arrPutterClubNames[i])
                                        .build();
            itemClubObList.add(itemClubOb);
        }

        return itemClubObList;
    }

    // Returns the short display name of the club with the given id
    public static String getDisplayClub(String id, Context context){
        String idList[], idsShortName[];
        int i = 0;
        idList = getClubIds2(context);

        // Case-insensitive linear search; e.g. an id equal to the third entry leaves i at 2 and
        // the third short name is returned.
        for (String anIdList : idList) {
            if (anIdList.equalsIgnoreCase(id)) {
                break;
            }
            i++;
        }
        idsShortName = getClubNames2(context);
        return idsShortName[i];
    }

}
