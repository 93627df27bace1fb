/*
 * End-to-end tests of the county, province and city info screens, each starting from login and
 * driven through AppTest's helpers against the server's starting data. The county list is checked
 * for search, unit-tree picks, paging and its buttons. The query screen is checked for the
 * conditions it builds and for how a new condition name clears the old value. The county sheet is
 * checked for values from the server reply, summary rows and saving edits of every row kind, which
 * are confirmed by reopening the record. Province and city lists and sheets follow the same load,
 * edit and save path.
 */
package com.lorvotor.jzfp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.activity.liuyou.city.CityInfoActivity;
import com.lorvotor.jzfp.activity.liuyou.city.CityListActivity;
import com.lorvotor.jzfp.activity.liuyou.county.CountyInfoActivity;
import com.lorvotor.jzfp.activity.liuyou.county.CountyListActivity;
import com.lorvotor.jzfp.activity.liuyou.county.CountyQueryActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerListActivity;
import com.lorvotor.jzfp.activity.liuyou.province.ProvinceInfoActivity;
import com.lorvotor.jzfp.activity.liuyou.province.ProvinceListActivity;
import com.lorvotor.jzfp.activity.liuyou.village.VillageListActivity;
import com.lorvotor.jzfp.activity.statistics.LiuYouStatisticsActivity;
import com.lorvotor.jzfp.model.Part;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class CountyTest extends AppTest {

    @Test
    public void countyListShowsSearchesPicksAUnitAndPages() {
        // The admin account sees both counties, shown in the order 青山县, 绿水县.
        CountyListActivity list = counties("admin", "123456");
        assertEquals("2", text(list, R.id.bv_total));
        assertEquals("单位名称：青山县\n所属市州：成都市\n县属性：国家扶贫开发工作重点县,片区县\n县负责人：张明\n修改时间：2017-06-01 10:00:00\n",
                row(list, 0));
        assertEquals(View.INVISIBLE, list.findViewById(R.id.tv_statistics).getVisibility());
        // Both rows are already on the first page, so pulling past the footer only brings up the
        // toast.
        pullUp(list);
        assertEquals("别扯了，到底了！", lastToast());

        // The search text is matched within unit names: "绿" leaves just 绿水县, and bv_total follows
        // the filtered count.
        type(list, R.id.et_simple_cond, "绿");
        click(list, R.id.btn_query);
        waitFor(() -> rows(list) == 1 && row(list, 0).startsWith("单位名称：绿水县"));
        assertEquals("1", text(list, R.id.bv_total));

        // With the search text emptied, the unit tree is walked from province to city to county,
        // and the list reloads to that county alone.
        type(list, R.id.et_simple_cond, "");
        click(list, R.id.tv_unit);
        ListView tree = popupTree();
        expand(tree, "四川省");
        expand(tree, "成都市");
        choose(tree, "青山县");
        waitFor(() -> rows(list) == 1 && row(list, 0).startsWith("单位名称：青山县"));
        assertEquals("青山县", text(list, R.id.tv_unit));
    }

    @Test
    public void countyListLeadsToStatisticsAndVillages() {
        // The "xian" account sees one county and, unlike admin, can open the statistics screen.
        CountyListActivity list = counties("xian", "123456");
        assertEquals(1, rows(list));
        click(list, R.id.tv_statistics);
        // The statistics screen gets a serializable Part with icon 4 and the county-statistics
        // name.
        Part part = (Part) next(list, LiuYouStatisticsActivity.class).getIntent().getSerializableExtra("part");
        assertEquals(4, part.getIcon());
        assertEquals("县档统计", part.getName());

        // btn_houser moves to the village list and finishes the county list.
        click(list, R.id.btn_houser);
        next(list, VillageListActivity.class);
        assertTrue(list.isFinishing());
    }

    @Test
    public void countyQueryFiltersTheListByConditionsAndMissingData() {
        CountyListActivity list = counties("admin", "123456");
        CountyQueryActivity query = query(list);
        // Slots 1 and 3 pick a value from a list, while slot 2 takes free text; only 青山县 meets all
        // three conditions.
        click(query, R.id.et_cond_name1);
        pick(dialogList(), "县属性");
        pick(dialogList(), "片区县");
        click(query, R.id.et_cond_name2);
        pick(dialogList(), "县负责人");
        inputDialog("张");
        click(query, R.id.et_cond_name3);
        pick(dialogList(), "所属片区");
        pick(dialogList(), "秦巴山区");
        filtered(list, query, "青山县");

        query = query(list);
        ((CheckBox) query.findViewById(R.id.cb3)).setChecked(true);
        filtered(list, query, "绿水县");

        // a new condition name drops the value picked for the old one
        query = query(list);
        click(query, R.id.et_cond_name1);
        pick(dialogList(), "县属性");
        pick(dialogList(), "省定贫困县");
        assertEquals("省定贫困县", text(query, R.id.et_cond_value1));
        click(query, R.id.et_cond_name1);
        pick(dialogList(), "县负责人");
        // Cancelling the value dialog for the new name leaves that slot empty, so no condition is
        // left and both counties come back.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals("", text(query, R.id.et_cond_value1));
        filtered(list, query, "青山县", "绿水县");
    }

    @Test
    public void countyRecordShowsTheSheetWithItsSummaries() throws Exception {
        // Position 1 is 绿水县, unit code 510102.
        CountyInfoActivity info = open(counties("admin", "123456"), 1);
        ListView lv = lv(info);
        assertEquals("四川省 成都市 绿水县", sel(lv, "所属单位"));
        assertEquals("省定贫困县", sel(lv, "县属性"));
        assertEquals("乌蒙山区", sel(lv, "所属片区"));
        assertEquals("王强", sel(lv, "县负责人"));
        assertEquals("", sel(lv, "地区生产总值（万元）"));

        // the seven parts of the reply's extra: X2, X4, X5, X3, X7 (one map each), X8, X9 (a map per reason)
        String[] parts = ((String) reply("Get_Country_Info", "unitCode", "510102").get("extra")).split("\\|\\|\\|");
        ObjectMapper json = new ObjectMapper();
        // Each pair is a part index and a key. The first map of that part holds a count under the
        // key, and the sheet row named by the key must show the same number. The count must also
        // be nonzero, so an empty sheet can't pass.
        String[][] shown = {{"0", "poorPopulation"}, {"1", "firstSecretarySum"}, {"2", "helpedHouseholds"}, {"3", "villageSum"},
                {"4", "plan2018"}};
        for (String[] s : shown) {
            String n = String.valueOf(((Map<?, ?>) json.readValue(parts[Integer.parseInt(s[0])], List.class).get(0)).get(s[1]));
            assertNotEquals(s[1], "0", n);
            assertEquals(s[1], n, sel(lv, s[1]));
        }
        // Parts 5 and 6 are lists of maps, one per reason. reason() picks the map by its
        // Description and reads the count column.
        assertEquals(reason(json, parts[5], "因病", "F Base 计数"), sel(lv, "mainReason1"));
        assertEquals(reason(json, parts[6], "因学", "F Base Other Reason 计数"), sel(lv, "otherReason3"));
        assertNotEquals("0", sel(lv, "otherReason3"));

        // summary rows take no edits
        Dialog before = ShadowDialog.getLatestDialog();
        // Tapping a summary row opens no dialog, so the latest dialog is still the same object.
        tap(lv, "贫困人口数");
        assertSame(before, ShadowDialog.getLatestDialog());

        // btn_reserve opens the poorer list scoped to this county's code and name.
        click(info, R.id.btn_reserve);
        PoorerListActivity poorer = next(info, PoorerListActivity.class);
        assertEquals("510102", poorer.getIntent().getStringExtra("unitCode"));
        assertEquals("绿水县", poorer.getIntent().getStringExtra("unitName"));
    }

    @Test
    public void countyRecordSavesEditedInputRadioMultiAndDateRows() {
        CountyListActivity list = counties("admin", "123456");
        CountyInfoActivity info = open(list, 0);
        ListView lv = lv(info);
        tap(lv, "县负责人");
        inputDialog("李强");
        // Reopening the text row shows the saved edit in the input, which shows the sheet kept it
        // before any save.
        tap(lv, "县负责人");
        assertEquals("李强", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_inp)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        tap(lv, "所属片区");
        pick(dialogList(), "高原藏区");
        tap(lv, "所属片区");
        ListView areas = dialogList();
        // Only the chosen area is checked among the radio options.
        for (int i = 0; i < areas.getAdapter().getCount(); i++) {
            CheckedTextView option = areas.getAdapter().getView(i, null, areas).findViewById(R.id.chk_dialog_rad_item);
            assertEquals(option.getText().toString(), "高原藏区".equals(option.getText().toString()), option.isChecked());
        }
        ShadowDialog.getLatestDialog().dismiss();
        tap(lv, "县属性");
        ListView attrs = dialogList();
        // 青山县 starts as "国家扶贫开发工作重点县,片区县". Unchecking option 0 and checking option 2 yields
        // "片区县,省定贫困县", joined by commas in option order.
        attrs.setItemChecked(0, false);
        attrs.setItemChecked(2, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        // Month 5 counts from zero, so the saved date reads 2019-06-15.
        pickDate(lv, "计划摘帽时间", 2019, 5, 15);
        click(info, R.id.btn_houser);
        submitted("保存成功");

        // Reopening the record reloads it from the server, so the checks read what the save
        // stored. 工作单位 was not edited and keeps its value.
        info.finish();
        ListView again = lv(open(list, 0));
        assertEquals("李强", sel(again, "县负责人"));
        assertEquals("高原藏区", sel(again, "所属片区"));
        assertEquals("片区县,省定贫困县", sel(again, "县属性"));
        assertEquals("2019-06-15", sel(again, "计划摘帽时间"));
        assertEquals("青山县人民政府", sel(again, "工作单位"));
    }

    @Test
    public void countyRecordAsksForRequiredFieldsAndForChanges() {
        CountyListActivity list = counties("admin", "123456");
        CountyInfoActivity info = open(list, 0);
        // Saving an untouched record gives the no-changes message and sends nothing.
        click(info, R.id.btn_houser);
        submitted("暂时没有需要更新的数据!");
        info.finish();

        info = open(list, 1);
        ListView lv = lv(info);
        // The date row on 绿水县 is marked required, so saving before it is filled gives the
        // required-fields message.
        assertEquals(View.VISIBLE, notNullHint(lv, "计划摘帽时间"));
        click(info, R.id.btn_houser);
        submitted("必填项不能为空！");
        // (2020, 0, 31) is January 31, read back as 2020-01-31.
        pickDate(lv, "计划摘帽时间", 2020, 0, 31);
        click(info, R.id.btn_houser);
        submitted("保存成功");

        info.finish();
        assertEquals("2020-01-31", sel(lv(open(list, 1)), "计划摘帽时间"));
    }

    @Test
    public void provinceListOpensTheSheetWhichIsEditedAndSaved() {
        login("admin", "123456");
        // The province list is built directly after login, with no Intent from the home screen.
        ProvinceListActivity list = Robolectric.buildActivity(ProvinceListActivity.class).setup().get();
        waitFor(() -> rows(list) == 1);
        assertEquals("省名称：四川省\n市负责人：赵省\n联系电话：02886543210\n录入人：孙录\n修改时间：2017-06-04 10:00:00\n", row(list, 0));
        // "成" matches no province name, so the total drops to 0 and the list is empty; "四" brings
        // 四川省 back.
        type(list, R.id.et_simple_cond, "成");
        click(list, R.id.btn_query);
        waitFor(() -> "0".equals(text(list, R.id.bv_total)) && rows(list) == 0);
        type(list, R.id.et_simple_cond, "四");
        click(list, R.id.btn_query);
        waitFor(() -> rows(list) == 1);

        ProvinceInfoActivity info = sheet(list, ProvinceInfoActivity.class);
        ListView lv = lv(info);
        assertEquals("四川省", sel(lv, "省名称"));
        tap(lv, "省负责人");
        inputDialog("钱省");
        // another row opens no dialog of the text row before it
        tap(lv, "省名称");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(info, R.id.btn_houser);
        submitted("保存成功");

        info.finish();
        ProvinceInfoActivity again = sheet(list, ProvinceInfoActivity.class);
        assertEquals("钱省", sel(lv(again), "省负责人"));
        // btn_reserve on the province sheet moves on to the city list and finishes the sheet.
        click(again, R.id.btn_reserve);
        next(again, CityListActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void cityListOpensTheSheetWhichIsEditedAndSaved() {
        login("admin", "123456");
        CityListActivity list = Robolectric.buildActivity(CityListActivity.class).setup().get();
        waitFor(() -> rows(list) == 1);
        assertEquals("市名称：成都市\n市负责人：刘成\n联系电话：02887654321\n录入人：陈录\n修改时间：2017-06-03 10:00:00\n", row(list, 0));
        type(list, R.id.et_simple_cond, "青");
        click(list, R.id.btn_query);
        waitFor(() -> "0".equals(text(list, R.id.bv_total)) && rows(list) == 0);
        // The search text is cleared before the unit pick; choosing 成都市 in the tree brings its row
        // back.
        type(list, R.id.et_simple_cond, "");
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_unit).getVisibility());
        click(list, R.id.tv_unit);
        ListView tree = popupTree();
        expand(tree, "四川省");
        choose(tree, "成都市");
        waitFor(() -> rows(list) == 1);
        assertEquals("成都市", text(list, R.id.tv_unit));

        CityInfoActivity info = sheet(list, CityInfoActivity.class);
        ListView lv = lv(info);
        assertEquals("成都市", sel(lv, "市名称"));
        tap(lv, "市负责人");
        inputDialog("周成");
        tap(lv, "基本信息");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(info, R.id.btn_houser);
        submitted("保存成功");
        info.finish();

        CityInfoActivity again = sheet(list, CityInfoActivity.class);
        assertEquals("周成", sel(lv(again), "市负责人"));
        click(again, R.id.btn_reserve);
        PoorerListActivity poorer = next(again, PoorerListActivity.class);
        // The city sheet passes its unit code 5101 and name to the poorer list.
        assertEquals("5101", poorer.getIntent().getStringExtra("unitCode"));
        assertEquals("成都市", poorer.getIntent().getStringExtra("unitName"));

        // btn_houser on the city list opens the county list and finishes the city list.
        click(list, R.id.btn_houser);
        next(list, CountyListActivity.class);
        assertTrue(list.isFinishing());
    }

    private static CountyListActivity counties(String user, String password) {
        // Home's grid opens a dialog whose own grid holds the county entry. The list is returned
        // only once its first rows have loaded.
        StaffIndexActivity home = login(user, password);
        tapItem(home.findViewById(R.id.gridview), "基础信息");
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.gridview_liuyou), "县级");
        CountyListActivity list = next(home, CountyListActivity.class);
        waitFor(() -> rows(list) > 0);
        return list;
    }

    private static CountyQueryActivity query(CountyListActivity list) {
        click(list, R.id.btn_reserve);
        return next(list, CountyQueryActivity.class);
    }

    /** 确定 on the query screen, its result handed back: the list shows just these counties. */
    private static void filtered(CountyListActivity list, CountyQueryActivity query, String... names) {
        click(query, R.id.btn_reserve);
        assertTrue(query.isFinishing());
        shadowOf(list).receiveResult(query.getIntent(), 2, shadowOf(query).getResultIntent());
        waitFor(() -> {
            if (rows(list) != names.length) return false;
            for (int i = 0; i < names.length; i++) if (!row(list, i).startsWith("单位名称：" + names[i])) return false;
            return true;
        });
    }

    private static CountyInfoActivity open(CountyListActivity list, int position) {
        // A null view is passed to the click, and the sheet is returned once its rows are filled.
        contentLv(list).performItemClick(null, position, position);
        CountyInfoActivity info = next(list, CountyInfoActivity.class);
        waitFor(() -> rows(info) > 0);
        return info;
    }

    private static <T extends Activity> T sheet(Activity list, Class<T> cls) {
        // Always opens the first row of the list.
        contentLv(list).performItemClick(null, 0, 0);
        T info = next(list, cls);
        waitFor(() -> rows(info) > 0);
        return info;
    }

    /** The stand-in's reply to a request, as the app would get it. */
    private Map<?, ?> reply(String param, String name, String value) throws Exception {
        // Posts a form body to the server's handler, just as the app does. Only the value is
        // URL-encoded, so param and name must already be safe in a query string. The JSON reply is
        // read into a Map.
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/Mobile/Ashx/Mobile.ashx").openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(("param=" + param + "&" + name + "=" + URLEncoder.encode(value, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        return new ObjectMapper().readValue(c.getInputStream(), Map.class);
    }

    private static String reason(ObjectMapper json, String part, String name, String key) throws Exception {
        for (Object o : json.readValue(part, List.class)) {
            // Returns the key's value, as a string, from the first map whose Description equals
            // the name.
            if (name.equals(((Map<?, ?>) o).get("Description"))) return String.valueOf(((Map<?, ?>) o).get(key));
        }
        fail("no reason " + name);
        return null;
    }

    private static ListView lv(Activity a) {
        return contentLv(a);
    }

    private static int notNullHint(ListView lv, String name) {
        // Visibility of the required-field marker on a freshly built row.
        return lv.getAdapter().getView(position(lv, name), null, lv).findViewById(R.id.tv_choose_notnull).getVisibility();
    }

    private static void pickDate(ListView lv, String name, int year, int month, int day) {
        tap(lv, name);
        // The month is passed straight to DatePicker, so it counts from zero.
        date(year, month, day);
    }
}
