/*
 * Shows a score card image whose file path arrives in the KEY_SHARE_IMAGE_PATH extra, and lets the
 * user share it. The image loads at once unless checkPermissionRequirement(125) returns true; it
 * then loads only if request 125 grants the first permission. Sharing sends an ACTION_SEND chooser
 * with the image as a stream, using a FileProvider URI above Android Q and a media store entry
 * otherwise.
 */
package com.nordatra.golf.activity;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.AddPhotoToMediaStoreForSharing;
import com.nordatra.golf.utils.YgoLog;

import java.io.File;

public class ScoreCardReviewAct extends GolfActivity implements View.OnClickListener {

    String TAG = "ScoreCardReviewAct" + " - golf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card_review);
        initHeader();
        if (!checkPermissionRequirement(125)) {
            loadImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 125: {
                // Only the first permission in the result is checked; a denial leaves the image
                // view empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImage();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initHeader() {
        ((TextView) findViewById(R.id.top_title)).setText(getString(R.string.title_golf_score_card_img));
        findViewById(R.id.top_edit).setVisibility(View.GONE);
        findViewById(R.id.top_share).setVisibility(View.VISIBLE);
        findViewById(R.id.top_share).setOnClickListener(this);
        findViewById(R.id.btMenu).setOnClickListener(this);
    }

    private void loadImage() {
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("KEY_SHARE_IMAGE_PATH")) {
            String imagePath = extras.getString("KEY_SHARE_IMAGE_PATH");
            File imageFile = new File(imagePath);
            // A missing file also leaves the view empty without an error.
            if (imageFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                ImageView myImage = findViewById(R.id.ivShare);
                myImage.setImageBitmap(myBitmap);
            }
        }
    }

    private void share() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("KEY_SHARE_IMAGE_PATH")) {
                String imagePath = extras.getString("KEY_SHARE_IMAGE_PATH");
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // Grants receivers read access to the content URI attached as the stream.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType(getString(R.string.email_attached_type));
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
                // Above Q the file is exposed through the app's FileProvider authority. At Q and
                // below it is copied into the media store, and that URI is shared.
                if(Build.VERSION.SDK_INT>Build.VERSION_CODES.Q){
                    Uri uri = FileProvider.getUriForFile(this,"com.nordatra.golf.provider",new File(imagePath));
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                }else {
                    Uri uri = new AddPhotoToMediaStoreForSharing().insertImageToMediaStore(new File(imagePath), "", getApplicationContext());
                    // Also sets the URI as ClipData, so the read grant flag applies to it as well
                    // as to the stream extra.
                    ClipData clip = ClipData.newRawUri("Image", uri);
                    share.setType("image/*");
                    share.setClipData(clip);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                }
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_content));
                startActivity(Intent.createChooser(share, getString(R.string.email_dialog_title)));
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when sharing score card...", e);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                // The menu button acts as back in this screen.
                onBackPressed();
                break;
            case R.id.top_share:
                share();
                break;
        }
    }
}
