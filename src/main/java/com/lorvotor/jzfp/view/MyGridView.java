/*
 * A GridView that reports the height of all its rows, so it never needs to scroll, and lays out
 * rows by their tallest cell. onMeasure measures every adapter cell at the column width and sums
 * the row heights. onLayout then moves each laid-out child so a row starts below the tallest cell
 * of the row above.
 */
package com.lorvotor.jzfp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 展开全部高度的GridView，用于ScrollView或对话框中
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so the size is shifted down to fit;
        // AT_MOST with this size lets the base pass use any height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        // GridView counts every row as tall as the first cell: a row is as tall as its tallest cell
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        int height = getListPaddingTop() + getListPaddingBottom(), rowHeight = 0;
        for (int i = 0; i < count; i++) {
            // Each cell is built fresh with no recycled view, so every item is inflated once per
            // measure pass.
            View cell = getAdapter().getView(i, null, this);
            cell.measure(MeasureSpec.makeMeasureSpec(getColumnWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
            rowHeight = Math.max(rowHeight, cell.getMeasuredHeight());
            // A row closes at its last column or at the last item. With 3 columns and 5 items of
            // heights 40, 60, 50, 30 and 20, the rows add 60 and then 30 plus the vertical
            // spacing, which the first row skips.
            if (i % getNumColumns() == getNumColumns() - 1 || i == count - 1) {
                height += rowHeight + (i < getNumColumns() ? 0 : getVerticalSpacing());
                rowHeight = 0;
            }
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // GridView starts a row below the row's last cell: start it below the tallest one
        int top = getListPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            // offsetTopAndBottom shifts by a delta, so the row top minus the cell's current top
            // puts the cell exactly at the row's top.
            cell.offsetTopAndBottom(top - cell.getTop());
            rowHeight = Math.max(rowHeight, cell.getHeight());
            if (i % getNumColumns() == getNumColumns() - 1) {
                top += rowHeight + getVerticalSpacing();
                rowHeight = 0;
            }
        }
    }
}
