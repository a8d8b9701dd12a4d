/*
 * Password-change contract that reads old, new and confirmation passwords and shows an error for
 * each.
 */
package com.yw.hansong.mvp.view;

public interface IModifyPwdView {
    void showOldPwdError(String error);

    void showNewPwdError(String error);

    void showConfirmPwdError(String error);

    String getOldPwd();

    String getNewPwd();

    String getConfirmPwd();

    void progress(boolean pro);

    void modifyPwdSuccess();

    void showToast(String message);

}
