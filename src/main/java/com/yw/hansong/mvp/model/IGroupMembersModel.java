/*
 * Model contract for a group's member list: fetching the group, checking admin rights and removing
 * a member.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.mvp.MVPCallback;

public interface IGroupMembersModel {

    CrowdBean getCrowdBean(int mPosition);

    boolean isAdmin(int mPosition);

    void delGroupUser(int mPosition, int mPosition1, MVPCallback mMVPCallback);
}
