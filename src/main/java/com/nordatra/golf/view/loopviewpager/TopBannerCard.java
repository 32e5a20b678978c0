/*
 * A banner card that inflates either the ad layout, which has an image only, or the news layout,
 * which adds title, summary, media and open-url text. Text setters do nothing when their view is
 * missing. The image loads through ImageDownloader, which calls imageDownloadComplete when it is
 * done. The card then drops the downloader and records whether the load succeeded.
 * onAttachedToWindow uses that state to restart a load when the card is shown again.
 */
package com.nordatra.golf.view.loopviewpager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.downloader.ImageDownloader;

public class TopBannerCard extends FrameLayout implements
		ImageDownloader.ImageDownloadListener {
	public static final int TYPE_CARD_ADS = 0;
	public static final int TYPE_CARD_NEWS = 1;
	private static final String TYPE_NEWS = "NEWS";
	private static final String TYPE_AD = "AD";
	private static final String TYPE_MAGAZINE = "MAGAZINE";
	
	private int type = TYPE_CARD_NEWS;
	/**
	 * Also returned by getId, and passed with the image URL as the downloader's key.
	 */
	private int id;	// index in the list banner
	private String url, imageUrl;
	private ImageView imageView;
	private TextView tvTitle, tvSummary, tvMedia, tvOpenUrl, tvType, tvPage;
	private ImageDownloader mDownloader;
	private Context mContext;
	private boolean isDownloaded = false;

	public TopBannerCard(Context context, int type) {
		super(context);
		View rootView;
		mContext = context;
		if (type == TYPE_CARD_ADS) {
			this.type = TYPE_CARD_ADS;
			rootView = LayoutInflater.from(context).inflate(
					R.layout.layout_banner_item_type_ad, this);
			imageView = (ImageView) rootView.findViewById(R.id.type1_imageView);
		} else {
			this.type = TYPE_CARD_NEWS;
			rootView = LayoutInflater.from(context).inflate(
					R.layout.layout_banner_item_type_news, this);
			imageView = (ImageView) rootView.findViewById(R.id.type2_imageView);
			tvTitle = (TextView) rootView.findViewById(R.id.type2_title);
			tvSummary = (TextView) rootView
					.findViewById(R.id.type2_description);
			tvMedia = (TextView) rootView.findViewById(R.id.type2_media);
			tvOpenUrl = (TextView) rootView.findViewById(R.id.textView2);
		}

		tvType = (TextView) rootView.findViewById(R.id.tvType);
		tvPage = (TextView) rootView.findViewById(R.id.tvPage);
	}

	/**
	 * An id above 0 shows a page label such as "3 / 7" plus a type label: NEWS for news cards, and
	 * for ad cards AD when the id is 1 or 5 and MAGAZINE otherwise. An id of 0 or below hides both
	 * labels.
	 */
	public void setId(int id, int totalBanner) {
		this.id = id;
		if (id > 0) {
			tvPage.setText(id + " / " + totalBanner);

			if (type == TYPE_CARD_NEWS) {
				tvType.setText(TYPE_NEWS);
			} else {
				if (id != 1 && id != 5) {
					tvType.setText(TYPE_MAGAZINE);
				} else {
					tvType.setText(TYPE_AD);
				}
			}
		} else {
			tvPage.setVisibility(View.GONE);
			tvType.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the banner index from setId(int, int) in place of the View id.
	 */
	@Override
	public int getId() {
		return id;
	}

	/**
	 * Ad cards take the click on the image; news cards take it on the open-url text.
	 */
	public void setOnItemClickListener(OnClickListener l) {
		if (type == TYPE_CARD_ADS) {
			imageView.setOnClickListener(l);
		} else {
			tvOpenUrl.setOnClickListener(l);
		}

	}

	/**
	 * Title, summary and media views exist only in the news layout, so these setters do nothing on
	 * ad cards.
	 */
	public void setTitle(String title) {
		if (tvTitle != null) {
			tvTitle.setText(title);
		}

	}

	public void setSummary(String summary) {
		if (tvSummary != null) {
			tvSummary.setText(summary);
		}
	}

	public void setMedia(String media) {
		if (tvMedia != null) {
			tvMedia.setText(media);
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * The URL is kept even when it is empty or no load starts, so onAttachedToWindow can try
	 * again. One downloader is reused until it reports completion.
	 */
	public void loadImage(String url) {
		imageUrl = url;
		if (mContext != null && !TextUtils.isEmpty(url)) {
			if (mDownloader == null) {
				mDownloader = new ImageDownloader(mContext, this);
			}
			mDownloader.loadImage(id, imageView, imageUrl);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// On reattach, an existing downloader reloads only if it is not already working on this id
		// and URL. With no downloader, a new load starts unless the last one finished.
		if (mContext != null && !TextUtils.isEmpty(imageUrl)) {
			if (mDownloader != null) {
				if (!mDownloader.isSameProgress(id, imageUrl)) {
					mDownloader.loadImage(id, imageView, imageUrl);
				}
			} else {
				if (!isDownloaded) {
					mDownloader = new ImageDownloader(mContext, this);
					mDownloader.loadImage(id, imageView, imageUrl);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "[" + id + "-" + type + "]" + " " + super.toString();
	}

	@Override
	public void imageDownloadComplete(ImageDownloader.STATUS status) {
		// Only FINISH counts as downloaded; any other status leaves the image to be fetched again
		// on the next attach. The downloader is dropped in both cases.
		if (status == ImageDownloader.STATUS.FINISH) {
			isDownloaded = true;
		} else {
			isDownloaded = false;
		}
		mDownloader = null;
	}

	
	
}
