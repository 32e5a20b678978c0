/*
 * Keeps a queue of ads in which every method synchronizes on the store. Ads are taken from the
 * front by popAd or pullWithCondition, and are added at the back, at the front, or in comparator
 * order. removeAds drops every ad that a Condition accepts.
 */
package jp.co.welnono.ulizaplayer.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.welnono.videoads.Ad;

public class AdStore {

  private final List<Ad> mList = new ArrayList<>();

  public synchronized Ad popAd() {
    if (mList.isEmpty()) { return null; }
    return mList.remove(0);
  }

  public synchronized void stackAdTop(Ad ad) {
    mList.add(0, ad);
  }

  public synchronized void stackAd(Ad ad) {
    mList.add(ad);
  }

  public synchronized void stackAd(Ad ad, Comparator<Ad> adComparator) {
    mList.add(ad);
    Collections.sort(mList, adComparator);
  }

  public synchronized boolean isEmpty() {
    return mList.isEmpty();
  }

  public synchronized int size() {
    return mList.size();
  }

  public synchronized void removeAds(Condition condition) {
    if (condition == null) { return; }

    // Iterates a copy so that removing from mList does not disturb the loop; remove(ad) drops the
    // first element equal to ad.
    ArrayList<Ad> tmpList = new ArrayList<>(mList);

    for (Ad ad : tmpList) {
      if (condition.evaluate(ad)) {
        mList.remove(ad);
      }
    }
  }

  /**
   * Takes the head only if the condition accepts it; otherwise the list is left unchanged and null
   * is returned.
   */
  public synchronized Ad pullWithCondition(Condition condition) {
    if (condition == null) { return null; }
    if (mList.isEmpty()) { return null; }
    Ad ad = mList.get(0);
    if (condition.evaluate(ad)) {
      mList.remove(0);
      return ad;
    }
    return null;
  }

  /**
   * The base evaluate rejects every ad, so removeAds and pullWithCondition match nothing unless a
   * subclass overrides it.
   */
  public static abstract class Condition {
    public boolean evaluate(Ad ad) {
      return false;
    }
  }
}
