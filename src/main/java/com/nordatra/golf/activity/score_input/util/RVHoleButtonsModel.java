/*
 * Holds the display strings and two state flags for one hole button; the adapter shows holeNumber
 * and holePar as given and reads both flags on each bind. The no-argument constructor leaves the
 * strings null, and both flags start false.
 */
package com.nordatra.golf.activity.score_input.util;

public class RVHoleButtonsModel {

    private String holeNumber;
    private String holePar;
    private boolean isFinishPage = false;
    private boolean isSelected = false;

    private int num;

    public RVHoleButtonsModel(){

    }

    public RVHoleButtonsModel(String holeNumber, String holePar){
        this.holeNumber = holeNumber;
        this.holePar = holePar;
    }

    public boolean isFinishPage() {
        return isFinishPage;
    }

    public void setFinishPage(boolean finishPage) {
        isFinishPage = finishPage;
    }

    public boolean isSelected(){
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getHoleNumber() {
        return holeNumber;
    }

    public String getHolePar() {
        return holePar;
    }

    public int getNum() {
        return num;
    }
}
