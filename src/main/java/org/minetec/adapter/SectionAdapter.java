/*
 * Adds to CommonAdapter only the abstract test that tells which view types are section headers;
 * item handling stays unchanged.
 */
package org.minetec.adapter;

import android.content.Context;

import java.util.List;

/**
 * 分组适配器：视图类型为isItemViewTypePinned返回true的条目是分组标题，供PinnedSectionListView固定在顶部
 */
public abstract class SectionAdapter<T> extends CommonAdapter<T> {

	public SectionAdapter(Context context, List<T> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	public abstract boolean isItemViewTypePinned(int viewType);
}
