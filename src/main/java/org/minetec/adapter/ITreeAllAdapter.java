/*
 * Keeps the visible tree as two parallel lists, node and depth, with every row index pointing into
 * both, plus a set of expanded nodes. getView indents a row by its depth and binds its clicks. The
 * marker calls expand or collapse, which splice children into or out of the lists right after the
 * node, and then actionOnExpandClick; the name calls actionOnNodeBodyClick. Each splice ends in
 * notifyDataSetChanged, which rebinds rows so their captured position and state are current again.
 */
package org.minetec.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.minetec.common.ViewHolder;

/**
 * 树形列表适配器：初始只显示根节点；点击节点前的“+/-”展开或收起其子节点（子节点由getChildNodes提供），
 * 点击节点名称回调actionOnNodeBodyClick。
 * 每行由代码构建：展开标记 android.R.id.icon，节点名称 android.R.id.text1。
 */
public abstract class ITreeAllAdapter<T> extends BaseAdapter {

	protected Context context;

	// 当前显示的节点及其层级
	private final List<T> nodes = new ArrayList<T>();
	private final List<Integer> levels = new ArrayList<Integer>();

	/**
	 * Membership uses the nodes' equals and hashCode, so equal nodes share one expanded state.
	 */
	private final Set<T> expanded = new HashSet<T>();

	public ITreeAllAdapter(Context context, List<T> roots) {
		this.context = context;
		for (T root : roots) {
			nodes.add(root);
			levels.add(0);
		}
	}

	/**
	 * 节点的直接子节点
	 */
	protected abstract List<T> getChildNodes(T node);

	/**
	 * 节点显示的名称
	 */
	protected abstract CharSequence getNodeName(T node);

	/**
	 * 点击展开标记后回调
	 *
	 * @param isExpand 点击前是否为展开状态
	 */
	public void actionOnExpandClick(ViewHolder holder, T item, View convertView, int position, boolean isExpand) {
	}

	/**
	 * 点击节点名称
	 */
	public abstract void actionOnNodeBodyClick(ViewHolder holder, T item, View convertView, int position);

	@Override
	public int getCount() {
		return nodes.size();
	}

	@Override
	public T getItem(int position) {
		return nodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row carries its ViewHolder as its tag, set by the ViewHolder constructor.
		final ViewHolder holder = convertView == null ? new ViewHolder(createRow()) : (ViewHolder) convertView.getTag();
		final View row = holder.getConvertView();
		final T item = nodes.get(position);
		final boolean isExpand = expanded.contains(item);
		// The indent is 20 dp per level: level 2 at density 2.0 gives 80 px of left padding.
		row.setPadding((int) (levels.get(position) * 20 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
		holder.setText(android.R.id.icon, isExpand ? "－" : "＋");
		holder.setText(android.R.id.text1, getNodeName(item));
		holder.setOnClickListener(android.R.id.icon, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isExpand) {
					collapse(position);
				} else {
					expand(position);
				}
				// Runs after the lists have changed, with isExpand still holding the state from
				// before the click.
				actionOnExpandClick(holder, item, row, position, isExpand);
			}
		});
		holder.setOnClickListener(android.R.id.text1, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionOnNodeBodyClick(holder, item, row, position);
			}
		});
		return row;
	}

	private View createRow() {
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		TextView icon = new TextView(context);
		icon.setId(android.R.id.icon);
		icon.setTextSize(18);
		icon.setPadding(pad, pad, pad, pad);
		row.addView(icon);
		TextView name = new TextView(context);
		name.setId(android.R.id.text1);
		name.setTextSize(16);
		name.setPadding(0, pad, pad, pad);
		// Weight 1 with zero width lets the name take all the width the marker leaves.
		row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return row;
	}

	private void expand(int position) {
		expanded.add(nodes.get(position));
		List<T> children = getChildNodes(nodes.get(position));
		// Children sit at the next depth and are inserted in order right after the parent: a node
		// at row 3 with two children puts them at rows 4 and 5, pushing later rows down.
		int level = levels.get(position) + 1;
		for (int i = 0; i < children.size(); i++) {
			nodes.add(position + 1 + i, children.get(i));
			levels.add(position + 1 + i, level);
		}
		notifyDataSetChanged();
	}

	private void collapse(int position) {
		expanded.remove(nodes.get(position));
		int level = levels.get(position);
		// Every following row deeper than the node is a descendant, so removal stops at the first
		// row at the same or a shallower depth.
		while (position + 1 < nodes.size() && levels.get(position + 1) > level) {
			// Descendants also lose their expanded mark, so expanding again shows them closed.
			expanded.remove(nodes.remove(position + 1));
			levels.remove(position + 1);
		}
		notifyDataSetChanged();
	}
}
