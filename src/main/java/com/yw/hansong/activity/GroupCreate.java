/*
 * Collects a name and an avatar for a new group and hands them to GroupCreatePresenter, which
 * reads them through getName and getAvatar and calls finishWithResult on success. The avatar comes
 * from the camera or the gallery. Either way it goes through a system crop to a 128 by 128 PNG at
 * imagePath, which is then shown and encoded to a string. imagePath is kept in the saved instance
 * state so it survives the activity being recreated while another app is in front. The camera path
 * first needs camera and storage permissions, and the name is edited in a one-field input dialog.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.mvp.presenter.GroupCreatePresenter;
import com.yw.hansong.mvp.view.NamedView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.BitmapUtils2;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.FilePaths;
import com.yw.hansong.views.MultiInputDialog;
import com.yw.hansong.views.ToastUtils;
import com.yw.hansong.views.TwoButtonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupCreate extends BActivity implements NamedView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    GroupCreatePresenter presenter;
    /**
     * Null until a crop succeeds, so getAvatar returns null when no picture was chosen.
     */
    String avatarBase64;
    MultiInputDialog nameDialog;
    TwoButtonDialog avatarDialog;
    /**
     * Path the camera and the crop write to; set before each capture, and after each pick, because
     * onActivityResult reads it when the other app returns.
     */
    String imagePath;
    Activity activity;
    int deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create);
        ButterKnife.bind(this);

        // Restores the path stored by onSaveInstanceState, needed if the activity was recreated
        // while the camera or crop app was open.
        if (savedInstanceState != null) {
            this.imagePath = savedInstanceState.getString("ImgName");
        }

        this.activity = this;
        Intent intent = getIntent();
        // -1 marks a missing DeviceID extra, in which case the id stored in AppPreferences is
        // used.
        this.deviceId = intent.getIntExtra("DeviceID", -1);
        if (this.deviceId == -1){
            this.deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupCreate.this.finish();
            }
        });

        presenter = new GroupCreatePresenter(this);

    }

    /**
     * permissionRequestCode and pickRequestCode are both 1, but permission answers and activity
     * results come back through different callbacks; capture 0, pick 1 and crop 2 tell the steps
     * apart in onActivityResult.
     */
    private final int captureRequestCode = 0, pickRequestCode = 1, cropRequestCode = 2, permissionRequestCode = 1;

    /**
     * 检查权限是否分配
     *
     * @return 是否已分配
     */
    private boolean checkPermissions() {
        // A single missing permission out of the three is enough to request all three together and
        // return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
                return false;
            }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Re-runs the check only when nothing was denied, so a denial is not asked again at
            // once. The capture only starts when the avatar option is tapped again.
            if (allGranted(grantResults)) checkPermissions();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("ImgName", this.imagePath);
        super.onSaveInstanceState(outState);
    }

    private Uri getFileUri(File file) {
        Uri fileUri;
        Objects.requireNonNull(file);
        // From Android 7.0 a file URI may not be handed to another app, so a FileProvider content
        // URI is used; older versions take a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this.activity, "com.yw.hansong.fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    private void setAvatarFromIntent(Intent data){
        // return-data is false: the cropped file at imagePath is shown and encoded to a string,
        // which getAvatar later returns.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            ivAvatar.setImageBitmap(bitmap);
            avatarBase64 = BitmapUtils2.bitmapToString(bitmap);
        }
    }

    private void showAvatarDialog(){

        if (this.avatarDialog != null) {
            this.avatarDialog.dismiss();
        }
        this.avatarDialog = new TwoButtonDialog();
        this.avatarDialog.setOnBtnAmClickListener(new TwoButtonDialog.ButtonAListener() {
            @Override
            public boolean onClick() {
                // Without the permissions the click returns false and no capture starts. Otherwise
                // a timestamped path is made in the image folder, creating the folder if needed,
                // and the camera is told to write there through EXTRA_OUTPUT.
                if (!GroupCreate.this.checkPermissions()) return false;
                File file = new File(FilePaths.imgFileDir);
                if (!file.exists()) file.mkdir();
                GroupCreate.this.imagePath = FilePaths.imgFileDir + DateUtils.nowDateTime() + ".png";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(new File(imagePath)));
                startActivityForResult(intent,captureRequestCode);
                return true;
            }
        });
        this.avatarDialog.setOnBtnBmClickListener(new TwoButtonDialog.ButtonBListener() {
            @Override
            public boolean onClick() {
                // The gallery pick leaves imagePath alone; a new path is set only when a picture
                // comes back.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent,pickRequestCode);
                return true;
            }
        });
        this.avatarDialog.show(getSupportFragmentManager(), "Avatar");
    }

    private void showNameDialog(int titleRes, final TextView textView){
        if (this.nameDialog != null) {
            this.nameDialog.dismiss();
        }
        // One input field, prefilled with the current text; on confirm, the first entered value is
        // written back to the given TextView.
        this.nameDialog = new MultiInputDialog(this.activity, titleRes, 1);
        ArrayList<String> strings = new ArrayList<>();
        strings.add(textView.getText().toString());
        this.nameDialog.setDefaultValues(strings);
        this.nameDialog.setOnConfirmClickListener(new MultiInputDialog.OnMultiInputConfirmListener() {
            @Override
            public void onConfirm(ArrayList<String> strings) {
                textView.setText(strings.get(0));
            }
        });
        this.nameDialog.show(getSupportFragmentManager(), getString(titleRes));
    }

    @OnClick({R.id.rela_avatar, R.id.rela_name, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rela_avatar:
                showAvatarDialog();
                break;
            case R.id.rela_name:
                showNameDialog(R.string.warning_nickname, this.tvName);
                break;
            case R.id.btn_next:
                presenter.createGroup();
                break;
        }
    }

    @Override
    public void setEnabled(boolean show) {
    }

    @Override
    public void finishWithResult() {
        // RESULT_OK makes Group reload its list once this screen closes.
        this.setResult(RESULT_OK);
        this.finish();
    }

    public void cropImage(Uri uri, boolean isCamera) {
        // Sends the image to any app that handles the crop action, asking for a 1:1 crop scaled to
        // 128 by 128 and, with return-data false, written as a PNG to imagePath instead of being
        // returned in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        int merge = Build.VERSION.SDK_INT;
        //设置跳转剪切Activity属性
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri,"image/*");
        intent.putExtra("crop","true");
        intent.putExtra("aspectX",1);
        intent.putExtra("aspectY",1);
        intent.putExtra("outputX",128);
        intent.putExtra("outputY",128);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);//取消人脸识别
        // The folder is created here as well, since a picked image can reach the crop without the
        // camera path having made it.
        File f = new File(FilePaths.imgFileDir);
        if (!f.exists()) {
            f.mkdir();
        }
        File imgFileTmp =  new File(imagePath);
        Uri imgUri;
        // Version 24 is Android 7.0; the output target follows the same rule as getFileUri, with
        // the authority built from the package name.
        if (merge >= 24)// 如果是7.0以上，就把路径转成contenturi
        {
            imgUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imgFileTmp); //通过prodider获取连接
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        }
        else{
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFileTmp));
            imgUri = Uri.fromFile(imgFileTmp);
        }
        //图片格式
        intent.putExtra("outputFormat",Bitmap.CompressFormat.PNG.toString());
        // Every app that can handle the crop gets read and write access to the output URI, so it
        // can write the file that setAvatarFromIntent later decodes.
        List<ResolveInfo> resInfoList =this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, imgUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // If no app handles the crop intent, nothing starts and the avatar stays as it was.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent,cropRequestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case captureRequestCode:
                // The capture result code is not checked: the crop starts only if the camera left
                // a file at imagePath, and its output overwrites that same file.
                File file = new File(this.imagePath);
                if (file.exists()) cropImage(getFileUri(file), false);
                break;
            case pickRequestCode:
                if (data != null) {
                    // The crop writes the picked image to a new file.
                    this.imagePath = FilePaths.imgFileDir + DateUtils.nowDateTime() + ".png";
                    cropImage(data.getData(), true);
                }
                break;
            case cropRequestCode:
                // A cancelled crop leaves the avatar as it was.
                if (resultCode == RESULT_OK) setAvatarFromIntent(data);
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showTextToast(msg);
    }

    @Override
    public String getName() {
        // Trimmed, so a name of only spaces reaches the presenter as an empty string.
        return this.tvName.getText().toString().trim();
    }

    @Override
    public String getAvatar() {
        return this.avatarBase64;
    }
}
