/*
 * Lists the supervisors of one device, with avatar, name and email, and removes a supervisor after
 * confirmation. Each row's button opens a confirm dialog naming that supervisor. Confirming posts
 * the activity's device id and the supervisor's user id to the Device/DelSupervisor endpoint. A
 * zero Code removes the supervisor from the shared list and rebinds every row; any other code
 * shows the mapped server message. Glide loads each avatar from an upload path built from the
 * Avatar field and falls back to a default profile image on error.
 */
package com.yw.hansong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.activity.Supervisor;
import com.yw.hansong.bean.SupervisorBean;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SupervisorAdapter extends RecyclerView.Adapter<SupervisorAdapter.SupervisorViewHolder> {

    /**
     * Request mode handed to each WebTask this adapter starts.
     */
    private final int mode = 0;
    Supervisor activity;
    /**
     * Held by reference from the constructor, so a successful delete also removes the entry from
     * the caller's list.
     */
    ArrayList<SupervisorBean> supervisors;
    /**
     * Holds the one confirm dialog that may be open; showDeleteDialog dismisses any previous one
     * first.
     */
    ConfirmDialogFragment dialog;

    /**
     * Reply shape for the delete request, filled by Gson. Code 0 means success.
     */
    class DelSupervisorModel implements Serializable {
        int Code;
        String Message;
    }

    public SupervisorAdapter(Supervisor activity, ArrayList<SupervisorBean> supervisors) {
        this.activity = activity;
        this.supervisors = supervisors;
    }

    /**
     * position must be a valid index into supervisors at call time. The captured supervisor object
     * is used from then on.
     */
    private void showDeleteDialog(final int position) {
        if (dialog != null) {
            dialog.dismiss();
        }
        final SupervisorBean supervisor = supervisors.get(position);
        // The dialog shows the supervisor's name together with the delete prompt text.
        dialog = new ConfirmDialogFragment(activity, supervisor.Name, activity.getString(R.string.delete_supervisor));
        dialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {
            @Override
            public void onClick() {
                WebTask task = new WebTask("Device/DelSupervisor", mode);
                task.addLoginId();
                // The device id comes from the hosting activity, so every row in this adapter is
                // deleted against that one device.
                task.addParam("DeviceId", activity.deviceId);
                // The user id is taken from the supervisor captured when the dialog was opened.
                task.addParam("UserId", supervisor.UserId);
                task.setCallback(new WebTask.WebTaskCallback() {
                    @Override
                    public void onSuccess(int mode, String json) {
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonAdapterFactory<>())
                                .create();
                        DelSupervisorModel model = gson.fromJson(json, DelSupervisorModel.class);
                        if (model.Code == 0) {
                            // The row is removed by object. The full rebind then gives each
                            // remaining row's delete listener its new position.
                            supervisors.remove(supervisor);
                            SupervisorAdapter.this.notifyDataSetChanged();
                            ToastUtils.showTextToast(activity.getString(R.string.del_ok));
                        } else {
                            // The server Message is passed through
                            // ResourceUtils.getStringByNameOrKey before it is shown.
                            ToastUtils.showTextToast(ResourceUtils.getStringByNameOrKey(model.Message));
                        }
                    }

                    @Override
                    public void onFailure(int mode) {

                    }

                    @Override
                    public void onStart(int mode) {

                    }

                });
                task.start();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "DelSupervisor");
    }

    @Override
    public void onBindViewHolder(@NonNull SupervisorViewHolder holder, final int position) {
        holder.supervisor = supervisors.get(position);
        // The Avatar value is appended to a fixed upload path. If the load fails, the default
        // profile image is shown instead.
        Glide.with(activity)
                .load("http://www.upload-host.example:7710/Upload/" + holder.supervisor.Avatar)
                .error(R.mipmap.pic_profile_photo_normal)
                .into(holder.avatar);
        holder.nameView.setText(holder.supervisor.Name);
        holder.emailView.setText(holder.supervisor.Email);
        // A new listener is set on every bind and holds this bind's position.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(position);
            }
        });
    }

    @NonNull
    @Override
    public SupervisorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_supervisor, parent, false);
        // No row-level listeners are attached; the delete button, wired in onBindViewHolder, is
        // the row's only interaction.
        return new SupervisorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return supervisors.size();
    }

    /**
     * Looks up the row's views once at creation. The supervisor is replaced on every bind.
     */
    public class SupervisorViewHolder extends RecyclerView.ViewHolder {

        public SupervisorBean supervisor;
        public CheckBox checkBox;
        public ImageView avatar;
        public TextView nameView, emailView;
        public ImageButton deleteButton;

        public SupervisorViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(com.baidu.navisdk.embed.R.id.cb);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            emailView = itemView.findViewById(R.id.tv_email);
            deleteButton = itemView.findViewById(R.id.ibtn_detail);
        }

    }

}
