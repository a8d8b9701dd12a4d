/*
 * Shows one group's details (avatar, name, member avatars, delete button) and handles edits and
 * sub-screens from there. GroupInfoPresenter loads the group named by the CrowdID extra and fills
 * the screen through the SettingsView2 callbacks. Edits go back through updateMember and
 * updateGroupName, and outcomes return through onResultCode and onDeleted, which post
 * ActionEvent(3) on EventBus. An avatar change runs through chained activity results: camera
 * (CODE_NONE) or gallery (CODE_ONE), then a crop (CODE_TWO) written to imagePath, which is then
 * decoded and sent. imagePath is shared by those steps and kept across recreation.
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
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yw.hansong.R;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.mvp.presenter.GroupInfoPresenter;
import com.yw.hansong.mvp.view.SettingsView2;
import com.yw.hansong.utils.BitmapUtils2;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.FilePaths;
import com.yw.hansong.views.CircularImageView;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.MultiInputDialog;
import com.yw.hansong.views.ToastUtils;
import com.yw.hansong.views.TwoButtonDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupInfo extends BActivity implements SettingsView2 {
    /**
     * Request codes matched in onActivityResult. CODE_THREE and CODE_FOUR are also passed to
     * updateMember as field codes: CODE_THREE for the avatar upload and CODE_FOUR for the name
     * edit.
     */
    final private int CODE_NONE = 0;
    final private int CODE_ONE = 1;
    final private int CODE_TWO = 2;
    final private int CODE_THREE = 3;
    final private int CODE_FOUR = 4;
    /**
     * Shares the value 1 with CODE_ONE, but it is checked only in onRequestPermissionsResult and
     * CODE_ONE only in onActivityResult, so they do not collide.
     */
    final private int CODE_PERMISSION = 1;
    Activity activity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    CircularImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_members)
    LinearLayout llMembers;
    GroupInfoPresenter presenter;
    int crowdId;
    TwoButtonDialog avatarDialog;
    ConfirmDialogFragment confirmDialog;
    MultiInputDialog editDialog;
     /**
      * Set from presenter.isMember() in onCreate; it controls whether the avatar and name can be
      * edited and whether the share row is shown.
      */
     boolean isAdmin;
    @BindView(R.id.btn_del)
    Button btnDel;
    MultiInputDialog inputDialog;
    /**
     * Path of the image for the current avatar change: set before the camera or crop step, written
     * by the camera or crop app, and read by loadCapturedAvatar.
     */
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        ButterKnife.bind(this);
        // The camera and crop apps run in front of this activity, so it may be recreated before
        // their results arrive; restoring imagePath lets onActivityResult still find the file.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("ImgName");
        }

        crowdId = getIntent().getIntExtra("CrowdID", -1);
        // -1 is the default when the CrowdID extra is missing.
        if (crowdId == -1) finish();

        activity = this;

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.btn_nav_back_normal);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new GroupInfoPresenter(this);
        presenter.loadGroupInfo(crowdId);
        isAdmin = presenter.isMember();
        // The share row is made visible only when isAdmin is true; otherwise it stays as the
        // layout declares it.
        if (isAdmin) findViewById(R.id.rela_share).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same key that onCreate reads back.
        outState.putString("ImgName", imagePath);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns true when the camera and both storage permissions are held, or below Android 6.0,
     * where permissions are granted at install. Otherwise it requests all three at once under
     * CODE_PERMISSION and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                    ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, CODE_PERMISSION);
            } else {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_PERMISSION) {
            // This only checks again when every permission was granted. The pending camera action
            // is not resumed, so the user has to tap again.
            if (allGranted(grantResults)) checkPermissions();
        }
    }

        private void showAvatarDialog() {
        // Only one avatar dialog is kept; an earlier one is dismissed first.
        if (avatarDialog != null) avatarDialog.dismiss();
        avatarDialog = new TwoButtonDialog();
        avatarDialog.setOnBtnAmClickListener(new TwoButtonDialog.ButtonAListener() {
            @Override
            public boolean onClick() {
                // 如果没有相机权限，则返回并申请权限
                if (!checkPermissions()) return false;

                File dir = new File(FilePaths.imgFileDir);
                if (!dir.exists()) dir.mkdir();
                // Each capture gets a new file name built from DateUtils.nowDateTime() plus .png,
                // and the camera writes directly to that file through EXTRA_OUTPUT.
                imagePath = FilePaths.imgFileDir + DateUtils.nowDateTime() + ".png";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(new File(imagePath)));
                // The CODE_NONE result then passes this file to cropImage.
                startActivityForResult(intent, CODE_NONE);
                return true;
            }
        });
        avatarDialog.setOnBtnBmClickListener(new TwoButtonDialog.ButtonBListener() {
            @Override
            public boolean onClick() {
                Intent getImage = new Intent(Intent.ACTION_PICK);
                getImage.setType("image/*");
                // The chosen image's URI comes back in data.getData() under CODE_ONE.
                startActivityForResult(getImage, CODE_ONE);
                return true;
            }
        });
        avatarDialog.show(getSupportFragmentManager(), "Avatar");
    }

    /**
     * Opens a one-field dialog filled with textView's current text. On confirm, it updates
     * textView right away and sends the new value to presenter.updateMember along with field;
     * renaming passes tvName and CODE_FOUR.
     */
    private void showEditDialog(int idRes, final TextView textView, final int field) {
        if (editDialog != null) editDialog.dismiss();
        editDialog = new MultiInputDialog(activity, idRes, 1);
        ArrayList<String> values = new ArrayList<>();
        values.add(textView.getText().toString());
        editDialog.setDefaultValues(values);
        editDialog.setOnConfirmClickListener(new MultiInputDialog.OnMultiInputConfirmListener() {
            @Override
            public void onConfirm(ArrayList<String> list) {
                textView.setText(list.get(0));
                presenter.updateMember(crowdId, field, list.get(0));
            }
        });
        editDialog.show(getSupportFragmentManager(), getString(idRes));
    }

        /**
         * Asks the system crop activity to cut uri to a 1:1 square scaled to 128×128 and to write
         * it as PNG to imagePath instead of returning bitmap data; the result arrives under
         * CODE_TWO.
         */
        public void cropImage(Uri uri, boolean isResize) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 128);
        intent.putExtra("outputY", 128);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true); // no face detection

        File dir = new File(FilePaths.imgFileDir);
        if (!dir.exists()) dir.mkdir();
        File savedFile = new File(imagePath);
        Uri savedUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            savedUri = FileProvider.getUriForFile(this,
                    this.getPackageName() + ".fileprovider", savedFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, savedUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(savedFile));
            savedUri = Uri.fromFile(savedFile);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());

        // Every app that can handle the crop intent gets read and write access to savedUri, so
        // whichever one runs can write the output.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, savedUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // Launches only if some activity can handle the intent; otherwise no CODE_TWO result ever
        // arrives.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, CODE_TWO);
        }
    }

    /**
     * Same version rule as in cropImage, using a fixed provider authority.
     */
    private Uri getFileUri(@NonNull File file) {
        return (Build.VERSION.SDK_INT >= 24) ? FileProvider.getUriForFile(
                activity, "com.yw.hansong.fileprovider", file) : Uri.fromFile(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_NONE:
                // The camera was told to write to imagePath, so a file at that path is taken as a
                // sign that a photo was taken.
                File source = new File(imagePath);
                if (source.exists()) cropImage(getFileUri(source), false);
                break;
            case CODE_ONE:
                if (data != null) {
                    // A fresh imagePath is picked as the crop output, so the gallery image is read
                    // from its own URI and the crop is written separately.
                    imagePath = FilePaths.imgFileDir + DateUtils.nowDateTime() + ".png";
                    cropImage(data.getData(), true);
                }
                break;
            case CODE_TWO:
                // After a successful crop, the square image is at imagePath.
                if (resultCode == RESULT_OK) loadCapturedAvatar();
            break;
            case CODE_THREE:
                // GroupDevices returns RESULT_OK once a device was chosen in GroupSelectDevice,
                // and this screen then closes as well.
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case CODE_FOUR:
                if (resultCode == RESULT_OK) {
                    // addMemberAvatar and addMoreMembersButton append avatars to this row, so it is cleared before
                    // reloading to avoid duplicates.
                    llMembers.removeAllViews();
                    presenter.loadGroupInfo(crowdId);
                }
                break;
        }
    }

    /**
     * Decodes the cropped file, shows it, and sends its string form through updateMember with
     * CODE_THREE. try-with-resources closes the stream. An IOException, such as a missing file, is
     * only printed, and neither the view nor the presenter is updated.
     */
    private void loadCapturedAvatar() {
        try (FileInputStream fis = new FileInputStream(imagePath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            ivAvatar.setImageBitmap(bitmap);
            presenter.updateMember(crowdId, CODE_THREE, BitmapUtils2.bitmapToString(bitmap));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rela_avatar, R.id.rela_name, R.id.rela_group_num, R.id.rela_share,
            R.id.rela_devices, R.id.btn_del})
    public void onViewClicked(View view) {
        // The avatar and name rows do nothing unless isAdmin is true. The members screen reuses
        // CODE_FOUR so that a RESULT_OK reloads the member row, while the share screen is started
        // without waiting for a result.
        switch (view.getId()) {
            case R.id.rela_devices:
                Intent intent = new Intent(activity, GroupDevices.class);
                intent.putExtra("CrowdID", crowdId);
                startActivityForResult(intent, CODE_THREE);
                break;
            case R.id.rela_avatar:
                if (isAdmin) showAvatarDialog();
                break;
            case R.id.rela_name:
                if (isAdmin) showEditDialog(R.string.txt_group_name, tvName, CODE_FOUR);
                break;
            case R.id.rela_group_num:
                Intent intent2 = new Intent(activity, GroupMembers.class);
                intent2.putExtra("CrowdID", crowdId);
                startActivityForResult(intent2, CODE_FOUR);
                break;
            case R.id.rela_share:
                Intent intent1 = new Intent(activity, GroupShare.class);
                intent1.putExtra("CrowdID", crowdId);
                startActivity(intent1);
                break;
            case R.id.btn_del:
                showDeleteGroupDialog();
                break;
        }
    }

    @Override
    public void addMemberAvatar(String address) {
        // The local ivAvatar shadows the field. Each call adds one 120×120-pixel circle with a
        // 10-pixel left margin to llMembers, and shows the default member icon if the address
        // fails to load.
        CircularImageView ivAvatar = new CircularImageView(activity);
        Glide.with(activity)
                .load(address)
                .override(120, 120)
                .error(R.mipmap.icon_member_default)
                .into(ivAvatar);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120,
                120);
        params.setMargins(10, 0, 0, 0);
        ivAvatar.setLayoutParams(params);
        llMembers.addView(ivAvatar);
    }

    @Override
    public int getCrowdId() {
        return crowdId;
    }

    @Override
    public void showAvatar(String phone) {
        Glide.with(activity)
                .load(phone)
                .error(R.mipmap.icon_right_list_group_default)
                .into(ivAvatar);
    }

    @Override
    public void showName(String address) {
        tvName.setText(address);
    }

    @Override
    public void addMoreMembersButton() {
        // Adds a 120×120 "more" icon with the same margin after the member avatars already in
        // llMembers.
        CircularImageView ivAvatar = new CircularImageView(activity);
        ivAvatar.setImageResource(R.mipmap.icon_member_more);
        Glide.with(activity)
                .load(R.mipmap.icon_member_more)
                .override(120, 120)
                .error(R.mipmap.icon_member_more)
                .into(ivAvatar);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120,
                120);
        params.setMargins(10, 0, 0, 0);
        ivAvatar.setLayoutParams(params);
        llMembers.addView(ivAvatar);
    }

    @Override
    public void setEnabled(boolean isCaptain) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showTextToast(message);
    }

    @Override
    public void onResultCode(int position) {
        // Codes 3 and 4 have the same values as CODE_THREE and CODE_FOUR. Every code posts
        // ActionEvent(3). Code 3 also calls presenter.showGroupInfo and shows a success toast;
        // code 4 shows only the toast.
        switch (position) {
            case 3:
                EventBus.getDefault().post(new ActionEvent(3));
                presenter.showGroupInfo(crowdId);
                ToastUtils.showResToast(R.string.txt_success);
                break;
            case 4:
                EventBus.getDefault().post(new ActionEvent(3));
                ToastUtils.showResToast(R.string.txt_success);
                break;
            default:
                EventBus.getDefault().post(new ActionEvent(3));
                break;
        }
    }

    // 删除群组
    private void showDeleteGroupDialog() {
        if (presenter.isMember()) {
            if (inputDialog != null) inputDialog.dismiss();
            inputDialog = new MultiInputDialog(activity, R.string.txt_group_title, 1);
            ArrayList<String> hints = new ArrayList<>();
            hints.add(getString(R.string.msg_new_group));
            inputDialog.setHintValues(hints);
            ArrayList<Integer> types = new ArrayList<>();
            // The password variation hides the typed text.
            types.add(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            inputDialog.setInputTypes(types);
            inputDialog.setOnConfirmClickListener(new MultiInputDialog.OnMultiInputConfirmListener() {
                @Override
                public void onConfirm(ArrayList<String> list) {
                    // Empty input only shows a toast; nothing is sent to the presenter.
                    if (TextUtils.isEmpty(list.get(0))) {
                        ToastUtils.showResToast(R.string.msg_input_null);
                        return;
                    }
                    presenter.updateGroupName(list.get(0));
                }
            });
            inputDialog.show(getSupportFragmentManager(), "DelGroup");
        } else {
            if (confirmDialog != null) confirmDialog.dismiss();
            confirmDialog = new ConfirmDialogFragment(activity,
                    R.string.txt_group_title, R.string.msg_comfirm_del_group);
            confirmDialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {
                @Override
                public void onClick() {
                    presenter.updateGroupName("");
                }
            });
            confirmDialog.show(getSupportFragmentManager(), "DelGroup");
        }
    }

    @Override
    public void setDeleteButtonText(String state) {
        btnDel.setText(state);
    }

    @Override
    public void onDeleted() {
        // The result is set before finish so the launching screen receives RESULT_OK. finish only
        // schedules closing, so the event post and toast after it still run.
        setResult(RESULT_OK);
        finish();
        EventBus.getDefault().post(new ActionEvent(3));
        ToastUtils.showResToast(R.string.txt_del_success);
    }
}
