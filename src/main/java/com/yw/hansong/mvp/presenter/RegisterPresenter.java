/*
 * Runs a two-step registration form. sendCode passes the entered address to the model, and
 * register passes it along with the code field and the password; both report through one callback.
 * Code 6 means the code was sent, 0 opens the second register screen, 1 and 2 toggle loading, and
 * 3, 4, 5 and 7 put a resource text on the email, password or code field.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.PasswordModel;
import com.yw.hansong.mvp.model.imple.RegisterModelImple;
import com.yw.hansong.mvp.view.ProfileEditView;
import com.yw.hansong.utils.ResourceUtils;

public class RegisterPresenter {

    ProfileEditView view;
    PasswordModel model = new RegisterModelImple();

    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int code, Object... param) {
            switch (code) {
                case 0:
                    view.openRegisterB();
                    break;

                case 1:
                    view.showLoading(true);
                    break;

                case 2:
                    view.showLoading(false);
                    break;

                case 6:
                    view.onCodeSent();
                    break;

                case 3:
                    // Codes 3 and 4 both mark the email field, each with a different text.
                    view.setEmailError(ResourceUtils.getStringById(R.string.user_name));
                    break;

                case 4:
                    view.setEmailError(ResourceUtils.getStringById(R.string.old_pass));
                    break;

                case 5:
                    // Only code 5 marks the password field and only code 7 marks the code field.
                    view.setPasswordError(ResourceUtils.getStringById(R.string.password));
                    break;

                case 7:
                    view.setCodeError(ResourceUtils.getStringById(R.string.ok_select));
                    break;

            }
        }
    };

    public RegisterPresenter(ProfileEditView view) {
        this.view = view;
    }

    public void register() {
        String phone = view.getEmail();
        // The value named nickname is read from the code field and sent as the second argument.
        String nickname = view.getCode();
        String password = view.getPassword();
        model.register(phone, nickname, password, callback);
    }

    public void sendCode() {
        String phone = view.getEmail();
        // Only the address is needed to request a code; success comes back as code 6.
        model.sendCode(phone, callback);
    }

}
