/*
 * Keeps bitmaps in an LruCache that is weighed in bytes, behind the BitmapCache interface.
 */
package jp.co.welnono.ulizaplayer.utility;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * ビットマップのメモリキャッシュ. Holds bitmaps up to maxSize bytes; the least recently used go first.
 */
public class MemoryBitmapCache implements BitmapCache {
	private final LruCache<String, Bitmap> mCache;

	public MemoryBitmapCache(int maxSize) {
		mCache = new LruCache<String, Bitmap>(maxSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Each entry weighs its pixel bytes, so maxSize is a byte budget. A 1000 × 1000
				// ARGB_8888 bitmap weighs 4,000,000.
				return value.getByteCount();
			}
		};
	}

	@Override
	public Bitmap put(String key, Bitmap value) {
		return mCache.put(key, value);
	}

	@Override
	public Bitmap get(String key) {
		return mCache.get(key);
	}

	@Override
	public Bitmap remove(String key) {
		return mCache.remove(key);
	}

	@Override
	public void clear() {
		// Empties the cache through the LruCache's evictAll.
		mCache.evictAll();
	}
}
