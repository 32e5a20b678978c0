/*
 * Unrelated static helpers used across the app: input filters for numeric text fields, toasts,
 * number and span formatting, a round-type query value built from preferences, bitmap scaling, an
 * OS version code and small device checks. The only shared state they touch is the application
 * context from GolfApplication and the default SharedPreferences.
 */
package com.nordatra.golf.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

	/**
	 * Accepts an edit only when the resulting text parses as a float within the two bounds,
	 * inclusive, and the bounds may be given in either order.
	 */
	public static class MinMaxFilter implements InputFilter {

		private float mIntMin, mIntMax;

		public MinMaxFilter(float intMin, float intMax) {
			mIntMin = intMin;
			mIntMax = intMax;
		}

		public MinMaxFilter(String minValue, String maxValue) {
			mIntMin = Float.parseFloat(minValue);
			mIntMax = Float.parseFloat(maxValue);
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			try {
				// The candidate number is the text as it would stand after the edit, with the new
				// characters replacing the selected range. For example, with a range of 0 to 100,
				// typing "5" after "9" gives 95 and is accepted, while typing "1" after "10" gives
				// 101 and is rejected.
				float input = Float
						.parseFloat(dest.subSequence(0, dstart).toString()
								+ source.subSequence(start, end)
								+ dest.subSequence(dend, dest.length()));
				// Returning null keeps the typed characters and falling through to the empty
				// string drops them. Text that does not parse, such as a lone "-" or ".", is
				// rejected the same way as an out-of-range number.
				if (isInRange(mIntMin, mIntMax, input))
					return null;
			} catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			}
			return "";
		}

		private boolean isInRange(float a, float b, float c) {
			// Orders the bounds itself: with a=100 and b=0, 50 is accepted because it lies between
			// 0 and 100.
			return b > a ? c >= a && c <= b : c >= b && c <= a;
		}
	}

	public static int getNotificationIcon() {
		// From API 21 the notification uses its separate drawable, and older versions get the
		// launcher icon.
		boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
		return useWhiteIcon ? R.drawable.icon_lauch_notification : R.drawable.ic_launcher;
	}

	public static String getCurrentTimeUsingCalendar(String format) {
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		// Uses the device's default time zone and locale, and an invalid pattern makes
		// SimpleDateFormat throw IllegalArgumentException.
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(date);
	}

	private static final String SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService";
	private static final String CHROME_PACKAGE = "com.android.chrome";
	public static final String DATE_FORMAT = "yyyy:MM:dd HH:mm:ss";
    public static final String DATE_FORMAT_URL = "yyyyMMddHHmmss";

	/**
	 * Asks the package manager for services that handle the Custom Tabs service action inside
	 * CHROME_PACKAGE. Returns true when at least one resolves, and false for a null or empty
	 * result.
	 */
	public static boolean isChromeCustomTabsSupported(final Context context)
	{
		Intent serviceIntent = new Intent(SERVICE_ACTION);
		serviceIntent.setPackage(CHROME_PACKAGE);
		List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(serviceIntent, 0);
		return (resolveInfos != null && !resolveInfos.isEmpty());
	}

	public static class DecimalDigitsInputFilter implements InputFilter {

		Pattern mPattern;

		public DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
			// The pattern allows up to digitsBeforeZero-1 digits, optionally followed by a dot and
			// up to digitsAfterZero-1 digits, or an empty string, or a lone dot; with (5, 2),
			// "1234.5" matches but "12345" does not.
			mPattern=Pattern.compile("[0-9]{0," + (digitsBeforeZero-1) + "}+((\\.[0-9]{0," + (digitsAfterZero-1) + "})?)||(\\.)?");
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {

			// The match runs against dest, the text before this edit, not against source, and when
			// it fails the incoming characters are dropped.
			Matcher matcher=mPattern.matcher(dest);
			if(!matcher.matches())
				return "";
			return null;
		}

	}

	public static void ToastNoNetwork(Context context) {
		Toast.makeText(context,
				context.getString(R.string.network_erro_or_not_connet),
				Toast.LENGTH_SHORT).show();
	}

	public static void ToastString(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void ToastString(Context context, int resId) {
		Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT)
				.show();
	}

	public static float getRandom(float range, float startsfrom) {
		// Math.random lies in [0, 1), so range 10 starting from 5 gives values from 5 up to but
		// not including 15.
		return (float) (Math.random() * range) + startsfrom;
	}

	public static void openDial(Context ctx, final String callNum) {
		Intent dial = new Intent(Intent.ACTION_DIAL);
		// Removes every '-', '.' and '+', so "+12-34.56" becomes tel:123456, and ACTION_DIAL only
		// opens the dialer with that number.
		dial.setData(Uri.parse("tel:"+callNum.replace("-", "").replace(".", "").replace("+", "")));
		ctx.startActivity(dial);
	}

	public static String getRoundType(Context context) {

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

		boolean isT15Enabled = prefs.getBoolean(Constant.T15_STATUS, false);
		boolean isT05Enabled = prefs.getBoolean(Constant.T05_STATUS, false);

		// Round type 1 is always included and each enabled preference adds its value, giving "1",
		// "1,1.5", "1,0.5" or, with both, "1,0.5,1.5"; missing preferences count as false.
		String roundType = "1";

		if(isT15Enabled && isT05Enabled)  {
			roundType = "1" + ",0.5,1.5";

		} else if(prefs.getBoolean(Constant.T15_STATUS, false))  {
			roundType = "1" + "," + "1.5";

		} else if(prefs.getBoolean(Constant.T05_STATUS, false)){
			roundType = "1" + "," + "0.5";

		}

		return roundType;

	}

	public static String parseFloatToString(float score) {
		// Locale.US keeps a dot as the decimal separator whatever the device locale, so 2.5f
		// becomes "2.50".
		return String.format(Locale.US, "%.2f", score);
	}

	public static double parseStringToDouble(String distance) {
		double result = 0;
		try {
			// US parsing accepts grouping commas and stops at the first unparseable character, so
			// "1,234.5" and "1234.5yd" both give 1234.5. Text with no leading number falls back to
			// 0, which callers cannot tell apart from "0".
			result = NumberFormat.getNumberInstance(Locale.US).parse(distance).doubleValue();
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	public static Drawable getDrawable(int resId) {
		// Uses the application context from GolfApplication, so no Activity is needed.
		return ContextCompat.getDrawable(GolfApplication.getInstance().getApplicationContext(), resId);
	}

	public static int getColor(int id) {
		return ContextCompat.getColor(GolfApplication.getInstance().getApplicationContext(), id);
	}

	public static SpannableString getSpannableString(String fullText, String chooseText, RelativeSizeSpan relativeSizeSpan) {
		//preven NullPointerException
		if (fullText == null || chooseText == null) return null;


		// Only the first occurrence is styled: in "72.5 pts" the span for "pts" covers 5 to 8.
		// Null comes back for null arguments or when chooseText is absent.
		int start = fullText.indexOf(chooseText);

		//recheck data
		if (start <= -1) return null;

		SpannableString spannableString = new SpannableString(fullText);
		spannableString.setSpan(relativeSizeSpan, start, start + chooseText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;

	}

	public static CharSequence getFormatTextBySize(String text, Context context, int bigTextSize, int smallTextSize) {
		if (TextUtils.isEmpty(text)) return "";

		// Expects a dot with text after it. "85.3" splits into "85" and "3", the "3" is padded to
		// "30", and the parts rejoin as "85.30" in two sizes. Without such a part, split yields
		// one element and colums[1] throws ArrayIndexOutOfBoundsException, and parts after a
		// second dot are dropped.
		String[] colums = text.split("\\.");

		String bigText = colums[0].trim();
		String smallText = colums[1].trim();

		if (smallText.length() == 1) {
			smallText += "0";
		}

		SpannableString spannableBigString = new SpannableString(bigText);
		spannableBigString.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(bigTextSize, context)), 0, bigText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		SpannableString spannableSmallString = new SpannableString(smallText);
		spannableSmallString.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(smallTextSize, context)), 0, smallText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		return (TextUtils.concat(spannableBigString, ".", spannableSmallString));

	}


	public static CharSequence getFormatTextBySize2(String text, Context context, int bigTextSize, int smallTextSize) {
		if (TextUtils.isEmpty(text)) return "";

		// Separator is U+4F4D in Japanese, '/' otherwise
		int separatorCode = "ja".equals(Locale.getDefault().getLanguage()) ? 0x4F4D : 0x002F;

		String separatorString = Character.toString((char) separatorCode);
		// The separator must be present, because an index of -1 makes substring throw
		// StringIndexOutOfBoundsException. The separator stays at the start of smallText: outside
		// Japanese, "3/18" yields "3" and "/18", and a bare trailing separator is padded with "0".
		int index = text.indexOf(separatorString);


		String bigText = text.substring(0, index).trim();
		String smallText = text.substring(index).trim();

		if (smallText.length() == 1)
			smallText += "0";

		SpannableString spannableBigString = new SpannableString(bigText);
		spannableBigString.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(bigTextSize, context)), 0, bigText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		SpannableString spannableSmallString = new SpannableString(smallText);
		spannableSmallString.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(smallTextSize, context)), 0, smallText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		return (TextUtils.concat(spannableBigString, spannableSmallString));
	}

	/**
	 * resize bitmapimage
	 */
	public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
								   boolean filter) {
		// The smaller ratio keeps the aspect ratio while fitting both sides in maxImageSize, so
		// 4000x3000 with 1000 gives 1000x750. Smaller images are enlarged: 500x400 becomes
		// 1000x800.
		float ratio = Math.min(
				maxImageSize / realImage.getWidth(),
				maxImageSize / realImage.getHeight());
		int width = Math.round(ratio * realImage.getWidth());
		int height = Math.round(ratio * realImage.getHeight());

		Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
				height, filter);
		return newBitmap;
	}

	public static void setBackgroundDrawable(View layout, Context context, int resId) {
		int sdk = Build.VERSION.SDK_INT;
		// setBackground exists only from API 16, so older devices use the earlier method.
		if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
			layout.setBackgroundDrawable(ContextCompat.getDrawable(context, resId));
		} else {
			layout.setBackground(ContextCompat.getDrawable(context, resId));
		}
	}

	public static String generateOsVersionString() {
		String version = Build.VERSION.RELEASE;
		YgoLog.e(version);
		String result = "";
		try {
			if (!version.isEmpty()) {
				// A release without a dot is padded, and the first two parts then form the code:
				// "9" gives and090, "8.1.0" gives and081 and "12" gives and120, with a leading
				// zero only for single-digit majors.
				String[] arr = (!version.contains(".") ? version + ".0.0" : version).split("\\.");
				String first = arr[0];
				String second = arr[1];
				YgoLog.e("Version first = ", first);
				YgoLog.e("Version second = ", second);
				if(first.length() == 1) {
					result = "and0"+first+second;
				} else {
					result = "and"+first+second;
				}
			}
		} catch (Exception ex) {
			result = "";
		}
		// An empty release, or one like "8." whose split leaves no second part, falls back to the
		// fixed string and040.
		return (result.equals("")) ? "and040" : result;
	}

	public static double makeDoubleFormat(double value) {
		// Rounds half up to two decimals, so 3.14159 becomes 3.14. Binary floating point can shift
		// values near a half: 2.675 gives 2.67.
		return Math.round(value * 100)/100.0;
	}

	public static double makeDoubleFormat1(double value) {
		// Same idea to one decimal: 3.14159 becomes 31.4159, rounds to 31 and ends as 3.1.
		return Math.round(value * 10)/10.0;
	}

	public static boolean isTablet(Context context) {
		// Reads the boolean resource R.bool.isTablet from the given context's resources, so the
		// answer follows whichever value that resource configuration supplies.
		return context.getResources().getBoolean(R.bool.isTablet);
	}
}
