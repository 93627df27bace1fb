package com.lorvotor.jzfp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.activity.social.AreaPairPovertyInfoActivity;
import com.lorvotor.jzfp.activity.social.AreaPairPovertyListActivity;
import com.lorvotor.jzfp.activity.social.EWCollPovertyInfoActivity;
import com.lorvotor.jzfp.activity.social.EWCollPovertyListActivity;
import com.lorvotor.jzfp.activity.social.LocatePovertyInfoActivity;
import com.lorvotor.jzfp.activity.social.LocatePovertyListActivity;
import com.lorvotor.jzfp.activity.social.SocialHelpInfoActivity;
import com.lorvotor.jzfp.activity.social.SocialHelpListActivity;
import com.lorvotor.jzfp.manager.AppApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Covers the four social-help modules, each a list reached through Home → 社会扶贫 and a form opened
 * from a row. Lists are checked for paging, text search and unit filtering. Forms are checked for
 * loading a record, saving edits, adding with required rows, deleting, and refusing bad input. The
 * open and openRow helpers wait until the new screen has rows, so each check runs on loaded data.
 * rowText renders a list row through its adapter and joins the texts named by
 * AppApplication.compendViewIds, one per line.
 */
public class SocialTest extends AppTest {

    @Test
    public void listsShowTheUnitsRecordsSearchPickAUnitAndLoadMore() {
        StaffIndexActivity home = login("admin", "123456");
        // The east-west and social-help lists share the same checks: 23 records, 20 of them on the
        // first page.
        for (Class<? extends Activity> cls : new Class[]{EWCollPovertyListActivity.class, SocialHelpListActivity.class}) {
            Activity list = open(home, cls == EWCollPovertyListActivity.class ? "东西扶贫协作" : "社会帮扶", cls);
            assertEquals(20, rows(list));
            assertEquals("23", text(list, R.id.bv_total));
            type(list, R.id.et_simple_cond, "王");
            click(list, R.id.btn_query);
            // Searching 王 leaves 1 row; an empty search then restores the first page of 20, and a
            // pull brings in the last 3.
            waitFor(() -> rows(list) == 1 && "1".equals(text(list, R.id.bv_total)));
            type(list, R.id.et_simple_cond, "");
            click(list, R.id.btn_query);
            waitFor(() -> rows(list) == 20);
            pullUp(list);
            waitFor(() -> rows(list) == 23);
            click(list, R.id.tv_unit);
            // Picking 绿水县 in the unit tree leaves only that county's single record.
            pickUnit("四川省", "成都市", "绿水县");
            waitFor(() -> rows(list) == 1);
            assertTrue(rowText(list, 0).startsWith("填报地区：绿水县"));
        }
        // A fresh open of the east-west list shows its first row naming the eastern province.
        assertTrue(rowText(open(home, "东西扶贫协作", EWCollPovertyListActivity.class), 0).contains("东部省：广东省"));
    }

    @Test
    public void aRecordOpensFilledAndSavesItsEdits() {
        StaffIndexActivity home = login("admin", "123456");
        Activity list = open(home, "定点扶贫", LocatePovertyListActivity.class);
        assertEquals(2, rows(list));
        Activity form = openRow(list, LocatePovertyInfoActivity.class);
        assertEquals("省农业厅", shown(form, "单位名称"));
        assertEquals("青山县", shown(form, "帮扶地区"));
        assertEquals("省级", shown(form, "帮扶单位层级"));
        // Saving an unchanged record sends nothing and reports that there is nothing to update.
        click(form, R.id.btn_reserve);
        submitted("暂时没有需要更新的数据!").dismiss();

        // Once one row has changed, the save goes through and the dialog shows its success view.
        choose(form, "帮扶单位层级", "市级");
        click(form, R.id.btn_reserve);
        Dialog done = submitted("保存成功");
        assertEquals(View.VISIBLE, done.findViewById(R.id.fl_success).getVisibility());
        ensure(done);
        input(form, "联系电话", "13912345678");
        // date(2023, 5, 6) reads back as 2023-05-06 below.
        date(form, "填报时间", 2023, 5, 6);
        tapRow(form, "帮扶地区");
        pickUnit("四川省", "成都市", "绿水县");
        click(form, R.id.btn_reserve);
        ensure(submitted("保存成功"));
        // Saving an existing record keeps the form open, unlike add and delete.
        assertFalse(form.isFinishing());

        // Reopening the row from the list shows that all four edits came back from the server.
        Activity again = openRow(list, LocatePovertyInfoActivity.class);
        assertEquals("市级", shown(again, "帮扶单位层级"));
        assertEquals("13912345678", shown(again, "联系电话"));
        assertEquals("2023-05-06", shown(again, "填报时间"));
        assertEquals("绿水县", shown(again, "帮扶地区"));
    }

    @Test
    public void addTakesTheRequiredRowsAndTheListShowsTheNewRecord() {
        StaffIndexActivity home = login("xian", "123456");
        Activity list = open(home, "省内结对帮扶", AreaPairPovertyListActivity.class);
        // xian's unit has a single paired-help record, and the add button is shown for this
        // account.
        assertEquals(1, rows(list));
        assertTrue(list.findViewById(R.id.btn_add).isShown());
        click(list, R.id.btn_add);
        Activity form = next(list, AreaPairPovertyInfoActivity.class);
        // The required mark shows on an empty required row and is gone once the row is filled.
        assertEquals(View.VISIBLE, row(form, "填报人").findViewById(R.id.tv_choose_notnull).getVisibility());
        click(form, R.id.btn_reserve);
        // Saving with required rows empty is refused before any request.
        assertEquals("必填项不能为空！", lastToast());

        tapRow(form, "填报地区");
        // The path has a single step, so the county itself is picked as the reporting area.
        pickUnit("青山县");
        input(form, "填报单位", "青山县农业局");
        input(form, "填报人", "张伟");
        input(form, "填报人联系方式", "13912345678");
        date(form, "填报时间", 2023, 6, 1);
        input(form, "审核人", "李娜");
        assertEquals(View.GONE, row(form, "填报人").findViewById(R.id.tv_choose_notnull).getVisibility());
        click(form, R.id.btn_reserve);
        // Adding ends with 添加成功. Back on the list a second row appears, with the new record at the
        // top.
        ensure(submitted("添加成功"));
        backTo(list, form);
        waitFor(() -> rows(list) == 2);
        assertTrue(rowText(list, 0).contains("填报人：张伟"));
    }

    @Test
    public void deleteTakesTheRecordOffTheList() {
        StaffIndexActivity home = login("xian", "123456");
        // Each entry pairs a kind's home label with its list class and form class.
        Object[][] kinds = {{"东西扶贫协作", EWCollPovertyListActivity.class, EWCollPovertyInfoActivity.class},
                {"省内结对帮扶", AreaPairPovertyListActivity.class, AreaPairPovertyInfoActivity.class},
                {"定点扶贫", LocatePovertyListActivity.class, LocatePovertyInfoActivity.class},
                {"社会帮扶", SocialHelpListActivity.class, SocialHelpInfoActivity.class}};
        for (Object[] kind : kinds) {
            @SuppressWarnings("unchecked")
            Activity list = open(home, (String) kind[0], (Class<Activity>) kind[1]);
            String first = rowText(list, 0);
            int total = Integer.parseInt(text(list, R.id.bv_total));
            @SuppressWarnings("unchecked")
            Activity form = openRow(list, (Class<Activity>) kind[2]);
            click(form, R.id.btn_houser);
            ensure(submitted("删除成功"));
            backTo(list, form);
            // The total must drop by one, for example 23 becomes "22".
            waitFor(() -> text(list, R.id.bv_total).equals(String.valueOf(total - 1)));
            // No loaded row may still read exactly like the deleted first row; the kind's label
            // names the failing case.
            for (int i = 0; i < rows(list); i++) assertFalse(kind[0].toString(), rowText(list, i).equals(first));
        }
    }

    @Test
    public void formsRefuseWrongTextAndANonCountyUnit() {
        StaffIndexActivity home = login("admin", "123456");
        Activity list = open(home, "东西扶贫协作", EWCollPovertyListActivity.class);
        click(list, R.id.btn_add);
        Activity form = next(list, EWCollPovertyInfoActivity.class);
        // Each case is a row label, a bad input and the expected hint.
        for (String[] c : new String[][]{{"填报人", "Li", "只能是汉字！"}, {"填报人联系方式", "12", "无效的电话号码！"},
                {"财政援助资金：到位（万元）", "十", "输入值只能是数字"}}) {
            tapRow(form, c[0]);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.et_dialog_inp)).setText(c[1]);
            // While the hint shows, ensure stays disabled.
            assertFalse(d.findViewById(R.id.btn_ensure).isEnabled());
            assertEquals(c[2], ((TextView) d.findViewById(R.id.tv_err_hint)).getText().toString());
            d.dismiss();
        }
        tapRow(form, "东西扶贫协作情况");
        // Tapping this row leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Activity locates = open(home, "定点扶贫", LocatePovertyListActivity.class);
        Activity locate = openRow(locates, LocatePovertyInfoActivity.class);
        tapRow(locate, "帮扶地区");
        // A town below the county is picked, so the save is refused because only a county-level
        // unit is allowed.
        pickUnit("四川省", "成都市", "青山县", "青山镇");
        click(locate, R.id.btn_reserve);
        submitted("请选择县级单位操作!");
    }

    /** Home → 社会扶贫 → the kind's list, loaded. */
    private static <T extends Activity> T open(StaffIndexActivity home, String kind, Class<T> cls) {
        // The kind's label selects the entry in the dialog that 社会扶贫 opens; the list is returned
        // once it has rows.
        tap(home.findViewById(R.id.gridview), o -> o.equals("社会扶贫"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.gridview_liuyou), o -> o.equals(kind));
        T list = next(home, cls);
        waitFor(() -> rows(list) > 0);
        return list;
    }

    private static <T extends Activity> T openRow(Activity list, Class<T> cls) {
        // The predicate matches every row. The delete test relies on the row opened being the
        // first one, whose text it saved.
        tap(list.findViewById(R.id.lv_content), o -> true);
        T form = next(list, cls);
        // A form counts as loaded once its own list has rows.
        waitFor(() -> rows(form) > 0);
        return form;
    }

    private static String rowText(Activity list, int i) {
        ListView lv = list.findViewById(R.id.lv_content);
        // A null convertView makes the adapter build a fresh row, so its text is read without the
        // list being laid out.
        View row = lv.getAdapter().getView(i, null, lv);
        StringBuilder sb = new StringBuilder();
        // Each id in compendViewIds adds one line, in that array's order.
        for (int id : AppApplication.compendViewIds) sb.append(((TextView) row.findViewById(id)).getText()).append('\n');
        return sb.toString();
    }
}
