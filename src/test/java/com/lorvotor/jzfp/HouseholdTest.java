/*
 * Drives the household card screens through Robolectric: the paged person list, search, the unit
 * tree, the filter form, statistics, a record's four tabs, the family member form, helpers and
 * look-back. Every test logs in and reaches the list through households(), and most then reach a
 * record through open(), which picks a row by its Name value. Results between activities are
 * handed back explicitly with receiveResult, because the test only observes started and finishing
 * activities. The expected names, IDs and values assume one fixed set of sample data reached with
 * the xian account.
 */
package com.lorvotor.jzfp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lorvotor.jzfp.activity.QueryActivity;
import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.FamilyInfoActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.LookBackActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerListActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerRecordActivity;
import com.lorvotor.jzfp.activity.statistics.LiuYouStatisticsActivity;
import com.lorvotor.jzfp.activity.wugeyi.PersonInfoActivity;
import com.lorvotor.jzfp.activity.wugeyi.PersonListActivity;
import com.lorvotor.jzfp.model.Part;

import org.junit.Test;
import org.minetec.adapter.CommonAdapter;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test builds its own activity chain from a fresh login, so a test only sees changes saved
 * earlier within that same test.
 */
public class HouseholdTest extends AppTest {

    @Test
    public void listShowsTheUnitsPeopleAndPagesToTheEnd() {
        // The first page is expected to hold 20 rows, which is fewer than the total shown in the
        // badge.
        PoorerListActivity list = households("xian", "123456");
        assertEquals("户卡", text(list, R.id.tv_head_title));
        assertEquals(20, rows(contentLv(list)));
        String badge = text(list, R.id.bv_total);
        assertTrue(badge, badge.endsWith("人"));
        // The badge reads a count followed by 人, for example "57人", so dropping the last character
        // and parsing gives 57.
        int total = Integer.parseInt(badge.substring(0, badge.length() - 1));
        assertEquals("姓名：周德明\n身份证号：510************057\n贫困户属性：一般贫困户\n与户主关系：户主\n修改时间：2018-04-01 09:00:00\n",
                row(contentLv(list), 0));
        // Each pull-up must add rows, otherwise the wait never succeeds; the loop stops once the
        // row count reaches the badge total.
        while (rows(contentLv(list)) < total) {
            int before = rows(contentLv(list));
            pullUp(list);
            waitFor(() -> rows(contentLv(list)) > before);
        }
        // The final page reports 加载完毕; one more pull-up must then give a different toast and leave
        // the row count unchanged.
        assertEquals("加载完毕", lastToast());
        pullUp(list);
        assertEquals("没有更多数据了", lastToast());
        assertEquals(total, rows(contentLv(list)));
    }

    @Test
    public void searchByNameOrIdPrefixPickAUnitAndSwitchHouseholdsAndPeople() {
        PoorerListActivity list = households("xian", "123456");
        // A Chinese term matches names from their start, so every row returned must begin with 陈
        // and the badge must equal the row count.
        type(list, R.id.et_simple_cond, "陈");
        click(list, R.id.btn_query);
        waitFor(() -> names(list).contains("陈国富") && names(list).stream().allMatch(n -> n.startsWith("陈")));
        assertEquals(names(list).size() + "人", text(list, R.id.bv_total));

        // A digit string is matched as a prefix of the unmasked IdentNum field, not of the masked
        // number shown in the row.
        type(list, R.id.et_simple_cond, "510101196");
        click(list, R.id.btn_query);
        waitFor(() -> names(list).containsAll(Arrays.asList("吴秀珍", "陈国富", "刘桂兰")));
        for (String id : column(list, "IdentNum")) assertTrue(id, id.startsWith("510101196"));

        // The search text is cleared first, so the reload after the unit pick is not also narrowed
        // by the earlier ID prefix.
        type(list, R.id.et_simple_cond, "");
        click(list, R.id.tv_unit);
        ListView tree = popupTree();
        expand(tree, "青山县");
        expand(tree, "青山镇");
        choose(tree, "红星村");
        // Picking a village narrows the list to that unit's people, so someone from another unit
        // such as 张大山 must disappear.
        waitFor(() -> names(list).containsAll(Arrays.asList("陈小燕", "黄大伟")) && !names(list).contains("张大山"));
        assertEquals("红星村", text(list, R.id.tv_unit));
        int people = rows(contentLv(list));
        assertEquals(people + "人", text(list, R.id.bv_total));
        // Switching to households keeps only rows whose HouserRelation is "1", changes the badge
        // suffix to 户 and relabels the button 按人; a second click restores the full person list and
        // count.
        click(list, R.id.btn_houser);
        waitFor(() -> rows(contentLv(list)) < people && names(list).containsAll(Arrays.asList("周德明", "陈国富", "黄大伟")));
        for (String relation : column(list, "HouserRelation")) assertEquals("1", relation);
        assertEquals(rows(contentLv(list)) + "户", text(list, R.id.bv_total));
        assertEquals("按人", text(list, R.id.btn_houser));
        click(list, R.id.btn_houser);
        waitFor(() -> rows(contentLv(list)) == people);
        assertEquals(people + "人", text(list, R.id.bv_total));
    }

    @Test
    public void filterFormReturnsAWhereClauseTheListReloadsWith() {
        PoorerListActivity list = households("xian", "123456");
        // btn_reserve on the list opens the QueryActivity filter form, whose own btn_reserve
        // closes it with a result.
        click(list, R.id.btn_reserve);
        QueryActivity query = next(list, QueryActivity.class);
        click(query, R.id.tv_unit);
        ListView tree = popupTree();
        expand(tree, "青山县");
        choose(tree, "青山镇");
        // Each condition slot takes a field chosen from a list, then a value picked from a list or
        // typed into an input dialog, depending on the field.
        click(query, R.id.et_cond_name1);
        pick(dialogList(), "性别");
        pick(dialogList(), "女");
        click(query, R.id.et_cond_name2);
        pick(dialogList(), "姓名");
        inputDialog("陈");
        click(query, R.id.et_cond_name3);
        pick(dialogList(), "主要致贫原因");
        pick(dialogList(), "因病");
        type(query, R.id.et_age_min, "18");
        type(query, R.id.et_age_max, "70");
        click(query, R.id.btn_reserve);
        assertTrue(query.isFinishing());
        // The filter's result intent is delivered to the list by hand; together the conditions
        // (青山镇, female, name 陈, main cause 因病, age 18 to 70) leave only 陈小燕.
        shadowOf(list).receiveResult(query.getIntent(), Activity.RESULT_OK, shadowOf(query).getResultIntent());
        waitFor(() -> names(list).equals(Arrays.asList("陈小燕")));
        assertEquals("1人", text(list, R.id.bv_total));
    }

    @Test
    public void statisticsOpensTheHouseholdStatistics() {
        PoorerListActivity list = households("xian", "123456");
        click(list, R.id.tv_statistics);
        LiuYouStatisticsActivity stats = next(list, LiuYouStatisticsActivity.class);
        // The Part passed to the statistics screen carries the same name that the screen shows as
        // its title.
        assertEquals("户卡统计", ((Part) stats.getIntent().getSerializableExtra("part")).getName());
        assertEquals("户卡统计", text(stats, R.id.tv_head_title));
    }

    @Test
    public void baseInfoShowsNamesAndSavesEveryKindOfRow() {
        PoorerListActivity list = households("xian", "123456");
        PoorerRecordActivity record = open(list, "陈国富");
        assertEquals("基础信息", text(record, R.id.tv_head_title));
        // On the record, the three header buttons tv_1 to tv_3 are hidden; tv_4, the look-back
        // button, is used in a later test.
        for (int id : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3}) assertEquals(View.GONE, record.findViewById(id).getVisibility());
        ListView info = page(record, 0);
        assertEquals("510************031", sel(info, "身份证号"));
        assertEquals("男", sel(info, "性别"));
        assertEquals("低保贫困户", sel(info, "贫困户属性"));
        assertEquals("红星村", sel(info, "所属单位"));
        assertEquals("成都市青山县青山镇", sel(info, "户籍所在地"));
        assertEquals("种植,养殖", sel(info, "技能特长"));
        assertEquals("2017-06-01 00:00:00", sel(info, "审核时间"));
        assertEquals("是", sel(info, "发展生产脱贫"));
        assertEquals("否", sel(info, "易地搬迁脱贫"));
        // A yes/no field with no stored value shows 未选择 rather than 是 or 否.
        assertEquals("未选择", sel(info, "生态补偿脱贫"));

        tap(info, "联系电话");
        inputDialog("13900001111");
        tap(info, "民族");
        pick(dialogList(), "彝族");
        tap(info, "技能特长");
        // Unticking every skill saves an empty string, as the reopened record confirms.
        check(false, false, false, false);
        tap(info, "其他致贫原因");
        // Ticking the second and third entries saves them comma-joined in list order, shown as
        // "因残,因学".
        check(false, true, true, false);
        tap(info, "审核时间");
        // The month is zero-based, so (2020, 4, 6) is stored and shown as "2020-05-06 00:00:00".
        date(2020, 4, 6);
        tap(info, "所属单位");
        ListView tree = popupTree();
        expand(tree, "青山县");
        expand(tree, "青山镇");
        choose(tree, "新华村");
        tap(info, "易地搬迁脱贫");
        pick(dialogList(), "是");
        click(record, R.id.btn_reserve);
        submitted("保存成功");

        // The record is reopened from the list so the values are read from a fresh load rather
        // than from the edited screen.
        record.finish();
        ListView saved = page(open(list, "陈国富"), 0);
        assertEquals("13900001111", sel(saved, "联系电话"));
        assertEquals("彝族", sel(saved, "民族"));
        assertEquals("", sel(saved, "技能特长"));
        assertEquals("因残,因学", sel(saved, "其他致贫原因"));
        assertEquals("2020-05-06 00:00:00", sel(saved, "审核时间"));
        assertEquals("新华村", sel(saved, "所属单位"));
        assertEquals("是", sel(saved, "易地搬迁脱贫"));
    }

    /**
     * Checks run in this order: an unchanged record is refused, then more than two other reasons,
     * then an other reason equal to the main one. Ticking only the first entry triggers the last
     * message, so that entry matches this person's main reason.
     */
    @Test
    public void submitRefusesUnchangedRecordsAndBadOtherReasons() {
        PoorerRecordActivity record = open(households("xian", "123456"), "陈国富");
        ListView info = page(record, 0);
        click(record, R.id.btn_reserve);
        submitted("暂时没有需要更新的数据!");
        tap(info, "其他致贫原因");
        check(false, true, true, true);
        click(record, R.id.btn_reserve);
        submitted("其他致贫原因最多勾选两项!");
        tap(info, "其他致贫原因");
        check(true, false, false, false);
        click(record, R.id.btn_reserve);
        submitted("主要致贫原因不能与其他致贫原因相同!");
    }

    @Test
    public void familyMembersAreAddedAndEditedAndTheListReloads() {
        PoorerRecordActivity record = open(households("xian", "123456"), "陈国富");
        tab(record, R.id.rb_x2);
        ListView members = page(record, 1);
        // The member list shows the relation as its stored code, for example 3, rather than a
        // label.
        assertEquals(4, rows(members));
        assertEquals("姓名：陈小军\n身份证号：510************019\n户主关系：3\n", row(members, 2));
        // The bottom button's label and action depend on the current tab: 添加 here, 提交 on living
        // conditions and 导入 on helpers.
        assertEquals("添加", text(record, R.id.btn_reserve));

        click(record, R.id.btn_reserve);
        FamilyInfoActivity add = next(record, FamilyInfoActivity.class);
        ListView form = contentLv(add);
        assertEquals("", sel(form, "姓名"));
        // A new member form starts with the householder's ID filled in and the member's own fields
        // empty.
        assertEquals("510************031", sel(form, "户主身份证号"));
        click(add, R.id.btn_reserve);
        submitted("必填项不能为空值");
        tap(form, "姓名");
        inputDialog("陈小丽");
        String[][] picks = {{"与户主关系", "之女"}, {"民族", "汉族"}, {"文化程度", "小学"}, {"政治面貌", "群众"}, {"健康状况", "健康"},
                {"参加新型农村合作医疗", "是"}, {"参加城乡居民基本养老保险", "否"}, {"参加商业补充医疗保险", "否"}, {"易地扶贫搬迁户", "否"}};
        for (String[] p : picks) {
            tap(form, p[0]);
            pick(dialogList(), p[1]);
        }
        // everything but the ID number
        click(add, R.id.btn_reserve);
        submitted("必填项不能为空值");
        // Entering an 18-digit ID fills in birth date and gender: digits 7 to 14 give 20120304,
        // shown as 2012-03-04, and the even 17th digit 2 gives 女.
        tap(form, "身份证号");
        inputDialog("510101201203040021");
        assertEquals("女", sel(form, "性别"));
        assertEquals("2012-03-04", sel(form, "出生日期"));
        saveAndReturn(record, add);
        // The new member's position after the reload is not fixed, so the last two rows are
        // checked together.
        waitFor(() -> rows(members) == 5 && (row(members, 3) + row(members, 4)).contains("姓名：陈小丽\n"));

        members.getAdapter().getView(2, null, members).performClick();
        FamilyInfoActivity edit = next(record, FamilyInfoActivity.class);
        // The edit form receives the member's full unmasked ID under key, while the list row shows
        // the masked number.
        assertEquals("510101199203150019", edit.getIntent().getStringExtra("key"));
        waitFor(() -> rows(contentLv(edit)) > 0);
        ListView filled = contentLv(edit);
        assertEquals("之子", sel(filled, "与户主关系"));
        assertEquals("建筑,驾驶", sel(filled, "技能特长"));
        tap(filled, "技能特长");
        // An all-false array as long as the dialog's entry list unticks every skill.
        check(new boolean[dialogList().getAdapter().getCount()]);
        assertEquals("", sel(filled, "技能特长"));
        tap(filled, "姓名");
        inputDialog("陈晓军");
        saveAndReturn(record, edit);
        waitFor(() -> rows(members) == 5 && row(members, 2).startsWith("姓名：陈晓军\n"));
    }

    @Test
    public void livingConditionsAreShownAndSaved() {
        PoorerListActivity list = households("xian", "123456");
        // Living conditions are opened through a household member but read back through the
        // householder, so the page is shared by the whole household.
        PoorerRecordActivity record = open(list, "陈小军");
        tab(record, R.id.rb_x3);
        ListView live = page(record, 2);
        assertEquals("提交", text(record, R.id.btn_reserve));
        assertEquals("4000", sel(live, "人均纯收入（元）"));
        assertEquals("柴草", sel(live, "主要燃料类型"));
        assertEquals("85.5", sel(live, "住房面积（㎡）"));
        assertEquals("外出务工", sel(live, "工资性收入来源"));
        tap(live, "主要燃料类型");
        pick(dialogList(), "电");
        tap(live, "住房面积（㎡）");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_inp)).setText("九十");
        assertTrue(!ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).isEnabled());
        inputDialog("90");
        tap(live, "工资性收入来源");
        // Only three ticks are given, so entries after the third keep whatever state they had.
        check(false, true, true);
        tap(live, "住房建成时间");
        date(2010, 0, 1);
        click(record, R.id.btn_reserve);
        submitted("保存成功");

        record.finish();
        PoorerRecordActivity again = open(list, "陈国富");
        tab(again, R.id.rb_x3);
        ListView saved = page(again, 2);
        assertEquals("电", sel(saved, "主要燃料类型"));
        assertEquals("90.0", sel(saved, "住房面积（㎡）"));
        assertEquals("本地务工,公益性岗位", sel(saved, "工资性收入来源"));
        assertEquals("2010-01-01 00:00:00", sel(saved, "住房建成时间"));
    }

    @Test
    public void helpersTabOpensAHelperAndImportReloads() {
        PoorerRecordActivity record = open(households("xian", "123456"), "陈国富");
        tab(record, R.id.rb_x4);
        ListView helpers = page(record, 3);
        assertEquals("导入", text(record, R.id.btn_reserve));
        assertEquals("姓名：孙帮扶\n单位名称：青山县扶贫和移民工作局\n隶属关系：县（市、区）直部门\n联系电话：13800001301\n", row(helpers, 0));
        assertEquals("隶属关系：乡镇", row(helpers, 1).split("\n")[2]);

        // Clicking a helper row starts PersonInfoActivity with that helper's person ID and unit
        // ID.
        helpers.performItemClick(helpers.getAdapter().getView(0, null, helpers), 0, 0);
        Intent person = started(record, PersonInfoActivity.class);
        assertEquals("H-HE1", person.getStringExtra("personID"));
        assertEquals("U510101", person.getStringExtra("unitID"));

        click(record, R.id.btn_reserve);
        Intent pickHelper = started(record, PersonListActivity.class);
        // The import button starts a helper picker that is told the poor person's ID, their unit
        // and the Part code X6.
        assertEquals("POOR", pickHelper.getStringExtra("whichAT"));
        assertEquals("H-P11", pickHelper.getStringExtra("poorId"));
        assertEquals("U510101001001", pickHelper.getStringExtra("houserUnitId"));
        assertEquals("X6", ((Part) pickHelper.getSerializableExtra("part")).getCode());
        // the shown rows are dropped, so only a reload brings them back
        ((CommonAdapter<?>) helpers.getAdapter()).getAdapterDatas().clear();
        // Result code 2 from the picker must trigger a reload that brings back the two helper
        // rows.
        shadowOf(record).receiveResult(pickHelper, 2, null);
        waitFor(() -> rows(helpers) == 2);
    }

    @Test
    public void lookBackOpensOnlyForHouseholdsOutOfPovertyOrBackIn() {
        PoorerListActivity list = households("xian", "123456");
        PoorerRecordActivity poor = open(list, "陈国富");
        // Look-back is refused for an ordinary poor household: a toast is shown and no activity is
        // started. A household marked out of poverty, 吴秀珍, opens LookBackActivity with code
        // Get_Look_Back_Info and icon 1.
        click(poor, R.id.tv_4);
        assertEquals("只有“脱贫”或“返贫”户，才能进行操作！", lastToast());
        assertEquals(null, shadowOf(poor).getNextStartedActivity());
        poor.finish();
        PoorerRecordActivity out = open(list, "吴秀珍");
        click(out, R.id.tv_4);
        Part part = (Part) started(out, LookBackActivity.class).getSerializableExtra("part");
        assertEquals("Get_Look_Back_Info", part.getCode());
        assertEquals(1, part.getIcon());
    }

    /**
     * Opens the list from the home screen's 基础信息 grid and the 贫困户 entry in the dialog grid that
     * follows, then returns once the first rows have loaded.
     */
    private static PoorerListActivity households(String user, String password) {
        StaffIndexActivity home = login(user, password);
        tapItem(home.findViewById(R.id.gridview), "基础信息");
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.gridview_liuyou), "贫困户");
        PoorerListActivity list = next(home, PoorerListActivity.class);
        waitFor(() -> rows(contentLv(list)) > 0);
        return list;
    }

    /** Opens the person's record from the list, once its first tab is filled. */
    @SuppressWarnings("unchecked")
    private static PoorerRecordActivity open(PoorerListActivity list, String name) {
        ListView lv = contentLv(list);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(((Map<String, Object>) lv.getAdapter().getItem(i)).get("Name"))) {
                // A null view is enough for this click, since only the position is passed and the
                // item id simply repeats it.
                lv.performItemClick(null, i, i);
                PoorerRecordActivity record = next(list, PoorerRecordActivity.class);
                // The first tab is read here so callers receive a record whose base info has
                // already loaded.
                page(record, 0);
                return record;
            }
        }
        // fail throws, so the null return only satisfies the compiler.
        fail("no person " + name);
        return null;
    }

    private static List<String> names(PoorerListActivity list) {
        return column(list, "Name");
    }

    @SuppressWarnings("unchecked")
    private static List<String> column(PoorerListActivity list, String key) {
        List<String> values = new ArrayList<>();
        ListView lv = contentLv(list);
        // Each row is read as a Map from the adapter and its value cast to String, so the key must
        // hold string values.
        for (int i = 0; i < rows(lv); i++) values.add((String) ((Map<String, Object>) lv.getAdapter().getItem(i)).get(key));
        return values;
    }

    /** 提交 on the member form, then 确定 on the dialog, its result handed back to the record. */
    private static void saveAndReturn(PoorerRecordActivity record, FamilyInfoActivity form) {
        click(form, R.id.btn_reserve);
        submitted("保存成功");
        // Confirming the dialog is what finishes the form; its result code, with no data, is then
        // passed to the record by hand.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        idle();
        assertTrue(form.isFinishing());
        shadowOf(record).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
    }

    /** Sets the ticks of the multi-select dialog's entries in order and confirms. */
    private static void check(boolean... ticks) {
        ListView lv = dialogList();
        // Entries are set by index from the first one onward, so the ticks must follow the
        // dialog's display order.
        for (int i = 0; i < ticks.length; i++) lv.setItemChecked(i, ticks[i]);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        idle();
    }
}
