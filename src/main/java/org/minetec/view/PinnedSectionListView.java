/*
 * After the normal rows are drawn, draws a copy of the current section header at the top, sliding
 * it up as the next header reaches it. updatePinned rebuilds the copy from the adapter on every
 * draw and stores pinned and pinnedTop for hit-testing in dispatchTouchEvent. The copy is never
 * attached to the list, so it gets no touches; a tap on it is cancelled instead.
 */
package org.minetec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.minetec.adapter.SectionAdapter;

/**
 * 分组列表：当前分组的标题行(SectionAdapter.isItemViewTypePinned)固定在列表顶部，下一个标题上来时被顶出
 */
public class PinnedSectionListView extends ListView {

    private final int touchSlop;
    private View pinned;
    private int pinnedType = -1, pinnedTop;
    private float downX, downY;
    private boolean downOnPinned;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!updatePinned()) return;
        canvas.save();
        canvas.translate(getPaddingLeft(), pinnedTop);
        canvas.clipRect(0, 0, pinned.getWidth(), pinned.getHeight());
        pinned.draw(canvas);
        canvas.restore();
    }

    private boolean updatePinned() {
        ListAdapter a = getAdapter();
        if (!(a instanceof SectionAdapter) || getChildCount() == 0) { pinned = null; return false; }
        SectionAdapter<?> adapter = (SectionAdapter<?>) a;
        int first = getFirstVisiblePosition();
        int section = first;
        while (section >= 0 && !adapter.isItemViewTypePinned(adapter.getItemViewType(section))) section--;
        // If the first visible row is the header itself and has not yet scrolled under the top
        // padding, the real row is already showing, so no copy is drawn.
        if (section < 0 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) { pinned = null; return false; }
        int type = adapter.getItemViewType(section);
        // The previous copy is passed as convertView only when its view type matches, which lets
        // the adapter reuse it.
        pinned = adapter.getView(section, type == pinnedType ? pinned : null, this);
        pinnedType = type;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams lp = pinned.getLayoutParams();
        // Width is fixed to the list's inner width. Height is exact only when the layout
        // parameters give a positive height; otherwise it is unconstrained.
        int heightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinned.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
        pinnedTop = getPaddingTop();
        for (int i = 1; i < getChildCount(); i++) {
            if (adapter.isItemViewTypePinned(adapter.getItemViewType(first + i))) {
                // The next visible header pushes the copy up: with a 40px copy and the next
                // header's top at 30, pinnedTop becomes -10.
                pinnedTop = Math.min(pinnedTop, getChildAt(i).getTop() - pinned.getHeight());
                break;
            }
        }
        return true;
    }

    /** 点在固定标题上的单击不落到它下面被遮住的行上 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOnPinned = pinned != null && downY >= pinnedTop && downY < pinnedTop + pinned.getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement beyond the touch slop turns the tap into a scroll, which proceeds
                // normally.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) downOnPinned = false;
                break;
            case MotionEvent.ACTION_UP:
                if (downOnPinned) {
                    downOnPinned = false;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // Sending a cancel instead of the up clears the pressed row without a click;
                    // the up itself is consumed.
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
