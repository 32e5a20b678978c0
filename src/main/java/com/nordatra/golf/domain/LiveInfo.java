/*
 * Plain Serializable bean for one live competition, filled field by field through setters as the
 * detail reply is read, and read back through getters, with no checks or derived values. Fields
 * the reply did not set stay at Java defaults: null for the Strings and lists, false for the
 * flags. Being Serializable, it can pass between screens whole, and MemberObj, CourseLiveObj and
 * their Hole lists are Serializable too.
 */
package com.nordatra.golf.domain;

import com.nordatra.golf.Constant;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A live competition as the live detail reply gives it: code, title, date and course, settings,
 * the user's own entry and round, its members and courses. errorStatus is set instead when the
 * request failed.
 */
public class LiveInfo implements Serializable {

    private String id;
    private String code;
    private String title;
    /**
     * playDate is kept as text, unlike HistoryObj's long playdate, so callers parse it themselves.
     */
    private String playDate;
    private String weather;
    private String clubId;
    private String golfCourse;
    private String photoURL;
    private String purchasedAt;
    /**
     * The three ranking and scoring flags are stored exactly as set; nothing in this class applies
     * them to scores.
     */
    private boolean useDoublePeoria;
    private boolean doubleParCut;
    private boolean showNetScoreInRanking;
    /**
     * This admin flag belongs to the competition object; each MemberObj keeps its own separate
     * admin flag, and the two are not linked here.
     */
    private boolean admin;
    /**
     * entryId has the same String type as MemberObj's entryId, so a caller can match it against
     * the members with equals.
     */
    private String entryId;
    private String roundId;
    /**
     * Both lists are stored by reference and start null, so callers must check for null before
     * iterating.
     */
    private ArrayList<MemberObj> members;
    private ArrayList<CourseLiveObj> courseLiveObjLst;
    private Constant.ErrorServer errorStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayDate() {
        return playDate;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getGolfCourse() {
        return golfCourse;
    }

    public void setGolfCourse(String golfCourse) {
        this.golfCourse = golfCourse;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setPurchasedAt(String purchasedAt) {
        this.purchasedAt = purchasedAt;
    }

    public boolean isUseDoublePeoria() {
        return useDoublePeoria;
    }

    public void setUseDoublePeoria(boolean useDoublePeoria) {
        this.useDoublePeoria = useDoublePeoria;
    }

    public boolean isDoubleParCut() {
        return doubleParCut;
    }

    public void setDoubleParCut(boolean doubleParCut) {
        this.doubleParCut = doubleParCut;
    }

    public boolean isShowNetScoreInRanking() {
        return showNetScoreInRanking;
    }

    public void setShowNetScoreInRanking(boolean showNetScoreInRanking) {
        this.showNetScoreInRanking = showNetScoreInRanking;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getRoundId() {
        return roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public ArrayList<MemberObj> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<MemberObj> members) {
        this.members = members;
    }

    public ArrayList<CourseLiveObj> getCourseLiveObjLst() {
        return courseLiveObjLst;
    }

    public void setCourseLiveObjLst(ArrayList<CourseLiveObj> courseLiveObjLst) {
        this.courseLiveObjLst = courseLiveObjLst;
    }

    public Constant.ErrorServer getErrorStatus() {
        return errorStatus;
    }

    /**
     * Setting an error does not clear the other fields; they keep whatever was set before.
     */
    public void setErrorStatus(Constant.ErrorServer errorStatus) {
        this.errorStatus = errorStatus;
    }
}
