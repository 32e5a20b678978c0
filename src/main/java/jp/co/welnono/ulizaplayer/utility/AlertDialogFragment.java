/*
 * Shows an alert dialog whose title, message and two button labels travel in the fragment's
 * argument Bundle. The static show methods pack the strings under the KEY_ constants, set them as
 * arguments and show the fragment under a tag. onCreateDialog later reads that Bundle back into an
 * AlertDialog.Builder. Cancel and button clicks reach the hosting Activity only if it implements
 * Listener, together with the fragment tag, so one Activity can tell several dialogs apart.
 */
package jp.co.welnono.ulizaplayer.utility;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * アラートダイアログを表示するためのFragment.
 *
 */
public class AlertDialogFragment extends DialogFragment {

	private static final String TAG = "AlertDialogFragment";

	public static final String KEY_TITLE = "_title";
	public static final String KEY_MESSAGE = "_message";
	public static final String KEY_POSITIVE_BTN = "_positive_btn";
	public static final String KEY_NEGATIVE_BTN = "_negative_btn";

	/**
	 * {@link AlertDialogFragment}のリスナ.
	 *
	 */
	public interface Listener {
		/**
		 * ダイアログキャンセル時.
		 */
		void onCancel(String dialogTag);

		/**
		 * ポジティブボタン押下時.
		 */
		void onPositiveClick(String dialogTag);

		/**
		 * ネガティブボタン押下時.
		 */
		void onNegativeClick(String dialogTag);
	}


	/**
	 * A public no-argument constructor lets the fragment manager recreate the fragment, which then
	 * rebuilds the dialog from the arguments it kept.
	 */
	public AlertDialogFragment() {
	}


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Log.enter(TAG, "onCreateDialog", "");

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		Bundle arguments = getArguments();

		// Arguments must be set before the dialog is created, because onCreateDialogByBuilder
		// reads from them without a null check.
		return onCreateDialogByBuilder(builder, arguments);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		Log.enter(TAG, "onCancel", "");

		FragmentActivity activity = getActivity();
		// The activity is null when the fragment is detached; instanceof is then false and the
		// callback is skipped.
		if (activity instanceof Listener) {
			((Listener) activity).onCancel(getTag());
		}
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.enter(TAG, "onActivityCreated", "");

		super.onActivityCreated(savedInstanceState);

		Dialog d = getDialog();
		if (d != null) {
			// Touches outside no longer cancel the dialog; the back key can still cancel it and so
			// reach onCancel.
			d.setCanceledOnTouchOutside(false);
		}
	}


	/**
	 * {@link AlertDialog.Builder} にパラメータを設定する。
	 *
	 * @param builder {@link AlertDialog.Builder}
	 * @param args 表示内容が格納された {@link Bundle}
	 * @return {@link Dialog#show()} を行う Dialog
	 */
	protected Dialog onCreateDialogByBuilder(AlertDialog.Builder builder, Bundle args) {

		// Subclasses can override this method to set more on the builder; a key missing from the
		// Bundle yields null from getString.
		builder.setTitle(args.getString(KEY_TITLE));
		builder.setMessage(args.getString(KEY_MESSAGE));

		builder.setPositiveButton(args.getString(KEY_POSITIVE_BTN), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.enter(TAG, "onClick", "PositiveButton-onClick");

				// Looked up at click time, so the callback goes to whichever Activity hosts the
				// fragment when the button is pressed.
				FragmentActivity activity = getActivity();
				if (activity instanceof Listener) {
					((Listener) activity).onPositiveClick(getTag());
				}
			}
		});

		builder.setNegativeButton(args.getString(KEY_NEGATIVE_BTN), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.enter(TAG, "onClick", "NegativeButton-onClick");

				FragmentActivity activity = getActivity();
				if (activity instanceof Listener) {
					((Listener) activity).onNegativeClick(getTag());
				}
			}
		});

		Dialog dialog = builder.create();
		return dialog;
	}


	/**
	 * アラートダイアログを表示する.
	 *
	 * @param fm
	 * @param tag
	 * @param title ダイアログ上部に表示されるタイトル
	 * @param message 通知内容を表す文字列
	 * @param positiveBtn ポジティブボタンの表示名
	 * @param negativeBtn ネガティブボタンの表示名
	 */
	public static void show(FragmentManager fm, String tag,
							String title, String message,
							String positiveBtn, String negativeBtn) {
		Bundle args = new Bundle();
		args.putString(KEY_TITLE, title);
		args.putString(KEY_MESSAGE, message);
		args.putString(KEY_POSITIVE_BTN, positiveBtn);
		args.putString(KEY_NEGATIVE_BTN, negativeBtn);

		show(fm, tag, args);
	}


	/**
	 * アラートダイアログを表示する.
	 *
	 * @param fm
	 * @param tag
	 * @param args ダイアログ表示のための Bundle.
	 */
	public static void show(FragmentManager fm, String tag, Bundle args) {
		Log.enter(TAG, "show", "");

		AlertDialogFragment f = new AlertDialogFragment();
		f.setArguments(args);

		f.show(fm, tag);
	}
}
