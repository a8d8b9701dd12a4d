/*
 * Shows the members of one crowd as an expandable list. Each group is a CrowdUserBean from the
 * crowd's CrowdUser list, and each child is one of that user's CrowdDevice entries. Counts,
 * getGroup and getChild all index straight into that shared list, so it must not change without a
 * notifyDataSetChanged, which the handler field issues for any message. Group rows show the
 * member's name, device count, avatar and expand arrow. A tag appears when the member's UserId
 * equals the crowd's UserId. Child rows show the device name and an icon chosen by getDeviceIcon.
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

import com.baidu.navisdk.embed.R;
import com.bumptech.glide.Glide;
import com.yw.hansong.activity.GroupMembers;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.bean.forgroup.CrowdUserBean;
import com.yw.hansong.utils.App;

import java.util.ArrayList;

public class CrowdExpandableAdapter extends BaseExpandableListAdapter {
    private ArrayList<CrowdUserBean> users;
    private GroupMembers activity;
    public CrowdBean crowd;
    
    public CrowdExpandableAdapter(GroupMembers act, CrowdBean crowd){
        activity = act;
        this.crowd = crowd;
        // users is the same list object as crowd.CrowdUser, so edits made through the bean are
        // seen by the adapter.
        users = crowd.CrowdUser;
    }

    @Override
    public int getGroupCount() {
        return users.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return users.get(groupPosition).CrowdDevice.size();
    }

    @Override
    public CrowdUserBean getGroup(int groupPosition) {
        return users.get(groupPosition);
    }

    @Override
    public CrowdDeviceBean getChild(int groupPosition, int childPosition) {
        return users.get(groupPosition).CrowdDevice.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, and child ids restart at 0 in each group; hasStableIds returning
     * false tells the list not to rely on them across data changes.
     */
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowd_user, parent, false);
        CrowdUserBean user = users.get(groupPosition);
        GroupViewHolder holder = new GroupViewHolder(view);
        holder.nameView.setText(user.Name);
        // The label is the localized prefix string followed by the device count; for example, a
        // user with three devices shows the prefix and then 3.
        holder.countView.setText(activity.getString(R.string.text_201) + String.valueOf(user.CrowdDevice.size()));
        // GONE rather than INVISIBLE, so the tag takes no space on rows of other members.
        holder.selfTagView.setVisibility(user.UserId == crowd.UserId ? View.VISIBLE : View.GONE);
        Glide.with(activity).load("http://www.upload-host.example:7710/Upload/" + user.Avatar).error(R.drawable.avatar).into(holder.avatarView);
        // The arrow follows the expand state passed in by the list: up when the group is open,
        // down when it is closed.
        if (isExpanded){
            holder.moreView.setImageResource(R.drawable.ic_arrow_up_03);
        } else {
            holder.moreView.setImageResource(R.drawable.ic_arrow_down_02);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_choose, parent, false);
        CrowdDeviceBean device = users.get(groupPosition).CrowdDevice.get(childPosition);
        ChildViewHolder holder = new ChildViewHolder(view);
        holder.nameView.setText(device.Name);
        holder.iconView.setImageResource(getDeviceIcon(device));
        return view;
    }

    /**
     * Any message posted here, whatever its what value, triggers a full refresh on the Looper of
     * the thread that constructed the adapter.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
            super.handleMessage(msg);
        }
    };

    /**
     * 是否在子列上处理事件,如果为true,点子选项会触发子项的点击事件
     * 为false,点子选项会触发父项的点击事件
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    
    /**
     * Starts from the generic tracker icon and replaces it only when App knows the device's Model
     * and that model's Type is 0, 2 or 3. For example, Type 2 gives ics_cz_20. An unknown model,
     * or any other Type, keeps the tracker icon.
     */
    int getDeviceIcon(CrowdDeviceBean device){
        int icon = R.drawable.ic_device_tracker;
        DeviceModelBean model = App.getInstance().getDeviceModel(device.Model);
        if (model != null){
            switch (model.Type){
                case 0:
                    icon = R.drawable.ac_car;
                    break;
                case 2:
                    icon = R.drawable.ics_cz_20;
                    break;
                case 3:
                    icon = R.drawable.ic_device_w10;
                    break;
            }
        }
        return icon;
    }
    
    /**
     * Holds the group row's views, looked up once for each newly inflated row.
     */
    public class GroupViewHolder {
        public TextView nameView, countView, selfTagView;
        public ImageView avatarView;
        public ImageView moreView;

        public GroupViewHolder(View view){
            nameView = view.findViewById(R.id.tv_name);
            countView = view.findViewById(R.id.tv_device_count);
            selfTagView = view.findViewById(R.id.tv_self_tag);
            avatarView = view.findViewById(R.id.iv_avatar);
            moreView = view.findViewById(R.id.iv_more);
        }
    }

    /**
     * The device icon is read from the iv_avatar view in the device row layout.
     */
    public class ChildViewHolder{
        public TextView nameView;
        public ImageView iconView;
        
        public ChildViewHolder(View view){
            nameView = view.findViewById(R.id.tv_name);
            iconView = view.findViewById(R.id.iv_avatar);
        }
    }
}
