/*
 * Connects the change-password screen to its model. changePassword passes the old, new and
 * confirmation entries, and the callback turns the results into view updates. Event 0 reports
 * success, 1 and 2 show and hide loading, 3 to 5 mark an empty field, and 6 marks a new password
 * that does not match its confirmation.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ModifyAccountModel;
import com.yw.hansong.mvp.model.imple.ModifyPwdModelImple;
import com.yw.hansong.mvp.view.PasswordView;
import com.yw.hansong.utils.ResourceUtils;

public class ModifyPwdPresenter {
    ModifyAccountModel model = new ModifyPwdModelImple();
    PasswordView view;

    public ModifyPwdPresenter(PasswordView view) {
        this.view = view;
    }

    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int eventCode, Object... data) {
            switch (eventCode) {
                case 0:
                    view.onSuccess();
                    break;
                case 1:
                    view.showLoading(true);
                    break;
                case 2:
                    view.showLoading(false);
                    break;
                case 3:
                    view.setOldPasswordError(ResourceUtils.getStringById(R.string.please_input_old_pwd));
                    break;
                case 4:
                    view.setNewPasswordError(ResourceUtils.getStringById(R.string.please_input_new_pwd));
                    break;
                case 5:
                    view.setConfirmPasswordError(ResourceUtils.getStringById(R.string.please_input_confirm_pwd));
                    break;
                case 6:
                    // Events 5 and 6 both set the confirmation field's error, so whichever arrives
                    // last replaces the other's message.
                    view.setConfirmPasswordError(ResourceUtils.getStringById(R.string.two_pwd_not_match));
                    break;

            }
        }

        @Override
        public void showError(String error) {
            view.showError(error);
        }
    };

    public void changePassword() {
        String originalPassword = view.getOldPassword();
        String newPassword = view.getNewPassword();
        String confirmPassword = view.getConfirmPassword();
        // All three raw strings are forwarded and the presenter checks none of them itself; field
        // errors come back only as events 3 to 6.
        model.modifyAccount(originalPassword, newPassword, confirmPassword, callback);
    }


}
