package com.nordatra.golf.downloader;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCache extends LruCache<String, Bitmap>{
	
	/**
	 * Creates a cache holding at most 20 bitmaps.
	 */
	public ImageCache(){
		// The limit counts entries, not bytes, because sizeOf keeps its default.
		super(20);
	}
}
