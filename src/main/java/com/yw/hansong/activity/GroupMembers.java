/*
 * Shows a group's members in an expandable list and lets a manager delete one by long-pressing the
 * member's row. The group id comes from the CrowdID extra and is handed to the presenter through
 * getCrowdId. The presenter pushes data back in through showCrowd and setCanManage. A removal goes
 * through a confirmation dialog before presenter.removeMember, and setResultOk marks the caller's
 * result as OK.
 */
package com.yw.hansong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.hansong.R;
import com.yw.hansong.adapter.CrowdExpandableAdapter;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.mvp.presenter.GroupMembersPresenter;
import com.yw.hansong.mvp.view.CrowdView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.ToastUtils;

public class GroupMembers extends BActivity implements CrowdView, AdapterView.OnItemLongClickListener {
    GroupMembersPresenter presenter;
    CrowdExpandableAdapter adapter;
    GroupMembers activity;
    @BindView(R.id.lv)
    ExpandableListView lv;
    @BindView(R.id.form)
    RelativeLayout form;
    public int crowdId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Stays false until the presenter calls setCanManage, so long presses do nothing before then.
     */
    boolean canManage;
    ConfirmDialogFragment confirmDialog;

    /**
     * position is a group index, and each group row is matched to the CrowdUser entry at the same
     * index.
     */
    private void showDeleteDialog(final int position) {
        // Dismissing the earlier dialog keeps at most one delete prompt on screen.
        if (this.confirmDialog != null) {
            this.confirmDialog.dismiss();
        }
        this.confirmDialog = new ConfirmDialogFragment(this.activity, R.string.CmdDeleteUser_C, R.string.AskDeleteUser);
        final int userId = adapter.crowd.CrowdUser.get(position).UserId;
        this.confirmDialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {
            @Override
            public void onClick() {
                // The member is read when the dialog opens, so a reloaded crowd changes nothing.
                presenter.removeMember(userId);
            }
        });
        this.confirmDialog.show(this.activity.getSupportFragmentManager(), "DelUser");
    }

    @Override
    public int getCrowdId() {
        return this.crowdId;
    }

    @Override
    public void showCrowd(CrowdBean crowd) {
        // Each new crowd gets a fresh adapter, and onItemLongClick and showDeleteDialog read
        // members from it.
        this.adapter = new CrowdExpandableAdapter(this.activity, crowd);
        this.lv.setAdapter(this.adapter);
    }

    @Override
    public void setCanManage(boolean canManage) {
        this.canManage = canManage;
    }

    @Override
    public void setResultOk() {
        // -1 is Activity.RESULT_OK.
        setResult(-1);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showTextToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members);
        ButterKnife.bind(this);
        this.activity = this;
        this.crowdId = getIntent().getIntExtra("CrowdID", -1);
        // Without a CrowdID extra the screen is closed.
        if (this.crowdId == -1) {
            finish();
        }
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.toolbar.setNavigationIcon(R.drawable.ic_back_left);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupMembers.this.finish();
            }
        });
        this.lv.setOnItemLongClickListener(this);
        this.presenter = new GroupMembersPresenter(this);
        this.presenter.showMemberList();
        this.presenter.loadMembers();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!this.canManage) {
            return true;
        }
        // The flat list position is converted to a packed group/child value so that the group
        // index can be extracted.
        long flatPos = this.lv.getExpandableListPosition(position);
        // For a child row this still yields the parent group, so the self check below also covers
        // children of the signed-in user's own row.
        int groupPosition = ExpandableListView.getPackedPositionGroup(flatPos);
        // the signed-in user cannot remove themselves
        if (this.adapter.crowd.CrowdUser.get(groupPosition).UserId == AppPreferences.getInstance().getInt(AppPreferences.userIdKey)) {
            return true;
        }
        // only group rows, not child rows, offer deletion
        if (ExpandableListView.getPackedPositionChild(flatPos) == -1) {
            showDeleteDialog(groupPosition);
        }
        return true;
    }
}
