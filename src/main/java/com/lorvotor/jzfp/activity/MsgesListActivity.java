/*
 * Lists the announcements of one message group page by page and tracks which ones the user has
 * read. The group arrives as the "newMsg" extra and supplies the title. Each time an unread item
 * is opened, the group's unread count drops, the change is posted on EventBus, and it is saved
 * through NewMsgDao. Rows come from HttpUtil requests paged by offset and limit and are appended
 * to the adapter in the response callback. The read-ID set is loaded from FpStorageUtil in init,
 * shown as colour and a marker in each row, and written back on a worker thread in onResume.
 */
package com.lorvotor.jzfp.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseActivity;
import com.lorvotor.jzfp.dao.NewMsgDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Announcement;
import com.lorvotor.jzfp.pojo.NewMsg;
import com.lorvotor.jzfp.utils.FpStorageUtil;
import com.lorvotor.jzfp.utils.HttpUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.JsonUtil;
import org.minetec.util.ThreadPool;
import org.minetec.view.pullview.PullView;

/**
 * 公告
 */
public class MsgesListActivity extends BaseActivity {
    @ViewInject(R.id.tv_head_title)
    private TextView headTitleTv;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;
    @ViewInject(R.id.lv_content)
    private ListView contentLv;
    @ViewInject(R.id.pv_container)
    private PullView pullView;

    /**
     * Holds every page fetched so far; rows are only ever appended.
     */
    private CommonAdapter<Map<String,Object>> adpter;
    private NewMsg newMsg;
    /**
     * IDs of announcements already opened. It may be null until the first click creates it.
     */
    private Set<String> reads;

    /**
     * Row index where the current page starts; it grows by limit on each footer pull.
     */
    private int offset=0;
    private int limit=20;
    private final int REQUEST_CODE_CAMERA = 101;

    /**
     * Set once a page returns fewer than limit rows. After that, further pulls only show a toast.
     */
    private boolean isLoadAll=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pullview_list);

        newMsg=(NewMsg)getIntent().getSerializableExtra("newMsg");

        ViewUtils.inject(this);
        // Requires the "newMsg" extra; without it this call throws.
        headTitleTv.setText(newMsg.getGroupName());
        reserveBtn.setVisibility(View.GONE);

        init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows so that items opened in the detail screen show as read on return.
        adpter.notifyDataSetChanged();
        // The set is copied so the worker thread writes a fixed snapshot while the UI thread keeps
        // adding to reads.
        final Set<String> readsCopy=reads==null?null:new HashSet<>(reads);
        ThreadPool.getExecutor().execute(new Runnable(){
            @Override
            public void run(){
                FpStorageUtil.setReadAnnoun(readsCopy);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void init(){
        reads= FpStorageUtil.getReadAnnoun();
        final Resources resources=getResources();
        List<Map<String,Object>> datas=getDatas();

        adpter=new CommonAdapter<Map<String,Object>>(this, datas, R.layout.item_msges) {
            @Override
            public void convert(ViewHolder holder, Map<String,Object> item, View convertView, ViewGroup parent, int position) {
                // Items whose ID is not in reads, and every item when reads is null, show in the
                // highlight colour with the unread marker visible.
                boolean isRead=reads==null?false:reads.contains(item.get("ID"));

                holder.setText(R.id.tv_title, String.valueOf(item.get("Title")));
                holder.setTextColor(R.id.tv_title,isRead? resources.getColor(R.color.gray) : resources.getColor(R.color.red_lightest));
                // Keeps characters 5 through 15 of UpdateTime, so the value must be at least 16
                // characters long.
                holder.setText(R.id.tv_issue_time, String.valueOf(item.get("UpdateTime")).substring(5, 16));
                holder.setVisibility(R.id.tv_click_traffic, View.INVISIBLE);
                holder.setVisibility(R.id.tv_is_read,isRead?View.INVISIBLE:View.VISIBLE);
            }
        };
        contentLv.setAdapter(adpter);
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                String msgId=adpter.getItem(position).get("ID").toString();

                if(reads==null){
                    reads=new HashSet<>();
                }
                // Only the first open of an item lowers the unread count, so reopening it never
                // counts twice.
                if(!reads.contains(msgId)){
                    reads.add(msgId);
                    newMsg.setCount(newMsg.getCount()-1);
                    EventBus.getDefault().post(newMsg);
                    // The database write runs off the UI thread. The same newMsg object has
                    // already been posted, so subscribers may see the new count before it is
                    // saved.
                    ThreadPool.getExecutor().execute(new Runnable(){
                        @Override
                        public void run(){
                            NewMsgDao newMsgDao= DaoFactory.getNewMsgDao(MsgesListActivity.this);
                            newMsgDao.insertOrReplaceInTx(newMsg);
                        }
                    });
                }

                // The "flag" value "msg" tells NewMsgRecordActivity to fetch the announcement body
                // by its ID.
                Intent intent = new Intent(MsgesListActivity.this, NewMsgRecordActivity.class);
                intent.putExtra("flag","msg");
                Announcement announcement=new Announcement();
                announcement.setId(msgId);
                announcement.setTitle(adpter.getItem(position).get("Title").toString());
                intent.putExtra("msg", announcement);
                startActivity(intent);
            }
        });


        pullView.setHeaderPullEnable(false);
        // Only a pull at the bottom loads more, because the header pull is disabled above.
        pullView.setOnFooterPullListener(new PullView.OnFooterPullListener(){
            @Override
            public void onFooterPull(PullView view){
                if(!isLoadAll){
                    // With a limit of 20, the offsets run 0, 20, 40 and so on.
                    offset=offset+limit;
                    getDatas();
                }else{
                    Toast.makeText(MsgesListActivity.this, "别扯了，到底了！", Toast.LENGTH_SHORT).show();
                }
                // Called right away, before the asynchronous page arrives.
                pullView.onFooterLoadFinish();
            }
        });
    }


    /**
     * Sends one page request for the current offset and limit. The rows reach the adapter through
     * the callback, not through the return value.
     */
    public List<Map<String,Object>> getDatas(){
        //直接在异步中保存Datas
        Map<String,String> args=new HashMap();
        args.put("userJson",JsonUtil.toJson(user));
        args.put("offset",String.valueOf(offset));
        args.put("limit",String.valueOf(limit));
        args.put("param",GetDataParam.Get_Announcement_List.name());
        HttpUtil.getInstance().doPostAsyncRefresh(args,new HttpUtil.ResponseListener(this){
            @Override
            public void onPostSuccess(GetData getData){
                if(getData.isSuccess()){
                    List<Map<String,Object>> datas=JsonUtil.jsonToMaps(getData.getData(), Object.class);
                    adpter.addAdapterDatas(datas);
                    adpter.notifyDataSetChanged();

                    // For example, a page of 13 rows with a limit of 20 marks the list as
                    // complete, and so does a null result.
                    if(datas==null||datas.size()<limit){
                        isLoadAll=true;
                    }
                }else{
                    Toast.makeText(MsgesListActivity.this, getData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return null;
    }

}
