/*
 * Shows a three-choice dialog. The camera path makes a fresh file in the app's pictures folder and
 * hands the camera a FileProvider URI for it, while the gallery path just opens the image picker.
 * The dialog only starts the chosen activity, so the host activity must read photoFile from this
 * same instance, or the static fileUri, when the camera result comes back. Two static helpers show
 * a simple alert with one button that closes it.
 */
package com.nordatra.golf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.nordatra.golf.utils.YgoLog;

import java.io.File;

/**
 * The "take a photo / choose from the gallery" menu of the live screens. The chosen photo comes
 * back to the activity's onActivityResult under REQUEST_PHOTO_CAPTURE (the camera wrote
 * photoFile) or REQUEST_PHOTO (the gallery's data URI); the crop screen then answers under
 * EDIT_REQUEST_CAPTURE_PHOTO.
 */
public class DialogShowMenuPhotoCustom {
    private static final String TAG = "DialogShowMenuPhoto";
    private static final String PROVIDER_AUTHORITY = "com.nordatra.golf.provider";

    /**
     * Static, unlike the two request codes below, which need an instance to read; all three values
     * differ so one onActivityResult can tell the answers apart.
     */
    public static final int EDIT_REQUEST_CAPTURE_PHOTO = 3003;
    /** Where the camera writes the last photo (read by the crop screen on older devices). */
    public static Uri fileUri;

    public final int REQUEST_PHOTO = 3001;
    public final int REQUEST_PHOTO_CAPTURE = 3002;
    /** The file the camera writes the photo to. */
    public File photoFile;

    private final Activity mActivity;

    public DialogShowMenuPhotoCustom(Activity activity) {
        mActivity = activity;
    }

    public void DialogMenuChoiceImage() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_request_score_menu);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Only the three texts close the dialog; a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);

        TextView cameraText = dialog.findViewById(R.id.request_score_txtCamera);
        TextView galleryText = dialog.findViewById(R.id.request_score_txtGallery);
        TextView cancelText = dialog.findViewById(R.id.request_score_txtCancel);

        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A new file per tap, so an earlier photo is not overwritten; photoFile and
                // fileUri point at it until the next camera tap.
                photoFile = newPhotoFile();
                fileUri = Uri.fromFile(photoFile);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app gets a content URI from FileProvider rather than the file path;
                // getUriForFile throws IllegalArgumentException unless the file's folder is one
                // the provider with this authority is configured to share.
                camera.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(mActivity, PROVIDER_AUTHORITY, photoFile));
                // Without this grant the camera app could not write to the content URI.
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                mActivity.startActivityForResult(camera, REQUEST_PHOTO_CAPTURE);
            }
        });
        galleryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The picker's answer carries the chosen image's URI in the result intent's data.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                mActivity.startActivityForResult(intent, REQUEST_PHOTO);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private File newPhotoFile() {
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // folder is used instead.
        if (dir == null) {
            dir = mActivity.getFilesDir();
        }
        // A folder that cannot be made is only logged; the path is still returned.
        if (!dir.exists() && !dir.mkdirs()) {
            YgoLog.e(TAG, "cannot make " + dir);
        }
        // Named from the current time in milliseconds, so two files made in the same millisecond
        // would share a name.
        return new File(dir, "live_" + System.currentTimeMillis() + ".jpg");
    }

    public static void AlertMessage(String title, String message, Activity activity) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public static void showUploadImageFailMessage(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.error))
                .setMessage(activity.getString(R.string.yourgolf_request_upload_image_fail))
                .setPositiveButton(activity.getString(R.string.btn_close), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
