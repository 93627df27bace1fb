/*
 * Robolectric tests that drive the helper screens from the staff home screen: people by role, help
 * units and village teams, in their lists, forms and picker mode. Each test logs in, reaches a
 * list through the home grid and its dialog grid, and then waits for rows before it asserts
 * anything. Row text, list membership and form values are read back through the small helpers at
 * the end of the class. Edits are checked by opening the same row again from the list. New records
 * are checked by going back to the list and expecting the new row first.
 */
package com.lorvotor.jzfp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerRecordActivity;
import com.lorvotor.jzfp.activity.liuyou.village.HelpPersonVillageActivity;
import com.lorvotor.jzfp.activity.wugeyi.HelpObjectActivity;
import com.lorvotor.jzfp.activity.wugeyi.HelpTeamListActivity;
import com.lorvotor.jzfp.activity.wugeyi.HelpUnitActivity;
import com.lorvotor.jzfp.activity.wugeyi.HelpUnitListActivity;
import com.lorvotor.jzfp.activity.wugeyi.PersonInfoActivity;
import com.lorvotor.jzfp.activity.wugeyi.PersonListActivity;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.pojo.Dict;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test logs in with the "xian" account except the county-range test, which uses "admin".
 */
public class WugeyiTest extends AppTest {

    @Test
    public void helperListsShowTheRolesPeopleSearchPickAUnitAndLoadMore() {
        StaffIndexActivity home = login("xian", "123456");
        // Each pair holds a list entry and the one person expected under it. The inner loop then
        // checks that no other role's person leaks into that list.
        String[][] roles = {{"联系领导", "黄县长"}, {"第一书记", "林书记"}, {"驻村农技员", "高技术员"}};
        for (String[] r : roles) {
            Activity list = open(home, r[0], PersonListActivity.class);
            waitFor(() -> rows(list) > 0);
            assertEquals(r[0], text(list, R.id.tv_head_title));
            assertTrue(r[1], listed(list, r[1]));
            // The reference test other != r skips the current role. For 联系领导 this asserts that 林书记
            // and 高技术员 are not listed.
            for (String[] other : roles) assertFalse(other[1], other != r && listed(list, other[1]));
        }
        Activity list = open(home, "帮扶责任人", PersonListActivity.class);
        // A first page holds 20 rows.
        waitFor(() -> rows(list) == 20);
        // rowText ends every visible field with \n, so the expected text ends with one too.
        assertEquals("姓名：钟责任人\n性别：女\n联系电话：13811110007\n帮扶范围：青山县青山镇新华村\n所属单位名称：新华村委会\n修改时间：2017-06-07 09:00:00\n",
                rowText(list, 0));
        query(list, "13811110005");
        waitFor(() -> rows(list) == 1 && listed(list, "范责任人"));
        query(list, "帮扶员");
        waitFor(() -> rows(list) == 20);
        pullUp(list);
        // After the 帮扶员 search filled one page of 20, pulling up adds 2 more, so the search
        // matches 22 helpers.
        waitFor(() -> rows(list) == 22);
        // The search box is emptied before the unit pick, so the rows that follow are checked
        // against 红星村 and not against the earlier text.
        type(list, R.id.et_simple_cond, "");
        click(list, R.id.tv_unit);
        pickUnit("青山县", "青山镇", "红星村");
        // 帮扶员01 dropping out is what shows that the list reloaded for the picked village.
        waitFor(() -> rows(list) > 0 && !listed(list, "帮扶员01"));
        assertTrue(listed(list, "邓责任人"));
        assertFalse(listed(list, "范责任人"));
    }

    @Test
    public void aHelperOpensFilledAndSavesItsEdits() {
        StaffIndexActivity home = login("xian", "123456");
        Activity list = open(home, "第一书记", PersonListActivity.class);
        waitFor(() -> listed(list, "林书记"));
        Activity form = openRow(list, "林书记", PersonInfoActivity.class);
        assertEquals("林书记", shown(form, "姓名"));
        assertEquals("男", shown(form, "性别"));
        assertEquals("红星村", shown(form, "帮扶范围"));
        assertEquals("居民身份证", shown(form, "证件类型"));
        assertEquals("2017-03-01", shown(form, "派驻时间"));
        // A multi-choice row shows its options joined by commas.
        assertEquals("产业发展,就业务工", shown(form, "帮扶内容"));

        input(form, "联系电话", "13912345678");
        choose(form, "性别", "女");
        check(form, "帮扶内容", "教育帮扶", "健康帮扶");
        // The month goes in as shown, so 5 reads back as 05 in "2018-05-06".
        date(form, "派驻时间", 2018, 5, 6);
        tapRow(form, "帮扶范围");
        pickUnit("青山县", "白云乡", "白云村");
        click(form, R.id.btn_reserve);
        ensure(submitted("保存成功"));
        // Saving an existing record leaves the form open.
        assertFalse(form.isFinishing());

        // Reopening the row from the list shows that the edits were stored, not only shown on the
        // open form.
        Activity again = openRow(list, "林书记", PersonInfoActivity.class);
        assertEquals("13912345678", shown(again, "联系电话"));
        assertEquals("女", shown(again, "性别"));
        assertEquals("教育帮扶,健康帮扶", shown(again, "帮扶内容"));
        assertEquals("2018-05-06", shown(again, "派驻时间"));
        assertEquals("白云村", shown(again, "帮扶范围"));
    }

    @Test
    public void aNewHelperTakesTheRequiredRowsAndIsListed() {
        StaffIndexActivity home = login("xian", "123456");
        Activity list = open(home, "驻村农技员", PersonListActivity.class);
        waitFor(() -> listed(list, "高技术员"));
        click(list, R.id.btn_add);
        Activity form = next(list, PersonInfoActivity.class);
        // On a new form the name row carries the required mark and the search button is hidden.
        assertEquals(View.VISIBLE, row(form, "姓名").findViewById(R.id.tv_choose_notnull).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.search).getVisibility());
        click(form, R.id.btn_reserve);
        // An empty save is refused with the required-field message. The dialog is dismissed before
        // the real input.
        submitted("必填项不能为空！").dismiss();

        tapRow(form, "帮扶范围");
        // For a person, picking down to the town is enough. The new row then shows the scope with
        // the city in front (成都市青山县青山镇).
        pickUnit("青山县", "青山镇");
        input(form, "姓名", "罗技术员");
        choose(form, "性别", "男");
        input(form, "联系电话", "13700001111");
        click(form, R.id.btn_reserve);
        ensure(submitted("添加成功"));
        // After adding, the test returns to the list and expects the new person as the first row.
        backTo(list, form);
        waitFor(() -> rows(list) > 0 && rowText(list, 0).startsWith("姓名：罗技术员\n性别：男\n联系电话：13700001111\n帮扶范围：成都市青山县青山镇\n"));
    }

    @Test
    public void aHelperShowsTheVillagesOrHouseholdsItHelps() {
        StaffIndexActivity home = login("xian", "123456");
        Activity list = open(home, "第一书记", PersonListActivity.class);
        waitFor(() -> listed(list, "林书记"));
        Activity form = openRow(list, "林书记", PersonInfoActivity.class);
        // The search button's label follows the role. A 第一书记 gets 查看驻村帮扶, which opens the
        // villages; a 帮扶责任人 gets 查看贫困户帮扶, which opens the households.
        assertEquals("查看驻村帮扶", text(form, R.id.search));
        click(form, R.id.search);
        Activity villages = next(form, HelpObjectActivity.class);
        waitFor(() -> rows(villages) == 2);
        assertEquals("驻村帮扶", text(villages, R.id.tv_head_title));
        assertTrue(rowText(villages, 0).startsWith("县(市、区、旗)：青山县\n镇(乡)：青山镇\n村名：红星村\n"));
        assertTrue(rowText(villages, 1).contains("村名：白云村"));

        Activity helpers = open(home, "帮扶责任人", PersonListActivity.class);
        query(helpers, "邓");
        waitFor(() -> rows(helpers) == 1);
        Activity helper = openRow(helpers, "邓责任人", PersonInfoActivity.class);
        assertEquals("查看贫困户帮扶", text(helper, R.id.search));
        click(helper, R.id.search);
        Activity households = next(helper, HelpObjectActivity.class);
        waitFor(() -> rows(households) == 1);
        assertEquals("姓名：孙大海\n村名：红星村\n身份证号：510101197003030012\n电话：13833330001\n", rowText(households, 0));
    }

    @Test
    public void helpUnitsListTheirRelationAndSaveEditsAndNewOnes() {
        StaffIndexActivity home = login("xian", "123456");
        Activity list = open(home, "帮扶单位", HelpUnitListActivity.class);
        waitFor(() -> rows(list) == 20);
        query(list, "宋");
        waitFor(() -> rows(list) == 1);
        // A unit row starts with its scope, name, head, phone and relation, in that order.
        assertTrue(rowText(list, 0).startsWith(
                "帮扶范围：青山县青山镇红星村\n单位名称：青山县农业局\n负责人姓名：宋局长\n联系电话：13822220001\n隶属关系：县（市、区）直部门\n"));
        Activity form = openRow(list, "青山县农业局", HelpUnitActivity.class);
        assertEquals("产业发展,就业务工", shown(form, "帮扶内容"));
        choose(form, "隶属关系", "省直部门");
        input(form, "单位地址", "青山县新街2号");
        click(form, R.id.btn_reserve);
        ensure(submitted("保存成功"));
        // After a save the search button still opens the unit's villages.
        click(form, R.id.search);
        Activity villages = next(form, HelpObjectActivity.class);
        waitFor(() -> rows(villages) == 1 && rowText(villages, 0).contains("村名：红星村"));

        Activity again = openRow(list, "青山县农业局", HelpUnitActivity.class);
        assertEquals("省直部门", shown(again, "隶属关系"));
        assertEquals("青山县新街2号", shown(again, "单位地址"));

        click(list, R.id.btn_add);
        Activity add = next(list, HelpUnitActivity.class);
        tapRow(add, "帮扶范围");
        // A unit can be scoped to a county alone. Its row then shows the full prefix 四川省成都市青山县.
        pickUnit("青山县");
        input(add, "单位名称", "青山县卫生局");
        input(add, "负责人姓名", "许局长");
        input(add, "联系电话", "13700002222");
        click(add, R.id.btn_reserve);
        ensure(submitted("添加成功"));
        backTo(list, add);
        waitFor(() -> rows(list) > 0 && rowText(list, 0).startsWith("帮扶范围：四川省成都市青山县\n单位名称：青山县卫生局"));
    }

    @Test
    public void villageTeamsListAndSaveTheirFormWithAMultiSelection() {
        StaffIndexActivity home = login("xian", "123456");
        Activity list = open(home, "驻村工作组", HelpTeamListActivity.class);
        waitFor(() -> rows(list) == 20);
        query(list, "谢");
        waitFor(() -> rows(list) == 1);
        assertTrue(rowText(list, 0).startsWith("帮扶范围：青山县青山镇红星村\n工作队名称：红星村驻村工作队\n隶属关系：市（州）直部门\n负责人姓名：谢队长"));
        // Village teams open the same HelpUnitActivity form as help units.
        Activity form = openRow(list, "红星村驻村工作队", HelpUnitActivity.class);
        assertEquals("2017-04-01", shown(form, "成立时间"));
        check(form, "帮扶内容", "住房改善");
        assertEquals("住房改善", shown(form, "帮扶内容"));
        click(form, R.id.btn_reserve);
        ensure(submitted("保存成功"));
        assertEquals("住房改善", shown(openRow(list, "红星村驻村工作队", HelpUnitActivity.class), "帮扶内容"));

        click(list, R.id.btn_add);
        Activity add = next(list, HelpUnitActivity.class);
        // A new team's 成立时间 defaults to today in yyyy-MM-dd.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), shown(add, "成立时间"));
        click(add, R.id.btn_reserve);
        // The team form's required message ends in an ASCII "!", while the person form's ends in a
        // full-width "！".
        submitted("必填项不能为空!").dismiss();
        tapRow(add, "帮扶范围");
        pickUnit("青山县", "青山镇", "新华村");
        input(add, "工作队名称", "新华村驻村工作队");
        input(add, "负责人姓名", "潘队长");
        input(add, "联系电话", "13700003333");
        click(add, R.id.btn_reserve);
        ensure(submitted("添加成功"));
        backTo(list, add);
        waitFor(() -> rows(list) > 0 && rowText(list, 0).contains("工作队名称：新华村驻村工作队"));
    }

    @Test
    public void pickerAddsAResponsiblePersonToTheHousehold() {
        login("xian", "123456");
        // These extras start PersonListActivity as a picker that attaches a responsible person to
        // one household.
        Activity picker = picker(new Intent().putExtra("part", new Part(4, "X6", "帮扶责任人"))
                .putExtra("houserUnitId", "U510101001001").putExtra("poorId", "W-P1").putExtra("whichAT", "POOR"));
        waitFor(() -> listed(picker, "范责任人"));
        assertTrue(listed(picker, "邓责任人") && listed(picker, "孔责任人"));
        // People outside the household's offer are not listed, and the picker has no add button.
        assertFalse(listed(picker, "钟责任人") || listed(picker, "帮扶员01") || listed(picker, "谭责任人"));
        assertEquals(View.GONE, picker.findViewById(R.id.btn_add).getVisibility());

        // 邓责任人 is already attached, so the app only toasts 该帮扶责任人已添加 and the picker stays open.
        pick(picker, "邓责任人", "确定要添加邓责任人为帮扶责任人？");
        waitFor(() -> "该帮扶责任人已添加".equals(lastToast()));
        assertFalse(picker.isFinishing());
        // Adding 范责任人 succeeds, finishes the picker and sets result code 2.
        pick(picker, "范责任人", "确定要添加范责任人为帮扶责任人？");
        waitFor(() -> "添加成功".equals(lastToast()));
        assertTrue(picker.isFinishing());
        assertEquals(2, shadowOf(picker).getResultCode());

        // The household is opened by the same id number as 孙大海's row. Its fourth pager page then
        // lists both responsible persons.
        Activity record = Robolectric.buildActivity(PoorerRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoorerRecordActivity.class).putExtra("key", "510101197003030012")).setup().get();
        // The pager is only looked up once it exists, before setCurrentItem is called on it.
        waitFor(() -> record.findViewById(R.id.vp_pager) != null);
        ((ViewPager) record.findViewById(R.id.vp_pager)).setCurrentItem(3);
        waitFor(() -> listed(record, "邓责任人"));
        assertTrue(listed(record, "范责任人"));
    }

    @Test
    public void pickerAttachesPeopleUnitsAndTeamsToTheVillage() {
        login("xian", "123456");
        // Each kind holds the Part to add, a name the picker must offer and a name it must not
        // offer.
        Object[][] kinds = {{new Part(2, "X4", "第一书记"), "林书记", "马书记"},
                {new Part(5, "X2", "帮扶单位"), "青山县农业局", "绿水县水务局"},
                {new Part(6, "X3", "驻村工作组"), "红星村驻村工作队", "绿水县驻村工作队"}};
        for (Object[] k : kinds) {
            Part part = (Part) k[0];
            HelpPersonVillageActivity village = Robolectric.buildActivity(HelpPersonVillageActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), HelpPersonVillageActivity.class)
                            .putExtra("part", part).putExtra("unitID", "U510101001002")).setup().get();
            waitFor(() -> rows(village) >= 0);
            assertFalse(listed(village, (String) k[1]));
            // On this screen btn_reserve opens the picker rather than saving.
            click(village, R.id.btn_reserve);
            Activity picker = next(village, PersonListActivity.class);
            waitFor(() -> listed(picker, (String) k[1]));
            assertFalse(listed(picker, (String) k[2]));
            // The question is built from the name and the part name, for example "确定要添加林书记为第一书记？".
            pick(picker, (String) k[1], "确定要添加" + k[1] + "为" + part.getName() + "？");
            waitFor(() -> "添加成功".equals(lastToast()) && picker.isFinishing());
            // The picker's result is handed to the village screen by hand. The picker's own start
            // intent is passed so the shadow can match it to the started activity, and no result
            // data is sent.
            shadowOf(village).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), null);
            waitFor(() -> listed(village, (String) k[1]));
        }
    }

    // the lists page again after a new search, a reload or a unit pick
    @Test
    public void listsLoadMoreAfterANewQuery() {
        StaffIndexActivity home = login("xian", "123456");
        Object[][] lists = {{"帮扶责任人", PersonListActivity.class}, {"帮扶单位", HelpUnitListActivity.class},
                {"驻村工作组", HelpTeamListActivity.class}};
        for (Object[] l : lists) {
            @SuppressWarnings("unchecked")
            Activity list = open(home, (String) l[0], (Class<Activity>) l[1]);
            waitFor(() -> rows(list) == 20);
            pullUp(list);
            waitFor(() -> rows(list) > 20);
            // all is the total after the second page, for example 22 when the pull added 2.
            int all = rows(list);
            query(list, "");
            waitFor(() -> rows(list) == 20);
            pullUp(list);
            // Pulling up after the empty query must reach the same total again. A new query
            // restarts the paging, so reaching all again (and not 20 or 24) shows it did not
            // continue from the old offset.
            waitFor(() -> rows(list) == all);
        }
    }

    @Test
    public void helperFormRefusesWrongTextAndAUnitAboveACounty() {
        // The admin account is used here, where the unit picker starts above the county.
        StaffIndexActivity home = login("admin", "123456");
        Activity list = open(home, "帮扶责任人", PersonListActivity.class);
        waitFor(() -> rows(list) == 20);
        click(list, R.id.btn_add);
        Activity form = next(list, PersonInfoActivity.class);
        // Each case gives a row, the text typed into it and the hint expected while confirming is
        // blocked.
        for (String[] c : new String[][]{{"姓名", "Li", "姓名只能是汉字！"}, {"联系电话", "12", "无效的手机号码！"},
                {"证件号码", "510101", "请先选择证件类型！"}}) {
            refused(form, c[0], c[1], c[2]);
        }
        choose(form, "证件类型", "居民身份证");
        // A 17-digit number is refused for 居民身份证, and the 18-digit one on the next line is
        // accepted.
        refused(form, "证件号码", "51010119850202003", "无效的身份证号！");
        input(form, "证件号码", "510101198502020031");
        tapRow(form, "帮扶范围");
        // Picking only down to the city makes the save fail with 请选择到某县区范围内!.
        pickUnit("四川省", "成都市");
        input(form, "姓名", "严责任人");
        choose(form, "性别", "女");
        input(form, "联系电话", "13700004444");
        click(form, R.id.btn_reserve);
        submitted("请选择到某县区范围内!");
    }

    /** Home → 五个一帮扶力量 → the entry. */
    private static <T extends Activity> T open(StaffIndexActivity home, String entry, Class<T> cls) {
        // The first tap matches the home grid item equal to the label and opens a dialog. The
        // second tap matches the entry in that dialog's grid.
        tap(home.findViewById(R.id.gridview), o -> o.equals("五个一帮扶力量"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.gridview_liuyou), o -> o.equals(entry));
        return next(home, cls);
    }

    /**
     * setClass makes the given extras an explicit intent for PersonListActivity, which is built
     * and set up directly.
     */
    private static PersonListActivity picker(Intent extras) {
        return Robolectric.buildActivity(PersonListActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), PersonListActivity.class)).setup().get();
    }

    /** Taps the picker's row of that name and confirms the question. */
    private static void pick(Activity picker, String name, String question) {
        // Rows are list-adapter maps matched by their "Name" value. The latest dialog must be the
        // confirmation with exactly that question before it is confirmed.
        tap(picker.findViewById(R.id.lv_content), o -> name.equals(((java.util.Map<?, ?>) o).get("Name")));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) d.findViewById(R.id.tv_msg)).getText().toString());
        ensure(d);
    }

    /**
     * The form counts as loaded once it has rows and a non-empty 帮扶范围, so callers can read values
     * right away. New records use next instead, since their scope starts empty.
     */
    private static <T extends Activity> T openRow(Activity list, String name, Class<T> cls) {
        tap(list.findViewById(R.id.lv_content), o -> name.equals(((java.util.Map<?, ?>) o).get("Name")));
        T form = next(list, cls);
        waitFor(() -> rows(form) > 0 && !shown(form, "帮扶范围").isEmpty());
        return form;
    }

    private static void query(Activity list, String text) {
        // The list must be ready before the condition is typed and the query button is clicked.
        waitFor(() -> rows(list) >= 0);
        type(list, R.id.et_simple_cond, text);
        click(list, R.id.btn_query);
    }

    /** Whether any list of the screen holds a row with that value. */
    private static boolean listed(Activity a, String value) {
        // The search starts from the decor view, so a list anywhere in the window counts, dialogs
        // excepted.
        return listed(a.getWindow().getDecorView(), value);
    }

    private static boolean listed(View v, String value) {
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            for (int i = 0; i < ((ListView) v).getAdapter().getCount(); i++) {
                Object item = ((ListView) v).getAdapter().getItem(i);
                // Only items that are Maps are checked, and containsValue needs an exact match:
                // "邓" does not match "邓责任人".
                if (item instanceof java.util.Map && ((java.util.Map<?, ?>) item).containsValue(value)) return true;
            }
        }
        if (v instanceof ViewGroup) {
            // ListView is a ViewGroup too, so its row views are searched after its adapter items.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (listed(((ViewGroup) v).getChildAt(i), value)) return true;
        }
        return false;
    }

    private static String rowText(Activity list, int i) {
        ListView lv = list.findViewById(R.id.lv_content);
        // A fresh row view is built from the adapter with no view to reuse, so i must be below the
        // adapter's count.
        View row = lv.getAdapter().getView(i, null, lv);
        StringBuilder sb = new StringBuilder();
        // Fields are read in the order of compendViewIds and hidden ones are skipped. Each id must
        // exist in the row, or the getVisibility call on the next line fails on null.
        for (int id : AppApplication.compendViewIds) {
            TextView tv = row.findViewById(id);
            if (tv.getVisibility() == View.VISIBLE) sb.append(tv.getText()).append('\n');
        }
        return sb.toString();
    }

    private static void refused(Activity form, String label, String text, String hint) {
        tapRow(form, label);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_inp)).setText(text);
        // The input dialog must block its confirm button and show the hint for this text.
        assertFalse(label, d.findViewById(R.id.btn_ensure).isEnabled());
        assertEquals(hint, ((TextView) d.findViewById(R.id.tv_err_hint)).getText().toString());
        // The dialog is dismissed, not confirmed, so the refused text is never applied to the
        // form.
        d.dismiss();
    }

    private static void check(Activity form, String label, String... options) {
        tapRow(form, label);
        Dialog d = ShadowDialog.getLatestDialog();
        // Options are matched by their Dict data name. The dialog is confirmed only after all the
        // taps.
        for (String option : options) tap(d.findViewById(R.id.lv_content), o -> ((Dict) o).getDataName().equals(option));
        ensure(d);
    }
}
