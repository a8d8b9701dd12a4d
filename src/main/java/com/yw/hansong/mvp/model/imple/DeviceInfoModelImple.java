/*
 * Reads device data from the App's in-memory caches and fetches or updates one device through web
 * requests. getDeviceStatus maps a cached device model's Type to a picture resource, while
 * getDeviceName and getDevice read cached values with no network. refreshDevice calls Device/Info
 * and on success stores the device in both the memory cache and the device database before
 * reporting 6. bindDevice sends one chosen field to Device/Update and on success writes the
 * returned value into the database and the cached DeviceBean, then reports 0 with that field.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.DeviceModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.utils.WebTask.WebTaskCallback;

import java.io.Serializable;

public class DeviceInfoModelImple implements DeviceModel {
  /**
   * zeroValue is both the update request tag and the success code compared against result.Code;
   * oneValue tags the info request.
   */
  private final int zeroValue = 0;
  private final int oneValue = 1;

  @Override
  public int getDeviceStatus(int deviceId) {
    // Types 0 to 3 pick the thing, car, personal and pet pictures; no cached model and any other
    // Type both fall back to pic_car_a_normal.
    DeviceModelBean bean = App.getInstance().getDeviceModel(deviceId);
    if (bean == null) {
      return R.mipmap.pic_car_a_normal;
    } else if (bean.Type == 0) {
      return R.mipmap.pic_thing_normal;
    } else if (bean.Type == 1) {
      return R.mipmap.pic_car_photo;
    } else if (bean.Type == 2) {
      return R.mipmap.pic_personal_photo;
    } else if (bean.Type == 3) {
      return R.mipmap.pic_pet_photo;
    } else {
      return R.mipmap.pic_car_a_normal;
    }
  }

  @Override
  public void refreshDevice(int deviceId, ResultCallback callback) {
    WebTask task = new WebTask("Device/Info", oneValue);
    task.addLoginId();
    task.addParam("DeviceId", deviceId);
    task.setCallback(new WebTaskCallback() {
      @Override
      public void onSuccess(int type, String body) {
        if (type == oneValue) {
          GetDeviceModel result = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(body, GetDeviceModel.class);
          if (result.Code == zeroValue) {
            App.getInstance().putDevice(result.Device);
            App.getInstance().getDeviceDb().saveDevice(result.Device);
            // callback may be null here, and each use is guarded, so a refresh can run just to
            // update the caches.
            if (callback != null) {
              callback.onResult(6);
            }
          } else {
            if (callback != null) {
              // Code 7 covers both a server error and a failed request.
              callback.onResult(7);
            }
            if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {

            } else {
              if (callback != null) {
                callback.showError(ResourceUtils.getStringByNameOrKey(result.Message));
              }
              if (result.Code == -2) {
                App.getInstance().logout();
              }
            }
          }
        }
      }

      @Override
      public void onFailure(int type) {
        if (type == oneValue && callback != null) {
          callback.onResult(7);
        }
      }

      @Override
      public void onStart(int type) {

      }
    });
    task.start();
  }

  @Override
  public String getDeviceName(int deviceId) {
    DeviceModelBean bean = App.getInstance().getDeviceModel(deviceId);
    // Gives an empty string when no model is cached for the id.
    return bean != null ? bean.Name : "";
  }

  @Override
  public void bindDevice(int deviceId, int field, String value, ResultCallback callback) {
    // An empty value is rejected before any request; fields 2 and 5 get a prompt, and any other
    // field shows an empty error string.
    if (TextUtils.isEmpty(value)) {
      String error = "";
      if (field == 2) {
        error = App.getInstance().getContext().getString(R.string.input_name);
      } else if (field == 5) {
        error = App.getInstance().getContext().getString(R.string.input_remark);
      }
      callback.showError(error);
      return;
    }
    WebTask task = new WebTask("Device/Update", zeroValue);
    task.addLoginId();
    task.addParam("DeviceId", deviceId);
    // Field 1 is Avatar, 2 Name, 3 IsGlWifi, 4 IsGlLbs and 5 Remark; fields 3 and 4 parse the
    // value as an integer, so "1" sends 1 and a non-number throws NumberFormatException before the
    // request; other numbers send only DeviceId.
    if (field == 1) {
      task.addParam("Avatar", value);
    } else if (field == 2) {
      task.addParam("Name", value);
    } else if (field == 3) {
      task.addParam("IsGlWifi", Integer.valueOf(value));
    } else if (field == 4) {
      task.addParam("IsGlLbs", Integer.valueOf(value));
    } else if (field == 5) {
      task.addParam("Remark", value);
    }
    task.setCallback(new WebTaskCallback() {
      @Override
      public void onSuccess(int type, String body) {
        if (type == zeroValue) {
          UpdataDeviceModel result = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(body, UpdataDeviceModel.class);
          if (result.Code == zeroValue) {
            // The response's DeviceId, not the argument, picks the database row and cached bean,
            // and the assignment needs App.getDevice to return a bean for that id.
            if (field == 1) {
              App.getInstance().getDeviceDb().updateDeviceField(result.Device.DeviceId, "Avatar", result.Device.Avatar);
              App.getInstance().getDevice(result.Device.DeviceId).Avatar = result.Device.Avatar;
            } else if (field == 2) {
              App.getInstance().getDeviceDb().updateDeviceField(result.Device.DeviceId, "Name", result.Device.Name);
              App.getInstance().getDevice(result.Device.DeviceId).Name = result.Device.Name;
            } else if (field == 3) {
              App.getInstance().getDeviceDb().updateDeviceField(result.Device.DeviceId, "IsGlWifi", result.Device.IsGlWifi);
              App.getInstance().getDevice(result.Device.DeviceId).IsGlWifi = result.Device.IsGlWifi;
            } else if (field == 4) {
              App.getInstance().getDeviceDb().updateDeviceField(result.Device.DeviceId, "IsGlLbs", result.Device.IsGlLbs);
              App.getInstance().getDevice(result.Device.DeviceId).IsGlLbs = result.Device.IsGlLbs;
            } else if (field == 5) {
              App.getInstance().getDeviceDb().updateDeviceField(result.Device.DeviceId, "Remark", result.Device.Remark);
              App.getInstance().getDevice(result.Device.DeviceId).Remark = result.Device.Remark;
            }
            // Only a successful update reaches the callback with a result; onFailure reports
            // nothing, so a failed request leaves the view without an answer.
            callback.onResult(0, field);
          } else {
            if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {

            } else {
              callback.showError(ResourceUtils.getStringByNameOrKey(result.Message));
              if (result.Code == -2) {
                App.getInstance().logout();
              }
            }
          }
        }
      }

      @Override
      public void onFailure(int type) {

      }

      @Override
      public void onStart(int type) {

      }
    });
    task.start();
  }

  @Override
  public DeviceBean getDevice(int deviceId) {
    return App.getInstance().getDeviceMap().get(deviceId);
  }

  /**
   * Info response: Code, error key and the full device.
   */
  class GetDeviceModel implements Serializable {
    int Code;
    String Message;
    DeviceBean Device;
  }

  /**
   * Update response: the returned Device supplies the value written back for the chosen field.
   */
  class UpdataDeviceModel implements Serializable {
    int Code;
    String Message;
    DeviceBean Device;
  }
}
