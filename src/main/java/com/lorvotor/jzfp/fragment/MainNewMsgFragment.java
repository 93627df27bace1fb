/*
 * Shows a list of message groups loaded from the staff database. Each row shows an icon, a name
 * and a summary, and the "msg_sys" group also shows a date and a count. getDatas loads the rows,
 * asks the server for a fresh count for that group, and writes it into the same list when the
 * reply succeeds. EventBus events that carry a NewMsg update the count of the row whose group
 * matches. Tapping a row opens an activity chosen by substrings of its group and passes the row as
 * the "newMsg" extra.
 */
package com.lorvotor.jzfp.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.FileDownActivity;
import com.lorvotor.jzfp.activity.IMActivity;
import com.lorvotor.jzfp.activity.MsgesListActivity;
import com.lorvotor.jzfp.dao.NewMsgDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.NewMsg;
import com.lorvotor.jzfp.utils.FpStorageUtil;
import com.lorvotor.jzfp.utils.HttpUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.util.JsonUtil;

/**
 * 消息
 */
public class MainNewMsgFragment extends Fragment{

    /**
     * Shared by the row click handler, the HTTP callback in getDatas and the event handler; all of
     * them reach the rows through it.
     */
    private CommonAdapter<NewMsg> adpter;
    private ListView contentLv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered only in onDestroy, so events reach this fragment until
        // then, even after its view is gone.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_main_newmsg, container, false);
        contentLv = (ListView) view.findViewById(R.id.lv_content);

        final List<NewMsg> datas = getDatas();

        final DateFormat format =new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        adpter= new CommonAdapter<NewMsg>(getActivity(),datas,R.layout.item_main_newmsg) {
            @Override
            public void convert(ViewHolder holder,NewMsg item,View convertView,ViewGroup parent,int position) {
                // Switching on a String throws NullPointerException if the group is null. A group
                // other than the three listed leaves the row's views as they were.
                switch (item.getGroup()) {
                    case "msg_sys":
                        holder.setImageResource(R.id.riv_icon,R.drawable.ic_newmsg_post);
                        holder.setText(R.id.tv_group_name,item.getGroupName());
                        // The date shown is the current date at bind time, formatted yyyy-MM-dd;
                        // it is not a value from the row. Only this group fills the date and count
                        // views.
                        holder.setText(R.id.tv_date,format.format(new Date()));
                        holder.setText(R.id.tv_summary,item.getSummary());
                        holder.setText(R.id.tv_count,item.getCount()+"");
                        break;
                    case "im_sys":
                        holder.setImageResource(R.id.riv_icon,R.drawable.ic_newmsg_services);
                        holder.setText(R.id.tv_group_name,item.getGroupName());
                        holder.setText(R.id.tv_summary,item.getSummary());
                        break;
                    case "guide_sys":
                        holder.setImageResource(R.id.riv_icon,R.drawable.ic_home_down);
                        holder.setText(R.id.tv_group_name,item.getGroupName());
                        holder.setText(R.id.tv_summary,item.getSummary());
                        break;
                }
            }
        };
        contentLv.setAdapter(adpter);

        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewMsg item = (NewMsg) adpter.getItem(position);
                Class<?> cls=null;
                String group = item.getGroup();
                // The checks run in order and use contains, so a group matching several keywords
                // goes to the first one. "msg_sys" opens MsgesListActivity, "im_sys" opens
                // IMActivity and "guide_sys" opens FileDownActivity.
                if (group.contains("msg")){
                    cls= MsgesListActivity.class;
                }else if (group.contains("new")){

                }else if (group.contains("im")){
                    cls=IMActivity.class;
                }else if (group.contains("guide")){
                    cls=FileDownActivity.class;
                }

                Intent intent = new Intent(getActivity(),cls);
                // The row itself goes into the extra, so NewMsg must be a type that one of the
                // putExtra overloads accepts.
                intent.putExtra("newMsg",item);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取数据
     */
    public List<NewMsg> getDatas(){
        // Reads every stored row synchronously on the calling thread.
        NewMsgDao newMsgDao = DaoFactory.getNewMsgDao(getActivity());
        final List<NewMsg> datas = newMsgDao.loadAll();

        Map<String, String> params=new HashMap<>();
        params.put("reads",JsonUtil.toJson(FpStorageUtil.getReadAnnoun()));
        params.put("param", GetDataParam.Get_New_Announ_Count.name());
        HttpUtil.getInstance().doPostAsyncRefresh(params, new HttpUtil.ResponseListener(getActivity()) { //先刷新系统消息
            @Override
            public void onPostSuccess(GetData getData) {
                // On success, the reply's data string is parsed as an int, which throws
                // NumberFormatException if the string is not numeric. Every row with group
                // "msg_sys" gets that count, and the adapter is refreshed once per match.
                if (getData.isSuccess()){
                    for (NewMsg newMsg:datas){
                        if ("msg_sys".equals(newMsg.getGroup())){
                            newMsg.setCount(Integer.parseInt(getData.getData()));
                            adpter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        // Removes the element at index 1, which throws IndexOutOfBoundsException when fewer than
        // two rows are stored. The callback above holds this same list object.
        datas.remove(1);
        return datas;
    }



     @Subscribe
    public void onEventMainThread(NewMsg newMsg){
        // Only the first row whose group equals the event's group is updated. If nothing matches,
        // the list is still redrawn, unchanged.
        List<NewMsg> adapterDatas = adpter.getAdapterDatas();
        for (NewMsg adapterData : adapterDatas) {
            if (adapterData.getGroup().equals(newMsg.getGroup())){
                adapterData.setCount(newMsg.getCount());
                break;
            }
        }
        adpter.notifyDataSetChanged();
    }
}
