/*
 * Lists devices that can be added to a group and adds one once the user confirms a name for it.
 * Tapping a row's button opens a name dialog. A non-empty name is sent to the Crowd/AddDevice
 * endpoint along with the activity's group id, the device id and an on/off status. When the
 * reply's Code is zero, several things happen: the device leaves this list, the activity's result
 * is set to RESULT_OK, the returned group is saved to the database and the App instance, and every
 * row is rebound. Long presses go to the listener set through the setter, with the row's bound
 * position.
 */
package com.yw.hansong.adapter;

import android.app.Activity;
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
import com.yw.hansong.activity.GroupSelectDevice;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.views.DeviceNameDialog;
import com.yw.hansong.views.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupSelectDeviceAdapter extends RecyclerView.Adapter<GroupSelectDeviceAdapter.SelectDeviceViewHolder> implements View.OnLongClickListener {

    /**
     * Request mode handed to each WebTask this adapter starts.
     */
    private final int mode = 0;
    GroupSelectDevice activity;
    /**
     * Held by reference from the constructor, so a successful add also removes the entry from the
     * caller's list.
     */
    ArrayList<DeviceBean> devices;
    OnItemActionListener longClickListener;
    /**
     * Holds the one name dialog that may be open; showAddDialog dismisses any previous one first.
     */
    DeviceNameDialog dialog;

    /**
     * Reply shape for the add request. Crowd is read only when Code is 0.
     */
    class AddDeviceModel implements Serializable {
        int Code;
        String Message;
        CrowdBean Crowd;
    }

    public GroupSelectDeviceAdapter(GroupSelectDevice activity, ArrayList<DeviceBean> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    /**
     * position must be a valid index into devices at call time. The captured bean is used from
     * then on.
     */
    private void showAddDialog(final int position) {
        if (dialog != null) {
            dialog.dismiss();
        }
        final DeviceBean bean = devices.get(position);
        dialog = new DeviceNameDialog(activity, bean);
        dialog.setOnConfirmClickListener(new DeviceNameDialog.OnDeviceConfirmListener() {
            @Override
            public void onConfirm(String name, boolean isOpen) {
                // A null or empty name prompts the user and sends nothing.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showResToast(R.string.input_name);
                    return;
                }
                WebTask task = new WebTask("Crowd/AddDevice", mode);
                task.addLoginId();
                // The group id comes from the activity, and the device id comes from the chosen
                // record.
                task.addParam("CrowdId", activity.crowdId);
                task.addParam("DeviceId", bean.DeviceId);
                task.addParam("Name", name);
                // The switch state maps inversely: on sends 0 and off sends 1.
                task.addParam("Status", isOpen ? 0 : 1);
                task.setCallback(new WebTask.WebTaskCallback() {
                    @Override
                    public void onSuccess(int mode, String json) {
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonAdapterFactory<>())
                                .create();
                        AddDeviceModel model = gson.fromJson(json, AddDeviceModel.class);
                        if (model.Code == 0) {
                            // The device is removed by object, so the confirmed device is the one
                            // removed even if positions shifted while the request ran.
                            devices.remove(bean);
                            // The result is set on every successful add. As soon as one device has
                            // been added, the caller will see RESULT_OK whenever this activity
                            // finishes.
                            activity.setResult(Activity.RESULT_OK);
                            CrowdBean crowd = model.Crowd;
                            CrowdBean.saveInDB(crowd.CrowdId, gson.toJson(crowd));
                            App.getInstance().putCrowd(model.Crowd);
                            // Rebinds every row so that each add button's captured position
                            // matches the shorter list.
                            GroupSelectDeviceAdapter.this.notifyDataSetChanged();
                            ToastUtils.showResToast(R.string.device_added);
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
        dialog.show(activity.getSupportFragmentManager(), "AddDevice");
    }

    @Override
    public void onBindViewHolder(@NonNull SelectDeviceViewHolder holder, final int position) {
        DeviceBean device = devices.get(position);
        holder.device = device;
        holder.nameView.setText(holder.device.Name);
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog(position);
            }
        });
        // onLongClick reads this tag back as the row's position.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public SelectDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_select_device, parent, false);
        // The long-click listener is attached once per created view and reads the tag set at bind.
        view.setOnLongClickListener(this);
        return new SelectDeviceViewHolder(view);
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
     * Looks up the name view and the add button once per created row.
     */
    public class SelectDeviceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public DeviceBean device;
        public ImageButton addButton;

        public SelectDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            addButton = itemView.findViewById(R.id.btn_add);
        }

    }

}
