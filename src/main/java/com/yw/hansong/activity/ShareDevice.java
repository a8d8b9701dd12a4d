/*
 * Shows a sharing QR code for one device and lets the user share it as an image. onCreate picks
 * the device id, creates the ShareDevicePresenter and calls shareDevice, either at once when
 * storage permission is held or later from onRequestPermissionsResult. The presenter reports back
 * through the QrCodeView methods. showLoading swaps the progress view with the form, showQrCode
 * shows the bitmap and ends loading, setShareText fills the caption, and shareImage sends a saved
 * file to a chooser. The share button asks the presenter for the share code.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.mvp.presenter.ShareDevicePresenter;
import com.yw.hansong.mvp.view.QrCodeView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.views.ToastUtils;

import java.io.File;
import java.util.Objects;

public class ShareDevice extends BActivity implements QrCodeView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.ivQRCode)
    ImageView ivQRCode;
    @BindView(R.id.tvQRCode)
    TextView tvQRCode;
    @BindView(R.id.form)
    LinearLayout form;
    Context context;

    int deviceId;

    ShareDevicePresenter presenter;

    private Uri toUri(File file) {
        Objects.requireNonNull(file);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(
                    context, "com.yw.hansong.fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * Checked in onRequestPermissionsResult to match the answer to the request made by
     * checkStoragePermissions.
     */
    private final int permissionRequestCode = 1;

    /**
     * Returns true only when both storage permissions are already held; below API 23 it always
     * returns true, since those versions grant permissions at install. A false result means a
     * request is now pending, and the caller must wait for onRequestPermissionsResult.
     */
    private boolean checkStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        permissionRequestCode);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Fade the form and the progress spinner in or out.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set before the fade and again in onAnimationEnd, so each view ends in the
        // intended state once its animation ends.
        form.setVisibility(show ? View.GONE : View.VISIBLE);
        form.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                form.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    // QR
    @Override
    public void showQrCode(Bitmap qrCode) {
        ivQRCode.setImageBitmap(qrCode);
        // Once the code is shown, the progress spinner is swapped back for the form.
        showProgress(false);
    }

    @Override
    public void shareImage(String fileName) {
        // ACTION_SEND with an image MIME type and the URI in EXTRA_STREAM lets any app that
        // accepts images receive the file. The chooser takes its title from the share_to string.
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uri = toUri(new File(fileName));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_device);
        ButterKnife.bind(this);
        context = this;
        // A value of -1 means the intent carried no id, so the id saved in AppPreferences is used
        // instead.
        deviceId = getIntent().getIntExtra("DeviceID", -1);
        if (deviceId == -1)
            deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new ShareDevicePresenter(this);
        // Without permission, shareDevice is deferred until the permission result arrives.
        if (checkStoragePermissions())
            presenter.shareDevice();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Reads grantResults. If access is still denied, nothing is loaded and no new request
            // is made.
            if (allGranted(grantResults))
                presenter.shareDevice();
        }
    }

    @OnClick({R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                presenter.showShareCode();
                break;
        }
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public void setShareText(String shareText) {
        tvQRCode.setText(shareText);
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtils.showTextToast(errorMessage);
    }

    @Override
    public void showLoading(boolean loading) {
        showProgress(loading);
    }

}
