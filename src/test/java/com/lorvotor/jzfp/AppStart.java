package com.lorvotor.jzfp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvotor.jzfp.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the server stand-in, then the app from its launcher under Robolectric,
 * printing what each screen shows. With -Djzfp.user and -Djzfp.password it logs in. It asserts nothing.
 */
public class AppStart extends AppTest {

    /**
     * Prints the address of the inherited server, then walks from the splash screen through each
     * activity started next, one at a time.
     */
    @Test
    public void start() throws Exception {
        System.out.println("server stand-in on " + server.address());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        // Advances the main looper's clock by 1.6 seconds so delayed work posted by the splash
        // screen can run before the next activity is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        screen = follow(screen);
        String user = System.getProperty("jzfp.user"), password = System.getProperty("jzfp.password");
        if (screen != null && user != null && screen.findViewById(R.id.btn_login) != null) {
            type(screen, R.id.et_user_name, user);
            type(screen, R.id.et_password, password == null ? "" : password);
            screen.findViewById(R.id.btn_login).performClick();
            System.out.println("(logging in as " + user + ")");
            screen = follow(screen);
        }
    }

    /**
     * Polls for up to 15 seconds of real time for the next activity the given one started, idling
     * between checks. On timeout it returns null after printing any last toast; otherwise it
     * creates that activity from the same intent, idles and prints it.
     */
    private static Activity follow(Activity from) throws Exception {
        Intent[] sent = new Intent[1];
        long end = System.currentTimeMillis() + 15000;
        while ((sent[0] = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        if (lastToast() != null) System.out.println("toast: " + lastToast());
        if (sent[0] == null) return null;
        // The component's class name is loaded reflectively so any activity can be driven through
        // its lifecycle by setup.
        Activity next = Robolectric.buildActivity(Class.forName(sent[0].getComponent().getClassName()).asSubclass(Activity.class), sent[0]).setup().get();
        idle();
        print(next);
        return next;
    }

    private static void print(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName());
        print(a.getWindow().getDecorView(), "  ");
    }

    private static void print(View v, String indent) {
        // A view that is not visible hides its whole subtree. The indent is never deepened, so the
        // output is flat.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(indent + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
    }
}
