/*
 * Lets the user crop a picked image as a profile picture and returns the saved file to the caller.
 * onCreate reads the source Uri from the "BIT_MAP_IMAGE" extra and sets up the crop view with a
 * fixed output size, crop mode and JPEG format. onResume loads the Uri. The crop button crops from
 * that Uri, saves into the cache directory and finishes with result code 4 and the output Uri. A
 * loading overlay covers each asynchronous step and is hidden in every callback.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.golf.R;
import com.nordatra.golf.simplecropview.CropImageView;
import com.nordatra.golf.simplecropview.callback.CropCallback;
import com.nordatra.golf.simplecropview.callback.LoadCallback;
import com.nordatra.golf.simplecropview.callback.SaveCallback;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.FixedCropImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;

public class CropProfilePictureActivity extends GolfActivity implements View.OnClickListener {

    private FixedCropImageView cropImageView;
    private LinearLayout lnLoading;
    private Uri uriLoad;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_profile_picture);

        context = this;
        // getExtras() must be non-null, or this line throws. The parsed Uri is later used both for
        // loading and for cropping.
        uriLoad = Uri.parse(getIntent().getExtras().getString("BIT_MAP_IMAGE", null));
        init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load is attempted on every resume, and only when checkPermissionRequirement(125)
        // returns false.
        if (!checkPermissionRequirement(125)) {
            loadImage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.top_edit:
                lnLoading.setVisibility(View.VISIBLE);
                // Sets 60% opacity so the overlay dims the view without fully hiding it during the
                // crop.
                lnLoading.setAlpha(Float.parseFloat("0.6"));
                cropImage();
                break;
        }
    }

    private void init() {
        lnLoading = findViewById(R.id.loading_request_drill_detail);
        Button btMenu = findViewById(R.id.btMenu);
        Button topCrop = findViewById(R.id.top_edit);
        TextView topTitle = findViewById(R.id.top_title);

        // Set title and button name
        topTitle.setText(getResources().getString(R.string.tv_title_of_score_card_crop));
        topCrop.setText(getResources().getString(R.string.btn_crop_live_image));

        // crop image function
        btMenu.setOnClickListener(this);
        topCrop.setOnClickListener(this);

        // All crop settings are applied here in onCreate, so they are in place before the first
        // load in onResume: minimum frame 100 dp, output width 500, CIRCLE_SQUARE mode and JPEG
        // compression.
        cropImageView = findViewById(R.id.cropProfilePictureView);
        cropImageView.setMinFrameSizeInDp(100);
        cropImageView.setOutputWidth(500);
        cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
        cropImageView.setCompressFormat(Bitmap.CompressFormat.JPEG);
    }

    /**
     * Load picked image
     */
    private void loadImage() {
        if (uriLoad != null) {
            // The overlay is hidden either by the load callbacks or by the catch block, which
            // handles exceptions thrown synchronously when the load is started.
            lnLoading.setVisibility(View.VISIBLE);
            try {
                cropImageView.load(uriLoad)
                        .execute(new LoadCallback() {
                            @Override
                            public void onSuccess() {
                                lnLoading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                lnLoading.setVisibility(View.GONE);
                                Toast.makeText(CropProfilePictureActivity.this, "can not load this photo", Toast.LENGTH_LONG).show();
                            }
                        });
            } catch (Exception e) {
                lnLoading.setVisibility(View.GONE);
                lnLoading.setVisibility(View.GONE);
                Toast.makeText(context, "Can not load this media", Toast.LENGTH_LONG).show();
                // The source path is sent to the crash report so failed inputs can be traced.
                FirebaseCrashlytics.getInstance().recordException(new Exception("Can not load this media: url-" + uriLoad.getPath()));
            }
        }
    }

    /**
     * Crop and save image
     */
    private void cropImage() {
        // Cropping works from the source Uri. The save is chained inside the crop success
        // callback, so nothing is written if the crop fails.
        cropImageView.crop(uriLoad)
                .execute(new CropCallback() {
                    @Override
                    public void onSuccess(final Bitmap cropped) {
                        cropImageView.save(cropped)
                                .execute(createSaveUri(context), new SaveCallback() {
                                    @Override
                                    public void onSuccess(Uri outputUri) {
                                        // The caller receives its own launching intent back,
                                        // extras included, with the saved file's Uri as data.
                                        Intent bIntent = getIntent();
                                        bIntent.setData(outputUri);
                                        setResult(4, bIntent);
                                        finish();
                                        lnLoading.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        YgoLog.e("cropImage", "SaveCallback error: " + e.getMessage());
                                        lnLoading.setVisibility(View.GONE);
                                        // On a save error the overlay is hidden and the target
                                        // path is logged. The activity stays open for another
                                        // attempt.
                                        FirebaseCrashlytics.getInstance().recordException(new Exception("Can not save this media: " + createSaveUri(context).getPath()));
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        YgoLog.e("cropImage", "CropCallback error: " + e.getMessage());
                        lnLoading.setVisibility(View.GONE);
                        Toast.makeText(context, "Can not crop this media. Please try again later", Toast.LENGTH_LONG).show();
                        FirebaseCrashlytics.getInstance().recordException(new Exception("Can not crop this media: " + createSaveUri(context).getPath()));
                    }
                });
    }

    /**
     * Create path to store cropped image
     */
    public Uri createSaveUri(Context context) {
        // Uses the fixed cache file name "profile_cropped", so each profile crop targets the same
        // path. This differs from the score-card screen's file, so the two do not share a file.
        return Uri.fromFile(new File(context.getCacheDir(), "profile_cropped"));
    }
}
