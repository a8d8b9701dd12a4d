/*
 * Pages through a device's messages and deletes them through web requests, reporting each outcome
 * to a ResultCallback as numeric codes. Each public method stores the caller's view in a shared
 * field, builds a WebTask tagged with one of six request types and registers this object as its
 * callback, so onStart, onSuccess and onFailure branch on that tag. A successful first-page
 * response seeds firstMessageId and lastMessageId, which the next-page and last-page requests then
 * send as cursors. A messageType of "Empty" skips the request and answers at once with an empty
 * list.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.MsgSendModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.utils.WebTask.WebTaskCallback;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceAlarmModelImple implements MsgSendModel, WebTaskCallback {
  /**
   * Request tags: each WebTask hands its tag back to the three callback methods, so the six values
   * must stay distinct.
   */
  private final int typeFirstPage = 0;
  private final int typeNextPage = 1;
  private final int typeLastPage = 2;
  private final int typeDelete = 3;
  private final int typeDeleteAll = 4;
  private final int typeClearDevice = 5;
  /**
   * MessageId of the first item of the latest first or next page; renameTarget sends it as its
   * cursor, and it stays 0 until a non-empty page arrives.
   */
  private int firstMessageId;
  /**
   * MessageId of the last item of the latest first or last page; setRemark sends it as its cursor.
   */
  private int lastMessageId;
  /**
   * Every public call overwrites this, so any response still pending is reported to the view of
   * the most recent call.
   */
  private ResultCallback view;

  @Override
  public void sendBatch(ArrayList<MsgBean> list, ResultCallback view) {
    this.view = view;
    String id = "";
    // Joins the ids with commas: ids 7 and 9 give "7,9,", and the trailing comma is then cut off
    // to leave "7,9".
    for (MsgBean bean : list) {
      id += bean.MessageId + ",";
    }
    // An empty list leaves the string empty, so 3, the same code a successful batch delete
    // reports, is sent with no request made.
    if (TextUtils.isEmpty(id)) {
      view.onResult(3);
      return;
    } else {
      id = id.substring(0, id.length() - 1);
    }
    WebTask task = new WebTask("Message/BatchDel", typeDeleteAll);
    task.addLoginId();
    // The batch delete sends DeviceId 0 together with the joined ids.
    task.addParam("DeviceId", 0);
    task.addParam("MessageId", id);
    task.setCallback(this);
    task.start();
  }

  @Override
  public void sendSingle(MsgBean msgBean, ResultCallback view) {
    this.view = view;
    WebTask task = new WebTask("Message/Del", typeDelete);
    task.addLoginId();
    task.addParam("DeviceId", msgBean.DeviceId);
    task.addParam("MessageId", msgBean.MessageId);
    task.setCallback(this);
    task.start();
  }

  @Override
  public void stopSend(int deviceId, ResultCallback view) {
    this.view = view;
    WebTask task = new WebTask("Message/DeviceClear", typeClearDevice);
    task.addLoginId();
    task.addParam("DeviceId", deviceId);
    task.setCallback(this);
    task.start();
  }

  @Override
  public void renameTarget(int deviceId, String messageType, ResultCallback view) {
    this.view = view;
    if (!"Empty".equals(messageType)) {
      WebTask task = new WebTask("Message/DeviceNext", typeNextPage);
      task.addLoginId();
      task.addParam("DeviceId", deviceId);
      task.addParam("MessageType", messageType);
      // Continues from the cursor of the last first-page or next-page response and asks for 25
      // items.
      task.addParam("MessageId", firstMessageId);
      task.addParam("Count", 25);
      task.setCallback(this);
      task.start();
    } else {
      view.onResult(0, new ArrayList<MsgBean>(), true);
    }
  }

  @Override
  public void setRemark(int deviceId, String messageType, ResultCallback view) {
    this.view = view;
    if (!"Empty".equals(messageType)) {
      // Continues from lastMessageId, which only first-page and last-page responses move.
      WebTask task = new WebTask("Message/DeviceLast", typeLastPage);
      task.addLoginId();
      task.addParam("DeviceId", deviceId);
      task.addParam("MessageType", messageType);
      task.addParam("MessageId", lastMessageId);
      task.addParam("Count", 25);
      task.setCallback(this);
      task.start();
    } else {
      view.onResult(1, new ArrayList<MsgBean>(), true);
    }

  }

  @Override
  public void sendTo(int deviceId, int count, String messageType, ResultCallback view) {
    this.view = view;
    if (!"Empty".equals(messageType)) {
      WebTask task = new WebTask("Message/DeviceLast", typeFirstPage);
      task.addLoginId();
      task.addParam("DeviceId", deviceId);
      task.addParam("MessageType", messageType);
      // Starts from MessageId 0 rather than a stored cursor; its response resets both cursors.
      task.addParam("MessageId", 0);
      // Counts up to 25 are raised to 25: 10 sends 25, while 40 sends 40.
      count = count <= 25 ? 25 : count;
      task.addParam("Count", count);
      task.setCallback(this);
      task.start();
    } else {
      view.onResult(0, new ArrayList<MsgBean>(), true);
    }
  }

  @Override
  public void onSuccess(int type, String body) {
    if (type == typeFirstPage) {
      // Each branch parses the body with a Gson instance that has the app's adapter factory
      // registered.
      GetMsgModel result = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(body, GetMsgModel.class);
      if (result.Code == 0) {
        // The third argument is true for a first page and false for a next page; the last-page
        // branch uses the two-argument overload.
        view.onResult(0, result.List, true);
        if (result.List.size() != 0) {
          // For a page with ids [50, 49, 48] this gives firstMessageId 50 and lastMessageId 48; an
          // empty page leaves both unchanged.
          firstMessageId = result.List.get(0).MessageId;
          lastMessageId = result.List.get(result.List.size() - 1).MessageId;
        }
      } else {
        view.onResult(8);
        // Code -1 with "system_error" or "parameter_error" shows nothing; any other error shows
        // the localized message, and Code -2 also logs the user out.
        if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {
        } else {
          view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
          if (result.Code == -2) {
            App.getInstance().logout();
          }
        }
      }
    } else if (type == typeNextPage) {
      GetMsgModel result = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(body, GetMsgModel.class);
      if (result.Code == 0) {
        view.onResult(0, result.List, false);
        if (result.List.size() != 0) {
          firstMessageId = result.List.get(0).MessageId;
        }
        // Next false shows the is_latest hint even when this page did contain items.
        if (!result.Next) {
          view.showError(ResourceUtils.getStringById(R.string.is_latest));
        }
      } else {
        view.onResult(7);
        if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {
        } else {
          view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
          if (result.Code == -2) {
            App.getInstance().logout();
          }
        }
      }
    } else if (type == typeLastPage) {
      GetMsgModel result = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(body, GetMsgModel.class);
      if (result.Code == 0) {
        view.onResult(1, result.List);
        if (result.List.size() != 0) {
          lastMessageId = result.List.get(result.List.size() - 1).MessageId;
        } else if (!result.Next) {
          view.showError(ResourceUtils.getStringById(R.string.no_more_date));
        }
      } else {
        // A last-page error reports 8, the same code as a first-page error.
        view.onResult(8);
        if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {
        } else {
          view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
          if (result.Code == -2) {
            App.getInstance().logout();
          }
        }
      }
    } else if (type == typeDelete) {
      DelMsgModel result = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(body, DelMsgModel.class);
      if (result.Code == 0) {
        // onStart has already sent 5, so 5 and 6 bracket every delete, with 2 and the del_ok text
        // in between on success.
        view.onResult(2);
        view.showError(ResourceUtils.getStringById(R.string.del_ok));
        view.onResult(6);
      } else {
        view.onResult(6);
        if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {
        } else {
          view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
          if (result.Code == -2) {
            App.getInstance().logout();
          }
        }
      }
    } else if (type == typeDeleteAll) {
      DelMsgModel result = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(body, DelMsgModel.class);
      if (result.Code == 0) {
        view.onResult(3);
        view.showError(ResourceUtils.getStringById(R.string.del_ok));
        view.onResult(6);
      } else {
        view.onResult(6);
        if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {
        } else {
          view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
          if (result.Code == -2) {
            App.getInstance().logout();
          }
        }
      }
    } else if (type == typeClearDevice) {
      // Parsed as AlarmModelImple.DelMsgModel, a type nested in another class; only Code and
      // Message are read.
      AlarmModelImple.DelMsgModel result = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(body, AlarmModelImple.DelMsgModel.class);
      if (result.Code == 0) {
        // An empty first page with flag true goes out before 4, so the shown list is emptied as
        // well.
        view.onResult(0, new ArrayList<MsgBean>(), true);
        view.onResult(4);
        view.showError(ResourceUtils.getStringById(R.string.del_ok));
        view.onResult(6);
      } else {
        view.onResult(6);
        if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {
        } else {
          view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
          if (result.Code == -2) {
            App.getInstance().logout();
          }
        }
      }
    }
  }

  @Override
  public void onFailure(int type) {
    // A failed first page reports nothing; the other types send the same codes as their
    // server-error branches.
    if (type == typeFirstPage) {
    } else if (type == typeNextPage) {
      view.onResult(7);
    } else if (type == typeLastPage) {
      view.onResult(8);
    } else if (type == typeDelete) {
      view.onResult(6);
    } else if (type == typeDeleteAll) {
      view.onResult(6);
    } else if (type == typeClearDevice) {
      view.onResult(6);
    }
  }

  @Override
  public void onStart(int type) {
    // Only the three delete types report 5 when they start; page loads report nothing.
    if (type == typeFirstPage) {

    } else if (type == typeNextPage) {

    } else if (type == typeLastPage) {

    } else if (type == typeDelete) {
      view.onResult(5);
    } else if (type == typeDeleteAll) {
      view.onResult(5);
    } else if (type == typeClearDevice) {
      view.onResult(5);
    }
  }

  /**
   * Page response: Code 0 means success, Message holds the error key, List the messages and Next
   * whether more follow.
   */
  class GetMsgModel implements Serializable {
    int Code;
    String Message;
    ArrayList<MsgBean> List;
    boolean Next;
  }

  /**
   * Delete responses carry only a code and an error key.
   */
  class DelMsgModel implements Serializable {
    int Code;
    String Message;
  }
}
