/*
 * Applies a successful device list to the app's state through CheckTask's runCheck, onResult and
 * onCancel callbacks. runCheck saves the devices to the database and memory cache, picks a device
 * to follow when the stored one is absent, refills each group's devices from the database and
 * returns whether the list's Version differs from the stored model version. onResult then filters
 * the groups with the owner's type and keyword and reports 1 with counts and that flag, followed
 * by 9.
 */
package com.yw.hansong.mvp.model.imple;

import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceGroupBean;
import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CheckTask.CheckTaskListener;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

final class DeviceListSyncTask implements CheckTaskListener {
  final DeviceListCallback listCallback;
  final DevicesGroupModelImple.ListModel model;

  DeviceListSyncTask(DeviceListCallback callback, DevicesGroupModelImple.ListModel model) {
    this.listCallback = callback;
    this.model = model;
  }

  @Override
  public void onResult(boolean aBoolean) {
    // filterGroups also resets and fills the owner's counts that the next line reads, so it must
    // run first.
    ArrayList<DeviceGroupBean> groups = listCallback.owner.filterGroups(listCallback.type, listCallback.keyword);
    listCallback.resultCallback.onResult(1, groups, listCallback.owner.deviceCount, listCallback.owner.onlineCount, listCallback.owner.offlineCount, aBoolean);
    listCallback.resultCallback.onResult(9);
  }

  @Override
  public boolean runCheck() {
    boolean change = false;
    // 添加进数据库
    App.getInstance().getDeviceDb().saveDevices(model.List);
    boolean hasPreDevice = false;
    for (DeviceBean device : model.List) {
      App.getInstance().putDevice(device);
      // Checks whether any returned device is the one stored as followed.
      if (device.DeviceId == AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey)) {
        hasPreDevice = true;
      }
    }
    // 设置关注
    if (!hasPreDevice && model.List.size() != 0) {
      // With no match, the first key the location map iterates becomes the followed device; an
      // empty location map stores nothing, yet the event is still posted.
      for (Map.Entry<Integer, LocationBean> locations : App.getInstance().getLocationMap().entrySet()) {
        AppPreferences.getInstance().putInt2(AppPreferences.deviceIdKey, locations.getKey().intValue());
        break;
      }
      EventBus.getDefault().post(new ActionEvent(7));
    }
    // 缓存到Model中
    for (DeviceGroupBean group : App.getInstance().deviceGroups) {
      // Needs App.deviceGroups already filled, as requestGroupList does before it fetches this
      // list.
      if (group.Devices == null) {
        group.Devices = new ArrayList<>();
      }
      group.Devices.clear();
      group.Devices.addAll(App.getInstance().getDeviceDb().getDevicesByGroup(group.GroupId));
    }
    // Stored version 2 with list Version 3 gives true; this task does not store the new version.
    if (model.Version != AppPreferences.getInstance().getInt(AppPreferences.modelVersionKey)) {
      change = true;
    }
    return change;
  }

  @Override
  public void onCancel() {
    // A cancel only reports 9.
    listCallback.resultCallback.onResult(9);
  }
}
