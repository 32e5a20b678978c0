/*
 * Callbacks a search view implements to toggle loading, show the plan time and a styled prefecture
 * title, report search and frequently-used results or their errors, scroll, enable load-more and
 * receive four flags for sendReproAndMixpanel.
 */
package com.nordatra.golf.activity.reserver_plan.Interface;

import android.text.SpannableStringBuilder;

import com.nordatra.golf.Constant;

public interface FgReserveSearchInterface {
    void hideLoading();
    void showLoading();
    void setTimePlan(String timePlan);
    void displayTitlePrefecture(SpannableStringBuilder s);
    void displaySearchResultSuccess();
    void displayGetFrequentlySuccess();
    void displayErrorSearchResult(Constant.ErrorServer errorServer);
    void displayErrorFrequently(Constant.ErrorServer errorServer);
    void scrollToFirst();
    void sendReproAndMixpanel(boolean isBack, boolean isFreq, boolean isEasy, boolean isProx);
    void enableLoadMore(boolean isEnable);

}
