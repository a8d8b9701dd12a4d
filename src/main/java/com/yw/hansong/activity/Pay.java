/*
 * Menu screen for payments on one device. It takes DeviceID from the intent, or the id saved in
 * AppPreferences when that extra is absent. Each of its two entries opens another screen and
 * passes that id on as DeviceID.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.utils.AppPreferences;

public class Pay extends BActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    int deviceId;
    BActivity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        activity = this;

        // -1 means no DeviceID extra was passed.
        deviceId = getIntent().getIntExtra("DeviceID", -1);
        if (deviceId == -1) {
            deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }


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
    }


    /**
     * tv_pay_center opens PayPlatform and tv_pay_record opens PayRecord; both receive the same
     * deviceId, so the next screen works on that device.
     */
    @OnClick({R.id.tv_pay_center, R.id.tv_pay_record})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_pay_center:
                intent = new Intent(activity, PayPlatform.class);
                intent.putExtra("DeviceID", deviceId);
                startActivity(intent);
                break;
            case R.id.tv_pay_record:
                intent = new Intent(activity, PayRecord.class);
                intent.putExtra("DeviceID", deviceId);
                startActivity(intent);
                break;
        }
    }
}
