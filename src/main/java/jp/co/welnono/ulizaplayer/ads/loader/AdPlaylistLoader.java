/*
 * Builds the ad playlist from the player's init parameters. Ad type 1 fetches a VMAP document and
 * parses it into ad breaks. Ad type 2 wraps the VAST URI in a single break at the start. Any other
 * type, a missing parameter or an empty URI gives status 1. The Result carries a status, 0 on
 * success, and a playlist that is null on every failure except a no-content response.
 */
package jp.co.welnono.ulizaplayer.ads.loader;

import android.content.Context;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import jp.co.welnono.ulizaplayer.ads.AdClientInitParam;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.AdBreak;
import jp.co.welnono.videoads.AdPlaylist;
import jp.co.welnono.videoads.AdTemplateType;
import jp.co.welnono.videoads.IAdvertisingInfo;
import jp.co.welnono.videoads.VideoAdsException;

public class AdPlaylistLoader extends AdRequestLoaderBase<AdPlaylistLoader.Result> {
	protected static final String TAG = "AdPlaylistLoader";

	private final AdClientInitParam mParam;

	public AdPlaylistLoader(Context context, IAdvertisingInfo adInfo, AdClientInitParam param) {
		super(context, adInfo);
		mParam = param;
	}
	
    @Override
    public Result loadInBackground() {
            Log.enter(TAG, "loadInBackground", "");

        if (null == mParam || TextUtils.isEmpty(mParam.getAdUri())) {
        	return Result.initWithError(1);
        }
        
        // 1: VMAP, 2: VAST
        if (mParam.getAdType() == 1) {
        	// The whole VMAP response must fit in this 1 MiB buffer.
        	ByteBuffer rawData = ByteBuffer.allocate(1 * 1024 * 1024);
    		Result result = new Result();
        	int status = acquireData(mParam.getAdUri(), rawData);
        	if (status != 0) {
        		if (status == 10006) {
        			// コンテンツ無しの場合は広告無しの AdPlaylist を返す
        			status = 2004;
        			result.status = status;
        			// A no-content response still yields a usable playlist: the no-ad instance,
        			// with status 2004.
        			result.playlist = AdPlaylist.createNoAdInstance();
        			return result;
        		}
        		
        		result.status = status;
        		return result;
        	}
        	Log.d(TAG, "VMAP: " + new String(rawData.array(), 0, rawData.position(), Charset.defaultCharset()));
        	
        	List<AdBreak> adBreakList = new ArrayList<AdBreak>();
			// The playlist is built from whatever breaks the parser appended, kept in the same
			// order.
			AdParseUtil.parseAdsFromVmapContext(rawData.array(), adBreakList);
			result.playlist = new AdPlaylist();
			result.status = 0;
        	for (AdBreak adBreak : adBreakList) {
        		result.playlist.addAdBreak(adBreak);
        	}
        	
        	return result;
        } else if (mParam.getAdType() == 2) {
        	return createAdPlaylistWithVastUri();
        }
        
        Log.d(TAG, "AdType is unknown: adType=" + mParam.getAdType());
        
        return Result.initWithError(1);
    }

    /**
     * Creates a one-break playlist from the VAST URI, with the break placed at the start of
     * content; the break's ads are not fetched here. If the builder fails, status is 2000 and the
     * playlist stays null.
     */
    private Result createAdPlaylistWithVastUri() {
		final Result result = new Result();
	
		final AdBreak adBreak;
		try {
			AdBreak.Builder builder = new AdBreak.Builder();
			builder.setUri(mParam.getAdUri());
			builder.setAdTemplateType(AdTemplateType.VAST);
			builder.setTimeOffset(AdBreak.TIME_OFFSET_START);
			builder.setBreakType(7);
			adBreak = builder.build();
		} catch (VideoAdsException e) {
			Log.d(TAG, "Failed to create static AdBreak", e);
			result.status = 2000;
			return result;
		}
	
		result.playlist = new AdPlaylist();
		result.playlist.addAdBreak(adBreak);
		result.status = 0;
		
		return result;
	}

	/**
     * AdPlaylist ロード結果クラス
     */
	public static class Result {
		/**
		 * Stays -1 until a load path sets it.
		 */
		public int status = -1;
		public AdPlaylist playlist = null;

		static public Result initWithError(final int errorCode) {
			final Result result = new Result();
			result.status = errorCode;
			return result;
		}
	}
}
