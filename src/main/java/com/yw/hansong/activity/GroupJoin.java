package com.yw.hansong.activity;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;

/**
 * Scanner screen for a group's invite QR code (Group's "join" menu item, request 1). No camera is
 * opened, so the preview stays empty, and the client has no call that redeems an invite: the
 * screen only closes, without RESULT_OK, so Group keeps its list.
 */
public class GroupJoin extends BActivity {
    @BindView(R.id.scan_preview)
    SurfaceView scanPreview;
    @BindView(R.id.scan_crop_view)
    RelativeLayout scanCropView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scan_container)
    RelativeLayout scanContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_join);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
