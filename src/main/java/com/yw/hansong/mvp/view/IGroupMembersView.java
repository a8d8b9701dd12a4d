/*
 * Group members contract: it reads a crowd ID and receives a CrowdBean, an admin flag and member
 * deletion success.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.forgroup.CrowdBean;

public interface IGroupMembersView {
    void setCrowdBean(CrowdBean crowdBean);
    void setIsAdmin(boolean isAdmin);
    int getCrowdID();
    void delMemberSuccess();
    void showToast(String message);

}
