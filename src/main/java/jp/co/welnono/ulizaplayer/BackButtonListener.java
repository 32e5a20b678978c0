package jp.co.welnono.ulizaplayer;

/**
 * 戻るボタンを実装するリスナー
 *
 */
public interface BackButtonListener {
    /**
     * 戻るボタンを押したときのイベントをフェッチ.
     */
    void onBackButtonClicked();
}
