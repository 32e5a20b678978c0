/*
 * Distinct integer codes, numbered three through eight, for camera, crop, file pick, photo score,
 * video recording and gallery video actions.
 */
package com.nordatra.golf.activity.history_detail;

public class CameraUtil {
    public static final int PICK_FROM_CAMERA = 3;
    public static final int CROP_FROM_CAMERA = 4;
    public static final int PICK_FROM_FILE = 5;
    public static final int CREATE_PHOTO_SCORE = 6;
    public static final int RECORD_VIDEO = 7;
    public static final int PICK_VIDEO_FROM_GALLERY = 8;

}
