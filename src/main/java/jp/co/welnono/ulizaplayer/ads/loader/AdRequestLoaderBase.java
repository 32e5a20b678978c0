/*
 * Base class for ad loaders that fetch over HTTP. Each acquireData call first rewrites bracketed
 * macros in the URI: the advertising ID macro is filled from the supplied info and every other
 * macro is stripped. The advertising ID macro name is read from a string resource at construction.
 */
package jp.co.welnono.ulizaplayer.ads.loader;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.welnono.ulizaplayer.loader.HttpGetAsyncTaskLoader;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;
import jp.co.welnono.videoads.IAdvertisingInfo;

abstract public class AdRequestLoaderBase<T> extends HttpGetAsyncTaskLoader<T> {
	private static final String TAG = "AdRequestLoader";
	private final String mMacroStringAdvertisingId;
	private final IAdvertisingInfo mAdvertisingInfo;
	
	/**
	 * Matches tokens such as "[X_1]": letters, digits and underscores inside square brackets.
	 */
	private static final String MACRO_STRING_REGEX = "\\[[A-Za-z0-9\\_]+\\]";

	public AdRequestLoaderBase(Context context, IAdvertisingInfo adInfo) {
		super(context);
		
		mAdvertisingInfo = adInfo;
		mMacroStringAdvertisingId = ResourceUtils.getString(getContext(), "vast.macro.advertisingid");
	}
	
	@Override
	public int acquireData(final String uri, ByteBuffer bufferToStore) {
		final String convertedUri = convertUri(uri);
		Log.enter(TAG, "acquireData", "" + convertedUri);

		return super.acquireData(convertedUri, bufferToStore);
	}

	protected String convertUri(final String uri) {
		if (mAdvertisingInfo == null) {
			Log.d(TAG, "Advertising Info was not set, skipping convert macro");
			return uri;
		}
		
		String targetUri = new String(uri);
		String foundMacroString;

		// Matching runs over the original text while replacements go into targetUri. replace swaps
		// every occurrence of a token, so a repeated macro is fully handled at its first match.
		// Example: "a=[X]&b=1" with an unknown macro becomes "a=&b=1".
		final Matcher m = Pattern.compile(MACRO_STRING_REGEX).matcher(targetUri);
		while (m.find()) {
			foundMacroString = m.group();
			
			try {
				String converted = convertMacroString(foundMacroString, mAdvertisingInfo);
				if (!TextUtils.isEmpty(converted)) {
					targetUri = targetUri.replace(foundMacroString, URLEncoder.encode(converted, "UTF-8"));
				} else {
					// Anyway remove the macro string
					targetUri = targetUri.replace(foundMacroString, "");
				}
			} catch (UnsupportedEncodingException e) {
				// Not happend
				Log.w(TAG, "Unexpected Problem happened", e);
			}
		}
		
		return targetUri;
	}
	
	protected String convertMacroString(String macro, IAdvertisingInfo adInfo) {
		if (TextUtils.isEmpty(macro)) {
			return null;
		}
		
		// Only the one configured macro maps to a value; any other returns null, and convertUri
		// then removes it.
		if (!macro.equals(mMacroStringAdvertisingId)) {
			return null;
		}

		if (adInfo == null) {
			return null;
		}
		
		return adInfo.getAdvertisingId();
	}
}
