/*
 * Backs a list whose rows are inflated from one layout resource through ViewHolder and bound by
 * the subclass's convert. Each row also gets a click handler that reads its item as a map and
 * starts FamilyInfoActivity for a result with request code 1. The add and remove methods change
 * the list that was passed in, and none of them calls notifyDataSetChanged.
 */
package com.lorvotor.jzfp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvotor.jzfp.activity.liuyou.huka.FamilyInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.minetec.common.ViewHolder;

/**
 * 点击条目跳转到家庭成员页面的adapter
 * 
 */
public abstract class CommonX4Adapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private List<T> datas;
	private String key;
	private Context context;
	private int resId;
	public CommonX4Adapter(Context context, List<T> datas, String key, int resId) {
		this.inflater = LayoutInflater.from(context);
		this.datas = datas;
		this.key = key;
		this.resId = resId;
		this.context=context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown before data is supplied.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public T getItem(int position) {
		return datas == null ? null : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.getViewHolder(inflater, convertView,
				parent, resId);
		View itemView = viewHolder.getConvertView();
		// convert runs before the listener below is attached, so any click listener a subclass
		// sets on the row view itself is replaced.
		convert(viewHolder, getItem(position), itemView, parent, position);
		// On click the context must be an Activity and the item must be a Map with non-null
		// identNum and houserRelation values, or a cast or toString throws.
		itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//跳到家庭成员页面
				Map<String, Object> mdatas=(Map<String, Object>)datas.get(position);
				Intent intent=new Intent(context, FamilyInfoActivity.class);
				intent.putExtra("key", mdatas.get("identNum").toString());
				intent.putExtra("houserRel", mdatas.get("houserRelation").toString());
				((Activity)context).startActivityForResult(intent, 1);
			}
		});
		return itemView;
	}

	public abstract void convert(ViewHolder viewHolder, T item,
			View convertView, ViewGroup parent, int position);

	public List<T> getAdapterDatas() {
		return datas;
	}

	public void addAdapterDatas(List<T> datas) {
		// Each mutator creates an empty list when none was given; the list passed here must not be
		// null.
		if (this.datas == null) {
			this.datas = new ArrayList<T>();
		}
		this.datas.addAll(datas);
	}

	public void addAdapterDatas(T datas) {
		if (this.datas == null) {
			this.datas = new ArrayList<T>();
		}
		this.datas.add(datas);
	}

	public void removeDatas() {
		if (this.datas == null) {
			this.datas = new ArrayList<T>();
		}
		this.datas.clear();
	}
}
