// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: a notification with its extra data.
package jp.evvetro.android;

public class PPNotification {

    private final String notificationId;
    private final String extraData;

    public PPNotification(String notificationId, String extraData) {
        this.notificationId = notificationId;
        this.extraData = extraData;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getExtraData() {
        return extraData;
    }
}
