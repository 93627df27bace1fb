/*
 * Feeds the tree adapter's expand step with children drawn from a flat pool of units, which
 * addTreeNodes fills. The pool changes only inside a main-thread post, the same thread on which
 * expansion reads it. Children are computed when a node is expanded, so units added afterwards
 * show only after collapsing and expanding that node again.
 */
package org.minetec.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorvotor.jzfp.pojo.Unit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 单位树适配器：节点由addTreeNodes一次性给出（可在后台线程调用），
 * 按单位编码前缀归属父节点（最长的、已给出的编码前缀即父节点）。
 */
public abstract class ITreeAdapter<T extends Unit> extends ITreeAllAdapter<T> {

	private final List<T> allNodes = new ArrayList<T>();

	private final Handler handler = new Handler(Looper.getMainLooper());

	public ITreeAdapter(Context context, List<T> roots) {
		super(context, roots);
	}

	/**
	 * 加入节点，在主线程生效
	 */
	public void addTreeNodes(final List<T> list) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				allNodes.addAll(list);
				notifyDataSetChanged();
			}
		});
	}

	@Override
	protected List<T> getChildNodes(T node) {
		String code = node.getUnitCode();
		Set<String> codes = new HashSet<String>();
		for (T n : allNodes) {
			codes.add(n.getUnitCode());
		}
		List<T> children = new ArrayList<T>();
		for (T n : allNodes) {
			String c = n.getUnitCode();
			if (c.length() > code.length() && c.startsWith(code)) {
				int len = c.length() - 1;
				// With node code "AB" and pool "ABCD" and "ABCDEF": "ABCD" walks down to length 2
				// and is a child, while "ABCDEF" stops at "ABCD" (length 4), so it is not.
				while (len > code.length() && !codes.contains(c.substring(0, len))) {
					len--;
				}
				if (len == code.length()) {
					children.add(n);
				}
			}
		}
		return children;
	}

	@Override
	protected CharSequence getNodeName(T node) {
		return node.getUnitName();
	}
}
