/*
 * Before each test's application is created, `onSetupApplicationState` closes and clears the
 * database singleton, clears GolfApplication's instance and both map fields, and empties
 * FileProvider's root cache. Each field is reached by reflection where it is private. Any
 * reflective failure becomes an `AssertionError`, so a missing field stops the setup instead of
 * letting a test run on stale state.
 */
package com.nordatra.golf;

import androidx.core.content.FileProvider;

import com.nordatra.golf.db.GolfDatabase;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test is a new install with its own files. Before Robolectric creates a test's application, what an
 * earlier test left in the process goes: the one database instance (it points into that test's files),
 * GolfApplication's instance (so that the new application runs its first-start settings, the owner's row,
 * again), the course maps its screens kept in GolfApplication's static fields, and FileProvider's roots
 * (they lie in that test's files). Registered in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public class FreshInstall implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field db = GolfDatabase.class.getDeclaredField("sInstance");
            db.setAccessible(true);
            // The old instance is closed before the field is cleared, so its connection into the
            // earlier test's files is not left open.
            if (db.get(null) != null) {
                ((GolfDatabase) db.get(null)).close();
            }
            db.set(null, null);
            Field app = GolfApplication.class.getDeclaredField("mInstance");
            app.setAccessible(true);
            app.set(null, null);
            GolfApplication.mNaviMapLayoutObject = null;
            GolfApplication.mNaviMapLayoutExtra9Object = null;
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field surfaces here as an error.
            throw new AssertionError(e);
        }
    }
}
