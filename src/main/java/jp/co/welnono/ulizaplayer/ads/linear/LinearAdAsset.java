/*
 * Wraps one linear video ad as a playable movie asset. Builder.fromAd picks an MP4 media stream
 * from the ad and copies the title, stream URI, click-through URI and skip offset into the
 * inherited asset fields, with pause and seeking turned off. The overrides below report pause,
 * forward seek and rewind as never allowed, and skip as allowed only when the ad carried a
 * non-negative skip offset.
 */
package jp.co.welnono.ulizaplayer.ads.linear;

import jp.co.welnono.ulizaplayer.media.MediaContentType;
import jp.co.welnono.ulizaplayer.media.movieplayer.MoviePlayerAsset;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.Ad;
import jp.co.welnono.videoads.MediaFormat;
import jp.co.welnono.videoads.MediaStream;

public class LinearAdAsset extends MoviePlayerAsset {
	protected static final String TAG = "LinearAdAsset";
	/**
	 * The source ad, set by fromAd next to the values copied from it.
	 */
	private Ad mAd = null;

	protected LinearAdAsset() {
	}
	
	@Override
	public MediaContentType getContentType() {
		return MediaContentType.MP4;
	}

    /**
     * Takes the first MP4 stream, then switches to any later MP4 stream whose bitrate is positive
     * and lower than the current pick; returns null if the ad has no MP4 stream. For MP4 bitrates
     * 800, 0 and 400, the pick is 800, stays 800, then becomes 400.
     */
    private static MediaStream findPreferStream(Ad ad) {
        MediaStream prefer = null;
        for (MediaStream stream : ad.getLinearAd().getMediaStreamList()) {
            if (!stream.getMediaFormat().equals(MediaFormat.valueOf("MP4"))) {
                continue;
            }
            if ((prefer == null) || 
            		(0 < stream.getBitrate() && (prefer.getBitrate() > stream.getBitrate()))) {
            	prefer = stream;
            }
        }
		return prefer;
    }
    
	public static class Builder {
    	public static LinearAdAsset fromAd(final Ad ad) {
	    	// Both checks run before findPreferStream, which calls getLinearAd without a null
	    	// check of its own.
	    	if ((null == ad || null == ad.getLinearAd())) {
    			throw new IllegalArgumentException("invalid arguments");
	    	}

	    	final MediaStream preferStream = LinearAdAsset.findPreferStream(ad);
	    	if (null == preferStream) {
	    		throw new IllegalArgumentException("Could not find prefer stream");
	    	}
			final LinearAdAsset asset = new LinearAdAsset();
    		asset.mAd = ad;
    		asset.mTitle = ad.getAdTitle();
    		asset.mPath = preferStream.getUri();
    		asset.mWebPageUrl = ad.getLinearAd().getClickThroughUri();
    		asset.mSkippablePosition = ad.getLinearAd().getSkipOffset();
    		
    		asset.mAllowPause = false;
    		asset.mAllowSeekForward = false;
    		asset.mAllowSeekRewind = false;
    		
    		return asset;
    	}
    }

	/**
	 * ポーズを許可するか否か
	 * @return false 固定
	 */
	@Override
    public boolean isAllowPause() {
		// 広告の場合は、ポーズさせない
		Log.enter(TAG, "isAllowPause", "");
		return false;
    }

	/**
	 * 早送りを許可するか否か
	 * @return false 固定
	 */
	@Override
    public boolean isAllowSeekForward(){
		// 広告の場合は、早送りさせない
		return false;
    }
	
	/**
	 * 巻き戻しを許可するか否か
	 * @return false 固定
	 */
	@Override
	public boolean isAllowSeekRewind() {
		Log.enter(TAG, "isAllowSeekRewind", "");
		// 広告の場合は、巻き戻しさせない
		return false;
	}
	
	/**
     * スキップ可能か否か
     * VASTにスキップ可能の要素が存在する場合はtrue
     * @return true:スキップ可能, false スキップ不可
     */
    @Override
	public boolean isAllowSkip() {
    	Log.enter(TAG, "isAllowSkip", "");

    	// A negative skip offset means there is no skip point, so the ad must play through.
    	if (mSkippablePosition < 0) {
    		return false;
    	}
    	
    	return true;
    }     

}
