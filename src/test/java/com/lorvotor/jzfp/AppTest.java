/*
 * Base class for Robolectric tests that drive the app's screens end to end against a JzfpServer
 * reset before each test. A test starts at the splash screen and uses next() to follow each Intent
 * an activity sends, building the following screen from it. Helpers type into views, click them,
 * and pick from lists, dialogs and popup unit trees. Replies arrive on OkHttp threads, so waitFor
 * polls the main looper until a condition holds. After each test, both HTTP clients must drain
 * before every activity is finished, other loopers stop and DaoFactory's static sessions are
 * cleared.
 */
package com.lorvotor.jzfp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvotor.jzfp.activity.LoginActivity;
import com.lorvotor.jzfp.activity.SplashActivity;
import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.pojo.Dict;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.CheckIfUrlExistsUtil;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;

import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.minetec.adapter.ITreeAllAdapter;
import org.minetec.http.OkHttpUtil;
import org.minetec.view.SweetDialog;
import org.minetec.view.pullview.PullView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stub.server.JzfpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app from its start against the server stand-in, which each test finds as data.sql made it. */
@RunWith(JzfpTestRunner.class)
public abstract class AppTest {

    /**
     * Shared JzfpServer instance, refreshed in resetServer before every test; subclasses use it
     * for its address.
     */
    protected JzfpServer server;

    /**
     * Runs before each test so every test sees the server's starting data, whatever earlier tests
     * saved through it.
     */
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
        // a reply still on its way would land in the next test's start: let it land in this one
        waitFor(() -> idleClient(OkHttpUtil.class) && idleClient(CheckIfUrlExistsUtil.class));
        // Activities are finished only after the clients are idle, so no reply callback reaches a
        // finished screen.
        AppManager.getAppManager().finishAllActivity();
        // Lets the finish calls and their lifecycle callbacks run before the loopers are stopped.
        idle();
        // the crash dialog's thread (AppException) would loop on into the next tests
        for (Looper l : ShadowLooper.getAllLoopers()) if (l != Looper.getMainLooper()) l.quit();
        // the app keeps its database sessions in statics, which outlive a test's files
        DaoFactory.basicDaoMaster = null;
        DaoFactory.basicDaoSession = null;
        DaoFactory.staffDaoMaster = null;
        DaoFactory.staffDaoSession = null;
    }

    /**
     * Reads the static field named "client" on the owner class by reflection. get(null) needs that
     * field to be static and hold an OkHttpClient. Returns true only when its dispatcher has no
     * running and no queued calls. A missing field becomes a RuntimeException, so renaming it in
     * the app breaks every test's teardown.
     */
    protected static boolean idleClient(Class<?> owner) {
        try {
            Field client = owner.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher d = ((OkHttpClient) client.get(null)).getDispatcher();
            return d.getRunningCallCount() + d.getQueuedCallCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs every task already due on the main looper; delayed tasks stay queued until the clock is
     * moved on.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 s of wall-clock time. The looper is idled before each check, so the
        // condition is read after posted callbacks have run. The 10 ms sleep gives OkHttp's
        // threads time to post their replies.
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
        // Reached only when the condition never held; fail throws, so the caller stops here.
        fail("timed out waiting");
    }

    /** Waits for the activity to start another screen and builds that screen from the Intent it sent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // A one-element array, because the lambda can't assign a local; it keeps the last Intent
        // seen so the assertion can read it. Intents with no component are skipped and polling
        // goes on.
        Intent[] sent = new Intent[1];
        waitFor(() -> (sent[0] = shadowOf(from).getNextStartedActivity()) != null && sent[0].getComponent() != null);
        assertTrue("started " + sent[0].getComponent(), sent[0].getComponent().getClassName().equals(expected.getName()));
        // setup() takes the new activity through create, start and resume, so its first requests
        // are already sent when it is returned.
        return Robolectric.buildActivity(expected, sent[0]).setup().get();
    }

    /** Cold start: Splash shows its animation, copies the databases and hands on. */
    protected static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock on by 1600 ms, so work the splash screen posted with a
        // delay runs and its next Intent gets sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return splash;
    }

    /**
     * Sets the text directly; no key events or focus changes happen.
     */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * performClick returns true only if a click listener is set, so a view with no handler fails
     * the test here.
     */
    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.performClick());
        idle();
    }

    /** Starts the app, logs in on the Login screen and returns the home shell. */
    protected static StaffIndexActivity login(String name, String password) {
        // Waits for the Login screen the splash screen opens. After the button press it waits
        // again for the home screen, which needs the server's login reply.
        LoginActivity login = next(splash(), LoginActivity.class);
        type(login, R.id.et_user_name, name);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return next(login, StaffIndexActivity.class);
    }

    /**
     * Text of the most recent toast in this test, or null if none was shown.
     */
    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Unlike click, the return value of performClick isn't checked, so a view with no listener
     * passes silently.
     */
    protected static void tab(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads the next started Intent without waiting for it. If nothing was started, getComponent
     * throws a NullPointerException instead of failing an assertion.
     */
    protected static Intent started(Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Every list screen uses R.id.lv_content for its main ListView.
     */
    protected static ListView contentLv(Activity a) {
        return a.findViewById(R.id.lv_content);
    }

    /**
     * -1 means no list or no adapter yet, as opposed to 0 for a loaded but empty list; waiting for
     * rows > 0 therefore also waits for the adapter.
     */
    protected static int rows(ListView lv) {
        return lv == null || lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    protected static int rows(Activity a) {
        return rows(contentLv(a));
    }

    /** What a list row shows, one line per visible field. */
    protected static String row(ListView lv, int position) {
        // Builds a fresh row view (no recycled view) and walks AppApplication.compendViewIds in
        // their order. Each visible TextView adds its text and a newline, so a row with five shown
        // fields gives five lines, each ending in '\n'.
        View v = lv.getAdapter().getView(position, null, lv);
        StringBuilder sb = new StringBuilder();
        for (int id : AppApplication.compendViewIds) {
            TextView t = v.findViewById(id);
            if (t.getVisibility() == View.VISIBLE) sb.append(t.getText()).append('\n');
        }
        return sb.toString();
    }

    protected static String row(Activity list, int position) {
        return row(contentLv(list), position);
    }

    /** Scrolls the list to its end and drags it further up past the footer. */
    protected static void pullUp(Activity a) {
        // Selecting the last item brings the list near its end; then it is scrolled by a full
        // height until canScrollVertically(1) is false.
        ListView lv = contentLv(a);
        lv.setSelection(lv.getCount() - 1);
        idle();
        while (lv.canScrollVertically(1)) {
            lv.scrollListBy(lv.getHeight());
            idle();
        }
        // The drag goes to the PullView container, not the list. It is a 300 px upward move from
        // y=400 to y=100, in two steps over 150 ms, then released.
        PullView pv = a.findViewById(R.id.pv_container);
        long t = SystemClock.uptimeMillis();
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
    }

    /**
     * Passes a null view, so an item listener that reads the view it is given would throw.
     */
    protected static void tapItem(AdapterView<?> v, int i) {
        v.performItemClick(null, i, i);
        idle();
    }

    /**
     * Matches on String.valueOf of each adapter item, so the label must equal the item's
     * toString().
     */
    protected static void tapItem(AdapterView<?> grid, String label) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(grid.getAdapter().getItem(i)))) {
                grid.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail("no item " + label);
    }

    /**
     * Passes a freshly built row view, unlike the other tapItem, for listeners that read the
     * clicked view. Only the first matching item is clicked.
     */
    protected static void tap(AdapterView<?> v, Predicate<Object> which) {
        for (int i = 0; i < v.getAdapter().getCount(); i++) {
            if (which.test(v.getAdapter().getItem(i))) {
                v.performItemClick(v.getAdapter().getView(i, null, v), i, i);
                idle();
                return;
            }
        }
        fail("no such item");
    }

    /** The list of the record's tab page, once its rows are filled. */
    protected static ListView page(Activity record, int position) {
        // The fragment is looked up by a tag built from the pager id and the tab position. The
        // loop retries until that fragment has a view and its first ListView has at least one row.
        ListView[] lv = new ListView[1];
        waitFor(() -> {
            Fragment f = record.getFragmentManager().findFragmentByTag("pager:" + R.id.vp_pager + ":" + position);
            lv[0] = f == null || f.getView() == null ? null : findList(f.getView());
            return rows(lv[0]) > 0;
        });
        return lv[0];
    }

    /**
     * Depth-first search; returns the first ListView in child order, or null if there is none.
     */
    protected static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView lv = findList(((ViewGroup) v).getChildAt(i));
                if (lv != null) return lv;
            }
        return null;
    }

    /**
     * Reads the tv_over_name field of a freshly built row view at position i.
     */
    protected static String itemText(ListView lv, int i) {
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_over_name)).getText().toString();
    }

    /** The sheet row shown with this name (or of this code). */
    protected static int position(ListView lv, String name) {
        // Matches either the row's name or its code, and returns the first match; the return after
        // fail only satisfies the compiler, since fail throws.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            ViewData d = (ViewData) lv.getAdapter().getItem(i);
            if (name.equals(d.getName()) || name.equals(d.getCode())) return i;
        }
        fail("no row " + name);
        return -1;
    }

    /** What a form row shows as its value. */
    protected static String sel(ListView lv, String name) {
        // The value is read from a freshly built row view, so it reflects the adapter's data, not
        // what is drawn on screen.
        return ((TextView) lv.getAdapter().getView(position(lv, name), null, lv).findViewById(R.id.tv_sel_name)).getText().toString();
    }

    /** Taps a form row as it is on the screen. */
    protected static void tap(ListView lv, String name) {
        // The row is scrolled into view first, then its on-screen child is used. getChildAt takes
        // an index relative to the first visible position, e.g. row 7 with row 5 first visible is
        // child 2. A freshly built view is the fallback when the row isn't laid out.
        int i = position(lv, name);
        lv.setSelection(i);
        idle();
        View v = lv.getChildAt(i - lv.getFirstVisiblePosition());
        lv.performItemClick(v == null ? lv.getAdapter().getView(i, null, lv) : v, i, i);
        idle();
    }

    /**
     * Works on whichever dialog was shown last. The ensure button must be enabled after typing, so
     * text the dialog refuses fails the test before the click.
     */
    protected static void inputDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_inp)).setText(text);
        assertTrue(d.findViewById(R.id.btn_ensure).isEnabled());
        d.findViewById(R.id.btn_ensure).performClick();
        idle();
    }

    protected static SweetDialog latestDialog() {
        return (SweetDialog) ShadowDialog.getLatestDialog();
    }

    /** Sets the date dialog on screen and confirms. */
    protected static void date(int year, int month, int day) {
        // month is passed to DatePicker as is, so it counts from zero: (2019, 5, 15) sets June 15.
        Dialog d = ShadowDialog.getLatestDialog();
        ((DatePicker) d.findViewById(R.id.dp_dialog_date)).updateDate(year, month, day);
        d.findViewById(R.id.btn_ensure).performClick();
        idle();
    }

    protected static ListView dialogList() {
        // The dialog's list shares the lv_content id with the screens' main lists.
        return ShadowDialog.getLatestDialog().findViewById(R.id.lv_content);
    }

    /** Taps the entry of a list whose row or item shows the label. */
    protected static void pick(ListView lv, String label) {
        // Compares against allText of each freshly built row, trimmed. A row with TextViews "a"
        // and "b" reads "a b". The first match is clicked with that view.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            if (label.equals(allText(v).trim())) {
                lv.performItemClick(v, i, i);
                idle();
                return;
            }
        }
        fail("no entry " + label);
    }

    /**
     * Each TextView gives its text plus a space. Groups join their visible children in order,
     * recursively; hidden children and their subtrees are left out.
     */
    protected static String allText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE) sb.append(allText(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Waits for the submit dialog to say the message. */
    protected static Dialog submitted(String message) {
        // Only the last dialog is checked, and it must already be a SubmitSweetDialog. The wait is
        // for its tv_msg text to change to the message, since the reply updates it later.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SubmitSweetDialog);
        waitFor(() -> message.equals(((TextView) d.findViewById(R.id.tv_msg)).getText().toString()));
        return d;
    }

    protected static ListView popupTree() {
        // The application's shadow tracks the most recent popup, which must still be showing for
        // its tree list to be returned.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return (ListView) p.getContentView().findViewById(R.id.lv_content);
    }

    protected static void expand(ListView tree, String name) {
        // The icon view of a tree row toggles its expansion; text1 selects the unit.
        treeRow(tree, name).findViewById(android.R.id.icon).performClick();
        idle();
    }

    protected static void choose(ListView tree, String name) {
        treeRow(tree, name).findViewById(android.R.id.text1).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    protected static View treeRow(ListView tree, String name) {
        // The adapter must be an ITreeAllAdapter over Unit; rows match on getUnitName, and only
        // rows currently in the adapter, so parents must be expanded first.
        ITreeAllAdapter<Unit> a = (ITreeAllAdapter<Unit>) tree.getAdapter();
        for (int i = 0; i < a.getCount(); i++)
            if (name.equals(a.getItem(i).getUnitName())) return a.getView(i, null, tree);
        fail("no unit " + name);
        return null;
    }

    /** In the open unit tree: expands each named unit not yet expanded and picks the last. */
    protected static void pickUnit(String... path) {
        // Each unit but the last is expanded only if its icon still reads "＋"; expanding an open
        // one would toggle it closed.
        ListView tree = popupTree();
        for (int n = 0; n < path.length - 1; n++)
            if ("＋".equals(text(treeRow(tree, path[n]), android.R.id.icon))) expand(tree, path[n]);
        choose(tree, path[path.length - 1]);
    }

    /**
     * Unlike position(), matches getName only; throws AssertionError directly instead of calling
     * fail.
     */
    protected static View row(Activity form, String label) {
        ListView lv = form.findViewById(R.id.lv_content);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((ViewData) lv.getAdapter().getItem(i)).getName().equals(label)) return lv.getAdapter().getView(i, null, lv);
        }
        throw new AssertionError("no row " + label);
    }

    protected static String shown(Activity form, String label) {
        return ((TextView) row(form, label).findViewById(R.id.tv_sel_name)).getText().toString();
    }

    protected static void tapRow(Activity form, String label) {
        // Goes through tap(AdapterView, Predicate), so the click gets a built row view.
        tap(form.findViewById(R.id.lv_content), o -> ((ViewData) o).getName().equals(label));
    }

    protected static void input(Activity form, String label, String text) {
        tapRow(form, label);
        // The dialog read is the one the row tap opened, which must be the latest.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_inp)).setText(text);
        assertTrue(d.findViewById(R.id.btn_ensure).isEnabled());
        ensure(d);
    }

    protected static void choose(Activity form, String label, String option) {
        tapRow(form, label);
        // The options dialog's list items must be Dict objects; the first one whose getDataName
        // equals the option is clicked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lv_content), o -> ((Dict) o).getDataName().equals(option));
    }

    /**
     * Takes a one-based month and subtracts one for DatePicker: (2020, 1, 31) sets January 31. The
     * other date helper passes the month as is.
     */
    protected static void date(Activity form, String label, int year, int month, int day) {
        tapRow(form, label);
        Dialog d = ShadowDialog.getLatestDialog();
        ((DatePicker) d.findViewById(R.id.dp_dialog_date)).updateDate(year, month - 1, day);
        ensure(d);
    }

    protected static void ensure(Dialog d) {
        // Fails if the ensure button has no click listener.
        assertTrue(d.findViewById(R.id.btn_ensure).performClick());
        idle();
    }

    /** The form has closed with its result; the list receives it. */
    protected static void backTo(Activity list, Activity form) {
        // Hands the form's result code to the list, with no data Intent. The form's own Intent is
        // used to match the request the list started.
        assertTrue(form.isFinishing());
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        idle();
    }
}
