/*
 * Drives an ExpandableListView of device groups, each a DeviceGroupBean whose Devices list
 * supplies the children. Group rows show the name with a device count and an up or down chevron
 * for the expanded state; child rows show an icon, name, status text and custom status, coloured
 * by the numeric Status. Child rows also wire two actions: the more button opens the More activity
 * for a result through the hosting fragment, and a tap on the row container passes the device id
 * to the OnDeviceActionListener. Ids are plain positions and hasStableIds returns false, so ids
 * follow positions rather than devices.
 */
package com.yw.hansong.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yw.hansong.R;
import com.yw.hansong.activity.More;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceGroupBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.DisplayFormatter;
import com.yw.hansong.utils.ResourceUtils;

import java.util.ArrayList;

public class DeviceExpandableAdapter extends BaseExpandableListAdapter {

    public class DeviceChildViewHolder {

        public DeviceBean device;

        public RelativeLayout container;
        public ImageView iconView;
        public TextView nameView;
        public TextView statusTimeView;
        public TextView customStatusView;
        public ImageButton moreButton;

        public DeviceChildViewHolder(View view) {
            container = view.findViewById(R.id.container);
            iconView = view.findViewById(R.id.iv_icon);
            nameView = view.findViewById(R.id.tv_name);
            statusTimeView = view.findViewById(R.id.tv_status_time);
            customStatusView = view.findViewById(R.id.tv_custom_status);
            moreButton = view.findViewById(R.id.ib_more);
        }
    }

    public class DeviceGroupViewHolder {

        public ImageView indicatorView;
        public TextView titleView;

        public DeviceGroupViewHolder(View view) {
            indicatorView = view.findViewById(R.id.icon);
            titleView = view.findViewById(R.id.title);
        }
    }

    /**
     * Implemented by the host to react to a tap on a device row; it receives only the device id.
     */
    public interface OnDeviceActionListener {
        void onDeviceAction(int deviceId);
    }

    private Fragment fragment;
    private ArrayList<DeviceGroupBean> groups;

    public DeviceExpandableAdapter(Fragment f, ArrayList<DeviceGroupBean> gs) {
        fragment = f;
        groups = gs;
    }

    @Override
    public DeviceBean getChild(int position, int childPosition) {
        return groups.get(position).Devices.get(childPosition);
    }

    @Override
    public long getChildId(int position, int childPosition) {
        // The id is the child's position inside its group, so it is unique only within that group.
        return childPosition;
    }

    /**
     * Status 1 and 2 both count as online and pick the online icon for the model Type, while any
     * other status picks the offline icon; a missing model or a Type outside 0 to 3 gets
     * ylx_p_yellow. For example Type 3 with Status 2 yields slx_r_online.
     */
    int iconResFor(DeviceBean device) {
        DeviceModelBean model = App.getInstance().getDeviceModel(device.Model);
        int status = device.Status;
        if (model != null) {
            if (model.Type == 0) {
                return (status == 1 || status == 2) ? R.mipmap.xk_r_online : R.mipmap.xk_r_offline;
            } else if (model.Type == 1) {
                return (status == 1 || status == 2) ? R.mipmap.ylx_r_online : R.mipmap.ylx_r_offline;
            } else if (model.Type == 2) {
                return (status == 1 || status == 2) ? R.mipmap.gc_r_online : R.mipmap.gc_r_offline;
            } else if (model.Type == 3) {
                return (status == 1 || status == 2) ? R.mipmap.slx_r_online : R.mipmap.slx_r_offline;
            }
        }
        return R.mipmap.ylx_p_yellow;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so each holder and its listeners belong to this
        // child alone.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_device_child, parent, false);
        final DeviceChildViewHolder holder = new DeviceChildViewHolder(view);
        holder.device = getChild(groupPosition, childPosition);
        holder.iconView.setImageResource(iconResFor(holder.device));
        holder.nameView.setText(holder.device.Name);
        holder.statusTimeView.setText(DisplayFormatter.getStatusText(holder.device.Model, holder.device.Status, holder.device.StatusTime));
        holder.customStatusView.setText(holder.device.CustomerStatus);

        // Starts at black_1 so any status other than 1 or 2 keeps that colour for the status time.
        int statusColorID = R.color.black_1;
        // Status 1 and 2 show the name in black with their own status colours; 3, 4, 5 and every
        // other value grey the name out with black_1.
        switch (holder.device.Status) {
            case 1:
                statusColorID = R.color.online;
                holder.nameView.setTextColor(ResourceUtils.getColorCompat(android.R.color.black));
                break;
            case 2:
                statusColorID = R.color.blue_5;
                holder.nameView.setTextColor(ResourceUtils.getColorCompat(android.R.color.black));
                break;
            case 3:
                holder.nameView.setTextColor(ResourceUtils.getColorCompat(R.color.black_1));
                break;
            case 4:
                holder.nameView.setTextColor(ResourceUtils.getColorCompat(R.color.black_1));
                break;
            case 5:
                holder.nameView.setTextColor(ResourceUtils.getColorCompat(R.color.black_1));
                break;
            default:
                holder.nameView.setTextColor(ResourceUtils.getColorCompat(R.color.black_1));
                break;
        }
        holder.statusTimeView.setTextColor(ResourceUtils.getColorCompat(statusColorID));
        DeviceModelBean model = App.getInstance().getDeviceModel(holder.device.Model);
        // Without a known model the row is returned early: the more button keeps its layout
        // visibility and neither click listener is attached, so taps on this row do nothing; the
        // unknown model value is logged.
        if (model == null) {
            Log.i("ErrorModel", "" + holder.device.Model);
            return view;
        }
        // A per-model flag decides whether the more button is offered at all.
        if (model.HidenPopButton) {
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.moreButton.setVisibility(View.VISIBLE);
        }
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device id travels under the DeviceID extra, and request code 1 makes the
                // result come back to the fragment rather than to its activity.
                Intent intent = new Intent(fragment.getActivity(), More.class);
                intent.putExtra("DeviceID", holder.device.DeviceId);
                fragment.startActivityForResult(intent, 1);
            }
        });
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that arrive before a listener is set are ignored.
                if (null != listener) {
                    listener.onDeviceAction(holder.device.DeviceId);
                }
            }
        });
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group counts as having no children instead of being dereferenced.
        if (groups.get(groupPosition) != null) {
            return groups.get(groupPosition).Devices.size();
        }
        return 0;
    }

    @Override
    public DeviceGroupBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_device_group, parent, false);
        DeviceGroupBean group = getGroup(groupPosition);
        DeviceGroupViewHolder holder = new DeviceGroupViewHolder(view);
        // The title is the group name followed by its device count in brackets, for example a
        // group named Home with three devices reads Home(3).
        holder.titleView.setText(group.Name + "(" + String.valueOf(group.Devices.size()) + ")");
        if (isExpanded) {
            holder.indicatorView.setImageResource(R.mipmap.ic_chevron_up_gray_24dp);
        } else {
            holder.indicatorView.setImageResource(R.mipmap.ic_chevron_down_gray_24dp);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Set through setOnDeviceActionListener; while null, container taps are ignored.
     */
    OnDeviceActionListener listener;

    public void setOnDeviceActionListener(OnDeviceActionListener l) {
        listener = l;
    }
}
