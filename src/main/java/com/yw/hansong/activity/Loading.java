/*
 * Full-screen start screen that hands control to ConnectPresenter. onCreate calls connect and then
 * disconnect on the presenter. The ConfirmView callbacks openLogin and openMain each start their
 * activity with a fade and finish this one, so Back does not return here.
 */
package com.yw.hansong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.yw.hansong.R;
import com.yw.hansong.mvp.presenter.ConnectPresenter;
import com.yw.hansong.mvp.view.ConfirmView;
import com.yw.hansong.views.ToastUtils;

public class Loading extends BActivity implements ConfirmView {

    ConnectPresenter presenter;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Debug", "Loading.onCreate");
        // The fullscreen flag is set before setContentView, so the layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_loading);
        activity = this;
        presenter = new ConnectPresenter(this);
        presenter.connect();
        presenter.disconnect();
    }

    @Override
    public void openLogin() {
        // Uses the activity saved in onCreate as the intent's context.
        Intent intent = new Intent(activity, Login.class);
        startActivityWithAnimation(intent, R.anim.alpha_in, R.anim.alpha_out);
        finish();
    }

    @Override
    public void openMain() {
        Intent intent = new Intent(activity, Main.class);
        startActivityWithAnimation(intent, R.anim.alpha_in, R.anim.alpha_out);
        finish();
    }

    @Override
    public void showMessage(String txt) {
        ToastUtils.showTextToast(txt);
    }
}
