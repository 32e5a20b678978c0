/*
 * Keeps a single RoundHistoryDownloadResult in an ignition AbstractCache with its disk layer
 * enabled, serialized with Java object streams. Every read and write uses the one constant key,
 * and every key maps to the same file name, so memory and disk each hold at most one entry. load
 * is the entry point that turns on the disk cache; a store built with the bare constructor has no
 * disk layer.
 */
package com.nordatra.golf.cache;

import android.content.Context;

import com.nordatra.golf.domain.RoundHistoryDownloadResult;
import com.github.ignition.support.cache.AbstractCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public class RoundHistoryCacheStore extends AbstractCache<String, RoundHistoryDownloadResult> {

    private static final String CACHE_KEY = "RoundHistoryCacheStore";

    public static RoundHistoryCacheStore load(Context context) {
        RoundHistoryCacheStore store = new RoundHistoryCacheStore();
        store.enableDiskCache(context, 0);
        return store;
    }

    public RoundHistoryCacheStore() {
        // The third argument is the expiry in minutes: 60 * 24 * 365 = 525600, one year.
        super(CACHE_KEY, 1, 60 * 24 * 365, 2);
    }

    public RoundHistoryDownloadResult get() {
        return super.get(CACHE_KEY);
    }

    public void put(RoundHistoryDownloadResult downloadResult) {
        super.put(CACHE_KEY, downloadResult);
    }

    public boolean hasCache() {
        // True only when get returns a non-null result, whether it comes from memory or from the
        // disk file.
        return get() != null;
    }

    @Override
    public String getFileNameForKey(String key) {
        // Ignoring the key keeps the on-disk name fixed, so a value written by put is found again
        // after the memory cache is lost.
        return CACHE_KEY;
    }

    @Override
    protected RoundHistoryDownloadResult readValueFromDisk(File file) throws IOException {

        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
        ObjectInput input = new ObjectInputStream(bis);
        RoundHistoryDownloadResult ret = null;
        try {
            // The stored object must deserialize as RoundHistoryDownloadResult; a
            // ClassNotFoundException is printed and the method returns null.
            ret = (RoundHistoryDownloadResult)input.readObject();
            input.close();
            bis.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    protected void writeValueToDisk(File file, RoundHistoryDownloadResult downloadResult) throws IOException {
        BufferedOutputStream bos= new BufferedOutputStream(new FileOutputStream(file));
        ObjectOutput out = new ObjectOutputStream(bos);
        out.writeObject(downloadResult);
        // Closing the object stream flushes and closes the buffered and file streams beneath it.
        out.close();
    }

}
