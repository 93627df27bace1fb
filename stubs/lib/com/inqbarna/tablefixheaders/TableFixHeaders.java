// Stand-in for com.inqbarna.tablefixheaders.TableFixHeaders of the TableFixHeaders library (members the project calls).
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

/**
 * A table whose header row (row -1) and header column (column -1) stay in place while the body scrolls
 * under them; cell sizes come from the adapter.
 */
public class TableFixHeaders extends ViewGroup {

    private final int touchSlop;
    private View[][] cells = new View[0][0];
    private int[] lefts = {0}, tops = {0};
    private int offsetX, offsetY;
    private float downX, downY, lastX, lastY;

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BaseTableAdapter adapter) {
        removeAllViews();
        int rows = adapter.getRowCount(), columns = adapter.getColumnCount();
        // Unlike the library, this stub builds a view for every cell up front, passing no view to
        // reuse. The library creates views only for visible cells and recycles them.
        cells = new View[rows + 1][columns + 1];
        lefts = new int[columns + 2];
        tops = new int[rows + 2];
        for (int c = -1; c < columns; c++) lefts[c + 2] = lefts[c + 1] + adapter.getWidth(c);
        for (int r = -1; r < rows; r++) tops[r + 2] = tops[r + 1] + adapter.getHeight(r);
        // body first, then the headers and the corner, so that the headers are drawn over the body
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) addCell(adapter, r, c);
        }
        for (int c = 0; c < columns; c++) addCell(adapter, -1, c);
        for (int r = 0; r < rows; r++) addCell(adapter, r, -1);
        addCell(adapter, -1, -1);
        offsetX = 0;
        offsetY = 0;
        requestLayout();
    }

    private void addCell(BaseTableAdapter adapter, int row, int column) {
        View cell = adapter.getView(row, column, null, this);
        cells[row + 1][column + 1] = cell;
        addView(cell);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r].length; c++) {
                cells[r][c].measure(MeasureSpec.makeMeasureSpec(lefts[c + 1] - lefts[c], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(tops[r + 1] - tops[r], MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(lefts[lefts.length - 1], widthMeasureSpec),
                resolveSize(tops[tops.length - 1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        scrollCells(0, 0);
    }

    /** Moves the body by (dx, dy) within the table's bounds and lays the cells out again. */
    private void scrollCells(int dx, int dy) {
        offsetX = Math.max(0, Math.min(offsetX + dx, lefts[lefts.length - 1] - getWidth()));
        offsetY = Math.max(0, Math.min(offsetY + dy, tops[tops.length - 1] - getHeight()));
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r].length; c++) {
                int x = c == 0 ? 0 : lefts[c] - offsetX;
                int y = r == 0 ? 0 : tops[r] - offsetY;
                cells[r][c].layout(x, y, x + lefts[c + 1] - lefts[c], y + tops[r + 1] - tops[r]);
            }
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Scrolling here follows the finger only. The library also flings after the finger
                // lifts.
                scrollCells(Math.round(lastX - ev.getX()), Math.round(lastY - ev.getY()));
                lastX = ev.getX();
                lastY = ev.getY();
                break;
        }
        return true;
    }
}
