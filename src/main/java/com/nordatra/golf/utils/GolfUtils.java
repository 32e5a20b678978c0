/*
 * Reports from parsed results whether the first "holes_extra" entry is past hole 9: hole 10 gives
 * 1, hole 9 gives 0, and a missing or empty list gives -1.
 */
package com.nordatra.golf.utils;

import com.nordatra.golf.domain.Hole;

import java.util.ArrayList;
import java.util.HashMap;

public class GolfUtils {
    public static int isHoleOut(HashMap<String, Object> resultOPJ) {
        // Unchecked cast: a value under this key that is not an ArrayList throws
        // ClassCastException.
        ArrayList<Hole> holeDataOOP = (ArrayList<Hole>) resultOPJ.get("holes_extra");

        if (holeDataOOP != null && holeDataOOP.size() > 0) {
            Hole hole = holeDataOOP.get(0);
            if (hole.getHoleNumber() > 9) {
                return 1;
            } else {
                return 0;
            }
        }
        return -1;
    }
}
