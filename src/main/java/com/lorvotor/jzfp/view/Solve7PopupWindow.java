/*
 * Before showing as a drop-down on API 24 and up, sets the popup height to the display height less
 * the anchor's on-screen bottom edge, so the popup fills only the space below it; for example,
 * 1920 minus 300 gives 1620.
 */
package com.lorvotor.jzfp.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 解决Android 7.0及以上showAsDropDown全屏高度时覆盖锚点的问题
 */
public class Solve7PopupWindow extends PopupWindow {

    public Solve7PopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
