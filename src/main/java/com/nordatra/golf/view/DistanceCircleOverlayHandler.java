/*
 * Keeps a single map marker whose icon is a bitmap of distance rings centered on the current
 * position, with ring spacing taken from the map zoom. addMarker does nothing unless
 * setDrawStatus(true) was called. If zoom and position are unchanged it shows the existing marker
 * again. Otherwise it starts an AsyncTask that lays out the rings on the UI thread, renders the
 * overlay into a bitmap in the background, and swaps the new marker in when done. dispose cancels
 * any pending task.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.AsyncTask;

import com.nordatra.golf.Constant;
import com.nordatra.golf.utils.MapUtil;
import com.nordatra.golf.utils.ViewUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class DistanceCircleOverlayHandler {
    private Marker marker;
    private Context mContext;
    private LatLng oldPos;
    private float oldZoom;
    private boolean mDrawStatus = false;
    private static final int MAX_SIZE_CIRCLE = 2800;
    private static final float BASE_STANDARD_YARD = 3932160;
    private AsyncTask addCircleTask = null;

    public DistanceCircleOverlayHandler(Context context){
        this.mContext = context;
    }

    public void dispose()
    {

        if(addCircleTask != null && !addCircleTask.isCancelled())
        {
            addCircleTask.cancel(true);
        }
    }

    /**
     * Any call, true or false, hides the current marker. After true, the next addMarker either
     * shows it again or rebuilds it.
     */
    public void setDrawStatus(boolean _drawStatus)
    {
        this.mDrawStatus = _drawStatus;

        if(marker != null)
        {
            marker.setVisible(false);
        }
    }

    public void addMarker(final GoogleMap googleMap, final LatLng curPos) {
        if(!mDrawStatus)
        {
            return;
        }

        // Cancelling the previous task means only the newest request places a marker, because a
        // cancelled AsyncTask runs onCancelled instead of onPostExecute.
        if(addCircleTask != null && !addCircleTask.isCancelled() && curPos != null)
        {
            addCircleTask.cancel(true);
        }

        final float mapZoomLevel = googleMap.getCameraPosition().zoom;
        // oldZoom and oldPos are set only in onPostExecute next to the marker, so marker exists
        // here. Zoom is compared with exact float equality, so any zoom change leads to a rebuild.
        if (mapZoomLevel == oldZoom && oldPos != null && oldPos.equals(curPos)) {
            marker.setVisible(true);
            return;
        }

        addCircleTask = new AsyncTask<Void, Bitmap, Bitmap>() {
            private DistanceCircleOverlay overlay;
            private int maxSizeCircle;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // The overlay is built in onPreExecute because this runs on the UI thread, where
                // the GoogleMap camera and projection may be read.
                overlay = new DistanceCircleOverlay(mContext);
                overlay.setDrawStatus(true);

                ArrayList<PointF> listPoints = new ArrayList<>();
                ArrayList<Double> listYard = new ArrayList<>();

                // The spacing halves with each zoom level. At zoom 17 it is 3932160 / 2^18.5,
                // about 10.6 yards; at zoom 16 it is about 21.2 yards.
                double circleRadiusInYard = BASE_STANDARD_YARD / Math.pow(2, (googleMap.getCameraPosition().zoom + 2.5f - 1.0f));
                double curPosCircleRadiusInYard = circleRadiusInYard;

                Point centerPoint = googleMap.getProjection().toScreenLocation(curPos);
                int i = 0;
                LatLng _pointByDistance = null;
                double _distance = 0;
                // Largest circle radius that stays within 360 yards (at most 51 steps)
                while (curPosCircleRadiusInYard <= 360 && i <= 50) {
                    i++;
                    _distance = curPosCircleRadiusInYard;
                    curPosCircleRadiusInYard = curPosCircleRadiusInYard + circleRadiusInYard;
                }

                _pointByDistance = MapUtil.getPointByDistance(curPos, _distance);
                // The bitmap side is twice the on-screen x offset of the outermost ring, so that
                // ring reaches the bitmap edges.
                maxSizeCircle = Math.abs(googleMap.getProjection().toScreenLocation(_pointByDistance).x - centerPoint.x) * 2;

                // Overlay coordinates are in bitmap space, so the rings are centered in the bitmap
                // rather than at the screen position.
                Point _centerPoint = new Point(maxSizeCircle / 2, maxSizeCircle / 2);
                double _radius = 0;
                double stepRadiusInYard = circleRadiusInYard;
                // Adds a ring at every multiple of the spacing up to _distance. Each ring's pixel
                // radius is the screen x offset of a point that many yards from curPos.
                while (stepRadiusInYard <= _distance) {
                    LatLng _startPoint = curPos;
                    _pointByDistance = MapUtil.getPointByDistance(_startPoint, stepRadiusInYard);
                    Point _startScreenPoint = googleMap.getProjection().toScreenLocation(_pointByDistance);
                    _radius = Math.abs(_startScreenPoint.x - centerPoint.x);

                    // Each point is placed to the right of the bitmap center; the overlay uses
                    // only its distance from the center.
                    listPoints.add(new PointF((float) (_centerPoint.x + _radius),(_centerPoint.y)));
                    listYard.add(stepRadiusInYard);

                    stepRadiusInYard = stepRadiusInYard + circleRadiusInYard;
                }

                overlay.setPoints(new PointF(_centerPoint.x, _centerPoint.y), listPoints, listYard);
            }

            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Runs on a pool thread and gives a square bitmap of side maxSizeCircle.
                Bitmap bitmap = ViewUtil.getBitmapFromView(overlay, maxSizeCircle, maxSizeCircle);
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);
                if(result != null)
                {
                    // The old marker is removed only once a new bitmap is ready, so it stays on
                    // the map until its replacement is added.
                    if (marker != null) {
                        marker.remove();
                    }
                    // Records the zoom and position this marker was built for, which the
                    // early-return check in addMarker uses.
                    oldZoom = mapZoomLevel;
                    oldPos = curPos;

                    MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(result))
                            .anchor(0.5f, 0.5f).zIndex(Constant.MAP_CIRCLE_Z_INDEX).position(curPos);
                    marker = googleMap.addMarker(markerOptions);

                    if(!result.isRecycled())
                    {
                        result.recycle();
                    }
                }
            }
        };

        // The thread pool executor keeps this task from queueing behind other AsyncTasks on the
        // default serial executor.
        addCircleTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
