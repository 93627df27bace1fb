package com.lorvotor.jzfp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lorvotor.jzfp.activity.LoginActivity;
import com.lorvotor.jzfp.activity.SplashActivity;
import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.JzfpServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app from its start against the server stand-in, which each test finds as data.sql made it. */
@RunWith(JzfpTestRunner.class)
public abstract class AppTest {

    protected JzfpServer server;

    @Before
    public void resetServer() throws Exception {
        server = JzfpServer.get();
        server.reset();
        // the user has granted storage on an earlier start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeScreens() {
        AppManager.getAppManager().finishAllActivity();
        idle();
        // the app keeps its database sessions in statics, which outlive a test's files
        DaoFactory.basicDaoMaster = null;
        DaoFactory.basicDaoSession = null;
        DaoFactory.staffDaoMaster = null;
        DaoFactory.staffDaoSession = null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Waits for the activity to start another screen and builds that screen from the Intent it sent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] sent = new Intent[1];
        waitFor(() -> (sent[0] = shadowOf(from).getNextStartedActivity()) != null && sent[0].getComponent() != null);
        assertTrue("started " + sent[0].getComponent(), sent[0].getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, sent[0]).setup().get();
    }

    /** Cold start: Splash shows its animation, copies the databases and hands on. */
    protected static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return splash;
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.performClick());
        idle();
    }

    /** Starts the app, logs in on the Login screen and returns the home shell. */
    protected static StaffIndexActivity login(String name, String password) {
        LoginActivity login = next(splash(), LoginActivity.class);
        type(login, R.id.et_user_name, name);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return next(login, StaffIndexActivity.class);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
