/*
 * Builds, on a background check task, the list of locally stored devices that the current user has
 * not yet placed in a given crowd, and hands that list to the caller. runCheck first collects the
 * device ids the current user already holds in that crowd, then filters the device database
 * against them into the shared devices field. onResult passes that list on as event 0, and only
 * when runCheck returned true.
 */
package com.yw.hansong.mvp.model.imple;

import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.bean.forgroup.CrowdUserBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.SwitchModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.CheckTask;

import java.util.ArrayList;

public class CrowdDeviceModelImple implements SwitchModel {
    /**
     * Replaced with a fresh list on every run, so each callback gets the list from the run that
     * produced it.
     */
    ArrayList<DeviceBean> devices = new ArrayList<>();

    public CrowdDeviceModelImple() {
    }

    @Override
    public void toggleSwitch(int crowdId, final ResultCallback callback) {
        CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public boolean runCheck() {
                boolean result = false;
                try {
                    // If the crowd lookup returns null or any later step throws, the catch leaves
                    // result false and onResult sends nothing.
                    CrowdBean crowd = App.getInstance().getCrowd(crowdId);

                    //讲crowd中的device的id加入到list中
                    ArrayList<Integer> exists = new ArrayList<>();
                    for (CrowdUserBean crowdUserBean : crowd.CrowdUser) {
                        if (App.getInstance().getUserBean().UserId == crowdUserBean.UserId) {
                            if (crowdUserBean.CrowdDevice.size() > 0) {
                                for (CrowdDeviceBean crowdDeviceBean : crowdUserBean.CrowdDevice) {
                                    exists.add(crowdDeviceBean.DeviceId);
                                }
                            }
                            // Only the current user's entry counts, and the loop stops at the
                            // first match; if there is no match, exists stays empty and every
                            // stored device qualifies.
                            break;
                        }
                    }

                    //筛选出数据库中 还没加入crowd的devices
                    devices = new ArrayList<>();
                    for (DeviceBean deviceBean : App.getInstance().getDeviceDb().getAllDevices()) {
                        // For example, with crowd devices 3 and 7 and stored devices 3, 5 and 7,
                        // only device 5 is kept.
                        if (exists.contains(deviceBean.DeviceId)) {
                            continue;
                        }
                        // Results go into the shared field, which onResult passes on as event 0.
                        devices.add(deviceBean);
                    }

                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            public void onResult(boolean useful) {
                if (useful) {
                    callback.onResult(0, devices);
                }
            }
        }).start();
    }
}
