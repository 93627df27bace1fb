/*
 * Passes the context to the base loading frame and adds nothing else.
 */
package com.lorvotor.jzfp.base;

import android.content.Context;

/**
 * Fragment 使用的加载页
 */
public abstract class LoadingPagerNew1 extends LoadingPagerNew {

    public LoadingPagerNew1(Context context) {
        super(context);
    }
}
