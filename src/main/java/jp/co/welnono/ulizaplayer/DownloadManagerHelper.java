/*
 * Turns DownloadManager status and reason integers into readable strings. Lookup tables are filled
 * once in the static block. getReason picks the error table for a failed download and the pause
 * table for a paused one, and returns null for other statuses. Codes missing from a table fall
 * back to a prefix plus the number.
 */
package jp.co.welnono.ulizaplayer;

import android.app.DownloadManager;
import android.util.SparseArray;

public class DownloadManagerHelper {
    private static final SparseArray<String> STATUS_MAP;
    /**
     * Keys are the DownloadManager.ERROR_* reason codes; each value holds the code's name and a
     * short meaning.
     */
    private static final SparseArray<String> ERROR_REASON_MAP;
    private static final SparseArray<String> PAUSED_REASON_MAP;

    static {
        STATUS_MAP = new SparseArray<>();
        STATUS_MAP.put(DownloadManager.STATUS_FAILED, "STATUS_FAILED");
        STATUS_MAP.put(DownloadManager.STATUS_PAUSED, "STATUS_PAUSED");
        STATUS_MAP.put(DownloadManager.STATUS_PENDING, "STATUS_PENDING");
        STATUS_MAP.put(DownloadManager.STATUS_RUNNING, "STATUS_RUNNING");
        STATUS_MAP.put(DownloadManager.STATUS_SUCCESSFUL, "STATUS_SUCCESSFUL");

        ERROR_REASON_MAP = new SparseArray<String>();
        ERROR_REASON_MAP.put(
                DownloadManager.ERROR_CANNOT_RESUME,
                "ERROR_CANNOT_RESUME: ome possibly transient error occurred but we can't resume the download.");
        ERROR_REASON_MAP.put(
                DownloadManager.ERROR_DEVICE_NOT_FOUND,
                "ERROR_DEVICE_NOT_FOUND: no external storage device was found."
        );
        ERROR_REASON_MAP.put(
                DownloadManager.ERROR_FILE_ALREADY_EXISTS,
                "ERROR_FILE_ALREADY_EXISTS: the requested destination file already exists (the download manager will not overwrite an existing file)."
        );
        ERROR_REASON_MAP.put(
                DownloadManager.ERROR_FILE_ERROR,
                "ERROR_FILE_ERROR: a storage issue arises which doesn't fit under any other error code."
        );
        ERROR_REASON_MAP.put(
                DownloadManager.ERROR_HTTP_DATA_ERROR,
                "ERROR_HTTP_DATA_ERROR: an error receiving or processing data occurred at the HTTP level."
        );
        ERROR_REASON_MAP.put(
                DownloadManager.ERROR_INSUFFICIENT_SPACE,
                "ERROR_INSUFFICIENT_SPACE: there was insufficient storage space."
        );
        ERROR_REASON_MAP.put(
                DownloadManager.ERROR_TOO_MANY_REDIRECTS,
                "ERROR_TOO_MANY_REDIRECTS: there were too many redirects."
        );
        ERROR_REASON_MAP.put(
                DownloadManager.ERROR_UNHANDLED_HTTP_CODE,
                "ERROR_UNHANDLED_HTTP_CODE: an HTTP code was received that download manager can't handle."
        );
        ERROR_REASON_MAP.put(
                DownloadManager.ERROR_UNKNOWN,
                "ERROR_UNKNOWN: the download has completed with an error that doesn't fit under any other error code."
        );

        PAUSED_REASON_MAP = new SparseArray<String>();
        PAUSED_REASON_MAP.put(
                DownloadManager.PAUSED_QUEUED_FOR_WIFI, "PAUSED_QUEUED_FOR_WIFI"
        );
        PAUSED_REASON_MAP.put(
                DownloadManager.PAUSED_UNKNOWN, "PAUSED_UNKNOWN"
        );
        PAUSED_REASON_MAP.put(
                DownloadManager.PAUSED_WAITING_FOR_NETWORK, "PAUSED_WAITING_FOR_NETWORK"
        );
        PAUSED_REASON_MAP.put(
                DownloadManager.PAUSED_WAITING_TO_RETRY, "PAUSED_WAITING_TO_RETRY"
        );
    }

    /**
     * Only the failed and paused statuses carry a reason. For example, getReason(STATUS_PAUSED,
     * PAUSED_WAITING_FOR_NETWORK) gives "PAUSED_WAITING_FOR_NETWORK", while running, pending or
     * successful give null.
     */
    public static String getReason(final int status, final int code) {
        switch(status) {
            case DownloadManager.STATUS_FAILED: return getErrorReason(code);
            case DownloadManager.STATUS_PAUSED: return getPauseReason(code);
        }
        return null;
    }

    public static String getErrorReason(int reason) {
        // Unknown codes are not lost: a reason of 404, which DownloadManager can report as an HTTP
        // status on failure, becomes "ERROR_404".
        String ret = ERROR_REASON_MAP.get(reason);
        if (ret == null) {
            ret = "ERROR_" + reason;
        }
        return ret;
    }

    public static String getPauseReason(int reason) {
        // Same fallback as getErrorReason, so an unlisted code 7 becomes "PAUSED_7".
        String ret = PAUSED_REASON_MAP.get(reason);
        if (ret == null) {
            ret = "PAUSED_" + reason;
        }
        return ret;
    }
}
