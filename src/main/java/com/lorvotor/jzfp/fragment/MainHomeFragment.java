/*
 * Builds the home screen: an image banner that cycles without end, with one dot per image, above a
 * grid of feature tiles. Each tile either launches an activity directly or opens a dialog whose
 * second grid of entries launches activities. onCreate reads the logged-in user from the
 * application object, and onCreateView then fills the tile lists, whose contents depend on the
 * length of the user's unit code, so onCreate must run first. Tile and entry taps are routed by
 * comparing the item's text with fixed strings, which must match exactly or the tap does nothing.
 * The banner advances every five seconds through a Runnable posted via UIUtils; touching the pager
 * pauses it and onDestroyView cancels it.
 */
package com.lorvotor.jzfp.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.manager.AppConfig;
import com.lorvotor.jzfp.activity.FileDownActivity;
import com.lorvotor.jzfp.activity.WebViewActivity;
import com.lorvotor.jzfp.activity.WebViewActivity2;
import com.lorvotor.jzfp.activity.liuyou.county.CountyListActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.LookBackActivity;
import com.lorvotor.jzfp.activity.liuyou.huka.PoorerListActivity;
import com.lorvotor.jzfp.activity.liuyou.town.TownListActivity;
import com.lorvotor.jzfp.activity.liuyou.village.VillageListActivity;
import com.lorvotor.jzfp.activity.notice.NoticeListActivity;
import com.lorvotor.jzfp.activity.policy.PolicyActivity;
import com.lorvotor.jzfp.activity.social.AreaPairPovertyListActivity;
import com.lorvotor.jzfp.activity.social.EWCollPovertyListActivity;
import com.lorvotor.jzfp.activity.social.LocatePovertyListActivity;
import com.lorvotor.jzfp.activity.social.SocialHelpListActivity;
import com.lorvotor.jzfp.activity.statistics.FundSumActivity;
import com.lorvotor.jzfp.activity.statistics.StatisticsActivity;
import com.lorvotor.jzfp.activity.statistics.TwoHaveThreeGuaranteesActivity;
import com.lorvotor.jzfp.activity.wugeyi.HelpTeamListActivity;
import com.lorvotor.jzfp.activity.wugeyi.HelpUnitListActivity;
import com.lorvotor.jzfp.activity.wugeyi.PersonListActivity;
import com.lorvotor.jzfp.adapter.MyGridAdapter;
import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.model.PartEnum;
import com.lorvotor.jzfp.model.Statistics;
import com.lorvotor.jzfp.utils.UIUtils;
import com.lorvotor.jzfp.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.minetec.view.SweetDialog;

/**
 * 脱贫攻坚
 */
public class MainHomeFragment extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Banner images. Pager positions are reduced modulo this length, so the two entries alternate,
     * and initPager adds one dot per entry.
     */
    private int[] imageIds = new int[]{R.drawable.ic_jzfp,R.drawable.ic_jzfp22};
    private ViewPager mViewPaper;
    private LinearLayout mPointContainer;
    /**
     * Created once in initPager and then reused, so every start and stop acts on the same posted
     * Runnable.
     */
    private AutoSwitchTask mSwitchTask;

    private MyGridView gridview;
    private MyGridAdapter adapter;
    /**
     * Set in onCreate from the application. Its unit code decides which tiles and dialog entries
     * appear, and it is dereferenced with no null check.
     */
    private User user;
    /**
     * Parallel lists filled by setHomeMod: index i of imgIds is the icon for the label at index i
     * of textIds, and MyGridAdapter is built from both.
     */
    private List<Integer> imgIds;
    private List<String> textIds;
    private String funcModule;
    private String title;

    /**
     * Handles taps on the home grid. Each tap starts a fresh Intent. Labels that need a choice of
     * sub-entries open a dialog and leave cls null. Labels that map to one screen set cls and,
     * where needed, extras. Only a non-null cls starts an activity, so a dialog tile never also
     * launches one.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Class<?> cls = null;
            // Cleared on every tap. title only gets a value in the branch that sends it as the
            // "title" extra.
            funcModule="";
            title="";
            // The match uses the item's toString, which must equal the tile text exactly. A null
            // item does nothing.
            if(adapter.getItem(position) != null){
                Intent intent = new Intent();
                if (adapter.getItem(position).toString().equals("基础信息")){
                    showLiuYouDialog(adapter.getItem(position).toString());
                }else if(adapter.getItem(position).toString().equals("五个一帮扶力量")){
                    showWGYDialog(adapter.getItem(position).toString());
                }else if(adapter.getItem(position).toString().equals("政策法规")){
                    showPolicyDialog(adapter.getItem(position).toString());
                }else if(adapter.getItem(position).toString().equals("社会扶贫")){
                    showSocialDialog(adapter.getItem(position).toString());
                }else if(adapter.getItem(position).toString().equals("两不愁三保障")){
                    // Sent as the "title" extra. The dialog listener sends
                    // "TwoHaveThreeGuarantees" or "FourGoods" under the same key to the same
                    // activity.
                    title="TwoHaveThreeGuarantees";
                    intent.putExtra("title", title);
                    cls = TwoHaveThreeGuaranteesActivity.class;
                }else if(adapter.getItem(position).toString().equals("户卡统计")){
                    cls = StatisticsActivity.class;
                }else if(adapter.getItem(position).toString().equals("扶贫资金监管")){
                    showFundDialog(adapter.getItem(position).toString());
                }else if(adapter.getItem(position).toString().equals("公告建议")){
                    showNoticeDialog(adapter.getItem(position).toString());
                }else if(adapter.getItem(position).toString().equals("回头看回头帮")){
                    showLookBackDialog(adapter.getItem(position).toString());
                }else if(adapter.getItem(position).toString().equals("文件下载")){
                    cls = FileDownActivity.class;
                }else if (adapter.getItem(position).toString().equals("国扶平台")){
                    cls = WebViewActivity.class;
                }else if (adapter.getItem(position).toString().equals("脱贫工作进度")){
                	showWorkProgressDialog(adapter.getItem(position).toString());
                }

                // Only direct tiles reach here with a class. The intent already holds any extras
                // set in the chosen branch.
                if(cls != null){
                    intent.setClass(getActivity(), cls);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Reads the user here because setHomeMod, which onCreateView calls, and the level dialog both
     * call user.getUnitCode() without a null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication ac = (AppApplication)getActivity().getApplication();
        user = ac.getUser_2();
    }
    /**
     * Inflates the layout, fills the tile lists, binds them to the grid and starts the banner. The
     * lists are filled before the adapter is created from them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_new_home, container, false);

        // New lists on each view creation, so a recreated view does not append a second copy of
        // the tiles.
        imgIds = new ArrayList<>();
        textIds = new ArrayList<>();

        //设置首页模块
        setHomeMod();

        mViewPaper = (ViewPager) view.findViewById(R.id.vp);
        mPointContainer = (LinearLayout) view.findViewById(R.id.item_home_picture_container_indicator);
        gridview = (MyGridView) view.findViewById(R.id.gridview);
        adapter = new MyGridAdapter(getActivity(), imgIds, textIds);
        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener(itemClickListener);
        // Called after the views are looked up, so mViewPaper and mPointContainer are set. It also
        // starts auto-switching, which onDestroyView stops.
        initPager();

        return view;
    }


    /**
     * Fills the home tiles in display order. Four tiles are always added; the fund and social
     * tiles depend on unit code length. A 7-character code gets the fund tile (7 <= 9) but not the
     * social tile (7 > 6), giving 5 tiles. A 10-character code gets 4 tiles. A code of 6 or fewer
     * characters gets all 6.
     */
    private void setHomeMod(){
        imgIds.add(R.drawable.ic_home_lyjcsj);
        textIds.add("基础信息");
        imgIds.add(R.drawable.ic_home_zcfg);
        textIds.add("政策法规");
        imgIds.add(R.drawable.ic_home_wgyqfg);
        textIds.add("五个一帮扶力量");
        if(user.getUnitCode().length() <=9){
        imgIds.add(R.drawable.ic_home_funds);
        textIds.add("扶贫资金监管");
        }
        if(user.getUnitCode().length() <=6){
            imgIds.add(R.drawable.ic_home_shbf);
            textIds.add("社会扶贫");
        }
        imgIds.add(R.drawable.zcfg_zlxz);
        textIds.add("脱贫工作进度");
    }

    /**
     * Entry lists for the work progress dialog. Each label must match a branch in showDialog's
     * listener, which sends all three to FileDownActivity with fixed Statute/ paths.
     */
    private void showWorkProgressDialog(String title){
    	 List<Integer> img_list = new ArrayList<>();
         List<String> text_list = new ArrayList<>();
         img_list.add(R.drawable.ic_file1);
         text_list.add("2017年底贫困发生率超过20%贫困村");

         img_list.add(R.drawable.ic_file2);
         text_list.add("基本设施建设重点任务清单");

         img_list.add(R.drawable.ic_file3);
         text_list.add("脱贫攻坚月报");
         showDialog(title, img_list, text_list);
    }
    /**
     * Two fund entries. showDialog sends each to FundSumActivity with a Statistics record naming a
     * different sum.
     */
    private void showFundDialog(String title){
        List<Integer> img_list = new ArrayList<>();
        List<String> text_list = new ArrayList<>();
        img_list.add(R.drawable.ly_fund01);
        text_list.add("财政专项资金汇总");
        img_list.add(R.drawable.ly_fund02);
        text_list.add("行业扶贫资金汇总");
        showDialog(title, img_list, text_list);
    }
    /**
     * Appends a suffix to the tapped tile's label for the dialog title. Both entries open
     * LookBackActivity with a Part that names the statistics query.
     */
    private void showLookBackDialog(String title){
        List<Integer> img_list = new ArrayList<>();
        List<String> text_list = new ArrayList<>();
        img_list.add(R.drawable.ly_huka);
        text_list.add("2017统计表(户)");
        img_list.add(R.drawable.ly_xiandang);
        text_list.add("2017统计表(村)");

        showDialog(title+"统计表", img_list, text_list);
    }

    /**
     * Both entries open NoticeListActivity, told apart by the number in their Part, 1 or 2.
     */
    private void showNoticeDialog(String title){
        List<Integer> img_list = new ArrayList<>();
        List<String> text_list = new ArrayList<>();
        img_list.add(R.drawable.ic_home_lyjcsj);
        text_list.add("公告公示栏");
        img_list.add(R.drawable.ic_home_shbf);
        text_list.add("意见建议栏");

        showDialog(title, img_list, text_list);
    }

    /**
     * Offers the two entries that showDialog sends to TwoHaveThreeGuaranteesActivity with
     * different "title" extras.
     */
    private void showTwoHaveThreeGuaranteesDialog(String title){
        List<Integer> img_list = new ArrayList<>();
        List<String> text_list = new ArrayList<>();
        img_list.add(R.drawable.ic_lbcsbz);
        text_list.add("两不愁三保障");

        img_list.add(R.drawable.ic_sghao);
        text_list.add("四个好");

        showDialog(title, img_list, text_list);
    }

    /**
     * Four entries, so showDialog switches its grid to two columns, giving a 2 by 2 layout. Each
     * label opens its own list activity with no extras.
     */
    private void showSocialDialog(String title){
        List<Integer> img_list = new ArrayList<>();
        List<String> text_list = new ArrayList<>();
        img_list.add(R.drawable.shfp_dxxz);
        text_list.add("东西扶贫协作");

        img_list.add(R.drawable.shfp_djbf);
        text_list.add("省内结对帮扶");

        img_list.add(R.drawable.shfp_ddbf);
        text_list.add("定点扶贫");

        img_list.add(R.drawable.shfp_shbf);
        text_list.add("社会帮扶");

        showDialog(title, img_list, text_list);
    }

    /**
     * Eleven entries: two groups of four numbered policy groups, a search entry, a compilation and
     * a bulletin. The listener sends the eight numbered entries and the search entry to
     * FileDownActivity, each with its own path under Statute/ in the "part" extra.
     */
    private void showPolicyDialog(String title){
        List<Integer> img_list = new ArrayList<>();
        List<String> text_list = new ArrayList<>();
        img_list.add(R.drawable.ic_file1);
        text_list.add("1.中共中央、国务院脱贫攻坚重要政策文件");

        img_list.add(R.drawable.ic_file2);
        text_list.add("2.中共中央办公厅、国务院办公厅重要政策文件");

        img_list.add(R.drawable.ic_file3);
        text_list.add("3.国务院扶贫开发领导小组及办公室重要政策文件");

        img_list.add(R.drawable.ic_file4);
        text_list.add("4.国家有关部门重要政策文件");

        // The numbering restarts at 1 here, so labels differ only by their full text. These four
        // map to the Province paths in showDialog's listener.
        img_list.add(R.drawable.ic_file2);
        text_list.add("1.省委、省政府脱贫攻坚重要政策文件");

        img_list.add(R.drawable.ic_file3);
        text_list.add("2.省委办公厅、省政府办公厅重要政策文件");

        img_list.add(R.drawable.ic_file4);
        text_list.add("3.省脱贫攻坚领导小组及办公室重要政策文件");

        img_list.add(R.drawable.ic_file1);
        text_list.add("4.省直有关部门重要政策文件");

        img_list.add(R.drawable.ic_file2);
        text_list.add("政策法规查找");

        img_list.add(R.drawable.zcfg_fpzc);
        text_list.add("文件汇编");

        img_list.add(R.drawable.zcfg_fpzc);
        text_list.add("扶贫简报");

        showDialog(title, img_list, text_list);
    }

    /**
     * Six entries. Four open PersonListActivity, which tells them apart only by the Part's number
     * and enum name; the other two open their own list activities.
     */
    private void showWGYDialog(String title){
        List<Integer> img_list = new ArrayList<>();
        List<String> text_list = new ArrayList<>();


        img_list.add(R.drawable.zcfg_fpzc);
        text_list.add("联系领导");

        img_list.add(R.drawable.zcfg_gzjb);
        text_list.add("帮扶单位");

        img_list.add(R.drawable.zcfg_jcdt);
        text_list.add("驻村工作组");

        img_list.add(R.drawable.zcfg_zzll);
        text_list.add("第一书记");

        img_list.add(R.drawable.zcfg_zlxz);
        text_list.add("驻村农技员");

        img_list.add(R.drawable.zcfg_zlxz);
        text_list.add("帮扶责任人");

        showDialog(title, img_list, text_list);
    }

    /**
     * Builds the level list from the user's unit code: the shorter the code, the more entries come
     * before the two that are always present. A 2-character code gets all six. A 5-character code
     * skips the first two and gets four, which showDialog lays out in two columns. A 10-character
     * code gets only the last two.
     */
    private void showLiuYouDialog(String title){
        List<Integer> img_list = new ArrayList<>();
        List<String> text_list = new ArrayList<>();
        // Thresholds are inclusive and nested, so every entry added for a longer code is also
        // added for a shorter one.
        if(user.getUnitCode().length() <=2){
            img_list.add(R.drawable.ly_shengku);
            text_list.add("全省");
        }
        if(user.getUnitCode().length() <=4){
            img_list.add(R.drawable.ly_sijuan);
            text_list.add("市级");
        }
        if(user.getUnitCode().length() <=6){
            img_list.add(R.drawable.ly_xiandang);
            text_list.add("县级");
        }
        if(user.getUnitCode().length() <=9){
            img_list.add(R.drawable.ly_xiangbo);
            text_list.add("乡镇");
        }
        img_list.add(R.drawable.ly_cunce);
        text_list.add("村级");

        img_list.add(R.drawable.ly_huka);
        text_list.add("贫困户");

        showDialog(title, img_list, text_list);
    }

    /**
     * Shows a grid dialog for any entry list, titled with the given text. One listener covers the
     * entries of every show...Dialog method, so adding an entry means adding its label there and a
     * matching branch here.
     */
    private void showDialog(String title, List<Integer> img_list, List<String> text_list){
        SweetDialog dialog = new SweetDialog(getActivity());
        dialog.setContentView(R.layout.dialog_home);
        TextView titleTv = (TextView)dialog.getView(R.id.title);
        titleTv.setText(title);
        MyGridView gvLiuyou = (MyGridView)dialog.getView(R.id.gridview_liuyou);
        // Exactly four entries get two columns. Any other count keeps the column setting from the
        // dialog_home layout.
        if(img_list.size() == 4){
            gvLiuyou.setNumColumns(2);
        }

        // Final so the anonymous listener below can read it.
        final MyGridAdapter adaptermy = new MyGridAdapter(getActivity(), img_list,text_list);
        gvLiuyou.setAdapter(adaptermy);
        // Each tap builds a new Intent, picks the target class and extras by exact label match,
        // and starts an activity only when a class was chosen.
        gvLiuyou.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Class<?> cls = null;
                Intent intent = new Intent();
                if(adaptermy.getItem(position) != null){
                    if (adaptermy.getItem(position).toString().equals("贫困户")){
                        cls = PoorerListActivity.class;
                    }else if (adaptermy.getItem(position).toString().equals("村级")){
                        cls = VillageListActivity.class;
                    }else if (adaptermy.getItem(position).toString().equals("乡镇")){
                        cls = TownListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("县级")){
                        cls = CountyListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("市级")){
                        // The city and province entries both open WebViewActivity2 with a page
                        // address in the LinkUrl extra. The relative path is appended to
                        // AppConfig.URI_BASE with no separator added.
                        intent.putExtra("LinkUrl", AppConfig.URI_BASE + "Themes/Manages/Default/Pages/Tables/Stasticcity/index.html");
                        cls = WebViewActivity2.class;
                    }else if(adaptermy.getItem(position).toString().equals("全省")){
                        intent.putExtra("LinkUrl", AppConfig.URI_BASE + "Themes/Manages/Default/Pages/Tables/StasticProv/index.html");
                        cls = WebViewActivity2.class;
                    }else if(adaptermy.getItem(position).toString().equals("联系领导")){
                        // The Part carries a number, a PartEnum name and the label. Four
                        // person-type entries all go to PersonListActivity and differ only in this
                        // extra.
                        intent.putExtra("part", new Part(1, PartEnum.X1.name(), "联系领导"));
                        cls = PersonListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("帮扶单位")){
                        intent.putExtra("part", new Part(0, PartEnum.X2.name(), "帮扶单位"));
                        cls = HelpUnitListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("驻村工作组")){
                        intent.putExtra("part", new Part(0, PartEnum.X3.name(), "驻村工作组"));
                        cls = HelpTeamListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("第一书记")){
                        intent.putExtra("part", new Part(2, PartEnum.X4.name(), "第一书记"));
                        cls = PersonListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("驻村农技员")){
                        intent.putExtra("part", new Part(3, PartEnum.X5.name(), "驻村农技员"));
                        cls = PersonListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("帮扶责任人")){
                        intent.putExtra("part", new Part(4, PartEnum.X6.name(), "帮扶责任人"));
                        cls = PersonListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("扶贫政策")){
                        intent.putExtra("part", new Part(1,"扶贫政策"));
                        cls = PolicyActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("工作简报")){
                        intent.putExtra("part", new Part(2,"工作简报"));
                        cls = PolicyActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("基层动态")){
                        intent.putExtra("part", new Part(5,"基层动态"));
                        cls = PolicyActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("组织联络")){
                        intent.putExtra("part", new Part(4,"组织联络"));
                        cls = PolicyActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("资料下载")){
                        // A local funcModule that shadows the field. It is sent as the "title"
                        // extra, not as a Part.
                        String funcModule = "GetPolicyDownFile";
                        intent.putExtra("title", funcModule);
                        cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("文件汇编")){
                        String funcModule = "PolicyDownFile";
                        intent.putExtra("title", funcModule);
                        cls = FileDownActivity.class;

                    }else if(adaptermy.getItem(position).toString().equals("1.中共中央、国务院脱贫攻坚重要政策文件")){
                        // Each numbered policy entry passes 1 and a distinct Statute/ path under
                        // the "part" key to FileDownActivity.
                        intent.putExtra("part", new Part(1,"Statute/Nation1"));
                        cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("2.中共中央办公厅、国务院办公厅重要政策文件")){
                        intent.putExtra("part", new Part(1,"Statute/Nation2"));
                        cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("3.国务院扶贫开发领导小组及办公室重要政策文件")){
                        intent.putExtra("part", new Part(1,"Statute/Nation3"));
                        cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("4.国家有关部门重要政策文件")){
                        intent.putExtra("part", new Part(1,"Statute/Nation4"));
                        cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("5.其他国家政策文件")){
                        intent.putExtra("part", new Part(1,"Statute/Nation5"));
                        cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("1.省委、省政府脱贫攻坚重要政策文件")){
                        intent.putExtra("part", new Part(1,"Statute/Province1"));
                        cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("2.省委办公厅、省政府办公厅重要政策文件")){
                        intent.putExtra("part", new Part(1,"Statute/Province2"));
                        cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("3.省脱贫攻坚领导小组及办公室重要政策文件")){
                        intent.putExtra("part", new Part(1,"Statute/Province3"));
                        cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("4.省直有关部门重要政策文件")){
                        intent.putExtra("part", new Part(1,"Statute/Province4"));
                        cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("5.其他政策文件")){
                        intent.putExtra("part", new Part(1,"Statute/Province5"));
                        cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("政策法规查找")){
                        intent.putExtra("part", new Part(1,"Statute/All"));
                        cls = FileDownActivity.class;
                    }else if (adaptermy.getItem(position).toString().equals("2017年底贫困发生率超过20%贫困村")){
                    	intent.putExtra("part", new Part(1,"Statute/20180914"));
                    	cls = FileDownActivity.class;
                    }else if (adaptermy.getItem(position).toString().equals("基本设施建设重点任务清单")){
                    	intent.putExtra("part", new Part(1,"Statute/20180915"));
                    	cls = FileDownActivity.class;
                    }else if (adaptermy.getItem(position).toString().equals("脱贫攻坚月报")){
                    	intent.putExtra("part", new Part(1,"Statute/20180927"));
                    	cls = FileDownActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("领导讲话")){
                        intent.putExtra("part", new Part(8,"领导讲话"));
                        cls = PolicyActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("扶贫简报")){
                        intent.putExtra("part", new Part(2,"扶贫简报"));
                        cls = PolicyActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("东西扶贫协作")){
                        cls = EWCollPovertyListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("省内结对帮扶")){
                        cls = AreaPairPovertyListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("定点扶贫")){
                        cls = LocatePovertyListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("社会帮扶")){
                        cls = SocialHelpListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("两不愁三保障")){
                        String funcModule = "TwoHaveThreeGuarantees";
                        intent.putExtra("title", funcModule);
                        cls = TwoHaveThreeGuaranteesActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("四个好")){
                        String funcModule = "FourGoods";
                        intent.putExtra("title", funcModule);
                        cls = TwoHaveThreeGuaranteesActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("公告公示栏")){
                        intent.putExtra("part", new Part(1,"公告公示栏"));

                        cls = NoticeListActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("意见建议栏")){
                        intent.putExtra("part", new Part(2,"意见建议栏"));
                        cls = NoticeListActivity.class;

                    }else if (adaptermy.getItem(position).toString().equals("2017统计表(户)")){
                        // Here Part takes a number, a query name and a display title. The
                        // household and village tables differ in all three.
                        intent.putExtra("part", new Part(4,"Get_Look_Back_Info_Statistics","“回头看”“回头帮”统计表(户)"));
                        cls = LookBackActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("2017统计表(村)")){
                        intent.putExtra("part", new Part(5,"Get_Look_Back_Village_Statistics","“回头看”“回头帮”统计表(村)"));
                        cls = LookBackActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("财政专项资金汇总")){
                        // Fund entries use the "record" key with a Statistics value instead of
                        // "part".
                        intent.putExtra("record", new Statistics("财政专项资金汇总", "Fund01Sum"));
                        cls = FundSumActivity.class;
                    }else if(adaptermy.getItem(position).toString().equals("行业扶贫资金汇总")){
                        intent.putExtra("record", new Statistics("行业扶贫资金汇总", "Fund05Sum"));
                        cls = FundSumActivity.class;
                    }

                    // Labels with no matching branch leave cls null and start nothing.
                    if(cls != null){
                        intent.setClass(getActivity(), cls);
                        startActivity(intent);
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * 初始化轮播图
     */
    private void initPager() {
        // Sets the endless adapter, rebuilds one 6dp dot per image, starts in the middle of the
        // range aligned to the first image, and begins auto-switching.
        mViewPaper.setAdapter(new HomePictureAdapter());
        // 加入点
        mPointContainer.removeAllViews();
        // Runs after removeAllViews, so calling initPager again replaces the dots rather than
        // adding more.
        for (int i = 0; i < imageIds.length; i++) {
            // 指示点
            View dot = new View(getActivity());
            dot.setBackgroundResource(R.drawable.indicator_selected);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(6), UIUtils.dip2px(6));
            // 从第二个圆点对象开始，设置边距
            if (i != 0) {
                // Dots after the first get an 8dp left margin for spacing. The first dot gets the
                // drawable that onPageSelected gives the current page, which matches a start
                // position aligned to image 0.
                params.leftMargin = UIUtils.dip2px(8);
                params.bottomMargin = UIUtils.dip2px(8);
            } else {
                dot.setBackgroundResource(R.drawable.indicator_normal);
            }
            mPointContainer.addView(dot, params); 
        }
        mViewPaper.setOnPageChangeListener(this);
        // 无限轮播
        // 从中间开始，并对齐到第一张图片
        int item = Integer.MAX_VALUE / 2;
        // Rounds down to a multiple of the image count so position % length is 0. With two images,
        // Integer.MAX_VALUE / 2 is 1073741823 and its remainder is 1, so the pager starts at
        // 1073741822 and shows image 0, with about a billion pages on either side.
        item = item - (item % imageIds.length);
        mViewPaper.setCurrentItem(item);
        // 自动轮播
        if (mSwitchTask == null) {
            mSwitchTask = new AutoSwitchTask();
        }
        // start() cancels any pending post first, so calling it again keeps a single five-second
        // timer.
        mSwitchTask.start();
        // 设置当用户触摸viewpager时不会进行自动轮播
        mViewPaper.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching pauses switching. Lifting or cancelling the touch restarts the full
                // five-second wait.
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mSwitchTask.stop();
                    break;
                case MotionEvent.ACTION_UP:
                    mSwitchTask.start();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mSwitchTask.start();
                    break;
                default:
                    break;
                }
                // Returning false leaves the event unconsumed, so the pager still handles the
                // swipe.
                return false;
            }
        });
    }

    /**
     * Posted through UIUtils. start and stop remove this same instance before anything else, so
     * this task has at most one pending post.
     */
    class AutoSwitchTask implements Runnable {
        public void start() {
            stop();
            UIUtils.postDelayed(this, 5000);
        }

        public void stop() {
            UIUtils.removeCallbacks(this);
        }

        @Override
        public void run() {
            // Advances one page and reposts itself, so switching continues every five seconds
            // until stop removes the post.
            int item = mViewPaper.getCurrentItem();
            mViewPaper.setCurrentItem(++item);
            // 继续切换，形成循环
            UIUtils.postDelayed(this, 5000);
        }
    }

    class HomePictureAdapter extends PagerAdapter {
        
        @Override
        public int getCount() {
            // Reports Integer.MAX_VALUE pages so swiping seems endless. instantiateItem maps each
            // position back to an image.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Valid because instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position 1073741823 with two images gives 1, the second image. The click handler
            // receives this reduced index.
            final int reallyPosition = position % imageIds.length;

            ImageView iv = new ImageView(getActivity());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(imageIds[reallyPosition]);
            // 实现图片的点击状态
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    roastingPictureClick(reallyPosition);
                }
            });
            // The page must be added to the container here; destroyItem removes the same object
            // when the pager drops it.
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the pending switch so the Runnable does not keep moving a pager whose view is
        // gone.
        mSwitchTask.stop();
        super.onDestroyView();
    }

    private void roastingPictureClick(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reduces the pager position to an image index. That dot gets indicator_normal and all
        // others get indicator_selected, the same pairing initPager uses for the first dot.
        position = position % imageIds.length;
        int count = mPointContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mPointContainer.getChildAt(i);
            view.setBackgroundResource((i == position) ? R.drawable.indicator_normal : R.drawable.indicator_selected);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
