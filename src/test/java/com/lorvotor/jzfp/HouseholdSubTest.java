/*
 * Exercises the screens reached from a poor household's record and from a village record: the
 * one-family-one-policy checklist with its fund and member dialogs, the plan list and plan form,
 * the monthly trace and fund tables, and the look-back tables with their unit picker, statistics
 * and cell editing. Private helpers open a record through home → 基础信息 → 贫困户 or 村级 and find rows by
 * their shown text, so tests name measures, form fields and people instead of positions.
 * TableFixHeaders cells are reached through cell, which turns a row and column into a child index.
 * Saves go to JzfpServer, so several tests reopen a screen to see that a change was stored.
 */
package com.lorvotor.jzfp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.BaseBatchActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.BatchPlanListActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.BatchPlanPartActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.LookBackActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.OneFamilyOnePolicyActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerListActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerRecordActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.TraceRecordActivity;
import com.lorvotor.jzfp.activity.liuyou.village.VillageListActivity;
import com.lorvotor.jzfp.activity.liuyou.village.VillageRecordActivity;
import com.lorvotor.jzfp.model.Part;

import org.junit.Test;
import org.minetec.adapter.SectionAdapter;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class HouseholdSubTest extends AppTest {

    /**
     * Last calendar year as text, picked in the trace and fund tests; it follows the clock, so no
     * fixed year is built in.
     */
    private static final String LAST_YEAR = String.valueOf(LocalDate.now().getYear() - 1);

    @Test
    public void oneFamilyOnePolicyTicksMeasuresAndFundsAndMembers() {
        PoorerRecordActivity record = record("xian", "123456", "陈国富");
        OneFamilyOnePolicyActivity policy = policy(record);
        ListView lv = contentLv(policy);
        // Headings such as 一、产业扶持 use a pinned view type of the SectionAdapter, measures a plain
        // one.
        SectionAdapter<?> adapter = (SectionAdapter<?>) lv.getAdapter();
        assertEquals("一、产业扶持", itemText(lv, 0));
        assertTrue(adapter.isItemViewTypePinned(adapter.getItemViewType(0)));
        assertEquals("种植业扶持", itemText(lv, 1));
        assertFalse(adapter.isItemViewTypePinned(adapter.getItemViewType(1)));
        // In a measure row, red_cb is the need tick and ind_cb the done tick, as assertTicks reads
        // them.
        assertTicks(item(lv, "种植业扶持"), true, true);
        assertTicks(item(lv, "养殖业扶持"), true, false);

        // Ticking done opens the measure's fund dialog, titled with the measure; the amount goes
        // into its first fund row, 财政补助.
        item(lv, "养殖业扶持").findViewById(R.id.ind_cb).performClick();
        idle();
        assertEquals("养殖业扶持", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        assertEquals("财政补助", fundRow(0, R.id.item_name));
        typeFund(dialogList().getChildAt(0), "300");
        // btn_reserve sends the change; reopening the screen shows the measure done and 300 stored
        // in its fund dialog.
        click(policy, R.id.btn_reserve);
        submitted("保存成功");

        OneFamilyOnePolicyActivity again = policy(record);
        View stock = item(contentLv(again), "养殖业扶持");
        assertTicks(stock, true, true);
        stock.findViewById(R.id.tv_over_name).performClick();
        idle();
        assertEquals("300", fundRow(0, R.id.item_fund));

        // The + icon of 教育资助 lists four household members; the spouse's row already comes ticked
        // with 800.
        ListView members = members(again, "教育资助");
        assertEquals(4, members.getAdapter().getCount());
        View wife = members.getChildAt(1);
        assertTrue(((TextView) wife.findViewById(R.id.tv_info)).getText().toString().startsWith("配偶  刘桂兰  510101196708230042 女"));
        assertTrue(((CheckBox) wife.findViewById(R.id.indCk)).isChecked());
        assertEquals("800", ((TextView) wife.findViewById(R.id.item_fund)).getText().toString());
        View son = members.getChildAt(2);
        // For the son, both ticks are set and 500 typed; the dialog's ensure button saves, and
        // reopening the list shows all three kept.
        son.findViewById(R.id.redCk).performClick();
        son.findViewById(R.id.indCk).performClick();
        typeFund(son, "500");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        submitted("保存成功");

        son = members(again, "教育资助").getChildAt(2);
        assertTrue(((CheckBox) son.findViewById(R.id.redCk)).isChecked());
        assertTrue(((CheckBox) son.findViewById(R.id.indCk)).isChecked());
        assertEquals("500", ((TextView) son.findViewById(R.id.item_fund)).getText().toString());
    }

    @Test
    public void oneFamilyOnePolicyKeepsANeedThatIsDoneAndSendsNothingUnchanged() {
        OneFamilyOnePolicyActivity policy = policy(record("xian", "123456", "陈国富"));
        View crops = item(contentLv(policy), "种植业扶持");
        // Clearing a need that is still marked done is refused with a toast, and the box stays
        // ticked.
        crops.findViewById(R.id.red_cb).performClick();
        assertEquals("取消需求，请先取消落实！", lastToast());
        assertTrue(((CheckBox) crops.findViewById(R.id.red_cb)).isChecked());
        // The + icon of 技能培训 toasts that the change must be made on the platform instead of
        // opening the member list.
        item(contentLv(policy), "技能培训").findViewById(R.id.iv_add2).performClick();
        assertEquals("请在平台上完成此操作！", lastToast());
        // With nothing changed, save reports that there is nothing to update.
        click(policy, R.id.btn_reserve);
        submitted("暂时没有需要更新的数据!");
    }

    @Test
    public void planItemsListAndAnExistingPlanOpensFilled() {
        OneFamilyOnePolicyActivity policy = policy(record("xian", "123456", "陈国富"));
        // tv_1 on the policy screen opens the plan list; each row is one text block of name, type,
        // scale, unit and expected income.
        click(policy, R.id.tv_1);
        BatchPlanListActivity list = next(policy, BatchPlanListActivity.class);
        waitFor(() -> rows(contentLv(list)) == 2);
        assertEquals("项目名称：生猪养殖\n项目类型：养殖业\n规模：10\n单位：头\n预计收入：6000\n", row(contentLv(list), 0));

        // A null view at position 0 is enough to open the existing plan, whose nine form rows come
        // filled from the server.
        contentLv(list).performItemClick(null, 0, 0);
        BatchPlanPartActivity plan = next(list, BatchPlanPartActivity.class);
        waitFor(() -> rows(contentLv(plan)) == 9);
        ListView lv = contentLv(plan);
        assertEquals("2015-2020", sel(lv, "规划年度"));
        assertEquals("一、产业项目", sel(lv, "项目分类"));
        assertEquals("养殖业", sel(lv, "项目类型"));
        assertEquals("生猪养殖", sel(lv, "项目名称"));
        assertEquals("10", sel(lv, "规模"));
        assertEquals("头", sel(lv, "单位"));
        assertEquals("2016年", sel(lv, "开始年度"));
        assertEquals("2018年", sel(lv, "完成年度"));
        assertEquals("圈舍改建", text(plan, R.id.et_brief));
        assertEquals("提供仔猪和防疫", text(plan, R.id.et_helpDetail));
    }

    @Test
    public void aNewPlanStartsEmptyAndItsKindDropsTheNameOrTheType() {
        OneFamilyOnePolicyActivity policy = policy(record("xian", "123456", "陈国富"));
        click(policy, R.id.tv_1);
        BatchPlanListActivity list = next(policy, BatchPlanListActivity.class);
        waitFor(() -> rows(contentLv(list)) == 2);
        // btn_reserve on the plan list opens an empty form in which only the planning period is
        // preset.
        click(list, R.id.btn_reserve);
        BatchPlanPartActivity plan = next(list, BatchPlanPartActivity.class);
        ListView lv = contentLv(plan);
        assertEquals("", sel(lv, "项目类型"));
        assertEquals("2015-2020", sel(lv, "规划年度"));
        // Picking 二、其他项目 as the kind removes the 项目类型 row, leaving eight rows, and position then
        // returns -1 for it.
        tap(lv, "项目分类");
        pick(dialogList(), "二、其他项目");
        assertEquals(8, rows(lv));
        assertEquals("二、其他项目", sel(lv, "项目分类"));
        assertEquals(-1, position(lv, "项目类型"));
        // Scale takes digits only: a non-digit disables ensure and shows the hint, and inputDialog
        // then enters 12.
        tap(lv, "规模");
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_inp)).setText("十");
        assertFalse(d.findViewById(R.id.btn_ensure).isEnabled());
        assertEquals("输入值只能是数字", ((TextView) d.findViewById(R.id.tv_err_hint)).getText().toString());
        inputDialog("12");
        assertEquals("12", sel(lv, "规模"));
    }

    @Test
    public void traceRecordShowsTheMonthPickedAndTheIncomeLine() {
        PoorerRecordActivity record = record("xian", "123456", "陈国富");
        // tv_3 is GONE on the record, yet the test clicks it directly to start the trace screen.
        assertEquals(View.GONE, record.findViewById(R.id.tv_3).getVisibility());
        click(record, R.id.tv_3);
        TraceRecordActivity trace = next(record, TraceRecordActivity.class);
        waitFor(() -> rows(contentLv(trace)) == 4);
        assertEquals("红星村   户主:陈国富", text(trace, R.id.tv_content));
        // The per-person figure is 16000 / 4 = 4000.00, shown with two decimals.
        assertEquals("家庭纯收入(元)：16000 家庭人均纯收入(元)：4000.00 ", text(trace, R.id.title_tv));
        click(trace, R.id.bt_year);
        // Year and month come from dialog lists; the month button then reads 3月, and btn_query
        // reloads the rows for that month.
        pick(dialogList(), LAST_YEAR);
        click(trace, R.id.bt_month);
        pick(dialogList(), "3");
        assertEquals("3月", text(trace, R.id.bt_month));
        click(trace, R.id.btn_query);
        // Each row's texts are compared as one string of space-separated values: name, unit, count
        // and two amounts.
        waitFor(() -> "核桃 株 20 400 600 ".equals(allText(contentLv(trace).getAdapter().getView(1, null, contentLv(trace)))));
        assertEquals("生猪 头 2 1600 1600 ", allText(contentLv(trace).getAdapter().getView(2, null, contentLv(trace))));
        assertEquals(LAST_YEAR + "年", text(trace, R.id.bt_year));
    }

    @Test
    public void fundTableShowsTheMonthPicked() {
        PoorerRecordActivity record = record("xian", "123456", "陈国富");
        click(record, R.id.tv_2);
        BaseBatchActivity batch = next(record, BaseBatchActivity.class);
        // The table is taken once it has any child, that is, once the first load has drawn cells.
        TableFixHeaders table = table(batch, t -> t.getChildCount() > 0);
        assertEquals("红星村   户主:陈国富", text(batch, R.id.tv_content));
        click(batch, R.id.bt_year);
        pick(dialogList(), LAST_YEAR);
        click(batch, R.id.bt_month);
        pick(dialogList(), "3");
        click(batch, R.id.btn_query);
        // This table has 6 body columns; cell(table, 6, 1, 4) is body row 1, column 4, and the
        // wait ends when the queried month's figures show there.
        waitFor(() -> "800 200 0 ".equals(allText(cell(table, 6, 1, 4))));
        assertEquals("资金落实情况", text(batch, R.id.tv_head_title));
        // -1 picks headers: (-1, -1) is the corner, (1, -1) row 1's header and (-1, 2) column 2's
        // header.
        assertEquals("项目 ", allText(cell(table, 6, -1, -1)));
        assertEquals("种植业 ", allText(cell(table, 6, 1, -1)));
        assertEquals("种植核桃 ", allText(cell(table, 6, 1, 0)));
        assertEquals("项目推进情况 计划数 启动数 完成数 ", allText(cell(table, 6, -1, 2)));
        assertEquals("5 3 1 ", allText(cell(table, 6, 1, 2)));
        assertEquals("1300 200 0 ", allText(cell(table, 6, 1, 5)));
        assertEquals("600 0 0 ", allText(cell(table, 6, 2, 4)));
    }

    @Test
    public void lookBackOfAHouseholdFromItsRecord() {
        PoorerRecordActivity record = record("xian", "123456", "周德明");
        click(record, R.id.tv_4);
        LookBackActivity look = next(record, LookBackActivity.class);
        TableFixHeaders table = table(look, t -> t.getChildCount() > 0);
        assertEquals("“回头看、回头帮”(户)", text(look, R.id.tv_head_title));
        assertEquals("周德明家“回头看、回头帮”基础信息摸底表", text(look, R.id.tv));
        // Opened from a household record, the unit picker is hidden and the table holds that one
        // household in 4 body columns.
        assertEquals(View.GONE, look.findViewById(R.id.tv_unit).getVisibility());
        assertEquals("周德明 ", allText(cell(table, 4, 0, -1)));
        assertEquals("2 ", allText(cell(table, 4, 0, 0)));
        assertEquals("2017 ", allText(cell(table, 4, 0, 1)));
        assertEquals("1 2 0 1 1 0 0 危房 ", allText(cell(table, 4, 0, 2)));
    }

    @Test
    public void lookBackOfATownsHouseholdsAndOfVillagesFromAVillageRecord() {
        VillageRecordActivity village = village("admin", "123456", "新华村");
        click(village, R.id.tv_3);
        LookBackActivity households = next(village, LookBackActivity.class);
        // With 4 columns and no rows yet, the table has 4 + 1 children: the column headers and the
        // corner.
        TableFixHeaders table = table(households, t -> t.getChildCount() == 4 + 1);
        assertEquals("“回头看、回头帮”（户）", text(households, R.id.tv_head_title));
        click(households, R.id.tv_unit);
        // Households need a town or lower: stopping at 青山县 is refused, while 青山镇 loads one row,
        // giving 4 + 4 + 1 + 1 children.
        pickUnit("四川省", "成都市", "青山县");
        assertEquals("请选择乡镇及以下单位！", lastToast());
        click(households, R.id.tv_unit);
        pickUnit("四川省", "成都市", "青山县", "青山镇");
        waitFor(() -> table.getChildCount() == 4 + 4 + 1 + 1);
        assertEquals("周德明 ", allText(cell(table, 4, 0, -1)));

        click(village, R.id.tv_4);
        LookBackActivity villages = next(village, LookBackActivity.class);
        TableFixHeaders vt = table(villages, t -> t.getChildCount() == 2 + 2 + 1 + 1);
        assertEquals("新华村 ", allText(cell(vt, 2, 0, -1)));
        assertEquals("1 2018 1 1 0 1 0 0 ", allText(cell(vt, 2, 0, 0)));
        // The admin may not edit this village cell, so the tap only toasts.
        cell(vt, 2, 0, 0).findViewById(R.id.sub_text1_tv).performClick();
        assertEquals("只能乡镇用户修改！", lastToast());
        click(villages, R.id.tv_unit);
        // Villages need a county or lower: 成都市 is refused, while 青山县 loads three villages, giving
        // 2*3 + 2 + 3 + 1 = 12 children.
        pickUnit("四川省", "成都市");
        assertEquals("请选择区县及以下单位！", lastToast());
        click(villages, R.id.tv_unit);
        pickUnit("四川省", "成都市", "青山县");
        waitFor(() -> vt.getChildCount() == 2 * 3 + 2 + 3 + 1);
        assertEquals("红星村 ", allText(cell(vt, 2, 0, -1)));
    }

    @Test
    public void lookBackStatisticsCountTheStoredRowsPerUnit() {
        login("xian", "123456");
        // Opened for the logged-in county user, whose unit 青山县 is preselected and whose towns are
        // the rows.
        LookBackActivity info = statistics(new Part(4, "Get_Look_Back_Info_Statistics", "“回头看”“回头帮”统计表(户)"));
        // 2 body columns and 2 rows give 2*2 + 2 + 2 + 1 = 9 children.
        TableFixHeaders table = table(info, t -> t.getChildCount() == 2 * 2 + 2 + 2 + 1);
        assertEquals("青山县", text(info, R.id.tv_unit));
        assertEquals("青山镇 ", allText(cell(table, 2, 0, -1)));
        assertEquals("白云乡 ", allText(cell(table, 2, 1, -1)));
        assertEquals("1 2 1 2 0 0 1 1 1 2 0 0 0 0 ", allText(cell(table, 2, 0, 0)));
        assertEquals("0 0 0 0 0 0 0 0 0 0 0 0 0 0 ", allText(cell(table, 2, 1, 0)));
        click(info, R.id.tv_unit);
        // Narrowing to 青山镇 lists its village 红星村 with the same totals the town row had.
        pickUnit("青山县", "青山镇");
        waitFor(() -> "红星村 ".equals(allText(cell(table, 2, 0, -1))));
        assertEquals("1 2 1 2 0 0 1 1 1 2 0 0 0 0 ", allText(cell(table, 2, 0, 0)));

        LookBackActivity villages = statistics(new Part(5, "Get_Look_Back_Village_Statistics", "“回头看”“回头帮”统计表(村)"));
        TableFixHeaders vt = table(villages, t -> t.getChildCount() == 2 * 2 + 2 + 2 + 1);
        assertEquals("1 1 1 0 1 0 0 ", allText(cell(vt, 2, 0, 0)));
    }

    @Test
    public void lookBackCellsOfAHouseholdAreEditedAndSaved() {
        PoorerRecordActivity record = record("cun", "654321", "周德明");
        click(record, R.id.tv_4);
        LookBackActivity look = next(record, LookBackActivity.class);
        TableFixHeaders table = table(look, t -> t.getChildCount() > 0);
        // Column 3 of the household row holds the remarks cell, which takes Chinese characters
        // only, so "ok" disables ensure.
        TextView remarks = cell(table, 4, 0, 3).findViewById(R.id.sub_text10_tv);
        remarks.performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_inp)).setText("ok");
        assertEquals("只能是汉字！", ((TextView) d.findViewById(R.id.tv_err_hint)).getText().toString());
        assertFalse(d.findViewById(R.id.btn_ensure).isEnabled());
        inputDialog("已改造");
        submitted("保存成功");
        assertEquals("已改造", remarks.getText().toString());

        cell(table, 4, 0, 3).findViewById(R.id.sub_text1_tv).performClick();
        idle();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_inp)).setText("2013");
        assertEquals("输入值有效时间范围 (2014 - 2019)", ((TextView) d.findViewById(R.id.tv_err_hint)).getText().toString());
        d.dismiss();
        cell(table, 4, 0, 2).findViewById(R.id.sub_text2_tv).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_inp)).setText("二");
        assertEquals("输入值只能是数字", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_err_hint)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Cell (0, 0)'s sub_text1_tv is not editable: clicking it opens no dialog, so the latest
        // dialog stays the same instance.
        Dialog last = ShadowDialog.getLatestDialog();
        cell(table, 4, 0, 0).findViewById(R.id.sub_text1_tv).performClick();
        idle();
        assertSame(last, ShadowDialog.getLatestDialog());

        // Reopening shows the saved remark at the end of column 3's text.
        click(record, R.id.tv_4);
        LookBackActivity again = next(record, LookBackActivity.class);
        TableFixHeaders t2 = table(again, t -> t.getChildCount() > 0);
        assertTrue(allText(cell(t2, 4, 0, 3)).endsWith(" 已改造 "));
    }

    @Test
    public void lookBackCellsOfAVillageAreEditedAndSaved() {
        VillageRecordActivity village = village("cun", "654321", "红星村");
        click(village, R.id.tv_4);
        LookBackActivity look = next(village, LookBackActivity.class);
        // 2 columns and 1 row give 2 + 2 + 1 + 1 = 6 children.
        TableFixHeaders table = table(look, t -> t.getChildCount() == 2 + 2 + 1 + 1);
        TextView clinic = cell(table, 2, 0, 0).findViewById(R.id.sub_text6_tv);
        clinic.performClick();
        idle();
        inputDialog("1");
        submitted("保存成功");
        assertEquals("1", clinic.getText().toString());
        // The same-instance check below shows that sub_text2_tv opens no dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        cell(table, 2, 0, 0).findViewById(R.id.sub_text2_tv).performClick();
        idle();
        assertSame(last, ShadowDialog.getLatestDialog());

        click(village, R.id.tv_4);
        LookBackActivity again = next(village, LookBackActivity.class);
        TableFixHeaders vt = table(again, t -> t.getChildCount() == 2 + 2 + 1 + 1);
        assertEquals("1", ((TextView) cell(vt, 2, 0, 0).findViewById(R.id.sub_text6_tv)).getText().toString());
    }

    /** Logs in, opens 基础信息 → 贫困户 and the record of the person named. */
    private static PoorerRecordActivity record(String user, String password, String name) {
        StaffIndexActivity home = login(user, password);
        tapItem(home.findViewById(R.id.gridview), "基础信息");
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.gridview_liuyou), "贫困户");
        PoorerListActivity list = next(home, PoorerListActivity.class);
        waitFor(() -> rows(contentLv(list)) > 0);
        ListView lv = contentLv(list);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // List items are maps; the person is matched on the Name value and clicked by
            // position, with the id equal to the position.
            if (name.equals(((Map<?, ?>) lv.getAdapter().getItem(i)).get("Name"))) {
                lv.performItemClick(null, i, i);
                PoorerRecordActivity record = next(list, PoorerRecordActivity.class);
                // tv_1 appearing marks the record's layout as ready; the static
                // PoorerRecordActivity.record must then be the chosen person.
                waitFor(() -> record.findViewById(R.id.tv_1) != null);
                assertEquals(name, PoorerRecordActivity.record.getName());
                return record;
            }
        }
        // fail throws AssertionError; the return after it is never reached but Java needs a return
        // statement.
        fail("no person " + name);
        return null;
    }

    /** Starts 一户一策 as the record's (hidden) tv_1 does. */
    private static OneFamilyOnePolicyActivity policy(PoorerRecordActivity record) {
        // tv_1 must be GONE; the screen is still reached by clicking it directly.
        assertEquals(View.GONE, record.findViewById(R.id.tv_1).getVisibility());
        click(record, R.id.tv_1);
        OneFamilyOnePolicyActivity policy = next(record, OneFamilyOnePolicyActivity.class);
        waitFor(() -> rows(contentLv(policy)) > 0);
        return policy;
    }

    /** The family members' dialog of the measure's + icon. */
    private static ListView members(OneFamilyOnePolicyActivity policy, String measure) {
        // The dialog that was latest before the tap lets the wait tell the members' dialog apart
        // from an older one; the wait also needs its list to have rows.
        Dialog before = ShadowDialog.getLatestDialog();
        View add = item(contentLv(policy), measure).findViewById(R.id.iv_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && dialogList().getChildCount() > 0);
        return dialogList();
    }

    private static VillageRecordActivity village(String user, String password, String name) {
        StaffIndexActivity home = login(user, password);
        tapItem(home.findViewById(R.id.gridview), "基础信息");
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.gridview_liuyou), "村级");
        VillageListActivity list = next(home, VillageListActivity.class);
        waitFor(() -> rows(contentLv(list)) > 0);
        ListView lv = contentLv(list);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Matching on 行政村：, the name and a newline keeps a name that is a prefix of another
            // from matching.
            if (row(lv, i).startsWith("行政村：" + name + "\n")) {
                lv.performItemClick(null, i, i);
                VillageRecordActivity record = next(list, VillageRecordActivity.class);
                waitFor(() -> record.findViewById(R.id.vp_pager) != null);
                return record;
            }
        }
        fail("no village " + name);
        return null;
    }

    /** The look-back statistics as the home screen's (unreachable) 2017统计表 entries start it. */
    private static LookBackActivity statistics(Part part) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookBackActivity.class).putExtra("part", part);
        // setup runs the activity through create, start and resume, so its load has begun before
        // table waits for it.
        return Robolectric.buildActivity(LookBackActivity.class, intent).setup().get();
    }

    /** The screen's table once it holds what the condition asks for. */
    private static TableFixHeaders table(Activity a, java.util.function.Predicate<TableFixHeaders> ready) {
        // The table must exist before the predicate runs, since findViewById returns null until
        // the layout holds tfh_content.
        waitFor(() -> a.findViewById(R.id.tfh_content) != null && ready.test(a.findViewById(R.id.tfh_content)));
        return a.findViewById(R.id.tfh_content);
    }

    /** The table cell (row, column; -1 for the headers) of a TableFixHeaders with the given body columns. */
    private static View cell(TableFixHeaders table, int columns, int row, int column) {
        // Children are the body cells row by row, then the column headers, then the row headers,
        // with the corner last: count = rows*columns + columns + rows + 1. With 2 columns and 9
        // children, rows = 6 / 3 = 2; cell (1, 0) is child 2, column header 0 child 4, row header
        // 1 child 7, the corner child 8.
        int rows = (table.getChildCount() - 1 - columns) / (columns + 1);
        if (row >= 0 && column >= 0) return table.getChildAt(row * columns + column);
        if (column >= 0) return table.getChildAt(rows * columns + column);
        if (row >= 0) return table.getChildAt(rows * columns + columns + row);
        return table.getChildAt(table.getChildCount() - 1);
    }

    private static View item(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (name.equals(itemText(lv, i))) return lv.getAdapter().getView(i, null, lv);
        fail("no measure " + name);
        return null;
    }

    private static void assertTicks(View row, boolean need, boolean done) {
        assertEquals(need, ((CheckBox) row.findViewById(R.id.red_cb)).isChecked());
        assertEquals(done, ((CheckBox) row.findViewById(R.id.ind_cb)).isChecked());
    }

    private static String fundRow(int i, int id) {
        return ((TextView) dialogList().getChildAt(i).findViewById(id)).getText().toString();
    }

    /** Types an amount into a row's fund box the way a user does: focus, then text. */
    private static void typeFund(View row, String amount) {
        EditText fund = row.findViewById(R.id.item_fund);
        // requestFocus returns false when the box cannot take focus, and the assertion stops the
        // test there; idle then lets the text-change work queued on the main thread run.
        assertTrue(fund.requestFocus());
        fund.setText(amount);
        idle();
    }

    /** By the shown name, -1 where there is none (this form's rows; sel and tap below use it). */
    protected static int position(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (name.equals(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_name)).getText().toString())) return i;
        return -1;
    }

    protected static String sel(ListView lv, String name) {
        // The name must be present, since a missing one makes position return -1 here.
        return ((TextView) lv.getAdapter().getView(position(lv, name), null, lv).findViewById(R.id.tv_sel_name)).getText().toString();
    }

    protected static void tap(ListView lv, String name) {
        int i = position(lv, name);
        // Clicks with a fresh row view and with position and id both equal to the row, then idles
        // so that the dialog the click opens is showing.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        idle();
    }
}
