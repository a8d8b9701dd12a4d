/*
 * Edits a geofence on a map screen. For an existing fence, loadFenceInfo shows its name, flags and
 * shape; for a new fence, it runs a check task that sleeps about one second, then sets a default
 * radius and centres the map on the phone. saveFence gathers every field from the view and sends
 * them in one model call. Result code 0 either stores the returned fence on the view (first save)
 * or only reports an update. updateRelatedDevices needs a fence already on the view, and
 * updateFenceLayout sizes the circle overlay once the map is ready.
 */
package com.yw.hansong.mvp.presenter;

import android.widget.RelativeLayout;

import com.yw.hansong.bean.FenceBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.MarkerModel;
import com.yw.hansong.mvp.model.imple.FenceEditModelImple;
import com.yw.hansong.mvp.view.FenceView;
import com.yw.hansong.utils.CheckTask;

import java.util.ArrayList;

public class FenceEditPresenter {

    FenceView view;
    MarkerModel model = new FenceEditModelImple();
    
    boolean firstRun = true;

    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int cmd, Object... param) {
            switch (cmd) {
                case 0:
                    // With no fence on the view, this was the first save: the returned fence is
                    // stored, so the next save sends its real id instead of 0.
                    if (view.getFence() == null) {
                        view.setFence((FenceBean) param[0]);
                        view.onFenceSaved(true);
                    } else {
                        view.onFenceSaved(false);
                    }
                    break;

                case 1:
                    view.showLoading(true);
                    break;

                case 2:
                    view.showLoading(false);
                    break;

                case 5:
                    view.onRelatedDevicesUpdated();
                    break;
            }
        }
    };

    public FenceEditPresenter(FenceView view) {
        this.view = view;
    }

    // one degree is taken as about 111000 metres
    private LaLn shiftLongitudeWest(LaLn geoPoint, int radius) {
        // For example, a radius of 500 m shifts the longitude by 500 / 111000, about 0.0045
        // degrees, while the latitude stays the same.
        double latValue = geoPoint.lng - radius / 111000.0;
        return new LaLn(geoPoint.lat, latValue);
    }

    private LaLn shiftLongitudeEast(LaLn geoPoint, int radius) {
        double latValue = geoPoint.lng + radius / 111000.0;
        return new LaLn(geoPoint.lat, latValue);
    }
    
    public void saveFence() {
        FenceBean fence = view.getFence();
        // 0 is sent as the id while no fence exists yet.
        int fence_id = fence != null ? fence.ElectricFenceId : 0;
        String imei = view.getFenceName();
        LaLn pos = view.getCenter();
        int radius = view.getRadius();
        boolean editable = view.isFenceEnabled();
        boolean saveEnabled = view.isEnter();
        boolean drawable = view.isExit();
        int color = view.getFenceType();
        String name = view.getPolygonPoints();
        // The local names do not match the values: imei holds the fence name and name holds the
        // polygon points. The model gets the arguments in exactly this order.
        model.updateFence(fence_id, imei, color, name, pos, radius, editable, saveEnabled, drawable, "", callback);
    }

    public void updateRelatedDevices() {
        // Reading the id throws a NullPointerException if the view has no fence yet.
        int fence_id = view.getFence().ElectricFenceId;
        String name = view.getRelateStr();
        model.updateRelatedDevices(fence_id, name, callback);
    }

    public void updateFenceLayout() {
        // Nothing is measured before the map is ready. Any failure is printed and the circle keeps
        // its previous layout parameters.
        if (!view.isMapReady()) return;
        try {
            int drawing_points = view.getFenceWidth();
            int total_points = view.getMapWidth();
            int previous_points = view.getMapHeight();
            RelativeLayout.LayoutParams params = view.getCircleLayoutParams();
            params = model.layoutFenceCircle(drawing_points, total_points, previous_points, params);
            view.setCircleLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadFenceInfo() {
        // A device id other than -1 puts the screen in a restricted mode: the right and add
        // buttons are hidden, and the name and radius are locked.
        if (view.getCurrentDeviceId() != -1) {
            view.hideRightButton();
            view.hideAddButton();
            view.disableFenceName();
            view.disableRadius();
        }

        FenceBean fence = view.getFence();
        if (fence == null) {
            // The check always returns true after its one-second sleep, so onResult always applies
            // the default radius and moves to the phone.
            CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
                @Override
                public boolean runCheck() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                @Override
                public void onResult(boolean b) {
                    if (b) {
                        // The radius control is offset by 300 from metres, as for loaded fences
                        // below, so a value of 200 is labelled 500m.
                        view.setRadius(200);
                        view.setRadiusText("500m");
                        moveToPhone();
                    }
                }

                @Override
                public void onCancel() {}
            }).start();
        } else {
            try {
                view.setFenceName(fence.Name);
                view.setEnable(fence.Enable);
                view.setEnter(fence.Enter);

                view.setExit(fence.Exit);

                ArrayList<LaLn> list = new ArrayList<>();
                // Type 0 is a circle. Its centre and two points one radius east and west are
                // collected so that moveToPoints can frame the whole circle.
                if (fence.ElectricFenceType == 0) {
                    list.add(fence.getLaLn());
                    list.add(shiftLongitudeEast(fence.getLaLn(), fence.Radius));
                    list.add(shiftLongitudeWest(fence.getLaLn(), fence.Radius));
                    // For example, a saved radius of 800 sets the control to 500 and the label to
                    // 800m.
                    view.setRadius(fence.Radius - 300);
                    view.setRadiusText(String.valueOf(fence.Radius) + "m");
                } else {
                    String polygon = fence.Polygon;
                    if (polygon != null) {
                        // Other types store the polygon as "lat,lng" pairs separated by "|". A
                        // malformed pair throws, the exception is caught below, and the fields set
                        // above are kept.
                        String[] poly = polygon.split("\\|");
                        for (int i=0; i<poly.length; i++) {
                            String[] strings = poly[i].split(",");
                            list.add(new LaLn(Double.parseDouble(strings[0]), Double.parseDouble(strings[1])));
                        }
                        view.showPoints(list);
                    }
                }
                // An empty list, such as from a null polygon, leaves the map where it is.
                if (list.size() > 0) view.moveToPoints(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void moveToPhone() {
        // The map moves only if the model already has a phone location; otherwise the call does
        // nothing.
        if (model.isPhoneLocated()) {
            view.moveToPosition(model.getPhoneLaLn(), true);
        }
    }

}
