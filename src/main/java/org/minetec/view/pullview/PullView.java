/*
 * Moves through IDLE, PULLING and LOADING. An upward drag past the touch slop, while no child can
 * scroll further down, scrolls the container up to reveal a hint strip below the content.
 * Releasing at or beyond footerHeight switches to LOADING, holds the strip open and calls the
 * listener once. The owner must call onFooterLoadFinish to return to IDLE, and nothing starts
 * without a listener.
 */
package org.minetec.view.pullview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 上拉加载容器：包住的列表滑到底后继续上拉，松手时超过提示栏高度就回调onFooterPull
 */
public class PullView extends LinearLayout {

    public interface OnFooterPullListener {
        void onFooterPull(PullView view);
    }

    private static final int IDLE = 0, PULLING = 1, LOADING = 2;

    private final int touchSlop, footerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFooterPullListener onFooterPullListener;
    private boolean headerPullEnable = true;
    private int state = IDLE;
    private float downY;

    public PullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerHeight = Math.round(50 * density);
        paint.setColor(Color.GRAY);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** 下拉刷新开关（本项目只用上拉加载） */
    public void setHeaderPullEnable(boolean enable) {
        headerPullEnable = enable;
    }

    public void setOnFooterPullListener(OnFooterPullListener listener) {
        onFooterPullListener = listener;
    }

    /** 加载结束，收起提示栏 */
    public void onFooterLoadFinish() {
        state = IDLE;
        scrollTo(0, 0);
    }

    private boolean atEnd() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(1)) return false;
        }
        return true;
    }

    private int pullDistance(MotionEvent ev) {
        // Half the upward travel, clamped between 0 and two strip heights. At density 2 the strip
        // is 100px, so a 260px drag scrolls 130px and any drag over 400px scrolls 200px.
        return (int) Math.min(Math.max(0, downY - ev.getY()) / 2, 2 * footerHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        // Takes the gesture from the child only when IDLE, so a new pull cannot begin while
        // loading.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == IDLE && onFooterPullListener != null
                && downY - ev.getY() > touchSlop && atEnd()) {
            state = PULLING;
            scrollTo(0, pullDistance(ev));
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Claiming the down only when idle with a listener keeps later moves coming here
                // when no child consumed the down.
                return state == IDLE && onFooterPullListener != null;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE && downY - ev.getY() > touchSlop && atEnd()) state = PULLING;
                if (state == PULLING) scrollTo(0, pullDistance(ev));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state != PULLING) break;
                // A cancel or a short release snaps back; only an up past the strip height starts
                // loading.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullDistance(ev) >= footerHeight) {
                    state = LOADING;
                    scrollTo(0, footerHeight);
                    invalidate();
                    onFooterPullListener.onFooterPull(this);
                } else {
                    onFooterLoadFinish();
                }
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int dy = getScrollY();
        if (dy <= 0) return;
        String hint = state == LOADING ? "正在加载..." : dy >= footerHeight ? "松开加载更多" : "上拉加载更多";
        // After scrolling, the strip spans getHeight() to getHeight()+dy in content coordinates.
        // The baseline sits at its middle plus a third of the text size so the text looks
        // vertically centred.
        canvas.drawText(hint, getWidth() / 2f, getHeight() + dy / 2f + paint.getTextSize() / 3, paint);
    }
}
