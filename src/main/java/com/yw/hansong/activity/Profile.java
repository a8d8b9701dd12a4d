/*
 * Shows and edits the user's profile. A presenter fills the name, phone, email, address and avatar
 * through the TitleView callbacks; each callback writes shortened text to its view and keeps the
 * full value in a field. Tapping a row opens a one-field input dialog prefilled from that kept
 * value, and confirming it updates the view, the field and the presenter under a numeric field
 * code. The avatar goes through several steps: camera or gallery, then a crop activity that writes
 * a PNG to imagePath, then decoding, display and upload as a string under field code 4. imagePath
 * is the state shared across these activity results, and it is saved with the instance state.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yw.hansong.R;
import com.yw.hansong.mvp.presenter.ProfilePresenter2;
import com.yw.hansong.mvp.view.TitleView;
import com.yw.hansong.utils.BitmapUtils2;
import com.yw.hansong.utils.FilePaths;
import com.yw.hansong.utils.TextEllipsis;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.views.MessageDialog;
import com.yw.hansong.views.TwoButtonDialog;
import com.yw.hansong.views.MultiInputDialog;
import com.yw.hansong.views.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// 个人信息的页面
public class Profile extends BActivity implements TitleView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;             // 标题
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;           // 头像
    @BindView(R.id.tvName)
    TextView tvName;              // 姓名
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;       // 电话
    @BindView(R.id.tvEmail)
    TextView tvEmail;             // 邮箱
    @BindView(R.id.tvAddress)
    TextView tvAddress;           // 地址
    @BindView(R.id.form)
    ScrollView form;               // 表单
    Activity hostActivity;      // 当前页面
    /**
     * Request codes that onActivityResult tells apart in its switch, so these three must stay
     * distinct from each other.
     */
    private final int captureRequestCode = 0;  // 相机
    private final int pickRequestCode = 1;    // 图库
    private final int cropRequestCode = 2;
    /**
     * Used only with requestPermissions; its answer arrives in onRequestPermissionsResult, not
     * onActivityResult, so sharing the value 1 with pickRequestCode does not mix them up.
     */
    private final int permissionRequestCode = 1;
    ProfilePresenter2 presenter;          // 展示类
    MultiInputDialog selectionDialog;     // 弹出框
    MessageDialog logoutDialog;        // 登出对话框
    TwoButtonDialog avatarDialog;      // 头像弹出对话框
    /**
     * Target file for the captured photo and the crop output. It is set before the camera starts
     * or when a gallery pick returns, and it is read after the crop result.
     */
    String imagePath;               // 图片路径

    /**
     * Full, unshortened values that prefill the edit dialogs, because the TextViews hold only the
     * ellipsized text.
     */
    String userName;       // 姓名
    String phoneNumber;    // 手机号码
    String address;        // 地址
    String email;          // 邮箱


    private Uri fileToUri(File file) {
        Objects.requireNonNull(file);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(hostActivity, "com.yw.hansong.fileprovider", file) :
                Uri.fromFile(file);
    }

    // 显示登出对话框
    private void showLogoutDialog() {
        // Dismisses any earlier dialog first so that repeated taps do not stack several dialogs.
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
        logoutDialog = new MessageDialog(R.string.logout_confirm);
        logoutDialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
            @Override
            public void onClick() {
                // Confirming hands the logout to the presenter.
                presenter.logout();
            }
        });
        logoutDialog.show(getSupportFragmentManager(), "Logout");
    }

    private boolean checkPermissions() {    // 检测权限的函数
        // Below API 23, permissions are granted at install, so there is nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        // If any one of the three permissions is missing, all three are requested and false is
        // returned, so the caller stops. The result callback does not retry; the user has to tap
        // again.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    permissionRequestCode);
            return false;
        }
        return true;
    }

    private void showCapturedAvatar() {  // 展示拍照的头像图片
        // try-with-resources closes the stream. An IOException, for example when no file exists at
        // imagePath, is printed and nothing is shown or uploaded.
        try (FileInputStream in = new FileInputStream(imagePath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            ivAvatar.setImageBitmap(bitmap);
            // The decoded crop is shown at once and sent as a string under field code 4.
            // onFieldUpdated reacts to that same code.
            presenter.updateProfile(4, BitmapUtils2.bitmapToString(bitmap));   // 4: 头像
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showAvatarPicker() {  // 头像选择器
        if (avatarDialog != null) {
            avatarDialog.dismiss();
        }
        avatarDialog = new TwoButtonDialog();
        avatarDialog.setOnBtnAmClickListener(new TwoButtonDialog.ButtonAListener() {
            @Override
            public boolean onClick() {
                // Without permissions the request has just been started, so the camera is not
                // launched on this tap.
                if (!checkPermissions()) return false;
                File dir = new File(FilePaths.imgFileDir);
                // mkdir creates only the last directory level of FilePaths.imgFileDir.
                if (!dir.exists())
                    dir.mkdir();
                // imagePath has to be set before the camera starts, because onActivityResult finds
                // the photo through it. The name is DateUtils.nowDateTime() followed by .png.
                imagePath = FilePaths.imgFileDir + DateUtils.nowDateTime() + ".png";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full image to this Uri, so the result
                // intent is not used to carry it.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileToUri(new File(imagePath)));
                startActivityForResult(intent, captureRequestCode);
                return true;
            }
        });
        avatarDialog.setOnBtnBmClickListener(new TwoButtonDialog.ButtonBListener() {
            @Override
            public boolean onClick() {
                // imagePath is not set for a gallery pick. onActivityResult assigns a fresh one
                // before the crop runs.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, pickRequestCode);
                return true;
            }
        });
        avatarDialog.show(getSupportFragmentManager(), "Avatar");
    }

    // 显示编辑对话框
    private void showEditDialog(int title, TextView textView, int field) {
        // field is the code passed on to the presenter. onViewClicked uses 5 for name, 6 for phone
        // and 8 for address. Any other code leaves the default list empty.
        if (selectionDialog != null) {
            selectionDialog.dismiss();
        }
        selectionDialog = new MultiInputDialog(hostActivity, title, 1);
        ArrayList<String> list = new ArrayList<>();
        switch (field) {
            case 5:     // 姓名
                list.add(userName);
                break;
            case 8:     // 地址
                list.add(address);
                break;
            case 6:     // 电话
                list.add(phoneNumber);
                break;
        }
        selectionDialog.setDefaultValues(list);
        selectionDialog.setOnConfirmClickListener(new MultiInputDialog.OnMultiInputConfirmListener() {
            @Override
            public void onConfirm(ArrayList<String> values) {
                // The view gets the ellipsized text, while the cached field and the presenter get
                // the full first value.
                textView.setText(TextEllipsis.ellipsize(20, values.get(0)));
                switch (field) {
                    case 5:
                        userName = values.get(0);
                        break;
                    case 8:
                        address = values.get(0);
                        break;
                    case 6:
                        phoneNumber = values.get(0);
                        break;
                }
                presenter.updateProfile(field, values.get(0));
            }
        });
        // The title string also serves as the fragment tag.
        selectionDialog.show(getSupportFragmentManager(), getString(title));
    }

    @Override
    public void showName(String name) {  // 用于展示姓名
        tvName.setText(TextEllipsis.ellipsize(20, name));
        // Keeps the full name so a later edit dialog starts from it, not from the shortened text.
        userName = name;
    }

    @Override
    public void onFieldUpdated(int field) {
        if (field == 4) {
            // Only field 4 triggers anything; every other field is ignored.
            presenter.showAvatar();
        }
    }

    public void cropImage(Uri uri) {   // 图片裁剪
        // Asks for a square 1:1 crop of 128 by 128 pixels, written as a PNG to imagePath instead
        // of being returned in the intent, so imagePath must already be set. If no activity
        // handles the crop action, nothing starts and the avatar stays unchanged.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件

        intent.setDataAndType(uri, "image/*");// uri是已经选择的图片Uri
        intent.putExtra("crop", "true");    // 使能裁剪功能
        intent.putExtra("aspectX", 1);      // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 128);    // 裁剪后输出的截图大小
        intent.putExtra("outputY", 128);
        intent.putExtra("return-data", false); // 不通过 data 返回图片，裁剪结果写入 imagePath

        intent.putExtra("noFaceDetection", true); // 关闭人脸识别
        File dir = new File(FilePaths.imgFileDir);
        if (!dir.exists())
            dir.mkdir();
        File file = new File(imagePath);
        Uri uri1;
        // API 24 is Android N, the same split as in fileToUri, but here the authority comes from
        // getPackageName().
        if (Build.VERSION.SDK_INT >= 24) {
            uri1 = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            uri1 = Uri.fromFile(file);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        // 遍历所有支持该Intent的应用，并赋予其uri读写权限
        List<ResolveInfo> resInfoList =
                getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // A FileProvider Uri cannot be read or written by another app without a grant, so every
        // activity that resolves this intent gets read and write access to the output Uri.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, uri1, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // This check avoids ActivityNotFoundException on devices without a crop handler.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, cropRequestCode);
        }
    }

    @Override
    public void showAddress(String status) {
        tvAddress.setText(TextEllipsis.ellipsize(20, status));
        this.address = status;
    }

    @Override
    public void showPhone(String phone) {
        tvPhoneNumber.setText(TextEllipsis.ellipsize(20, phone));
        phoneNumber = phone;
    }

    @Override
    public void showAvatar(String url) {
        // url is loaded as the avatar image source. When loading fails, the default picture is
        // shown instead.
        Glide.with(hostActivity).load(url).error(R.drawable.pic_default)
                .into(ivAvatar);               // 加载图片
    }

    // 显示错误信息
    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

    @Override
    public void onLoggedOut() {      // 表示退出
        // Opens the Loading screen. This activity is not finished here.
        startActivity(new Intent(hostActivity, Loading.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { // 回调函数
        super.onActivityResult(requestCode, resultCode, data);
        // Camera path: imagePath is set in the avatar dialog, then the capture result arrives; if
        // the file exists, cropImage writes over that same path; a RESULT_OK from the crop then
        // leads to showCapturedAvatar reading it.
        switch (requestCode) {
            case captureRequestCode:
                // The capture resultCode is not checked; whether the photo file exists decides
                // whether cropping starts.
                File file = new File(imagePath);
                if (file.exists()) {
                    cropImage(fileToUri(file));
                }
                break;
            case pickRequestCode:
                if (data != null) {
                    // A new output path is made for the crop, while the picked image's own Uri
                    // from data is the crop source.
                    imagePath = FilePaths.imgFileDir + DateUtils.nowDateTime() + ".png";
                    cropImage(data.getData());
                }
                break;

            case cropRequestCode:
                // Only a successful crop is decoded. A cancelled crop leaves the old avatar.
                if (resultCode == RESULT_OK) {
                    showCapturedAvatar();
                }
        }
    }

    @Override
    public void showEmail(String title) {
        tvEmail.setText(TextEllipsis.ellipsize(20, title));
        email = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        hostActivity = this;
        // The activity can be recreated while the camera or crop app is in front, so imagePath is
        // restored before any result arrives.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("ImgName");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is created after ButterKnife.bind, so the views exist when showProfile
        // starts filling them.
        presenter = new ProfilePresenter2(this);
        presenter.showProfile();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);    // 请求权限的回调函数
        if (requestCode == permissionRequestCode) {
            // Nothing is requested again here; the user taps again once the permissions are granted.
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores imagePath under the same key that onCreate reads back.
        outState.putString("ImgName", imagePath);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.avatarLayout, R.id.nameLayout, R.id.phoneNumberLayout, R.id.emailLayout, R.id.addressLayout, R.id.btnLogout})
    public void onViewClicked(View view) {
        // Each row maps to one action. Name, phone and address open the edit dialog with field
        // codes 5, 6 and 8.
        switch (view.getId()) {
            case R.id.avatarLayout:  // 头像选择
                showAvatarPicker();
                break;
            case R.id.nameLayout:   // 表示点击了姓名项按钮
                showEditDialog(R.string.nickname, tvName, 5);
                break;

            case R.id.phoneNumberLayout:  // 表示点击了手机号码项按钮
                showEditDialog(R.string.phoneNumber, tvPhoneNumber, 6);
                break;

            case R.id.addressLayout:  // 表示点击了地址项按钮
                showEditDialog(R.string.address, tvAddress, 8);
                break;
            case R.id.btnLogout:   // 表示退出登录
                showLogoutDialog();
                break;
        }
    }
}
