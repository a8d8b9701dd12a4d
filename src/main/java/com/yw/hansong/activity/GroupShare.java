/*
 * Shows a QR code for a crowd and lets the user share it as an image. onCreate first resolves the
 * crowd id. It then asks GroupSharePresenter to build the code once storage permissions are held,
 * either at once or from the permission callback. getCrowdId and the QrCodeView2 callbacks
 * (showLoading, showQrCode, showMessage, shareImage) are this screen's side of the exchange with
 * the presenter. The share button hands off to the presenter, shareImage opens an ACTION_SEND
 * chooser for a file path, and toggleProgress is the one place that swaps the form and the
 * progress bar.
 */
package com.yw.hansong.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.mvp.presenter.GroupSharePresenter;
import com.yw.hansong.mvp.view.QrCodeView2;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.views.ToastUtils;

import java.io.File;
import java.util.Objects;

public class GroupShare extends BActivity implements QrCodeView2 {

    /**
     * Set to this activity in onCreate; toUri uses it as the FileProvider context.
     */
    Context context;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R.id.form)
    LinearLayout form;
    GroupSharePresenter presenter;
    /**
     * Crowd whose code is shown. A value of -1 from the intent means none was given, and onCreate
     * then falls back to the stored device id.
     */
    int crowdId;
    /**
     * Request code for the storage prompt; onRequestPermissionsResult ignores results that carry
     * any other code.
     */
    private final int requestCode = 1;

    private Uri toUri(File f) {
        Objects.requireNonNull(f);
        return Build.VERSION.SDK_INT >= 24 ?
                FileProvider.getUriForFile(context, "com.yw.hansong.fileprovider", f)
                : Uri.fromFile(f);
    }

    /**
     * Returns true when storage access is already usable: always below API 23 (M), or when both
     * write and read are granted. Otherwise it starts the prompt for both with requestCode and
     * returns false, so the caller has to wait for onRequestPermissionsResult.
     */
    private boolean checkStoragePermissions() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        requestCode);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Cross-fades between the form and the progress bar over the platform's short animation time;
     * true shows progress and hides the form, false does the reverse. Visibility is set before
     * each fade and set again when the fade ends.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void toggleProgress(final boolean visible) {
        int mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        form.setVisibility(visible ? View.GONE : View.VISIBLE);
        form.animate().setDuration(mShortAnimationDuration).alpha(
                visible ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                form.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        });

        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(mShortAnimationDuration).alpha(
                visible ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        ivQRCode.setImageBitmap(bitmap);
        toggleProgress(false);
    }

    @Override
    public void shareImage(String path) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        Uri screenshotUri = toUri(new File(path));
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.group_share_title)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_share);
        ButterKnife.bind(this);
        context = this;
        // Example: when the activity starts without a "CrowdID" extra, getIntExtra returns -1, and
        // the id is read from AppPreferences under deviceIdKey.
        crowdId = getIntent().getIntExtra("CrowdID", -1);
        if (crowdId == -1) {
            crowdId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.upward);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new GroupSharePresenter(this);
        // If the permission has to be asked for first, code creation moves to
        // onRequestPermissionsResult.
        if (checkStoragePermissions()) {
            presenter.createShareCode();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // Reads grantResults, so a denied permission does not raise the prompt again.
            if (allGranted(grantResults)) {
                presenter.createShareCode();
            }
        }
    }

    @OnClick({R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                presenter.showShareBitmap();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String txt) {
        ToastUtils.showTextToast(txt);
    }

    @Override
    public void showLoading(boolean enabled) {
        toggleProgress(enabled);
    }

    @Override
    public int getCrowdId() {
        return crowdId;
    }
}
