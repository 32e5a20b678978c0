package com.nordatra.golf.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Display.Mode;
import android.view.WindowManager;

/**
 * Screen Utilities
 */
public class ScreenUtil {

	/**
	 * Get screen resolution
	 * 
	 * @param context
	 * @return Point includes x = screen width and y = screen height
	 */
	public static Point screenResolution(Context context) {
		// Size is in pixels. API 23+ uses the first supported mode, API 17 to 22 the real size
		// including system decorations, API 16 the app area, and older versions the deprecated
		// getters.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		Point screenDimension = null;
		screenDimension = getDisplaySize(display);

		return screenDimension;
	}

	/**
	 * Returns 1 only when width is at least 3840 and height at least 2160, checked separately. A
	 * size of 2160 by 3840 returns 0.
	 */
	public int isUHD(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		
		Point screenDimension = getDisplaySize(display);
		// Flag to check screen is UHD or not
		int flag = 0; // 0 = FALSE, 1 = TRUE
		
		if (screenDimension.x >= 3840 && screenDimension.y >= 2160) {
			// This is UHD~
			flag = 1;
		} else {
			// This is Non UHD~
			flag = 0;
		}

		return flag;
	}

	private static Point getDisplaySize(Display display) {
		Point result = new Point();

		if (Build.VERSION.SDK_INT >= 23) {
			getDisplaySizeV23(display, result);
		} else if (Build.VERSION.SDK_INT >= 17) {
			getDisplaySizeV17(display, result);
		} else if (Build.VERSION.SDK_INT >= 16) {
			getDisplaySizeV16(display, result);
		} else {
			getDisplaySizeV9(display, result);
		}
		return result;
	}
	
	/** api 23 */
    @SuppressLint("NewApi")
    private static void getDisplaySizeV23(Display display, Point outSize) {
    	Mode[] modes = display.getSupportedModes();
        // With no modes listed, the size stays 0 by 0.
        if (modes.length > 0) {
            Mode mode = modes[0];	//	FIXME: Choose the best one of these modes.
            outSize.x = mode.getPhysicalWidth();
            outSize.y = mode.getPhysicalHeight();
        }
    }
	
    /** api 17 */
    @SuppressLint("NewApi")
	private static void getDisplaySizeV17(Display display, Point outSize) {
    	display.getRealSize(outSize);
    }

    /** api 16 */
    @SuppressLint("NewApi")
	private static void getDisplaySizeV16(Display display, Point outSize) {
    	display.getSize(outSize);
    }

    /** api 9 */
    @SuppressWarnings("deprecation")
	private static void getDisplaySizeV9(Display display, Point outSize) {
    	outSize.x = display.getWidth();
    	outSize.y = display.getHeight();
    }
    
    
    public static float dpToPx(Context context, int dp) {
		int currentapiVersion = Build.VERSION.SDK_INT;
        Resources r = context.getResources();
        DisplayMetrics metrics=r.getDisplayMetrics();
        // API 16 and below scale by the physical horizontal density: xdpi 320 turns 10dp into
        // 20px. Newer versions use the logical density.
        if (currentapiVersion <= 16) {
            return dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        } else {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        }
    }
    
    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     * 
     * @param dip A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @param context Context to get resources and device specific display metrics
     * @return An int value to represent px equivalent to dp depending on device density
     */
    public static int convertDIPToPixels(Context context, int dip) {
    	Resources r = context.getResources();
        // The cast truncates: density 1.5 times 3dp gives 4.5, which becomes 4px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
        
    	return px;
    }
    
    public static int convertDIPToPixels(Context context, float dip) {
    	Resources r = context.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
        
    	return px;
    }
    
    /**
     * This method converts device specific pixels to density independent pixels.
     * 
     * @param px A value in px (pixels) unit. Which we need to convert into dp
     * @param context Context to get resources and device specific display metrics
     * @return A float value to represent dp equivalent to px value
     */
    public static float convertPixelsToDIP(Context context, int px){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The float divisor avoids integer division. With densityDpi 480, 300px gives 100dp. With
        // 240, integer division would give a factor of 1 instead of 1.5.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }
    
    @SuppressLint("NewApi")
	public static Point getScreenDimensionsInDIP(Context context) {
        Point screenDimensionsInDIP;
        // From API 13, the configuration reports the dp size directly. The fallback converts the
        // pixel metrics, and the int cast truncates.
        if (VERSION.SDK_INT >= VERSION_CODES.HONEYCOMB_MR2) {
            Configuration config = context.getResources().getConfiguration();
            screenDimensionsInDIP = new Point(config.screenWidthDp, config.screenHeightDp);
        } else {
        	
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int widthInDIP = (int) convertPixelsToDIP(context, metrics.widthPixels);
            int heightInDIP = (int) convertPixelsToDIP(context, metrics.heightPixels);
            screenDimensionsInDIP = new Point(widthInDIP, heightInDIP);
        }
        return screenDimensionsInDIP;
    }

    public static boolean isInLandscapeOrientation(Context context) {
        return context.getResources().getConfiguration().orientation
               == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean hasSmallScreen(Context context) {
        return getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    public static boolean hasNormalScreen(Context context) {
        return getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }

    public static boolean hasLargeScreen(Context context) {
        return getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean hasXLargeScreen(Context context) {
        return getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static int getScreenSize(Context context) {
        // The mask keeps only the size bits and drops the other screenLayout flags.
        return context.getResources().getConfiguration().screenLayout
               & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    public static int getWidthOfScreen(Context context){
		int widthOfScreen = 0;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMatric = new DisplayMetrics();
		// Width follows the current orientation.
		wm.getDefaultDisplay().getMetrics(displayMatric);
		
		widthOfScreen = displayMatric.widthPixels;
		return widthOfScreen;
	}
}
