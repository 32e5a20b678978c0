/*
 * Holds one score-card hole row: hole number, yardage, par, stroke and putt text, tee, per-hole
 * counters, an ad key and AdSize, and an int row type. Instances come only from the nested
 * Builder, because the constructor is private. The builder collects values through chained
 * setters, and build() copies them into a new HoleObject through its plain setters. Every field
 * stays mutable after building. The builder's putt value depends on its putt-disable flag, so the
 * order of builder calls matters.
 */
package com.nordatra.golf.activity.score_card.object;

import com.nordatra.golf.activity.score_card.view.TableAdapter;
import com.google.android.gms.ads.AdSize;

public class HoleObject {

    /**
     * Row type, stored as an ordinal of TableAdapter.TYPEVIEW; it is ITEM's ordinal unless set
     * otherwise.
     */
    private int type = TableAdapter.TYPEVIEW.ITEM.ordinal();
    int holeNumber = 0;
    int yard = 0;
    int par = 0;
    /**
     * Stroke, putt, extra and tee are text and start empty rather than null; putt stays empty when
     * the builder had putts disabled.
     */
    String stroke = "";
    String putt = "";
    String extra = "";
    String tee = "";
    int fair = 0;
    int gir = 0;
    int sand = 0;
    int ob = 0;
    int water = 0;

    boolean isPuttDisable;

    /**
     * Both stay null unless set, and no other field here reads them.
     */
    private String adKey;
    private AdSize adSize;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHoleNumber() {
        return holeNumber;
    }

    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public int getYard() {
        return yard;
    }

    public void setYard(int yard) {
        this.yard = yard;
    }

    public int getPar() {
        return par;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public String getStroke() {
        return this.stroke;
    }

    public void setStroke(String stroke) {
        this.stroke = stroke;
    }

    public String getPutt() {
        return this.putt;
    }

    public void setPutt(String putt) {
        this.putt = putt;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTee() {
        return tee;
    }

    public void setTee(String tee) {
        this.tee = tee;
    }

    public int getFair() {
        return fair;
    }

    public void setFair(int fair) {
        this.fair = fair;
    }

    public int getGir() {
        return gir;
    }

    public void setGir(int gir) {
        this.gir = gir;
    }

    public int getSand() {
        return sand;
    }

    public void setSand(int sand) {
        this.sand = sand;
    }

    public int getOb() {
        return ob;
    }

    public void setOb(int ob) {
        this.ob = ob;
    }

    public int getWater() {
        return water;
    }

    public void setWater(int water) {
        this.water = water;
    }

    public boolean isPuttDisable() {
        return isPuttDisable;
    }

    public void setPuttDisable(boolean puttDisable) {
        isPuttDisable = puttDisable;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies each builder value through the setters above, so any logic later added to a setter
     * also applies at build time.
     */
    private HoleObject(Builder builder) {
        setHoleNumber(builder.holeNumber);
        setAdKey(builder.adKey);
        setAdSize(builder.adSize);
        setExtra(builder.extra);
        setFair(builder.fair);
        setGir(builder.gir);
        setOb(builder.ob);
        setPar(builder.par);
        setPutt(builder.putt);
        setSand(builder.sand);
        setStroke(builder.stroke);
        setTee(builder.tee);
        setType(builder.type);
        setWater(builder.water);
        setYard(builder.yard);
        setPuttDisable(builder.isPuttDisable);
    }

    /**
     * Fluent builder whose setters return the same builder for chaining; it extends NestedBuilder
     * typed on PlayerObject.Builder and HoleObject, and build() produces the HoleObject.
     */
    public static final class Builder extends NestedBuilder<PlayerObject.Builder, HoleObject> {
        /**
         * Defaults mirror the HoleObject fields, so any value left unset stays zero, empty text,
         * false or ITEM.
         */
        private int type = TableAdapter.TYPEVIEW.ITEM.ordinal();
        int holeNumber = 0;
        int yard = 0;
        int par = 0;
        String stroke = "";
        String putt = "";
        String extra = "";
        String extra9 = "";
        String tee = "";
        int fair = 0;
        int gir = 0;
        int sand = 0;
        int ob = 0;
        int water = 0;
        boolean isPuttDisable;

        private String adKey;
        private AdSize adSize;

        private Builder() {
        }

        public Builder setAdKey(String adKey) {
            this.adKey = adKey;
            return this;
        }

        public Builder setAdSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public Builder setHoleNumber(int holeNumber){
            this.holeNumber = holeNumber;
            return this;
        }

        public Builder setType(int type){
            this.type = type;
            return this;
        }

        public Builder setYard(int yard) {
            this.yard = yard;
            return this;
        }

        public Builder setPar(int par) {
            this.par = par;
            return this;
        }

        public Builder setStroke(String stroke) {
            this.stroke = stroke;
            return this;
        }

        /**
         * Takes an int and stores its decimal text, or empty text when isPuttDisable is already
         * true. The flag is read at call time, so setPuttDisable(true) must come first to blank
         * putts. For example, setPutt(2) gives "2" with putts enabled and "" after
         * setPuttDisable(true), but setPuttDisable(true) called after setPutt(2) leaves "2".
         */
        public Builder setPutt(int putt) {
            this.putt = !this.isPuttDisable ? ("" + putt) : "";
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setTee(String tee) {
            this.tee = tee;
            return this;
        }

        public Builder setFair(int fair) {
            this.fair = fair;
            return this;
        }

        public String getExtra9() {
            return extra9;
        }

        public void setExtra9(String extra9) {
            this.extra9 = extra9;
        }

        public Builder setGir(int gir) {
            this.gir = gir;
            return this;
        }

        public Builder setSand(int sand) {
            this.sand = sand;
            return this;
        }

        public Builder setOb(int ob) {
            this.ob = ob;
            return this;
        }

        public Builder setWater(int water) {
            this.water = water;
            return this;
        }

        /**
         * Changes only setPutt calls made after it; the putt text already held is kept as is,
         * while the flag itself is copied into the built object.
         */
        public Builder setPuttDisable(boolean isPuttDisable) {
            this.isPuttDisable = isPuttDisable;
            return this;
        }

        @Override
        public HoleObject build() {
            // Each call builds a new HoleObject from the current builder values, so one builder
            // can produce several objects.
            return new HoleObject(this);
        }
    }
}
