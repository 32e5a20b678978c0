/*
 * Copies a file byte for byte after creating the target's directory tree through makeDirectory.
 * makeDirectory throws an IOException when the directory can't be made.
 */
package com.nordatra.golf.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies of the older screens (database export, score card image).
 */
public class FileUtil {

    /** Copies the file at from to to, making to's directory if needed. */
    public static void copyFile(Context context, String from, String to) throws IOException {
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null) {
            makeDirectory(parent.getAbsolutePath());
        }
        // Both streams close even on failure, and an existing target is overwritten; a missing
        // source fails here after the directory was already made.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            // Each pass copies up to 8 KB and stops at end of stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    public static void makeDirectory(String path) throws IOException {
        File dir = new File(path);
        // An existing directory passes; mkdirs also fails when the path exists as a plain file.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + path);
        }
    }
}
