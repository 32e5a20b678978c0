package com.nordatra.golf;

/**
 * Outcome of uploading the play history to the YourGolf and OOB servers.
 */
public enum UploadStatus {
    NONE,
    YOURGOLF_SUCCESS,
    YOURGOLF_ERROR,
    YOURGOLF_INVALID_TOKEN,
    YOURGOLF_UNEXPECTED_ERROR,
    OOB_SUCCESS,
    OOB_ERROR,
    OOB_INVALID_SESSION,
    OOB_NO_PERMISSION,
    OOB_ZERO_SCORE
}
