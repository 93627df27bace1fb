/*
 * Checks the staff home screen after login: the four tabs and double-back exit, the self-turning
 * picture pager, the tile grid and each tile's dialog entries, the messages, profile and about
 * tabs, the start-up update check and the crash-report dialog. Each test runs against JzfpServer
 * through AppTest's helpers and first empties the app folder on a fixed external storage path
 * through startWithoutAppFolder, which HomeFilesTest calls too. rowView and text are also used by
 * HomeFilesTest. Layout and pixel checks turn on native graphics so views and bitmaps have real
 * sizes.
 */
package com.lorvotor.jzfp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvotor.jzfp.activity.IMActivity;
import com.lorvotor.jzfp.activity.LoginActivity;
import com.lorvotor.jzfp.activity.MsgesListActivity;
import com.lorvotor.jzfp.activity.NewMsgRecordActivity;
import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.activity.WebViewActivity2;
import com.lorvotor.jzfp.fragment.MainAboutFragment;
import com.lorvotor.jzfp.fragment.MainHomeFragment;
import com.lorvotor.jzfp.fragment.MainNewMsgFragment;
import com.lorvotor.jzfp.fragment.MainProfileFragment;
import com.lorvotor.jzfp.manager.ACache;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.model.Statistics;
import com.lorvotor.jzfp.utils.FpStorageUtil;
import com.lorvotor.jzfp.view.MyGridView;

import org.junit.Before;
import org.junit.Test;
import org.minetec.view.SweetDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import stub.server.JzfpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Before
    public void clearAppFolder() {
        startWithoutAppFolder();
    }

    /**
     * The app keeps the external folder in statics (FpStorageUtil, LfStorageUtil) that outlive the folder Robolectric
     * gives each test: pin it to one place, and start each test without the app's files there.
     */
    static void startWithoutAppFolder() {
        // Pins Robolectric's external storage to the app's static path, so the folder the app
        // writes to and the folder the tests read are the same.
        ShadowEnvironment.setExternalStorageDirectory(FpStorageUtil.EXTERNAL_STORAGE.toPath());
        // Only the jzfp folder is removed; anything else under the storage root stays.
        deleteAll(new File(FpStorageUtil.EXTERNAL_STORAGE, "jzfp"));
    }

    /**
     * Depth-first delete: children go first because File.delete fails on a non-empty folder.
     * listFiles returns null for a plain file or a missing path, which ends the recursion, and
     * delete on a missing path just returns false.
     */
    static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteAll(c);
        f.delete();
    }

    static View rowView(ListView lv, int i) {
        // Builds the row through the adapter with no convert view, so it does not depend on what
        // the ListView has laid out and shows the item's state at the moment of the call.
        return lv.getAdapter().getView(i, null, lv);
    }

    /** The labels a home grid (or a tile's dialog grid) offers. */
    static List<String> labels(android.widget.AdapterView<?> grid) {
        List<String> l = new ArrayList<>();
        // Each item's toString is the label the tests compare against.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) l.add(grid.getAdapter().getItem(i).toString());
        return l;
    }

    static String text(SweetDialog d, int id) {
        return ((TextView) d.getView(id)).getText().toString();
    }

    /** Each cell lies inside the grid and below every cell of the rows above it. */
    static void cellsShowWhole(MyGridView grid) {
        // A grid view creates children only for the cells it lays out, so an equal count means
        // every item got a cell.
        assertEquals(grid.getAdapter().getCount(), grid.getChildCount());
        int columns = grid.getNumColumns();
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertTrue(labels(grid).get(i), grid.getChildAt(i).getBottom() <= grid.getHeight());
            // j starts at the first cell of the next row: with 3 columns and i = 4, 4 - 4 % 3 + 3
            // = 6, so cells 6 onward must start below cell 4's bottom.
            for (int j = i - i % columns + columns; j < grid.getChildCount(); j++)
                assertTrue(labels(grid).get(j), grid.getChildAt(j).getTop() >= grid.getChildAt(i).getBottom());
        }
    }

    static int lightness(Context c, int drawable) {
        // Samples the pixel at (6, 6), so the drawable must be at least 7 pixels each way; 299,
        // 587 and 114 are the usual luma weights, giving 1000 times the luma, used only to compare
        // two drawables.
        int p = android.graphics.BitmapFactory.decodeResource(c.getResources(), drawable).getPixel(6, 6);
        return android.graphics.Color.red(p) * 299 + android.graphics.Color.green(p) * 587 + android.graphics.Color.blue(p) * 114;
    }

    static int drawableOf(View v) {
        // The resource id the background was created from, as Robolectric's drawable shadow
        // records it.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchFragmentAndTitleAndBackTwiceExits() throws Exception {
        StaffIndexActivity home = login("xian", "123456");
        // Each row holds the tab's radio id, the expected header title and the fragment class put
        // in R.id.container; rb_home comes last, so the screen ends on the home tab.
        Object[][] tabs = {{R.id.rb_new_msg, home.getString(R.string.main_new_msg), MainNewMsgFragment.class},
                {R.id.rb_profile, home.getString(R.string.main_profile), MainProfileFragment.class},
                {R.id.rb_about, "关于", MainAboutFragment.class},
                {R.id.rb_home, home.getString(R.string.app_name), MainHomeFragment.class}};
        for (Object[] t : tabs) {
            tab(home, (Integer) t[0]);
            assertEquals(t[1], text(home.getWindow().getDecorView(), R.id.tv_head_title));
            assertEquals(t[2], home.getFragmentManager().findFragmentById(R.id.container).getClass());
        }

        // The first press only shows the warning toast.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", lastToast());
        // Sleeping 2.3 s goes past the 2 s window that the next assertion's message names, so the
        // second press only warns again; the third press falls within the window, so it kills the
        // process and finishes the activity.
        Thread.sleep(2300);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse("a second press after 2 s only warns again", ShadowProcess.wasKilled(Process.myPid()));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(home.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homePagerTurnsBySelfWithItsDots() {
        StaffIndexActivity home = login("xian", "123456");
        ViewPager vp = (ViewPager) home.findViewById(R.id.vp);
        LinearLayout dots = (LinearLayout) home.findViewById(R.id.item_home_picture_container_indicator);
        // The start page is read rather than assumed, so the check after the turn is relative to
        // it.
        int start = vp.getCurrentItem();
        // Two indicator dots; before any turn, dot 0 still has the normal drawable.
        assertEquals(2, dots.getChildCount());
        assertEquals(R.drawable.indicator_normal, drawableOf(dots.getChildAt(0)));
        // Advancing the main looper by 5.1 s of fake time lets one automatic turn run: the current
        // item goes up by exactly one, dot 0 becomes selected and dot 1 normal.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(start + 1, vp.getCurrentItem());
        assertEquals(R.drawable.indicator_selected, drawableOf(dots.getChildAt(0)));
        assertEquals(R.drawable.indicator_normal, drawableOf(dots.getChildAt(1)));
        // The lower lightness value is the darker drawable.
        assertTrue("the current page's dot is the darker", lightness(home, R.drawable.indicator_normal) < lightness(home, R.drawable.indicator_selected));
    }

    /** Each tile's dialog entries, each label whole, and the screen (and extra) each opens, for a county user. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTilesOpenTheirDialogsAndEachEntryItsScreen() {
        StaffIndexActivity home = login("xian", "123456");
        MyGridView grid = (MyGridView) home.findViewById(R.id.gridview);
        // A county user gets six tiles in this order; on the configured 360x640dp screen,
        // cellsShowWhole then checks that no label is cut off.
        assertEquals(Arrays.asList("基础信息", "政策法规", "五个一帮扶力量", "扶贫资金监管", "社会扶贫", "脱贫工作进度"), labels(grid));
        cellsShowWhole(grid);
        // Each row is the tile label, then one entry per item as label:ShortClassName[:extra]. The
        // branch below checks the extra: none means the intent has no extras, title=… a title
        // string, otherwise a Statistics record's classity, or a Part's code when the value starts
        // with X, else the Part's name.
        String[][] expected = {
                {"基础信息", "县级:CountyListActivity", "乡镇:TownListActivity", "村级:VillageListActivity", "贫困户:PoorerListActivity"},
                {"政策法规", "1.中共中央、国务院脱贫攻坚重要政策文件:FileDownActivity:Statute/Nation1",
                        "2.中共中央办公厅、国务院办公厅重要政策文件:FileDownActivity:Statute/Nation2",
                        "3.国务院扶贫开发领导小组及办公室重要政策文件:FileDownActivity:Statute/Nation3",
                        "4.国家有关部门重要政策文件:FileDownActivity:Statute/Nation4",
                        "1.省委、省政府脱贫攻坚重要政策文件:FileDownActivity:Statute/Province1",
                        "2.省委办公厅、省政府办公厅重要政策文件:FileDownActivity:Statute/Province2",
                        "3.省脱贫攻坚领导小组及办公室重要政策文件:FileDownActivity:Statute/Province3",
                        "4.省直有关部门重要政策文件:FileDownActivity:Statute/Province4",
                        "政策法规查找:FileDownActivity:Statute/All", "文件汇编:FileDownActivity:title=PolicyDownFile",
                        "扶贫简报:PolicyActivity:扶贫简报"},
                {"五个一帮扶力量", "联系领导:PersonListActivity:X1", "帮扶单位:HelpUnitListActivity:X2", "驻村工作组:HelpTeamListActivity:X3",
                        "第一书记:PersonListActivity:X4", "驻村农技员:PersonListActivity:X5", "帮扶责任人:PersonListActivity:X6"},
                {"扶贫资金监管", "财政专项资金汇总:FundSumActivity:Fund01Sum", "行业扶贫资金汇总:FundSumActivity:Fund05Sum"},
                {"社会扶贫", "东西扶贫协作:EWCollPovertyListActivity", "省内结对帮扶:AreaPairPovertyListActivity",
                        "定点扶贫:LocatePovertyListActivity", "社会帮扶:SocialHelpListActivity"},
                {"脱贫工作进度", "2017年底贫困发生率超过20%贫困村:FileDownActivity:Statute/20180914",
                        "基本设施建设重点任务清单:FileDownActivity:Statute/20180915", "脱贫攻坚月报:FileDownActivity:Statute/20180927"}};
        for (int t = 0; t < expected.length; t++) {
            tapItem(grid, t);
            SweetDialog dialog = latestDialog();
            assertEquals(expected[t][0], text(dialog, R.id.title));
            MyGridView entries = dialog.getView(R.id.gridview_liuyou);
            // One entry per expected item, which is one less than the row's length.
            assertEquals(expected[t].length - 1, entries.getAdapter().getCount());
            cellsShowWhole(entries);
            for (int e = 0; e < entries.getAdapter().getCount(); e++) {
                // Splitting on ':' gives two or three parts; no entry label contains a colon.
                String[] want = expected[t][e + 1].split(":");
                assertEquals(want[0], entries.getAdapter().getItem(e).toString());
                tapItem(entries, e);
                // getNextStartedActivity removes the intent it returns, so each entry's check sees
                // only the intent from its own tap.
                Intent sent = shadowOf(home).getNextStartedActivity();
                // The regex strips everything up to the last dot, leaving the simple class name.
                assertEquals(want[0], want[1], sent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
                if (want.length < 3) {
                    assertNull(want[0], sent.getExtras());
                } else if (want[2].startsWith("title=")) {
                    assertEquals(want[2].substring(6), sent.getStringExtra("title"));
                } else if (sent.hasExtra("record")) {
                    assertEquals(want[2], ((Statistics) sent.getSerializableExtra("record")).getClassity());
                } else {
                    Part part = (Part) sent.getSerializableExtra("part");
                    assertEquals(want[0], want[2], want[2].startsWith("X") ? part.getCode() : part.getName());
                }
            }
            // Dismissed so that the next tile's tap opens a fresh dialog, which latestDialog then
            // returns.
            dialog.dismiss();
        }
    }

    @Test
    public void homeTilesAndBaseLevelsFollowTheUnitCodeLength() {
        // A cun user gets four tiles, and 基础信息 offers only 村级 and 贫困户; the admin gets all six
        // tiles and levels from 全省 down.
        StaffIndexActivity home = login("cun", "654321");
        MyGridView grid = (MyGridView) home.findViewById(R.id.gridview);
        assertEquals(Arrays.asList("基础信息", "政策法规", "五个一帮扶力量", "脱贫工作进度"), labels(grid));
        tapItem(grid, 0);
        assertEquals(Arrays.asList("村级", "贫困户"), labels((MyGridView) latestDialog().getView(R.id.gridview_liuyou)));
        // The screens are closed and both ACache and the user preferences are cleared, so no saved
        // state of the first user carries into the second login.
        closeScreens();
        ACache.get(home).clear();
        home.getSharedPreferences("user", 0).edit().clear().commit();
        home = login("admin", "123456");
        grid = (MyGridView) home.findViewById(R.id.gridview);
        assertEquals(6, grid.getAdapter().getCount());
        tapItem(grid, 0);
        assertEquals(Arrays.asList("全省", "市级", "县级", "乡镇", "村级", "贫困户"),
                labels((MyGridView) latestDialog().getView(R.id.gridview_liuyou)));
    }

    /** 全省/市级 open WebViewActivity2 on the stand-in's statistics pages. */
    @Test
    public void provinceAndCityLevelsOpenTheirWebPages() throws Exception {
        StaffIndexActivity home = login("admin", "123456");
        // Positions 0 and 1 of the admin's 基础信息 dialog are 全省 and 市级, which load these page
        // folders.
        String[] pages = {"StasticProv", "Stasticcity"};
        for (int i = 0; i < 2; i++) {
            // The tile is tapped again each round so a fresh dialog is current.
            tapItem((MyGridView) home.findViewById(R.id.gridview), 0);
            tapItem((MyGridView) latestDialog().getView(R.id.gridview_liuyou), i);
            WebViewActivity2 web = next(home, WebViewActivity2.class);
            String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl();
            assertEquals(server.address() + "/Themes/Manages/Default/Pages/Tables/" + pages[i] + "/index.html", url);
            // Also fetches the loaded URL directly, to show that the server answers it with status
            // 200.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
            c.disconnect();
        }
    }

    @Test
    public void messagesTabShowsGroupsWithUnreadCountFromReads() {
        // Marks two announcements as read before login; with 22 served (see the next test), the
        // unread badge becomes 22 - 2 = 20.
        FpStorageUtil.setReadAnnoun(new HashSet<>(Arrays.asList("A01", "A02")));
        StaffIndexActivity home = login("xian", "123456");
        tab(home, R.id.rb_new_msg);
        ListView lv = (ListView) home.findViewById(R.id.lv_content);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("公告通知", text(rowView(lv, 0), R.id.tv_group_name));
        assertEquals("在线客服", text(rowView(lv, 1), R.id.tv_group_name));
        assertEquals("操作指南", text(rowView(lv, 2), R.id.tv_group_name));
        // The count is filled after the server answers, so it is awaited; the service group shows
        // an empty badge.
        waitFor(() -> "20".equals(text(rowView(lv, 0), R.id.tv_count)));
        assertEquals("", text(rowView(lv, 1), R.id.tv_count));
    }

    @Test
    public void announcementsPageReadAndLowerTheCount() {
        StaffIndexActivity home = login("xian", "123456");
        tab(home, R.id.rb_new_msg);
        ListView groups = (ListView) home.findViewById(R.id.lv_content);
        // With no reads stored, all 22 announcements count as unread.
        waitFor(() -> "22".equals(text(rowView(groups, 0), R.id.tv_count)));
        tapItem(groups, 0);
        MsgesListActivity list = next(home, MsgesListActivity.class);
        assertEquals("公告通知", text(list.getWindow().getDecorView(), R.id.tv_head_title));
        ListView lv = (ListView) list.findViewById(R.id.lv_content);
        // The first page holds 20 rows; one pullUp loads the remaining 2 to reach 22, and a
        // further pull at the end only toasts.
        waitFor(() -> lv.getAdapter().getCount() == 20);
        View first = rowView(lv, 0);
        assertEquals("第22期扶贫工作通知", text(first, R.id.tv_title));
        assertEquals("11-23 09:22", text(first, R.id.tv_issue_time));
        // An unread row shows the tv_is_read marker and a red title; once read, the marker is
        // INVISIBLE (not GONE) and the title gray.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_is_read).getVisibility());
        assertEquals(list.getResources().getColor(R.color.red_lightest), ((TextView) first.findViewById(R.id.tv_title)).getCurrentTextColor());

        pullUp(list);
        waitFor(() -> lv.getAdapter().getCount() == 22);
        assertEquals("第1期扶贫工作通知", text(rowView(lv, 21), R.id.tv_title));
        pullUp(list);
        assertEquals("别扯了，到底了！", lastToast());

        // Opening row 0 marks it read and drops the badge from 22 to 21 at once; opening it again
        // leaves 21, so each item counts once.
        tapItem(lv, 0);
        assertEquals("21", text(rowView(groups, 0), R.id.tv_count));
        NewMsgRecordActivity record = next(list, NewMsgRecordActivity.class);
        waitFor(() -> text(record.getWindow().getDecorView(), R.id.tv_test).contains("第22期通知正文：请各地按时报送帮扶进展。"));
        View read = rowView(lv, 0);
        assertEquals(View.INVISIBLE, read.findViewById(R.id.tv_is_read).getVisibility());
        assertEquals(list.getResources().getColor(R.color.gray), ((TextView) read.findViewById(R.id.tv_title)).getCurrentTextColor());
        tapItem(lv, 0);
        assertEquals("a read one counts once", "21", text(rowView(groups, 0), R.id.tv_count));
    }

    @Test
    public void onlineServiceDialsAndOpensQqChatWhenInstalled() {
        StaffIndexActivity home = login("xian", "123456");
        tab(home, R.id.rb_new_msg);
        tapItem((ListView) home.findViewById(R.id.lv_content), 1);
        IMActivity im = next(home, IMActivity.class);
        // Buttons 04 and 05 dial their numbers through ACTION_DIAL intents.
        click(im, R.id.btn_custom_service04);
        Intent dial = shadowOf(im).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:028-55500001", dial.getDataString());
        click(im, R.id.btn_custom_service05);
        assertEquals("tel:028-55500002", shadowOf(im).getNextStartedActivity().getDataString());

        // With the chat app's package absent, button 01 only toasts and starts nothing; after a
        // PackageInfo with that package name is installed into the shadow package manager, button
        // 02 opens a chat link with ACTION_VIEW.
        click(im, R.id.btn_custom_service01);
        assertEquals("未找到QQ应用", lastToast());
        assertNull(shadowOf(im).getNextStartedActivity());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(im.getPackageManager()).installPackage(qq);
        click(im, R.id.btn_custom_service02);
        Intent chat = shadowOf(im).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000002&version=1", chat.getDataString());
    }

    @Test
    public void profileShowsUserAndUnitsAndLogsOut() {
        StaffIndexActivity home = login("xian", "123456");
        tab(home, R.id.rb_profile);
        // The nickname line is the user name, a new line, then the unit path in brackets.
        assertEquals("xian\n[四川省-成都市-青山县]", text(home.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals("检查更新：1.0", text(home.getWindow().getDecorView(), R.id.tv_update_check));
        click(home, R.id.tv_setting);
        assertEquals("功能暂未开放！", lastToast());
        // The manual check finds nothing newer: the installed version is not lowered here, unlike
        // the start-up test that sets versionCode to 0.
        click(home, R.id.tv_update_check);
        waitFor(() -> "当前已是最新版本".equals(lastToast()));
        click(home, R.id.tv_op3);
        assertEquals(IMActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // After confirmation, logout opens LoginActivity, removes the cached user from ACache and
        // resets the stored name and password to defaultname and "0".
        click(home, R.id.btn_exit);
        SweetDialog confirm = latestDialog();
        assertEquals("确定退出当前帐号吗？", text(confirm, R.id.tv_msg));
        confirm.getView(R.id.btn_ensure).performClick();
        idle();
        next(home, LoginActivity.class);
        Context ctx = RuntimeEnvironment.getApplication();
        assertNull(ACache.get(ctx).getAsObject("user"));
        assertEquals("defaultname", ctx.getSharedPreferences("user", 0).getString("username", null));
        assertEquals("0", ctx.getSharedPreferences("user", 0).getString("password", null));
        assertTrue(home.isFinishing());
    }

    /** An installed build older than the served version: the start-up check offers the APK and installs it. */
    @Test
    public void updateCheckAtStartOffersAndDownloadsTheNewerApk() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Setting the installed versionCode to 0 makes the served version newer, so the start-up
        // check offers it.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).versionCode = 0;
        // Stored credentials let the splash screen go straight on to the home screen.
        ctx.getSharedPreferences("user", 0).edit().putString("username", "xian")
                .putString("password", "e14fcd72fc01736928c70c08a0328de5").commit();
        StaffIndexActivity home = next(splash(), StaffIndexActivity.class);
        // The offer appears only after the server answers, so the test waits for a showing
        // SweetDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetDialog && ShadowDialog.getLatestDialog().isShowing());
        SweetDialog offer = latestDialog();
        assertEquals("发现新版本1.0，是否下载更新？", text(offer, R.id.tv_msg));
        offer.getView(R.id.btn_ensure).performClick();
        // A one-slot array lets the lambda keep the intent it found, since a lambda may only read
        // effectively final locals.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(home).getNextStartedActivity()) != null);
        // The APK is saved under jzfp/Download/Apk, the install intent points at it with the
        // package-archive MIME type, and its bytes must equal the served APK's.
        File apk = new File(Environment.getExternalStorageDirectory(), "jzfp/Download/Apk/jzfp.apk");
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(apk.getPath(), install[0].getData().getPath());
        assertTrue(Arrays.equals(Files.readAllBytes(new File(JzfpServer.DIR, "files/MobileOnServer/apk/jzfp.apk").toPath()),
                Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void aboutTabShowsQrCodeAndVersion() {
        StaffIndexActivity home = login("xian", "123456");
        tab(home, R.id.rb_about);
        // The QR image is identified by the resource its drawable was created from.
        assertEquals(R.drawable.qr_code, shadowOf(((ImageView) home.findViewById(R.id.iv_qr_code)).getDrawable()).getCreatedFromResId());
        assertEquals("版本号：1.0", text(home.getWindow().getDecorView(), R.id.tv_version));
    }

    @Test
    public void crashShowsDialogAndSubmitsTheReport() throws Exception {
        login("xian", "123456");
        // The exception is left uncaught on a new thread; join waits for that thread to end before
        // the test waits for the dialog.
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("测试崩溃");
        });
        crash.start();
        crash.join();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        SweetDialog dialog = latestDialog();
        assertEquals("暂不提交", text(dialog, R.id.btn_cancel));
        assertEquals("提交异常", text(dialog, R.id.btn_ensure));
        // Submitting kills the process and sends the report, which the server stores in
        // ExceptionReport with the user name and the message.
        dialog.getView(R.id.btn_ensure).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // A one-slot array holds the rows for the lambda; ExMsg is cast to VARCHAR so that it
        // comes back as text for the contains check.
        List<Map<String, Object>>[] rows = new List[1];
        waitFor(() -> !(rows[0] = serverRows("SELECT UserName, CAST(ExMsg AS VARCHAR) AS ExMsg FROM ExceptionReport")).isEmpty());
        assertEquals("xian", rows[0].get(0).get("UserName"));
        assertTrue(String.valueOf(rows[0].get(0).get("ExMsg")).contains("异常信息(Exception_Message)：测试崩溃"));
    }

    /**
     * Turns the checked exception of server.query into a RuntimeException so the call can sit
     * inside a waitFor lambda.
     */
    List<Map<String, Object>> serverRows(String sql) {
        try {
            return server.query(sql);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
