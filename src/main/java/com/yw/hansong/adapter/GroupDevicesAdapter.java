/*
 * Lists the devices of a group and lets the user rename each one and switch it on or off. Tapping
 * a row's button opens a name dialog for that device. Confirming with a non-empty name posts the
 * group id, device id, name and status to the Crowd/UpdateDevice endpoint. When the reply's Code
 * is zero, the returned group is saved to the database and to the App instance, and then the
 * hosting activity's presenter reloads the list. The presenter is created first if the activity
 * has none. Long presses on a row go to the listener set through the setter, with the row's bound
 * position.
 */
package com.yw.hansong.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.activity.GroupDevices;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.mvp.presenter.GroupDevicesPresenter;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.views.DeviceNameDialog;
import com.yw.hansong.views.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupDevicesAdapter extends RecyclerView.Adapter<GroupDevicesAdapter.DeviceViewHolder> implements View.OnLongClickListener {

    /**
     * Request mode handed to each WebTask this adapter starts.
     */
    private final int mode = 0;
    GroupDevices activity;
    /**
     * Held by reference from the constructor. This adapter never changes the list itself; after an
     * update it leaves the refresh to the activity's presenter.
     */
    ArrayList<CrowdDeviceBean> devices;
    OnItemActionListener longClickListener;
    /**
     * Holds the one name dialog that may be open; showUpdateDialog dismisses any previous one
     * first.
     */
    DeviceNameDialog dialog;

    /**
     * Reply shape for the update request. Crowd is read only when Code is 0.
     */
    class UpdateDeviceModel implements Serializable {
        int Code;
        String Message;
        CrowdBean Crowd;
    }

    public GroupDevicesAdapter(GroupDevices activity, ArrayList<CrowdDeviceBean> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    /**
     * position must be a valid index into devices at call time. The confirm callback then uses the
     * captured device, not the index.
     */
    private void showUpdateDialog(final int position) {
        if (dialog != null) {
            dialog.dismiss();
        }
        final CrowdDeviceBean device = devices.get(position);
        dialog = new DeviceNameDialog(activity, device);
        dialog.setOnConfirmClickListener(new DeviceNameDialog.OnDeviceConfirmListener() {
            @Override
            public void onConfirm(String name, boolean isOpen) {
                // TextUtils.isEmpty treats both null and "" as empty. Either way the user is
                // prompted for a name and no request is sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showResToast(R.string.input_name);
                    return;
                }
                WebTask task = new WebTask("Crowd/UpdateDevice", mode);
                task.addLoginId();
                // The group id and the device id both come from the device record itself, not from
                // the activity.
                task.addParam("CrowdId", device.CrowdId);
                task.addParam("DeviceId", device.DeviceId);
                task.addParam("Name", name);
                // The switch state maps inversely: on sends 0 and off sends 1.
                task.addParam("Status", isOpen ? 0 : 1);
                task.setCallback(new WebTask.WebTaskCallback() {
                    @Override
                    public void onSuccess(int mode, String json) {
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonAdapterFactory<>())
                                .create();
                        UpdateDeviceModel model = gson.fromJson(json, UpdateDeviceModel.class);
                        if (model.Code == 0) {
                            // The returned group is stored twice, as JSON in the database keyed by
                            // its CrowdId and in the App instance, before the reload is requested.
                            CrowdBean crowd = model.Crowd;
                            CrowdBean.saveInDB(crowd.CrowdId, gson.toJson(crowd));
                            App.getInstance().putCrowd(model.Crowd);
                            // The activity may not have a presenter yet. One is created on demand
                            // so that the reload call always has a target.
                            if (activity.presenter == null) {
                                activity.presenter = new GroupDevicesPresenter(activity);
                            }
                            activity.presenter.loadGroupDevices();
                            ToastUtils.showResToast(R.string.change_success);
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
        dialog.show(activity.getSupportFragmentManager(), "UpdateDevice");
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, final int position) {
        CrowdDeviceBean device = devices.get(position);
        holder.device = device;
        holder.nameView.setText(holder.device.Name);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdateDialog(position);
            }
        });
        // onLongClick reads this tag back as the row's position.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_device, parent, false);
        // The long-click listener is attached once per created view and reads the tag set at bind.
        view.setOnLongClickListener(this);
        return new DeviceViewHolder(view);
    }

    @Override
    public boolean onLongClick(View view) {
        if (longClickListener != null) {
            longClickListener.onItemAction(view, (int) view.getTag());
        }
        // Returning false leaves the long press unconsumed, even after the listener has run.
        return false;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setOnRItemLongClickListener(OnItemActionListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Looks up the name view and the button once. The button stored as deleteButton opens the
     * update dialog when tapped.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public CrowdDeviceBean device;
        public ImageButton deleteButton;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            deleteButton = itemView.findViewById(R.id.btn_add);
        }

    }

}
