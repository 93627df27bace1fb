/*
 * Fills a grid from two parallel lists, icon resource ids and labels, where entry i of each forms
 * cell i. The cell count comes from labels, so imgIds needs at least as many entries. Each item is
 * its label, and its id is its position.
 */
package com.lorvotor.jzfp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvotor.jzfp.R;

import java.util.List;

import org.minetec.common.ViewHolder;

/**
 * 宫格适配器：图标在上，名称在下；条目为名称
 */
public class MyGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Integer> imgIds;
    private List<String> labels;

    public MyGridAdapter(Context context, List<Integer> imgIds, List<String> labels) {
        this.inflater = LayoutInflater.from(context);
        this.imgIds = imgIds;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row view comes from the ViewHolder helper, given the recycled convertView, and that
        // helper's view is what gets returned.
        ViewHolder holder = ViewHolder.getViewHolder(inflater, convertView, parent, R.layout.item_grid_home);
        holder.setImageResource(R.id.iv_icon, imgIds.get(position));
        holder.setText(R.id.tv_label, labels.get(position));
        return holder.getConvertView();
    }
}
