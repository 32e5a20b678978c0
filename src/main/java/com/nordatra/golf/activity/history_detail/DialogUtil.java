/*
 * Static factories for confirmation and notice dialogs, a date picker, a weather list dialog, and
 * photo or video source choosers. Each factory only builds the dialog and wires the given
 * listeners, then returns it unshown, so the caller decides when to call show. No state is kept
 * between calls.
 */
package com.nordatra.golf.activity.history_detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nordatra.golf.R;
import com.nordatra.golf.view.CustomDatePickerDialogSpinner;
import com.nordatra.golf.view.OnDatePickerDialogKeyListener;

import java.util.Calendar;

public class DialogUtil {
    /**
     * Yes goes to _okListener and No to _cancelClickListener, while a back press or outside tap
     * reaches _cancelListener. A caller that treats every refusal alike has to handle both of the
     * last two.
     */
    public static Dialog createConfirmDeleteRoundDialog(final Context ctx,
                                                        DialogInterface.OnCancelListener _cancelListener,
                                                        DialogInterface.OnClickListener _okListener,
                                                        DialogInterface.OnClickListener _cancelClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setIcon(R.drawable.alert_dialog_icon)
                .setMessage(R.string.delete_confirmation_title)
                .setOnCancelListener(_cancelListener)
                .setPositiveButton(R.string.yes, _okListener)
                .setNegativeButton(R.string.no, _cancelClickListener);

        return builder.create();
    }


    /**
     * Same three-listener wiring as the delete confirmation, with the agency cancel message.
     */
    public static Dialog createCancelAgencyRequestDialog(Context ctx,
                                                         DialogInterface.OnCancelListener _cancelListener,
                                                         DialogInterface.OnClickListener _okListener,
                                                         DialogInterface.OnClickListener _cancelClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setIcon(R.drawable.alert_dialog_icon)
                .setMessage(R.string.agency_cancel_confirmation_title)
                .setOnCancelListener(_cancelListener)
                .setPositiveButton(R.string.yes, _okListener)
                .setNegativeButton(R.string.no, _cancelClickListener);

        return builder.create();
    }

    /**
     * Has a single button, labelled yes, wired to _cancelClickListener, and no icon or title.
     */
    public static Dialog createCanceledAgencyRequestDialog(Context ctx,
                                                           DialogInterface.OnCancelListener _cancelListener,
                                                           DialogInterface.OnClickListener _cancelClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage(R.string.yourgolf_request_score_e0162)
                .setOnCancelListener(_cancelListener)
                .setPositiveButton(R.string.yes, _cancelClickListener);
        return builder.create();
    }

    /**
     * Creates a date picker dialog preset to today's date.
     */
    public static DatePickerDialog createPickerDialog(final Context ctx, String dialogCaption,
                                                      DatePickerDialog.OnDateSetListener PickerDialogListener,
                                                      DialogInterface.OnCancelListener PickerDialogCancelListener,
                                                      DialogInterface.OnDismissListener PickerDialogDismissListener) {
        Calendar cal = Calendar.getInstance(); //現在日時の取得

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month passes through
        // without adjustment; today is taken in the device's default time zone.
        DatePickerDialog dialog =
                new CustomDatePickerDialogSpinner(ctx, PickerDialogListener,
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(dialogCaption);

        // Cancel and dismiss are wired separately: a cancelled dialog is also dismissed, so the
        // dismiss listener runs on every close, including after a cancel.
        dialog.setOnCancelListener(PickerDialogCancelListener);

        dialog.setOnDismissListener(PickerDialogDismissListener);

        // これで戻るボタンによる処理が確定する．
        dialog.setOnKeyListener(new OnDatePickerDialogKeyListener());

        return dialog;
    }

    /**
     * Has only an OK button; a back press or outside tap reaches cancelListener instead of
     * okListener.
     */
    public static Dialog createDialogRoundPause(Context ctx, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(R.string.score_history_round_process_title)
                .setMessage(R.string.score_history_round_process_text)
                .setOnCancelListener(cancelListener)
                .setPositiveButton(R.string.ok, okListener);

        return builder.create();
    }

    /**
     * The given list becomes the whole content of a plain Dialog, so it must not already have a
     * parent view, or Android throws when attaching it.
     */
    public static Dialog weatherDialog(Context ctx, ListView weatherList, DialogInterface.OnDismissListener listener) {
        Dialog weatherDialog = new Dialog(ctx);
        weatherDialog.setContentView(weatherList);
        weatherDialog.setTitle(ctx.getString(R.string.title_tee_weather));
        weatherDialog.setOnDismissListener(listener);

        return weatherDialog;
    }
    /**
     * Item order is camera, gallery, cancel, and the listener receives the tapped row's index, so
     * 0, 1 and 2 map to those choices; reordering the array changes what each index means. Cancel
     * is an ordinary row, handled by the same listener.
     */
    public static Dialog createChooseImageDialog(final Activity ctx, DialogInterface.OnClickListener PhotoDialog) {
        String[] diaSource = new String[]{
                ctx.getString(R.string.title_take_image_dialog_from_camera),
                ctx.getString(R.string.title_take_image_dialog_from_galery),
                ctx.getString(R.string.cancel)};

        final ArrayAdapter<String> photoAdapter = new ArrayAdapter<>(ctx, android.R.layout.select_dialog_item, diaSource);

        final AlertDialog.Builder photoDialog = new AlertDialog.Builder(ctx);

        photoDialog.setTitle(ctx.getString(R.string.title_take_image_dialog));
        photoDialog.setAdapter(photoAdapter, PhotoDialog);

        return photoDialog.create();
    }

    /**
     * Same index scheme as the image chooser, 0 record, 1 gallery and 2 cancel, but this dialog
     * has no title.
     */
    public static Dialog createMovieScoreOptionDialog(final Activity ctx, DialogInterface.OnClickListener movieScoreDialog) {
        String[] diaSource = new String[]{
                ctx.getString(R.string.title_record_video_from_camera),
                ctx.getString(R.string.title_select_video_from_gallery),
                ctx.getString(R.string.cancel)};

        final ArrayAdapter<String> videoAdapter = new ArrayAdapter<>(ctx, android.R.layout.select_dialog_item, diaSource);

        final AlertDialog.Builder videoDialog = new AlertDialog.Builder(ctx);
        videoDialog.setAdapter(videoAdapter, movieScoreDialog);

        return videoDialog.create();
    }

    /**
     * Creates a dialog telling the user the round can not be edited.
     */
    public static Dialog createDialogCanNotEdit(Context ctx, DialogInterface.OnClickListener clickListener) {
        // Not cancelable, so back and outside taps do nothing and the dialog closes only through
        // OK.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage(R.string.score_history_can_not_edit_text)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, clickListener);

        return builder.create();
    }

    /**
     * This Dialog uses when the edittext is empty.
     * @return {@link AlertDialog}
     */
    public static Dialog createDialogNotEmpty(Context ctx, DialogInterface.OnClickListener clickListener){
        // Also closes only through OK; its message is a fixed English string rather than a string
        // resource, so it reads the same in every locale.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage("This field can't be emptied.")
                .setCancelable(false)
                .setPositiveButton(R.string.ok, clickListener);

        return builder.create();
    }

}
