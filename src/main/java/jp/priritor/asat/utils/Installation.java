/*
 * Provides a per-install UUID that is stored in a file on external storage and in the app's
 * SharedPreferences, and cached in sID. The first call tries the file, then the preferences, and
 * otherwise generates a random UUID. It always writes the ID to the preferences, and writes it to
 * the file unless the file already held it. Later calls return the cache and, until the file is
 * known to hold it, read the file again and overwrite a differing copy. id is synchronized on the
 * class, and file I/O also runs under LOCK.
 */
package jp.priritor.asat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

class Installation {

    /**
     * Guards every read and write of the ID file.
     */
    public static final Object LOCK = new Object();
    private static final String SD_CARD_HIDDEN_DIR = ".asat";
    private static final String SD_CARD_HIDDEN_FILE = ".id";

    private static String sID = null;
    /**
     * Becomes true once the file is known to hold sID, which ends the file checks in later calls.
     */
    private static boolean existsUUIDSDCard = false;

    public synchronized static String id(Context context) {
        if (sID != null && !sID.isEmpty()) {
            // Only an existing file is checked here; a missing file is not recreated, so the check
            // repeats on every call.
            if (!existsUUIDSDCard) {
                try {
                    File installation = getInstallationFile(context);
                    if (installation.exists()) {
                        // A differing file is overwritten with the cached ID, but the flag stays
                        // false so the next call reads it back to confirm.
                        if (!sID.equals(readInstallationFile(installation))) {
                            writeInstallationFile(installation, sID);
                        } else {
                            existsUUIDSDCard = true;
                        }
                    }
                } catch (Exception e) {
                    // 何もしない
                }
            }
        } else {
            try {
                File installation = getInstallationFile(context);
                if (installation.exists()) {
                    // The file has priority over the preferences, so an ID found there replaces
                    // whatever the preferences hold.
                    sID = readInstallationFile(installation);
                }

                if (sID != null && !sID.isEmpty()) {
                    existsUUIDSDCard = true;
                } else {
                    // An empty or missing file falls back to the stored preference.
                    sID = readSharedPreference(context);
                }

                if (sID == null || sID.isEmpty()) {
                    sID = UUID.randomUUID().toString();
                }

                //必ずSharedPreferenceに保存
                writeSharedPreference(context, sID);

                // Reached when the ID came from the preferences or was just generated, so the file
                // is brought in line with it.
                if (!existsUUIDSDCard) {
                    //ランダムIDをファイルに保存
                    writeInstallationFile(installation, sID);
                }
            } catch (Exception e) {
                // Any failure in the block above, such as unreadable external storage, lands here.
                // An ID already read from the file is kept, otherwise the preferences or a new
                // UUID supply it, and the file is not touched.
                if (sID == null || sID.isEmpty()) {
                    sID = readSharedPreference(context);
                }
                if (sID == null || sID.isEmpty()) {
                    sID = UUID.randomUUID().toString();
                }
                //必ずSharedPreferenceに保存
                writeSharedPreference(context, sID);
            }
        }

        return sID;
    }

    private static File getInstallationFile(Context context) {
        // The result of mkdirs is not checked; if the directory cannot be created, the later read
        // or write throws and id() takes its fallback path.
        File root = new File(Environment.getExternalStorageDirectory(), SD_CARD_HIDDEN_DIR);
        if (!root.exists()) {
            root.mkdirs();
        }
        return new File(root, SD_CARD_HIDDEN_FILE);
    }

    //SharedPreference
    private static final String SHARED_PREF_KEY = "asat_uuid";

    private static String readSharedPreference(Context context) {
        SharedPreferences pref = MetaDataProxy.getInstance(context).getPreferences(context);
        if (pref.contains(SHARED_PREF_KEY)) {
            // A present key returns the stored string, which may be empty; id() treats empty the
            // same as missing.
            return pref.getString(SHARED_PREF_KEY, "");
        } else {
            return null;
        }
    }

    private static void writeSharedPreference(Context context, String sID) {
        SharedPreferences.Editor editor = MetaDataProxy.getInstance(context).getPreferences(context).edit();
        editor.putString(SHARED_PREF_KEY, sID).apply();
    }

    //File
    private static String readInstallationFile(File installation) throws IOException {
        synchronized (LOCK) {
            RandomAccessFile f = new RandomAccessFile(installation, "r");
            // Reads the whole file into one string with the default charset; the length is cast to
            // int.
            byte[] bytes = new byte[(int) f.length()];
            try {
                f.readFully(bytes);
                return new String(bytes);
            } finally {
                f.close();
            }
        }
    }
    private static void writeInstallationFile(File installation, String id) throws IOException {
        synchronized (LOCK) {
            // Replaces the whole file content with the ID bytes.
            FileOutputStream out = new FileOutputStream(installation);
            try {
                out.write(id.getBytes());
            } finally {
                out.close();
            }
        }
    }

}
