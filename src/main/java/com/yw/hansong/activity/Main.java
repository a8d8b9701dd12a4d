package com.yw.hansong.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.yw.hansong.R;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.entry.MainEntry;
import com.yw.hansong.fragment.AlarmF;
import com.yw.hansong.fragment.DevicesGroupF;
import com.yw.hansong.fragment.HomeF;
import com.yw.hansong.fragment.MyF;
import com.yw.hansong.mvp.presenter.HomePresenter;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen after log-in: the home map, the device list, the alarm inbox and the my page as
 * tabs, and an entry to the group list. It also sets up the navigation backend of the chosen map type.
 */
public class Main extends BActivity implements HomeF.OnFragmentInteractionListener,
        DevicesGroupF.OnFragmentInteractionListener, RadioGroup.OnCheckedChangeListener {

    private static final String[] tags = {"App-HomeF", "App-DevicesGroupF", "App-AlarmF", "App-MyF"};
    private final Fragment[] fragments = new Fragment[4];
    RadioGroup rgTabs;
    TextView tvAlarmBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        App.getInstance().setMapActivity(this);
        rgTabs = findViewById(R.id.rg_tabs);
        tvAlarmBadge = findViewById(R.id.tv_alarm_badge);

        fragments[0] = HomeF.newInstance("", "");
        fragments[1] = DevicesGroupF.newInstance();
        fragments[2] = AlarmF.newInstance();
        fragments[3] = MyF.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tags[i]);
            if (restored != null) {
                fragments[i] = restored;
                continue;
            }
            transaction.add(R.id.main_container, fragments[i], tags[i]);
            if (i > 0) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();

        rgTabs.setOnCheckedChangeListener(this);
        // An alarm's notification (code 100 and up) or its pushscheme link opens the alarms tab.
        Uri link = getIntent().getData();
        if ((link != null ? linkCode(link) : getIntent().getIntExtra("code", 0)) >= 100) {
            rgTabs.check(R.id.rb_alarms);
        }
        findViewById(R.id.btn_groups).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main.this, Group.class));
            }
        });
        EventBus.getDefault().register(this);
    }

    private static int linkCode(Uri link) {
        try {
            return Integer.parseInt(link.getQueryParameter("code"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The home tab destroys its map in its own onDestroy, so it goes while the map fragment,
        // which sits in this fragment manager too, is still attached.
        getSupportFragmentManager().beginTransaction().remove(fragments[0]).commitNowAllowingStateLoss();
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = checkedId == R.id.rb_devices ? 1 : checkedId == R.id.rb_alarms ? 2
                : checkedId == R.id.rb_my ? 3 : 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        // The shown tab's toolbar becomes the action bar again.
        fragments[index].setUserVisibleHint(true);
        if (index == 2) {
            tvAlarmBadge.setVisibility(View.GONE);
        }
    }

    /**
     * The device list reports 3 when another device was picked and 4 when the picked one was
     * already shown: both go to the home map, which shows the picked device.
     */
    @Override
    public void onErrorCode(int error) {
        if (error == 3 || error == 4) {
            rgTabs.check(R.id.rb_home);
            showDevice();
        }
    }

    /** The home tab names and centres the device stored under deviceIdKey, once it is known. */
    private void showDevice() {
        HomePresenter presenter = ((HomeF) fragments[0]).presenter;
        if (presenter != null && App.getInstance().getDevice(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey)) != null) {
            presenter.refreshAll();
            presenter.showDestination();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(ActionEvent event) {
        switch (event.code) {
            case MainEntry.RefreshDevices:
                // The reload picks another device when the shown one was deleted (ChangeDevice).
                ((DevicesGroupF) fragments[1]).presenter.requestGroups(true);
                break;
            case MainEntry.RefreshDeviceAvatar:
            case MainEntry.RefreshDeviceName:
                ((DevicesGroupF) fragments[1]).presenter.reloadGroups();
                showDevice();
                break;
            case MainEntry.ChangeDevice:
                showDevice();
                break;
            case MainEntry.RefreshAlarm:
                ((AlarmF) fragments[2]).presenter.loadAlarmPage(25, false);
                break;
            case MainEntry.RefreshMonitor:
                ((HomeF) fragments[0]).presenter.loadData();
                break;
            case MainEntry.RefreshUnreadFromNoti:
                tvAlarmBadge.setVisibility(View.VISIBLE);
                break;
            case MainEntry.RefreshUnreadFromAlarm:
                tvAlarmBadge.setVisibility(View.GONE);
                break;
            case MainEntry.ToMy:
                rgTabs.check(R.id.rb_my);
                break;
        }
    }
}
