/*
 * Lists the powered devices that the current user can still add to a crowd, leaving out devices
 * that user already has in it. The work runs on WorkTask: doInBackground stores the result in the
 * list field, and finish passes it to action(0).
 */
package com.yw.hansong.mvp.model.imple;

import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.bean.forgroup.CrowdUserBean;
import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.IGroupSelectDeviceModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.WorkTask;

import java.util.ArrayList;

public class GroupSelectDeviceModelImple implements IGroupSelectDeviceModel {
    /**
     * Replaced by each getDevices run, and read by finish after doInBackground has filled it.
     */
    ArrayList<DeviceBean> list = new ArrayList<>();

    @Override
    public void getDevices(final int CrowdID, final MVPCallback mMVPCallback) {
        WorkTask.getInstance().setWorkTaskCallBack(new WorkTask.WorkTaskCallBack() {
            @Override
            public boolean doInBackground() {
                boolean isok = true;
                try{
                    CrowdBean mCrowdBean = App.getInstance().getCrowd(CrowdID);
                    ArrayList<Integer> noDeviceID = new ArrayList<>();
                    // Only the current user's entry counts: its CrowdDevice ids become the
                    // exclusion list, and the loop stops at that first match. With no matching
                    // entry, nothing is excluded.
                    for (CrowdUserBean mCrowdUserBean : mCrowdBean.CrowdUser) {
                        if(App.getInstance().getUserBean().UserId==mCrowdUserBean.UserId){
                            if(mCrowdUserBean.CrowdDevice.size()>0){
                                for (CrowdDeviceBean mCrowdDevice : mCrowdUserBean.CrowdDevice) {
                                    noDeviceID.add(mCrowdDevice.DeviceId);
                                }
                            }
                            break;
                        }
                    }
                    ArrayList<DeviceBean> devices =
                            App.getInstance().getDeviceDb().getPoweredDevices();
                    list = new ArrayList<>();
                    // Example: with excluded ids 7 and 9 and powered devices 7, 8 and 9, only
                    // device 8 is kept.
                    for (DeviceBean mDeviceBean : devices) {
                        if(!noDeviceID.contains(mDeviceBean.DeviceId)){
                            list.add(mDeviceBean);
                        }
                    }
                }catch (Exception ex){
                    // Any exception makes finish skip the callback, so the caller gets no list at
                    // all.
                    ex.printStackTrace();
                    isok = false;
                }
                return isok;
            }

            @Override
            public void finish(boolean success) {
                if(success){
                    mMVPCallback.action(0,list);
                }
            }

            @Override
            public void error() {

            }
        }).execute();
    }
}
