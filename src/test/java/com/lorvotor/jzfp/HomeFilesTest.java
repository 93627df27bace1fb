/*
 * Drives the file-download screen from the home grid, its tile dialogs and the messages tab, then
 * checks its list, name filter, downloads, opening, deleting and clearing against files served by
 * JzfpServer. The helpers chain: open taps a home tile and a dialog entry and hands the started
 * FileDownActivity to loaded, which waits for the expected row count. download then clicks a row's
 * state icon, and assertDownloaded compares the saved copy with the served bytes. Downloads land
 * under DOWNLOADS, which clearAppFolder empties before each test, and the network type is set on
 * the shadow ConnectivityManager.
 */
package com.lorvotor.jzfp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lorvotor.jzfp.activity.FileDownActivity;
import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.activity.WebViewActivity;
import com.lorvotor.jzfp.pojo.DownFile;
import com.lorvotor.jzfp.utils.FpStorageUtil;
import com.lorvotor.jzfp.view.MyGridView;

import org.junit.Before;
import org.junit.Test;
import org.minetec.view.SweetDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stub.server.JzfpServer;

import static com.lorvotor.jzfp.HomeTest.rowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** File downloads (FileDownActivity) in its four modes. */
public class HomeFilesTest extends AppTest {

    /**
     * Folder under JzfpServer.DIR that holds each served file; assertDownloaded appends the list's
     * own path to it, e.g. DOWN + "Policy/扶贫资料汇编.doc".
     */
    static final String DOWN = "files/Resource/Manages/FileDown/";
    /**
     * Where the app saves downloads on the pinned external storage; the clear button removes this
     * folder, and the failure test puts a plain empty file at this path so the next download
     * fails.
     */
    static final File DOWNLOADS = new File(FpStorageUtil.EXTERNAL_STORAGE, "jzfp/Download/File");

    /**
     * Runs before each test so that no file saved by an earlier test shows as already downloaded.
     */
    @Before
    public void clearAppFolder() {
        HomeTest.startWithoutAppFolder();
    }

    /**
     * Marks the active network as connected Wi-Fi; without this call the download icon first asks
     * the non-Wi-Fi question, as compilationDownloadsFromTheFolderItListed shows.
     */
    static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Home → a tile → one of its dialog entries → the FileDown list, once loaded. */
    static FileDownActivity open(StaffIndexActivity home, int tile, int entry, int files) {
        // Tile and entry are positions in the home grid and in the dialog's grid; tile 1, entry 0
        // is 政策法规 → Statute/Nation1 in HomeTest's table of entries.
        tapItem((MyGridView) home.findViewById(R.id.gridview), tile);
        tapItem((MyGridView) latestDialog().getView(R.id.gridview_liuyou), entry);
        // files is the row count the list must reach before the caller reads rows; a wrong count
        // makes the wait fail.
        return loaded(next(home, FileDownActivity.class), files);
    }

    static FileDownActivity loaded(FileDownActivity down, int files) {
        // The adapter's row count is the sign that the server's list has arrived, not the
        // activity's start.
        waitFor(() -> list(down).getAdapter().getCount() == files);
        return down;
    }

    static ListView list(FileDownActivity down) {
        return (ListView) down.findViewById(R.id.lv_content);
    }

    static DownFile file(FileDownActivity down, int i) {
        // The adapter items are DownFile objects, whose name and state (LOADED or NONLOAD) the
        // assertions read.
        return (DownFile) list(down).getAdapter().getItem(i);
    }

    /** Taps a row's download icon; returns the row, which shows the progress. */
    static View download(FileDownActivity down, int i) {
        // The row comes from the adapter's getView with no convert view; the test later reads
        // progress from this same view, so this is the view the download updates.
        View row = rowView(list(down), i);
        row.findViewById(R.id.iv_state).performClick();
        // Lets queued main-thread work run, so a confirm dialog or a started download exists
        // before the caller asserts.
        idle();
        return row;
    }

    static void assertDownloaded(FileDownActivity down, int i, String served) throws Exception {
        // First waits for the item to reach LOADED, then compares every byte of the served file
        // with the saved file named after the item, so a partial copy fails.
        waitFor(() -> file(down, i).getState() == FileDownActivity.LOADED);
        assertTrue(Arrays.equals(Files.readAllBytes(new File(JzfpServer.DIR, DOWN + served).toPath()),
                Files.readAllBytes(new File(DOWNLOADS, file(down, i).getName()).toPath())));
    }

    @Test
    public void policyFilesListFilterDownloadOpenDeleteAndClear() throws Exception {
        // Tile 1, entry 0 opens the first policy-file list, expected to hold two rows.
        FileDownActivity down = open(login("xian", "123456"), 1, 0, 2);
        assertEquals("政策文件", text(down.getWindow().getDecorView(), R.id.tv_head_title));
        assertEquals("关于打赢脱贫攻坚战的决定.doc", text(rowView(list(down), 0), R.id.tv_name));
        assertEquals("文件大小：0.00M", text(rowView(list(down), 1), R.id.tv_description));
        // Typing 责任 keeps only the one row whose name contains it; clearing the box brings both
        // rows back.
        type(down, R.id.et_simple_cond, "责任");
        assertEquals(1, list(down).getAdapter().getCount());
        assertEquals("脱贫攻坚责任制实施办法.pdf", file(down, 0).getName());
        type(down, R.id.et_simple_cond, "");
        assertEquals(2, list(down).getAdapter().getCount());

        // Set before the download so no mobile-data question appears.
        wifi();
        View row = download(down, 1);
        assertDownloaded(down, 1, "Statute/Nation1/脱贫攻坚责任制实施办法.pdf");
        // The finished download shows as a full bar and a description ending in 100%.
        assertEquals(100, ((ProgressBar) row.findViewById(R.id.pb_received)).getProgress());
        assertTrue(text(row, R.id.tv_description).endsWith("100%"));
        File pdf = new File(DOWNLOADS, "脱贫攻坚责任制实施办法.pdf");
        // Tapping a downloaded row opens a dialog whose entry 0 opens the file with an ACTION_VIEW
        // intent of PDF type and whose entry 1 deletes it.
        tapItem(list(down), 1);
        tapItem((ListView) latestDialog().getView(R.id.lv_content), 0);
        Intent view = shadowOf(down).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(pdf.getPath(), view.getData().getPath());
        tapItem(list(down), 1);
        tapItem((ListView) latestDialog().getView(R.id.lv_content), 1);
        // After deleting, the file is gone and the item is back to NONLOAD, so a further tap only
        // warns that the file is missing.
        assertEquals("删除成功", lastToast());
        assertFalse(pdf.exists());
        assertEquals(FileDownActivity.NONLOAD, file(down, 1).getState());

        tapItem(list(down), 1);
        waitFor(() -> "文件不存在，请点击右边图标下载".equals(lastToast()));
        // Row 0 is not downloaded, yet tapping it opens a web page: the URL is the list's server
        // folder plus the URL-encoded file name without extension, then /index.html.
        tapItem(list(down), 0);
        WebViewActivity page = next(down, WebViewActivity.class);
        assertEquals(server.address() + "/Resource/Manages/FileDown/Statute/Nation1/" + Uri.encode("关于打赢脱贫攻坚战的决定") + "/index.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());

        // A second download gives the clear button something to remove.
        download(down, 0);
        assertDownloaded(down, 0, "Statute/Nation1/关于打赢脱贫攻坚战的决定.doc");
        // btn_reserve removes the whole DOWNLOADS folder and puts item 0 back to NONLOAD; pressed
        // again with nothing saved, it reports that no downloaded file exists.
        click(down, R.id.btn_reserve);
        assertEquals("下载文件已清空", lastToast());
        assertFalse(DOWNLOADS.exists());
        assertEquals(FileDownActivity.NONLOAD, file(down, 0).getState());
        click(down, R.id.btn_reserve);
        assertEquals("不存在已下载文件", lastToast());
    }

    /** 文件汇编 lists PolicyDocument and downloads from there; on mobile data it asks first. */
    @Test
    public void compilationDownloadsFromTheFolderItListed() throws Exception {
        // Entry 9 of the policy tile is 文件汇编, which lists the PolicyDocument folder.
        FileDownActivity down = open(login("xian", "123456"), 1, 9, 2);
        assertEquals("文件汇编", text(down.getWindow().getDecorView(), R.id.tv_head_title));
        assertEquals("精准扶贫工作手册.pdf", file(down, 0).getName());
        // No wifi call here, so the download first asks the non-Wi-Fi question and starts only
        // after btn_ensure.
        download(down, 1);
        SweetDialog ask = latestDialog();
        assertEquals("非wifi连接，你确定要这样做吗？", HomeTest.text(ask, R.id.tv_msg));
        ask.getView(R.id.btn_ensure).performClick();
        assertDownloaded(down, 1, "PolicyDocument/脱贫攻坚政策文件汇编.doc");
        // For this list, tapping the undownloaded row 0 gives the missing-file toast at once, with
        // no wait.
        tapItem(list(down), 0);
        assertEquals("文件不存在，请点击右边图标下载", lastToast());
    }

    @Test
    public void guideAndMaterialsListAndDownloadTheirFolders() throws Exception {
        wifi();
        StaffIndexActivity home = login("xian", "123456");
        // The messages tab's group at position 2 is 操作指南, which opens FileDownActivity on the
        // guide list.
        tab(home, R.id.rb_new_msg);
        tapItem((ListView) home.findViewById(R.id.lv_content), 2);
        FileDownActivity guide = loaded(next(home, FileDownActivity.class), 2);
        assertEquals("操作指南", text(guide.getWindow().getDecorView(), R.id.tv_head_title));
        assertEquals("移动端使用说明.pdf", file(guide, 0).getName());
        download(guide, 1);
        // This list is served from the FileDown root itself, with no subfolder.
        assertDownloaded(guide, 1, "系统操作手册.doc");

        // its starter is PolicyActivity's button (another module's screen)
        FileDownActivity materials = Robolectric.buildActivity(FileDownActivity.class,
                new Intent(home, FileDownActivity.class).putExtra("title", "GetPolicyDownFile")).setup().get();
        // The title extra alone picks the list, which is headed 资料下载.
        assertEquals("资料下载", text(materials.getWindow().getDecorView(), R.id.tv_head_title));
        // The expected count is the number of plain files in the served Policy folder, so adding a
        // file there keeps the test in step.
        waitFor(() -> list(materials).getAdapter().getCount() == new File(JzfpServer.DIR, DOWN + "Policy").listFiles(File::isFile).length);
        // The row is found by name because the order of this list is not asserted.
        int i = 0;
        while (!file(materials, i).getName().equals("扶贫资料汇编.doc")) i++;
        download(materials, i);
        assertDownloaded(materials, i, "Policy/扶贫资料汇编.doc");
    }

    /** An HTTP error, a failed write or no network leave the row not downloaded. */
    @Test
    public void failedDownloadsLeaveTheRowNotDownloaded() throws Exception {
        // The file exists only while the list loads and is deleted in finally, so it is listed but
        // missing when downloaded, which gives the 404.
        File gone = new File(JzfpServer.DIR, DOWN + "Statute/20180927/已撤回通知.doc");
        Files.write(gone.toPath(), "已撤回".getBytes("UTF-8"));
        FileDownActivity down;
        try {
            // Tile 5, entry 2 is 脱贫攻坚月报 (Statute/20180927); the two rows include the temporary
            // file.
            down = open(login("xian", "123456"), 5, 2, 2);
        } finally {
            gone.delete();
        }
        assertEquals("已撤回通知.doc", file(down, 0).getName());
        wifi();
        download(down, 0);
        // The server's 404 shows as a toast with the error code and leaves the item NONLOAD.
        waitFor(() -> "错误码：404".equals(lastToast()));
        assertEquals(FileDownActivity.NONLOAD, file(down, 0).getState());

        // An empty regular file at DOWNLOADS's own path keeps the download folder from being
        // usable, so the second download ends with the resource-check toast.
        DOWNLOADS.getParentFile().mkdirs();
        Files.write(DOWNLOADS.toPath(), new byte[0]);
        download(down, 1);
        waitFor(() -> "请检查连接资源是否可用".equals(lastToast()));
        assertEquals(FileDownActivity.NONLOAD, file(down, 1).getState());

        // With no active network the app refuses at once: the toast, which ends in a full-width
        // exclamation mark, is read without waiting, and the state stays NONLOAD.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        download(down, 1);
        assertEquals("请检查连接资源是否可用！", lastToast());
        assertEquals(FileDownActivity.NONLOAD, file(down, 1).getState());
    }
}
