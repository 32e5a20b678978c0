/*
 * Background task that turns a picked image Uri into a resized, upright JPEG and shows it in a
 * CropImageView. onPreExecute shows a blocking progress dialog. doInBackground resolves the Uri to
 * a file path, or first copies the content into a new local file, then picks a JPEG quality from
 * the file size, rotates by the EXIF orientation and writes a Resize_ copy. filePath and fileUri
 * are shared between these steps and rewritten along the way, so onPostExecute decodes whatever
 * filePath holds at the end. On success it shows a downsampled bitmap and records its size in
 * CropImageActivity; on failure it clears the view and shows a toast.
 */
package com.nordatra.golf.object;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.CropImageActivity;
import com.nordatra.golf.simplecropview.CropImageView;
import com.nordatra.golf.utils.YgoLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageResizeTaskUploadS3 extends AsyncTask<Void, Void, Boolean>{
    private ProgressDialog mProcessDlg;
    /**
     * Holds the resolved source path first, then the written Resize_ file once NormalizeImage
     * succeeds, and null after a failed run.
     */
    public String filePath = "";
    String TAG = "HATTB";
    private Activity _context;
    /**
     * Replaced by downLoadImage with the Uri of the local copy, and set to null after a failed
     * run.
     */
    private Uri fileUri = null;
    CropImageView cropImageView;

    public ImageResizeTaskUploadS3(Activity context, Uri path, CropImageView mcropImageView){

        this._context = context;
        this.fileUri = path;
        this.cropImageView = mcropImageView;
    }

    @Override
    protected Boolean doInBackground(Void... rq) {

        boolean isResizeSucess = false;
        // Any query error falls back to the Uri's own path, so null here means the DATA column was
        // null or that fallback path was null.
        filePath = getRealPathFromURI(fileUri);
        if(filePath != null)
            isResizeSucess = loadImageFromSaveInstance(filePath);  // PIC ROTATE ..
        else if (downLoadImage(fileUri.toString())){              // copy the content to a local file first
            // fileUri was reassigned inside downLoadImage, so this is the local copy's path, not
            // the original content Uri's.
            filePath = fileUri.getPath();
            isResizeSucess = loadImageFromSaveInstance(filePath);
        }
        YgoLog.e(TAG, "FilePath: " + filePath);
        return isResizeSucess;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; the dialog is indeterminate and ignores
        // outside touches, so the user waits for the result.
        mProcessDlg = new ProgressDialog(_context);
        mProcessDlg.setIndeterminate(true);
        mProcessDlg.setCanceledOnTouchOutside(false);
        mProcessDlg.setMessage(_context.getString(R.string.msg_now_loading));
        if (!mProcessDlg.isShowing())
            mProcessDlg.show();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        try {
            // Dismissed before branching so the dialog closes on both the failure and the success
            // path.
            mProcessDlg.dismiss();

            if (!result) {
                Toast.makeText(_context, _context.getString(R.string.yourgolf_error_image_not_use), Toast.LENGTH_LONG).show();
                filePath = null;
                fileUri = null;
                // Clearing the bitmap keeps the view from showing a previous image after a failed
                // load.
                cropImageView.setImageBitmap(null);
                return;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // Sampling keeps the preview small: BitmapFactory rounds 6 down to the power of two 4,
            // so a 4000x3000 file decodes to about 1000x750.
            options.inSampleSize = 6;

            Bitmap myBitmap = BitmapFactory.decodeFile(filePath, options);
            // The crop size recorded here is the sampled bitmap's, not the file's full resolution.
            CropImageActivity.widthImageCrop = myBitmap.getWidth();
            CropImageActivity.heightImageCrop = myBitmap.getHeight();
            YgoLog.e("IMAGE_CROP BEFORE", myBitmap.getDensity()+ "-" + myBitmap.getByteCount() +"-" + String.valueOf(myBitmap.getWidth()) + "-" + String.valueOf(myBitmap.getHeight()));
            cropImageView.setImageBitmap(myBitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row; a null cursor, a missing column or an
     * empty result throws and falls back to contentUri.getPath().
     */
    public String getRealPathFromURI(Uri contentUri) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = _context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }catch (Exception e){
            e.printStackTrace();
            return contentUri.getPath();
        }

    }

    /**
     * Returns false when the file is missing. Quality steps down by size: a 5 MB file gets 25, 3
     * MB gets 30, 1.5 MB gets 50, and 1 MB or less keeps 100.
     */
    public boolean loadImageFromSaveInstance(String path){
        // Larger files are saved with lower JPEG quality
        int quality = 100;
        File file = new File(path);
        if (!file.exists()) return false;
        YgoLog.e(TAG, "size of IMAGE = " + file.length());
        if (file.length() > 1024*1024*4) {
            quality = 25;

        }else if (file.length() > 1024*1024*2) {
            quality = 30;

        }else if (file.length() > 1024*1024) {
            quality = 50;
        }

        String newFill = createNameImageResize( path );
        return NormalizeImage(path, newFill, quality);
    }

    /**
     * Builds the target path in the directory named by the sd_card_dir string, creating it if
     * needed; a failed mkdirs is only logged. For /sdcard/a.jpg the split gives three parts, so
     * the name is Resize_a.jpg; a path with fewer parts, such as a/b.jpg, is appended whole.
     */
    private String createNameImageResize( String path ){
        String newFill = "";
        File file = new File(_context.getResources().getString(R.string.sd_card_dir));
        if (!file.exists()) {
            if (!file.mkdirs()) {
                YgoLog.e(TAG, "Failure to create Directory YourGolf Pic");
            }
        }
        String [] check = path.split("/");
        if (check.length > 2) {
            newFill = "Resize_" + check[check.length - 1];
        }else{
            newFill = path;
        }
        String mImageName = file.getPath() + File.separator + newFill;
        YgoLog.d(TAG, "new filename resize: "+ mImageName);
        return mImageName;
    }

    /**
     * Copies the stream behind the Uri into a new timestamped Resize_ file in 2 KB chunks. Returns
     * false if opening or copying throws an IOException, and true once both streams are closed.
     */
    private boolean downLoadImage(String uri){

        try {
            InputStream input = _context.getContentResolver().openInputStream(Uri.parse(uri));
            // Must run before the copy: fileUri now names the destination, which doInBackground
            // reads after this returns true.
            fileUri = getOutputMediaFileUri(true);

            OutputStream output = new FileOutputStream (fileUri.getPath());

            byte[] data = new byte[2048];

            int count = 0;
            while ( (count = input.read(data))!= -1){
                output.write(data,0,count);
            }

            input.close();
            output.close();
            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Decodes the whole file, rotates it by the EXIF angle and writes it as JPEG at the given
     * quality to newFill. Returns false if decoding yields null, memory runs out or anything else
     * throws; only a failure to open newFill deletes that file.
     */
    public boolean NormalizeImage(String lastImgPath, String newFill, int quality) {

        try{
            Matrix mat = new Matrix();
            int angle = rotateImage(lastImgPath);
            mat.postRotate(angle);
            // RESIZE
            BitmapFactory.Options bo = new BitmapFactory.Options();
            bo.inJustDecodeBounds = false;

            YgoLog.d(TAG, "<<Img real size :w "+ bo.outWidth + " height = "+bo.outHeight);
            // RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888, halving memory
            // for the full-size decode at the cost of alpha; dithering smooths the reduced colors.
            bo.inPreferredConfig = Bitmap.Config.RGB_565;
            bo.inDither = true;

            Bitmap bmp = BitmapFactory.decodeFile(lastImgPath, bo);
            if(bmp == null)
                return false;
            WeakReference<Bitmap> bmpOriginal = new WeakReference<Bitmap>(bmp);
            // The matrix applies the EXIF rotation; for 90 or 270 degrees width and height swap,
            // so 3000x4000 becomes 4000x3000.
            Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                    bmp.getHeight(), mat, true);
            bmpOriginal = new WeakReference<Bitmap>(rotated);

            try {
                FileOutputStream buot = new FileOutputStream(newFill);
                rotated.compress(Bitmap.CompressFormat.JPEG, quality, buot);
                try {
                    buot.flush();
                    buot.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                finally {
                    YgoLog.e(TAG, " Recycle all local variable ");
                    buot.flush();
                    buot.close();
                    rotated.recycle();
                    mat.reset();
                }

                // Set only after the JPEG is written, so onPostExecute decodes the resized copy
                // rather than the source.
                filePath = newFill;
                YgoLog.d(TAG, " Get photo normalize ok :D ");
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                deleteFileIMG(newFill);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps the EXIF orientation to 90, 180 or 270 degrees; normal, mirrored or missing values, and
     * a failed EXIF read, all give 0.
     */
    private int rotateImage(String lastImgPath){
        int rotate = 0 ;
        File imageFile = new File(lastImgPath);

        ExifInterface exif;

        try {
            exif = new ExifInterface(imageFile.getPath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            if(orientation == ExifInterface.ORIENTATION_ROTATE_90){
                rotate = 90;
            } else if(orientation == ExifInterface.ORIENTATION_ROTATE_180){
                rotate = 180;
            } else if(orientation == ExifInterface.ORIENTATION_ROTATE_270){
                rotate = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  rotate;
    }

    /**
     * Returns true whenever the file existed, whether or not delete succeeded, and false if there
     * was nothing to delete.
     */
    private boolean deleteFileIMG(String path){

        File file = new File(path);
        if (file.exists())
        {
            try{
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    public Uri getOutputMediaFileUri(boolean isIMGResize) {
        return Uri.fromFile(getOutputMediaFile(isIMGResize));
    }

    /**
     * When isIMGResize is true, the file goes in the app directory from sd_card_dir with a
     * Resize_IMG_ prefix; otherwise it goes in DCIM/Camera with an IMG_ prefix. The name ends in a
     * yyyyMMdd_HHmmss stamp plus .jpg, so two calls within one second yield the same name. Returns
     * null if the directory can't be created.
     */
    private File getOutputMediaFile(boolean isIMGResize) {

        File mediaStorageDir;
        if(isIMGResize){
            mediaStorageDir= new File(_context.getResources().getString(R.string.sd_card_dir));
        } else{
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                YgoLog.e(TAG, "Failure to create Directory Camera Pic");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        File mediaFile;
        if(isIMGResize)
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "Resize_" + "IMG_"+ timeStamp + ".jpg");
        else
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");

        return mediaFile;
    }

}
