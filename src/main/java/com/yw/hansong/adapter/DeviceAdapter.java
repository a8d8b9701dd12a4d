/*
 * Presents devices as a checkable RecyclerView list, with an icon chosen by device model type, the
 * device name and a check box. The checked state of each row comes from a caller-owned list of
 * device ids: onBindViewHolder only reads it, and a click on a check box is reported through
 * OnDeviceCheckedListener with the new state and the device id. Keeping the id list in step with
 * those callbacks is left to the listener, since the adapter never writes to it.
 */
package com.yw.hansong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.utils.App;

import java.util.ArrayList;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> implements View.OnClickListener {

    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        public DeviceBean device;

        public ImageView iconView;
        public TextView nameView;
        public CheckBox checkBox;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.cb);
        }
    }

    public interface OnDeviceCheckedListener {
        void onDeviceChecked(boolean isChecked, Integer deviceId);
    }

    BActivity activity;
    ArrayList<DeviceBean> devices;
    /**
     * Shared with the caller; membership of a device's id decides its check mark on each bind.
     */
    ArrayList<Integer> checkedIds;

    OnDeviceCheckedListener listener;

    public DeviceAdapter(BActivity ac, ArrayList<DeviceBean> ds, ArrayList<Integer> ids) {
        activity = ac;
        devices = ds;
        checkedIds = ids;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_device, parent, false);
        DeviceViewHolder viewHolder = new DeviceViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up the model through App; model Type 0 to 3 each map to a fixed icon, and a missing
     * model or any other Type falls back to ylx_r_online. For example a device whose model has
     * Type 2 gets ic_cc_inside.
     */
    int iconResFor(DeviceBean device) {
        DeviceModelBean model = App.getInstance().getDeviceModel(device.Model);
        if (model != null) {
            if (model.Type == 0) {
                return R.mipmap.xk_p_yellow;
            } else if (model.Type == 1) {
                return R.mipmap.ylx_p_yellow;
            } else if (model.Type == 2) {
                return R.mipmap.ic_cc_inside;
            } else if (model.Type == 3) {
                return R.mipmap.xx_pic;
            }
        }
        return R.mipmap.ylx_r_online;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        holder.device = devices.get(position);
        holder.iconView.setImageResource(iconResFor(holder.device));
        holder.nameView.setText(holder.device.Name);
        // Recomputed on every bind so a recycled row shows the state of the device it now holds.
        holder.checkBox.setChecked(checkedIds.contains(holder.device.DeviceId));
        // The position tag is how onClick finds the device behind the clicked check box.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setOnDeviceCheckedListener(OnDeviceCheckedListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        // By the time onClick runs the check box has already toggled itself, so isChecked below
        // reports the new state.
        int position = (int) v.getTag();
        if (v.getId() == R.id.cb) {
            if (null != listener) {
                listener.onDeviceChecked(((CheckBox) v).isChecked(), this.devices.get(position).DeviceId);
            }
        }
    }
}
