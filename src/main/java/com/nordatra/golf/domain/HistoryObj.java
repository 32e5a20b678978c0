/*
 * Holds one history row: a round (viewType ITEM by default) or a footer row whose nextPage tells
 * the list which page to load. Rows come from the setters as a reply is parsed, or from clone.
 * clone copies a RoundScoreCard's names, totals, flags, weather, category, date and ids, and
 * leaves id, round_type, hashResult and the rest at their defaults. The category int feeds
 * getCategoryStatus, so any value outside 1 to 4 always shows as no category. Being Serializable,
 * a row passes between screens whole, including its hashResult list.
 */
package com.nordatra.golf.domain;

import com.nordatra.golf.Constant;
import com.nordatra.golf.activity.history_detail.CategorySelectionView;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A round in the play history list (RoundHistoryApi), also used for the list's footer row and
 * handed between the history, detail and photo screens.
 */
public class HistoryObj implements Serializable {

    private String id;
    private String club_name;
    private String course_name;
    private String course_id;
    private int total_shot;
    private int total_putt;
    private boolean puttDisabled;
    private String weather;
    /** Server value: 0 none, 1 earnest, 2 enjoy, 3 business, 4 practice (HistoryDetailPresenter.getCategoryInt). */
    private int category;
    /**
     * round_type is a double kept as the reply gives it; nothing here compares or converts it.
     */
    private double round_type;
    private boolean hasExtra;
    private boolean halfScoreRound;
    /**
     * playdate is a long copied from getPlayDate; this class does not convert or format it.
     */
    private long playdate;
    private String gora_score_id;
    private String liveId;
    private String agencyRequestId;
    /**
     * A list of string maps stored by reference; clone never sets it, so a row copied from a card
     * leaves it null.
     */
    private ArrayList<HashMap<String,String>> hashResult;
    private String messageGift;
    /** The page a footer row loads. */
    private int nextPage;
    /**
     * New rows default to ITEM, so only footer rows need setViewType.
     */
    private Constant.TYPE_HISTORY viewType = Constant.TYPE_HISTORY.ITEM;

    /** A history entry for a score card opened from elsewhere; callers set the id. */
    public static HistoryObj clone(RoundScoreCard card) {
        // card must be non-null; every field is read straight from it with no null check.
        HistoryObj history = new HistoryObj();
        history.club_name = card.getClubName();
        history.course_name = card.getCourseName();
        history.course_id = card.getCourse_id();
        // Score totals arrive as text; toInt turns them into ints, so an empty or malformed score
        // gives 0 instead of failing the copy.
        history.total_shot = toInt(card.getScore());
        history.total_putt = toInt(card.getScorePutt());
        history.puttDisabled = card.isPuttDisable();
        history.weather = card.getWeather();
        history.category = card.getCategory();
        history.playdate = card.getPlayDate();
        history.gora_score_id = card.getGoraId();
        history.liveId = card.getLiveId();
        return history;
    }

    /**
     * Parses as a float first so decimal text still converts: "72.0" gives 72 and "85.7" gives 85,
     * because the cast drops the fraction toward zero, and text beyond int range such as "1e10"
     * clamps to Integer.MAX_VALUE.
     */
    private static int toInt(String number) {
        try {
            return (int) Float.parseFloat(number);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Text form of the stored putt total, "0" when none was set; it ignores puttDisabled, so
     * callers check that themselves.
     */
    public String getTotalPuttText() {
        return String.valueOf(total_putt);
    }

    public CategorySelectionView.CATEGORY_STATUS getCategoryStatus() {
        // For example, category 3 maps to CATEGORY_BUSINESS, while 0, 5 or a negative value fall
        // to CATEGORY_NONE.
        switch (category) {
            case 1:
                return CategorySelectionView.CATEGORY_STATUS.CATEGORY_EARNEST;
            case 2:
                return CategorySelectionView.CATEGORY_STATUS.CATEGORY_ENJOY;
            case 3:
                return CategorySelectionView.CATEGORY_STATUS.CATEGORY_BUSINESS;
            case 4:
                return CategorySelectionView.CATEGORY_STATUS.CATEGORY_PRACTICE;
            default:
                return CategorySelectionView.CATEGORY_STATUS.CATEGORY_NONE;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClubName() {
        return club_name;
    }

    /**
     * Setter names keep the fields' underscores while getters such as getClubName drop them; both
     * act on the same field.
     */
    public void setClub_name(String club_name) {
        this.club_name = club_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getTotalShot() {
        return total_shot;
    }

    public void setTotal_shot(int total_shot) {
        this.total_shot = total_shot;
    }

    public int getTotalPutt() {
        return total_putt;
    }

    public void setTotal_putt(int total_putt) {
        this.total_putt = total_putt;
    }

    public boolean isPuttDisabled() {
        return puttDisabled;
    }

    public void setPuttDisabled(boolean puttDisabled) {
        this.puttDisabled = puttDisabled;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public double getRound_type() {
        return round_type;
    }

    public void setRound_type(double round_type) {
        this.round_type = round_type;
    }

    public boolean getHasExtra() {
        return hasExtra;
    }

    public void setHasExtra(boolean hasExtra) {
        this.hasExtra = hasExtra;
    }

    public boolean isHalfScoreRound() {
        return halfScoreRound;
    }

    public void setHalfScoreRound(boolean halfScoreRound) {
        this.halfScoreRound = halfScoreRound;
    }

    public long getPlayDate() {
        return playdate;
    }

    public void setPlaydate(long playdate) {
        this.playdate = playdate;
    }

    public String getGora_score_id() {
        return gora_score_id;
    }

    public void setGora_score_id(String gora_score_id) {
        this.gora_score_id = gora_score_id;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getAgencyRequestId() {
        return agencyRequestId;
    }

    public void setAgencyRequestId(String agencyRequestId) {
        this.agencyRequestId = agencyRequestId;
    }

    public ArrayList<HashMap<String,String>> getHashResult() {
        return hashResult;
    }

    public void setHashResult(ArrayList<HashMap<String,String>> hashResult) {
        this.hashResult = hashResult;
    }

    public String getMessageGift() {
        return messageGift;
    }

    public void setMessageGift(String messageGift) {
        this.messageGift = messageGift;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public Constant.TYPE_HISTORY getViewType() {
        return viewType;
    }

    public void setViewType(Constant.TYPE_HISTORY viewType) {
        this.viewType = viewType;
    }
}
