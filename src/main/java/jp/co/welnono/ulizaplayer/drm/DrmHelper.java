/*
 * Turns each of the three Android DRM event kinds into one line of log text. Each overload names
 * the event type when it matches one of its listed constants and falls back to UNKNOWN_TYPE
 * otherwise. Every result has the form NAME(type):message, and a null event yields the literal
 * text null.
 */
package jp.co.welnono.ulizaplayer.drm;

import android.drm.DrmErrorEvent;
import android.drm.DrmEvent;
import android.drm.DrmInfoEvent;

/**
 * DRM Library Helper class
 *
 */
public class DrmHelper {
	/**
	 * Return message for DrmEvent
	 * 
	 * @param event source
	 * @return message
	 */
	public static String toMessage(DrmEvent event) {
		// The text null is returned when no event is given, so callers can log the result without
		// checking for null first.
		String ret = "null";
		if (event != null) {
			// This is the label for any type code the switch below does not match. The raw number
			// is still appended, so unknown codes stay visible in the log.
			ret = "UNKNOWN_TYPE";
			final int type = event.getType();
			switch(type) {
			case DrmEvent.TYPE_ALL_RIGHTS_REMOVED:
				ret = "TYPE_ALL_RIGHTS_REMOVED";
				break;
			case DrmEvent.TYPE_DRM_INFO_PROCESSED:
				ret = "TYPE_DRM_INFO_PROCESSED";
				break;
			}
			
			// For example, an event matched as TYPE_DRM_INFO_PROCESSED with message done gives
			// TYPE_DRM_INFO_PROCESSED(code):done. A null message is appended as the text null by
			// string concatenation.
			ret = ret + "(" + type + ")" + ":" + event.getMessage();
		}

		return ret;
	
	}
	/**
	 * Return message for DrmInfoEvent
	 * 
	 * @param event source
	 * @return message
	 */
	public static String toMessage(DrmInfoEvent event) {
		String ret = "null";
		if (event != null) {
			ret = "UNKNOWN_TYPE";
			final int type = event.getType();
			switch(type) {
			case DrmInfoEvent.TYPE_ACCOUNT_ALREADY_REGISTERED:
				ret = "TYPE_ACCOUNT_ALREADY_REGISTERED";
				break;
			case DrmInfoEvent.TYPE_ALREADY_REGISTERED_BY_ANOTHER_ACCOUNT:
				ret = "TYPE_ALREADY_REGISTERED_BY_ANOTHER_ACCOUNT";
				break;
			case DrmInfoEvent.TYPE_REMOVE_RIGHTS:
				ret = "TYPE_REMOVE_RIGHTS";
				break;
			case DrmInfoEvent.TYPE_RIGHTS_INSTALLED:
				ret = "TYPE_RIGHTS_INSTALLED";
				break;
			case DrmInfoEvent.TYPE_RIGHTS_REMOVED:
				ret =  "TYPE_RIGHTS_REMOVED";
				break;
			case DrmInfoEvent.TYPE_WAIT_FOR_RIGHTS:
				ret = "TYPE_WAIT_FOR_RIGHTS";
				break;
			}
			// This uses the same NAME(type):message layout as the DrmEvent overload, so log lines
			// from all three overloads read alike.
			ret = ret + "(" + type + ")" + ":" + event.getMessage();
		}

		return ret;

	}
	/**
	 * Return message for DrmErrorEvent
	 * 
	 * @param event source
	 * @return message
	 */
	public static String toMessage(DrmErrorEvent event) {
		String ret = "null";
		if (event != null) {
			ret = "UNKNOWN_TYPE";
			final int type = event.getType();
			switch(type) {
			case DrmErrorEvent.TYPE_NO_INTERNET_CONNECTION:
				ret = "TYPE_NO_INTERNET_CONNECTION";
				break;
			case DrmErrorEvent.TYPE_OUT_OF_MEMORY:
				ret = "TYPE_OUT_OF_MEMORY";
				break;
			case DrmErrorEvent.TYPE_RIGHTS_NOT_INSTALLED:
				ret = "TYPE_RIGHTS_NOT_INSTALLED";
				break;
			case DrmErrorEvent.TYPE_RIGHTS_RENEWAL_NOT_ALLOWED:
				ret = "TYPE_RIGHTS_RENEWAL_NOT_ALLOWED";
				break;
			case DrmErrorEvent.TYPE_NOT_SUPPORTED:
				ret = "TYPE_NOT_SUPPORTED";
				break;
			case DrmErrorEvent.TYPE_PROCESS_DRM_INFO_FAILED:
				ret = "TYPE_PROCESS_DRM_INFO_FAILED";
				break;
			case DrmErrorEvent.TYPE_REMOVE_ALL_RIGHTS_FAILED:
				ret = "TYPE_REMOVE_ALL_RIGHTS_FAILED";
				break;
			case DrmErrorEvent.TYPE_ACQUIRE_DRM_INFO_FAILED:
				ret = "TYPE_ACQUIRE_DRM_INFO_FAILED";
				break;
			}
			
			// An unmatched error code still yields UNKNOWN_TYPE(code):message rather than failing.
			ret = ret + "(" + type + ")" + ":" + event.getMessage();
		}

		return ret;

	}

}
