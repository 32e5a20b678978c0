/*
 * Each constant names both the target service, by its prefix, and the result, so one value tells
 * callers where the upload went and how it ended.
 */
package com.nordatra.golf;

/**
 * The outcome of uploading a round to one service (oobgolf or YourGolf), NONE before an upload.
 */
public enum UploadStatus {

    NONE,
    OOB_SUCCESS,
    OOB_ERROR,
    OOB_INVALID_SESSION,
    OOB_NO_PERMISSION,
    OOB_ZERO_SCORE,
    YOURGOLF_SUCCESS,
    YOURGOLF_ERROR,
    YOURGOLF_INVALID_TOKEN,
    YOURGOLF_UNEXPECTED_ERROR
}
