package com.yw.hansong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.yw.hansong.R;
import com.yw.hansong.entry.PositionHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after log-in to an account that has no device yet. Its button opens AddDevice; once a
 * device is added, Login (still under this screen, holding the same name and password) is told to
 * log in again, which now reaches Main.
 */
public class Tips extends BActivity {
    Toolbar toolbar;

    private final int addRequestCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_add_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Tips.this, AddDevice.class), addRequestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddDevice returns RESULT_OK both ways; a failure carries a "Result" extra.
        if (requestCode == addRequestCode && resultCode == RESULT_OK
                && (data == null || data.getStringExtra("Result") == null)) {
            EventBus.getDefault().post(new PositionHolder(1));
            finish();
        }
    }
}
