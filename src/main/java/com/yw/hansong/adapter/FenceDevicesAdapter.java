/*
 * Shows a list of devices, each with a type-based picture, its name and a checkbox that is ticked
 * when the device's id is in relatedDevices. Tapping a checkbox passes its new state and the
 * device id to the registered OnAddRelateDeviceCallback. The adapter never edits relatedDevices
 * itself, so the callback's owner has to update that list, or the box returns to its old state the
 * next time the row is bound.
 */
package com.yw.hansong.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.utils.App;

import java.util.ArrayList;

public class FenceDevicesAdapter extends RecyclerView.Adapter<FenceDevicesAdapter.ViewHolder> implements View.OnClickListener {
    BActivity mContext;
    ArrayList<DeviceBean> list;
    /**
     * Device ids that start ticked. It is read on every bind through contains, so it is shared
     * with whoever handles the callback.
     */
    ArrayList<Integer> relatedDevices;

    public FenceDevicesAdapter(BActivity mContext, ArrayList<DeviceBean> list, ArrayList<Integer> relatedDevices) {
        this.mContext = mContext;
        this.list = list;
        this.relatedDevices = relatedDevices;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fence_devices_item, parent, false);
        ViewHolder mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mDeviceBean = list.get(position);
        holder.iv_avatar.setImageResource(getAvatarError(holder.mDeviceBean));
        holder.tv_device_name.setText(holder.mDeviceBean.Name);
        holder.cb.setChecked(relatedDevices.contains(holder.mDeviceBean.DeviceId));
        // The tag carries the row position into onClick. It is rewritten on each bind, so a
        // recycled checkbox reports its current row; the adapter itself is the one listener for
        // all boxes.
        holder.cb.setTag(position);
        holder.cb.setOnClickListener(this);
    }

    /**
     * Maps the device model's Type to a picture: types 0, 1, 2 and 3 choose their own images,
     * while an unknown model or any other type keeps the default car image.
     */
    int getAvatarError(DeviceBean mDeviceBean) {
        DeviceModelBean mDeviceModelBean = App.getInstance().getDeviceModel(mDeviceBean.Model);
        int res = R.mipmap.pic_car_a_normal;
        if (mDeviceModelBean != null) {
            switch (mDeviceModelBean.Type) {
                case 0:
                    res = R.mipmap.pic_thing_normal;
                    break;
                case 1:
                    res = R.mipmap.pic_car_photo;
                    break;
                case 2:
                    res = R.mipmap.pic_personal_photo;
                    break;
                case 3:
                    res = R.mipmap.pic_pet_photo;
                    break;
                default:
                    break;
            }
        }
        return res;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.cb:
                if (mOnAddRelateDeviceCallback != null) {
                    // A CheckBox flips its checked state before its click listener runs, so
                    // isChecked here is the state the user just chose.
                    mOnAddRelateDeviceCallback.onAddRelateDevice(((CheckBox) v).isChecked(), list.get(position).DeviceId);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public DeviceBean mDeviceBean;
        public CheckBox cb;
        public TextView tv_device_name;
        public ImageView iv_avatar;

        public ViewHolder(View view) {
            super(view);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            tv_device_name = view.findViewById(R.id.tv_device_name);
            cb = view.findViewById(R.id.cb);
        }
    }

    /**
     * May stay null, and clicks are then ignored.
     */
    OnAddRelateDeviceCallback mOnAddRelateDeviceCallback;

    public void setOnAddRelateDeviceCallback(OnAddRelateDeviceCallback mOnAddRelateDeviceCallback) {
        this.mOnAddRelateDeviceCallback = mOnAddRelateDeviceCallback;
    }

    public interface OnAddRelateDeviceCallback {
        void onAddRelateDevice(boolean ischeck, Integer DeviceId);
    }
}
