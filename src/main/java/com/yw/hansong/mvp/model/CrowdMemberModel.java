package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.forgroup.CrowdUserBean;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

/**
 * Crowd members by group id. Role changes and invitations report their outcome through the
 * ResultCallback.
 */
public interface CrowdMemberModel {

    /**
     * 获取对应群落成员数据
     *
     * @param groupId
     * @return
     */
    ArrayList<CrowdUserBean> getMembers(int groupId);

    /**
     * 获取对应成员名称
     *
     * @param position
     * @return
     */
    String getNickname(int position);

    /**
     * @param mark
     * @param callback
     */
    void setRole(int mark,String role, ResultCallback callback);

    /**
     * Checks membership for menuId; getRole reads the role for memberId.
     */
    boolean isMember(int menuId);
    String getRole(int memberId);

    /**
     * 添加群落成员
     *
     * @param newAddMember
     */
    void inviteMember(int groupId, int menuId, String newAddMember,ResultCallback callback);
}
