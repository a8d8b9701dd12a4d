/*
 * Group info contract for one crowd ID: name, avatar and button text are set, members are added
 * one at a time, and update, delete and more-members signals are given.
 */
package com.yw.hansong.mvp.view;

public interface IGroupInfoView {
    void setName(String name);
    void setAvatar(String avatar);
    void setBottomBtnText(String text);
    void addMember(String member);
    int getCrowdID();
    void progress(boolean pro);
    void updateSuccess(int delete);
    void showToast(String message);
    void delSuccess();
    void isMembersMore();

}
