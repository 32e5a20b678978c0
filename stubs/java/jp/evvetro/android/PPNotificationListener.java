// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the result of a tag notification request.
package jp.evvetro.android;

import java.util.List;

public interface PPNotificationListener {

    void onFailureNotice(int code);

    void didReceiveExtraDataNotifications(List<PPNotification> notifications);
}
