/*
 * Stacks a loading view, an error view with a retry button and a lazily built success view in one
 * frame. It shows the view that matches the state passed to updateUI, and the retry button calls
 * the subclass's getData.
 */
package com.lorvotor.jzfp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvotor.jzfp.R;

/**
 * 加载页：0 加载中，2 加载失败（显示信息与重试），3 加载成功
 */
public abstract class LoadingPagerNew extends FrameLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_ERROR = 2;
    public static final int STATE_SUCCESS = 3;

    private View loadingView;
    private View errorView;
    private View successView;

    public LoadingPagerNew(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this frame as parent for layout params but not attached; addView below
        // attaches them.
        loadingView = inflater.inflate(R.layout.view_pager_loading, this, false);
        errorView = inflater.inflate(R.layout.view_pager_error, this, false);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        addView(loadingView);
        addView(errorView);
        // Starting in the loading state keeps initSuccessView out of the constructor, so subclass
        // fields are set before it runs.
        updateUI(STATE_LOADING, null);
    }

    /**
     * 成功页面，第一次切换到成功状态时创建
     */
    protected abstract View initSuccessView();

    /**
     * 重新加载
     */
    protected abstract void getData();

    public void updateUI(int state, String msg) {
        // The success view is built only once, and later successes reuse it. Any other state
        // value, such as 1, hides all three views.
        if (state == STATE_SUCCESS && successView == null) {
            successView = initSuccessView();
            addView(successView);
        }
        if (state == STATE_ERROR) {
            ((TextView) errorView.findViewById(R.id.tv_error_msg)).setText(msg);
        }
        loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
        if (successView != null) {
            successView.setVisibility(state == STATE_SUCCESS ? View.VISIBLE : View.GONE);
        }
    }
}
