/*
 * Model contract for a group's details screen: admin check, members, name and avatar by group
 * position, plus updating the group or deleting it with a password.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.forgroup.CrowdUserBean;
import com.yw.hansong.mvp.MVPCallback;

import java.util.ArrayList;

public interface IGroupInfoModel {

    boolean isAdmin(int mPosition);

    ArrayList<CrowdUserBean> getMembers(int mPosition);

    String getName(int mPosition);

    String getAvatar(int mPosition);

    void updateGroup(int mPosition, int mAvatar, String mName, MVPCallback mMVPCallback);

    void delGroup(int mPosition, String mPwd, MVPCallback mMVPCallback);
}
