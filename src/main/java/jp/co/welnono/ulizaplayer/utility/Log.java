/*
 * Mirrors every log call to logcat and, once createInstance has set the file and enableFileOut is
 * on, appends a timestamped line with any stack trace to that file. The file writes and the file
 * read in sendLog's upload both lock Log.class, so an upload never sees a half-written line. The
 * network transfer runs on its own thread outside that lock.
 */
package jp.co.welnono.ulizaplayer.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Player log: writes to logcat and, when file output is on, appends each line to a log file in the
 * app's files directory, which sendLog uploads.
 */
public class Log {
    private static final String LOG_FILE = "ulizaplayer.log";
    /** Message "what" that sendLog posts its result text with. */
    private static final int MSG_SEND_LOG_RESULT = 1234;

    /**
     * Null until createInstance; until then write does nothing.
     */
    private static File sLogFile;
    private static boolean sFileOut = false;

    public static synchronized void createInstance(Context context) {
        sLogFile = new File(context.getFilesDir(), LOG_FILE);
    }

    public static synchronized void enableFileOut(boolean enable) {
        sFileOut = enable;
    }

    /** Marks entry into a method. */
    public static void enter(String tag, String method, String msg) {
        // A null message leaves just "method() ".
        d(tag, method + "() " + (msg == null ? "" : msg));
    }

    public static void v(String tag, String msg) {
        // String.valueOf turns a null message into "null" for logcat.
        android.util.Log.v(tag, String.valueOf(msg));
        write("V", tag, msg, null);
    }

    public static void v(String tag, String msg, Throwable tr) {
        android.util.Log.v(tag, String.valueOf(msg), tr);
        write("V", tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
        write("D", tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        android.util.Log.d(tag, String.valueOf(msg), tr);
        write("D", tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
        write("I", tag, msg, null);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
        write("W", tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        android.util.Log.w(tag, String.valueOf(msg), tr);
        write("W", tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
        write("E", tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
        write("E", tag, msg, tr);
    }

    private static synchronized void write(String level, String tag, String msg, Throwable tr) {
        // File output needs both the switch and a file; otherwise only logcat gets the line.
        if (!sFileOut || sLogFile == null) {
            return;
        }
        // The file is reopened in append mode for each line and closed by try-with-resources, so
        // no handle stays open between calls.
        try (FileWriter out = new FileWriter(sLogFile, true)) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            out.write(time + " " + level + "/" + tag + ": " + msg + "\n");
            if (tr != null) {
                StringWriter sw = new StringWriter();
                tr.printStackTrace(new PrintWriter(sw));
                out.write(sw.toString());
            }
        } catch (IOException e) {
            // The failure is logged straight to logcat; going through write would try the failing
            // file again.
            android.util.Log.w("Log", "log file write failed", e);
        }
    }

    /**
     * Uploads the log file to url (POST, text/plain) on a background thread and posts the result
     * text to handler as a message with what 1234.
     */
    public static void sendLog(Context context, final String url, final Handler handler) {
        // If createInstance was never called, the same file name in the files directory is used.
        final File file = sLogFile != null ? sLogFile : new File(context.getFilesDir(), LOG_FILE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    result = upload(file, url);
                } catch (IOException e) {
                    result = "Send log failed: " + e.getMessage();
                }
                // With no handler, the result text is discarded.
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, MSG_SEND_LOG_RESULT, result));
                }
            }
        }).start();
    }

    private static String upload(File file, String url) throws IOException {
        byte[] body;
        // Only the read happens under the lock, so logging is not blocked for the length of the
        // upload.
        synchronized (Log.class) {
            if (!file.exists()) {
                return "No log";
            }
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    bytes.write(buf, 0, n);
                }
                body = bytes.toByteArray();
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            // Any 2xx counts as sent; for example, 404 gives "Send log failed: 404".
            return code >= 200 && code < 300 ? "Log sent" : "Send log failed: " + code;
        } finally {
            conn.disconnect();
        }
    }
}
