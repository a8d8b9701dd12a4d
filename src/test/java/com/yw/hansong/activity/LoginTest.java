package com.yw.hansong.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.yw.hansong.R;
import com.yw.hansong.TestSupport;
import com.yw.hansong.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void firstStartOpensLoginAndPrivacyConsentIsKept() throws Exception {
        Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
        Intent next = TestSupport.nextStarted(loading, 5000);
        assertNotNull(next);
        assertEquals(Login.class.getName(), next.getComponent().getClassName());

        Login login = Robolectric.buildActivity(Login.class, next).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(AppPreferences.getInstance().getBoolean(AppPreferences.privacyKey));
        assertEquals(View.VISIBLE, login.et_username.getVisibility());
        assertEquals(View.VISIBLE, login.et_pwd.getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());

        // The next start asks no more.
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        assertTrue(again.cb_privacy.isChecked());
    }

    @Test
    public void mapTypeMenuStoresTheChoiceAndChecksItNextTime() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ListView list = openMapMenu(login);
        assertTrue(((MenuItemImpl) list.getAdapter().getItem(1)).isChecked());
        list.performItemClick(null, 2, 0);
        assertEquals(2, AppPreferences.getInstance().getMapType());

        list = openMapMenu(login);
        assertTrue(((MenuItemImpl) list.getAdapter().getItem(2)).isChecked());
        assertFalse(((MenuItemImpl) list.getAdapter().getItem(1)).isChecked());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static ListView openMapMenu(Login login) {
        login.findViewById(R.id.btn_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return findList(shadowOf(login.getApplication()).getLatestPopupWindow().getContentView());
    }
}
