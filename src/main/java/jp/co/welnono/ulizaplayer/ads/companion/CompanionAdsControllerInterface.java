/*
 * Entry points for showing an ad's companions and for registering the slots that display them.
 */
package jp.co.welnono.ulizaplayer.ads.companion;

import jp.co.welnono.videoads.Ad;

public interface CompanionAdsControllerInterface {
  void showCompanionAds(Ad ad);
  void addCompanionAdSlot(CompanionAdSlotInterface companionAdSlot);
}
