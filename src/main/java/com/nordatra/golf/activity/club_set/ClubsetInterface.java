/*
 * Callbacks a club-set screen implements: loading indicator, messages, upload outcome, the
 * category-grouped club list with name and total, and total updates.
 */
package com.nordatra.golf.activity.club_set;

import com.nordatra.golf.activity.club_set.object.ItemClubCateOb;

public interface ClubsetInterface {
    void hideLoading();
    void showLoading();
    void showMessage(String message);
    void uploadClubsetFinish(boolean success);

    void loadClubList(String clubSetName, String totalNumber, ItemClubCateOb driver, ItemClubCateOb wood, ItemClubCateOb iron, ItemClubCateOb utility, ItemClubCateOb wedge, ItemClubCateOb putter);

    void updateTotalClub(int total);
}
