/*
 * Keeps a static list of activities in the order they were added. With it, screens can be finished
 * by class, all at once, or all except the newest, and the top of the stack can be inspected.
 * Callers add and remove entries themselves, and the list holds each activity object until it is
 * removed. Most methods that change the list first lock the class or the list.
 */
package com.nordatra.golf.activity;

import android.app.Activity;

import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;
import java.util.List;

public class ActivityHistoryManager {

    private final static String TAG = ActivityHistoryManager.class.getSimpleName();
    /**
     * The oldest activity is at index 0 and the newest is at the end.
     */
    public static List<Activity> ActivityHistory = new ArrayList<Activity>();

    private ActivityHistoryManager() {
    }

    public static synchronized void addNewActivity(Activity newActivity) {
        ActivityHistory.add(newActivity);
        YgoLog.i(TAG, "addNewActivity history size: " + ActivityHistory.size());
    }

    public static synchronized void removeFromActivityHistory(Activity removeActivity) {
        synchronized (ActivityHistory) {
            if (ActivityHistory.contains(removeActivity)) {
                ActivityHistory.remove(removeActivity);
            }
        }
    }

    public static synchronized void shutdownFromActivityHistory(Class<?> clazz) {
        // Finishes at most the first matching entry; the loop stops right after removing it, so
        // iteration does not continue over the changed list.
        for (Activity ac : ActivityHistory) {
            // Matches when clazz is the activity's own class or a subclass of it.
            if (ac.getClass().isAssignableFrom(clazz)) {
                YgoLog.i(TAG, "shutdownFromActivityHistory class: " + ac.getClass().getSimpleName());
                removeFromActivityHistory(ac);
                ac.finish();
                break;
            }
        }
    }

    public static synchronized void shutdownFromActivityHistoryOnResult(Class<?> clazz) {
        for (Activity ac : ActivityHistory) {
            if (ac.getClass().isAssignableFrom(clazz)) {
                YgoLog.i(TAG, "shutdownFromActivityHistory class: " + ac.getClass().getSimpleName());
                removeFromActivityHistory(ac);
                // Hands RESULT_OK and the activity's current intent back to its caller before
                // finishing.
                ac.setResult(Activity.RESULT_OK, ac.getIntent());
                ac.finish();
                break;
            }
        }
    }

    public static void shutdownAllActivity() {
        for (Activity ac : ActivityHistory) {
            ac.finish();
        }
        // All entries are finished first, and only then is the list emptied.
        ActivityHistory.clear();
    }

    public static void shutdownAllActivityBefore() {
        synchronized (ActivityHistory) {
            // Finishes entries from the oldest end until only the newest remains; an empty or
            // single-entry list is left unchanged.
            while (ActivityHistory.size() > 1) {
                ActivityHistory.remove(0).finish();
            }
        }
    }

    public static void quitApp(Activity activity) {
        if (ActivityHistory != null) {
            ActivityHistory.clear();
        }
        activity.finishAffinity();
        // Ends the whole process after finishing the task's activities.
        System.exit(0);
    }

    public static Activity peekLast() {
        synchronized (ActivityHistory) {
            int size = ActivityHistory.size();
            return size > 0 ? ActivityHistory.get(size - 1) : null;
        }
    }

    public static Activity getLastActivity() {
        synchronized (ActivityHistory) {
            int size = ActivityHistory.size();
            return size > 0 ? ActivityHistory.get(size - 1) : null;
        }
    }

    public static boolean isEmptyActivityHistory() {
        return ActivityHistory == null || ActivityHistory.isEmpty();
    }

    public static boolean checkActivityExist(Class<?> clazz) {
        // Searches from newest to oldest and matches any entry whose class is clazz or a subclass
        // of it.
        for (int i = ActivityHistory.size() - 1; i >= 0; i--) {
            if (clazz.isAssignableFrom(ActivityHistory.get(i).getClass())) {
                return true;
            }
        }

        return false;
    }

    public static boolean checkParentIsTopScreen() {
        // True only when the entry just below the newest is a GolfTop; with fewer than two entries
        // the result is false.
        if (ActivityHistory.size() < 2) {
            return false;
        } else if (GolfTop.class.isAssignableFrom(ActivityHistory.get(ActivityHistory.size() - 2).getClass())) {
            return true;
        }

        return false;
    }

}
