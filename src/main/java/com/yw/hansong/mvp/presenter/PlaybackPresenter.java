/*
 * Replays a device's location history on a map. startPlayback asks the model for the history
 * between the view's start and end times, and result code 0 stores the route overlay, sets the
 * timeline length and draws it. Playback runs on a CheckTask whose worker loop posts one step at a
 * time to a Handler, so currentIndex changes and markers are drawn on the thread that started
 * playback while the loop only sleeps and reads. The history preference selects fast mode, one
 * point per step, or smooth mode, which interpolates between points. restorePlaybackState redraws
 * the matching state after the map is rebuilt.
 */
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

public class PlaybackPresenter {

    MapTrackView view;
    LocationModel model = new PlaybackModelImple();
    /**
     * Route from the last load. showRoute reads its points, so code 0 must set it before showRoute
     * runs.
     */
    Polygon2 trackOverlay;
    /**
     * True until the first fast-mode step opens the info window. No code in this class sets it
     * back to true.
     */
    boolean firstFrame = true;
    /**
     * Whether the info window follows the moving marker. fillInfoWindow sets it false for the
     * Start, End and stop markers and true for the moving one.
     */
    boolean followCamera;
    /**
     * The latest playback task. The reset at the end of each loop compares against it, so an older
     * task cannot reset a newer task's position.
     */
    CheckTask playbackTask;
    private Handler handler;
    /**
     * Index of the last point shown; -1 means the next step starts at point 0. It is volatile
     * because the worker loop reads it while the handler thread increments it.
     */
    private volatile int currentIndex;
    /**
     * Smooth-mode fraction of the way from currentIndex to the next point, between 0 and just
     * under 1 between steps.
     */
    private double segmentProgress;

    /**
     * Answers from loadHistory. Code 0 carries the Polygon2 route and draws it, while codes 1 and
     * 2 only toggle the bottom panel.
     */
    ResultCallback playbackCallback = new ResultCallback() {
        @Override
        public void onResult(int method, Object... obj) {
            switch (method) {
                case 0:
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
                // Code 3 centres on the device's known location or, if there is none, on the
                // phone's location when it is available; otherwise the camera stays put. The
                // bottom panel is hidden in every case.
                case 3:
                    if (model.getDeviceLocation(view.getCurrentDeviceId()) != null) {
                        view.moveToPosition(model.getDeviceLocation(view.getCurrentDeviceId()).getLaLn(), true);
                    } else {
                        if (model.isPhoneLocated()) {
                            view.moveToPosition(model.getPhoneLaLn(), true);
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
     * Rebuilds the fast-mode map after it was cleared: the route, the stops up to the slider and,
     * when paused, the marker at the slider position, with currentIndex synced to it. An info
     * window that was open is reopened and set to follow.
     */
    private void restoreState() {
        boolean isInView = view.isInfoWindowShown();
        view.clearMap();
        view.drawRoute(model.getRoute());
        markAllStops();

        if (!view.isPlaying()) {
            currentIndex = view.getTimeProgress();
            LocationBean markerPoint = model.getPoints().get(view.getTimeProgress());
            view.addMarker(markerPoint.getMarkerOption());

            if (isInView) {
                followCamera = true;
                showInfoWindow();
            }
        }

        // A task that is still running puts the restored screen back into the playing state.
        if ((playbackTask != null) && playbackTask.isRunning) {
            view.setPlaying(true);
        }
    }

    /**
     * Fast-mode step: moves the slider, adds a stop pin if this point is a stop, draws the point's
     * marker and pans without animation. Offsets beyond getMaxTime are ignored.
     */
    private void moveToPoint(int offset) {
        if (offset > view.getMaxTime()) {
            return;
        }
        view.setTimeProgress(offset);
        markCurrentStop();
        LocationBean markerPoint = model.getPoints().get(offset);
        view.addMarker(markerPoint.getMarkerOption());
        // The info window opens on the first step. After that it is refreshed only while it is
        // open and following.
        if (firstFrame){
            showInfoWindow();
            firstFrame = false;
        } else {
            if (view.isInfoWindowShown() && followCamera) {
                showInfoWindow();
            }
        }

        view.moveToPosition(markerPoint.getLaLn(), false);
    }

    /**
     * Smooth-mode step. A progress above 0 and at most 1, on any point but the last, draws a
     * marker partway to the next point. Otherwise the point's own marker and its status text are
     * shown.
     */
    private void moveAlongSegment(int offset, double progress) {
        if (offset > view.getMaxTime()) {
            return;
        }
        view.setTimeProgress(offset);
        LocationBean markerPoint = model.getPoints().get(offset);

        LaLn position;
        if ((progress != 0) && (progress <= 1.0) && (offset != view.getMaxTime())) {
            // interpolate between this point and the next one
            double startLat = model.getPoints().get(offset).getLaLn().lat;
            double startLng = model.getPoints().get(offset).getLaLn().lng;
            double endLat = model.getPoints().get(offset + 1).getLaLn().lat;
            double endLng = model.getPoints().get(offset + 1).getLaLn().lng;
            // Linear in latitude and longitude: with progress 0.25 from lat 10.0 to 10.4 the
            // marker sits at 10.1.
            position = new LaLn(startLat + (endLat - startLat) * progress, startLng +
                    (endLng - startLng) * progress);

            MarkerInfo option = new MarkerInfo();
            option.title = String.valueOf(markerPoint.DeviceId);
            option.visible = true;
            option.position = position;

            LaLn startPoint = new LaLn(startLat, startLng);
            LaLn endPoint = new LaLn(endLat, endLng);
            double distance = CoordTransform.distance(startPoint, endPoint);

            // For segments shorter than 5, in the units CoordTransform.distance returns, the
            // recorded course sets the rotation; longer segments face along the segment's bearing.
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

            view.setStatusText(model.getStatusText(offset));
        }

        // The camera moves only when the marker leaves the visible area, unlike fast mode, which
        // pans on every step.
        if (!view.isInside(position)) {
            view.moveToPosition(position, false);
        }
    }

    public void markEndPoint() {
        // The End marker is placed at the model's last location. fillInfoWindow matches the title
        // "End".
        MarkerInfo option = model.getLastLocation().getMarkerOption();
        option.title = "End";
        option.markerType = R.drawable.maps_indicator_my_location;
        view.addMarker(option);
    }

    public void markStartPoint() {
        // The Start marker is placed at the model's first location. fillInfoWindow matches the title
        // "Start".
        MarkerInfo option = model.getFirstLocation().getMarkerOption();
        option.title = "Start";
        option.markerType = R.drawable.maps_pin_start;
        view.addMarker(option);
    }

    /**
     * Stop markers are titled "Stop_" plus the point index. fillInfoWindow parses that number back.
     */
    void markCurrentStop() {
        // Pins a stop only when the slider sits exactly on a stop index.
        List<Integer> integerList = model.getStopPoints();
        if (integerList.contains(view.getTimeProgress())) {
            MarkerInfo option = model.getPoints().get(view.getTimeProgress()).getMarkerOption();
            option.title = "Stop_" + view.getTimeProgress();
            option.markerType = R.drawable.maps_pin_stop;
            view.addMarker(option);
        }
    }

    /**
     * Adds stop pins in the order of getStopPoints and stops at the first one past the slider,
     * unless the history preference is 2, in which case it draws all of them. Because of the
     * break, entries after that one are skipped even if they are smaller.
     */
    public void markAllStops() {
        for (int i = 0; i < model.getStopPoints().size(); i++) {
            if ((model.getStopPoints().get(i) > view.getTimeProgress()) && (
                    AppPreferences.getInstance().getHistoryModel() != 2)) {
                break;
            }
            MarkerInfo option = model.getPoints().get(model.getStopPoints().get(i))
                    .getMarkerOption();
            option.title = "Stop_" + model.getStopPoints().get(i);
            option.markerType = R.drawable.maps_pin_stop;
            view.addMarker(option);
        }
    }

    /**
     * Does nothing until the view is ready. It resets the map, slider and playing flag and cancels
     * any running task before requesting the history for the current device and time range.
     */
    public void startPlayback() {
        if (!view.isReady()) {
            return;
        }
        view.clearMap();
        view.setTimeProgress(0);
        view.setPlaying(false);
        cancelPlayback();

        int mInt = view.getCurrentDeviceId();
        String mString = view.getStartTime();
        String mString1 = view.getEndTime();

        model.loadHistory(mInt, mString, mString1, playbackCallback);
    }

    /**
     * The last index is size - 1, so 50 points give a max time of 49. A single point has no line,
     * so Start and End pins are placed instead, and the camera then fits all the points.
     */
    void showRoute() {
        view.setMaxTime(trackOverlay.points.size() - 1);

        if (trackOverlay.points.size() > 1) {
            view.drawRoute(trackOverlay);
        } else {
            markStartPoint();
            markEndPoint();
        }

        view.moveToPoints(trackOverlay.points);
    }

    /**
     * History model 1 is the fast mode that playOrResume also picks; any other value uses the
     * smooth redraw.
     */
    public void restorePlaybackState() {
        if (AppPreferences.getInstance().getHistoryModel() == 1) {
            restoreState();
        } else {
            refreshPosition();
        }
    }

    /**
     * Redraws the route without clearing the map. When paused, it syncs currentIndex to the slider
     * and shows that point's marker and status.
     */
    public void refreshPosition() {
        view.drawRoute(model.getRoute());

        if (!view.isPlaying()) {
            currentIndex = view.getTimeProgress();
            LocationBean markerPoint = model.getPoints().get(currentIndex);
            MarkerInfo option = markerPoint.getMarkerOption();
            option.visible = true;
            option.rotation = markerPoint.Course;
            option.markerType = R.drawable.maps_indicator_current_position_anim1;
            view.addMarker(option);

            view.setStatusText(model.getStatusText(currentIndex));
        }

        if ((playbackTask != null) && playbackTask.isRunning) {
            view.setPlaying(true);
        }
    }

    /**
     * Cancelling ends the worker loop at its next check. Steps already posted to the handler still
     * run.
     */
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

    /**
     * With no loaded points it only clears the playing flag. At the end of the track it rewinds to
     * 0 and redraws the route, and currentIndex -1 makes the first posted step show point 0.
     */
    public void playTrackFast() {
        if (model.getPoints() == null) {
            view.setPlaying(false);
            return;
        }

        if (view.getTimeProgress() == view.getMaxTime()) {
            view.setTimeProgress(0);
            view.clearMap();
            if (trackOverlay != null) {
                currentIndex = -1;
            }
            showRoute();
        }

        cancelPlayback();
        // The Handler binds to the looper of the calling thread, so the posted steps run on that
        // thread.
        handler = new Handler();
        final CheckTask task = CheckTask.create();
        (playbackTask = task).setListener(new CheckTask.CheckTaskListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onResult(boolean updated) {
                view.setPlaying(false);
            }

            @Override
            public boolean runCheck() {
                // The loop ends when currentIndex reaches the last index or the task is cancelled.
                // The index is raised only on the handler thread, so more than one step can be
                // queued before the loop sees it; moveToPoint ignores offsets past getMaxTime.
                while ((currentIndex < view.getMaxTime()) && !task.isCancelled()) {
                    if (view.isPlaying()) {
                        try {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    currentIndex++;
                                    moveToPoint(currentIndex);
                                }
                            });
                            // The delay per step is (110 - speed) * 30 ms: speed 100 gives 300 ms
                            // and speed 0 gives 3300 ms.
                            Thread.sleep((100 - view.getSpeedProgress() + 10) * 30);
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

    /**
     * Uses the same task structure as playTrackFast, but ticks every 50 ms and can move the marker
     * by fractions of a segment. At the end of the track it rewinds the slider, index and
     * progress.
     */
    public void playTrackSmooth() {
        if (model.getPoints() == null) {
            view.setPlaying(false);
            return;
        }

        if (view.getTimeProgress() == view.getMaxTime()) {
            view.setTimeProgress(0);
            currentIndex = -1;
            segmentProgress = 0;
        }

        // Draws point 0 before the first tick when nothing has been played yet.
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
                view.setPlaying(false);
            }

            @Override
            public boolean runCheck() {
                while ((currentIndex < view.getMaxTime()) && !task.isCancelled()) {
                    if (view.isPlaying()) {
                        try {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // below speed 6 the marker advances by a fraction of a segment per tick
                                    if (view.getSpeedProgress() < 6) {
                                        // Each tick adds 2^speed / 64 times the current point's
                                        // SpeedLevel. Speed 3 with SpeedLevel 2 adds 8/64 * 2 =
                                        // 0.25, so four ticks cross one segment. Index -1 forces
                                        // progress to 1, so the first tick jumps to point 0.
                                        double total = Math.pow(2, 6);
                                        double unit = Math.pow(2, view.getSpeedProgress()) / total;
                                        if (currentIndex == -1) {
                                            segmentProgress = 1;
                                        } else {
                                            segmentProgress += unit * model.getPoints().get(currentIndex).SpeedLevel;
                                        }
                                        // Reaching 1 moves on to the next point and drops the
                                        // leftover fraction.
                                        if (segmentProgress >= 1) {
                                            currentIndex++;
                                            segmentProgress = 0;
                                            moveAlongSegment(currentIndex, segmentProgress);
                                        } else {
                                            moveAlongSegment(currentIndex, segmentProgress);
                                        }
                                    } else {
                                        // At speed 6 and above the marker jumps one whole point
                                        // per 50 ms tick.
                                        currentIndex++;
                                        moveAlongSegment(currentIndex, 0.0);
                                    }
                                }
                            });
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Besides the index, this reset also clears segmentProgress, so the next play
                // starts at the first segment.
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

    /**
     * Picks the info text from the marker title set by markStartPoint, markEndPoint or the stop
     * methods. Any other title belongs to the moving marker, which shows the slider point and
     * makes the window follow it. For a stop, the number after the underscore is passed on;
     * Stop_12 gives 12.
     */
    public void fillInfoWindow(String title) {
        if (title.equals("Start")) {
            view.setInfoWindowText(model.getInfoWindowContent(0));
            followCamera = false;
        } else if (title.equals("End")) {
            view.setInfoWindowText(model.getInfoWindowContent(view.getMaxTime()));
            followCamera = false;
        } else if (title.contains("Stop_")) {
            int index = Integer.valueOf(title.split("_")[1]);
            view.setInfoWindowText(model.getStopInfoWindowContent(index));
            followCamera = false;
        } else {
            view.setInfoWindowText(model.getInfoWindowContent(view.getTimeProgress()));
            followCamera = true;
        }
    }

    public void showInfoWindow() {
        view.showInfoWindow();
    }

}
