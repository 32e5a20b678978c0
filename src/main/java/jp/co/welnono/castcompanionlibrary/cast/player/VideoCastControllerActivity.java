/*
 * Builds its whole view in code as one centered TextView and fills it with the title from the
 * media bundle, then checks the cast session. There are no controls and no inflated layout. The
 * title is set before the check, so it is set even when the screen closes at once.
 */
package jp.co.welnono.castcompanionlibrary.cast.player;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.utils.Utils;

import jp.co.welnono.ulizaplayer.cast.CastManagerWrapper;

/**
 * The controller screen for a movie playing on a cast device, started by
 * CastManagerWrapper.startVideoCastControllerActivity with the extras "media" (the MediaInfo
 * bundle), "startPoint", "shouldStart" and "customData". It shows the movie's title; without a
 * connected cast device there is nothing to control and it closes.
 */
public class VideoCastControllerActivity extends AppCompatActivity {

    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = new TextView(this);
        mTitle.setGravity(Gravity.CENTER);
        setContentView(mTitle);

        Bundle media = getIntent().getBundleExtra("media");
        if (media != null) {
            // A bundle without a title key sets null text, which leaves the view empty.
            mTitle.setText(media.getString(Utils.KEY_TITLE));
        }
        VideoCastManager castManager = CastManagerWrapper.getCastManager();
        // finish() does not return from onCreate. The method simply ends, and the activity closes
        // after creation completes.
        if (media == null || castManager == null || !castManager.isConnected()) {
            finish();
        }
    }
}
