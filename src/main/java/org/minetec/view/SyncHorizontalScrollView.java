/*
 * Horizontal scroll view that adds only an animated jump to an x offset.
 */
package org.minetec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向导航条
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 平滑滚动到横向位置x */
    public void animOnScroll(int x) {
        // smoothScrollTo limits x to the scrollable range and keeps y at 0.
        smoothScrollTo(x, 0);
    }
}
