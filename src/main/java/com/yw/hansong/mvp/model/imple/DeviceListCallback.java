/*
 * Handles the Device/List response for DevicesGroupModelImple.fetchDeviceList, carrying the owner
 * model, result callback, filter type and keyword that the sync step needs. A successful,
 * non-empty list goes to a DeviceListSyncTask run through CheckTask; an empty list reports 2, and
 * server errors or failed requests report 9.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.GsonBuilder;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.CheckTask;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask.WebTaskCallback;

final class DeviceListCallback implements WebTaskCallback {
  final DevicesGroupModelImple owner;
  final ResultCallback resultCallback;
  /**
   * Filter type for filterGroups; the request tag passed into the callback methods is ignored.
   */
  final int type;
  final String keyword;

  DeviceListCallback(DevicesGroupModelImple owner, ResultCallback callback, int type, String keyword) {
    this.owner = owner;
    this.resultCallback = callback;
    this.type = type;
    this.keyword = keyword;
  }

  @Override
  public void onStart(int type) {

  }

  @Override
  public void onSuccess(int type, String body) {
    DevicesGroupModelImple.ListModel result = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(body, DevicesGroupModelImple.ListModel.class);
    if (result.Code == 0) {
      // An empty list reports 2 and stops, so the sync task only ever receives at least one
      // device.
      if (result.List.size() == 0) {
        resultCallback.onResult(2);
        return;
      }
      // Reporting continues in DeviceListSyncTask, which sends 1 and then 9.
      CheckTask.create().setListener(new DeviceListSyncTask(this, result)).start();
    } else {
      resultCallback.onResult(9);
      // Code -1 with "system_error" or "parameter_error" shows nothing; other errors show the
      // message, and Code -2 also logs out.
      if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {

      } else {
        resultCallback.showError(ResourceUtils.getStringByNameOrKey(result.Message));
        if (result.Code == -2) {
          App.getInstance().logout();
        }
      }
    }
  }

  @Override
  public void onFailure(int type) {
    resultCallback.onResult(9);
  }
}
