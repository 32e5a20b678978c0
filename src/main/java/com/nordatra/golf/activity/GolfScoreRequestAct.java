/*
 * Lets the user photograph or pick a score-card image, re-saves it as an upright JPEG and sends
 * it, with the round details passed in by the launching screen and an optional phone number, as an
 * agency score request. onCreate reads the round details from the intent extras and starts
 * GetPlayerHandicapTask to load the player. Tapping the image opens a camera/gallery menu, and
 * onActivityResult hands the chosen image to ResizeImageTask. That task resolves a file path,
 * copying the content when no path is known, rotates and compresses the image into filePath, and
 * enables the request button. The button runs RequestImageScoreTask, which calls
 * ScoreInputRequestAPI; on success it confirms, deletes the Resize copies and returns to GolfTop,
 * while the shared isClick flag blocks repeated taps throughout.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.GetPlayerHandicapApi;
import com.nordatra.golf.web.ScoreInputRequestAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.repro.android.Repro;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GolfScoreRequestAct extends GolfActivity implements View.OnClickListener{
    public static final long MAX_STORAGE = 5 * 1024 * 1024; //byte, 5MB
    private static final int MAX_SIZE = 960;
    private CustomDFPView mPublisherAdView;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * camera result from a gallery result.
     */
    private static int REQUEST_CAPTURE_PHOTO = 776;
    private static int REQUEST_GALLERY_PHOTO = 777;
    private Button btnGallery, btnCapture, btnRequest, btnBack;
    private EditText edtPhone;
    /**
     * Camera output target, or the copy made by downLoadImage. It is saved in onSaveInstanceState
     * so a camera result can still be located if the activity is recreated while the camera app is
     * in front.
     */
    public Uri fileUri = null;
    /**
     * Path of the image to upload. After a successful resize it points to the Resize_ copy in the
     * sd_card_dir directory, and a non-empty value is what lets the request button start an
     * upload.
     */
    public String filePath = "";
    private ImageView imvRequest;
    public String urlUploead = null;
    private Course mCourse;
    private String mTeeSelectId;
    private String mHall;
    private String mWeather;
    private long mLongDatePlay;
    private LiveInfo mLiveInfo;
    /**
     * Filled by GetPlayerHandicapTask only when the handicap call reports no error; otherwise it
     * stays null and is passed to the request as null.
     */
    private PlayerObj mPlayerObj;
    private long mHoleCount ;
    /**
     * Tap guard shared by the camera, gallery and request actions: set when one of them starts,
     * cleared in onResume and when the upload task finishes.
     */
    private boolean isClick = false ;
    private ClubObj mClubOpj;
    private static final String TAG = GolfScoreRequestAct.class.getSimpleName();
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    YgoLog.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		// Restores the camera target Uri so that onActivityResult can find the captured file after
		// the activity has been recreated.
		if (savedInstanceState != null) {
		    fileUri = savedInstanceState.getParcelable("file_uri");
		}
		setContentView(R.layout.golf_score_request);
		
		Distance.SetHeader(this, true, false, getString(R.string.request_score_title));
		
		btnBack = (Button) findViewById(R.id.btMenu);
		btnGallery = (Button) findViewById(R.id.btnGallery);
		btnCapture = (Button) findViewById(R.id.btnCapture);
		btnRequest = (Button) findViewById(R.id.top_edit);
		btnRequest.setVisibility(View.VISIBLE);
		btnRequest.setText(getString(R.string.request_score_btnRequest));
		// The request button stays disabled and unfocusable until ResizeImageTask produces an
		// image that decodes as a preview.
		btnRequest.setEnabled(false);
		btnRequest.setFocusable(false);
		imvRequest = (ImageView) findViewById(R.id.imvRequest);

		edtPhone = (EditText) findViewById(R.id.edtTelephone);
		
		btnGallery.setOnClickListener(this);
		btnCapture.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnRequest.setOnClickListener(this);
		imvRequest.setOnClickListener(this);
        
        // getExtras() is dereferenced directly, so this screen must be started with the
        // round-detail extras present.
        Bundle bundle = this.getIntent().getExtras();
        mClubOpj = (ClubObj) bundle.getSerializable("club_search");
        mCourse = (Course) bundle.getSerializable("course_search");
        mTeeSelectId = bundle.getString("tee_search");
        mHall = bundle.getString("hall_search");
        mLongDatePlay = bundle.getLong("date_play_search");
        mWeather = bundle.getString("weather_search");
        mHoleCount = bundle.getLong("hole_count");
        // mLiveInfo is read only when the request_golf_from_live marker string is present;
        // otherwise it stays null.
        if(bundle.getString("request_golf_from_live") != null) {
            mLiveInfo = (LiveInfo) bundle.getSerializable("live_info");
        }

        // Get player handicap
        GetPlayerHandicapTask getPlayerHandicapTask = new GetPlayerHandicapTask(this);
        // Runs in parallel with the rest of setup; its progress dialog cannot be cancelled, so the
        // screen waits until the handicap call returns.
        getPlayerHandicapTask.execute();
        
        loadAdViews();

        // After 200 ms, focus is moved from the header back button to the image view, so the back
        // button is not left as the focused view when the screen opens.
        final Handler h = new Handler();
        h.postDelayed(new Runnable() {
          public void run() {
            View focusedView = getCurrentFocus();
            if (focusedView != null && focusedView.getId() == R.id.btMenu) {
            	imvRequest.requestFocus();
            }
          }
        }, 200);
	}
	
    /**
     * Load advertisement views
     */
    private void loadAdViews() {
        // When isJcomDevice is true, the ad view is hidden and mPublisherAdView stays null;
        // onResume, onPause and onDestroy check for null before using it.
        if (Distance.isJcomDevice()) {
            findViewById(R.id.adView).setVisibility(View.GONE);
            return;
        }

        mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Clears the tap guard on return from the camera, the gallery or any other screen, so a
        // cancelled pick does not leave the menu blocked.
        isClick = false ;
        if (mPublisherAdView != null) {
            mPublisherAdView.resume();
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btMenu:
			onBackPressed();
			break;
		case R.id.imvRequest:
		    DialogMenuChoiceImage();
			break;
		case R.id.top_edit:
		    // Ignores taps while an upload started from this button is still running.
		    if(isClick)
		        return ;
			// Nothing is sent until ResizeImageTask has set filePath; after a failed resize
			// filePath is null, and this check skips the upload.
			if (filePath != null && !filePath.equals("")) {
    			if (isNetworkAvailable()) {
    			    // Set before the task starts so a second tap cannot start a second upload;
    			    // RequestImageScoreTask.onPostExecute clears it.
    			    isClick = true ;
                    Repro.track("Agency_Request");
    				new RequestImageScoreTask(this).execute();
    			} else {
    				Utils.ToastNoNetwork(this);
    			}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Simple error dialog whose single OK button only closes it; used for the server error codes
	 * in RequestImageScoreTask.
	 */
	private void AlertMessage(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
	
	private void showUploadImageFailMessage() {
	    new AlertDialog.Builder(this)
        .setTitle(getString(R.string.error))
        .setMessage(getString(R.string.yourgolf_request_upload_image_fail))
        .setPositiveButton(getString(R.string.btn_close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
        .show();
	}
	
	/**
	 * Confirms a successful request. However the dialog is closed, its dismiss listener sets
	 * RESULT_OK, brings GolfTop to the front with FLAG_ACTIVITY_CLEAR_TOP and the upload flags,
	 * and finishes this activity.
	 */
	private void DialogUploadAndRequest(){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(R.string.request_score_dialog_message);

        builder.setPositiveButton(R.string.request_score_btnDigRequest, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
              setResult(RESULT_OK);
              Intent intent = new Intent(GolfScoreRequestAct.this, GolfTop.class);
              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.putExtra("is_score_uploaded", true);
              intent.putExtra(Constant.IS_UPDATE_VIEW, true);
              // The history preference and the two GolfTop static flags are set before the start,
              // so GolfTop reloads its history views when it is shown.
              Distance.SetPreferHistory(GolfScoreRequestAct.this.getBaseContext(), false);
              GolfTop.isReloadUpdateHistory = true;
              GolfTop.isReloadUpdateHistoryScoreTop = true;
              startActivity(intent);
              GolfScoreRequestAct.this.finish();
            }
        });
        dialog.show();
	}
    
    /**
     * Untitled menu dialog with a transparent background; it closes only through one of its three
     * text items, because touches outside are ignored.
     */
    private void DialogMenuChoiceImage(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_request_score_menu);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        
        TextView cameraText = (TextView) dialog.findViewById(R.id.request_score_txtCamera);
        TextView galleryText = (TextView) dialog.findViewById(R.id.request_score_txtGallery);
        TextView cancelText = (TextView) dialog.findViewById(R.id.request_score_txtCancel);
        
        cameraText.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(isClick)
                    return ;
                // Set before launching so that a double tap cannot open the camera twice; onResume
                // clears it after the camera returns.
                isClick = true ;
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes into a new timestamped file under the app's external
                // DCIM/Camera directory; that Uri is kept in fileUri for onActivityResult.
                fileUri = getOutputMediaFileUri(false);
                YgoLog.d(TAG,"--------fileUri = "+ fileUri);
                camera.putExtra(MediaStore.EXTRA_OUTPUT,
                        fileUri);
                startActivityForResult(camera, REQUEST_CAPTURE_PHOTO);
                dialog.dismiss();
            }
        });
        
        galleryText.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(isClick)
                    return ;
                isClick = true ;
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // If any activity can handle the pick, the first match is set as the explicit
                // component, so the picker opens directly without a chooser; with no match the
                // intent is sent implicitly.
                List<ResolveInfo> resInfoList = getBaseContext().getPackageManager().queryIntentActivities(intent, 0);
                if(!resInfoList.isEmpty()){
                    ResolveInfo resInfo =  resInfoList.get(0);
                    intent.setComponent(new ComponentName(resInfo.activityInfo.packageName,
                            resInfo.activityInfo.name));
                }
                startActivityForResult(intent, REQUEST_GALLERY_PHOTO);
                dialog.dismiss();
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
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Preserves the pending camera target across recreation; onCreate reads it back under the
		// same key.
		outState.putParcelable("file_uri", fileUri);
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		if (mPublisherAdView != null) {
            mPublisherAdView.pause();
        }
	}
	
	@Override
	protected void onDestroy() {

	    YgoLog.d(TAG, "onDestroy");
        if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
        }
        super.onDestroy();
		
		System.gc();
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result already has a file Uri, so no MediaStore lookup is needed
        // (needGetRealPath false). A gallery result carries a content Uri in data that must be
        // resolved to a file path (true).
        if(requestCode == REQUEST_CAPTURE_PHOTO){
            if(resultCode == RESULT_OK){
                // change name file and resize if camera
                new ResizeImageTask(this,fileUri,false).execute();
            }
        }else if(requestCode == REQUEST_GALLERY_PHOTO){
            if(resultCode == RESULT_OK){
                new ResizeImageTask(this,data.getData(),true).execute();
            }
        }
    }
	
	/**
     * Create a file Uri for saving an image
     */
    public Uri getOutputMediaFileUri(boolean isMyDir){
          return Uri.fromFile(getOutputMediaFile(isMyDir));
    }

    /**
     * Create a File for saving an image
     */
    private File getOutputMediaFile(boolean isMyDir){
        File mediaStorageDir = null;
        if(isMyDir){
            mediaStorageDir = new File(getString(R.string.sd_card_dir));
        }else{
            mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), "Camera");
        }

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                YgoLog.e(TAG, "Failure to create Directory Camera Pic");
                FirebaseCrashlytics.getInstance().recordException(new Exception("Failure to create Directory Camera Pic"));
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile;
        if(isMyDir){
             mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "Resize_" + "IMG_"+ timeStamp + ".jpg");
        } else {
             mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_"+ timeStamp + ".jpg");
        }

        return mediaFile;
    }
    
    /**
     * Looks up the MediaStore DATA column for the Uri. It returns null when the cursor has no row,
     * and falls back to the Uri's own path if the query throws. A null result makes
     * ResizeImageTask copy the content through downLoadImage instead.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String path = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            path = contentUri.getPath();
            YgoLog.e("get path", path);
            FirebaseCrashlytics.getInstance().recordException(new Exception("get path is null: " + contentUri.getPath()));
        }
        return path;
    }
    
    /**
     * Re-save the image with a JPEG quality chosen by its file size
     */
    
    public boolean loadImageFromSaveInstance(String uriPath){
        File file = new File(uriPath);
        if(!file.exists())
            return false ;
        
        YgoLog.e(TAG, "size of IMAGE = "+file.length());
        int imageMax = 100;
        // JPEG quality falls as the source file grows: over 4 MB gives 25, over 2 MB gives 30,
        // over 1 MB gives 50, and anything else keeps 100. For example, a 3 MB photo is re-saved
        // at 30 and a 600 KB one at 100.
        if (file.length() > (4 * 1024 * 1024))
            imageMax = 25;
        else if(file.length() > (2 * 1024 * 1024)){
            imageMax = 30;
        }else{
            imageMax = (file.length() > (1 * 1024 * 1024))?50 : 100;
        }
        
        String filenameResize = createNameImageResize(uriPath);
        
        if(NormalizeImage(uriPath, filenameResize, imageMax)){
            return true;
        }
        
        return false;
    }
    
    /**
     * Builds the output path as the sd_card_dir directory plus Resize_ plus the last path segment.
     * For example, /storage/x/DCIM/IMG_1.jpg splits into more than two parts and yields
     * <dir>/Resize_IMG_1.jpg; with two or fewer parts, the whole input path is appended without
     * the prefix. A failed mkdirs is only logged. The Resize marker matters, because
     * RequestImageScoreTask deletes files whose names contain it.
     */
    private String createNameImageResize(String uriPath)
    {
    	 File mediaStorageDir = new File(getString(R.string.sd_card_dir));

         // Create the storage directory if it does not exist
         if (! mediaStorageDir.exists()){
             if (! mediaStorageDir.mkdirs()){
                 YgoLog.e(TAG, "Failure to create Directory YourGolf Pic");
                 
             }
         }
         String filenameResize = "";
         
         String strPath[] = null;
         strPath = uriPath.split("/");
         // A file made by downLoadImage is already named Resize_IMG_..., so its copy here becomes
         // Resize_Resize_IMG_... in the same directory.
         if(strPath.length > 2 ){
             filenameResize = strPath[strPath.length - 1];
             filenameResize = "Resize_" + filenameResize;
         }else{
             filenameResize = uriPath;
         }
         filenameResize = mediaStorageDir.getPath() + File.separator + filenameResize;

		  YgoLog.d(TAG, "new filename resize: "+filenameResize);
		  return filenameResize;
    }
    
    /**
     * Decodes the whole image in RGB_565, rotates it by the EXIF angle, writes it as JPEG at the
     * given quality to fileToSave, and on success points filePath at the new file. The parameter
     * filePath shadows the field, hence the this.filePath assignment. Returns false when decoding
     * yields null or the output cannot be opened, in which case any partial file is deleted, and
     * also on any exception or OutOfMemoryError.
     */
    public boolean NormalizeImage(String filePath , String fileToSave , int image) {
        try {
            
            boolean isSaveImageSuccess = false;
            Matrix matrix = new Matrix();
            int rotate = rotateImage(filePath);
            matrix.postRotate(rotate);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            
            YgoLog.d(TAG,"<<Img real size :w "+ options.outWidth +" height = "+options.outHeight);

            // RGB_565 takes 2 bytes per pixel instead of the 4 of ARGB_8888, which halves the
            // memory for the full-size decode; dithering reduces banding from the smaller colour
            // depth.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;

            Bitmap buffer = BitmapFactory.decodeFile(filePath, options);

            if(buffer == null){
                return false;
            }

            // createBitmap with the matrix applies the rotation; for 90 or 270 degrees the width
            // and height swap, and filtering smooths the resampled pixels.
            Bitmap bufferResize = Bitmap.createBitmap(
                    buffer, 0, 0, buffer.getWidth(), buffer.getHeight(), matrix,
                    true);

            try {
                FileOutputStream out = new FileOutputStream(fileToSave);
                // The image parameter is the JPEG quality chosen in loadImageFromSaveInstance.
                bufferResize.compress(Bitmap.CompressFormat.JPEG, image, out);
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }finally{
                    YgoLog.e(TAG, " Recycle all local variable ");
                    out.flush();
                    out.close();
                    bufferResize.recycle();
                    matrix.reset();
                }
                isSaveImageSuccess = true;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                deleteFileIMG(fileToSave);
                isSaveImageSuccess = false;
            }
            
            if(isSaveImageSuccess){
                // Only a successful write replaces filePath, so later steps always read the
                // rotated, compressed copy rather than the source.
                this.filePath = fileToSave;
                YgoLog.d(TAG, " Get photo normalize ok :D ");
                return true;
            }
            
            return false;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }
    /**
     * Delete file if cannot save image.
     */
    private boolean deleteFileIMG(String fileToSave)
    {
        File file = new File(fileToSave);
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Maps the EXIF orientation tag to clockwise degrees. Any other value, including the flip
     * orientations, a missing tag or a read error, gives 0, and the image is then saved as
     * decoded.
     */
    private int rotateImage(String filePath) {
        File imageFile = new File(filePath);
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imageFile.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }
    
    /**
     * Copies the content behind new_path in 2048-byte chunks into a new Resize_IMG file in the
     * sd_card_dir directory and points fileUri at it. Returns false when the output file cannot be
     * created or the stream fails, with the exception recorded in Crashlytics.
     */
    private boolean downLoadImage(String new_path){
        
        try {
            InputStream inputStream = getContentResolver().openInputStream(Uri.parse(new_path));
            File outFile = getOutputMediaFile(true);
            if (outFile == null) {
                inputStream.close();
                return false;
            }
            fileUri = Uri.fromFile(outFile);
            OutputStream outputStream = new FileOutputStream(fileUri.getPath());
            byte[] buffer = new byte[2048];
    
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1)
                    break;
                outputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            outputStream.close();
            
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    
        return false;
    }
    
    /**
     * Runs path resolution and NormalizeImage off the UI thread behind a progress dialog, then
     * shows a preview or clears the selection depending on the result.
     */
    private class ResizeImageTask extends AsyncTask<Void, Void, Boolean>{

        private ProgressDialog mProcessDlg ;
        private Uri path;
        private boolean needGetRealPath;
        
        private Context _context;
        
        public ResizeImageTask(Context context,Uri path,boolean needGetRealPath){
            this._context = context ;
            this.path = path ;
            this.needGetRealPath = needGetRealPath ;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
                 // Writes the shared filePath from the background thread; NormalizeImage later
                 // replaces it with the resized copy.
                 if(needGetRealPath)
                    filePath = getRealPathFromURI(path);
                 else
                     filePath = path.getPath() ;
            
                 boolean result = false ;
            // A null path means MediaStore gave no file path for the gallery item, so its content
            // is first copied to a local file and that copy is resized instead.
            if (filePath != null)
            {
                result = loadImageFromSaveInstance(filePath) ;
            }
            else
            {
                if(downLoadImage(path.toString()))
                    {
                        filePath = fileUri.getPath();
                        result = loadImageFromSaveInstance(filePath) ;
                    }
                else
                    {
                        result = false ;
                    }
    
            }
            
            YgoLog.e(TAG, "FilePath: " + filePath);
            return result ;
        }
        
        @Override
        protected void onPreExecute() {
            mProcessDlg = new ProgressDialog(GolfScoreRequestAct.this);
            mProcessDlg.setIndeterminate(true);
            mProcessDlg.setCanceledOnTouchOutside(false);
            mProcessDlg.setMessage(getString(R.string.msg_now_loading));
            // The dialog is not shown if the activity is already finishing, so that no window is
            // attached to a closing activity.
            if (!GolfScoreRequestAct.this.isFinishing()) {
    		   mProcessDlg.show();
            }
        }
        
        
        @Override
        protected void onPostExecute(Boolean result) {
            try {
                mProcessDlg.dismiss();
                // On failure, the selection is reset to the empty state: the button is disabled,
                // filePath and fileUri are cleared, the preview is emptied, and the placeholder
                // label is shown again.
                if(!result){
                    btnRequest.setEnabled(false);
                    btnRequest.setFocusable(false);
                    Toast.makeText(_context, _context.getString(R.string.yourgolf_error_image_not_use), Toast.LENGTH_LONG).show();
                    filePath = null;
                    fileUri = null;
                    imvRequest.setImageBitmap(null);
                    GolfScoreRequestAct.this.findViewById(R.id.labelFrontOfImv).setVisibility(View.VISIBLE);
                } else {
                    BitmapFactory.Options bfo = new BitmapFactory.Options();
                    bfo.inJustDecodeBounds = false;
                    // Subsamples only the on-screen preview to save memory; the uploaded file is
                    // the full resized JPEG at filePath.
                    bfo.inSampleSize = 6;
                    Bitmap buffer = BitmapFactory.decodeFile(filePath,bfo);
                    imvRequest.setImageBitmap(buffer);
                    // The request button is enabled and the placeholder label hidden only when the
                    // preview decoded.
                    if(filePath != "" && buffer != null ){
                    	findViewById(R.id.labelFrontOfImv).setVisibility(View.GONE);
                        btnRequest.setEnabled(true);
                        btnRequest.setFocusable(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
    
    /**
     * Sends the request with the round details, player, image path and phone number. A null
     * ErrorServer means success; any other value selects a message.
     */
    private class RequestImageScoreTask extends AsyncTask<String, Object, ErrorServer> {
        private ProgressDialog mProcessDlg;
        private Context _context;
        public RequestImageScoreTask(Context context) {
            this._context = context;
        }
    
        @Override
        protected ErrorServer doInBackground(String... arg0) {
            ErrorServer result = null;
            try {
                // The phone number is sent exactly as typed and may be an empty string.
                String phoneNumber = edtPhone.getText().toString();
                // Request score
                ScoreInputRequestAPI scoreInputRequestAPI = new ScoreInputRequestAPI(_context);
                // createAgencyRequest returns null on success or an ErrorServer code; any
                // exception thrown here is mapped to ERROR_GENERAL, so only a real success
                // produces null.
                result = scoreInputRequestAPI.createAgencyRequest(mClubOpj, mCourse, mTeeSelectId, mHall,
                        mWeather, mLongDatePlay, mLiveInfo, mPlayerObj, filePath, phoneNumber);
            } catch (Exception e) {
                result = ErrorServer.ERROR_GENERAL;
                e.printStackTrace();
            }
            
            return result;
        }
        
        @Override
        protected void onPreExecute() {
            mProcessDlg = new ProgressDialog(GolfScoreRequestAct.this);
            mProcessDlg.setIndeterminate(true);
            mProcessDlg.setCanceledOnTouchOutside(false);
            mProcessDlg.setMessage(getString(R.string.msg_now_loading));
            if (!GolfScoreRequestAct.this.isFinishing()) {
                mProcessDlg.show();
            }
        }
        
        @Override
        protected void onPostExecute(final ErrorServer result) {
            try {
                if (mProcessDlg.isShowing()) {
                    mProcessDlg.dismiss();
                }
                // The success path shows the confirmation dialog, whose dismissal leaves this
                // screen, and then clears the temporary images.
                if (result == null) {
                    DialogUploadAndRequest();
                    
                    // Delete image resize after uploading success.
                    File mediaStorageDir = new File(_context.getString(R.string.sd_card_dir));
                    // Deletes every file in the sd_card_dir directory whose name contains Resize.
                    // That includes the copy just uploaded, any copy made by downLoadImage, and
                    // leftovers from earlier attempts.
                    if (mediaStorageDir.isDirectory()) {
                        String[] children = mediaStorageDir.list();
                        for (int i = 0 ; i < children.length ; ++i) {
                           if (children[i].contains("Resize")) {
                               new File(mediaStorageDir, children[i]).delete();
                           }
                        }
                    }
                } else {
                    // Timeouts and general errors show the no-network toast, each listed server
                    // code shows its own message, and any other code is ignored without a message.
                    switch (result) {
                        case ERROR_SOCKET_TIMEOUT:
                        case ERROR_CONNECT_TIMEOUT:
                        case ERROR_GENERAL:
                            Utils.ToastNoNetwork(_context);
                            break;
                        case ERROR_E0158:
                            AlertMessage(getString(R.string.error), getString(R.string.yourgolf_request_score_e0158));
                            break;
                        case ERROR_E0105:
                            AlertMessage(getString(R.string.error), getString(R.string.yourgolf_account_update_e0105));
                            break;
                        case ERROR_E0156:
                            AlertMessage(getString(R.string.error), getString(R.string.yourgolf_agency_detail_e0156));
                            break;
                           
                        case UPLOAD_IMAGE_FAIL:
                            showUploadImageFailMessage();
                            break;
                        case ERROR_E0160:
                            AlertMessage(getString(R.string.error), getString(R.string.yourgolf_request_score_e0160));
                            break;
                        case ERROR_E0161:
                            AlertMessage(getString(R.string.error), getString(R.string.yourgolf_request_score_e0161));
                            break;
                        default:
                            break;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared after both success and failure, so the user can retry after an error.
            isClick = false ;
        }
    }
        
    /**
     * Loads the player used in the request. onPreExecute builds the call parameters on the UI
     * thread, doInBackground performs the call, and onPostExecute stores the player or passes its
     * error to ContextUtil.
     */
    private class GetPlayerHandicapTask extends AsyncTask<Integer, Integer, PlayerObj> {
        private Context context;
        private ProgressDialog dialog;
        private GetPlayerHandicapApi api;
        private ContextUtil contextUtil;
        
        public GetPlayerHandicapTask(Context context) {
            this.context = context;
        }

        @Override
        protected PlayerObj doInBackground(Integer ... params) {
            // If the call throws, the default PlayerObj carries ERROR_GENERAL, so onPostExecute
            // takes the error branch instead of storing it.
            PlayerObj player = new PlayerObj();
            try {
                player = api.get(); 
            } catch (Exception e) {
                player.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
            }
            return player;
        }

        @Override
        protected void onPreExecute() {
            contextUtil = new ContextUtil(context);
            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage(context.getString(R.string.msg_now_loading));
            dialog.show();
            
            GolfDatabase db = GolfDatabase.getInstance(context);
            // The server player id comes from the profile preference; when it is empty, the server
            // id of the owner row in GolfDatabase is used instead.
            String playerId = Distance.GetProfileItem(GolfScoreRequestAct.this, getString(R.string.pref_profile_id_server));
            if (playerId == null || playerId.trim().equals("")) {
                PlayerCursor playerCursor = db.getOwner();
                if (playerCursor != null && playerCursor.getCount() > 0) {
                    playerId = playerCursor.getServerId();
                }
            }
            Map<String, String> mapGetParams = new HashMap<String, String>();
            mapGetParams.put("auth_token", contextUtil.getAuthToken());
            mapGetParams.put("id", String.valueOf(playerId));
            api = new GetPlayerHandicapApi(mapGetParams);
        }

        @Override
        protected void onPostExecute(PlayerObj player) {
            // dismiss dialog
            dialog.dismiss();
            
            // The player is kept only when no error status is set; otherwise
            // ContextUtil.handleErrorStatus decides how the error is shown, and mPlayerObj stays
            // null.
            if (player.getErrorStatus() == null) {
                mPlayerObj = player;
            } else {
                contextUtil.handleErrorStatus(player.getErrorStatus());
            }
        }
    }
}
