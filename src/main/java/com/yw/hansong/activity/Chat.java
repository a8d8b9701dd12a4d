package com.yw.hansong.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yw.hansong.adapter.ChatAdapter;
import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.chatutils.RecordButton;
import com.yw.hansong.mvp.presenter.CommandChatPresenter;
import com.yw.hansong.mvp.view.ChatView;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CountdownHelper;
import com.yw.hansong.utils.FilePaths;
import com.yw.hansong.views.MessageDialog;
import com.yw.hansong.views.TwoButtonDialog;
import com.yw.hansong.views.ToastUtils;
import com.yw.hansong.views.ConfirmDialogFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

// Implements the ChatView interface to define interaction with the view

public class Chat extends BActivity implements ChatView, RecordButton.RecordCallback,
        OnRefreshLoadmoreListener, ChatAdapter.OnItemCheckListener, CountdownHelper.CountdownListener {
    BActivity activity;

    // chat list
    ArrayList<ChatBean> chatList = new ArrayList<>();
    CommandInfoBean command, secondCommand;
    ArrayList<ChatBean> selectedChats = new ArrayList<>();
    ChatAdapter chatAdapter;
    DeviceBean device;
    DeviceModelBean deviceModel;
    CommandChatPresenter presenter;

    // UI elements
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.bottom) RelativeLayout bottom;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.srLayout) SmartRefreshLayout srLayout;
    @BindView(R.id.chatBottom) LinearLayout chatBottom;
    @BindView(R.id.btnRecordA) Button btnRecordA;
    @BindView(R.id.btnRecordB) Button btnRecordB;
    @BindView(R.id.proRecord) ProgressBar proRecord;
    @BindView(R.id.rlRecord) RelativeLayout rlRecord;
    @BindView(R.id.etText) EditText etText;
    @BindView(R.id.chatLeft) ImageButton chatLeft;
    @BindView(R.id.chatRight) ImageButton chatRight;

    // constants
    private final int permissionCode = 1;
    private final int defaultFlag = 0;
    private final int defaultMode = 1;
    CountdownHelper countdown;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    @BindView(R.id.btnVoice) RecordButton btnVoice;
    @BindView(R.id.tvNoVoice) TextView tvNoVoice;
    int deviceId;
    public boolean chatEnabled;
    MessageDialog confirmDialog;
    ConfirmDialogFragment payDialog;
    TwoButtonDialog imageSourceDialog;
    String imageName;
    @BindView(R.id.llBtnRecord) LinearLayout llBtnRecord;
    @BindView(R.id.form) RelativeLayout form;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.btnLeft) ImageButton btnLeft;
    @BindView(R.id.btnRight) ImageButton btnRight;
    @BindView(R.id.btnClear) Button btnClear;
    @BindView(R.id.llVr) LinearLayout llVr;

    // Returns a Uri for the file, through the FileProvider on API 24 and above
    private Uri fileToUri(File file) {
        Objects.requireNonNull(file);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "com.yw.hansong.fileprovider", file)
                : Uri.fromFile(file);
    }

    // Check the permissions to save file in the local device
    private boolean checkStoragePermission() {
        // devices below API 23 grant permissions at install time
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // check permission via PackageManager
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // external storage permission is not granted
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE}, permissionCode);
        // Returns false while the request is pending; the answer arrives in
        // onRequestPermissionsResult.
        return false;
    }

    /**
     * Any open chooser is dismissed before a new one is built, so repeated taps leave one dialog.
     */
    private void showImageSourceDialog() {
        if (imageSourceDialog != null) {
            imageSourceDialog.dismiss();
        }
        imageSourceDialog = new TwoButtonDialog();
        imageSourceDialog.setOnBtnAmClickListener(new TwoButtonDialog.ButtonAListener() {
            @Override
            public boolean onClick() {
                String dirPath = FilePaths.imgFileDir;
                File imgDir = new File(dirPath);
                if (!imgDir.exists()) {
                    // mkdir creates only the last path element, so the parent of imgFileDir must
                    // already exist.
                    imgDir.mkdir();
                }

                // The timestamp has second resolution (yyyyMMddHHmmss, 14 digits). Two captures
                // within the same second get the same name, and the second overwrites the first.
                final String Img_name = dirPath + createTimestamp() + ".png";
                // onActivityResult reads the capture path from this field, not from the result
                // intent.
                imageName = Img_name;
                // intent to call out camera
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri = fileToUri(new File(Img_name));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                // Request code 0 is the camera branch of onActivityResult.
                startActivityForResult(intent, 0);
                return true;
            }
        });
        imageSourceDialog.setOnBtnBmClickListener(new TwoButtonDialog.ButtonBListener() {
            @Override
            public boolean onClick() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Request code 1 is the gallery branch; the picked Uri comes back in the result
                // intent, not at a preset path.
                startActivityForResult(intent, 1);
                return true;
            }
        });
        imageSourceDialog.show(getSupportFragmentManager(), "SendImg");
    }

    /**
     * Crossfades the record buttons with proRecord over the platform's short animation time; true
     * shows the progress.
     */
    @TargetApi(13)
    private void showRecordProgress(final boolean flag) {
        int time = getResources().getInteger(android.R.integer.config_shortAnimTime);
        llBtnRecord.setVisibility(flag ? View.GONE : View.VISIBLE);
        llBtnRecord.animate().setDuration(time).alpha(flag ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        llBtnRecord.setVisibility(flag ? View.GONE : View.VISIBLE);
                    }
                });

        proRecord.setVisibility(flag ? View.VISIBLE : View.GONE);
        proRecord.animate().setDuration(time).alpha(flag ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        proRecord.setVisibility(flag ? View.VISIBLE : View.GONE);

                    }
                });
    }

    /**
     * Same crossfade between form and progress. Visibility is set again when each animation ends.
     */
    @TargetApi(13)
    private void showFormProgress(final boolean flag) {
        int time = getResources().getInteger(android.R.integer.config_shortAnimTime);
        form.setVisibility(flag ? View.GONE : View.VISIBLE);
        form.animate().setDuration(time).alpha(flag ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        form.setVisibility(flag ? View.GONE : View.VISIBLE);
                    }
                });

        progress.setVisibility(flag ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(time).alpha(flag ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        progress.setVisibility(flag ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void appendChat(ChatBean chatBean) {
        // After the add the list is never empty, so the scroll target below is at least 0.
        chatList.add(chatBean);
        chatAdapter.notifyDataSetChanged();
        etText.getText().clear();
        recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    @Override
    public void startCountdown() {
        // timer to delay the chat update
        countdown = new CountdownHelper(5000L, 1000L);
        countdown.setListener(this);
        countdown.start();
    }

    @Override
    public ArrayList<ChatBean> getChatList() {
        return chatList;
    }

    @Override
    public ArrayList<ChatBean> getSelectedChats() {
        return selectedChats;
    }

    @Override
    public CommandInfoBean getCommandInfo() {
        return command;
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public String getInputText() {
        // Surrounding whitespace is dropped, so input of only spaces reads as "".
        return etText.getText().toString().trim();
    }

    @Override
    public CommandInfoBean getSelectedCommand() {
        return secondCommand;
    }

    @Override
    public void finishRefresh() {
        srLayout.finishRefresh();
    }

    @Override
    public void onItemChecked(boolean flag, int index) {
        if (flag) {
            // index points into chatList, so it must be a valid position there. remove matches by
            // equals and drops the first match. Checking the same row twice adds it twice.
            selectedChats.add(chatList.get(index));
        } else {
            selectedChats.remove(chatList.get(index));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chatAdapter.stopPlayback();
        // The countdown is cancelled so onFinish2 cannot reach the presenter after the activity is
        // destroyed.
        if (countdown != null) {
            countdown.cancel();
        }
    }

    // set up the chat view and bind it to the CommandChatPresenter
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // prepare the activity for new UI changes
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep the focused field in view when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        activity = this;

        // Assign the chat view with the correct device ID
        Intent data = this.getIntent();
        Uri uri = data.getData();
        // Device id sources, in order: the objId query parameter of the data Uri, then the
        // "DeviceID" extra, then the stored preference. A missing or non-numeric objId, or one of
        // "-1", falls through to the preference, like a missing extra.
        if (uri != null) {
            String uriString = uri.toString();
            String objId = uri.getQueryParameter("objId"); // extract the ID from the URI query parameters
            try {
                deviceId = Integer.parseInt(objId);
            } catch (NumberFormatException e) {
                deviceId = -1;
            }
        } else {
            // fall back to retrieving the device ID from intent extras
            deviceId = getIntent().getIntExtra("DeviceID", -1);
        }
        if (deviceId == -1) {
            // use the stored device ID as a secondary fallback
            deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }

        // Get the current device information
        App app = App.getInstance();
        // app.getDevice must return a device for this id, or device.Model on the next line throws.
        device = app.getDevice(deviceId);
        deviceModel = app.getDeviceModel(device.Model);

        // if available, restore the path of the pending camera image
        if (savedInstanceState != null) {
            // The system may destroy this activity while the camera app is in front. The path is
            // read back here so that onActivityResult case 0 finds it in the new instance. The
            // "ImgName" key must match onSaveInstanceState.
            imageName = savedInstanceState.getString("ImgName");
        }

        // set UI elements
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // hide the title text
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srLayout.setOnRefreshLoadmoreListener(this);

        // chatList is never reassigned. Every change mutates it in place and then notifies this
        // adapter.
        chatAdapter = new ChatAdapter(activity, chatList);
        chatAdapter.setSelectionListener(this);
        // set up recycler view and adapter
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(chatAdapter);

        etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the send action is consumed; returning false leaves other actions to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager manager = ((InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.toggleSoftInput(defaultFlag, InputMethodManager.HIDE_NOT_ALWAYS);
                    // presenter is assigned further down in onCreate. This listener only runs on
                    // user input, after onCreate has returned.
                    presenter.sendTextChat();
                    return true;
                }
                return false;
            }
        });

        // The result is ignored, and onCreate carries on while the request is pending.
        checkStoragePermission();

        // initialize the CommandChatPresenter
        presenter = new CommandChatPresenter(this);
        presenter.updateTitle();
        presenter.updateAdminState();

        // get new chat info
        if (!chatEnabled) {
            bottom.setVisibility(View.GONE);
        } else {
            presenter.showRecordLayout();
            presenter.showVoiceButton();
            presenter.showChatLeftButton();
            presenter.showChatRightButton();
            presenter.loadCommandTypes();
            presenter.loadCommands();
        }
        // get chat page
        int rows = getIntent().getIntExtra("Count", defaultFlag);
        presenter.loadLatestChats(rows);
        presenter.updateVoiceCountState();
        btnVoice.setOnRecordCallback(this);
    }

    @Override
    public void onFinish2() {
        presenter.loadNewerChats(true);
        // set the countdown to happen again in the future
        countdown.start();
    }

    /**
     * Ticks are ignored; only the end of each round matters.
     */
    @Override
    public void onTick2(String s, long l) {
    }

    // send the image taken by the camera or picked from the gallery
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // handle various request codes for taking a photo or selecting an image from the gallery
        switch (requestCode) {
            case 0:
                // Whatever resultCode is, the existence of the file at imageName decides whether
                // anything is sent. imageName is set by the camera button or restored in onCreate,
                // and new File throws on null.
                File f = new File(imageName);
                if (f.exists()) {
                    // send the chat using the presenter
                    presenter.sendPhotoChat(imageName);
                }
                break;

            case 1:
                // data is null when the picker is cancelled. The DATA column maps the picked
                // content Uri to a file path, and only the first row is read.
                if (data != null) {
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor == null) break;
                    String strImgPath = null;
                    try {
                        int ColumnIndex = cursor.getColumnIndex(proj[0]);
                        if (cursor.moveToFirst() && ColumnIndex >= 0) strImgPath = cursor.getString(ColumnIndex);
                    } finally {
                        cursor.close();
                    }
                    // take the result and send it using the presenter
                    if (strImgPath != null) presenter.sendPhotoChat(strImgPath);
                }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Playback stops before the list changes under the adapter.
        chatAdapter.stopPlayback();
        // load another page
        presenter.loadNewerChats(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop the countdown timer when the activity is paused
        if (countdown != null) {
            countdown.cancel();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        chatAdapter.stopPlayback();
        // refresh new page at beginning
        presenter.loadOlderChats();
    }

    @Override // called when the request for permissions is resolved
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // forward to superclass
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionCode works as a case label only because it is a final int set from a constant;
        // dropping final or computing it breaks compilation. Only a full grant leads back into
        // checkStoragePermission; a denial is not requested again here.
        switch (requestCode) {
            // storage permission request resolved
            case permissionCode:
                if (allGranted(grantResults)) {
                    checkStoragePermission();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // restart the countdown timer
        if (countdown != null) {
            // countdown stays null until startCountdown has run once, so nothing restarts before the
            // first send.
            countdown.onFinish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // keep the path of the pending camera image
        outState.putString("ImgName", imageName);

        // save the instance state by calling the onSaveInstanceState method of the superclass
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_right, R.id.btn_left, R.id.chat_left, R.id.chat_right, R.id.btn_clear, R.id.btn_record_a, R.id.btn_record_b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                // One confirmDialog field serves both clearing and deleting. An open one is
                // dismissed first so two never stack.
                if (confirmDialog != null) confirmDialog.dismiss();
                confirmDialog = new MessageDialog(R.string.ClearChats);
                confirmDialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        presenter.clearChats();
                    }
                });
                confirmDialog.show(getSupportFragmentManager(), "clear Chats");
                break;

            case R.id.btn_left:
                Intent intent = new Intent(activity, ChatRecord.class);
                intent.putExtra("DeviceID", deviceId);
                startActivity(intent);
                break;

            case R.id.btn_record_a:
                // showNoVoice(true) shows tvNoVoice. While it is visible, both record buttons
                // only show a toast.
                if (tvNoVoice.getVisibility() == View.VISIBLE) {
                    ToastUtils.showResToast(R.string.cannot_voice_chat);
                } else {
                    presenter.runFrontCommand(activity);
                }
                break;

            case R.id.btn_record_b:
                if (tvNoVoice.getVisibility() == View.VISIBLE) {
                    ToastUtils.showResToast(R.string.cannot_voice_chat);
                } else {
                    presenter.runBackCommand(activity);
                }
                break;

            case R.id.btn_right:
                // btnRight cycles the selection mode. Entering it clears any earlier selection. A
                // click with rows selected asks to delete them and leaves the mode on until
                // exitSelectionMode. A click with nothing selected leaves the mode. Every branch ends
                // in notifyDataSetChanged so the rows redraw.
                if (chatAdapter.selectionMode) {
                    if (selectedChats.size() > 0) {
                        if (confirmDialog != null) confirmDialog.dismiss();
                        // show dialog asking for chat deletion confirmation
                        confirmDialog = new MessageDialog(R.string.confirm_delete_chat);
                        confirmDialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                presenter.deleteSelectedChats();
                            }
                        });
                        confirmDialog.show(getSupportFragmentManager(), "Del Chats");
                    } else {
                        chatAdapter.selectionMode = false;
                        btnRight.setImageResource(R.mipmap.icon_multiple_selector_normal);
                        btnClear.setVisibility(View.GONE);
                        chatBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    // enter the item selection mode
                    chatAdapter.selectionMode = true;
                    btnRight.setImageResource(R.mipmap.icon_select_all);
                    btnClear.setVisibility(View.VISIBLE);
                    chatBottom.setVisibility(View.GONE);
                    selectedChats.clear();
                }
                chatAdapter.notifyDataSetChanged();
                break;

            case R.id.chat_left:
                if (etText.getVisibility() == View.GONE) {
                    etText.setVisibility(View.VISIBLE);
                    llVr.setVisibility(View.GONE);
                    chatLeft.setImageResource(R.mipmap.icon_keybroad);
                } else {
                    etText.setVisibility(View.GONE);
                    llVr.setVisibility(View.VISIBLE);
                    chatLeft.setImageResource(R.mipmap.icon_voice);
                }
                break;

            case R.id.chat_right:
                showImageSourceDialog();
                break;
        }
    }

    String createTimestamp() {
        // SimpleDateFormat keeps internal state and is not thread-safe. This one instance is
        // shared by every call, so calls must stay on one thread.
        return dateFormat.format(new Date());
    }

    @Override
    public void onRecordStart() {
        chatAdapter.stopPlayback();
    }

    @Override
    public void onRecordFinished(String path, float time) {
        // The duration is truncated toward zero: 2.9 becomes 2, and anything under 1 becomes 0.
        presenter.sendVoiceChat(path, (int) time);
    }

    @Override
    public void setBackCommandVisible(boolean value) {
        // show or hide the second record button
        btnRecordB.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setChatRightVisible(boolean value) {
        // show or hide the image button
        chatRight.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void appendChats(ArrayList<ChatBean> chatBeans) {
        // Pages from here are appended at the end, and the view jumps to the last row.
        this.chatList.addAll(chatBeans);
        chatAdapter.notifyDataSetChanged();
        srLayout.finishLoadmore();
        recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    @Override
    public void setSelectedCommand(CommandInfoBean commandInfo) {
        this.secondCommand = commandInfo;
    }

    @Override
    public void setSending(boolean value) {
        showRecordProgress(value);
    }

    @Override
    public void setRecordLayoutVisible(boolean value) {
        rlRecord.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackCommandText(String text) {
        btnRecordB.setText(text);
    }

    @Override
    public void setVoiceButtonVisible(boolean value) {
        btnVoice.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setChatLeftVisible(boolean visible) {
        chatLeft.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setFrontCommandVisible(boolean value) {
        btnRecordA.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setVisible(boolean value) {
        chatEnabled = value;
    }

    @Override
    public void showNoVoice(boolean value) {
        // show the "no voice" view if voice is not enabled
        tvNoVoice.setVisibility(value ? View.VISIBLE : View.GONE);

        // The dialog appears only when voice is reported unavailable, the device has RPay set, and
        // its current Power in App equals 1. An older payDialog is dismissed first so only one is
        // shown.
        if (value && device.RPay) {
            // offer the pay record view if voice is unavailable and the device can be charged for it
            if (App.getInstance().getDevice(deviceId).Power == 1) {
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                payDialog = new ConfirmDialogFragment(activity, getString(R.string.pay_desp), ConfirmDialogFragment.RPayText);
                payDialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(activity, PayRecord.class);
                        intent.putExtra("DeviceID", deviceId);
                        startActivity(intent);
                    }
                });
                payDialog.setConfirmText(getString(R.string.Recharge));
                payDialog.setShowCancel(false);
                payDialog.show(activity.getSupportFragmentManager(), "Pay");
            }
        }
    }

    @Override
    public void showCommandInfo(CommandInfoBean commandInfo) {
        // keep the command info
        command = commandInfo;
    }

    @Override
    public void showChatList(ArrayList<ChatBean> chatBeans) {
        // add the new chat list to the existing list and notify the adapter
        this.chatList.addAll(0, chatBeans);
        chatAdapter.notifyDataSetChanged();
        srLayout.finishRefresh();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

    @Override
    public void setFrontCommandText(String txt) {
        // set the text of the first record button
        btnRecordA.setText(txt);
    }

    @Override
    public void finishLoadMore() {
        srLayout.finishLoadmore();
    }

    @Override
    public void showLoading(boolean value) {
        showFormProgress(value);
    }

    // leave the selection mode and reset the selection
    @Override
    public void exitSelectionMode() {
        chatAdapter.selectionMode = false;
        btnRight.setImageResource(R.mipmap.icon_multiple_selector_normal);
        btnClear.setVisibility(View.GONE);
        chatBottom.setVisibility(View.VISIBLE);
        chatAdapter.clearSelection();
        chatAdapter.notifyDataSetChanged();
        showFormProgress(false);
        // selectedChats is emptied along with the adapter's selection, so later onItemChecked
        // calls start from nothing.
        selectedChats.clear();
    }
}
