/*
 * Loads one ad break. It fetches the break's VAST, parses its ads, and resolves each wrapper ad by
 * fetching and merging its secondary VAST up to a redirect limit. It then attaches the break's
 * tracking URIs to the ads it kept. The Result holds the ad list, the break and a status, which is
 * 0 on success. Every failure is reported as 2004: a missing break, an empty response, an
 * unresolved wrapper or no usable ads.
 */
package jp.co.welnono.ulizaplayer.ads.loader;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.Ad;
import jp.co.welnono.videoads.AdBreak;
import jp.co.welnono.videoads.IAdvertisingInfo;
import jp.co.welnono.videoads.VideoAdsException;
import jp.co.welnono.videoads.tracking.Tracking;

public class AdBreakLoader extends AdRequestLoaderBase<AdBreakLoader.Result> {
	protected static final String TAG = "AdBreakLoader";
	
	private final AdBreak mAdBreak;
	/**
	 * Wrapper resolution stops once an ad's redirect count goes above this value.
	 */
	private static final int _MAX_REDIRECT_COUNT = 5;

	public AdBreakLoader(Context context, IAdvertisingInfo adInfo, AdBreak adBreak) {
		super(context, adInfo);
		mAdBreak = adBreak;
	}
	
	public AdBreak getAdBreak() {
		return mAdBreak;
	}
	
	/**
	 * 非同期にHTTPへのリクエストを行う
	 */
	@Override
	public Result loadInBackground() {
		Log.enter(TAG, "loadInBackground", "");
		
		Result result = new Result();

		if (mAdBreak == null) {
			result.status = 2004;
			return result;
		}
		
		// This fetch and each secondary fetch get their own 1 MiB buffer.
		ByteBuffer buf = ByteBuffer.allocate(1 * 1024 * 1024); 
		int status = acquireData(mAdBreak.getUri(), buf);
		Log.v(TAG, "VAST: " + new String(buf.array(), 0, buf.position()));
		if (status != 0) {
			// HTTP コンテンツ無しは広告データ無しとして扱う
			if (status == 10006) {
				status = 2004;
			}
			result.status = status;
			return result;
		}
		
		List<Ad>adList = new ArrayList<Ad>();
		List<Ad>filteredAdList = new ArrayList<Ad>();
		status = AdParseUtil.parseAdsFromVastContext(buf.array(), adList);
		if (status == 2004) {
			result.status = 2004;
			return result;
		}
		if (status != 0) {
			result.status = status;
			return result;
		}
		
		// Wrapper Ad はリダイレクト先の VAST で解決する
		for (Ad ad : adList) {
			if (!ad.isWrapper()) {
				filteredAdList.add(ad);
				status = 0;
				continue;
			}

			// Status starts at 2000, so a wrapper whose loop body never runs still counts as
			// failed. Each pass merges one secondary VAST into the same Ad object and stops at the
			// first non-zero status.
			for (status = 2000;
					ad.isWrapper() && ad.getRedirectCount() <= _MAX_REDIRECT_COUNT;) {
				status = mergeWithSecondary(ad);
				if (status != 0) {					
					break;
				}
			}
			
			// Any failure here leaves the outer loop, so later ads are never examined. Through the
			// status check below, the ads already collected are dropped too.
			if (status != 0 ||
				ad.isWrapper() || ad.getRedirectCount() > _MAX_REDIRECT_COUNT) {
				
				// ラップ広告のリダイレクトがオーバーした場合は広告データなしとする
				if (ad.getRedirectCount() > _MAX_REDIRECT_COUNT) {
						status = 2005;
						Log.e(TAG, "Reach the max of redirect size(" + _MAX_REDIRECT_COUNT + "), disabled ad");
				} else if (status != 0) {
					Log.w(TAG, "Failed to solve Wrapper Ad (reason=" + status + 
							": " + ad.toString());
				} else {
					status = 2000;
					Log.w(TAG, "Might be System Error occurs");
				}
			} else {
				filteredAdList.add(ad);
				continue;
			}
			
			break;
		}
		
		// 有効な広告が無い場合は利用不可とする
		if (1 > filteredAdList.size()) {
			status = 2004;
		}

		// Validation Check
		if (status != 0) {
			result.status = 2004;
			return result;
		}
		
		// Break-start URIs go to the first ad and break-end URIs to the last; every other tracking
		// entry is added to each ad as an Error event. The list is non-empty at this point, so
		// get(0) is valid.
		for (Tracking tracking : mAdBreak.getTrackingList()) {
			if (tracking.getEventType() == Tracking.Event.AdBreakStart) {
				filteredAdList.get(0).addTracking(tracking.getUri(), Tracking.Event.AdBreakStart);
			} else if (tracking.getEventType() == Tracking.Event.AdBreakEnd) {
				filteredAdList.get(filteredAdList.size() - 1).addTracking(
						tracking.getUri(), Tracking.Event.AdBreakEnd);
			} else {
				for (Ad feedAd : filteredAdList) {
					feedAd.addTracking(tracking.getUri(), Tracking.Event.Error);						
				}
			}
		}
		result.adBreak = mAdBreak;
		result.adList.addAll(filteredAdList);
		
		return result;
	}

	/**
	 * Wrapper Ad をリクエストし、Secondary ad で上書きする
	 * @param ad Wrapper Ad
	 * @return VAST Error
	 */
	private int mergeWithSecondary(Ad ad) {
		ByteBuffer buf = ByteBuffer.allocate(1 * 1024 * 1024);
		int status = 0;		
		
		status = acquireData(ad.getSecondaryUri(), buf);
		if (status != 0) {
			return status;
		}

		List<Ad> wrappedAdList = new ArrayList<Ad>();
		status = AdParseUtil.parseAdsFromVastContext(buf.array(), wrappedAdList);
		if (status != 0) {
			return status;
		}
		
		// A zero parse status means at least one ad was parsed, because the parser returns 2000 on
		// an empty result, so get(0) below is in range. Any extra ads are ignored.
		if (1 != wrappedAdList.size()) {
			Log.w(TAG, "Not support the multipls Ads in Secondary VAST, use only first one");
		}
		
		try {
			ad.mergeWithSecondary(wrappedAdList.get(0));
		} catch (VideoAdsException e) {
			Log.w(TAG, "Failed to merge the secondary ad", e);
			return 2001;
		}

		return 0;
	}
	
	public static class Result {
		public final List<Ad> adList = new ArrayList<Ad>();
		public AdBreak adBreak = null;
		/**
		 * Stays -1 until loadInBackground assigns a code.
		 */
		public int status = -1;
	}
}
