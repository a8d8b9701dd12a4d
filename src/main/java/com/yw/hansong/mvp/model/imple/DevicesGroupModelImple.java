/*
 * Loads device groups and their devices and filters them for display by status and name keyword.
 * requestGroupList replaces App.deviceGroups with a default group (-1) plus the server's groups,
 * then either refills the groups from the database or fetches a fresh device list, which
 * DeviceListCallback and DeviceListSyncTask handle. filterGroups builds copied groups and sets the
 * count fields that each onResult(1, ...) call reads right after. Load paths report 9 when they
 * finish or fail, except an empty device list, which reports 2.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceGroupBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.FriendModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CheckTask;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.utils.WebTask.WebTaskCallback;

import java.io.Serializable;
import java.util.ArrayList;

public class DevicesGroupModelImple implements FriendModel {
  /**
   * Written by filterGroups and package-visible so DeviceListSyncTask can read them.
   */
  int deviceCount;
  int onlineCount;
  int offlineCount;
  /**
   * Both tags are 1; each request has its own callback, so the tags never need telling apart.
   */
  private final int oneValue = 1;
  private final int oneValueAlt = 1;

  @Override
  public void reloadGroupsFromDb(int type, String keyword, ResultCallback callback) {
    CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
      @Override
      public void onResult(boolean aBoolean) {
        // Code 1 is sent only if the database refill succeeded; an exception in runCheck returns
        // false and leaves just 9.
        if (aBoolean) {
          ArrayList<DeviceGroupBean> groups = filterGroups(type, keyword);
          callback.onResult(1, groups, deviceCount, onlineCount, offlineCount, false);
        }
        callback.onResult(9);
      }

      @Override
      public boolean runCheck() {
        try {
          for (DeviceGroupBean group : App.getInstance().deviceGroups) {
            if (group.Devices == null) {
              group.Devices = new ArrayList<>();
            }
            group.Devices.clear();
            group.Devices.addAll(App.getInstance().getDeviceDb().getDevicesByGroup(group.GroupId));
          }
          return true;
        } catch (Exception e) {
          e.printStackTrace();
        }
        return false;
      }

      @Override
      public void onCancel() {
        callback.onResult(9);
      }
    }).start();
  }

  @Override
  public void requestGroupList(int type, String keyword, boolean isRemoved, ResultCallback callback) {
    WebTask task = new WebTask("Device/GroupList", oneValue);
    task.addLoginId();
    task.setCallback(new WebTaskCallback() {
      @Override
      public void onSuccess(int requestType, String body) {
        GroupListModel result = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(body, GroupListModel.class);
        if (result.Code == 0) {
          // Two server groups give three entries, the default group with GroupId -1 and the
          // localized default name first.
          if (App.getInstance().deviceGroups == null) {
            App.getInstance().deviceGroups = new ArrayList<>();
          }
          App.getInstance().deviceGroups.clear();
          DeviceGroupBean def = new DeviceGroupBean();
          def.GroupId = -1;
          def.Name = ResourceUtils.getStringById(R.string.default_group);
          App.getInstance().deviceGroups.add(def);
          App.getInstance().deviceGroups.addAll(result.List);

          // isRemoved false reuses devices already in the database; true fetches Device/List from
          // the server.
          if (!isRemoved) {
            reloadGroupsFromDb(type, keyword, callback);
          } else {
            fetchDeviceList(type, keyword, callback);
          }
        } else {
          callback.onResult(9);
          if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {

          } else {
            callback.showError(ResourceUtils.getStringByNameOrKey(result.Message));
            if (result.Code == -2) {
              App.getInstance().logout();
            }
          }
        }
      }

      @Override
      public void onFailure(int requestType) {
        callback.onResult(9);
      }

      @Override
      public void onStart(int requestType) {

      }
    });
    task.start();
  }

  /**
   * Returns 8 for an unknown device, 5 with no cached location, 4 if already followed, 3 after
   * storing it when Status is non-zero, and 6 for Status 0 without storing.
   */
  @Override
  public int selectDevice(int id) {
    DeviceBean device = App.getInstance().getDevice(id);
    if (device == null) {
      return 8;
    }
    if (App.getInstance().getLocation(device.DeviceId) == null) {
      return 5;
    }
    int preId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
    if (preId == device.DeviceId) {
      return 4;
    }
    if (device.Status != 0) {
      AppPreferences.getInstance().putInt2(AppPreferences.deviceIdKey, device.DeviceId);
      return 3;
    } else {
      return 6;
    }
  }

  /**
   * Works on copies, so the shared groups keep all their devices whatever filter is applied.
   */
  ArrayList<DeviceGroupBean> filterGroups(int type, String keyword) {
    deviceCount = 0;
    onlineCount = 0;
    offlineCount = 0;
    ArrayList<DeviceGroupBean> groups = new ArrayList<>();
    for (DeviceGroupBean srcGroup : App.getInstance().deviceGroups) {
      DeviceGroupBean dstGroup = new DeviceGroupBean();
      dstGroup.GroupId = srcGroup.GroupId;
      dstGroup.Name = srcGroup.Name;
      dstGroup.Devices = new ArrayList<>();
      groups.add(dstGroup);
      // A group of a newer GroupList answer has no devices until the db refill has run.
      if (srcGroup.Devices == null) {
        continue;
      }
      for (DeviceBean device : srcGroup.Devices) {
        // Matching is a case-insensitive substring, so "ca" matches "Car 1", and an empty keyword
        // matches all; deviceCount counts every match, statuses 1 and 2 count as online, 0, 3, 4
        // and 5 as offline, and any other status only in deviceCount.
        if (TextUtils.isEmpty(keyword) || device.Name.toUpperCase().contains(keyword.toUpperCase())) {
          deviceCount++;
          if (type == R.id.rbtnAll) {
            dstGroup.Devices.add(device);
          }
          if (device.Status == 1 || device.Status == 2) {
            onlineCount++;
            if (type == R.id.rbtnOnline) {
              dstGroup.Devices.add(device);
            }
          } else if (device.Status == 3 || device.Status == 0 || device.Status == 4 || device.Status == 5) {
            offlineCount++;
            if (type == R.id.rbtnOffline) {
              dstGroup.Devices.add(device);
            }
          }
        }
      }
    }
    return groups;
  }

  public void fetchDeviceList(int type, String keyword, ResultCallback callback) {
    WebTask task = new WebTask("Device/List", oneValueAlt);
    task.addLoginId();
    task.setCallback(new DeviceListCallback(this, callback, type, keyword));
    task.start();
  }

  @Override
  public void showFilteredGroups(int type, String keyword, ResultCallback callback) {
    // Filters the groups already in memory with no database or network step.
    ArrayList<DeviceGroupBean> groups = filterGroups(type, keyword);
    callback.onResult(1, groups, deviceCount, onlineCount, offlineCount, false);
  }

  class GroupListModel implements Serializable {
    int Code;
    int Version;
    String Message;
    ArrayList<DeviceGroupBean> List;
  }

  /**
   * Device list response; Version is compared with the stored model version in DeviceListSyncTask.
   */
  class ListModel implements Serializable {
    int Code;
    int Version;
    String Message;
    ArrayList<DeviceBean> List;
  }

}
