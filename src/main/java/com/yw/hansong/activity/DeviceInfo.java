/*
 * Shows one device's details and lets the user edit its avatar, name, remark and two filter flags.
 * A DeviceInfoPresenter built in onCreate loads the device, values come back through the
 * DeviceView setters, and each edit goes out through setDeviceField. The avatar takes several
 * activity round trips. A camera capture or gallery pick returns to onActivityResult, which starts
 * a square crop into the file at imageName, and the crop result is decoded, shown and sent.
 * imageName is the state shared by those steps, and it is saved and restored so the flow can
 * continue if the activity is recreated partway through.
 */
package com.yw.hansong.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.mvp.presenter.DeviceInfoPresenter;
import com.yw.hansong.mvp.view.DeviceView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.BitmapUtils2;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.FilePaths;
import com.yw.hansong.utils.TextEllipsis;
import com.yw.hansong.views.CircularImageView;
import com.yw.hansong.views.MultiInputDialog;
import com.yw.hansong.views.ToastUtils;
import com.yw.hansong.views.TwoButtonDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Device details screen. Each edit is sent through presenter.setDeviceField with a numeric field
 * id: 1 avatar, 2 name, 3 wifi filter flag, 4 LBS filter flag, 5 remark. Editing is allowed only
 * while controlsEnabled is true, and setAdmin sets it.
 */
public class DeviceInfo extends BActivity implements DeviceView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.iv_avatar)
    CircularImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_IMEI)
    TextView tvIMEI;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_IMSI)
    TextView tvIMSI;
    @BindView(R.id.tv_tape_surplus)
    TextView tvTapeSurplus;
    @BindView(R.id.tv_sms_surplus)
    TextView tvSmsSurplus;
    @BindView(R.id.cb_filter_lbs)
    CheckBox cbFilterLbs;
    @BindView(R.id.cb_filter_wifi)
    CheckBox cbFilterWifi;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.form)
    SmartRefreshLayout form;

    /**
     * Built in onCreate with this activity as its view; every edit, and the reload after result
     * code 1, go through it.
     */
    DeviceInfoPresenter presenter;
    /**
     * Kept so that a second avatar tap dismisses the open dialog before a new one is shown;
     * listDialog is handled the same way for the text edits.
     */
    TwoButtonDialog avatarDialog;

    /**
     * Absolute path of the image file used by the avatar flow: the camera writes to it, the crop
     * writes its output to it, and applyAvatar reads it back; it is saved under "ImgName" in
     * onSaveInstanceState.
     */
    String imageName;

    MultiInputDialog listDialog;
    Activity activity;

    /**
     * Request codes checked in onActivityResult. permissionRequestCode also has the value 1, but
     * permission results arrive through onRequestPermissionsResult, not onActivityResult.
     */
    private final int captureRequestCode = 0;
    private final int pickRequestCode = 1;
    private final int cropRequestCode = 2;

    /**
     * Chosen once in onCreate, returned through getCurrentDeviceId and passed to ShareDevice as
     * "DeviceID".
     */
    int deviceId;
    private final int permissionRequestCode = 1;

    /**
     * Full values of the remark and the name. The text views may hold a shortened copy, so the
     * edit dialog starts from these fields.
     */
    String remark;
    String deviceName;
    /**
     * Also reflected in the enabled state of both filter checkboxes, which setAdmin sets together
     * with this flag.
     */
    boolean controlsEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        ButterKnife.bind(this);
        // Restores the pending image path after recreation, for example when the system has killed
        // the activity while the camera app was in front, so the capture or crop result can still
        // find its file.
        if (savedInstanceState != null){
            imageName = savedInstanceState.getString("ImgName");
        }

        activity = this;
        // -1 marks a missing "DeviceID" extra; the id then comes from the value stored under
        // AppPreferences.deviceIdKey.
        deviceId = getIntent().getIntExtra("DeviceID", -1);
        if (deviceId == -1){
            deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }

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
        presenter = new DeviceInfoPresenter(this);
        // Loading starts after the views are bound and the presenter exists, because the
        // DeviceView setters it leads to write straight into the bound views.
        presenter.loadDevice();
    }


    /**
     * Returns true only when the camera and both storage permissions are already held, or below
     * API 23 where they are granted at install. Otherwise it opens the system prompt and returns
     * false, so the caller launches nothing and the user has to tap again.
     */
    private boolean requestCameraPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // For API < 23, we can access the required permissions
            return true;
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Permission has already been granted earlier, we have the right
            return true;
        }
        // Permission has not been granted earlier, request for them
        requestPermissions(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
        return false;
    }

    private Uri getFileUri(File file) {
        Uri uri;
        Objects.requireNonNull(file);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, this.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Last step of the avatar flow. It decodes the cropped file at imageName, shows the bitmap,
     * and sends the string from BitmapUtils2.bitmapToString as field 1. If the file cannot be
     * opened, the error is only logged and the displayed avatar is left as it was.
     */
    private void applyAvatar(Intent data) {
        try (FileInputStream in = new FileInputStream(imageName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            ivAvatar.setImageBitmap(bitmap);
            String avatarStr = BitmapUtils2.bitmapToString(bitmap);
            // field 1: avatar
            presenter.setDeviceField(1, avatarStr);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Button A takes a photo and button B picks from the gallery. Both continue in
     * onActivityResult and then in cropImage.
     */
    private void showAvatarDialog() {
        if (avatarDialog != null) {
            avatarDialog.dismiss();
        }
        avatarDialog = new TwoButtonDialog();
        avatarDialog.setOnBtnAmClickListener(new TwoButtonDialog.ButtonAListener() {
            @Override
            public boolean onClick() {

                try {
                    // While the permission prompt is showing, no directory or file is touched and
                    // no camera is launched.
                    if (!requestCameraPermissions()) {
                        return false;
                    }
                    String localFileDir = FilePaths.imgFileDir;
                    File dir = new File(localFileDir);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    // A timestamped name gives each capture its own file. The path is stored
                    // before launching so that onActivityResult, or a restored instance, can
                    // locate it.
                    imageName = localFileDir + DateUtils.nowDateTime() + ".png";
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT set, the camera writes the full-size image to this file
                    // instead of returning a thumbnail in the result intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(new File(imageName)));
                    startActivityForResult(intent, captureRequestCode);
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
            }
        });
        avatarDialog.setOnBtnBmClickListener(new TwoButtonDialog.ButtonBListener() {

            @Override
            public boolean onClick() {
                // The chosen image's URI comes back in the result intent's data; cropImage then
                // writes the cropped copy to a new path.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, pickRequestCode);
                return true;
            }
        });
        avatarDialog.show(getSupportFragmentManager(), "Avatar");
    }

    /**
     * Opens a one-value text dialog for field 2 (name) or 5 (remark) tied to the given view. On
     * confirm, the view shows TextEllipsis.ellipsize(20, value), the full value goes into
     * deviceName or remark, and the presenter receives the full value. For any other fieldId the
     * dialog starts from the view's text, and the full value then replaces the shortened display.
     */
    private void showEditDialog(int titleId, TextView textView, int fieldId) {
        if (listDialog != null) {
            listDialog.dismiss();
        }
        listDialog = new MultiInputDialog(activity, titleId, 1);
        ArrayList<String> list = new ArrayList<>();
        // field 2: device name, field 5: remark
        switch (fieldId) {
            case 5:
                list.add(remark);
                break;
            case 2:
                list.add(deviceName);
                break;
            default:
                list.add(textView.getText().toString());
                break;
        }
        listDialog.setDefaultValues(list);
        listDialog.setOnConfirmClickListener(new MultiInputDialog.OnMultiInputConfirmListener() {
            @Override
            public void onConfirm(ArrayList<String> selectValue) {

                // Every field gets the shortened text first; only the default branch below
                // replaces it with the full value.
                textView.setText(TextEllipsis.ellipsize(20, selectValue.get(0)));
                switch (fieldId) {
                    case 2:
                        deviceName = selectValue.get(0);
                        break;
                    case 5:
                        remark = selectValue.get(0);
                        break;
                    default:
                        textView.setText(selectValue.get(0));
                        break;
                }
                // The presenter always receives the full entered value, never the shortened
                // display text.
                presenter.setDeviceField(fieldId, selectValue.get(0));
            }
        });
        listDialog.show(getSupportFragmentManager(), getString(titleId));
    }

    /**
     * Shows the remark unshortened, unlike setName, and keeps it as the starting value for the
     * edit dialog.
     */
    @Override
    public void setRemark(String remark) {
        tvRemark.setText(remark);
        this.remark = remark;
    }

    /**
     * A true value shows the share button and enables both filter checkboxes. A disabled checkbox
     * receives no clicks, so onViewClicked never sees them.
     */
    @Override
    public void setAdmin(boolean value) {
        this.controlsEnabled = value;
        if (value) {
            btnShare.setVisibility(View.VISIBLE);
        } else {
            btnShare.setVisibility(View.GONE);
        }
        cbFilterWifi.setEnabled(value);
        cbFilterLbs.setEnabled(value);
    }

    @Override
    public void setName(String name) {
        tvName.setText(TextEllipsis.ellipsize(20, name));
        this.deviceName = name;
    }

    /**
     * Glide loads the URL into the avatar view and shows the errorIcon resource if the load fails.
     */
    @Override
    public void setAvatar(String url, int errorIcon) {
        Glide.with(activity).load(url).error(errorIcon).into(ivAvatar);
    }

    /**
     * Moves the avatar flow forward. Pick and capture both lead into cropImage with imageName as
     * the output, and a crop with RESULT_OK ends in applyAvatar. The pick branch checks only that
     * data is present, the capture branch only that the photo file exists, and only the crop
     * branch checks resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case cropRequestCode:
                if (resultCode == RESULT_OK) {
                    applyAvatar(data);
                }
                break;
            case pickRequestCode:
                if (data != null) {
                    String localFileDir = FilePaths.imgFileDir;
                    // A fresh timestamped path becomes the crop output, so the picked original is
                    // left untouched.
                    imageName = localFileDir + DateUtils.nowDateTime() + ".png";
                    cropImage(data.getData(), true);
                }
                break;
            case captureRequestCode:
                // If the camera wrote nothing, the file is absent and no crop is started.
                File dest = new File(imageName);
                if (dest.exists()) {
                    cropImage(getFileUri(dest), false);
                }
                break;
        }
    }

    /**
     * Asks an external crop activity for a 1:1 square scaled to 128 by 128, saved as a PNG at
     * imageName rather than returned in the result intent. If no app handles the crop action,
     * nothing starts and the avatar flow ends there.
     */
    public void cropImage(Uri uri, boolean isUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        int deviceVersion = Build.VERSION.SDK_INT;
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 128);
        intent.putExtra("outputY", 128);
        // With return-data false the bitmap is kept out of the result intent; the image is
        // expected in the EXTRA_OUTPUT file set below.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);

        Uri cropUri;

        // The pick branch never creates FilePaths.imgFileDir, so the directory is created here
        // before the crop writes into it.
        File dir = new File(FilePaths.imgFileDir);
        if (!dir.exists()) {
            dir.mkdir();
        }

        File croppedFile = new File(imageName);
        if (deviceVersion >= Build.VERSION_CODES.N) {
            cropUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", croppedFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        } else {
            cropUri = Uri.fromFile(croppedFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        }

        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());

        // On API 24 and up the output is a content URI. The read flag on the intent covers only
        // its data URI, not this extra, so every app that can take the crop intent is granted read
        // and write on the output explicitly.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, cropUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // resolveActivity returns null when no app handles the action, and the crop is then
        // skipped instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, cropRequestCode);
        }
    }

    @Override
    public void setImsi(String imsi) {
        tvIMSI.setText(imsi);
    }

    /**
     * Code 1 posts ActionEvent(1) on the default EventBus and asks the presenter to show the
     * device info again. Code 2 only posts ActionEvent(2). Codes 3 and 4 show the same failure
     * toast, and any other value is ignored.
     */
    @Override
    public void onResultCode(int index) {
        switch (index) {
            case 1:
                EventBus.getDefault().post(new ActionEvent(1));
                presenter.showDeviceInfo();
                break;
            case 2:
                EventBus.getDefault().post(new ActionEvent(2));
                break;
            case 3:
                ToastUtils.showResToast(R.string.operation_failed);
                break;
            case 4:
                ToastUtils.showResToast(R.string.operation_failed);
                break;
        }
    }

    @Override
    public void setFilterLbs(boolean value) {
        cbFilterLbs.setChecked(value);
    }

    @Override
    public void setImei(String imei) {
        tvIMEI.setText(imei);
    }

    @Override
    public void setVersion(String ver) {
    }

    @Override
    public void setTapeSurplus(String surplus) {
        tvTapeSurplus.setText(surplus);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

    @Override
    public void setFilterWifi(boolean value) {
        cbFilterWifi.setChecked(value);
    }

    /**
     * Returns the id chosen in onCreate, which does not change afterwards.
     */
    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public void setSmsSurplus(String surplus) {
        tvSmsSurplus.setText(surplus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The user has to tap the camera button again to take a photo.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Nothing is requested again here; the user taps again once the permissions are granted.
        }
    }

    /**
     * Keeps imageName across recreation; onCreate reads it back under the same "ImgName" key.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("ImgName", imageName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setModel(String model) {
        tvModel.setText(model);
    }

    /**
     * Share is not gated here because setAdmin hides its button when offline. Every other action
     * is ignored unless controlsEnabled is true.
     */
    @OnClick({R.id.rl_avatar, R.id.ll_name, R.id.ll_remark, R.id.btn_share, R.id.cb_filter_wifi, R.id.cb_filter_lbs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_remark:
                if (controlsEnabled) {
                    showEditDialog(R.string.input_device_remark, tvRemark, 5);
                }
                break;
            case R.id.ll_name:
                if (controlsEnabled) {
                    showEditDialog(R.string.input_device_name, tvName, 2);
                }
                break;
            case R.id.rl_avatar:
                if (controlsEnabled) {
                    showAvatarDialog();
                }
                break;
            case R.id.btn_share:
                Intent intent = new Intent(activity, ShareDevice.class);
                intent.putExtra("DeviceID", deviceId);
                startActivity(intent);
                break;
            // A checkbox has already toggled by the time its click arrives, so isChecked is the
            // new state. It is sent as "1" or "0" for field 3 (wifi) or field 4 (LBS).
            case R.id.cb_filter_wifi:
                if (controlsEnabled) {
                    presenter.setDeviceField(3, cbFilterWifi.isChecked() ? "1" : "0");
                }
                break;
            case R.id.cb_filter_lbs:
                if (controlsEnabled) {
                    presenter.setDeviceField(4, cbFilterLbs.isChecked() ? "1" : "0");
                }
                break;
        }
    }
}
