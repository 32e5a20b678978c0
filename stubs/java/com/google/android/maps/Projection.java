// Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves: converts a GeoPoint to screen pixels of a MapView (Web Mercator, 256-pixel tiles).
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {

    Point toPixels(GeoPoint in, Point out);
}
