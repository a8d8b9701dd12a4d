/*
 * Drives a password-reset screen in two steps. requestCode sends the email read from the view, and
 * submitReset sends the email plus two more view fields. Both share one callback that maps result
 * codes to loading, success, code-sent and per-field error messages.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.EmailModel;
import com.yw.hansong.mvp.model.imple.ForgetPwdModelImple;
import com.yw.hansong.mvp.view.DeviceView2;
import com.yw.hansong.utils.ResourceUtils;

public class ForgetPwdPresenter {
	EmailModel forgetPwdModel;
	DeviceView2 view;

	public ForgetPwdPresenter(DeviceView2 view) {
		forgetPwdModel = new ForgetPwdModelImple();
		this.view = view;
	}

	public void requestCode() {
		String email = view.getEmail();
		forgetPwdModel.sendCode(email, callback);
	}

	public void submitReset() {
		String email = view.getEmail();
		String newpassw = view.getCode();
		String resetCode = view.getPassword();
		forgetPwdModel.resetPassword(email, newpassw, resetCode, callback);
	}

	/**
	 * One callback instance serves both requests, so the handler cannot tell which call produced a
	 * code.
	 */
	ResultCallback callback = new ResultCallback() {

		@Override
		public void onResult(int what, Object... obj) {
			// Codes 3 and 4 both target the email field with different messages, 5 targets the
			// password field and 7 the code field; other codes do nothing.
			switch (what) {
			case 0:
				view.onResetSuccess();
				break;
			case 1:
				view.showLoading(true);
				break;
			case 2:
				view.showLoading(false);
				break;
			case 3:
				view.setEmailError(ResourceUtils.getStringById(R.string.PS_email_no_null));
				break;
			case 4:
				view.setEmailError(ResourceUtils.getStringById(R.string.PS_input_correct_email));
				break;
			case 5:
				view.setPasswordError(ResourceUtils.getStringById(R.string.PS_pwd_no_null));
				break;
			case 6:
				view.onCodeSent();
				break;
			case 7:
				view.setCodeError(ResourceUtils.getStringById(R.string.PS_veri_code_no_null));
				break;
			default:
				break;
			}
		}

		@Override
		public void showError(String message) {
			view.showMessage(message);
		}

	};
}
