package jp.co.welnono.ulizaplayer;

import android.os.Build;
import android.text.TextUtils;

import java.io.File;

public class Util {
    private static final String TAG = Util.class.getSimpleName();

    /**
     * Example result: "MyApp UlizaPlayer_Android/2.5.1 (Android/<release>; <model>;
     * Build/<display>; Radio/<radio>)". A null appName drops both the name and the trailing space.
     */
    public static String makeUserAgent(String appName) {
        String appNameWithSpace = (appName == null) ? "" : appName + " ";
        String osName = "Android";
        String os = osName + "/" + Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String build = "Build/" + Build.DISPLAY;
        String radio = Build.getRadioVersion();
        if (radio != null) {
            radio = radio.trim();
        }
        // A null, empty or whitespace-only radio version becomes "Unknown".
        radio = "Radio/" + (TextUtils.isEmpty(radio) ? "Unknown" : radio);

        return String.format(
                "%sUlizaPlayer_Android/%s (%s; %s; %s; %s)", 
                appNameWithSpace,
                "2.5.1",
                os,
                model,
                build,
                radio);
    }

    /**
     * Dump byte[] value as hex string.
     * @param value byte array value
     * @return hex string
     */
    public static String dumpByteAsHex(final byte[] value) {
        if (value == null || value.length == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length; i++) {
            // Each byte is formatted unsigned with two digits, so {0x0a, (byte) 0xff} gives
            // "0aff".
            sb.append(String.format("%02x", value[i]));
        }
        return sb.toString();
    }

    public static String getExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // Uses the last dot anywhere in the string. "x.mp4?t=1" gives "mp4?t=1", "dir.v/file"
        // gives "v/file", and a trailing dot gives "".
        int index = url.lastIndexOf(".");
        if (index == -1) {
            return "";
        }

        return url.substring(index + 1);
    }

    public static long getTotalBytesUnderDir(File folder, String extension, File excludeFile) {
        return getTotalBytesUnderDir(folder, extension, false, excludeFile);
    }

    public static long getTotalBytesUnderDir(File folder, String extension) {
        return getTotalBytesUnderDir(folder, extension, false, null);
    }

    /**
     * get total bytes under specified dir.
     * @param folder directory.
     * @param extention the bytes of the files with this extension are counted.
     * @param includeFolder whether sub directories are counted too.
     * @param excludeFile the bytes of the excludeFile is not counted.
     * @return total bytes.
     */
    public static long getTotalBytesUnderDir(final File folder, String extention, boolean includeFolder, File excludeFile) {
        long size = 0;
        // listFiles returns null for a non-directory or on an I/O error, and the total is then 0.
        File[] files = folder.listFiles();
        if (files == null) {
            return size;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                if (!includeFolder) {
                    continue;
                }
                size += getTotalBytesUnderDir(file, extention, includeFolder, excludeFile);
            } else {
                // A plain suffix test on the lowercased name. The extension must be lowercase to
                // match, and "mp4" also matches a name like "foomp4" with no dot.
                if (!file.getName().toLowerCase().endsWith(extention)) {
                    continue;
                }
                // The exclusion compares path strings as given, so another spelling of the same
                // file is still counted.
                if ((excludeFile == null) || (!file.getPath().equals(excludeFile.getPath()))) {
                    size += file.length();
                }
            }
        }
        return size;
    }

    /**
     * Check to see whether the extension of the file name equals to "mpd".
     * @param fileName file name to ascertain
     * @return true if the extension is "mpd"
     */
    public static boolean isDash(final String fileName) {
        return isMatchExtension(fileName, "mpd");
    }

    /**
     * Check to see whether the extension of the file name equals to "mp4".
     * @param fileName file name to ascertain
     * @return true if the extension is "mp4"
     */
    public static boolean isMp4(final String fileName) {
        return isMatchExtension(fileName, "mp4");
    }

    /**
     * Check to see whether the extension of the file name equals to "wvm".
     * @param fileName file name to ascertain
     * @return true if the extension is "wvm"
     */
    public static boolean isWvm(final String fileName) {
        return isMatchExtension(fileName, "wvm");
    }

    /**
     * Check to see whether the extension of the file name equals to the specified string.
     * @param fileName file name to ascertain
     * @param extension extension to compare
     * @return true if the extension of the file name equals to the specified string.
     */
    public static boolean isMatchExtension(final String fileName, final String extension) {
        if (extension == null) {
            return false;
        }
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        // Case-sensitive, so "movie.MP4" does not satisfy isMp4.
        return extension.equals(getExtension(fileName));
    }
}
