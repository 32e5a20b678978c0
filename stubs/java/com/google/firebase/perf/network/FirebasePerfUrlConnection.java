// Stand-in for Firebase Performance Monitoring's URLConnection wrapper (firebase-perf, which no registry
// serves): instrument returns the connection it is given, openStream opens the URL; nothing is measured.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
