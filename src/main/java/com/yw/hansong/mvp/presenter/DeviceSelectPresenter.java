/*
 * Connects a message-type picker to its model. fetchDevices loads the types for the current
 * device, which appear through event 0, while events 1 and 2 show and hide loading. saveSelection
 * asks the model whether the current selection counts as complete and syncs the select-all toggle
 * and its label. toggleSelected saves or removes the selected ids and flips that state, and
 * updateSummary turns the checked ids into a name string and finishes the view with it.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.MsgTypeModel;
import com.yw.hansong.mvp.model.imple.MsgTypeModelImple;
import com.yw.hansong.mvp.view.MsgTypeView;

import java.util.ArrayList;

public class DeviceSelectPresenter {
    MsgTypeModel model = new MsgTypeModelImple();

    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int eventCode, Object... data) {
            switch (eventCode) {
                case 2:
                    view.showLoading(false);
                    break;
                case 1:
                    view.showLoading(true);
                    break;

                case 0:
                    ArrayList msgTypes = (ArrayList) data[0];
                    view.showMsgTypes(msgTypes);
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showError(error);
        }
    };
    MsgTypeView view;

    public DeviceSelectPresenter(MsgTypeView view) {
        this.view = view;
    }

    public void updateSummary(){
        ArrayList<Integer> checkedTypes = view.getSelectedIds();
        String typeNames = model.describeTypes(checkedTypes);
        view.finishWithFilter(typeNames);
    }

    public void saveSelection() {
        String key = view.getFilterStr();
        // The model's answer becomes the select-all state, and the label then offers the opposite
        // action: deselect-all when everything is selected, select-all otherwise.
        boolean allSelected = model.isValidMsgType(view.getCurrentDeviceId(),key,view.getSelectedIds(),view.getSelectedTypes());
        view.setSelectAll(allSelected);
        view.setSelectAllText(view.isSelectAll() ? R.string.desSelectAll : R.string.selectall);
    }

    public void toggleSelected() {
        // When not everything is selected, the selected ids are saved for the device; otherwise
        // they are removed. The flag is flipped directly instead of asking the model again.
        if (!view.isSelectAll()) {
            model.saveMsgTypes(view.getCurrentDeviceId(),view.getSelectedIds());
            view.setSelectAll(true);
        } else {
            model.removeTypes(view.getSelectedIds());
            view.setSelectAll(false);
        }
        view.setSelectAllText(view.isSelectAll() ? R.string.desSelectAll : R.string.selectall);
    }

    public void fetchDevices() {
        model.loadMsgTypes(view.getCurrentDeviceId(),callback);
    }
}
