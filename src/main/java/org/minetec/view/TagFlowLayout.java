/*
 * FlowLayout whose children are built from a TagAdapter and toggle in and out of a set of selected
 * positions on click. After each toggle, the listener receives a copy of that set.
 */
package org.minetec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局：点击标签切换选中状态，并回调当前选中的位置集合
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /** 每项由adapter生成一个标签；生成时已选中的标签算作预选 */
    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        // Selection restarts with each adapter, except for views the adapter returns already
        // checked.
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag instanceof Checkable && ((Checkable) tag).isChecked()) selected.add(i);
            final int position = i;
            // Each child captures its position, and onTagClick looks it up with
            // getChildAt(position), so child indexes must stay equal to adapter positions.
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        // remove returns false when the position was not selected, so this one line both clears
        // and sets it.
        if (!selected.remove(position)) selected.add(position);
        View tag = getChildAt(position);
        // Views that are not Checkable are still tracked in the set but show no state.
        if (tag instanceof Checkable) ((Checkable) tag).setChecked(selected.contains(position));
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
    }
}
