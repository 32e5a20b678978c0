/*
 * Downloads each given image URL on a background thread, decodes it to a bitmap and writes it into
 * the navi photo directory under the URL's last path segment. After each image is saved, it
 * reports progress as a percentage, and the progress, cancel and finish callbacks only log. A
 * failure on one URL is printed and the loop moves on to the next.
 */
package com.nordatra.golf.activity.score_input.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class DownloadNaviTask extends AsyncTask<URL, Integer, List<Bitmap>> {
    /**
     * The weak reference keeps a running task from holding the Context alive; get() can return
     * null once the Context has been collected.
     */
    private WeakReference<Context> context;

    public DownloadNaviTask(Context context) {
        this.context = new WeakReference<>(context);
    }

    public Context getContext() {
        return context.get();
    }

    @Override
    protected void onPreExecute() {
        YgoLog.d("[Navi]", "Start download by default");
    }

    @Override
    protected List<Bitmap> doInBackground(URL... urls) {
        HttpURLConnection conn;
        for (int i = 0; i < urls.length; ++i) {
            URL url = urls[i];

            try {
                // The connection is wrapped by Firebase Performance Monitoring so the request is
                // measured.
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                try {
                    conn.connect();

                    InputStream is = conn.getInputStream();
                    BufferedInputStream bis = new BufferedInputStream(is);
                    Bitmap bm = BitmapFactory.decodeStream(bis); // image final

                    saveImageToInternalStorage(bm, url);
                    // For example, with 4 URLs, finishing the second one (i = 1) reports (2 / 4) ×
                    // 100 = 50.
                    publishProgress((int) (((float) i + 1) / urls.length * 100));    // report 1 image downloaded
                    // Cancellation is checked only after an image is saved, so the current
                    // download always completes first.
                    if (isCancelled())
                        return null;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The connection is closed whether the read succeeded or threw.
                    if (conn != null)
                        conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        YgoLog.i("[Navi]", " Download progress = " + values[0]);
    }

    @Override
    protected void onCancelled() {
        YgoLog.i("[Navi]", "[Navi] Download default cancel");
    }

    @Override
    protected void onPostExecute(List<Bitmap> bitmaps) {
        YgoLog.d("[Navi]", "Download done by default");
    }

    private void saveImageToInternalStorage(Bitmap bitmap, URL url) {
        // The substring keeps the leading slash, so ".../img/a.png" gives "/a.png"; java.io.File
        // collapses the doubled separator when the path is joined below.
        String fileName = url.toString().substring(url.toString().lastIndexOf("/"));
        String folderPath = FileUtil.getNaviPhotoDir(context.get());

        YgoLog.i("alex navi image= " + folderPath + File.separator + fileName);

        File newFile = new File(folderPath + File.separator + fileName);
        // Save errors are printed and swallowed, so they do not stop the remaining downloads.
        try {
            FileUtil.createFileFromBitmapForNavi(bitmap, newFile.getPath(), context.get());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
