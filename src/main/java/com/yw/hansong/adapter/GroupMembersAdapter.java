/*
 * Feeds an expandable list where each group is a member of one crowd and each child is a device
 * belonging to that member. Groups come straight from the crowd's CrowdUser list and children from
 * each user's CrowdDevice list, with ids equal to positions. Calling refresh posts a message whose
 * handler runs notifyDataSetChanged, so the list is redrawn on the handler's thread after the
 * bean's lists have changed.
 */
package com.yw.hansong.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yw.hansong.utils.Content;
import com.yw.hansong.R;
import com.yw.hansong.activity.GroupMembers;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.bean.forgroup.CrowdUserBean;
import com.yw.hansong.utils.App;

import java.util.ArrayList;

public class GroupMembersAdapter extends BaseExpandableListAdapter {
    private GroupMembers mContext;
    /**
     * Same list object as mCrowdBean.CrowdUser, so changes made through the bean show up after
     * refresh.
     */
    private ArrayList<CrowdUserBean> list;

    public CrowdBean mCrowdBean;

    public GroupMembersAdapter(GroupMembers mContext, CrowdBean mCrowdBean) {
        this.mContext = mContext;
        this.mCrowdBean = mCrowdBean;
        this.list = mCrowdBean.CrowdUser;
    }

    public void refresh() {
        // The message carries nothing; it only triggers handleMessage.
        handler.sendMessage(new Message());
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the adapter, and notifyDataSetChanged runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
            super.handleMessage(msg);
        }
    };

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).CrowdDevice.size();
    }

    @Override
    public CrowdUserBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public CrowdDeviceBean getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).CrowdDevice.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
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
        // A new row is inflated and a fresh holder built on every call; convertView is not reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_members_user_item, parent, false);
        CrowdUserBean mCrowdUserBean = list.get(groupPosition);
        UserHolder mUserHolder = new UserHolder(view);
        mUserHolder.tv_name.setText(mCrowdUserBean.Name);
        // Shows the devices label followed by how many devices this member has, for example the
        // label then 3 for three devices.
        mUserHolder.tv_devices.setText(mContext.getString(R.string.devices_mh) + String.valueOf(mCrowdUserBean.CrowdDevice.size()));

        // The admin badge is visible only for the member whose UserId equals the crowd's UserId.
        mUserHolder.tv_admin.setVisibility(mCrowdUserBean.UserId == mCrowdBean.UserId ? View.VISIBLE : View.GONE);
        Glide.with(mContext)
                .load(Content.PRVP + mCrowdUserBean.Avatar)
                .error(R.mipmap.pic_profile_photo_normal)
                .into(mUserHolder.iv_avatar);

        // The arrow follows the expanded state the list passes in: it points down when the group
        // is open and right when it is closed.
        if (isExpanded) {
            mUserHolder.iv_more.setImageResource(R.mipmap.btn_down_checked);
        } else {
            mUserHolder.iv_more.setImageResource(R.mipmap.btn_right_normal);
        }
        return view;
    }

    public class UserHolder {
        public TextView tv_name;
        public TextView tv_devices;
        public TextView tv_admin;
        public ImageView iv_avatar;
        public ImageView iv_more;

        public UserHolder(View view) {
            tv_name = view.findViewById(R.id.tv_name);
            tv_devices = view.findViewById(R.id.tv_devices);
            tv_admin = view.findViewById(R.id.tv_admin);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            iv_more = view.findViewById(R.id.iv_more);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_members_device_item, parent, false);
        CrowdDeviceBean mCrowdUserBean = list.get(groupPosition).CrowdDevice.get(childPosition);
        DeviceHolder mDeviceHolder = new DeviceHolder(view);
        mDeviceHolder.tv_name.setText(mCrowdUserBean.Name);
        mDeviceHolder.iv_avatar.setImageResource(getAvatarError(mCrowdUserBean));
        return view;
    }

    /**
     * Uses the same Type lookup as the fence list but with this screen's image set. Types 0 to 3
     * pick their own pictures, and an unknown model or any other type falls back to the default
     * car image, which type 1 also uses.
     */
    int getAvatarError(CrowdDeviceBean mCrowdUserBean) {
        DeviceModelBean mDeviceModelBean = App.getInstance().getDeviceModel(mCrowdUserBean.Model);
        int res = R.mipmap.pic_car_a_normal;
        if (mDeviceModelBean != null) {
            switch (mDeviceModelBean.Type) {
                case 0:
                    res = R.mipmap.pic_thing_bule_normal;
                    break;
                case 1:
                    res = R.mipmap.pic_car_a_normal;
                    break;
                case 2:
                    res = R.mipmap.pic_personal_normal;
                    break;
                case 3:
                    res = R.mipmap.pic_pet;
                    break;
                default:
                    break;
            }
        }
        return res;
    }

    public class DeviceHolder {
        public TextView tv_name;
        public ImageView iv_avatar;

        public DeviceHolder(View view) {
            tv_name = view.findViewById(R.id.tv_name);
            iv_avatar = view.findViewById(R.id.iv_avatar);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Device rows accept clicks.
        return true;
    }
}
