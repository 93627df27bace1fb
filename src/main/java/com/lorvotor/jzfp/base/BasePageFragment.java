/*
 * Defers a fragment's data loading until its activity has been created and it is marked visible to
 * the user, then calls the subclass's fetchData. onActivityCreated and setUserVisibleHint each
 * record one of the two conditions and call prepareFetchData, so whichever arrives last starts the
 * load. isDataInitiated blocks repeat loads unless forceUpdate is passed. Two row binders are
 * shared by subclasses: one styles a ViewData list row as a section heading, a subheading or a
 * selectable item, and one fills a fixed pool of label views from a map of field values.
 */
package com.lorvotor.jzfp.base;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.model.ViewData;

import java.util.Map;
import java.util.Set;

import org.minetec.common.ViewHolder;
import org.minetec.util.CharSeqUtil;

/**
 * 验证已经创建的Fragment是否能真正为用户可见,去加载数据
 */

public abstract class BasePageFragment extends Fragment {
    /**
     * Set once onActivityCreated has run and never cleared in this class.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    /**
     * True after fetchData has run. While it is set, prepareFetchData skips further loads unless
     * it is forced.
     */
    protected boolean isDataInitiated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }


    /**
     * This can arrive before onActivityCreated. In that case isViewInitiated is still false, so
     * nothing loads until onActivityCreated calls prepareFetchData.
     */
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
     * Returns true only when it actually called fetchData. Example: the fragment is visible, its
     * view is ready and its data is already loaded; with forceUpdate false this returns false,
     * with forceUpdate true it loads again. Hiding the fragment does not clear isDataInitiated, so
     * showing it again does not reload.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            // The flag is set after fetchData returns. If fetchData throws, the flag stays false
            // and the next call tries again.
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    public abstract void fetchData();

    /**
     * The arrow and required marker are hidden and the name is left-aligned first, because list
     * views reuse convertView and a recycled row may still carry another type's settings. A type
     * of "section" gives a red 18sp heading on a tinted background, "section1" gives a 16sp
     * subheading, and any other type gives a selectable item. UnablePoorCode may be null; when it
     * is given, items whose code it contains get a grey name.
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

            // Any non-empty selection text shows the selected icon, so an empty string counts as
            // unselected.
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

            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_sel_name, item.getSelName());
        }
    }


    /**
     * Writes one "label：value" line for each entry of showFieldsMap into the views listed in
     * AppApplication.compendViewIds, following the map's iteration order. Its keys look up values
     * in item and its values are the labels shown. It must not have more entries than
     * compendViewIds, or get(i++) runs past the list.
     */
    protected void setItemTypeForMap(ViewHolder holder,Map<String, Object> item,Map<String, String> showFieldsMap) {
        int i = 0;
        int showCount = AppApplication.compendViewIds.size();

        for (Map.Entry<String, String> entry : showFieldsMap.entrySet()) {

            // obj is null when item lacks the key, and the line is then written with an empty
            // value. For the 隶属关系 label the null test comes first, so the later obj.equals calls
            // never see null. Codes "1" to "6" become fixed labels, and any other code falls
            // through to the last branch and is shown unchanged.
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
                // Html.fromHtml renders the value in the fixed #6d849f font colour after the
                // label.
                holder.setText(AppApplication.compendViewIds.get(i++), Html.fromHtml(entry.getValue() + "：<font color=\"#6d849f\">" + ((obj == null) ? "" : obj.toString()) + "</font>"));
            }

            // i has already been advanced, so i - 1 is the view that was just written.
            holder.setVisibility(AppApplication.compendViewIds.get(i - 1), View.VISIBLE);
        }

        // Hides every id after the last one written. Example: 3 fields and 5 ids make ids 0 to 2
        // visible and ids 3 and 4 gone, so a reused row keeps no stale lines.
        for (; i < showCount; ) {
            holder.setVisibility(AppApplication.compendViewIds.get(i++), View.GONE);
        }
    }
}
