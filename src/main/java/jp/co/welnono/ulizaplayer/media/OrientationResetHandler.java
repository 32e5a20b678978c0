/*
 * Watches the device's physical orientation while an activity holds a fixed landscape or portrait
 * request. Once the device is turned to match that request, it sets the request to UNSPECIFIED and
 * stops listening, which hands rotation back to the system. setActivity must come first: it stores
 * the activity, registers an observer on the auto-rotate setting and works out the display's
 * natural orientation. The observer and enableIfNecessary turn listening on only while auto-rotate
 * is on, and release unregisters the observer.
 */
package jp.co.welnono.ulizaplayer.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.hardware.SensorManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import jp.co.welnono.ulizaplayer.utility.Log;

class OrientationResetHandler extends OrientationEventListener {
    private static final String TAG = OrientationResetHandler.class.getSimpleName();
    private static final boolean DDEBUG = false;

    private Activity mActivity = null;
    private int mDefaultOrientation;

    public OrientationResetHandler(Context context) {
        this(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public OrientationResetHandler(Context context, int rate) {
        super(context, rate);
    }

    /**
     * Takes only the first non-null activity; later calls are ignored until release clears it.
     */
    synchronized void setActivity(Activity activity) {
        if (activity == null) return;
        if (mActivity != null) {
            Log.w(TAG, "Already set the activity");
            return;
        }
        mActivity = activity;
        if (mActivity != null) {
            mActivity.getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                    true, mAutoRotateChangedObserver);
            checkDefaultDisplayOrientation(mActivity);
        }
    }

    /**
     * Works out the natural orientation: a landscape configuration at rotation 0 or 180 means the
     * display is naturally landscape, and so does portrait at 90 or 270. It stays UNDEFINED for
     * any other configuration.
     */
    private void checkDefaultDisplayOrientation(Context context) {
        mDefaultOrientation = Configuration.ORIENTATION_UNDEFINED;
        if (context == null) return;
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        Configuration config = context.getResources().getConfiguration();
        int orientation = config.orientation;
        int rotation = windowManager.getDefaultDisplay().getRotation();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if ((rotation == Surface.ROTATION_0) || (rotation == Surface.ROTATION_180)) {
                mDefaultOrientation = Configuration.ORIENTATION_LANDSCAPE;
            } else {
                mDefaultOrientation = Configuration.ORIENTATION_PORTRAIT;
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if ((rotation == Surface.ROTATION_90) || (rotation == Surface.ROTATION_270)) {
                mDefaultOrientation = Configuration.ORIENTATION_LANDSCAPE;
            } else {
                mDefaultOrientation = Configuration.ORIENTATION_PORTRAIT;
            }
        }
    }

    synchronized void release() {
        if (mActivity != null) mActivity.getContentResolver()
                .unregisterContentObserver(mAutoRotateChangedObserver);
        mActivity = null;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        Log.enter(TAG, "onOrientationChanged", "");
        // ORIENTATION_UNKNOWN is reported when the device lies close to flat, so there is no angle
        // to compare.
        if (orientation == ORIENTATION_UNKNOWN) return;
        if (orientation < 0) return;
        // With no activity there is nothing to reset, so the sensor is switched off.
        if (mActivity == null) {
            disable();
            return;
        }

        boolean isDisableListener = false;
        if (mDefaultOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Maps readings on naturally landscape displays onto the portrait-based degrees the
            // cases below expect; for example, 0 becomes 90.
            orientation = (orientation + 90) % 360;
        }

        switch (mActivity.getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                // Fall through...
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                // Matches a reading within 15 degrees of 90 or 270: 270 gives 90 and 80 gives
                // -100, both in range, while 0 gives -180 and listening goes on.
                orientation -= 180;
                int absError = Math.abs(orientation);
                isDisableListener = (absError >= 75 && absError <= 105);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                // Fall through...
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                // Matches a reading within 15 degrees of 0 or 180: 350 gives a remainder of 170
                // and 10 gives 10, both accepted, while 90 is not.
                int remainder = orientation % 180;
                isDisableListener = (remainder <= 15 || remainder >= 165);
                break;
            default:
                isDisableListener = false;
                break;
        }

        if (isDisableListener) {
            Log.d(TAG, "make disable the Orientation Event Listener");
            // The device now agrees with the fixed request, so the lock is dropped and the system
            // rotates freely from here without this listener.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            disable();
        }
    }

    public void enableIfNecessary() {
        if (isAutoRotateEnabled()) enable();
    }

    @Override
    public void enable() {
        Log.enter(TAG, "enable", "make enable the Orientation Event Listener");
        super.enable();
    }

    @Override
    public void disable() {
        Log.enter(TAG, "disable", "make disable the Orientation Event Listener");
        super.disable();
    }

    /**
     * Reads through mActivity, so setActivity must have run first; a missing setting counts as
     * off.
     */
    private boolean isAutoRotateEnabled() {
        return (Settings.System.getInt(mActivity.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
    }

    /**
     * Fires when the auto-rotate setting changes and keeps the listener's on or off state in step
     * with it.
     */
    private final ContentObserver mAutoRotateChangedObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Log.enter(TAG, "onChange", "");
            if (isAutoRotateEnabled()) {
                enable();
            } else {
                disable();
            }
        }
    };
}
