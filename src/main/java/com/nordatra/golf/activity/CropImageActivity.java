/*
 * Lets the user crop a picture to a fixed 1200:630 frame and hands the result back, or uploads it
 * when editing a photo from a detail page. onCreate picks the source from the intent: a URI string
 * from "lIVE_CROP_IMAGE_PATH" on API 30+ and for gallery picks, or
 * DialogShowMenuPhotoCustom.fileUri for camera captures below API 30. initLayout then loads it
 * after a permission check with request code 125. The cropped bitmap is resized and stored in the
 * static CommonResources.photoFinishBitmap, which is how the caller receives it, since
 * returnActivity only sets result code 2 with an empty intent. In edit mode UploadImage sends the
 * bitmap with the live id and returns only when the server result is NONE.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.object.CommonResources;
import com.nordatra.golf.DialogShowMenuPhotoCustom;
import com.nordatra.golf.object.ImageResizeTaskUploadS3;
import com.nordatra.golf.simplecropview.CropImageView;
import com.nordatra.golf.simplecropview.callback.LoadCallback;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.CreateNewLiveAPI;
import com.nordatra.golf.web.LiveCreateNewAPI;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class CropImageActivity extends GolfActivity implements View.OnClickListener {

    private CropImageView cropImageView;
    String TAG = CropImageActivity.class.getName();
    /**
     * Capture URI, set only below API 30 when isCapture is true.
     */
    private Uri uri;
    /**
     * Static, so sizes from an earlier load persist until overwritten. They are set only on the
     * gallery path below API 30.
     */
    public static int widthImageCrop, heightImageCrop;
    private String url = "";

    /**
     * True when the image came from the camera ("BIT_MAP_IMAGE" extra); it changes the source only
     * below API 30.
     */
    private boolean isCapture = false;
    /**
     * Used both as the crop frame's aspect ratio and, through resize, as the output size in
     * pixels.
     */
    int ratioX = 1200;
    int ratioY = 630;
    /**
     * Set from "CHECK_EDIT_PHOTO_DETAIL"; when true the crop is uploaded with idLiveInfo before
     * the screen closes.
     */
    private boolean isCheckEditPhotoFromDetailPage = false;
    private String idLiveInfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_live);
        isCapture =  getIntent().getBooleanExtra("BIT_MAP_IMAGE",false);
        isCheckEditPhotoFromDetailPage = getIntent().getBooleanExtra("CHECK_EDIT_PHOTO_DETAIL", false);
        if (isCheckEditPhotoFromDetailPage) {
            idLiveInfo = getIntent().getStringExtra("id");
        }
        // Above API 29 the URI string is used even for camera captures.
        if (android.os.Build.VERSION.SDK_INT > 29) {
            url = getIntent().getStringExtra("lIVE_CROP_IMAGE_PATH");
        } else {
            if (!isCapture) {
                url = getIntent().getStringExtra("lIVE_CROP_IMAGE_PATH");
            } else {
                uri = DialogShowMenuPhotoCustom.fileUri;
            }
        }

        initLayout();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        switch (requestCode) {
            case 125:
                // For request 125, loading starts only when the first permission is granted; a
                // denial leaves the crop view empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImage();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void initLayout() {
        // Cleared first so a bitmap from an earlier crop is not handed back if this crop is never
        // finished.
        CommonResources.photoFinishBitmap = null;
        Button btMenu = (Button) findViewById(R.id.btMenu);
        Button btExport = (Button) findViewById(R.id.top_edit);
        TextView tvTitle = (TextView) findViewById(R.id.top_title);

        tvTitle.setText(getResources().getString(R.string.tv_title_of_live_crop));
        btExport.setText(getResources().getString(R.string.btn_crop_live_image));

        btMenu.setOnClickListener(this);
        btExport.setOnClickListener(this);

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cropImageView.setCustomRatio(ratioX, ratioY);

        // Loads at once only when checkPermissionRequirement returns false; otherwise loading
        // waits for onRequestPermissionsResult.
        if (!checkPermissionRequirement(125)) {
            loadImage();
        }
    }

    /**
     * Loads the image into the crop view by one of three paths: the crop view's own loader on API
     * 30+, an ImageResizeTaskUploadS3 for captures below API 30, or Picasso for gallery images
     * below API 30. Exceptions thrown here, such as from opening the stream, hide the progress bar
     * and show a toast; failures of the asynchronous loads are reported by their callbacks.
     */
    private void loadImage() {

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        try {
            if (Build.VERSION.SDK_INT > 29) {
                progressBar.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse(url);
                cropImageView.load(uri)
                        .execute(new LoadCallback() {
                            @Override
                            public void onSuccess() {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                YgoLog.e("loadImage err = " + e.toString());
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(CropImageActivity.this, "Can not load this photo",
                                        Toast.LENGTH_LONG).show();
                            }
                        });
            } else {
                if (isCapture) {
                    new ImageResizeTaskUploadS3(this, uri, cropImageView).execute();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    Uri uri = Uri.parse(url);
                    // The full bitmap is decoded only to learn its size, which also fills the
                    // static widthImageCrop and heightImageCrop.
                    Bitmap b = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(uri));
                    widthImageCrop = b.getWidth();
                    heightImageCrop = b.getHeight();
                    // Images under 3379 pixels on both sides load as they are; others are fitted
                    // and centered inside the view. Example: 3000x2000 loads directly, while
                    // 4000x3000 takes the resize path.
                    if (heightImageCrop < 3379 && widthImageCrop < 3379) {
                        YgoLog.e("IMAGE_CROP BEFORE", "Load");
                        Picasso.with(this).load(url).into(cropImageView, new ImageLoadedCallback(progressBar));

                    } else {
                        YgoLog.e("IMAGE_CROP BEFORE", "need to resize");
                        Picasso.with(this).load(url)
                                .fit()
                                .centerInside()
                                .into(cropImageView, new ImageLoadedCallback(progressBar));
                    }
                }

            }

        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Can not load this photo",
                    Toast.LENGTH_LONG).show();
            YgoLog.e("IMAGE_CROP BEFORE", "ERROR CROP IMAGE : " + e.getMessage());
        }
    }

    /**
     * Picasso callback that hides the progress bar on either outcome and shows a toast on failure.
     */
    private class ImageLoadedCallback implements Callback {
        ProgressBar progressBar;

        public ImageLoadedCallback(ProgressBar progBar) {
            progressBar = progBar;
        }

        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(CropImageActivity.this, "can not load this photo",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
            // Without the detail-page flag the crop is resized and returned at once; with it, the
            // network is checked before cropping and uploading, and the screen stays open until
            // the upload result arrives.
            case R.id.top_edit:
                if (!isCheckEditPhotoFromDetailPage) {
                    CommonResources.photoFinishBitmap = resize(cropImageView.getCroppedBitmap(), ratioX, ratioY);
                    returnActivity();
                } else {
                    if (!isNetworkAvailable()) {
                        Utils.ToastNoNetwork(this);
                    } else {
                        CommonResources.photoFinishBitmap = resize(cropImageView.getCroppedBitmap(), ratioX, ratioY);
                        new UploadImage(CropImageActivity.this).execute();
                    }
                }
                break;
        }

    }

    /**
     * Result code 2 with an empty intent; the cropped image reaches the caller only through
     * CommonResources.photoFinishBitmap.
     */
    private void returnActivity() {
        Intent intent = new Intent();
        setResult(2, intent);
        finish();
    }

    /**
     * Shows a one-button, non-cancelable alert unless the activity is finishing; any exception
     * while building or showing it is swallowed.
     */
    private void alertMessage(String messageErrorTitle, String message) {
        try {
            if (!isFinishing()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(messageErrorTitle)
                        .setMessage(message)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uploads the resized crop for the live entry idLiveInfo and turns the server result into a
     * message or, on success, a return to the caller. this.api holds the outcome: doInBackground
     * copies the request's result into it and onPostExecute branches on it.
     */
    private class UploadImage extends AsyncTask<String, Object, LiveInfo> {

        private ProgressDialog mProcessDlg;
        private Context _context;
        private CreateNewLiveAPI api;

        public UploadImage(Context c) {
            this._context = c;
            this.api = new CreateNewLiveAPI(_context);
        }

        @Override
        protected void onPreExecute() {
            mProcessDlg = new ProgressDialog(CropImageActivity.this);
            mProcessDlg.setIndeterminate(true);
            mProcessDlg.setCanceledOnTouchOutside(false);
            mProcessDlg.setMessage(getString(R.string.msg_now_loading));
            if (!mProcessDlg.isShowing()) {
                mProcessDlg.show();
            }
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected LiveInfo doInBackground(String... params) {
            LiveInfo dataResult = null;
            try {
                String authToken = Distance.getAuthTokenLogin(CropImageActivity.this);
                // The request runs only with network and a non-empty login token; otherwise
                // dataResult stays null and this.api keeps whatever result it already had.
                if (isNetworkAvailable()&&!authToken.equals("")) {
                    HashMap<String, String> mapData = new HashMap<>();
                    mapData.put("auth_token", authToken);
                    mapData.put("id", idLiveInfo);
                    LiveCreateNewAPI api = new LiveCreateNewAPI(_context, CommonResources.photoFinishBitmap, mapData, true);
                    api.setmResult(Constant.ErrorServer.NONE);
                    dataResult = api.SendRequestToGetPreSignedURL(Distance.getAuthTokenLogin(CropImageActivity.this));
                    // Copied so that onPostExecute, which reads only this.api, sees the outcome of
                    // this request.
                    this.api.setmResult(api.getmResult());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception counts as ERROR_GENERAL, which onPostExecute shows as the
                // no-network toast.
                this.api.setmResult(Constant.ErrorServer.ERROR_GENERAL);
            }
            return dataResult;
        }

        @Override
        protected void onPostExecute(LiveInfo liveInfo) {
            super.onPostExecute(liveInfo);
            if (mProcessDlg.isShowing()) {
                mProcessDlg.dismiss();
            }
            // Timeouts and general errors show the no-network toast, the listed E-codes and upload
            // failure show alerts, and only NONE closes the screen with result code 2; results not
            // listed here do nothing and the screen stays open.
            switch (this.api.getmResult()) {
                case ERROR_CONNECT_TIMEOUT:
                case ERROR_SOCKET_TIMEOUT:
                case ERROR_GENERAL:
                    Utils.ToastNoNetwork(CropImageActivity.this);
                    break;
                case ERROR_E0105:
                    DialogShowMenuPhotoCustom.AlertMessage(getString(R.string.error), getString(R.string.yourgolf_account_update_e0105), CropImageActivity.this);
                    break;
                case ERROR_E0156:
                    DialogShowMenuPhotoCustom.AlertMessage(getString(R.string.error), getString(R.string.yourgolf_agency_detail_e0156), CropImageActivity.this);
                    break;
                case ERROR_E0158:
                    DialogShowMenuPhotoCustom.AlertMessage(getString(R.string.error), getString(R.string.yourgolf_request_score_e0158), CropImageActivity.this);
                    break;
                case ERROR_E0160:
                    DialogShowMenuPhotoCustom.AlertMessage(getString(R.string.error), getString(R.string.yourgolf_request_score_e0160), CropImageActivity.this);
                    break;
                case ERROR_E0161:
                    DialogShowMenuPhotoCustom.AlertMessage(getString(R.string.error), getString(R.string.yourgolf_request_score_e0161), CropImageActivity.this);
                    break;
                case UPLOAD_IMAGE_FAIL:
                    DialogShowMenuPhotoCustom.showUploadImageFailMessage(CropImageActivity.this);
                    break;

                case ERROR_E0141:
                    alertMessage(getString(R.string.warning), getString(R.string.live_update_param_invalid));
                    break;

                case ERROR_E0143:
                    alertMessage(getString(R.string.warning), getString(R.string.live_update_no_permission));
                    break;

                case NONE:
                    returnActivity();
                    break;
            }
        }
    }

    /**
     * The check uses the cropped bitmap's own size. Example: a 3000x1575 crop becomes 1200x630,
     * but a 1000x525 crop is returned unscaled.
     */
    private Bitmap resize(Bitmap bitmap, int widthVal, int hightVal) {
        if (bitmap.getWidth() >= widthVal && bitmap.getHeight() >= hightVal) {
            return Bitmap.createScaledBitmap(bitmap, widthVal, hightVal, true);
        } else {
            return bitmap;
        }
    }
}
