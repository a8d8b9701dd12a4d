/*
 * Feeds an ExpandableListView hosted in a Fragment, with device groups as parents and their
 * devices as children. Group rows show the group name with its device count, plus an icon that
 * depends on whether the group is expanded. Child rows show an avatar chosen from the device model
 * type and status, the name and status text, and status colors. A child's more button opens the
 * More activity for that device through the fragment, so the result returns there. Tapping the row
 * itself reports the device id through OnClickDeviceCallback.
 */
package com.yw.hansong.adapter;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.activity.More;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceGroupBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.fragment.DevicesGroupF;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.LocationRes;
import com.yw.hansong.utils.ResUtil;

import java.util.ArrayList;

public class DevicesGroupAdapter extends BaseExpandableListAdapter {
    private ArrayList<DeviceGroupBean> list;
    private Fragment mContext;
    OnClickDeviceCallback mOnClickDeviceCallback;

    public void setOnClickDeviceCallback(OnClickDeviceCallback mOnClickDeviceCallback) {
        this.mOnClickDeviceCallback = mOnClickDeviceCallback;
    }

    public DevicesGroupAdapter(Fragment mContext, ArrayList<DeviceGroupBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group entry yields 0 children instead of reading its Devices.
        return list.get(groupPosition) != null ? list.get(groupPosition).Devices.size() : 0;
    }

    @Override
    public DeviceGroupBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public DeviceBean getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).Devices.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds returns false: after the list changes,
        // the same id can refer to a different group or device.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The passed convertView is replaced by a fresh inflation on every call, so no row view is
        // reused and the holder is not stored as a tag.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.devices_group_item, parent, false);
        DeviceGroupBean mDeviceGroupBean = getGroup(groupPosition);
        GroupHolder mGroupHolder = new GroupHolder(convertView);
        // For a group named Home with 3 devices, the label reads Home(3).
        mGroupHolder.tv.setText(mDeviceGroupBean.Name + "(" + String.valueOf(mDeviceGroupBean.Devices.size()) + ")");
        // The icon follows the expansion state: close while expanded, open while collapsed.
        if (isExpanded) {
            mGroupHolder.iv.setImageResource(R.mipmap.ic_group_close);
        } else {
            mGroupHolder.iv.setImageResource(R.mipmap.ic_group_open);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.devices_item, parent, false);
        final DeviceHolder mDeviceHolder = new DeviceHolder(convertView);
        mDeviceHolder.mDeviceBean = getChild(groupPosition, childPosition);
        mDeviceHolder.iv_avatar.setImageResource(getAvatarError(mDeviceHolder.mDeviceBean));
        mDeviceHolder.tv_device_name.setText(mDeviceHolder.mDeviceBean.Name);
        mDeviceHolder.tv_status.setText(LocationRes.getStatus(mDeviceHolder.mDeviceBean.Status, mDeviceHolder.mDeviceBean.StatusTime));
        mDeviceHolder.tv_customer_status.setText(mDeviceHolder.mDeviceBean.CustomerStatus);
        // Status codes 1 and 2 get their own status colors and a black name. The codes 0, 3 and 4,
        // and any other value, all fall back to the offline color for both the status text and the
        // name.
        int statusColor = R.color.offline;
        switch (mDeviceHolder.mDeviceBean.Status) {
            case 0:
                statusColor = R.color.offline;
                mDeviceHolder.tv_device_name.setTextColor(ResUtil.getColor(R.color.offline));
                break;
            case 1:
                statusColor = R.color.move;
                mDeviceHolder.tv_device_name.setTextColor(ResUtil.getColor(android.R.color.black));
                break;
            case 2:
                statusColor = R.color.stop;
                mDeviceHolder.tv_device_name.setTextColor(ResUtil.getColor(android.R.color.black));
                break;
            case 3:
                statusColor = R.color.offline;
                mDeviceHolder.tv_device_name.setTextColor(ResUtil.getColor(R.color.offline));
                break;
            case 4:
                statusColor = R.color.offline;
                mDeviceHolder.tv_device_name.setTextColor(ResUtil.getColor(R.color.offline));
                break;
            default:
                statusColor = R.color.offline;
                mDeviceHolder.tv_device_name.setTextColor(ResUtil.getColor(R.color.offline));
                break;
        }
        // statusColor holds a color resource id, which ResUtil resolves only once, here after the
        // switch.
        mDeviceHolder.tv_status.setTextColor(ResUtil.getColor(statusColor));

        mDeviceHolder.btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started through the fragment rather than its activity, so the
                // result for request code 1 is delivered to the fragment's onActivityResult.
                Intent intent = new Intent(mContext.getActivity(), More.class);
                // The More screen receives the device id under the extra key DeviceID.
                intent.putExtra("DeviceID", mDeviceHolder.mDeviceBean.DeviceId);
                Fragment fragment = mContext;
                DevicesGroupF devicesGroupF = (DevicesGroupF) mContext;
                fragment.startActivityForResult(intent, 1);
            }
        });
        mDeviceHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row forwards only the device id; with no callback set, the tap does nothing.
                if (mOnClickDeviceCallback != null) {
                    mOnClickDeviceCallback.onClickDevice(mDeviceHolder.mDeviceBean.DeviceId);
                }
            }
        });
        return convertView;
    }

    /**
     * Picks the avatar for a device. Its model, looked up through App, decides the kind of
     * picture, and status 1 or 2 selects the colored variant over the grey one. If the model is
     * unknown or its Type is outside 0 to 3, the default car photo is returned. For example, Type
     * 2 with status 0 gives pic_personal_grey.
     */
    int getAvatarError(DeviceBean mDeviceBean) {
        int avatarRes = R.mipmap.pic_car_photo;
        DeviceModelBean mDeviceModelBean = App.getInstance().getDeviceModel(mDeviceBean.Model);
        int status = mDeviceBean.Status;
        if (mDeviceModelBean != null) {
            switch (mDeviceModelBean.Type) {
                case 0:// 物品
                    avatarRes = (status == 1 || status == 2) ? R.mipmap.pic_thing_bule_normal : R.mipmap.pic_thing_grey_normal;
                    break;
                case 1:// 汽车
                    avatarRes = (status == 1 || status == 2) ? R.mipmap.pic_car_a_normal : R.mipmap.pic_car_grey;
                    break;
                case 2:// 人
                    avatarRes = (status == 1 || status == 2) ? R.mipmap.pic_personal_normal : R.mipmap.pic_personal_grey;
                    break;
                case 3:// 宠物
                    avatarRes = (status == 1 || status == 2) ? R.mipmap.pic_pet : R.mipmap.pic_pet_grey;
                    break;
            }
        }
        return avatarRes;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets ExpandableListView treat every device row as selectable.
        return true;
    }

    /**
     * Holders are created per inflated view and only give access to its subviews; nothing keeps
     * them after the call returns.
     */
    public class GroupHolder {
        public TextView tv;
        public ImageView iv;

        public GroupHolder(View view) {
            iv = view.findViewById(R.id.iv);
            tv = view.findViewById(R.id.tv);
        }
    }

    public class DeviceHolder {
        public RelativeLayout item;
        public ImageView iv_avatar;
        public TextView tv_device_name;
        public TextView tv_status;
        public TextView tv_customer_status;
        public ImageButton btn_more;
        public DeviceBean mDeviceBean;

        public DeviceHolder(View view) {
            item = view.findViewById(R.id.item);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            tv_device_name = view.findViewById(R.id.tv_device_name);
            tv_status = view.findViewById(R.id.tv_status);
            tv_customer_status = view.findViewById(R.id.tv_customer_status);
            btn_more = view.findViewById(R.id.btn_more);
        }
    }

    public interface OnClickDeviceCallback {
        public void onClickDevice(int deviceId);
    }
}
