/*
 * Two static fields shared across the app: an ObjectKeyPre list and a Bitmap, both null until
 * assigned.
 */
package com.nordatra.golf.object;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class CommonResources {
    public static ArrayList<ObjectKeyPre> lstCubNewRound;

    public static Bitmap photoFinishBitmap;
}
