/*
 * Exercises the notice and suggestion boards and the policy briefings against the server's seeded
 * rows. Board lists are started directly with a Part extra, and each waits until its first page is
 * loaded; briefings are reached by tapping through the home grid and its dialog. Detail screens
 * are opened by an item click on the list and edited through input and date dialogs. They are
 * submitted through a SubmitSweetDialog whose message is polled until the reply lands. After a
 * save or delete the detail finishes with result code 2, and returnTo hands that result to the
 * list below so it reloads.
 */
package com.lorvotor.jzfp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvotor.jzfp.activity.FileDownActivity;
import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.activity.notice.NoticeListActivity;
import com.lorvotor.jzfp.activity.notice.NoticeSuggestionActivity;
import com.lorvotor.jzfp.activity.policy.PolicyActivity;
import com.lorvotor.jzfp.activity.policy.PolicyRecordActivity;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;

import org.junit.Test;
import org.minetec.view.SweetDialog;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notice and suggestion boards (公告建议) and the policy briefings (政策法规 → 扶贫简报). */
public class NoticeTest extends AppTest {

    @Test
    public void noticeListPagesSearchesByEditorAndPullsUpForMore() {
        // The board holds 22 notices but loads 20 at first, so bv_total shows the full count while
        // the list holds one page.
        NoticeListActivity list = board(login("xian", "123456"), 1, "公告公示栏", 20);
        assertEquals("公告公示栏", text(list, R.id.tv_head_title));
        assertEquals("22", text(list, R.id.bv_total));
        assertEquals("单位名称：青山县\n公告公示标题：青山县贫困户退出公示\n发布人：李华\n发布人电话：13800000001\n发布时间：2018-03-20 09:00:00\n",
                row(list, 0));

        // Pulling up fetches the remaining 2 rows: 20 + 2 = 22.
        pullUp(list);
        waitForRows(list, 22);

        // Searching 李 narrows the list to 2 notices, and the total follows the filter instead of
        // keeping 22.
        type(list, R.id.et_simple_cond, "李");
        click(list, R.id.btn_query);
        waitForRows(list, 2);
        assertEquals("2", text(list, R.id.bv_total));
        assertTrue(row(list, 1).contains("红星村民主评议公告"));
    }

    @Test
    public void noticeDetailEditsThroughItsDialogsAndSubmits() {
        StaffIndexActivity home = login("xian", "123456");
        NoticeSuggestionActivity detail = open(board(home, 1, "公告公示栏", 20), 0);
        assertEquals("青山县贫困户退出公示", text(detail, R.id.title));
        // An existing notice shows its title but does not let it be edited.
        assertFalse(detail.findViewById(R.id.title).isEnabled());
        assertEquals("青山县2018年贫困户退出名单公示", text(detail, R.id.tv_content).trim());
        assertEquals("负责人签字", text(detail, R.id.tv_sign_name));
        assertEquals("2018-03-20", text(detail, R.id.tv_editor_time));

        click(detail, R.id.ll_editor);
        SweetDialog inp = latestDialog();
        // The input dialog opens holding the current editor name.
        assertEquals("李华", ((EditText) inp.getView(R.id.et_dialog_inp)).getText().toString());
        ((EditText) inp.getView(R.id.et_dialog_inp)).setText("Wang");
        assertEquals("只能是汉字！", ((TextView) inp.getView(R.id.tv_err_hint)).getText().toString());
        assertFalse(inp.getView(R.id.btn_ensure).isEnabled());
        ((EditText) inp.getView(R.id.et_dialog_inp)).setText("王芳");
        inp.getView(R.id.btn_ensure).performClick();
        assertEquals("王芳", text(detail, R.id.tv_editor));

        click(detail, R.id.ll_editorContact);
        inp = latestDialog();
        ((EditText) inp.getView(R.id.et_dialog_inp)).setText("12345");
        assertEquals("电话格式错误！", ((TextView) inp.getView(R.id.tv_err_hint)).getText().toString());
        assertFalse(inp.getView(R.id.btn_ensure).isEnabled());
        ((EditText) inp.getView(R.id.et_dialog_inp)).setText("13811112222");
        inp.getView(R.id.btn_ensure).performClick();

        click(detail, R.id.ll_editor_time);
        SweetDialog date = latestDialog();
        ((DatePicker) date.getView(R.id.dp_dialog_date)).updateDate(2018, 3, 2);
        date.getView(R.id.btn_ensure).performClick();
        assertEquals("2018-04-02", text(detail, R.id.tv_editor_time));

        click(detail, R.id.btn_reserve);
        waitForMessage("保存成功");

        NoticeListActivity again = board(home, 1, "公告公示栏", 20);
        // The reloaded list carries all three edits; the date picked without a time is listed as
        // midnight.
        assertEquals("单位名称：青山县\n公告公示标题：青山县贫困户退出公示\n发布人：王芳\n发布人电话：13811112222\n发布时间：2018-04-02 00:00:00\n",
                row(again, 0));
    }

    @Test
    public void noticeDeleteClosesTheDetailAndTheListDropsTheRow() {
        NoticeListActivity list = board(login("xian", "123456"), 1, "公告公示栏", 20);
        NoticeSuggestionActivity detail = open(list, 0);
        click(detail, R.id.btn_houser);
        // Pressing ensure on the result dialog is what finishes the detail, as returnTo then
        // asserts.
        SweetDialog result = waitForMessage("删除成功");
        result.getView(R.id.btn_ensure).performClick();
        returnTo(list, detail);
        // After the delete 21 remain, so the first page is full again at 20 and the former second
        // notice moves to the top.
        waitFor(() -> "21".equals(text(list, R.id.bv_total)) && rows(list) == 20);
        assertTrue(row(list, 0).contains("红星村民主评议公告"));
    }

    @Test
    public void suggestionBoardListsTheUsersUnitsAndRefusesAnUnsignedSubmit() {
        StaffIndexActivity home = login("xian", "123456");
        // The suggestion board holds only 3 rows, so one page shows them all.
        NoticeListActivity list = board(home, 2, "意见建议栏", 3);
        assertEquals("3", text(list, R.id.bv_total));
        NoticeSuggestionActivity detail = open(list, 2);
        assertEquals("审核人签字", text(detail, R.id.tv_sign_name));
        assertEquals("", text(detail, R.id.tv_sel_name));
        // With an empty signature the save is stopped locally. No submit dialog is opened, so the
        // latest dialog is not a SubmitSweetDialog.
        click(detail, R.id.btn_reserve);
        assertEquals("签字不能为空", lastToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SubmitSweetDialog);

        click(detail, R.id.ll_sel_name);
        SweetDialog inp = latestDialog();
        ((EditText) inp.getView(R.id.et_dialog_inp)).setText("马军");
        inp.getView(R.id.btn_ensure).performClick();
        click(detail, R.id.btn_reserve);
        waitForMessage("保存成功");

        // A freshly opened list and detail show the signature, so it was saved on the server and
        // not only on screen.
        assertEquals("马军", text(open(board(home, 2, "意见建议栏", 3), 2), R.id.tv_sel_name));
    }

    @Test
    public void policyListFromHomeSearchesByTitleAndPullsUpToTheEnd() {
        PolicyActivity policy = briefings("xian", "123456");
        assertEquals("扶贫简报", text(policy, R.id.tv_head_title));
        // xian sees 23 briefings, of which 20 are shown first.
        assertEquals("23", text(policy, R.id.bv_total));
        assertEquals("标题：青山县扶贫简报（特刊）\n发布人：xian\n发布单位：青山县\n发布时间：2018-03-20 09:00:00\n", row(policy, 0));

        pullUp(policy);
        waitForRows(policy, 23);
        // A second pull after all 23 are loaded fetches nothing and only shows the end-of-list
        // toast.
        pullUp(policy);
        assertEquals("别扯了，到底了！", lastToast());

        type(policy, R.id.et_simple_cond, "特刊");
        click(policy, R.id.btn_query);
        waitForRows(policy, 1);
        assertEquals("1", text(policy, R.id.bv_total));
    }

    @Test
    public void policyFilesOpensTheDownloads() {
        PolicyActivity policy = briefings("xian", "123456");
        // On the list screen btn_reserve opens the downloads screen, with a route name as its
        // title extra.
        click(policy, R.id.btn_reserve);
        Intent sent = shadowOf(policy).getNextStartedActivity();
        assertEquals(FileDownActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("GetPolicyDownFile", sent.getStringExtra("title"));
    }

    @Test
    public void policyAddSavesAndTheListShowsIt() {
        PolicyActivity policy = briefings("admin", "123456");
        // admin sees 25 briefings, more than xian's 23.
        assertEquals("25", text(policy, R.id.bv_total));
        click(policy, R.id.btn_add);
        PolicyRecordActivity record = next(policy, PolicyRecordActivity.class);
        assertEquals("扶贫简报", text(record, R.id.tv_head_title));
        assertEquals("提交", text(record, R.id.btn_reserve));
        click(record, R.id.btn_reserve);
        // An empty title or content is refused before any request.
        assertEquals("请完善标题或内容！", lastToast());

        // The spaces around the typed title are gone in the saved row below.
        type(record, R.id.title, " 全省扶贫简报第二期 ");
        type(record, R.id.tv_content, "各地工作进展");
        click(record, R.id.btn_reserve);
        waitForMessage("发布成功").getView(R.id.btn_ensure).performClick();
        returnTo(policy, record);
        waitFor(() -> "26".equals(text(policy, R.id.bv_total)));
        // The new briefing takes the top row and carries the admin's name and unit.
        assertTrue(row(policy, 0).startsWith("标题：全省扶贫简报第二期\n发布人：admin\n发布单位：四川省\n"));
    }

    @Test
    public void policyDeleteFromTheDetailDropsItFromTheList() {
        PolicyActivity policy = briefings("xian", "123456");
        // The position and id are both 0, which opens the first row.
        contentLv(policy).performItemClick(null, 0, 0);
        PolicyRecordActivity record = next(policy, PolicyRecordActivity.class);
        assertEquals("青山县扶贫简报（特刊）", text(record, R.id.title));
        assertFalse(record.findViewById(R.id.title).isEnabled());
        assertEquals("青山县产业扶贫成效显著", text(record, R.id.tv_content).trim());
        // On an existing briefing the same button reads 删除 and deletes instead of submitting.
        assertEquals("删除", text(record, R.id.btn_reserve));
        click(record, R.id.btn_reserve);
        waitForMessage("删除成功").getView(R.id.btn_ensure).performClick();
        returnTo(policy, record);
        // 22 remain after deleting one of 23, so the first page is full at 20 again.
        waitFor(() -> "22".equals(text(policy, R.id.bv_total)) && rows(policy) == 20);
        assertTrue(row(policy, 0).startsWith("标题：红星村扶贫简报\n"));
    }

    @Test
    public void viewersCanNeitherAddNorDeletePolicies() {
        // The cun account sees a single briefing and gets neither the add button nor the delete
        // button.
        PolicyActivity policy = briefings("cun", "654321");
        waitForRows(policy, 1);
        assertEquals(View.GONE, policy.findViewById(R.id.btn_add).getVisibility());
        contentLv(policy).performItemClick(null, 0, 0);
        PolicyRecordActivity record = next(policy, PolicyRecordActivity.class);
        assertEquals(View.GONE, record.findViewById(R.id.btn_reserve).getVisibility());
    }

    // --- helpers ---

    /** Starts the list as MainHomeFragment's 公告建议 dialog does. */
    private static NoticeListActivity board(Activity home, int icon, String name, int rows) {
        // The tests pass icon 1 with the notice board and 2 with the suggestion board. setup()
        // takes the activity through create, start and resume before the rows are awaited.
        Intent intent = new Intent(home, NoticeListActivity.class).putExtra("part", new Part(icon, name));
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, intent).setup().get();
        // The exact count is awaited, so callers pass the page size they expect: 20 for a longer
        // board, the full count for a shorter one.
        waitForRows(list, rows);
        return list;
    }

    /** Logs in and taps Home → 政策法规 → 扶贫简报. */
    private static PolicyActivity briefings(String user, String password) {
        StaffIndexActivity home = login(user, password);
        // Grid items are found by their label, first on the home grid and then in the dialog that
        // the first tap opens.
        tapItem(home.findViewById(R.id.gridview), "政策法规");
        tapItem(latestDialog().getView(R.id.gridview_liuyou), "扶贫简报");
        PolicyActivity policy = next(home, PolicyActivity.class);
        // Only some rows are awaited, since the count differs by account.
        waitFor(() -> rows(policy) > 0);
        return policy;
    }

    private static NoticeSuggestionActivity open(NoticeListActivity list, int position) {
        // Both the position and the id are set to the row index.
        contentLv(list).performItemClick(null, position, position);
        return next(list, NoticeSuggestionActivity.class);
    }

    /** The detail has finished with its result; the screen below receives it. */
    private static void returnTo(Activity below, Activity detail) {
        // Each detail finishes with result code 2 after a save or delete. The same intent and code
        // are passed to the list, as the framework would on return, which triggers its reload.
        assertTrue(detail.isFinishing());
        assertEquals(2, shadowOf(detail).getResultCode());
        shadowOf(below).receiveResult(detail.getIntent(), 2, null);
    }

    private static SweetDialog waitForMessage(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a SubmitSweetDialog counts. Its message is polled because it changes once the
        // server answers, and the ensure button must be visible by then.
        assertTrue(d instanceof SubmitSweetDialog);
        waitFor(() -> message.equals(((TextView) d.findViewById(R.id.tv_msg)).getText().toString()));
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_ensure).getVisibility());
        return (SweetDialog) d;
    }

    private static void waitForRows(Activity a, int n) {
        waitFor(() -> rows(a) == n);
    }
}
