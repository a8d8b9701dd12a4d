/*
 * Group-creation contract that reads a name and avatar string and reports progress and success.
 */
package com.yw.hansong.mvp.view;

public interface IGroupCreateView {
    String getName();
    String getAvatar();
    void progress(boolean pro);
    void createSuccess();
    void showToast(String message);

}
