/*
 * Splits a flat list into up to three consecutive groups for an expandable list, keyed by group
 * titles from string resources.
 */
package com.nordatra.golf.activity.history_detail;

import android.content.Context;

import com.nordatra.golf.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump {
    public static LinkedHashMap<String, List<String>> getData(Context context, List<String> listGroup) {
        LinkedHashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();

        List<String> group_1 = new ArrayList<>();
        List<String> group_2 = new ArrayList<>();
        List<String> group_3 = new ArrayList<>();

        // Indices 0 to 8 go to the first group, 9 to 17 to the second, and everything from 18 on
        // to the third, so 30 items split 9, 9 and 12.
        for (int i = 0; i < listGroup.size(); i++) {
            if (i < 9) {
                group_1.add(listGroup.get(i));
            } else if (i < 18) {
                group_2.add(listGroup.get(i));
            } else {
                group_3.add(listGroup.get(i));
            }
        }

        // The first group is always added, even when empty. The second and third are added only
        // when items reach them, so 12 items give two keys. LinkedHashMap returns the keys in this
        // insertion order when iterated.
        expandableListDetail.put(context.getResources().getString(R.string.hole_group_1), group_1);

        if (listGroup.size() > 9) {
            expandableListDetail.put(context.getResources().getString(R.string.hole_group_2), group_2);
        }

        if (listGroup.size() > 18) {
            expandableListDetail.put(context.getResources().getString(R.string.hole_group_3), group_3);
        }

        return expandableListDetail;
    }
}
