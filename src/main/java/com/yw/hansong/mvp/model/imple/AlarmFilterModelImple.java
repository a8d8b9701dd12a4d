/*
 * Keeps an alarm filter as a list of message type ids and converts it to and from a stored string.
 * The string is a comma-separated id list, the word "Empty" for an empty selection, or an empty
 * string when no filter was saved. Message types come from the app-wide list when DeviceID is -1,
 * otherwise from the device model's MessageType. initFilterID parses the string into the caller's
 * list, selectAll and DeselectAll change that list in place, and getFilterStr writes it back in
 * the form initFilterID reads.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.MsgTypeBean;
import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.IAlarmFilterModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.WorkTask;

import java.util.ArrayList;

public class AlarmFilterModelImple implements IAlarmFilterModel {

    /**
     * Returns false for "Empty" or when the parsed id count differs from msgType.size(). For
     * example, "3,5,7" against three types gives true and against four gives false. Each entry
     * must parse as an int, or Integer.valueOf throws.
     */
    @Override
    public boolean initFilterID(int DeviceID, String filterf, ArrayList<Integer> filterID, ArrayList<MsgTypeBean> msgType) {
        boolean isValid = true;
        if(TextUtils.isEmpty(filterf)){
            // A null or empty string means no filter was saved, so every message type is selected.
            selectAll(DeviceID, filterID);
        }
        else{
            if(filterf.equals("Empty")){
                isValid = false;
            }
            else{
                final String[] strs = filterf.split(",");
                for (int i = 0; i < strs.length; i++) {
                    filterID.add(Integer.valueOf(strs[i]));
                }
                if (msgType.size() != strs.length) {
                    isValid = false;
                }
            }
        }
        return isValid;
    }

    /**
     * Runs on WorkTask and hands the types to action(0) from inside doInBackground. An unknown
     * device model yields an empty list, and an exception skips the callback and returns false.
     */
    @Override
    public void getMsgType(final int DeviceID, MVPCallback mMVPCallback) {
        WorkTask.getInstance()
                .setWorkTaskCallBack(new WorkTask.WorkTaskCallBack() {

                    @Override
                    public boolean doInBackground() {
                        boolean isCheckAll = true;
                        try {
                            ArrayList<MsgTypeBean> msgType;
                            if (DeviceID == -1) {
                                msgType = App.getInstance()
                                        .getMsgTypes();
                            } else {
                                DeviceModelBean mDeviceModelBean = App.getInstance().getDeviceModel(
                                        App.getInstance().getDevice(DeviceID).Model);
                                if (mDeviceModelBean != null) {
                                    msgType = mDeviceModelBean.MessageType;
                                }
                                else{
                                    msgType = new ArrayList<>();
                                }
                            }
                            mMVPCallback.action(0,msgType);
                        }catch (Exception ex){
                            ex.printStackTrace();
                            isCheckAll = false;
                        }
                        return isCheckAll;
                    }

                    @Override
                    public void finish(boolean success) {

                    }

                    @Override
                    public void error() {

                    }
                }).execute();
    }

    /**
     * Clears the caller's list and refills it in place with every message type id. When the device
     * model is unknown, the list is left empty.
     */
    @Override
    public void selectAll(int DeviceID, ArrayList<Integer> filterID) {
        if (filterID == null) {
            filterID = new ArrayList<Integer>();
        } else {
            filterID.clear();
        }
        ArrayList<MsgTypeBean> msgType = null;
        if (DeviceID == -1) {
            msgType = App.getInstance()
                    .getMsgTypes();
        } else {
            DeviceModelBean mDeviceModelBean = App.getInstance().getDeviceModel(
                    App.getInstance().getDevice(DeviceID).Model);
            if(mDeviceModelBean==null){
                return;
            }
            msgType = mDeviceModelBean.MessageType;
        }
        for (MsgTypeBean mMsgTypeBean : msgType) {
            filterID.add(mMsgTypeBean.Id);
        }
    }

    @Override
    public void DeselectAll(ArrayList<Integer> filterID) {
        filterID.clear();
    }

    @Override
    public String getFilterStr(ArrayList<Integer> filterID) {
        StringBuffer filterf = new StringBuffer();
        if (filterID != null) {
            if (filterID.size() > 0) {

                for (int ID : filterID) {
                    filterf.append(ID).append(",");
                }
                // Drops the trailing comma, so [4, 9] gives "4,9".
                filterf.deleteCharAt(filterf.length() - 1);
            } else {
                // An empty selection is written as "Empty" so initFilterID can tell it apart from
                // an unsaved filter.
                filterf.append("Empty");
            }
        } else {
            filterf.append("");
        }
        return filterf.toString();
    }

}
