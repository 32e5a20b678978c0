/*
 * Gson builds it through the no-argument constructor and fills the fields directly, while screens
 * move it as a Parcelable through CREATOR. The parcel constructor reads id, name, clubName,
 * extType and scoreCardsCount in the order writeToParcel wrote them. A new field must go in the
 * same place in both, or every value after it is read wrong.
 */
package com.nordatra.golf.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course the user has played (course filter of the history and analysis screens). Kept in
 * preferences as Gson JSON and passed between screens as a Parcelable.
 */
public class PlayedCourse implements Parcelable {

    private String id;
    private String name;
    private String clubName;
    private String extType;
    /**
     * scoreCardsCount is an int copied as given; it starts at 0 and nothing here counts cards.
     */
    private int scoreCardsCount;

    public PlayedCourse() {
    }

    protected PlayedCourse(Parcel in) {
        id = in.readString();
        name = in.readString();
        clubName = in.readString();
        extType = in.readString();
        scoreCardsCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(clubName);
        dest.writeString(extType);
        dest.writeInt(scoreCardsCount);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<PlayedCourse> CREATOR = new Creator<PlayedCourse>() {
        @Override
        public PlayedCourse createFromParcel(Parcel in) {
            return new PlayedCourse(in);
        }

        @Override
        public PlayedCourse[] newArray(int size) {
            // Makes an array of nulls of the given size, as the Parcelable contract asks of
            // newArray.
            return new PlayedCourse[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setExtType(String extType) {
        this.extType = extType;
    }

    public int getScoreCardsCount() {
        return scoreCardsCount;
    }

    public void setScoreCardsCount(int scoreCardsCount) {
        this.scoreCardsCount = scoreCardsCount;
    }
}
