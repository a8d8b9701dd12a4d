/*
 * Command screen contract: it supplies a device ID and receives command types, command info,
 * progress text and a toast.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;

import java.util.ArrayList;
import java.util.HashMap;

public interface ICommandView {
    int getDeivceID();
    void setCommands(ArrayList<CommandTypeBean> commandTypeBeans);
    /**
     * Command info arrives as a map keyed by Integer.
     */
    void setCommandInfo(HashMap<Integer,CommandInfoBean> commandInfo);
    void setProgressText(String text);
    void progress(boolean pro);
    void showToast(String message);

}
