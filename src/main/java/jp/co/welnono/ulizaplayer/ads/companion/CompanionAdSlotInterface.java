/*
 * A slot that shows companion ads: the controller checks canPlay, lets the slot pick a resource,
 * then hands it the downloaded bytes.
 */
package jp.co.welnono.ulizaplayer.ads.companion;

import java.util.List;

import jp.co.welnono.videoads.Companion;

public interface CompanionAdSlotInterface {
  int PLAY_NO_ERROR = 0;
  int PLAY_ERROR_ILLEGAL_DATA = 1;

  void clear();

  boolean canPlay();

  Companion.Resource preferResource(List<Companion.Resource> resources);

  int play(Companion companion, byte[] data);
}
