// Stand-in for ignition-support's AbstractCache, which no registry serves: a working two-level cache.
// Values live in memory and, once enableDiskCache is called, in files of the app's cache directory
// (<cacheDir>/<name>/<getFileNameForKey(key)>), written and read by the subclass. Entries older than
// the expiration time count as absent.
package com.github.ignition.support.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCache<KeyT, ValT> {

    public static final int DISK_CACHE_INTERNAL = 0;
    public static final int DISK_CACHE_SDCARD = 1;

    private final String name;
    private final long expirationMillis;
    private final Map<Object, ValT> memory;
    private final Map<Object, Long> stored = new HashMap<>();
    private File diskCacheDir;

    /**
     * maxConcurrentThreads is ignored, and initialCapacity only sizes a plain HashMap guarded by
     * synchronized methods. The library passes both to a concurrent map that expires entries
     * itself. Here expiry is checked on each get, so with 10 minutes an entry older than 600000 ms
     * is dropped from memory and reread from its file if that file is younger.
     */
    public AbstractCache(String name, int initialCapacity, long expirationInMinutes, int maxConcurrentThreads) {
        this.name = name;
        this.expirationMillis = expirationInMinutes * 60L * 1000L;
        this.memory = new HashMap<>(initialCapacity);
    }

    public boolean enableDiskCache(Context context, int storageDevice) {
        File root = storageDevice == DISK_CACHE_SDCARD && context.getExternalCacheDir() != null
                ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        diskCacheDir = dir;
        return true;
    }

    public abstract String getFileNameForKey(KeyT key);

    protected abstract ValT readValueFromDisk(File file) throws IOException;

    protected abstract void writeValueToDisk(File file, ValT value) throws IOException;

    @SuppressWarnings("unchecked")
    public synchronized ValT get(Object key) {
        Long at = stored.get(key);
        if (at != null && System.currentTimeMillis() - at <= expirationMillis) {
            return memory.get(key);
        }
        memory.remove(key);
        stored.remove(key);
        if (diskCacheDir == null) {
            return null;
        }
        File file = new File(diskCacheDir, getFileNameForKey((KeyT) key));
        if (!file.exists()) {
            return null;
        }
        if (System.currentTimeMillis() - file.lastModified() > expirationMillis) {
            file.delete();
            return null;
        }
        try {
            ValT value = readValueFromDisk(file);
            if (value != null) {
                memory.put(key, value);
                stored.put(key, file.lastModified());
            }
            return value;
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized ValT put(KeyT key, ValT value) {
        ValT previous = memory.put(key, value);
        stored.put(key, System.currentTimeMillis());
        if (diskCacheDir != null) {
            File file = new File(diskCacheDir, getFileNameForKey(key));
            try {
                writeValueToDisk(file, value);
            } catch (IOException e) {
                file.delete();
            }
        }
        return previous;
    }

    public synchronized void clear() {
        memory.clear();
        stored.clear();
        if (diskCacheDir != null) {
            File[] files = diskCacheDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }
}
