/*
 * Manages which devices belong to a fence. loadFenceDevices asks the model for the device list;
 * code 0 shows it and at once calls refreshFenceDevices to fetch the current selection, which code
 * 1 applies. bindFenceDevices saves the selection, and code 2 confirms the save. The view's
 * edit-mode flag also means "all selected", and the select button's text follows it.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.DeviceGroupModel;
import com.yw.hansong.mvp.model.imple.FenceDevicesModelImple;
import com.yw.hansong.mvp.view.DeviceListView;

import java.util.ArrayList;

public class FenceDevicesPresenter {

    DeviceListView view;
    DeviceGroupModel model = new FenceDevicesModelImple();

    /**
     * True until the first selection result arrives, so only that first result recomputes the
     * select-all state; later results keep the mode the user chose.
     */
    boolean firstLoad = true;

    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int code, Object... param) {
            switch (code) {
                case 1:
                    ArrayList<Integer> selected = (ArrayList<Integer>) param[0];
                    view.setSelectedIds(selected);
                    if (firstLoad) {
                        updateSelectAllState();
                        firstLoad = false;
                    }
                    break;

                case 3:
                    view.showLoading(true);
                    break;

                case 4:
                    view.showLoading(false);
                    break;

                case 2:
                    view.onSaved();
                    break;

                case 0:
                    ArrayList<DeviceBean> beans = (ArrayList<DeviceBean>) param[0];
                    view.showDevices(beans);
                    // The selection is requested only after the devices are shown, so the count
                    // comparison in updateSelectAllState sees the full list.
                    refreshFenceDevices();
                    break;
            }
        }
    };

    public FenceDevicesPresenter(DeviceListView view) {
        this.view = view;
    }

    public void bindFenceDevices() {
        int fence_id = view.getFenceId();
        ArrayList<Integer> selected = view.getSelectedIdList();
        model.moveDevices(fence_id, selected, callback);
    }

    public void refreshFenceDevices() {
        int fence_id = view.getFenceId();
        // An id of -1 means there is no fence yet, so the view's relate string is sent in its
        // place.
        if (fence_id != -1) {
            model.deleteGroup(fence_id, callback);
        } else {
            String keyword = view.getRelateStr();
            model.createGroup(keyword, callback);
        }
    }

    public void updateSelectAllState() {
        // Counts are compared, not contents. For example, 3 devices with 3 selected ids turn edit
        // mode on, and so do 0 devices with 0 ids.
        view.setEditMode(view.getDevices().size() == view.getSelectedIdList().size());
        int res = view.isEditMode() ? R.string.verify_ok : R.string.option_select_all;
        view.setSelectButtonText(res);
    }

    public void toggleSelectAll() {
        // Switching on selects the id of every shown device, and switching off sets a new empty
        // list.
        if (!view.isEditMode()) {
            ArrayList<DeviceBean> beans = view.getDevices();
            view.setSelectedIds(model.getIdList(beans));
            view.setEditMode(true);
        } else {
            ArrayList<Integer> idList = new ArrayList<>();
            view.setSelectedIds(idList);
            view.setEditMode(false);
        }
        int res = view.isEditMode() ? (R.string.verify_ok) : (R.string.option_select_all);
        // The button text is recomputed from the final mode, so it always matches the flag.
        view.setSelectButtonText(res);
    }

    public boolean isFenceDeviceSelected() {
        return model.isAllOnline(view.getSelectedIdList());
    }

    public void loadFenceDevices() {
        model.loadGroups(callback);
    }

    public String getSelectedDeviceNames() {
        return model.joinIds(view.getSelectedIdList());
    }

}
