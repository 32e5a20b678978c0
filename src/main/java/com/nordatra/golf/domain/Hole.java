/*
 * Serializable bean for one hole, filled through setters and sorted by compareTo. All int fields
 * start at 0, so a new Hole is not blank until each of the five values that isBlank checks is set
 * to -1.
 */
package com.nordatra.golf.domain;

import java.io.Serializable;

/**
 * A hole of a tee: par, handicap and yards (men's and women's), position and flags.
 */
public class Hole implements Serializable, Comparable<Hole> {

    private int holeNumber;
    private int par;
    private int womenPar;
    private int handicap;
    private int womenHandicap;
    private int yard;
    private double latitude;
    private double longitude;
    /**
     * secret starts false; its getter is getSecret rather than isSecret.
     */
    private boolean secret;
    /**
     * isExtras is an int flag, not a boolean; this class gives no meaning to its values.
     */
    private int isExtras;

    /** A hole the tee data leaves empty: OobTeeDetailsAPI stores each missing value as -1. */
    public boolean isBlank() {
        // All five must be -1: a hole with yard -1 but a par set is not blank. Latitude,
        // longitude, secret and isExtras are not checked.
        return par == -1 && womenPar == -1 && handicap == -1 && womenHandicap == -1 && yard == -1;
    }

    public int getHoleNumber() {
        return holeNumber;
    }

    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }

    public int getPar() {
        return par;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public int getWomenPar() {
        return womenPar;
    }

    public void setWomenPar(int womenPar) {
        this.womenPar = womenPar;
    }

    public int getHandicap() {
        return handicap;
    }

    public void setHandicap(int handicap) {
        this.handicap = handicap;
    }

    public int getWomenHandicap() {
        return womenHandicap;
    }

    public void setWomenHandicap(int womenHandicap) {
        this.womenHandicap = womenHandicap;
    }

    public int getYard() {
        return yard;
    }

    public void setYard(int yard) {
        this.yard = yard;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean getSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public int getIsExtras() {
        return isExtras;
    }

    public void setIsExtras(int isExtras) {
        this.isExtras = isExtras;
    }

    /** Holes sort by their number (GetDataFromServer stores a downloaded tee's holes in that order). */
    @Override
    public int compareTo(Hole other) {
        // Integer.compare avoids the overflow a subtraction could hit. Two holes with the same
        // number compare as 0, so a stable sort such as Collections.sort keeps them in their input
        // order.
        return Integer.compare(holeNumber, other.holeNumber);
    }
}
