/*
 * Drives sign-in from a cold start through the splash screen. With nothing saved, the splash leads
 * to LoginActivity. Its button checks the account, then the password, before any request goes out,
 * and a reply signs the user in only if the wait dialog was not cancelled. A successful sign-in is
 * checked in four places at once: the application's user, the ACache "user" object, the "user"
 * preferences and the user DAO. A saved username and password let the splash sign in by itself,
 * while a stale password sends it back to login with the server's error toast.
 */
package com.lorvotor.jzfp;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.lorvotor.jzfp.activity.LoginActivity;
import com.lorvotor.jzfp.activity.SplashActivity;
import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.ACache;
import com.lorvotor.jzfp.manager.AppApplication;

import org.junit.Test;
import org.minetec.http.OkHttpUtil;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void coldStartWithNothingSavedOpensLogin() {
        next(splash(), LoginActivity.class);
    }

    @Test
    public void loginChecksItsFieldsAndSignsIn() {
        LoginActivity login = next(splash(), LoginActivity.class);
        TypedValue logo = new TypedValue();
        // The true flag resolves references, so the value's string is the drawable's resource file
        // path.
        login.getResources().getValue(R.drawable.ic_launcher, logo, true);
        assertEquals("the app's own logo", "res/drawable/ic_launcher.png", logo.string.toString());
        click(login, R.id.btn_login);
        assertEquals("请输入账号", lastToast());
        type(login, R.id.et_user_name, "xian");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", lastToast());
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        // A wrong password needs a server round trip, so the toast is polled rather than read at
        // once.
        waitFor(() -> "用户名或密码错误".equals(lastToast()));

        type(login, R.id.et_password, "123456");
        // cancelled before the reply: the reply that lands signs nobody in
        assertTrue(login.findViewById(R.id.btn_login).performClick());
        // The progress dialog is cancelled before the reply arrives. The client is then allowed to
        // finish and the main looper drained, so if the late reply still signed in, a started
        // activity would show up below.
        ShadowDialog.getLatestDialog().cancel();
        waitFor(() -> idleClient(OkHttpUtil.class));
        idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        click(login, R.id.btn_login);
        StaffIndexActivity home = next(login, StaffIndexActivity.class);
        assertEquals("精准扶贫", ((TextView) home.findViewById(R.id.tv_head_title)).getText().toString());
        User user = ((AppApplication) home.getApplication()).getUser_2();
        assertEquals("510101", user.getUnit().getUnitCode());
        assertEquals("1", user.getRole().getRoleGroup());
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("xian", ((User) ACache.get(ctx).getAsObject("user")).getUserName());
        // The preference holds this fixed hex string, not the typed password.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", ctx.getSharedPreferences("user", 0).getString("password", null));
        // Exactly one user row is stored, although the right password was sent twice and the first
        // attempt was cancelled.
        assertEquals(1, DaoFactory.getStaffDaoSession(ctx).getUserDao().loadAll().size());
    }

    @Test
    public void coldStartWithASavedUserLogsInBySelfOrFallsBackToLogin() {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("user", 0).edit().putString("username", "xian")
                .putString("password", "e14fcd72fc01736928c70c08a0328de5").commit();
        StaffIndexActivity home = next(splash(), StaffIndexActivity.class);
        assertNotNull(((AppApplication) home.getApplication()).getUser_2().getUnit());

        // With the cache cleared and a wrong password saved, the splash must ask the server again;
        // that fails and falls back to login.
        ACache.get(ctx).clear();
        ctx.getSharedPreferences("user", 0).edit().putString("password", "stale").commit();
        SplashActivity again = splash();
        next(again, LoginActivity.class);
        assertEquals("用户名或密码错误", lastToast());
    }
}
