/*
 * A String-keyed store of Bitmaps; each implementation decides capacity, eviction and what put and
 * remove return.
 */
package jp.co.welnono.ulizaplayer.utility;

import android.graphics.Bitmap;

/**
 * ビットマップのキャッシュ.
 */
public interface BitmapCache {

	public Bitmap put(String key, Bitmap value);

	public Bitmap get(String key);

	public Bitmap remove(String key);

	public void clear();
}
