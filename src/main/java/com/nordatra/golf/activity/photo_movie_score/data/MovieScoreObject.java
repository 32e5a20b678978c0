/*
 * Holds one score-card photo record, filled either by Gson from server JSON (through the
 * @SerializedName keys) or by local code through the nested Builder. The Builder only gathers
 * values; build() hands the Builder to the private constructor, which copies each value in through
 * the public setters. The Builder has no slot for serverPlaydate, so objects built that way rely
 * on playDate, while Gson-parsed objects rely on the play_date string. getPlayDate turns that
 * string into a timestamp on demand. getPath and isLocalPath use the same emptiness test on
 * localImagePath to choose between a local file and the cloud URL. The class implements
 * Serializable, so every non-transient field, including typeView, is part of its serialized form.
 */
package com.nordatra.golf.activity.photo_movie_score.data;

import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;
import com.nordatra.golf.activity.photo_movie_score.view.AdapterPhotoAlbum;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieScoreObject implements Serializable {
    private long dbId;
    /** Photo Info Online **/
    @SerializedName("id")
    private String photoId;
    /**
     * Server id of the round; the local round id below is a separate field, so a record can carry
     * either id or both.
     */
    @SerializedName("round_id")
    private String roundServerId;
    @SerializedName("item_type")
    private String type;

    /**
     * Not annotated, so a server payload does not fill it unless its JSON key is literally
     * "roundLocalId".
     */
    private String roundLocalId;

    /** Location Info **/
    @SerializedName("club_name")
    private String clubName;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("tee_name")
    private String teeName;
    private String clubId;
    private String courseId;
    private String teeId;

    /** Round Info **/
    @SerializedName("total_score")
    private int totalScore;
    /**
     * Kept as free text; nothing in this class parses or checks it.
     */
    @SerializedName("weather")
    private String weather;

    /** Time info **/
    @SerializedName("sort_by_time")
    private long createTime;

    /**
     * Gson reads it from "updated_time"; a payload without that key leaves it at 0.
     */
    @SerializedName("updated_time")
    private long updateTime;

    /**
     * Locally known play time; 0 or below counts as unset, and getPlayDate then falls back to
     * serverPlaydate.
     */
    private long playDate;
    /**
     * Raw play date from the server; the constructor never sets it, so it stays null for objects
     * made through the Builder.
     */
    @SerializedName("play_date")
    private String serverPlaydate;

    /** Status **/
    @SerializedName("deleted")
    private boolean isDeleted;

    /** Image Path **/
    private String localThumbPath;
    @SerializedName("thumb_photo_score_card_url")
    private String cloudThumbPath;

    /**
     * A null or empty value means there is no local copy, and getPath then returns cloudImagePath
     * instead.
     */
    private String localImagePath;
    @SerializedName("photo_score_card_url")
    private String cloudImagePath;

    private String userId;

    /** Recycler View Adapter **/
    private int typeView = AdapterPhotoAlbum.TYPEVIEW.ITEM.ordinal();


    /**
     * Copies every Builder value through its setter, so a setter that later gains side effects
     * also runs here. serverPlaydate is not copied and stays null.
     */
    private MovieScoreObject(Builder builder) {
        setDbId(builder.dbId);
        setPhotoId(builder.photoId);
        setRoundServerId(builder.roundServerId);
        setType(builder.type);
        setRoundLocalId(builder.roundLocalId);
        setClubName(builder.clubName);
        setCourseName(builder.courseName);
        setTeeName(builder.teeName);
        setClubId(builder.clubId);
        setCourseId(builder.courseId);
        setTeeId(builder.teeId);
        setWeather(builder.weather);
        setTotalScore(builder.totalScore);
        setCreateTime(builder.createTime);
        setPlayDate(builder.playDate);
        setDeleted(builder.isDeleted);
        setLocalThumbPath(builder.localThumbPath);
        setCloudThumbPath(builder.cloudThumbPath);
        setLocalImagePath(builder.localImagePath);
        setCloudImagePath(builder.cloudImagePath);
        setUserId(builder.userId);
        setTypeView(builder.typeView);
        setUpdateTime(builder.updateTime);
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getDbId() {
        return dbId;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    /**
     * The value is an ordinal of AdapterPhotoAlbum.TYPEVIEW, and ordinals follow declaration
     * order, so reordering that enum changes what stored or serialized values mean.
     */
    public int getTypeView() {
        return typeView;
    }

    public void setTypeView(int typeView) {
        this.typeView = typeView;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTeeId() {
        return teeId;
    }

    public void setTeeId(String teeId) {
        this.teeId = teeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getRoundServerId() {
        return roundServerId;
    }

    public void setRoundServerId(String roundServerId) {
        this.roundServerId = roundServerId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoundLocalId() {
        return roundLocalId;
    }

    public void setRoundLocalId(String roundLocalId) {
        this.roundLocalId = roundLocalId;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeeName() {
        return teeName;
    }

    public void setTeeName(String teeName) {
        this.teeName = teeName;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns playDate when it is positive, otherwise converts serverPlaydate. Example: a
     * Gson-parsed object with play_date set and no playDate key keeps playDate 0, so each call
     * parses the string again. A built object with playDate 0 passes a null string to
     * DateUtil.getTimeStampUTC, so the result then depends on that method.
     */
    public long getPlayDate() {
        if(playDate>0){
            return playDate;
        }else {
            return DateUtil.getTimeStampUTC(serverPlaydate);
        }

    }

    public void setPlayDate(long playDate) {
        this.playDate = playDate;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getLocalThumbPath() {
        return localThumbPath;
    }

    public void setLocalThumbPath(String localThumbPath) {
        this.localThumbPath = localThumbPath;
    }

    public String getCloudThumbPath() {
        return cloudThumbPath;
    }

    public void setCloudThumbPath(String cloudThumbPath) {
        this.cloudThumbPath = cloudThumbPath;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getCloudImagePath() {
        return cloudImagePath;
    }

    public void setCloudImagePath(String cloudImagePath) {
        this.cloudImagePath = cloudImagePath;
    }

    /**
     * Returns the unparsed server string, unlike getPlayDate, which may convert it.
     */
    public String getServerPlaydate() {
        return serverPlaydate;
    }

    public void setServerPlaydate(String serverPlaydate) {
        this.serverPlaydate = serverPlaydate;
    }


    /**
     * The only way to get a Builder, because its constructor is private.
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * Fields are package-private and carry no validation. Anything not set keeps the Java default
     * (null, 0, false), except typeView, which starts as ITEM. build() can be called more than
     * once, and each call makes a new object from the Builder's current values.
     */
    public static final class Builder {
        long dbId;
        long updateTime;
        String photoId;
        String roundServerId;
        String type;
        String roundLocalId;
        String clubName;
        String courseName;
        String teeName;
        String clubId;
        String courseId;
        String teeId;
        String weather;
        int totalScore;
        long createTime;
        long playDate;
        boolean isDeleted;
        String localThumbPath;
        String cloudThumbPath;
        String localImagePath;
        String cloudImagePath;
        String userId;
        int typeView = AdapterPhotoAlbum.TYPEVIEW.ITEM.ordinal();

        private Builder() {
        }

        public Builder type(String val) {
            type = val;
            return this;
        }


        public Builder clubId(String val) {
            clubId = val;
            return this;
        }

        public Builder courseId(String val) {
            courseId = val;
            return this;
        }

        public Builder teeId(String val) {
            teeId = val;
            return this;
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }


        public Builder dbId(long val) {
            dbId = val;
            return this;
        }

        public Builder photoId(String val) {
            photoId = val;
            return this;
        }

        public Builder roundServerId(String val) {
            roundServerId = val;
            return this;
        }

        public Builder typeView(int val) {
            typeView = val;
            return this;
        }

        public Builder roundLocalId(String val) {
            roundLocalId = val;
            return this;
        }


        public Builder clubName(String val) {
            clubName = val;
            return this;
        }

        public Builder courseName(String val) {
            courseName = val;
            return this;
        }

        public Builder teeName(String val) {
            teeName = val;
            return this;
        }


        public Builder weather(String val) {
            weather = val;
            return this;
        }

        public Builder totalScore(int val) {
            totalScore = val;
            return this;
        }

        public Builder createTime(long val) {
            createTime = val;
            return this;
        }


        public Builder updateTime(long val) {
            updateTime = val;
            return this;
        }


        public Builder playDate(long val) {
            playDate = val;
            return this;
        }

        public Builder isDeleted(boolean val) {
            isDeleted = val;
            return this;
        }

        public Builder localThumbPath(String val) {
            localThumbPath = val;
            return this;
        }

        public Builder cloudThumbPath(String val) {
            cloudThumbPath = val;
            return this;
        }

        public Builder localImagePath(String val) {
            localImagePath = val;
            return this;
        }

        public Builder cloudImagePath(String val) {
            cloudImagePath = val;
            return this;
        }

        /**
         * Passes this Builder to the private constructor, which copies its values, so later
         * changes to the Builder do not reach objects already built.
         */
        public MovieScoreObject build() {
            return new MovieScoreObject(this);
        }
    }

    public String getPath() {
        if (getLocalImagePath() == null || getLocalImagePath().isEmpty()) {
            return getCloudImagePath();
        } else {
            return "file://" + getLocalImagePath();
        }
    }

    /**
     * Uses the same test as getPath's file branch; if either check changes, the other has to
     * change with it, or callers will pick the wrong source.
     */
    public boolean isLocalPath() {
        return getLocalImagePath() != null && !getLocalImagePath().isEmpty();
    }
}
