/*
 * Listens for geo-area events and notification callbacks from PPSDKManager. On entering an area,
 * it asks PPSDKManager to send a tag notification for each of the area's tags and passes itself as
 * the listener. Extra-data notifications then come back to didReceiveExtraDataNotifications, which
 * only logs them. Leave and inside events check the result, log, and do nothing else.
 */
package com.nordatra.golf.receiver;

import android.app.Activity;
import android.content.Context;

import com.nordatra.golf.utils.YgoLog;

import java.util.List;

import jp.evvetro.android.PPGeoAreaListener;
import jp.evvetro.android.PPGeoAreaResult;
import jp.evvetro.android.PPGeoAreaTag;
import jp.evvetro.android.PPNotification;
import jp.evvetro.android.PPNotificationListener;
import jp.evvetro.android.PPSDKManager;

public class GeoPPSDKReceiver extends PPGeoAreaListener implements PPNotificationListener {

	String TAG = "PPSDK";

	/**
	 * Static, so one value is shared by every instance, and each call to geoActivity overwrites
	 * it.
	 */
	public static Activity activity;

	public static void geoActivity(Activity mActivity) {

		activity = mActivity;
	}

	@Override
	public void onGeoAreaAt(final Context context,
			final PPGeoAreaResult geoAreaResult) {

		YgoLog.d(TAG, "onGeoAreaAt");

		// A missing result, a missing area, or an area with no tags ends the call before any
		// notification is sent.
		if (geoAreaResult == null
				|| geoAreaResult.getPpGeoArea() == null
				|| geoAreaResult.getPpGeoArea().getTags() == null
				|| geoAreaResult.getPpGeoArea().getTags().size() == 0) {

			return;
		}

		for (PPGeoAreaTag tag : geoAreaResult.getPpGeoArea().getTags()) {

			// This returns rather than skipping, so a null tag stops the loop. With tags [A, null,
			// B], only A gets a notification, and a null context sends none at all.
			if (tag == null || context == null) {

				YgoLog.d("PPSDK", "Parameters for notification is null");
				return;

			} else {

				// Prepare push notification
				PPSDKManager.sendTagNotification(context, tag, this);
			}
		}
	}

	@Override
	public void onGeoAreaLeft(Context context, PPGeoAreaResult geoAreaResult) {

		YgoLog.d(TAG, "onGeoAreaLeft");

		if (geoAreaResult == null
				|| geoAreaResult.getPpGeoArea() == null
				|| geoAreaResult.getPpGeoArea().getTags() == null
				|| geoAreaResult.getPpGeoArea().getTags().size() == 0) {

			return;
		}
	}

	@Override
	public void onGeoAreaInside(Context context,
			PPGeoAreaResult ppGeoAreaResult) {

		YgoLog.d(TAG, "onGeoAreaInside");

		if (ppGeoAreaResult == null
				|| ppGeoAreaResult.getPpGeoArea() == null
				|| ppGeoAreaResult.getPpGeoArea().getTags() == null
				|| ppGeoAreaResult.getPpGeoArea().getTags().size() == 0) {

			return;
		}
	}

	/**
	 * Failure codes are ignored.
	 */
	@Override
	public void onFailureNotice(int code) {
	}

	@Override
	public void didReceiveExtraDataNotifications(
			List<PPNotification> notificationList) {
		YgoLog.d("PPSDK", "Receiver push notification");
		if (notificationList == null || notificationList.isEmpty()) {
			return;
		}

		for (PPNotification ppNotification : notificationList) {
			// Each notification is logged as its id and its extra data, joined by "---".
			YgoLog.d("PPSDK", ppNotification.getNotificationId() + "---"
					+ ppNotification.getExtraData());
		}
	}
}
