/*
 * Lets the user crop a picked image and hands the saved result back to the caller. onCreate reads
 * the source Uri from the "BIT_MAP_IMAGE" extra and wires the views. onResume loads that Uri into
 * the crop view. Tapping the crop button crops from the same Uri, saves the bitmap to a fixed
 * cache file and returns that file's Uri with result code 4. The loading overlay is shown before
 * each asynchronous step and hidden again in the success and error callbacks.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.golf.R;
import com.nordatra.golf.exceptions.MemoryExcetion;
import com.nordatra.golf.simplecropview.callback.CropCallback;
import com.nordatra.golf.simplecropview.callback.LoadCallback;
import com.nordatra.golf.simplecropview.callback.SaveCallback;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.FixedCropImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;

public class CropImageScoreCardAct extends GolfActivity implements View.OnClickListener {

    private FixedCropImageView cropImageView;
    private LinearLayout lnLoading;
    private Uri uriLoad;
    private Context context;
    private RelativeLayout viewMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_score_card);

        context = this;
        // The launching intent must carry extras. Otherwise getExtras() returns null and this line
        // throws before any view is wired.
        uriLoad = Uri.parse(getIntent().getExtras().getString("BIT_MAP_IMAGE", null));
        // init runs here so that every field used by loadImage and onClick is set before onResume,
        // which the lifecycle always calls after onCreate.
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
        // The image is loaded again on every resume, not only the first, but only when
        // checkPermissionRequirement(125) returns false. Otherwise this resume loads nothing.
        if (!checkPermissionRequirement(125)) {
            loadImage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases drawables under the root layout and the crop view during teardown. The gc()
        // call only requests a collection and does not force one.
        MemoryExcetion.unbindDrawables(viewMain);
        CleanUpUtil.cleanupView(findViewById(R.id.cropImageScoreCardView));
        Runtime.getRuntime().gc();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.top_edit:
                lnLoading.setVisibility(View.VISIBLE);
                // Dims the overlay to 60% opacity so the crop view stays faintly visible while the
                // crop runs.
                lnLoading.setAlpha(Float.parseFloat("0.6"));
                cropImage();
                break;
        }
    }

    private void init() {
        viewMain = findViewById(R.id.new_live_layout);
        lnLoading = (LinearLayout) findViewById(R.id.loading_request_drill_detail);
        Button btMenu = (Button) findViewById(R.id.btMenu);
        Button topCrop = (Button) findViewById(R.id.top_edit);
        TextView topTitle = (TextView) findViewById(R.id.top_title);

        // Set title and button name
        topTitle.setText(getResources().getString(R.string.tv_title_of_score_card_crop));
        topCrop.setText(getResources().getString(R.string.btn_crop_live_image));

        // crop image function
        btMenu.setOnClickListener(this);
        topCrop.setOnClickListener(this);

        cropImageView = findViewById(R.id.cropImageScoreCardView);
        // Keeps the crop frame at least 100 dp, whatever image is loaded.
        cropImageView.setMinFrameSizeInDp(100);
    }

    /**
     * Load picked image
     */
    private void loadImage() {
        // The load is asynchronous, so the overlay is hidden inside the callbacks. The catch block
        // covers exceptions thrown while starting the load.
        if (uriLoad != null) {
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
                                Toast.makeText(CropImageScoreCardAct.this, "can not load this photo", Toast.LENGTH_LONG).show();
                            }
                        });
            } catch (Exception e) {
                lnLoading.setVisibility(View.GONE);
                lnLoading.setVisibility(View.GONE);
                Toast.makeText(context, "Can not load this media", Toast.LENGTH_LONG).show();
                // The crash report carries the source path so a failing input can be identified.
                FirebaseCrashlytics.getInstance().recordException(new Exception("Can not load this media: url-" + uriLoad.getPath()));
            }
        }
    }

    /**
     * Crop and save image
     */
    private void cropImage() {
        // Crops from the source Uri rather than from an already displayed bitmap. Saving starts
        // only inside the crop success callback, so a failed crop never writes a file.
        cropImageView.crop(uriLoad)
                .execute(new CropCallback() {
                    @Override
                    public void onSuccess(final Bitmap cropped) {
                        cropImageView.save(cropped)
                                .execute(createSaveUri(context), new SaveCallback() {
                                    @Override
                                    public void onSuccess(Uri outputUri) {
                                        // Reuses the launching intent as the result, so its extras
                                        // go back to the caller along with the output Uri set as
                                        // data.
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
                                        // A save failure hides the overlay and records the target
                                        // path without a toast, and the screen stays open so the
                                        // user can press crop again.
                                        FirebaseCrashlytics.getInstance().recordException(new Exception("Can not save this media: " + createSaveUri(context).getPath()));
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        YgoLog.e("cropImage", "CropCallback error: " + e.getMessage());
                        lnLoading.setVisibility(View.GONE);
                        Toast.makeText(context, "Can not crop this media. Please try again later", Toast.LENGTH_LONG).show();
                        // The reported path is the save target, not the source, since
                        // createSaveUri is simply called again here.
                        FirebaseCrashlytics.getInstance().recordException(new Exception("Can not crop this media: " + createSaveUri(context).getPath()));
                    }
                });
    }

    /**
     * Create path to store cropped image
     */
    public Uri createSaveUri(Context context) {
        // Returns the same cache path on every call, so every crop from this screen targets one
        // file named "cropped".
        return Uri.fromFile(new File(context.getCacheDir(), "cropped"));
    }
}
