/*
 * Holds one photographed score card: its remote image and thumbnail URLs, local file paths, the
 * round, club, course and tee it belongs to, plus score, weather and timestamps. Fields tagged
 * with @SerializedName are filled by Gson from the server's snake_case JSON keys, while the
 * Builder fills the object field by field for code that creates it directly. getPath and
 * isLocalPath choose between the local file and the cloud URL, and prefer the local copy whenever
 * its path is non-empty. getPlayDate falls back from the locally set play date to the server's
 * date string.
 */
package com.nordatra.golf.activity.photo_score.data;

import com.nordatra.golf.activity.photo_score.util.DateUtil;
import com.nordatra.golf.activity.photo_score.view.AdapterPhotoAlbum;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization can write the whole object.
 */
public class PhotoScoreObject implements Serializable {
    /**
     * Remote URL of the full image, which getPath returns only when localImagePath is null or
     * empty.
     */
    @SerializedName("photo_score_card_url")
    private String cloudImagePath;


    @SerializedName("thumb_photo_score_card_url")
    private String cloudThumbPath;

    private String localImagePath;

    private String localThumbPath;

    @SerializedName("deleted")
    private boolean isDeleted;

    @SerializedName("id")
    private String photoId;

    private long dbId;

    /**
     * The server and local round ids are independent fields, and nothing here keeps them in step.
     */
    @SerializedName("round_id")
    private String roundServerId;

    private String roundLocalId;

    @SerializedName("club_name")
    private String clubName;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("tee_name")
    private String teeName;

    private String clubId;

    private String courseId;

    private String teeId;

    @SerializedName("weather")
    private String weather;

    @SerializedName("updated_time")
    private long updateTime;

    @SerializedName("total_score")
    private int totalScore;

    /**
     * The server sends this value under "sort_by_time", not under a create-time key.
     */
    @SerializedName("sort_by_time")
    private long createTime;

    // Play date as sent by the server; used when no local play date is set
    @SerializedName("play_date")
    private String serverPlaydate;

    /**
     * A value of 0 or below counts as unset, and getPlayDate then parses serverPlaydate instead.
     */
    private long playDate;
    private String userId;
    /**
     * Stored as the ordinal of the adapter's view-type enum, so reordering that enum's constants
     * changes what stored values mean. The Builder uses the same ITEM default.
     */
    private int type = AdapterPhotoAlbum.TYPEVIEW.ITEM.ordinal();

    /**
     * Copies each Builder value through the setters. serverPlaydate has no Builder counterpart, so
     * a built object keeps it null until setServerPlaydate is called.
     */
    private PhotoScoreObject(Builder builder) {
        this.setDbId(builder.dbId);
        this.setPhotoId(builder.photoId);
        this.setRoundServerId(builder.roundServerId);
        this.setRoundLocalId(builder.roundLocalId);
        this.setClubName(builder.clubName);
        this.setCourseName(builder.courseName);
        this.setTeeName(builder.teeName);
        this.setClubId(builder.clubId);
        this.setCourseId(builder.courseId);
        this.setTeeId(builder.teeId);
        this.setWeather(builder.weather);
        this.setTotalScore(builder.totalScore);
        this.setCreateTime(builder.createTime);
        this.setPlayDate(builder.playDate);
        this.setDeleted(builder.isDeleted);
        this.setLocalThumbPath(builder.localThumbPath);
        this.setCloudThumbPath(builder.cloudThumbPath);
        this.setLocalImagePath(builder.localImagePath);
        this.setCloudImagePath(builder.cloudImagePath);
        this.setUserId(builder.userId);
        this.setType(builder.type);
        this.setUpdateTime(builder.updateTime);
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
     * Returns the local play date when it is positive; otherwise converts the server string. For
     * example, with playDate 0 and serverPlaydate set, the result comes from
     * DateUtil.getTimeStampUTC.
     */
    public long getPlayDate() {
        if (this.playDate > 0) {
            return playDate;
        }
        return DateUtil.getTimeStampUTC(serverPlaydate);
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

    public String getServerPlaydate() {
        return serverPlaydate;
    }

    public void setServerPlaydate(String serverPlaydate) {
        this.serverPlaydate = serverPlaydate;
    }

    /**
     * The Builder constructor is private, so this is the only way to get a Builder from outside.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPath() {
        if (this.getLocalImagePath() == null || this.getLocalImagePath().isEmpty()) {
            return this.getCloudImagePath();
        }

        return "file://" + this.getLocalImagePath();
    }

    /**
     * Uses the same emptiness test as getPath, so the two always agree.
     */
    public boolean isLocalPath() {
        return this.getLocalImagePath() != null && !this.getLocalImagePath().isEmpty();
    }

    /**
     * The fields are package-private and the outer constructor reads them directly. Each setter
     * returns this for chaining. build can be called again, and each call makes a new object from
     * the current values.
     */
    public static final class Builder {
        String userId;
        long dbId;
        /**
         * Matches the outer class default, so objects built without type() are ordinary album
         * items.
         */
        int type = AdapterPhotoAlbum.TYPEVIEW.ITEM.ordinal();
        String photoId;
        String roundServerId;
        String roundLocalId;
        String clubName;
        String clubId;
        String courseName;
        String courseId;
        String teeName;
        String teeId;
        String weather;
        int totalScore;
        long createTime;
        long updateTime;
        /**
         * Left at 0 unless set, which makes getPlayDate use the server date string.
         */
        long playDate;
        boolean isDeleted;
        String localThumbPath;
        String cloudThumbPath;
        String localImagePath;
        String cloudImagePath;

        private Builder() {
        }

        public Builder type(int val) {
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
         * No field is checked here, so unset Strings stay null and unset numbers stay 0.
         */
        public PhotoScoreObject build() {
            return new PhotoScoreObject(this);
        }
    }
}
