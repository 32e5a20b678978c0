/*
 * Callback that opens an ad's click-through URL.
 */
package jp.co.welnono.ulizaplayer.ads;

public interface ClickThroughHandler {
  
  void openClickThrough(String url);
}
