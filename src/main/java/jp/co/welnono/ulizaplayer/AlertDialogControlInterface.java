/*
 * Lets player code query, show with two button labels, and dismiss an alert dialog.
 */
package jp.co.welnono.ulizaplayer;

public interface AlertDialogControlInterface {

    public boolean isShowingAlertDialog();
    public void showAlertDialog(
            String title, String message, String textPositive, String textNegative);
    public void dismissAlertDialogFragment();
}
