/*
 * Holds one player, built by parsing or by Gson, and copied with the copy constructor before
 * edits. idServer and realUser start as empty strings and type starts as 2, so a player parsed
 * without them still has non-null ids and a row type. The copy constructor copies every field but
 * shares the two score lists: changing a ScoreObj or adding to a list through the copy also
 * changes the source, and only reassigning a field stays local.
 */
package com.nordatra.golf.domain;

import com.nordatra.golf.Constant;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A player of a round or a friend: as parsed from round details and friend lists, and kept in
 * lists (also Gson-encoded into preferences).
 */
public class PlayerObj implements Serializable {

    /**
     * Starts as "" rather than null, so callers can call equals on it without a null check until
     * setIdServer(null) is called.
     */
    private String idServer = "";
    /**
     * name, nickName, firstName and lastName are separate fields with no derivation: setting
     * firstName does not change name.
     */
    private String name;
    private String nickName;
    private String firstName;
    private String lastName;
    private String avatar_path;
    private String gender;
    private int honorOrder;
    /**
     * ownner_flag is a long kept as given; this class gives no meaning to its values.
     */
    private long ownner_flag;
    /**
     * playerHdcp is text, not a number, so callers parse it before any arithmetic.
     */
    private String playerHdcp;
    private String realUser = "";
    private String email;
    /**
     * Set when a request for this player failed; the copy constructor carries it over too.
     */
    private Constant.ErrorServer errorStatus;
    /**
     * Both score lists start null and are kept by reference; Gson fills them when it decodes a
     * stored player.
     */
    private ArrayList<ScoreObj> arrScoreObj;
    private ArrayList<ScoreObj> arrScoreObjExtras9;
    private boolean displayAsFriend;
    /**
     * isRequest defaults to false; its setter is setRequest and its getter is isRequest.
     */
    private boolean isRequest;
    private String livePlayerId;
    private String playerGoal;
    private int recentRound;
    /**
     * roundTime is a long and recentRound an int, both kept as given; this class computes neither.
     */
    private long roundTime;
    /** Row type for FriendListAdapter, a TYPEVIEW ordinal: friends are ITEM (2); the list headers set theirs. */
    private int type = 2;

    public PlayerObj() {
    }

    /** A copy, so edits (the honor order) act on the copy only. */
    public PlayerObj(PlayerObj other) {
        // other must be non-null; a null argument throws NullPointerException here.
        idServer = other.idServer;
        name = other.name;
        nickName = other.nickName;
        firstName = other.firstName;
        lastName = other.lastName;
        avatar_path = other.avatar_path;
        gender = other.gender;
        honorOrder = other.honorOrder;
        ownner_flag = other.ownner_flag;
        playerHdcp = other.playerHdcp;
        realUser = other.realUser;
        email = other.email;
        errorStatus = other.errorStatus;
        arrScoreObj = other.arrScoreObj;
        arrScoreObjExtras9 = other.arrScoreObjExtras9;
        displayAsFriend = other.displayAsFriend;
        isRequest = other.isRequest;
        livePlayerId = other.livePlayerId;
        playerGoal = other.playerGoal;
        recentRound = other.recentRound;
        roundTime = other.roundTime;
        // type is copied too, so a copied list header keeps its header row type.
        type = other.type;
    }

    public String getIdServer() {
        return idServer;
    }

    /**
     * Passing null replaces the "" default, after which callers must check for null again.
     */
    public void setIdServer(String idServer) {
        this.idServer = idServer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getHonorOrder() {
        return honorOrder;
    }

    public void setHonorOrder(int honorOrder) {
        this.honorOrder = honorOrder;
    }

    public long getOwnner_flag() {
        return ownner_flag;
    }

    public void setOwnner_flag(long ownner_flag) {
        this.ownner_flag = ownner_flag;
    }

    public String getPlayerHdcp() {
        return playerHdcp;
    }

    public void setPlayerHdcp(String playerHdcp) {
        this.playerHdcp = playerHdcp;
    }

    public String getRealUser() {
        return realUser;
    }

    public void setRealUser(String realUser) {
        this.realUser = realUser;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Constant.ErrorServer getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(Constant.ErrorServer errorStatus) {
        this.errorStatus = errorStatus;
    }

    public ArrayList<ScoreObj> getArrScoreObj() {
        return arrScoreObj;
    }

    public void setArrScoreObj(ArrayList<ScoreObj> arrScoreObj) {
        this.arrScoreObj = arrScoreObj;
    }

    public ArrayList<ScoreObj> getArrScoreObjExtras9() {
        return arrScoreObjExtras9;
    }

    public void setArrScoreObjExtras9(ArrayList<ScoreObj> arrScoreObjExtras9) {
        this.arrScoreObjExtras9 = arrScoreObjExtras9;
    }

    public boolean getDisplayAsFriend() {
        return displayAsFriend;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean isRequest) {
        this.isRequest = isRequest;
    }

    public String getLivePlayerId() {
        return livePlayerId;
    }

    public void setLivePlayerId(String livePlayerId) {
        this.livePlayerId = livePlayerId;
    }

    public String getPlayerGoal() {
        return playerGoal;
    }

    public void setPlayerGoal(String playerGoal) {
        this.playerGoal = playerGoal;
    }

    public int getRecentRound() {
        return recentRound;
    }

    public void setRecentRound(int recentRound) {
        this.recentRound = recentRound;
    }

    public long getRoundTime() {
        return roundTime;
    }

    public void setRoundTime(long roundTime) {
        this.roundTime = roundTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
