/*
 * Adds a network request and a loading page to visibility-gated loading for a fragment.
 * onCreateView returns a LoadingPagerNew1 whose success view and getData hook forward to
 * onLoadSuccessView and load. Once the fragment is both activity-created and visible,
 * prepareFetchData calls load, which checks connectivity through AccessNetwork, asks the subclass
 * for request parameters and posts them through HttpUtil. Each result sets the pager state, and a
 * success hands the response to setSuccessData. Every failure path clears isDataInitiated so the
 * next prepareFetchData call loads again. The row binders also flag empty required items and mask
 * identity numbers.
 */
package com.lorvotor.jzfp.base;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.okhttp.Request;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.ViewData;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.minetec.common.ViewHolder;
import org.minetec.network.AccessNetwork;
import org.minetec.network.NetworkType;
import org.minetec.util.CharSeqUtil;

/**
 * 验证已经创建的Fragment是否能真正为用户可见,去加载数据
 */

public abstract class BasePageFragment1 extends Fragment {
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    /**
     * Created in the first onCreateView and reused, so a recreated view gets the same pager. load
     * and the HTTP callbacks call updateUI on it, so they rely on onCreateView having run first.
     */
    private LoadingPagerNew1 loadingPager;
    protected User user;
    /**
     * Built on the first load and reused for every later check.
     */
    private AccessNetwork accessNetwork;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host's application to be an AppApplication. user is read only here
        // and is not refreshed later.
        AppApplication appApplication = (AppApplication)getActivity().getApplication();
        user = appApplication.getUser_2();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        isViewInitiated = true;
        prepareFetchData();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the pager. When the pager calls getData, it runs load and so
        // repeats the network check.
        if (loadingPager==null){
            loadingPager = new LoadingPagerNew1(getActivity()) {
                @Override
                protected View initSuccessView() {
                    return onLoadSuccessView();
                }
                @Override
                protected void getData() {
                    load();
                }
            };
        }
        return loadingPager;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }


    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }


    /**
     * Unlike BasePageFragment, the flag is set before load. Failure paths set it back to false,
     * and setting it after load could undo a reset made while load was still running. The return
     * value tells whether a load was started, not whether it succeeded.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            isDataInitiated = true;
            load();
            return true;
        }
        return false;
    }
    //判断网络状态之后再进行真正加载
    public void load(){
        //判断网络的状态
        if(accessNetwork==null) {
            // The anonymous callbacks are built once and read this fragment's fields when they
            // run, so every later load reuses them with the current state.
            accessNetwork = new AccessNetwork(getActivity()) {
                @Override
                public void noNetwork() {
                    isDataInitiated = false;//让数据可以继续进行初始化  没网络的时候继续进行初始化
                    loadingPager.updateUI(LoadingPagerNew.STATE_ERROR,"请检查链接资源！");
                }

                @Override
                public void isWifiNetwork() {
                    // Wi-Fi and mobile take the same path. A null parameter map means there is
                    // nothing to request, so the page goes to STATE_SUCCESS and setSuccessData gets
                    // null, which subclasses must accept.
                    final Map<String, String> par = setRequestPar();
                    if(par!=null){
                        getData(par);
                    }else{
                        loadingPager.updateUI(LoadingPagerNew.STATE_SUCCESS, null);
                        setSuccessData(null);
                    }
                }

                @Override
                public void isMobileNetwork(NetworkType networkType) {
                    final Map<String, String> par = setRequestPar();
                    if(par!=null){
                        getData(par);
                    }else{
                        loadingPager.updateUI(LoadingPagerNew.STATE_SUCCESS, null);
                        setSuccessData(null);
                    }
                }
            };
        }

        //判断系统网络状态
        accessNetwork.readyAccess();
    }
    /**
     * Logs the parameters, shows the loading state and posts the request asynchronously. Each
     * callback below either hands the data on or records an error and re-enables loading.
     */
    protected void getData(Map<String, String> params) {
        LogUtils.LogMap(params);
        // STATE_LOADING is set before the request; STATE_SUCCESS always comes before
        // setSuccessData, and STATE_ERROR always carries a message.
        loadingPager.updateUI(LoadingPagerNew.STATE_LOADING, null);
        HttpUtil.getInstance().doPostAsyncRefresh(params, new HttpUtil.ResponseListener(getActivity()) {
            @Override
            public void onPostSuccess(GetData entity) {
                // A null entity is treated as a failure, so the pager shows STATE_ERROR and the next
                // prepareFetchData call loads again.
                if (entity != null) {
                    // isSuccess false means the server answered but reported a failure, and its
                    // own message is shown.
                    if (entity.isSuccess()) {
                        loadingPager.updateUI(LoadingPagerNew.STATE_SUCCESS, null);
                        setSuccessData(entity);
                    } else {
                        isDataInitiated = false;
                        loadingPager.updateUI(LoadingPagerNew.STATE_ERROR, entity.getMessage());
                    }
                } else {
                    isDataInitiated = false;
                    loadingPager.updateUI(LoadingPagerNew.STATE_ERROR, "请检查请求资源是否可用");
                }
            }

            @Override
            public void onPostFailure(Request request, int errorNum) {
                // The code is appended to the fixed text. Example: errorNum 404 gives a message
                // ending in 错误码：404.
                isDataInitiated = false;
                loadingPager.updateUI(LoadingPagerNew.STATE_ERROR, "请检查请求资源是否可用,错误码：" + errorNum);
            }

            @Override
            public void onPostError(Request request, IOException e) {
                // The exception's details are not shown; the user sees only the fixed text.
                isDataInitiated = false;
                loadingPager.updateUI(LoadingPagerNew.STATE_ERROR, "请检查连接资源是否可用");
            }
        });
    }

    /**
     * Returning null skips the request and goes straight to the success state with no data.
     */
    protected abstract Map<String, String> setRequestPar() ;

    /**
     * Called after the pager has switched to STATE_SUCCESS. entity is null when setRequestPar
     * returned null.
     */
    protected abstract void setSuccessData(GetData entity);

    /**
     * Supplies the view the pager shows in its success state, through initSuccessView.
     */
    protected abstract View onLoadSuccessView();


    /**
     * Same styling as BasePageFragment.setItemTypeForList, plus a required-field marker. For a
     * regular item whose remark is exactly 必填项, tv_choose_notnull becomes visible while there is
     * no selection text. The marker is hidden at the top, so a recycled row that was required
     * loses it once a selection exists.
     */
    protected void setItemTypeForList(ViewHolder holder, ViewData item, View convertView, Set<String> UnablePoorCode) {
        holder.setVisibility(R.id.iv_arrow, View.GONE);
        holder.setVisibility(R.id.tv_choose_notnull, View.GONE);
        holder.setGravity(R.id.tv_name, Gravity.LEFT);
        if ("section".equals(item.getType())) {
            holder.setVisibility(R.id.iv_icon, View.GONE);
            holder.setVisibility(R.id.tv_sel_name, View.GONE);
            holder.setText(R.id.tv_name, item.getName());
            holder.setTextSize(R.id.tv_name, 18);
            holder.setTextColor(R.id.tv_name, 0xFFFF0000);
            convertView.setBackgroundColor(getResources().getColor(R.color.gray_lv_blue_normal));
        } else if ("section1".equals(item.getType())) {
            holder.setVisibility(R.id.tv_choose_notnull, View.GONE);
            holder.setVisibility(R.id.iv_icon, View.GONE);
            holder.setVisibility(R.id.tv_sel_name, View.GONE);
            holder.setTextSize(R.id.tv_name, 16);
            holder.setText(R.id.tv_name, item.getName());
            holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.red_lighter));
            convertView.setBackgroundColor(Color.WHITE);
        } else {
            holder.setVisibility(R.id.iv_icon, View.VISIBLE);
            holder.setVisibility(R.id.iv_arrow, View.VISIBLE);
            holder.setVisibility(R.id.tv_sel_name, View.VISIBLE);
            holder.setTextSize(R.id.tv_name, 16);
            convertView.setBackgroundColor(Color.WHITE);

            if (!CharSeqUtil.isNullOrEmpty(item.getSelName())) {
                holder.setImageResource(R.id.iv_icon, R.drawable.ic_sight_selected);
            } else {
                holder.setImageResource(R.id.iv_icon, R.drawable.ic_sight_unselect);
            }

            if (UnablePoorCode != null) {
                if (UnablePoorCode.contains(item.getCode())) {
                    holder.setTextColor(R.id.tv_name, Color.GRAY);
                }else {
                    holder.setTextColor(R.id.tv_name, Color.BLACK);
                }
                holder.setTextColor(R.id.tv_name, UnablePoorCode.contains(item.getCode()) ? Color.LTGRAY : Color.BLACK);
            }else {
                holder.setTextColor(R.id.tv_name, Color.BLACK);
            }

            if(item.getRemark() != null && item.getRemark().equals("必填项")){
                if(CharSeqUtil.isNullOrEmpty(item.getSelName())){
                    holder.setVisibility(R.id.tv_choose_notnull, View.VISIBLE);
                }
            }
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_sel_name, item.getSelName());
        }
    }


    /**
     * Same field-to-view filling as BasePageFragment.setItemTypeForMap, except that the value
     * under key identNum is masked before display. showFieldsMap must not have more entries than
     * compendViewIds has ids.
     */
    protected void setItemTypeForMap(ViewHolder holder,Map<String, Object> item,Map<String, String> showFieldsMap) {
        int i = 0;
        int showCount = AppApplication.compendViewIds.size();

        for (Map.Entry<String, String> entry : showFieldsMap.entrySet()) {

            // The null check on the 隶属关系 label comes first, so none of the later obj.equals calls
            // can see null.
            Object obj = item.get(entry.getKey());
            //判断隶属关系的值
            if (entry.getValue().equals("隶属关系") && obj == null) {
                holder.setText(AppApplication.compendViewIds.get(i++), Html.fromHtml(entry.getValue() + "：<font color=\"#6d849f\">" + ((obj == null) ? "" : obj.toString()) + "</font>"));
            } else if (entry.getValue().equals("隶属关系") && obj.equals("1")) {
                holder.setText(AppApplication.compendViewIds.get(i++), Html.fromHtml(entry.getValue() + "：<font color=\"#6d849f\">" + ((obj == null) ? "" : "中央在川单位") + "</font>"));
            } else if (entry.getValue().equals("隶属关系") && obj.equals("2")) {
                holder.setText(AppApplication.compendViewIds.get(i++), Html.fromHtml(entry.getValue() + "：<font color=\"#6d849f\">" + ((obj == null) ? "" : "省直部门") + "</font>"));
            } else if (entry.getValue().equals("隶属关系") && obj.equals("3")) {
                holder.setText(AppApplication.compendViewIds.get(i++), Html.fromHtml(entry.getValue() + "：<font color=\"#6d849f\">" + ((obj == null) ? "" : "市（州）直部门") + "</font>"));
            } else if (entry.getValue().equals("隶属关系") && obj.equals("4")) {
                holder.setText(AppApplication.compendViewIds.get(i++), Html.fromHtml(entry.getValue() + "：<font color=\"#6d849f\">" + ((obj == null) ? "" : "县（市、区）直部门") + "</font>"));
            } else if (entry.getValue().equals("隶属关系") && obj.equals("5")) {
                holder.setText(AppApplication.compendViewIds.get(i++), Html.fromHtml(entry.getValue() + "：<font color=\"#6d849f\">" + ((obj == null) ? "" : "乡镇") + "</font>"));
            } else if (entry.getValue().equals("隶属关系") && obj.equals("6")) {
                holder.setText(AppApplication.compendViewIds.get(i++), Html.fromHtml(entry.getValue() + "：<font color=\"#6d849f\">" + ((obj == null) ? "" : "村") + "</font>"));
            } else {
                //处理身份证号码
                if ("identNum".equals(entry.getKey()) && obj != null) {
                    // Keeps the first three and last three characters of a 15- or 18-character
                    // number. Example: 123456789012345 becomes 123*********345, and
                    // 123456789012345678 becomes 123************678. Values shorter than 15 are
                    // shown unmasked, and longer ones keep everything from index 15 on.
                    if (obj.toString().length() == 15) {
                        String oldStr = obj.toString().substring(3, 12);
                        String newStr = obj.toString().replace(oldStr, "*********");
                        obj = newStr;
                    } else if (obj.toString().length() > 15) {
                        String oldStr = obj.toString().substring(3, 15);
                        String newStr = obj.toString().replace(oldStr, "************");
                        obj = newStr;
                    }
                }
                holder.setText(AppApplication.compendViewIds.get(i++), Html.fromHtml(entry.getValue() + "：<font color=\"#6d849f\">" + ((obj == null) ? "" : obj.toString()) + "</font>"));
            }

            // i has already been advanced, so i - 1 is the id just written.
            holder.setVisibility(AppApplication.compendViewIds.get(i - 1), View.VISIBLE);
        }

        // Hides ids past the last one written. Example: 4 fields and 6 ids leave ids 4 and 5 gone,
        // so a reused row that once showed 6 fields keeps no stale text.
        for (; i < showCount; ) {
            holder.setVisibility(AppApplication.compendViewIds.get(i++), View.GONE);
        }
    }
}
