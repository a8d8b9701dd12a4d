/*
 * Lets the user register a device by name and IMEI, then reports the outcome to the calling
 * activity through setResult and finishes. AddDevicePresenter drives the submission; this class
 * supplies field text, shows field errors and toasts, and swaps the form for a progress bar while
 * a request runs. An IMEI passed in the QRCode extra fills the field and is submitted straight
 * away from onCreate.
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.mvp.presenter.AddDevicePresenter;
import com.yw.hansong.mvp.view.SettingsView;
import com.yw.hansong.views.ToastUtils;

/**
 * Add-device screen. It reuses SettingsView with shifted meanings: getImei returns the IMEI,
 * getDeviceName the device name, showDeviceNameError flags a missing name and showImeiError flags the IMEI.
 */
public class AddDevice extends BActivity implements SettingsView {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.et_IMEI)
  EditText et_IMEI;
  @BindView(R.id.et_device_name)
  EditText et_device_name;
  @BindView(R.id.login_form)
  ScrollView mFormView;
  @BindView(R.id.progress)
  ProgressBar mProgressView;
  private Context context;
  /**
   * True when the QRCode extra put any text in the field, including whitespace that getImei would
   * trim away.
   */
  boolean hasInitialImei;
  private AddDevicePresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_device);
    ButterKnife.bind(this);
    context = this;
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setNavigationIcon(R.drawable.ic_back);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    et_device_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Moves to the IMEI field with the cursor at its end; returning false lets the default
        // editor action still run.
        et_IMEI.requestFocus();
        et_IMEI.setSelection(et_IMEI.getText().toString().length());
        return false;
      }
    });

    et_IMEI.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        // The IMEI action submits, then toggles the soft keyboard with HIDE_NOT_ALWAYS to put it
        // away.
        presenter.submitAddDevice();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        return false;
      }
    });
    et_IMEI.setText(getIntent().getStringExtra("QRCode"));
    hasInitialImei = !TextUtils.isEmpty(et_IMEI.getText().toString());
    // The presenter must exist before the automatic submit below; the editor listeners only use it
    // later, on user action.
    presenter = new AddDevicePresenter(this);
    // The check uses the trimmed text: a QRCode of "  " sets hasInitialImei but skips the
    // automatic submit.
    if (!TextUtils.isEmpty(getImei())) {
      presenter.submitAddDevice();
    }
  }

  @OnClick(R.id.btn_add_device)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnAddDevice:
        presenter.submitAddDevice();
        break;
    }
  }

  /**
   * Shows the progress UI in place of the form, or the form in place of the progress UI.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
  private void animateFormVisibility(final boolean hideForm) {
    // Example: hideForm true sets the form GONE fading to alpha 0 and the progress bar VISIBLE
    // fading to 1; false does the reverse. Each visibility is set both up front and when its fade
    // ends, over the system short animation time.
    int formAnimDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

    mFormView.setVisibility(hideForm ? View.GONE : View.VISIBLE);
    mFormView.animate()
        .setDuration(formAnimDuration)
        .alpha(hideForm ? 0 : 1)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            mFormView.setVisibility(hideForm ? View.GONE : View.VISIBLE);
          }
        });

    mProgressView.setVisibility(hideForm ? View.VISIBLE : View.GONE);
    mProgressView.animate()
        .setDuration(formAnimDuration)
        .alpha(hideForm ? 1 : 0)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            mProgressView.setVisibility(hideForm ? View.VISIBLE : View.GONE);
          }
        });
  }

  @Override
  public void showError(String error) {
    ToastUtils.showTextToast(error);
  }

  @Override
  public void showLoading(boolean pb) {
    animateFormVisibility(pb);
  }

  @Override
  public void showDeviceNameError(String toast) {
    et_device_name.setError(getString(R.string.error_field_required));
    et_device_name.requestFocus();
  }

  @Override
  public void showImeiError(String tips) {
    et_IMEI.setError(getString(R.string.error_field_IMEI));
    et_IMEI.requestFocus();
  }

  @Override
  public String getImei() {
    return et_IMEI.getText().toString().trim();
  }

  @Override
  public String getDeviceName() {
    return et_device_name.getText().toString().trim();
  }

  @Override
  public void showSaved() {
    // Success returns RESULT_OK with no data.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onAddFailed() {
    Intent mIntent = new Intent();
    // Failure also returns RESULT_OK, so the caller tells it apart by the "Result" extra, or by
    // the data being present at all.
    mIntent.putExtra("Result", "Add Fail");
    setResult(RESULT_OK, mIntent);
    finish();
  }
}
