/*
 * Fetches a group's devices for a selection view. getDevices reads the crowd ID from the view and
 * passes it to the model with one shared callback, which hands the device list back to the view
 * and shows model messages as toasts.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.IGroupSelectDeviceModel;
import com.yw.hansong.mvp.model.imple.GroupSelectDeviceModelImple;
import com.yw.hansong.mvp.view.IGroupSelectDeviceView;

import java.util.ArrayList;

public class GroupSelectDevicePresenter {
    IGroupSelectDeviceView mIGroupSelectDeviceView;
    IGroupSelectDeviceModel mIGroupSelectDeviceModel = new GroupSelectDeviceModelImple();

    public static final int GET_DEVICES_SUCCESS = 0;

    MVPCallback mMVPCallback = new MVPCallback() {
        @Override
        public void action(int actionCode, Object... param) {
            switch (actionCode){
                // Only this action code is handled, with the list expected as the first parameter;
                // any other code does nothing.
                case GET_DEVICES_SUCCESS:mIGroupSelectDeviceView.setDevices((ArrayList) param[0]);break;
            }
        }

        @Override
        public void showMsg(String msg) {
            mIGroupSelectDeviceView.showToast(msg);
        }
    };

    public GroupSelectDevicePresenter(IGroupSelectDeviceView mIGroupSelectDeviceView) {
        this.mIGroupSelectDeviceView = mIGroupSelectDeviceView;
    }


    public void getDevices() {
        int CrowdID = mIGroupSelectDeviceView.getCrowdID();
        mIGroupSelectDeviceModel.getDevices(CrowdID,mMVPCallback);
    }
}
