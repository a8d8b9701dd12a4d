/*
 * Screen for changing the account password. Three text fields for the old, new and confirmed
 * password feed a ModifyPwdPresenter, which reads them through the PasswordView getters and
 * answers through the error, loading and success callbacks. A change starts either from the submit
 * button or from the keyboard's done action on the confirm field. While loading, the form fades
 * out and a progress spinner fades in. On success a toast is shown and the activity closes.
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.mvp.presenter.ModifyPwdPresenter;
import com.yw.hansong.mvp.view.PasswordView;
import com.yw.hansong.views.ToastUtils;

public class ModifyPwd extends BActivity implements PasswordView {
	Context context;
	@BindView(R.id.et_confirm_pwd)
	EditText etConfirmPwd;
	@BindView(R.id.et_new_pwd)
	EditText etNewPwd;
	@BindView(R.id.et_old_pwd)
	EditText etOldPwd;
	@BindView(R.id.btn_submit)
	Button btnSubmit;
	@BindView(R.id.form)
	ScrollView form;
	@BindView(R.id.progress)
	ProgressBar progress;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	/**
	 * Created at the end of onCreate. The submit and done-action handlers rely on it being set
	 * before the user can trigger them.
	 */
	ModifyPwdPresenter presenter;
	@Override
	public void onSuccess() {
		ToastUtils.showResToast(R.string.success);
		finish();
	}

	/**
	 * Each error setter marks one field and moves focus to it, so if several errors are set, the
	 * last one holds focus.
	 */
	@Override
	public void setNewPasswordError(String error) {
		etNewPwd.setError(error);
		etNewPwd.requestFocus();
	}

	/**
	 * setOldPasswordError puts the error on the old-password field and moves focus there.
	 */
	@Override
	public void setOldPasswordError(String error) {
		etOldPwd.setError(error);
		etOldPwd.requestFocus();
	}

	@Override
	public void setConfirmPasswordError(String error) {
		etConfirmPwd.setError(error);
		etConfirmPwd.requestFocus();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pwd);
		// Must run after setContentView so the bound views exist, because the toolbar and field
		// setup below use them.
		ButterKnife.bind(this);
		context = this;
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationIcon(R.drawable.back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		etConfirmPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// Only the done action is handled. Returning false for any other action leaves the
				// keyboard's default behaviour in place.
				if (i == EditorInfo.IME_ACTION_DONE) {
					presenter.changePassword();
					((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					return true;
				}
				return false;
			}
		});
		presenter=new ModifyPwdPresenter(this);
	}

	@OnClick(R.id.btn_submit)
	public void onViewClicked(View view) {
		if (view.getId() == R.id.btn_submit) {
			presenter.changePassword();
		}

	}

	@Override
	public String getConfirmPassword() {
		// Leading and trailing spaces are stripped, so "  abc1 " reaches the presenter as "abc1"
		// and an all-space entry becomes empty.
		return etConfirmPwd.getText().toString().trim();
	}

	@Override
	public String getNewPassword() {
		return etNewPwd.getText().toString().trim();
	}

	@Override
	public void showError(String error) {
		ToastUtils.showTextToast(error);
	}

	@Override
	public void showLoading(boolean active) {
		showLoading2(active);
	}

	@Override
	public String getOldPassword() {
		return etOldPwd.getText().toString().trim();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void showLoading2(final boolean show) {
		// Fades the form out and the progress spinner in, or the reverse.
		int shortAnimTime = getResources().getInteger(
				android.R.integer.config_shortAnimTime);

		// Visibility is set both now and in onAnimationEnd, so the final GONE or VISIBLE state
		// holds once the fade completes.
		form.setVisibility(show ? View.GONE : View.VISIBLE);
		form.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						form.setVisibility(show ? View.GONE : View.VISIBLE);
					}
				});

		// The spinner runs the opposite way to the form. With show true, it becomes visible and
		// fades to alpha 1 while the form fades to 0.
		progress.setVisibility(show ? View.VISIBLE : View.GONE);
		progress.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						progress.setVisibility(show ? View.VISIBLE : View.GONE);
					}
				});
	}
}
