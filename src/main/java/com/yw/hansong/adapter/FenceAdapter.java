/*
 * Shows a list of fence records in a RecyclerView and routes the taps on each row. The adapter
 * itself is the click and long-click listener for every row and button. Each view carries its
 * bound position as a tag, and onClick switches on the view id to open the edit screen, open the
 * devices screen for a result, or show the delete confirmation. Deleting posts the fence id to the
 * ElectricFence/Del endpoint. When the reply's Code is zero, the fence is removed from the shared
 * list and every row is rebound. Row clicks and long presses that no button claims go to the
 * listeners set through the two setters.
 */
package com.yw.hansong.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.FenceDevices;
import com.yw.hansong.activity.FenceEdit;
import com.yw.hansong.bean.FenceBean;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.views.MessageDialog;
import com.yw.hansong.views.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class FenceAdapter extends RecyclerView.Adapter<FenceAdapter.FenceViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Request mode handed to each WebTask this adapter starts.
     */
    private final int mode = 0;
    BActivity activity;
    /**
     * Held by reference from the constructor, so a removal here also changes the caller's list,
     * and getItemCount reads its size directly.
     */
    ArrayList<FenceBean> fences;
    OnItemClickListener clickListener;
    OnItemActionListener longClickListener;
    /**
     * Holds the one delete dialog that may be open; showDeleteDialog dismisses any previous one
     * before it builds a new one.
     */
    MessageDialog dialog;

    /**
     * Reply shape for the delete request, filled by Gson: Code 0 means success, and any other
     * value brings Message to the user.
     */
    class DelFenceModel implements Serializable {
        int Code;
        String Message;
    }

    public FenceAdapter(BActivity activity, ArrayList<FenceBean> fences) {
        this.activity = activity;
        this.fences = fences;
    }

    /**
     * position must be a valid index into fences at call time. From then on the fence object is
     * used, not the index.
     */
    private void showDeleteDialog(final int position) {
        final FenceBean fence = fences.get(position);
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MessageDialog(R.string.delete_fence);
        dialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
            @Override
            public void onClick() {

                // The request is built and started only inside the confirm callback, so nothing is
                // sent until the user confirms.
                WebTask task = new WebTask("ElectricFence/Del", mode);
                task.addLoginId();
                // The fence is fixed when the dialog opens, so its id does not depend on later
                // changes to the list.
                task.addParam("ElectricFenceId", fence.ElectricFenceId);
                task.setCallback(new WebTask.WebTaskCallback() {
                    @Override
                    public void onSuccess(int mode, String json) {
                        // A fresh Gson, with the project's type adapter factory registered, parses
                        // each reply.
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonAdapterFactory<>())
                                .create();
                        DelFenceModel model = gson.fromJson(json, DelFenceModel.class);
                        // Any nonzero Code shows the server Message as a toast and leaves the list
                        // unchanged.
                        if (model.Code == 0) {
                            // The fence is removed by object rather than by index.
                            // notifyDataSetChanged then rebinds every row, so each button tag gets
                            // its new position.
                            fences.remove(fence);
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showTextToast(model.Message);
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
        dialog.show(activity.getSupportFragmentManager(), "DelFence");
    }

    /**
     * Rebinds a row and re-tags the row and its three buttons with the current position, which
     * onClick and onLongClick read back. The same adapter instance is set as each button's
     * listener.
     */
    @Override
    public void onBindViewHolder(@NonNull FenceViewHolder holder, int position) {
        FenceBean fence = fences.get(position);
        holder.fence = fence;
        holder.nameView.setText(holder.fence.Name);
        holder.remarkView.setText(holder.fence.Remark);
        holder.radiusView.setText(holder.fence.Radius + activity.getString(R.string.meter));
        // Type 1 hides the type row and any other value shows it. Both branches are needed because
        // a recycled holder keeps the visibility from its last bind.
        if (holder.fence.ElectricFenceType == 1) {
            holder.typeLayout.setVisibility(View.GONE);
        } else {
            holder.typeLayout.setVisibility(View.VISIBLE);
        }
        holder.editButton.setTag(position);
        holder.editButton.setOnClickListener(this);
        holder.devicesButton.setTag(position);
        holder.devicesButton.setOnClickListener(this);
        holder.deleteButton.setTag(position);
        holder.deleteButton.setOnClickListener(this);
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public FenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row-level click and long-click listeners are attached once per created view. The tag
        // they rely on is set later, in onBindViewHolder.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fence, parent, false);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return new FenceViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer, because it is cast directly. onBindViewHolder sets one on
        // the row and on each button, which covers every view routed here.
        int i = (int) view.getTag();
        switch (view.getId()) {
            case R.id.btn_edit:
                Intent intent = new Intent(activity, FenceEdit.class);
                intent.putExtra("FenceBean", fences.get(i));
                activity.startActivity(intent);
                break;
            case R.id.btn_devices:
                Intent intent1 = new Intent(activity, FenceDevices.class);
                intent1.putExtra("ElectricFenceId", fences.get(i).ElectricFenceId);
                // Started for a result with request code 0, so the hosting activity receives the
                // reply.
                activity.startActivityForResult(intent1, 0);
                break;
            case R.id.btn_rdm:
                showDeleteDialog(i);
                break;
            // Any id other than the three buttons is the row itself, and it is forwarded only when
            // a click listener has been set.
            default:
                if (clickListener != null) {
                    clickListener.onItemClick(view, (int) view.getTag());
                }
                break;
        }

    }

    @Override
    public boolean onLongClick(View view) {
        if (longClickListener != null) {
            longClickListener.onItemAction(view, (int) view.getTag());
        }
        // Returning false leaves the long press unconsumed, even when the listener has handled it.
        return false;
    }

    @Override
    public int getItemCount() {
        return fences.size();
    }

    public void setOnRItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnRItemLongClickListener(OnItemActionListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Looks up the row's child views once, at creation, so each bind only fills them; fence is
     * replaced on every bind.
     */
    public class FenceViewHolder extends RecyclerView.ViewHolder {

        public FenceBean fence;
        public TextView nameView, remarkView, radiusView;
        public LinearLayout typeLayout;
        public ImageView icon;
        public Button editButton, devicesButton, deleteButton;

        public FenceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_fence_name);
            remarkView = itemView.findViewById(R.id.tv_remark);
            typeLayout = itemView.findViewById(R.id.ll_type);
            radiusView = itemView.findViewById(R.id.tv_radius);
            icon = itemView.findViewById(R.id.icon);
            editButton = itemView.findViewById(R.id.btn_edit);
            devicesButton = itemView.findViewById(R.id.btn_devices);
            deleteButton = itemView.findViewById(R.id.btn_rdm);
        }

    }

}
