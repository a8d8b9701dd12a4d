/*
 * Runs an About screen with three actions: opening the app instructions in the Web activity,
 * checking the server for a newer app version, and a double tap on exit that opens the error log.
 * onCreate binds the views and starts fetchInstruction(false) at once, so the instruction URL is
 * usually cached in instructionUrl before the user taps. Both network calls go through WebTask
 * with the login id and parse the reply with Gson. Code 0 means success; any other code toasts
 * Message after ResourceUtils resolves it.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.ToastUtils;

import java.io.Serializable;

public class About extends BActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.progress)
  ProgressBar progress;
  @BindView(R.id.rl_app_instructions)
  RelativeLayout rlAppInstructions;
  @BindView(R.id.rl_check_update)
  RelativeLayout rlCheckUpdate;
  @BindView(R.id.form)
  SmartRefreshLayout form;

  /**
   * Holds the last dialog shown, so a new check dismisses it before showing its replacement and at
   * most one stays on screen.
   */
  ConfirmDialogFragment updateDialog;
  BActivity activity;
  /**
   * Time in ms of the exit tap that opened the two-second window; it starts at 0, so the first tap
   * only records the time.
   */
  private long lastBackPressTime;
  final int zeroValue = 0;
  final int oneValue = 1;
  /**
   * Set by fetchInstruction from Message on success; empty until then, which makes a tap fetch
   * again instead of opening the page.
   */
  String instructionUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);
    ButterKnife.bind(this);
    activity = this;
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
    fetchInstruction(false);

  }

  @OnClick({R.id.rl_app_instructions, R.id.rl_check_update, R.id.exit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_app_instructions:
        // If the prefetch has not filled the URL yet, fetch again with openWeb true so the page
        // opens as soon as the reply arrives.
        if (TextUtils.isEmpty(instructionUrl)) {
          fetchInstruction(true);
        } else {
          Intent intent = new Intent(activity, Web.class);
          intent.putExtra("Title", activity.getString(R.string.app_instructions));
          intent.putExtra("Url", instructionUrl);
          startActivity(intent);
        }
        break;
      case R.id.rl_check_update:
        checkForUpdate();
        break;
      case R.id.exit:
        // A second tap within two seconds opens the error log
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
          lastBackPressTime = System.currentTimeMillis();
        } else {
          Intent intent = new Intent(activity, ErrorLog.class);
          startActivity(intent);
        }

    }
  }

  private void checkForUpdate() {
    WebTask task = new WebTask("Other/CheckUpdate", 0);
    task.addLoginId();
    task.addParam("ClientType", oneValue);

    task.setCallback(new WebTask.WebTaskCallback() {

      @Override
      public void onStart(int code) {
      }

      @Override
      public void onSuccess(int code, String text) {
        Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new GsonAdapterFactory<CheckUpdateModel>())
            .create();
        final CheckUpdateModel updateModel = gson.fromJson(text, CheckUpdateModel.class);
        // Version is compared as an int with the installed version code; an equal or lower value
        // counts as up to date.
        if (updateModel.Code == zeroValue) {
          if (App.getInstance()
              .getVersionCode() < updateModel.Version) {
            if (updateDialog != null) {
              updateDialog.dismiss();
            }
            // Confirming opens the server's Url with ACTION_VIEW, so the system chooses which app
            // handles it.
            updateDialog = new ConfirmDialogFragment(
                activity, R.string.new_version,  R.string.prompt_new_version);
            updateDialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {

              @Override
              public void onClick() {
                Intent action = new Intent();
                action.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(updateModel.Url);
                action.setData(uri);
                startActivity(action);
              }
            });
            updateDialog.show(getSupportFragmentManager(), "Has new version");

          } else {
            if (updateDialog != null) {
              updateDialog.dismiss();
            }
            // No confirm listener is set here: this dialog only informs.
            updateDialog = new ConfirmDialogFragment(activity, R.string.new_version,  R.string.prompt_isnew_version);
            updateDialog.show(getSupportFragmentManager(), "Is new version");
          }
        } else {
          ToastUtils.showTextToast(ResourceUtils.getStringByNameOrKey(updateModel.Message));
        }

      }

      @Override
      public void onFailure(int code) {

      }
    });
    task.start();
  }

  /**
   * Field names are capitalized to match the keys of the reply's JSON, which Gson maps by field
   * name.
   */
  class CheckUpdateModel implements Serializable {

    int Version, Code;
    String Url, Message;
  }

  private void fetchInstruction(final boolean openWeb) {
    WebTask task = new WebTask("Other/Instruction", 1);
    task.addLoginId();
    task.setCallback(new WebTask.WebTaskCallback() {
      @Override
      public void onStart(int code) {

      }

      @Override
      public void onSuccess(int code, String text) {
        Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new GsonAdapterFactory<InstructionModel>())
            .create();
        final InstructionModel model = gson.fromJson(text, InstructionModel.class);
        if (model.Code == zeroValue) {
          // On success Message carries the instruction URL, not message text.
          instructionUrl = model.Message;
          if (openWeb) {
            Intent intent = new Intent(activity, Web.class);
            intent.putExtra("Title", activity.getString(R.string.app_instructions));
            intent.putExtra("Url", instructionUrl);
            startActivity(intent);
          }
        } else {
          ToastUtils.showTextToast(ResourceUtils.getStringByNameOrKey(model.Message));

        }
      }

      @Override
      public void onFailure(int code) {

      }
    });
    task.start();
  }

  class InstructionModel implements Serializable {

    int Code;
    String Message;

  }
}
