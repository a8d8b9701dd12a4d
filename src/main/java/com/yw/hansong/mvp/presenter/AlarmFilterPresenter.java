/*
 * Presenter between an alarm-filter view and its model: it reads the device ID, filter string,
 * filter ID list and message types from the view, hands them to the model, and pushes results back
 * to the view. Loading message types goes through the shared callback, which turns action codes
 * into view updates and messages into toasts. The select-all state lives in the view, and both
 * init and toggle refresh the button label from it.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.bean.MsgTypeBean;
import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.IAlarmFilterModel;
import com.yw.hansong.mvp.model.imple.AlarmFilterModelImple;
import com.yw.hansong.mvp.view.IAlarmFilterView;

import java.util.ArrayList;

public class AlarmFilterPresenter {
    IAlarmFilterModel mIAlarmFilterModel;
    IAlarmFilterView mIAlarmFilterView;

    public static final int GET_MSGTYPE_SUCCESS = 0;

    public static final int SHOW_PROGRESS = 1;
    public static final int HIDE_PROGRESS = 2;

    public AlarmFilterPresenter(IAlarmFilterView mIAlarmFilterView) {
        this.mIAlarmFilterModel = new AlarmFilterModelImple();
        this.mIAlarmFilterView = mIAlarmFilterView;

    }

    /**
     * Handed to the model in getMsgType; for GET_MSGTYPE_SUCCESS param[0] must be an
     * ArrayList<MsgTypeBean> or the cast throws, and unknown codes are ignored.
     */
    MVPCallback mMVPCallback = new MVPCallback() {
        @Override
        public void action(int actionCode, Object... param) {
            switch (actionCode) {
                case GET_MSGTYPE_SUCCESS:
                    ArrayList<MsgTypeBean> mMsgTypeBeens = (ArrayList<MsgTypeBean>) param[0];
                    mIAlarmFilterView.setMsgType(mMsgTypeBeens);
                    break;
                case SHOW_PROGRESS:
                    mIAlarmFilterView.progress(true);
                    break;
                case HIDE_PROGRESS:
                    mIAlarmFilterView.progress(false);
                    break;
            }
        }

        @Override
        public void showMsg(String msg) {
            mIAlarmFilterView.showToast(msg);
        }
    };

    public void initFilterID() {
        String filterStr = mIAlarmFilterView.getFilterStr();
        // The model's boolean becomes the view's select state, so the button starts as "deselect
        // all" when it returns true.
        boolean isSelect = mIAlarmFilterModel.initFilterID(
                mIAlarmFilterView.getDeviceID(),
                filterStr,
                mIAlarmFilterView.getFilterID(),
                mIAlarmFilterView.getMsgType()
        );
        mIAlarmFilterView.setIsSelect(isSelect);
        mIAlarmFilterView.setBtnSelectText(mIAlarmFilterView.IsSelect() ?
                R.string.desSelectAll : R.string.selectall);
    }

    public void getMsgType() {
        mIAlarmFilterModel.getMsgType(mIAlarmFilterView.getDeviceID(), mMVPCallback);
    }

    public void selectAll() {
        // Toggles on the view's current state: unselected asks the model to select all for this
        // device into the filter ID list, selected asks it to clear that list.
        if (!mIAlarmFilterView.IsSelect()) {
            mIAlarmFilterModel.selectAll(
                    mIAlarmFilterView.getDeviceID(),
                    mIAlarmFilterView.getFilterID());
            mIAlarmFilterView.setIsSelect(true);
        } else {
            mIAlarmFilterModel.DeselectAll(mIAlarmFilterView.getFilterID());
            mIAlarmFilterView.setIsSelect(false);
        }
        mIAlarmFilterView.setBtnSelectText(mIAlarmFilterView.IsSelect() ?
                R.string.desSelectAll : R.string.selectall);
    }

    public void getFilterStr(){
        ArrayList<Integer> filter=mIAlarmFilterView.getFilterID();
        // The model turns the chosen IDs into one string, which the view receives to finish
        // filtering.
        String filterStr=mIAlarmFilterModel.getFilterStr(filter);
        mIAlarmFilterView.finishFilter(filterStr);
    }
}
