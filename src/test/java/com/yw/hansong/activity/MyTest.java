package com.yw.hansong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.entry.MainEntry;
import com.yw.hansong.fragment.MyF;
import com.yw.hansong.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab of Main and the account screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {
    String email;
    String loginId;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
        email = TestServer.newEmail();
        loginId = TestServer.register(email, "secret1");
        TestServer.addDevice(loginId, TestServer.newImei(), "Car A");
    }

    /** Logs in, opens Main and switches it to the my tab the way the app's code does. */
    Main openMy() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        LoginTest.logIn(login, email, "secret1");
        Main main = Robolectric.buildActivity(Main.class, TestSupport.nextStarted(login)).setup().get();
        EventBus.getDefault().post(new ActionEvent(MainEntry.ToMy));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return main.getSupportFragmentManager().findFragmentByTag("App-MyF").isVisible();
            }
        });
        return main;
    }

    /** Taps a view of the my page and returns the activity it opens. */
    static <T extends android.app.Activity> T open(Main main, int id, Class<T> screen) throws Exception {
        TestSupport.click(main.findViewById(id));
        Intent intent = TestSupport.nextStarted(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void myTabShowsTheUserAndListsAllFences() throws Exception {
        TestServer.post("ElectricFence/Update", "{\"LoginId\":\"" + loginId + "\",\"ElectricFenceId\":0,"
                + "\"Name\":\"School\",\"Lat\":22.54,\"Lng\":114.05,\"Radius\":300,\"ElectricFenceType\":1}");
        Main main = openMy();
        assertEquals(email, ((TextView) main.findViewById(R.id.tv_email)).getText().toString());

        final Fence fence = open(main, R.id.tv_geo_fence, Fence.class);
        assertEquals(-1, fence.deviceId);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                RecyclerView list = fence.findViewById(R.id.recycler_view);
                list.measure(0, 0);
                list.layout(0, 0, 480, 800);
                return list.getChildCount() == 1 && "School".equals(
                        ((TextView) list.getChildAt(0).findViewById(2131300089)).getText().toString());
            }
        });
        assertEquals(fence.getString(2131755631), ((TextView) fence.findViewById(R.id.tv_title)).getText().toString());
    }
}
