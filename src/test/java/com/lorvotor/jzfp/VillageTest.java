/*
 * Robolectric tests that drive the village (村级) and town (乡镇) screens through their UI, against
 * server data whose contents the assertions assume. Most tests log in through villages(), which
 * goes from the home grid through the 基础信息 dialog to the village list. From there they open
 * records, fill rows through dialogs and popup trees, save, then reopen a screen to check what was
 * stored. Lists load asynchronously, so every check of loaded rows waits through waitFor first.
 * Tests that save change the server data, and the town test takes its expected totals from count()
 * queries rather than from fixed numbers.
 */
package com.lorvotor.jzfp;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.LookBackActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerListActivity;
import com.lorvotor.jzfp.activity.liuyou.town.TownListActivity;
import com.lorvotor.jzfp.activity.liuyou.village.HelpPersonVillageActivity;
import com.lorvotor.jzfp.activity.liuyou.village.VillageListActivity;
import com.lorvotor.jzfp.activity.liuyou.village.VillageQueryActivity;
import com.lorvotor.jzfp.activity.liuyou.village.VillageRecordActivity;
import com.lorvotor.jzfp.activity.liuyou.village.VillageRosterActivity;
import com.lorvotor.jzfp.activity.liuyou.village.YcycActivity;
import com.lorvotor.jzfp.activity.statistics.LiuYouStatisticsActivity;
import com.lorvotor.jzfp.activity.wugeyi.HelpUnitActivity;
import com.lorvotor.jzfp.activity.wugeyi.PersonInfoActivity;
import com.lorvotor.jzfp.activity.wugeyi.PersonListActivity;
import com.lorvotor.jzfp.model.Part;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * login, next, click, pick, waitFor and the other UI helpers, plus the server field that count
 * queries, come from AppTest.
 */
public class VillageTest extends AppTest {

    @Test
    public void villageListSearchesFiltersPicksAUnitAndPages() {
        // The xian user sees three villages and the statistics entry; the cun user in
        // aViewingUserSeesTheRecordWithoutSubmit sees one.
        VillageListActivity list = villages("xian", "123456");
        // bv_total is the server-side count, and row 1 is 新华村, the village that has a full record
        // in the later tests.
        assertEquals("3", text(list, R.id.bv_total));
        assertEquals("行政村：新华村\n所属区县：青山县\n村支书姓名：赵建国\n办公电话：02888886666\n录入人：李明\n修改时间：2017-05-01 10:00:00\n",
                row(contentLv(list), 1));
        // All three rows are already on screen, so pulling up for another page only raises the
        // end-of-data toast.
        pullUp(list);
        assertEquals("别扯了，到底了！", lastToast());

        // The simple condition is applied only when btn_query is pressed, and the reload is async,
        // so the check waits for a single 红星村 row.
        type(list, R.id.et_simple_cond, "红");
        click(list, R.id.btn_query);
        waitFor(() -> rows(contentLv(list)) == 1 && row(contentLv(list), 0).startsWith("行政村：红星村"));

        // The simple field is cleared before the advanced query so that only the advanced
        // conditions narrow the list.
        type(list, R.id.et_simple_cond, "");
        click(list, R.id.btn_reserve);
        VillageQueryActivity query = next(list, VillageQueryActivity.class);
        // a new condition name drops the value picked for the old one
        click(query, R.id.et_cond_name2);
        pick(dialogList(), "村属性");
        pick(dialogList(), "贫困村");
        click(query, R.id.et_cond_name2);
        pick(dialogList(), "计划脱贫出列年度");
        // Dismisses the dialog left open after the second name is picked, without choosing a
        // value, so condition 2 keeps the empty value that the name change caused.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("", text(query, R.id.et_cond_value2));
        click(query, R.id.et_cond_name1);
        pick(dialogList(), "村属性");
        pick(dialogList(), "贫困村");
        // The two conditions together are condition 1 村属性 = 贫困村 and an office phone starting with
        // 028.
        type(query, R.id.et_phone, "028");
        click(query, R.id.btn_reserve);
        assertTrue(query.isFinishing());
        // Robolectric does not return results on its own, so the query screen's result intent is
        // handed back to the list with result code 2, as the framework would do when that screen
        // finishes.
        shadowOf(list).receiveResult(query.getIntent(), 2, shadowOf(query).getResultIntent());
        // Of the three villages, only 新华村 passes both conditions, so the list and its total both
        // drop to 1.
        waitFor(() -> rows(contentLv(list)) == 1 && row(contentLv(list), 0).startsWith("行政村：新华村"));
        assertEquals("1", text(list, R.id.bv_total));

        click(list, R.id.tv_unit);
        ListView tree = popupTree();
        // The unit tree is lazy: 青山县 must be expanded before its township 白云乡 can be chosen.
        // Choosing it reloads the list for that unit only and shows the unit's name.
        expand(tree, "青山县");
        choose(tree, "白云乡");
        waitFor(() -> rows(contentLv(list)) == 1 && row(contentLv(list), 0).startsWith("行政村：白云村"));
        assertEquals("白云乡", text(list, R.id.tv_unit));

        // On the list screen btn_houser switches to the town list, and the village list finishes
        // instead of staying on the stack.
        click(list, R.id.btn_houser);
        next(list, TownListActivity.class);
        assertTrue(list.isFinishing());
    }

    @Test
    public void villageRecordShowsBasicInfoAndSavesEveryKindOfRow() {
        VillageListActivity list = villages("xian", "123456");
        VillageRecordActivity record = open(list, 1);
        assertEquals("贫困村信息", text(record, R.id.tv_head_title));
        // Page 0 of the record pager is the basic-info list, and sel reads the value shown in the
        // named row.
        ListView info = page(record, 0);
        assertEquals("新华村", sel(info, "经办单位"));
        assertEquals("22", sel(info, "贫困户数（户）"));
        assertEquals("24", sel(info, "贫困人口数（人）"));
        assertEquals("贫困村", sel(info, "村属性"));
        assertEquals("秦巴山区,乌蒙山区", sel(info, "所属片区"));
        assertEquals("青山县", sel(info, "对口帮扶单位"));
        assertEquals("25", sel(info, "党员数（人）"));
        assertEquals("2017-03-01 00:00:00", sel(info, "建档日期"));

        tap(info, "党员数（人）");
        inputDialog("30");
        // 所属片区 is a multi-choice dialog confirmed with btn_ensure. Unticking index 0 and ticking
        // index 2 here is what the reload below expects to read back as 乌蒙山区,高原藏区.
        tap(info, "所属片区");
        ListView areas = dialogList();
        areas.setItemChecked(0, false);
        areas.setItemChecked(2, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        tap(info, "是否计划脱贫出列");
        pick(dialogList(), "否");
        tap(info, "建档日期");
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.dp_dialog_date)).updateDate(2019, 5, 15);
        date.findViewById(R.id.btn_ensure).performClick();
        // The helping-unit row is filled from the same unit tree as the list, and it shows the
        // chosen name at once, before any save.
        tap(info, "对口帮扶单位");
        ListView tree = popupTree();
        expand(tree, "青山县");
        choose(tree, "青山镇");
        assertEquals("青山镇", sel(info, "对口帮扶单位"));

        // On the record screen btn_houser saves all edited rows, and submitted checks the message
        // the save reports.
        click(record, R.id.btn_houser);
        submitted("保存成功");

        // The record is finished and reopened from the list so that every value is read back from
        // the server. The 村支书姓名 check shows that a field left untouched survives the save.
        record.finish();
        ListView again = page(open(list, 1), 0);
        assertEquals("30", sel(again, "党员数（人）"));
        assertEquals("乌蒙山区,高原藏区", sel(again, "所属片区"));
        assertEquals("否", sel(again, "是否计划脱贫出列"));
        assertEquals("2019-06-15 00:00:00", sel(again, "建档日期"));
        assertEquals("青山镇", sel(again, "对口帮扶单位"));
        assertEquals("赵建国", sel(again, "村支书姓名"));
    }

    @Test
    public void basicStatusEditsKeepTheirNumberTypesAndAreSaved() {
        VillageListActivity list = villages("xian", "123456");
        VillageRecordActivity record = open(list, 1);
        // rb_x2 switches to pager page 1, the status list, where area is a decimal and counts are
        // whole numbers.
        tab(record, R.id.rb_x2);
        ListView stat = page(record, 1);
        assertEquals("8.5", sel(stat, "村域面积（平方公里）"));
        assertEquals("6", sel(stat, "自然村数（个）"));
        assertEquals("是", sel(stat, "是否有村集体经济"));
        tap(stat, "村域面积（平方公里）");
        // 10.5 and 9 must come back exactly as typed after the reload, so the decimal keeps its
        // fraction and the count gains no trailing .0.
        inputDialog("10.5");
        tap(stat, "自然村数（个）");
        inputDialog("9");
        tap(stat, "是否有村集体经济");
        pick(dialogList(), "否");
        click(record, R.id.btn_houser);
        submitted("保存成功");

        record.finish();
        VillageRecordActivity again = open(list, 1);
        tab(again, R.id.rb_x2);
        ListView reloaded = page(again, 1);
        assertEquals("10.5", sel(reloaded, "村域面积（平方公里）"));
        assertEquals("9", sel(reloaded, "自然村数（个）"));
        assertEquals("否", sel(reloaded, "是否有村集体经济"));
    }

    @Test
    public void aVillageWithoutARecordGetsOneAndOnlyPoorVillagesKeepDeepPoverty() {
        VillageListActivity list = villages("xian", "123456");
        // Position 0, 红星村, has no record yet: 经办单位 is prefilled with the village name and 村属性 is
        // empty.
        VillageRecordActivity record = open(list, 0);
        ListView info = page(record, 0);
        assertEquals("红星村", sel(info, "经办单位"));
        assertEquals("", sel(info, "村属性"));
        tap(info, "村属性");
        // Marking the village 非贫困村 leaves 是否深度贫困村 empty and locked.
        pick(dialogList(), "非贫困村");
        assertEquals("", sel(info, "是否深度贫困村"));
        tap(info, "是否深度贫困村");
        // A locked row opens no dialog, so the latest dialog is still the closed 村属性 picker and is
        // not showing.
        assertFalse("locked row opens nothing", ShadowDialog.getLatestDialog().isShowing());
        // Switching back to 贫困村 unlocks the deep-poverty row, which can then be set to 是.
        tap(info, "村属性");
        pick(dialogList(), "贫困村");
        tap(info, "是否深度贫困村");
        pick(dialogList(), "是");
        tap(info, "村支书姓名");
        inputDialog("钱多多");
        click(record, R.id.btn_houser);
        submitted("保存成功");

        record.finish();
        // The list is queried again to show that saving created the record: row 0 now carries the
        // new secretary name, and the village count stays 3.
        click(list, R.id.btn_query);
        waitFor(() -> rows(contentLv(list)) == 3 && row(contentLv(list), 0).contains("村支书姓名：钱多多"));
        ListView again = page(open(list, 0), 0);
        assertEquals("贫困村", sel(again, "村属性"));
        assertEquals("是", sel(again, "是否深度贫困村"));
    }

    @Test
    public void aViewingUserSeesTheRecordWithoutSubmit() {
        VillageListActivity list = villages("cun", "654321");
        assertEquals(1, rows(contentLv(list)));
        // A viewing user gets no statistics entry, which is hidden as INVISIBLE and so keeps its
        // space.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.tv_statistics).getVisibility());
        VillageRecordActivity record = open(list, 0);
        assertEquals("红星村", sel(page(record, 0), "经办单位"));
        // btn_houser is GONE, so this user can read the record but cannot save it.
        assertEquals(View.GONE, record.findViewById(R.id.btn_houser).getVisibility());
    }

    @Test
    public void fiveOneTabListsTheVillagesHelpersAndImportsMore() {
        VillageRecordActivity record = open(villages("xian", "123456"), 1);
        // rb_x3 is the 五个一 tab, a list of five helper roles that opens other screens; the save
        // button is hidden while it shows.
        tab(record, R.id.rb_x3);
        assertEquals(View.GONE, record.findViewById(R.id.btn_houser).getVisibility());
        ListView roles = page(record, 2);
        assertEquals(5, rows(roles));

        // Role position 3 opens the 第一书记 helpers. In the expected row, 性别 appears as the raw value
        // 1.
        HelpPersonVillageActivity secretaries = role(record, roles, 3);
        waitFor(() -> rows(contentLv(secretaries)) == 1);
        assertEquals("第一书记", text(secretaries, R.id.tv_head_title));
        assertEquals("姓名：王书记\n性别：1\n联系电话：13800000001\n工作职务：第一书记\n所属单位名称：青山县农业局\n", row(contentLv(secretaries), 0));
        contentLv(secretaries).performItemClick(null, 0, 0);
        // A person row starts the person screen with the helper's ID and a Part whose icon is 2.
        Intent person = started(secretaries, PersonInfoActivity.class);
        assertEquals("V-H1", person.getStringExtra("personID"));
        assertEquals(2, ((Part) person.getSerializableExtra("part")).getIcon());

        click(secretaries, R.id.btn_reserve);
        // The import button hands the person list the village scope (VILLAGE), the unit's ID (the
        // unit code prefixed with U) and the role's Part code X4.
        Intent imp = started(secretaries, PersonListActivity.class);
        assertEquals("VILLAGE", imp.getStringExtra("whichAT"));
        assertEquals("U510101001002", imp.getStringExtra("unitID"));
        assertEquals("X4", ((Part) imp.getSerializableExtra("part")).getCode());
        int toasts = ShadowToast.shownToastCount();
        // Returning result code 2 with no data intent still makes the screen show a toast, and its
        // list keeps its single row.
        shadowOf(secretaries).receiveResult(imp, 2, null);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(1, rows(contentLv(secretaries)));

        // Positions 1 and 2, units and work teams, open HelpUnitActivity. Unit rows pass helpId
        // and unitId, while team rows pass teamId.
        HelpPersonVillageActivity units = role(record, roles, 1);
        waitFor(() -> rows(contentLv(units)) == 1);
        assertTrue(row(contentLv(units), 0).contains("单位隶属关系：县（市、区）直部门"));
        contentLv(units).performItemClick(null, 0, 0);
        Intent unit = started(units, HelpUnitActivity.class);
        assertEquals("V-U1", unit.getStringExtra("helpId"));
        assertEquals("U510101", unit.getStringExtra("unitId"));

        HelpPersonVillageActivity teams = role(record, roles, 2);
        waitFor(() -> rows(contentLv(teams)) == 1);
        contentLv(teams).performItemClick(null, 0, 0);
        assertEquals("V-T1", started(teams, HelpUnitActivity.class).getStringExtra("teamId"));

        // Position 4 has no helpers: the screen shows 暂无相关数据 and an empty list.
        HelpPersonVillageActivity experts = role(record, roles, 4);
        waitFor(() -> "暂无相关数据".equals(lastToast()));
        assertEquals(0, rows(contentLv(experts)));
    }

    @Test
    public void villageRecordOpensItsHouseholdsAndLookBackTables() {
        VillageRecordActivity record = open(villages("xian", "123456"), 1);
        // On the record screen btn_reserve opens the village's households, keyed by the bare unit
        // code without the U prefix.
        click(record, R.id.btn_reserve);
        Intent households = started(record, PoorerListActivity.class);
        assertEquals("510101001002", households.getStringExtra("unitCode"));
        assertEquals("新华村", households.getStringExtra("unitName"));
        // tv_3 and tv_4 open the same LookBackActivity, told apart only by the Part code and icon
        // they pass.
        click(record, R.id.tv_3);
        Part house = (Part) started(record, LookBackActivity.class).getSerializableExtra("part");
        assertEquals("Get_Look_Back_Infos", house.getCode());
        click(record, R.id.tv_4);
        Part village = (Part) started(record, LookBackActivity.class).getSerializableExtra("part");
        assertEquals("Get_Look_Back_Village", village.getCode());
        assertEquals(3, village.getIcon());
    }

    @Test
    public void rosterOfThePoorHouseholdsOfTheUnitPickedInTheStatistics() {
        VillageListActivity list = villages("xian", "123456");
        // Statistics opened from the village list are titled 村册统计; from the town list they are
        // titled 乡簿统计.
        click(list, R.id.tv_statistics);
        LiuYouStatisticsActivity stats = next(list, LiuYouStatisticsActivity.class);
        assertEquals("村册统计", text(stats, R.id.tv_head_title));
        click(stats, R.id.tv_unit);
        ListView tree = popupTree();
        // 新华村 sits two levels deep, so both 青山县 and 青山镇 are expanded before it is chosen.
        expand(tree, "青山县");
        expand(tree, "青山镇");
        choose(tree, "新华村");
        pick(contentLv(stats), "贫困户花名册");
        // The roster reuses VillageListActivity as a household roster, with its own title, the
        // chosen unit and no advanced-query button.
        VillageListActivity roster = next(stats, VillageListActivity.class);
        // The total is 22 but the first load shows 20 rows. One pull-up adds the last 2, and a
        // second pull-up only raises the end-of-data toast.
        waitFor(() -> rows(contentLv(roster)) == 20);
        assertEquals("贫困村花名册", text(roster, R.id.tv_head_title));
        assertEquals("新华村", text(roster, R.id.tv_unit));
        assertEquals(View.GONE, roster.findViewById(R.id.btn_reserve).getVisibility());
        assertEquals("22", text(roster, R.id.bv_total));
        assertEquals("乡镇及社村：青山镇新华村\n户主姓名：张大山\n家庭人数：3\n贫困户属性：低保贫困户\n", row(contentLv(roster), 0));
        pullUp(roster);
        waitFor(() -> rows(contentLv(roster)) == 22);
        pullUp(roster);
        assertEquals("别扯了，到底了！", lastToast());

        contentLv(roster).performItemClick(null, 0, 0);
        // Tapping a household opens a 21-row sheet of name and value pairs, which sheetValue
        // searches by row name.
        VillageRosterActivity house = next(roster, VillageRosterActivity.class);
        ListView sheet = contentLv(house);
        assertEquals(21, rows(sheet));
        assertEquals("张大山", sheetValue(sheet, "户主姓名"));
        assertEquals("低保贫困户", sheetValue(sheet, "贫困户属性"));
        assertEquals("2", sheetValue(sheet, "劳动力（人）"));
        assertEquals("1", sheetValue(sheet, "残疾人（人）"));
        assertEquals("3", sheetValue(sheet, "饮水困难（人）"));
        assertEquals("3", sheetValue(sheet, "产业就业发展（人）"));
        assertEquals("0", sheetValue(sheet, "移民搬迁安置（人）"));
        assertEquals("3", sheetValue(sheet, "低保政策兜底（人）"));
        assertEquals("3200", sheetValue(sheet, "人均纯收入（元）"));
        assertEquals("2018", sheetValue(sheet, "计划脱贫时间（年）"));
    }

    @Test
    public void townListShowsCountsSearchesAndOpensHouseholdsAndStatistics() {
        StaffIndexActivity home = login("xian", "123456");
        tapItem(home.findViewById(R.id.gridview), "基础信息");
        tapItem(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.gridview_liuyou), "乡镇");
        TownListActivity towns = next(home, TownListActivity.class);
        waitFor(() -> rows(contentLv(towns)) == 2);
        assertEquals("2", text(towns, R.id.bv_total));
        // The expected counts come from the server's own tables. A null DeleteFlag counts as not
        // deleted, and LIKE '510101001%' takes every unit under 青山镇's code.
        String live = "FROM Poorer p JOIN Unit u ON u.ID = p.UnitID WHERE u.UnitCode LIKE '510101001%' AND COALESCE(p.DeleteFlag, FALSE) = FALSE";
        // out drops households with ShakePovertyFlag '1' (a null flag counts as '0'), and heads
        // keeps only rows whose HouserRelation is '1'.
        String out = " AND COALESCE(p.ShakePovertyFlag, '0') <> '1'", heads = " AND p.HouserRelation = '1'";
        // Counting heads gives households, and people alone gives population. Adding out turns
        // each into its poor figure, for example live + heads + out for 贫困户数.
        assertEquals("镇(乡)：青山镇\n总户数：" + count(live + heads) + "\n贫困户数：" + count(live + heads + out) + "\n总人口数：" + count(live)
                + "\n贫困人口数：" + count(live + out) + "\n村民小组数：2\n", row(contentLv(towns), 0));
        pullUp(towns);
        assertEquals("别扯了，到底了！", lastToast());

        type(towns, R.id.et_simple_cond, "白");
        click(towns, R.id.btn_query);
        // Searching 白 leaves only 白云乡, whose row opens its households under the township code
        // 510101002.
        waitFor(() -> rows(contentLv(towns)) == 1 && row(contentLv(towns), 0).startsWith("镇(乡)：白云乡"));
        contentLv(towns).performItemClick(null, 0, 0);
        Intent households = started(towns, PoorerListActivity.class);
        assertEquals("510101002", households.getStringExtra("unitCode"));
        assertEquals("白云乡", households.getStringExtra("unitName"));

        click(towns, R.id.tv_statistics);
        assertEquals("乡簿统计", text(next(towns, LiuYouStatisticsActivity.class), R.id.tv_head_title));
    }

    /**
     * Counts the rows of the given FROM clause and reads column n as a Number, so whatever numeric
     * type the query returns becomes a long.
     */
    private long count(String from) {
        try {
            return ((Number) server.query("SELECT COUNT(*) AS n " + from).get(0).get("n")).longValue();
        } catch (Exception e) {
            // Query exceptions are rethrown unchecked, so count can be used inside a string
            // expression without a throws clause.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void oneVillageOnePolicyTicksNeedsEntersFundsAndSaves() {
        VillageRecordActivity record = open(villages("xian", "123456"), 1);
        YcycActivity ycyc = ycyc(record);
        ListView items = contentLv(ycyc);
        // getView with a null convert view builds each row fresh from the adapter's data, so the
        // checks read stored state rather than views already on screen.
        assertEquals(6, rows(items));
        assertEquals("安全饮水工程", itemText(items, 2));
        View a1 = items.getAdapter().getView(1, null, items);
        assertTrue(((CheckBox) a1.findViewById(R.id.red_cb)).isChecked());
        assertTrue(((CheckBox) a1.findViewById(R.id.ind_cb)).isChecked());
        // Tapping the name of a ticked item opens its fund dialog, where item 1 shows a stored
        // amount of 50.
        a1.findViewById(R.id.tv_over_name).performClick();
        ListView funds = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_content);
        assertEquals("50", ((EditText) funds.getAdapter().getView(0, null, funds).findViewById(R.id.item_fund)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Saving before any change reports that there is nothing to update instead of saving.
        click(ycyc, R.id.btn_reserve);
        submitted("暂时没有需要更新的数据!");
        ShadowDialog.getLatestDialog().dismiss();

        View b1 = items.getAdapter().getView(4, null, items);
        // Ticking ind_cb on row 4 opens its fund dialog straight away.
        b1.findViewById(R.id.ind_cb).performClick();
        ListView b1Funds = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_content);
        EditText fund = b1Funds.getAdapter().getView(0, null, b1Funds).findViewById(R.id.item_fund);
        // Nothing gives the field focus in this test, so its focus listener is fired by hand
        // before the amount 20 is typed.
        fund.getOnFocusChangeListener().onFocusChange(fund, true);
        fund.setText("20");
        ShadowDialog.getLatestDialog().dismiss();
        View a2 = items.getAdapter().getView(2, null, items);
        // Ticking only red_cb on row 2 leaves its ind_cb unticked, and the reload checks both
        // boxes.
        a2.findViewById(R.id.red_cb).performClick();
        click(ycyc, R.id.btn_reserve);
        submitted("保存成功");

        ycyc.finish();
        ListView again = contentLv(ycyc(record));
        View b1Again = again.getAdapter().getView(4, null, again);
        assertTrue(((CheckBox) b1Again.findViewById(R.id.ind_cb)).isChecked());
        b1Again.findViewById(R.id.tv_over_name).performClick();
        ListView saved = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_content);
        assertEquals("20", ((EditText) saved.getAdapter().getView(0, null, saved).findViewById(R.id.item_fund)).getText().toString());
        View a2Again = again.getAdapter().getView(2, null, again);
        assertTrue(((CheckBox) a2Again.findViewById(R.id.red_cb)).isChecked());
        assertFalse(((CheckBox) a2Again.findViewById(R.id.ind_cb)).isChecked());
    }

    // --- helpers ---

    /** Logs in and taps Home → 基础信息 → 村级. */
    private static VillageListActivity villages(String user, String password) {
        // The gridview_liuyou dialog opened by 基础信息 also offers 乡镇, which the town test uses.
        StaffIndexActivity home = login(user, password);
        tapItem(home.findViewById(R.id.gridview), "基础信息");
        tapItem(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.gridview_liuyou), "村级");
        VillageListActivity list = next(home, VillageListActivity.class);
        // Returns only once the first page of villages has loaded, so callers can read rows at
        // once.
        waitFor(() -> rows(contentLv(list)) > 0);
        return list;
    }


    private static VillageRecordActivity open(VillageListActivity list, int position) {
        // The row position also serves as the item ID. The wait ends once the pager exists,
        // meaning the record's layout has been built.
        contentLv(list).performItemClick(null, position, position);
        VillageRecordActivity record = next(list, VillageRecordActivity.class);
        waitFor(() -> record.findViewById(R.id.vp_pager) != null);
        return record;
    }

    private static HelpPersonVillageActivity role(VillageRecordActivity record, ListView roles, int position) {
        roles.performItemClick(null, position, position);
        return next(record, HelpPersonVillageActivity.class);
    }

    /** Starts 一村一策 as the record screen's (hidden) tv_1 does. */
    private static YcycActivity ycyc(VillageRecordActivity record) {
        // tv_1 is GONE, yet clicking it still runs its listener, and that listener is the only way
        // this test reaches 一村一策.
        assertEquals(View.GONE, record.findViewById(R.id.tv_1).getVisibility());
        click(record, R.id.tv_1);
        YcycActivity ycyc = next(record, YcycActivity.class);
        waitFor(() -> rows(contentLv(ycyc)) > 0);
        return ycyc;
    }

    private static String sheetValue(ListView lv, String name) {
        // Builds each row's view from the adapter and compares its tv_name label, returning the
        // tv_sel_name value of the first row that matches.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            if (name.equals(((TextView) v.findViewById(R.id.tv_name)).getText().toString()))
                return ((TextView) v.findViewById(R.id.tv_sel_name)).getText().toString();
        }
        // fail throws, so the null return after it is never reached.
        fail("no row " + name);
        return null;
    }
}
