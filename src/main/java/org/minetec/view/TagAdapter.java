/*
 * Supplies data to TagFlowLayout, which reads the count, items and views once per setAdapter call,
 * so later list changes show only after setAdapter runs again. A null list counts as empty.
 */
package org.minetec.view;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout的数据适配器，每项生成一个标签控件
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
