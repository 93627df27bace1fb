/*
 * Base list adapter that uses one item layout for all rows: getView reuses a row through
 * ViewHolder or inflates a new one, then lets the subclass's convert bind the item at that
 * position. Count and items come straight from the held list. The add, clear and remove helpers
 * therefore change what is shown only after notifyDataSetChanged, which none of them calls.
 */
package org.minetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.minetec.common.ViewHolder;

/**
 * 通用列表适配器：一个条目布局，子类在convert中绑定数据。
 * 传入的列表被直接持有（不复制），为null时视为空列表。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected List<T> datas;
	protected int layoutId;

	public CommonAdapter(Context context, List<T> datas, int layoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.datas = datas == null ? new ArrayList<T>() : datas;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public T getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.getViewHolder(inflater, convertView, parent, layoutId);
		convert(holder, getItem(position), holder.getConvertView(), parent, position);
		return holder.getConvertView();
	}

	public abstract void convert(ViewHolder holder, T item, View convertView, ViewGroup parent, int position);

	public List<T> getAdapterDatas() {
		return datas;
	}

	/**
	 * 追加数据，null忽略；需调用notifyDataSetChanged刷新
	 */
	public void addAdapterDatas(List<T> list) {
		if (list != null) {
			datas.addAll(list);
		}
	}

	public void addDatas(List<T> list) {
		addAdapterDatas(list);
	}

	public void clearDatas() {
		datas.clear();
	}

	/**
	 * 移除指定的数据，null忽略
	 */
	public void removeDatas(List<T> list) {
		if (list != null) {
			// removeAll drops every element equal to any given one, so all duplicates go.
			datas.removeAll(list);
		}
	}
}
