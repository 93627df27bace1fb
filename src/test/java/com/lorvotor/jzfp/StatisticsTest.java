/*
 * Checks the statistics menus, tables and charts against sample rows in the server's database.
 * Before each test, sql() registers a one-off route on JzfpServer, posts to it over HTTP to run
 * DELETE statements, and then removes the route. This leaves only the S-prefixed samples and one
 * village's rows to be counted. Screens are started directly or through the home grid, and each
 * test waits until the screen's table or legend has children. table() lays out the table view and
 * regroups its cells by position into rows keyed by their first cell. The assertions compare those
 * rows with space-separated lists.
 */
package com.lorvotor.jzfp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvotor.jzfp.activity.StaffIndexActivity;
import com.lorvotor.jzfp.activity.statistics.ChartActivity;
import com.lorvotor.jzfp.activity.statistics.FundSumActivity;
import com.lorvotor.jzfp.activity.statistics.LiuYouStatisticsActivity;
import com.lorvotor.jzfp.activity.statistics.StatisticsActivity;
import com.lorvotor.jzfp.activity.statistics.TabChartActivity;
import com.lorvotor.jzfp.activity.statistics.TwoHaveThreeGuaranteesActivity;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.view.MyGridView;

import org.junit.Before;
import org.junit.Test;
import org.minetec.view.SweetDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.view.PieChartView;
import stub.server.JzfpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The statistics screens; the samples counted are the S-rows of 白云村 (白云乡) and the fund rows of 青山县. */
public class StatisticsTest extends AppTest {

    /** Runs statements on the stand-in's database, through a route registered for the call. */
    void sql(String... statements) throws Exception {
        // The route runs each statement through the request's update method and answers with a
        // success message; it exists only for this call.
        JzfpServer.ROUTES.put("S_Test_Sql", q -> {
            for (String st : statements) q.update(st);
            return JzfpServer.okMsg("ok");
        });
        try {
            // The request goes straight to the server address, not through the app, with the route
            // name as the param form field.
            HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/Mobile/Ashx/Mobile.ashx").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write("param=S_Test_Sql".getBytes(StandardCharsets.UTF_8));
            // A reply without "success":true fails the test.
            assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"success\":true"));
        } finally {
            // The route is removed in finally, so a failed call does not leave it registered for
            // later tests.
            JzfpServer.ROUTES.remove("S_Test_Sql");
        }
    }

    /** The other modules' samples leave, so the counts are those of this module's S-rows. */
    @Before
    public void onlySamples() throws Exception {
        // Rows whose ID does not start with S are deleted, as are villages outside unit
        // U510101002001. Every count asserted below comes from what is left.
        sql("DELETE FROM Poorer WHERE ID NOT LIKE 'S%'", "DELETE FROM LivingCondition WHERE ID NOT LIKE 'S%'",
                "DELETE FROM Village WHERE UnitID <> 'U510101002001'", "DELETE FROM Helper WHERE ID NOT LIKE 'S%'",
                "DELETE FROM HelpUnit WHERE ID NOT LIKE 'S%'", "DELETE FROM HelpTeam WHERE ID NOT LIKE 'S%'",
                "DELETE FROM HelpPoor WHERE ID NOT LIKE 'S%'", "DELETE FROM HelpVillage WHERE ID NOT LIKE 'S%'");
    }

    /** The screen's success view is there and the group has children. */
    static boolean filled(Activity a, int id) {
        ViewGroup g = (ViewGroup) a.findViewById(id);
        // A missing view counts as not filled, so a wait keeps polling until the layout holding
        // the group appears.
        return g != null && g.getChildCount() > 0;
    }

    static List<String> items(ListView lv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            l.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_part)).getText().toString());
        return l;
    }

    /** A menu as a list starts it with its 统计 part. */
    static LiuYouStatisticsActivity menu(int icon, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiuYouStatisticsActivity.class);
        intent.putExtra("part", new Part(icon, name));
        // setup() takes the menu through create, start and resume, so its list is filled on
        // return.
        return Robolectric.buildActivity(LiuYouStatisticsActivity.class, intent).setup().get();
    }

    /** The table's rows as laid out: the left cell's text to the texts of the row's other cells, header row first. */
    static Map<String, List<String>> table(Activity a) {
        ViewGroup t = (ViewGroup) a.findViewById(R.id.tfh_content);
        // UNSPECIFIED lets each cell take its natural size, so every child gets real top and left
        // positions even without a window.
        t.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        t.layout(0, 0, t.getMeasuredWidth(), t.getMeasuredHeight());
        TreeMap<Integer, TreeMap<Integer, View>> grid = new TreeMap<>();
        for (int i = 0; i < t.getChildCount(); i++) {
            View c = t.getChildAt(i);
            // Cells are grouped by top edge and then sorted by left edge. A table of 3 rows by 8
            // cells gives 3 entries of 8 views each, in reading order.
            grid.computeIfAbsent(c.getTop(), k -> new TreeMap<>()).put(c.getLeft(), c);
        }
        Map<String, List<String>> rows = new LinkedHashMap<>();
        for (TreeMap<Integer, View> r : grid.values()) {
            List<String> texts = new ArrayList<>();
            for (View c : r.values()) texts(c, texts);
            // Each row's first text becomes its key and is removed from the list. A repeated key
            // replaces the earlier row, and the header row is keyed by its corner cell, for
            // example 单位.
            rows.put(texts.remove(0), texts);
        }
        return rows;
    }

    static void texts(View v, List<String> out) {
        // Depth-first, so a cell built from nested views adds several texts in child order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static List<String> list(String s) {
        // The text is split on single spaces, so each expected row is written as one string.
        return Arrays.asList(s.split(" "));
    }

    static List<String> legend(Activity a) {
        ViewGroup ll = (ViewGroup) a.findViewById(R.id.text_ll);
        List<String> l = new ArrayList<>();
        // Each legend entry is a group whose second child holds its label text.
        for (int i = 0; i < ll.getChildCount(); i++) l.add(((TextView) ((ViewGroup) ll.getChildAt(i)).getChildAt(1)).getText().toString());
        return l;
    }

    static ChartActivity baiyunChart() {
        // Opens the household-card menu, picks 白云乡 and opens the population chart. The chart is
        // ready when its legend has entries.
        LiuYouStatisticsActivity menu = menu(1, "户卡统计");
        click(menu, R.id.tv_unit);
        pickUnit("青山县", "白云乡");
        pick(contentLv(menu), "人口信息统计");
        ChartActivity chart = next(menu, ChartActivity.class);
        waitFor(() -> filled(chart, R.id.text_ll));
        return chart;
    }

    @Test
    public void listMenusOfferTheirPartsItemsAndOpenThemForThePickedUnit() {
        login("xian", "123456");
        LiuYouStatisticsActivity hu = menu(1, "户卡统计");
        assertEquals("户卡统计", text(hu, R.id.tv_head_title));
        assertEquals(list("人口信息统计 基本信息统计 年龄分组统计 健康状况统计 文化程度情况 劳动能力统计 务工状况统计 在校生状况 五个一批统计"),
                items((ListView) hu.findViewById(R.id.lv_content)));
        // The menus open on the logged-in account's unit, 青山县.
        assertEquals("青山县", text(hu, R.id.tv_unit));
        // The village, town and county menus are started the same way with icons 2, 3 and 4, and
        // show their own items.
        assertEquals(list("贫困户信息汇总 贫困户花名册"), items((ListView) menu(2, "村册统计").findViewById(R.id.lv_content)));
        assertEquals(list("“五个一全覆盖”汇总表 “五个一批”帮扶计划汇总表"), items((ListView) menu(3, "乡簿统计").findViewById(R.id.lv_content)));
        assertEquals(list("“五个一全覆盖”汇总表 “五个一批”帮扶计划汇总表"), items((ListView) menu(4, "县档统计").findViewById(R.id.lv_content)));

        click(hu, R.id.tv_unit);
        pickUnit("青山县", "白云乡");
        assertEquals("白云乡", text(hu, R.id.tv_unit));
        pick(contentLv(hu), "劳动能力统计");
        TabChartActivity tab = next(hu, TabChartActivity.class);
        // The unit picked in the tree is passed on as the intent's unit extra, with its code.
        assertEquals("510101002", ((Unit) tab.getIntent().getSerializableExtra("unit")).getUnitCode());
        waitFor(() -> filled(tab, R.id.tfh_content));
        assertEquals("劳动能力统计", text(tab, R.id.tv_head_title));
        Map<String, List<String>> rows = table(tab);
        assertEquals(list("单位 白云乡 白云村"), new ArrayList<>(rows.keySet()));
        assertEquals(list("人数 普通劳动力 技能劳动力 丧失劳动力 无劳动力"), rows.get("单位"));
        // 6 people in 白云乡: 2 + 1 + 1 + 2 = 6 across the four labour kinds.
        assertEquals(list("6 2 1 1 2"), rows.get("白云乡"));
    }

    @Test
    public void householdCardMenuPicksAUnitInItsTreeAndOpensItsTable() {
        login("xian", "123456");
        StatisticsActivity menu = Robolectric.buildActivity(StatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class)).setup().get();
        assertEquals("户卡统计", text(menu, R.id.tv_head_title));
        // This menu's list stops at 在校生状况, without the 五个一批统计 item that LiuYouStatisticsActivity
        // offers.
        assertEquals(list("人口信息统计 基本信息统计 年龄分组统计 健康状况统计 文化程度情况 劳动能力统计 务工状况统计 在校生状况"),
                items((ListView) menu.findViewById(R.id.lv_content)));
        assertEquals("青山县", text(menu, R.id.tv_unit));
        click(menu, R.id.tv_unit);
        pickUnit("青山县", "白云乡");
        assertEquals("白云乡", text(menu, R.id.tv_unit));

        pick(contentLv(menu), "年龄分组统计");
        TabChartActivity tab = next(menu, TabChartActivity.class);
        waitFor(() -> filled(tab, R.id.tfh_content));
        Map<String, List<String>> rows = table(tab);
        assertEquals(list("人数 16岁以下 16至59岁 60岁及以上"), rows.get("单位"));
        // By age group: 1 + 4 + 1 = 6.
        assertEquals(list("6 1 4 1"), rows.get("白云村"));
        pick(contentLv(menu), "人口信息统计");
        // The pie chart also receives the unit picked earlier.
        assertEquals("510101002", ((Unit) next(menu, ChartActivity.class).getIntent().getSerializableExtra("unit")).getUnitCode());
    }

    @Test
    public void pieChartCountsTheFieldPickedByPersonOrHousehold() {
        login("xian", "123456");
        ChartActivity chart = baiyunChart();
        assertEquals("人口信息统计", text(chart, R.id.tv_head_title));
        assertEquals("性别", text(chart, R.id.tv_main_field));
        assertEquals(View.GONE, chart.findViewById(R.id.btn_reserve).getVisibility());
        // 4 men and 2 women: 4 / 6 = 66.67% and 2 / 6 = 33.33%.
        assertTrue(legend(chart).containsAll(Arrays.asList("男:4 人\n占比:66.67%", "女:2 人\n占比:33.33%")));
        assertEquals("合计：6 人", text(chart, R.id.tv_total));
        PieChartView pie = (PieChartView) chart.findViewById(R.id.pcv_content);
        assertEquals("性别统计", pie.getPieChartData().getCenterText1());
        // Slice order is not relied on, so the index of the 女 slice is found from its label.
        int woman = String.valueOf(pie.getPieChartData().getValues().get(0).getLabelAsChars()).startsWith("女") ? 0 : 1;
        // Selecting a slice puts its label and count in the centre texts.
        pie.selectValue(new SelectedValue(woman, woman, SelectedValue.SelectedValueType.NONE));
        assertEquals("女", pie.getPieChartData().getCenterText1());
        assertEquals("2 人\n", pie.getPieChartData().getCenterText2());

        click(chart, R.id.tv_main_field);
        pick(dialogList(), "贫困户属性");
        // For 贫困户属性 the toggle reads 按人 while households are counted: 3 households, one of each
        // kind, 1 / 3 = 33.33%.
        assertEquals("按人", text(chart, R.id.btn_reserve));
        click(chart, R.id.bt_select);
        waitFor(() -> "合计：3 户".equals(text(chart, R.id.tv_total)));
        assertTrue(legend(chart).containsAll(Arrays.asList("一般贫困户:1 户\n占比:33.33%", "低保贫困户:1 户\n占比:33.33%", "五保贫困户:1 户\n占比:33.33%")));
        // Toggling switches to counting people. Of the 6 people, 3 are 一般贫困户, so 3 / 6 = 50.00%.
        click(chart, R.id.btn_reserve);
        assertEquals("按户", text(chart, R.id.btn_reserve));
        waitFor(() -> "合计：6 人".equals(text(chart, R.id.tv_total)));
        assertTrue(legend(chart).contains("一般贫困户:3 人\n占比:50.00%"));

        click(chart, R.id.tv_main_field);
        pick(dialogList(), "主要致贫原因");
        assertEquals("按人", text(chart, R.id.btn_reserve));
        click(chart, R.id.bt_select);
        waitFor(() -> "合计：3 户".equals(text(chart, R.id.tv_total)));
        assertTrue(legend(chart).contains("无:1 户\n占比:33.33%"));
        click(chart, R.id.tv_main_field);
        pick(dialogList(), "健康状况");
        // For 健康状况 the toggle is hidden. The legend has four entries, and 1 disabled person of 6
        // gives 16.67%.
        assertEquals(View.GONE, chart.findViewById(R.id.btn_reserve).getVisibility());
        click(chart, R.id.bt_select);
        waitFor(() -> legend(chart).size() == 4);
        assertTrue(legend(chart).toString(), legend(chart).contains("残疾:1 人\n占比:16.67%"));
    }

    /** Between two queries the unit's people are deleted: the second chart is empty and 合计 follows it. */
    @Test
    public void chartTotalFollowsALaterEmptyResult() throws Exception {
        login("xian", "123456");
        ChartActivity chart = baiyunChart();
        assertEquals("合计：6 人", text(chart, R.id.tv_total));
        // Flagging every person under 510101002 as deleted leaves the next query empty. The total
        // must then read 0 rather than keep the earlier 6.
        sql("UPDATE Poorer SET DeleteFlag = TRUE WHERE UnitCode LIKE '510101002%'");
        click(chart, R.id.bt_select);
        waitFor(() -> ((ViewGroup) chart.findViewById(R.id.text_ll)).getChildCount() == 0);
        assertEquals("合计：0 人", text(chart, R.id.tv_total));
    }

    @Test
    public void tablesReloadWithTheirFiltersAndHideWhenNothingMatches() {
        login("xian", "123456");
        LiuYouStatisticsActivity menu = menu(1, "户卡统计");
        pick(contentLv(menu), "基本信息统计");
        TabChartActivity tab = next(menu, TabChartActivity.class);
        waitFor(() -> filled(tab, R.id.tfh_content));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.et_cond_name2).getVisibility());
        Map<String, List<String>> rows = table(tab);
        // 青山镇 has no people left after the cleanup, so it has no row.
        assertEquals("a unit without people has no row", list("单位 青山县 白云乡"), new ArrayList<>(rows.keySet()));
        assertEquals(list("户数 人数 一般贫困户(户) 低保贫困户(户) 五保贫困户(户) 男 女"), rows.get("单位"));
        // 3 households and 6 people: 1 + 1 + 1 households by kind, and 4 + 2 people by sex.
        assertEquals(list("3 6 1 1 1 4 2"), rows.get("白云乡"));

        click(tab, R.id.et_cond_name1);
        // The 未脱贫 filter leaves 2 households with 3 people.
        pick(dialogList(), "未脱贫");
        assertEquals("未脱贫", text(tab, R.id.et_cond_name1));
        click(tab, R.id.btn_reserve);
        waitFor(() -> list("2 3 0 1 1 2 1").equals(table(tab).get("白云乡")));
        click(tab, R.id.et_cond_name2);
        // Adding the year 2015 narrows the result to 1 household of 1 person.
        pick(dialogList(), "2015年");
        click(tab, R.id.btn_reserve);
        waitFor(() -> list("1 1 0 0 1 1 0").equals(table(tab).get("白云乡")));

        click(tab, R.id.et_cond_name1);
        // 选择条件 clears the first filter. With 2016 nothing matches, the table is hidden and the
        // toast text is the string null.
        pick(dialogList(), "选择条件");
        click(tab, R.id.et_cond_name2);
        pick(dialogList(), "2016年");
        click(tab, R.id.btn_reserve);
        waitFor(() -> "null".equals(lastToast()));
        assertEquals(View.GONE, tab.findViewById(R.id.tfh_content).getVisibility());

        pick(contentLv(menu), "健康状况统计");
        TabChartActivity health = next(menu, TabChartActivity.class);
        waitFor(() -> filled(health, R.id.tfh_content));
        // The health table offers only the first filter.
        assertEquals(View.GONE, health.findViewById(R.id.et_cond_name2).getVisibility());
        // 6 people: 3 + 1 + 1 + 1.
        assertEquals(list("6 3 1 1 1"), table(health).get("白云乡"));
    }

    /**
     * Opens the menu, picks 白云乡 and the item, checks the title, and returns the table once it is
     * filled.
     */
    static Map<String, List<String>> tableOf(int icon, String name, String item) {
        LiuYouStatisticsActivity menu = menu(icon, name);
        click(menu, R.id.tv_unit);
        pickUnit("青山县", "白云乡");
        pick(contentLv(menu), item);
        TabChartActivity tab = next(menu, TabChartActivity.class);
        waitFor(() -> filled(tab, R.id.tfh_content));
        assertEquals(item, text(tab, R.id.tv_head_title));
        return table(tab);
    }

    @Test
    public void villageAndTownTablesCountHouseholdsMeasuresAndHelpers() {
        login("xian", "123456");
        Map<String, List<String>> rows = tableOf(2, "村册统计", "贫困户信息汇总");
        assertEquals(list("单位 白云乡 白云村"), new ArrayList<>(rows.keySet()));
        assertEquals("总户数(户) 总人口(人) 贫困户(户) 贫困户属性(户) 一般贫困户 低保贫困户 五保贫困户 贫困人口(人)",
                String.join(" ", rows.get("单位").subList(0, 8)));
        // The first values read 80 households and 300 people in all, and 3 poor households, one of
        // each kind, with 6 poor people.
        assertEquals(list("80 300 3 1 1 1 6 3 2 1 3 2 2 1 5 3 2 2 2"), rows.get("白云乡"));

        rows = tableOf(3, "乡簿统计", "“五个一批”帮扶计划汇总表");
        assertEquals(list("总户数 总人数 产业就业发展 移民搬迁安置 低保政策兜底 医疗救助扶持 灾后重建帮扶"), rows.get("单位"));
        // 3 households and 6 people, with one household in each of four plans and none in 灾后重建帮扶.
        assertEquals(list("3 6 1 1 1 1 0"), rows.get("白云乡"));

        rows = tableOf(4, "县档统计", "“五个一全覆盖”汇总表");
        // This table's header spans more than one row; the row keyed 市(州) starts with the
        // village-help heading.
        assertEquals("贫困村驻村帮扶(贫困村填报)", rows.get("市(州)").get(0));
        assertEquals(list("1 1 0 0 2 1 0 1 2 1 0 1 0 1 0 1 0 4 1 1 0 1 1 0 1 2 0 0 1 0 1"), rows.get("白云乡"));
    }

    static FundSumActivity fund(StaffIndexActivity home, String entry) {
        MyGridView grid = (MyGridView) home.findViewById(R.id.gridview);
        // Items are matched by toString, and each match is clicked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if ("扶贫资金监管".equals(grid.getAdapter().getItem(i).toString())) grid.performItemClick(null, i, i);
        // The click's effects are allowed to run before the dialog it opens is read.
        idle();
        MyGridView entries = ((SweetDialog) ShadowDialog.getLatestDialog()).getView(R.id.gridview_liuyou);
        for (int i = 0; i < entries.getAdapter().getCount(); i++)
            if (entry.equals(entries.getAdapter().getItem(i).toString())) entries.performItemClick(null, i, i);
        idle();
        FundSumActivity fund = next(home, FundSumActivity.class);
        waitFor(() -> filled(fund, R.id.tfh_content));
        assertEquals(entry, text(fund, R.id.tv_head_title));
        return fund;
    }

    /** 筛查 → year (last year), month → 查询: the panel closes and the table is for what was picked. */
    static void query(FundSumActivity fund, String year, String month) {
        // btn_reserve opens the query panel here, and 查询 closes it again.
        click(fund, R.id.btn_reserve);
        assertEquals(View.VISIBLE, fund.findViewById(R.id.ll_query).getVisibility());
        click(fund, R.id.bt_year);
        pick(dialogList(), year);
        click(fund, R.id.bt_month);
        pick(dialogList(), month);
        // The month button shows the picked number followed by 月.
        assertEquals(month + "月", text(fund, R.id.bt_month));
        click(fund, R.id.btn_query);
        assertEquals(View.GONE, fund.findViewById(R.id.ll_query).getVisibility());
    }

    @Test
    public void fund01SumsItemsOfTheUnitForThePickedYearAndMonth() {
        StaffIndexActivity home = login("xian", "123456");
        FundSumActivity fund = fund(home, "财政专项资金汇总");
        Map<String, List<String>> rows = table(fund);
        assertEquals(list("项目 产业发展 种植业 养殖业 基础设施 村道建设"), new ArrayList<>(rows.keySet()));
        // In the first three columns the first amount is the sum of the next two: 15.00 + 2.00 =
        // 17.00, and 10.00 + 2.00 = 12.00 for 种植业.
        assertEquals("17.00 15.00 2.00", String.join(" ", rows.get("产业发展").subList(0, 3)));
        assertEquals("12.00 10.00 2.00", String.join(" ", rows.get("种植业").subList(0, 3)));

        String lastYear = String.valueOf(java.time.LocalDate.now().getYear() - 1);
        // Queries March of the year before the current one, after which 产业发展 starts at 4.00.
        query(fund, lastYear, "3");
        waitFor(() -> "4.00".equals(table(fund).get("产业发展").get(0)));
        rows = table(fund);
        // The sublist and get calls read cells 11 to 12 and cell 20 after each row's key.
        assertEquals("5.50 5.00", String.join(" ", rows.get("产业发展").subList(11, 13)));
        assertEquals("0.50", rows.get("种植业").get(20));
        assertEquals("0.00", rows.get("基础设施").get(11));
        click(fund, R.id.btn_reserve);
        assertEquals(View.VISIBLE, fund.findViewById(R.id.ll_query).getVisibility());
    }

    @Test
    public void fund05SumsTypesOfTheUnitForThePickedMonthTypeAndUnit() {
        StaffIndexActivity home = login("xian", "123456");
        FundSumActivity fund = fund(home, "行业扶贫资金汇总");
        // With no query the 合计 row starts at 6.00; the March query below raises it to 19.00.
        assertEquals("6.00", table(fund).get("合计").get(0));

        String lastYear = String.valueOf(java.time.LocalDate.now().getYear() - 1);
        query(fund, lastYear, "3");
        waitFor(() -> "19.00".equals(table(fund).get("合计").get(0)));
        Map<String, List<String>> rows = table(fund);
        assertEquals(list("项目 合计 交通扶贫资金 水利扶贫资金 教育扶贫资金 卫生扶贫资金"), new ArrayList<>(rows.keySet()));
        // 交通扶贫资金 has 22 values, and its first three read 15.00 = 10.00 + 5.00.
        assertEquals(list("15.00 10.00 5.00 0.00 0.00 0.00 4.00 3.00 3.00 0.00 0.00 0.00 0.00 1.00 0.00 0.00 3.00 2.00 2.00 0.00 1.00 2.50"),
                rows.get("交通扶贫资金"));

        click(fund, R.id.btn_reserve);
        click(fund, R.id.tv_selType);
        pick(dialogList(), "水利扶贫资金");
        // Picking a type and ticking cb_isMonth narrows the table to three rows, one of them
        // 水利扶贫资金.
        click(fund, R.id.cb_isMonth);
        click(fund, R.id.btn_query);
        waitFor(() -> table(fund).size() == 3);
        assertEquals("0.00", table(fund).get("水利扶贫资金").get(0));
        click(fund, R.id.btn_reserve);
        // Unticking cb_isMonth and picking 白云乡 makes 水利扶贫资金 4.00, which is then the whole 合计 as
        // well.
        click(fund, R.id.cb_isMonth);
        click(fund, R.id.tv_unit);
        pickUnit("青山县", "白云乡");
        assertEquals("白云乡", text(fund, R.id.tv_unit));
        click(fund, R.id.btn_query);
        waitFor(() -> "4.00".equals(table(fund).get("水利扶贫资金").get(0)));
        assertEquals("4.00", table(fund).get("合计").get(0));
    }

    static TwoHaveThreeGuaranteesActivity guarantees(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwoHaveThreeGuaranteesActivity.class);
        // The title extra selects the table, and the screen shows a Chinese heading for it.
        intent.putExtra("title", title);
        TwoHaveThreeGuaranteesActivity a = Robolectric.buildActivity(TwoHaveThreeGuaranteesActivity.class, intent).setup().get();
        waitFor(() -> filled(a, R.id.tfh_content));
        return a;
    }

    @Test
    public void twoHaveAndFourGoodsTablesReloadForThePickedUnit() {
        login("xian", "123456");
        TwoHaveThreeGuaranteesActivity two = guarantees("TwoHaveThreeGuarantees");
        assertEquals("两不愁三保障", text(two, R.id.tv_head_title));
        assertEquals(list("单位 青山县 青山镇 白云乡"), new ArrayList<>(table(two).keySet()));
        click(two, R.id.tv_unit);
        pickUnit("青山县", "白云乡");
        waitFor(() -> table(two).containsKey("白云村"));
        assertEquals(list("单位 白云乡 白云村"), new ArrayList<>(table(two).keySet()));
        // Counts are paired with percentages of the village's 3 households or 6 people: 2 / 3 =
        // 66.67%, and 6 / 6 = 100.00%.
        assertEquals(list("2 66.67 2 66.67 6 100.00 4 66.67 2 66.67 2 66.67 3 100.00 2 66.67"), table(two).get("白云村").subList(0, 16));

        TwoHaveThreeGuaranteesActivity four = guarantees("FourGoods");
        assertEquals("四个好", text(four, R.id.tv_head_title));
        // The 四个好 row for 白云乡 is compared in full, without a sublist.
        assertEquals(list("1 1 2 2 2 2 2 2 1 1 2 2 1 1 1 1"), table(four).get("白云乡"));
    }
}
