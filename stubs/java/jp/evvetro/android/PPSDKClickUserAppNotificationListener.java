// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the callback type of PPSDKManager.didClickUserAppNotification (never called by the stand-in).
package jp.evvetro.android;

public interface PPSDKClickUserAppNotificationListener {
}
