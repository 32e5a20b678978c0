/*
 * Places a file in the image disk cache and starts OnClearFromRecentService. It then calls
 * onTaskRemoved as the system would, and waits until the file is gone and the service has stopped
 * itself. Only after that check is SplashAct built, to show that it is the one that starts this
 * service.
 */
package com.nordatra.golf.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.SplashAct;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** SplashAct starts OnClearFromRecentService; when the task is removed it clears the image cache and stops. */
@RunWith(RobolectricTestRunner.class)
public class OnClearFromRecentServiceTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void removingTheTaskClearsTheImageCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Glide.tearDown(); // Glide is process-wide: its cache here is this test's
        // image_manager_disk_cache under getCacheDir() is Glide's default disk cache folder, so
        // clearing that cache deletes this file.
        File cached = new File(app.getCacheDir(), "image_manager_disk_cache/old-image.0");
        // Both steps must return true, so the file really exists before the service runs.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        ServiceController<OnClearFromRecentService> service = Robolectric.buildService(OnClearFromRecentService.class)
                .create().startCommand(0, 1);
        // The intent passed is the task's root activity, as it would arrive when the app is swiped
        // from recents.
        service.get().onTaskRemoved(new Intent(app, SplashAct.class));
        // TestSession.waitFor polls until the file is gone, which allows the clearing to finish
        // after onTaskRemoved has returned.
        TestSession.waitFor(() -> !cached.exists());
        // isStoppedBySelf is true only if the service itself called stopSelf.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // (SplashAct clears the image cache itself as well, so it is opened after the check above)
        Robolectric.buildActivity(SplashAct.class).create();
        // getNextStartedService takes the oldest intent given to startService that has not been
        // read yet. buildService does not go through startService, so this intent is the one
        // SplashAct sent.
        assertEquals(OnClearFromRecentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
