/*
 * Gson model of the yardage-range analysis: twelve fields, one per JSON key from less_5000 up to
 * 7000_more, each holding a YardageObjectRespone, plus the is_show_dummy flag. A Java identifier
 * cannot begin with a digit, so the fields carry an f prefix and @SerializedName maps them to the
 * numeric keys. Because the nested type is also Serializable, the whole object can go through Java
 * serialization.
 */
package com.nordatra.golf.activity.detail_analysis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YardageRespone implements Serializable {
    /**
     * A key absent from the response leaves its field null, and the getters return it unchanged,
     * so readers such as AuTotalAnalysisActViewModel pass the null on.
     */
    @SerializedName("less_5000")
    YardageObjectRespone less5000;
    @SerializedName("5000_5199")
    YardageObjectRespone f5000_5199;
    @SerializedName("5200_5399")
    YardageObjectRespone f5200_5399;
    @SerializedName("5400_5599")
    YardageObjectRespone f5400_5599;
    @SerializedName("5600_5799")
    YardageObjectRespone f5600_5799;
    @SerializedName("5800_5999")
    YardageObjectRespone f5800_5999;
    @SerializedName("6000_6199")
    YardageObjectRespone f6000_6199;
    @SerializedName("6200_6399")
    YardageObjectRespone f6200_6399;
    @SerializedName("6400_6599")
    YardageObjectRespone f6400_6599;
    @SerializedName("6600_6799")
    YardageObjectRespone f6600_6799;
    @SerializedName("6800_6999")
    YardageObjectRespone f6800_6999;
    @SerializedName("7000_more")
    YardageObjectRespone f7000_more;

    /**
     * Starts as true through the field initializer, which runs because Gson builds this class with
     * its no-argument constructor. A missing key keeps true, while an explicit JSON null sets the
     * field to null.
     */
    @Expose
    @SerializedName("is_show_dummy")
    private Boolean isShowDummy = true;

    public YardageObjectRespone getLess5000() {
        return less5000;
    }

    public void setLess5000(YardageObjectRespone less5000) {
        this.less5000 = less5000;
    }

    public YardageObjectRespone getF5000_5199() {
        return f5000_5199;
    }

    public void setF5000_5199(YardageObjectRespone f5000_5199) {
        this.f5000_5199 = f5000_5199;
    }

    public YardageObjectRespone getF5200_5399() {
        return f5200_5399;
    }

    public void setF5200_5399(YardageObjectRespone f5200_5399) {
        this.f5200_5399 = f5200_5399;
    }

    public YardageObjectRespone getF5400_5599() {
        return f5400_5599;
    }

    public void setF5400_5599(YardageObjectRespone f5400_5599) {
        this.f5400_5599 = f5400_5599;
    }

    public YardageObjectRespone getF5600_5799() {
        return f5600_5799;
    }

    public void setF5600_5799(YardageObjectRespone f5600_5799) {
        this.f5600_5799 = f5600_5799;
    }

    public YardageObjectRespone getF5800_5999() {
        return f5800_5999;
    }

    public void setF5800_5999(YardageObjectRespone f5800_5999) {
        this.f5800_5999 = f5800_5999;
    }

    public YardageObjectRespone getF6000_6199() {
        return f6000_6199;
    }

    public void setF6000_6199(YardageObjectRespone f6000_6199) {
        this.f6000_6199 = f6000_6199;
    }

    public YardageObjectRespone getF6200_6399() {
        return f6200_6399;
    }

    public void setF6200_6399(YardageObjectRespone f6200_6399) {
        this.f6200_6399 = f6200_6399;
    }

    public YardageObjectRespone getF6400_6599() {
        return f6400_6599;
    }

    public void setF6400_6599(YardageObjectRespone f6400_6599) {
        this.f6400_6599 = f6400_6599;
    }

    public YardageObjectRespone getF6600_6799() {
        return f6600_6799;
    }

    public void setF6600_6799(YardageObjectRespone f6600_6799) {
        this.f6600_6799 = f6600_6799;
    }

    public YardageObjectRespone getF6800_6999() {
        return f6800_6999;
    }

    public void setF6800_6999(YardageObjectRespone f6800_6999) {
        this.f6800_6999 = f6800_6999;
    }

    public YardageObjectRespone getF7000_more() {
        return f7000_more;
    }

    public void setF7000_more(YardageObjectRespone f7000_more) {
        this.f7000_more = f7000_more;
    }

    /**
     * Maps a null flag to true, so callers get true unless the response sends false.
     */
    public Boolean getIsShowDummy() {
        return isShowDummy == null ? true: isShowDummy;
    }
}
