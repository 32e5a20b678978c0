/*
 * Implemented by the host activity to supply advertising info and give access to the ad client and
 * the companion-ad controller.
 */
package jp.co.welnono.ulizaplayer.ads;

import jp.co.welnono.ulizaplayer.ads.companion.CompanionAdsControllerInterface;
import jp.co.welnono.videoads.IAdvertisingInfo;

public interface AdControllerManagerInterface {

    IAdvertisingInfo getAdvertisingInfo();

    AdClientInterface getAdClient();

    CompanionAdsControllerInterface getCompanionAdsController();
}
