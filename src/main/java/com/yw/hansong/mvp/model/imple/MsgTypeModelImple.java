/*
 * Converts a device's chosen message-type ids to and from comma-separated text, and fills id lists
 * from the message types the app holds. The source is the global list when the device id is -1,
 * and otherwise the list of the device's model. describeTypes produces the text that
 * isValidMsgType later parses: null becomes an empty string, an empty list becomes the marker
 * "Empty", and any other list becomes ids joined by commas. saveMsgTypes and loadMsgTypes look up
 * the type source the same way, and loadMsgTypes runs that lookup through a CheckTask and passes
 * the list to the callback.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.MsgTypeBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.MsgTypeModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.CheckTask;

import java.util.ArrayList;

public class MsgTypeModelImple implements MsgTypeModel {

    @Override
    public boolean isValidMsgType(int deviceId, String typesText, ArrayList<Integer> settedTypes, ArrayList<MsgTypeBean> allTypes) {
        if (TextUtils.isEmpty(typesText)) {
            saveMsgTypes(deviceId, settedTypes);
            return true;
        }
        if (typesText.equals("Empty")) {
            return false;
        }
        // Every token must be a bare integer, because Integer.valueOf throws NumberFormatException
        // otherwise; "1, 3" fails on the token " 3".
        String[] splits = typesText.split(",");
        for (int i = 0; i < splits.length; i++) {
            settedTypes.add(Integer.valueOf(splits[i]));
        }
        // Only the counts are compared, not which ids were chosen.
        if (allTypes.size() != splits.length) {
            return false;
        }
        return true;
    }

    @Override
    public String describeTypes(ArrayList<Integer> haveTypes) {
        // Example: [2, 5] gives "2,5", [] gives "Empty" and null gives "".
        StringBuffer types = new StringBuffer();

        if (haveTypes != null) {
            if (haveTypes.size() > 0) {

                for (int t : haveTypes) {
                    types.append(t);
                    types.append(",");
                }
                // The list is non-empty here, so the last character is always the trailing comma.
                types.deleteCharAt(types.length() - 1);

            } else {
                types.append("Empty");
            }
        } else {
            // An empty string makes isValidMsgType select every type.
            types.append("");
        }

        return types.toString();
    }

    @Override
    public void loadMsgTypes(final int deviceId, final ResultCallback callback) {
        CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
            @Override
            public boolean runCheck() {
                try {
                    ArrayList<MsgTypeBean> msgTypes;
                    // -1 selects the app-wide type list rather than a device's model.
                    if (deviceId == -1) {
                        msgTypes = App.getInstance().getMsgTypes();
                    } else {
                        // If no device is found, the resulting exception is caught below, runCheck
                        // returns false and the callback is never called.
                        int model = App.getInstance().getDevice(deviceId).Model;
                        DeviceModelBean modelBean = App.getInstance().getDeviceModel(model);
                        if (modelBean != null) {
                            msgTypes = modelBean.MessageType;
                        } else {
                            // A model with no entry yields an empty list rather than null.
                            msgTypes = new ArrayList<>();
                        }
                    }
                    // The list reaches the caller here with code 0; CheckTask's own onResult below
                    // does nothing.
                    callback.onResult(0, msgTypes);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            public void onResult(boolean isSuccess) {

            }

            @Override
            public void onCancel() {

            }
        }).start();
    }

    @Override
    public void saveMsgTypes(int deviceId, ArrayList<Integer> types) {
        // The caller's list is emptied in place so it ends up holding only the ids added below; a
        // null argument gets a new list the caller cannot see.
        if (types == null) {
            types = new ArrayList<>();
        } else {
            types.clear();
        }
        ArrayList<MsgTypeBean> msgTypeBeans;
        if (deviceId == -1) {
            msgTypeBeans = App.getInstance().getMsgTypes();
        } else {
            int model = App.getInstance().getDevice(deviceId).Model;
            DeviceModelBean modelBean = App.getInstance().getDeviceModel(model);
            if(modelBean != null) {
                msgTypeBeans = modelBean.MessageType;
            } else {
                // An unknown model leaves the already-cleared list empty.
                return;
            }
        }

        for (MsgTypeBean b : msgTypeBeans) {
            types.add(b.Id);
        }
    }

    @Override
    public void removeTypes(ArrayList<Integer> types) {
        types.clear();
    }
}
