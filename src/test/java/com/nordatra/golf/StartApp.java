/*
 * Walks the app's screens in order, starting from the launcher activity that the package manager
 * finds in the manifest. Each pass of the loop builds the current intent's activity, runs the main
 * looper for SETTLE_MS, prints the visible texts and writes PNGs, then polls up to
 * WAIT_FOR_NEXT_SCREEN_MS for the next started intent. The walk stops after MAX_SCREENS screens,
 * when no screen follows, or when the next intent leaves the package. The field shot numbers the
 * files across all screens and dialogs.
 */
package com.nordatra.golf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Starts the program as Android would, and shows what it shows (the host's part only):
 * the replacement server, the application, the launcher activity from the manifest, then every
 * screen the program opens (the activities it starts), each printed with its visible texts (and
 * those of its open dialogs) and saved as a PNG under target/start/. The main looper runs on
 * past each screen's start-up delays. A screen that waits for the user ends the run, except the
 * walkthrough, whose Start button is tapped to go on to the main screen.
 *
 * Not part of the test run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
    private static final File OUT = new File("target/start");
    /**
     * This wait is measured in wall-clock time. Each poll advances the looper 100 ms but sleeps
     * only 20 ms, so 15 s of real waiting moves the looper clock by roughly 75 s.
     */
    private static final long WAIT_FOR_NEXT_SCREEN_MS = 15000;
    /**
     * This is looper time: runLooper(6000) makes 60 steps of 100 ms and sleeps about 1.2 s in real
     * time.
     */
    private static final long SETTLE_MS = 6000;
    /**
     * Bounds the walk even if screens keep starting one another.
     */
    private static final int MAX_SCREENS = 8;

    /**
     * Only incremented by save when a PNG is actually written. The screen header prints shot + 1,
     * so a screen whose decor had no size shares its number with the next one.
     */
    private int shot;

    /** Before Robolectric creates the application, whose onCreate asks the server for the tab settings. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Only a running server is needed here, so there is no per-test reset.
        ServerRule.ensureStarted();
    }

    @Test
    public void start() throws Exception {
        System.out.println("Replacement server: " + Constant.SERVER_URL);
        OUT.mkdirs();

        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());

        // Restricting the query to the app's own package keeps other packages' launchers out. If
        // several launchers match, the first is used.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) throw new AssertionError("the manifest declares no launcher activity");
        // Gives the intent an explicit component, which open needs because it loads the activity
        // class by name.
        launch.setClassName(app, launchers.get(0).activityInfo.name);

        Intent next = launch;
        for (int i = 0; i < MAX_SCREENS && next != null; i++) {
            Activity activity = open(next);
            next = waitForNextScreen(activity);
            // The walkthrough is the one screen that is tapped through. After the click, a second
            // full wait looks for the screen it starts.
            if (next == null && activity.getClass().getSimpleName().equals("WalkthroughAct")) {
                View startButton = activity.findViewById(R.id.walkthrough_btnStart);
                System.out.println("  (the walkthrough waits for the user: tapping its Start button)");
                startButton.performClick();
                next = waitForNextScreen(activity);
            }
            // An intent with no component, or one for another package, cannot be built here, so it
            // is printed and the walk ends.
            if (next != null && (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                System.out.println("Opens outside the app: " + next);
                next = null;
            }
        }
        System.out.println("Screens saved in " + OUT.getAbsolutePath());
    }

    /** Creates, starts and resumes the activity of the intent, lets it settle, and shows it. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        // The loop only passes on intents that have a component in the app's package, so
        // getComponent is non-null here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the window is attached
        // before it is drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        runLooper(SETTLE_MS);
        show(activity);
        return activity;
    }

    /** Runs the main looper (real time for the network) until the activity starts another one. */
    private Intent waitForNextScreen(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_FOR_NEXT_SCREEN_MS;
        while (System.currentTimeMillis() < end) {
            // getNextStartedActivity takes the intent out of the shadow's queue, so the earliest
            // started screen is returned once and the rest stay queued.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            runLooper(100);
        }
        return null;
    }

    /** Lets ms of looper time pass, in steps, giving background threads (network) real time too. */
    private static void runLooper(long ms) throws InterruptedException {
        // Counts in 100 ms steps: ms = 250 gives steps at t = 0, 100 and 200, which is 300 ms of
        // looper time. The final idle() runs whatever is due without moving the clock.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives background threads time to post their replies to the main
            // looper.
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("Screen " + (shot + 1) + ": " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        save(decor, name);
        // The shown-dialog list may still hold dialogs that have since been closed; isShowing
        // keeps only the open ones.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View dialogDecor = dialog.getWindow().getDecorView();
                System.out.println("  Dialog:");
                printTexts(dialogDecor);
                // Every dialog of a screen gets the same name, but each file name still differs
                // because save increments shot first.
                save(dialogDecor, name + "-dialog");
            }
        }
    }

    private static void printTexts(View root) {
        // A LinkedHashSet keeps texts in the order the depth-first walk meets them and drops
        // repeats, so a label shown twice prints once.
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        for (String text : texts) System.out.println("    " + text.replace('\n', ' '));
    }

    private static void collect(View view, Set<String> texts) {
        // A hidden view, or one with no part inside the window, is skipped together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are stored trimmed and whitespace-only ones are dropped, so " OK" and "OK"
            // collapse into one entry.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private void save(View view, String name) throws Exception {
        // A view that has not been laid out has zero width or height, and Bitmap.createBitmap
        // rejects sizes of zero.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            System.out.println("  (" + name + " has no size, no PNG)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // For example, the third saved PNG of WalkthroughAct becomes 03-WalkthroughAct.png. Past
        // 99 the number simply widens to three digits.
        File file = new File(OUT, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  PNG: " + file.getPath() + " (" + view.getWidth() + "x" + view.getHeight() + ")");
    }
}
