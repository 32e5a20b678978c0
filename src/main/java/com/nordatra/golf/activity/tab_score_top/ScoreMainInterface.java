/*
 * Lets a presenter ask its view to show or hide a loading indicator.
 */
package com.nordatra.golf.activity.tab_score_top;

public interface ScoreMainInterface {
    void hideLoading();
    void showLoading();
}
