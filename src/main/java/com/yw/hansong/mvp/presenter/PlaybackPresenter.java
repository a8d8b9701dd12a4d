package com.yw.hansong.mvp.presenter;

import android.os.Handler;

import com.yw.hansong.R;
import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.maps.CoordTransform;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.LocationModel;
import com.yw.hansong.mvp.model.imple.PlaybackModelImple;
import com.yw.hansong.mvp.view.MapTrackView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CheckTask;

import java.util.List;

/**
 * Replays a stored track. When AppPreferences history model is 1 it steps point by point; any
 * other value interpolates between points. currentIndex -1 means before the first point. It is
 * advanced inside runnables posted to the handler while the background loop reads it.
 */
public class PlaybackPresenter {

    MapTrackView view;
    LocationModel model = new PlaybackModelImple();
    Polygon2 trackOverlay;
    boolean firstFrame = true;
    boolean followCamera;
    CheckTask playbackTask;
    private Handler handler;
    private volatile int currentIndex;
    private double segmentProgress;

    ResultCallback playbackCallback = new ResultCallback() {
        @Override
        public void onResult(int method, Object... obj) {
            switch (method) {
                case 0:
                    // Code 0 delivers the track overlay; showRoute dereferences it, so it must be
                    // set first.
                    trackOverlay = (Polygon2) obj[0];
                    showRoute();
                    view.showBottomPanel(true);
                    break;
                case 1:
                    view.showBottomPanel(true);
                    break;
                case 2:
                    view.showBottomPanel(false);
                    break;
                case 3:
                    // Shows the location at view.getPosition() if the model has one. Otherwise it
                    // falls back to the model's current position, but only if there is one.
                    if (model.getLocationAt(view.getPosition()) != null) {
                        view.addPoint(model.getLocationAt(view.getPosition()).getLaLn(), true);
                    } else {
                        if (model.hasLocation()) {
                            view.addPoint(model.getCurrentLatLng(), true);
                        }
                    }
                    view.showBottomPanel(false);
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showError(error);
        }
    };

    public PlaybackPresenter(MapTrackView view) {
        this.view = view;
    }

    /**
     * Redraws everything after a restore in step mode: the route, the stops up to view.getSpeed(),
     * and, while paused, the marker at that index.
     */
    private void restoreState() {
        boolean isInView = view.isVisible();
        view.clearMap();
        view.drawRoute(model.getMapSettings());
        markAllStops();

        if (!view.isPlaying()) {
            currentIndex = view.getSpeed();
            LocationBean markerPoint = model.getPoints().get(view.getSpeed());
            view.addMarker(markerPoint.getMarkerOption());

            if (isInView) {
                followCamera = true;
                showInfoWindow();
            }
        }

        if ((playbackTask != null) && playbackTask.isRunning) {
            view.setFollow(true);
        }
    }

    private void moveToPoint(int offset) {
        // Offsets past view.getIndex() are ignored; that value is the last valid point index.
        if (offset > view.getIndex()) {
            return;
        }
        view.setZoom(offset);
        markCurrentStop();
        LocationBean markerPoint = model.getPoints().get(offset);
        view.addMarker(markerPoint.getMarkerOption());
        // The info window always opens on the first frame this presenter draws. After that it
        // opens only while the marker is visible and the camera is following.
        if (firstFrame){
            showInfoWindow();
            firstFrame = false;
        } else {
            if (view.isVisible() && followCamera) {
                showInfoWindow();
            }
        }

        view.addPoint(markerPoint.getLaLn(), false);
    }

    private void moveAlongSegment(int offset, double progress) {
        if (offset > view.getIndex()) {
            return;
        }
        view.setZoom(offset);
        LocationBean markerPoint = model.getPoints().get(offset);

        LaLn position;
        // Interpolates only for progress in (0, 1] and when a next point exists. At the last
        // index, offset + 1 would be out of range. Example: lat 10 to 12 at progress 0.25 gives
        // 10.5.
        if ((progress != 0) && (progress <= 1.0) && (offset != view.getIndex())) {
            // interpolate between this point and the next one
            double startLat = model.getPoints().get(offset).getLaLn().lat;
            double startLng = model.getPoints().get(offset).getLaLn().lng;
            double endLat = model.getPoints().get(offset + 1).getLaLn().lat;
            double endLng = model.getPoints().get(offset + 1).getLaLn().lng;
            position = new LaLn(startLat + (endLat - startLat) * progress, startLng +
                    (endLng - startLng) * progress);

            MarkerInfo option = new MarkerInfo();
            option.title = String.valueOf(markerPoint.DeviceId);
            option.visible = true;
            option.position = position;

            LaLn startPoint = new LaLn(startLat, startLng);
            LaLn endPoint = new LaLn(endLat, endLng);
            double distance = CoordTransform.distance(startPoint, endPoint);

            // Below a distance of 5, the point's recorded Course is used instead of the computed
            // bearing.
            if (distance < 5) {
                option.rotation = markerPoint.Course;
            } else {
                option.rotation = CoordTransform.bearing(startPoint, endPoint);
            }
            option.markerType = R.drawable.maps_indicator_current_position_anim1;
            view.addMarker(option);
        } else {
            position = markerPoint.getLaLn();
            MarkerInfo option = markerPoint.getMarkerOption();
            option.visible = true;
            option.rotation = markerPoint.Course;
            option.markerType = R.drawable.maps_indicator_current_position_anim1;
            view.addMarker(option);

            // The address is shown only when the marker sits exactly on a recorded point.
            view.setAddress(model.getAddressById(offset));
        }

        // addPoint is called only when the position falls outside what view.isInside accepts.
        if (!view.isInside(position)) {
            view.addPoint(position, false);
        }
    }

    public void markEndPoint() {
        // The End marker is placed at the model's last location. seekToMarker matches the title
        // "End".
        MarkerInfo option = model.getLastLocation().getMarkerOption();
        option.title = "End";
        option.markerType = R.drawable.maps_indicator_my_location;
        view.addMarker(option);
    }

    public void markStartPoint() {
        // The Start marker is placed at the model's first location. seekToMarker matches the title
        // "Start".
        MarkerInfo option = model.getFirstLocation().getMarkerOption();
        option.title = "Start";
        option.markerType = R.drawable.maps_pin_start;
        view.addMarker(option);
    }

    /**
     * Stop markers are titled "Stop_" plus the point index. seekToMarker parses that number back.
     */
    void markCurrentStop() {
        List<Integer> integerList = model.getIndexList();
        if (integerList.contains(view.getSpeed())) {
            MarkerInfo option = model.getPoints().get(view.getSpeed()).getMarkerOption();
            option.title = "Stop_" + view.getSpeed();
            option.markerType = R.drawable.maps_pin_stop;
            view.addMarker(option);
        }
    }

    public void markAllStops() {
        for (int i = 0; i < model.getIndexList().size(); i++) {
            // Stops at the first stop index beyond view.getSpeed(). When history model is 2, every
            // stop is drawn.
            if ((model.getIndexList().get(i) > view.getSpeed()) && (
                    AppPreferences.getInstance().getHistoryModel() != 2)) {
                break;
            }
            MarkerInfo option = model.getPoints().get(model.getIndexList().get(i))
                    .getMarkerOption();
            option.title = "Stop_" + model.getIndexList().get(i);
            option.markerType = R.drawable.maps_pin_stop;
            view.addMarker(option);
        }
    }

    /**
     * Does nothing until the view is ready. Any running playback task is cancelled before new
     * track data is requested, so the old loop stops moving the marker.
     */
    public void startPlayback() {
        if (!view.isReady()) {
            return;
        }
        view.clearMap();
        view.setZoom(0);
        view.setFollow(false);
        cancelPlayback();

        int mInt = view.getPosition();
        String mString = view.getDeviceID();
        String mString1 = view.getName();

        model.updateLocation(mInt, mString, mString1, playbackCallback);
    }

    void showRoute() {
        // The last valid index is size - 1. A track of one point draws Start and End markers
        // instead of a line.
        view.setSpeed(trackOverlay.points.size() - 1);

        if (trackOverlay.points.size() > 1) {
            view.drawRoute(trackOverlay);
        } else {
            markStartPoint();
            markEndPoint();
        }

        view.showRoute(trackOverlay.points);
    }

    public void restorePlaybackState() {
        if (AppPreferences.getInstance().getHistoryModel() == 1) {
            restoreState();
        } else {
            refreshPosition();
        }
    }

    public void refreshPosition() {
        view.drawRoute(model.getMapSettings());

        if (!view.isPlaying()) {
            currentIndex = view.getSpeed();
            LocationBean markerPoint = model.getPoints().get(currentIndex);
            MarkerInfo option = markerPoint.getMarkerOption();
            option.visible = true;
            option.rotation = markerPoint.Course;
            option.markerType = R.drawable.maps_indicator_current_position_anim1;
            view.addMarker(option);

            view.setAddress(model.getAddressById(currentIndex));
        }

        if ((playbackTask != null) && playbackTask.isRunning) {
            view.setFollow(true);
        }
    }

    public void cancelPlayback() {
        if (playbackTask != null) {
            playbackTask.cancel(true);
        }
    }

    public void playOrResume() {
        if (AppPreferences.getInstance().getHistoryModel() == 1) {
            playTrackFast();
        } else {
            playTrackSmooth();
        }
    }

    public void playTrackFast() {
        if (model.getPoints() == null) {
            view.setFollow(false);
            return;
        }

        // At the end of the track, playback restarts. currentIndex -1 makes the first posted
        // increment land on point 0.
        if (view.getSpeed() == view.getIndex()) {
            view.setZoom(0);
            view.clearMap();
            if (trackOverlay != null) {
                currentIndex = -1;
            }
            showRoute();
        }

        // new Handler() binds to the calling thread's Looper, so these play methods must run on a
        // thread that has one, such as the main thread.
        cancelPlayback();
        handler = new Handler();
        final CheckTask task = CheckTask.create();
        (playbackTask = task).setListener(new CheckTask.CheckTaskListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onResult(boolean updated) {
                view.setFollow(false);
            }

            @Override
            public boolean runCheck() {
                while ((currentIndex < view.getIndex()) && !task.isCancelled()) {
                    if (view.isPlaying()) {
                        try {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    currentIndex++;
                                    moveToPoint(currentIndex);
                                }
                            });
                            // The delay shrinks as the radius value grows. Radius 100 gives (100 -
                            // 100 + 10) * 30 = 300 ms, and radius 50 gives 1800 ms.
                            Thread.sleep((100 - view.getRadius() + 10) * 30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reset on exit through the handler, after queued steps, unless a newer task has
                // replaced this one, so the next play starts from the beginning.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (playbackTask == task) {
                            currentIndex = -1;
                        }
                    }
                });
                return true;
            }
        }).start();
    }

    public void playTrackSmooth() {
        if (model.getPoints() == null) {
            view.setFollow(false);
            return;
        }

        if (view.getSpeed() == view.getIndex()) {
            view.setZoom(0);
            // At the end of the track, both index and progress are reset so smooth playback
            // restarts from point 0.
            currentIndex = -1;
            segmentProgress = 0;
        }

        // Draws point 0 before the loop starts, but only on a fresh start.
        if ((currentIndex <= 0) && (segmentProgress == 0)) {
            moveAlongSegment(0, 0.0);
        }

        cancelPlayback();
        handler = new Handler();
        final CheckTask task = CheckTask.create();
        (playbackTask = task).setListener(new CheckTask.CheckTaskListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onResult(boolean updated) {
                view.setFollow(false);
            }

            @Override
            public boolean runCheck() {
                while ((currentIndex < view.getIndex()) && !task.isCancelled()) {
                    if (view.isPlaying()) {
                        try {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // below speed 6 the marker advances by a fraction of a segment per tick
                                    if (view.getRadius() < 6) {
                                        double total = Math.pow(2, 6);
                                        // unit = 2^radius / 64. Radius 3 gives 0.125 per tick,
                                        // multiplied by the point's SpeedLevel, so SpeedLevel 2
                                        // crosses a segment in 4 ticks.
                                        double unit = Math.pow(2, view.getRadius()) / total;
                                        if (currentIndex == -1) {
                                            // From index -1, progress is forced to 1 so the first
                                            // tick moves to point 0.
                                            segmentProgress = 1;
                                        } else {
                                            segmentProgress += unit * model.getPoints().get(currentIndex).SpeedLevel;
                                        }
                                        if (segmentProgress >= 1) {
                                            currentIndex++;
                                            segmentProgress = 0;
                                            moveAlongSegment(currentIndex, segmentProgress);
                                        } else {
                                            moveAlongSegment(currentIndex, segmentProgress);
                                        }
                                    } else {
                                        currentIndex++;
                                        moveAlongSegment(currentIndex, 0.0);
                                    }
                                }
                            });
                            // Fixed 50 ms tick. At radius 6 or above, each tick advances one whole
                            // point, up to 20 points per second.
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (playbackTask == task) {
                            currentIndex = -1;
                            segmentProgress = 0;
                        }
                    }
                });
                return true;
            }
        }).start();
    }

    public void seekToMarker(String title) {
        // Start, End and Stop markers turn camera following off; any other marker turns it on.
        if (title.equals("Start")) {
            view.setSubtitle(model.getTypeAt(0));
            followCamera = false;
        } else if (title.equals("End")) {
            view.setSubtitle(model.getTypeAt(view.getIndex()));
            followCamera = false;
        } else if (title.contains("Stop_")) {
            // A title like "Stop_12" selects point 12. A suffix that is not a number throws
            // NumberFormatException.
            int index = Integer.valueOf(title.split("_")[1]);
            view.setSubtitle(model.getNameAt(index));
            followCamera = false;
        } else {
            view.setSubtitle(model.getTypeAt(view.getSpeed()));
            followCamera = true;
        }
    }

    public void showInfoWindow() {
        view.showInfoWindow();
    }

}
