/*
 * Course record of a plan search: its fields are read through getters, only the plan list can be
 * replaced afterwards, and setIcon loads the course picture into a view with Picasso.
 */
package com.nordatra.golf.object;

import android.content.Context;
import android.widget.ImageView;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;

/**
 * A golf course of a Rakuten GORA plan search, with its plans (set apart from the Gson parse).
 */
public class ItemRakuten extends ObjectParent {

    private int golfCourseId;
    private String golfCourseName;
    private String golfCourseCaption;
    private String golfCourseImageUrl;
    private int areaCode;
    private String highway;
    private String ic;
    private String icDistance;
    /**
     * A float rating; 0 when absent.
     */
    private float evaluation;
    private String ratingUrlPC;
    /**
     * Null until something fills it. It is the only field with a setter, so plans can be attached
     * after the course itself is read.
     */
    private ArrayList<PlanInfoRakuten> planInfoNext;

    /** Shows the course's picture in the given view. */
    public void setIcon(Context context, ImageView view) {
        // fit() waits until the view has a measured size, then centerCrop scales the picture to
        // fill that size and trims the overflow. The load runs asynchronously, so the view can
        // stay empty for a moment.
        Picasso.with(context).load(golfCourseImageUrl).fit().centerCrop().into(view);
    }

    public int getGolfCourseId() {
        return golfCourseId;
    }

    public String getGolfCourseName() {
        return golfCourseName;
    }

    public String getGolfCourseCaption() {
        return golfCourseCaption;
    }

    public String getGolfCourseImageUrl() {
        return golfCourseImageUrl;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public String getHighway() {
        return highway;
    }

    public String getIc() {
        return ic;
    }

    public String getIcDistance() {
        return icDistance;
    }

    public float getEvaluation() {
        return evaluation;
    }

    public String getRatingUrlPC() {
        return ratingUrlPC;
    }

    public ArrayList<PlanInfoRakuten> getPlanInfoNext() {
        return planInfoNext;
    }

    public void setPlanInfoNext(ArrayList<PlanInfoRakuten> planInfoNext) {
        this.planInfoNext = planInfoNext;
    }
}
