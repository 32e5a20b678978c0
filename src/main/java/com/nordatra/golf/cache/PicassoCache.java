/*
 * Wraps one Picasso instance whose memory cache is an LruCache kept in a field, so images loaded
 * through loadView can later be evicted all at once or one URL at a time.
 */
package com.nordatra.golf.cache;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

public class PicassoCache {
    LruCache lruCache;
    Picasso picasso;

    public PicassoCache(Context context) {
        lruCache = new LruCache(context);
        picasso = new Picasso.Builder(context).memoryCache(lruCache).build();
    }

    public void loadView(String url, ImageView view, int resource_id) {
        // A null or empty URL skips Picasso and shows the resource directly; otherwise the same
        // resource serves as both the placeholder and the error image.
        if (!TextUtils.isEmpty(url)) {
            picasso.load(url).error(resource_id).placeholder(resource_id).into(view);
        } else {
            view.setImageResource(resource_id);
        }
    }

    public void clearCache() {
        lruCache.evictAll();
    }

    public void clearCacheUrl(String url) {
        try {
            // The newline makes the raw URL match the key form Picasso uses in its memory cache
            // for a plain URL load.
            url = url + "\n";//fix key picasso
            // Any exception here is swallowed, so a failed eviction leaves the cache unchanged.
            if (lruCache.get(url) != null) lruCache.clearKeyUri(url);
        } catch (Exception ex) {
        }
    }
}
