package com.yw.hansong.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.entry.PositionHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after a successful registration. RegisterModelImple has already saved the new account's
 * name and password (remembered), so the button hands back to Login, which reloads them and logs
 * in, as after a password reset.
 */
public class RegisterB extends BActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_b);
        ButterKnife.bind(this);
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

    @OnClick({R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Login.mainEvent reloads the saved settings and logs in.
                EventBus.getDefault().post(new PositionHolder(1));
                finish();
                break;
        }
    }
}
