/*
 * Contract for checking whether going back is possible, and doing it.
 */
package jp.co.welnono.ulizaplayer;

public interface BackActionInterface {
    boolean canBack();
    void doBack();
}
