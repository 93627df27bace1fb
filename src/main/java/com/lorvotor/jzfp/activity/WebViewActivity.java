/*
 * Shows a web page in a WebView whose address comes from an intent extra. The layout and the extra
 * key are read from protected fields in onCreate, so a subclass can change both before the screen
 * is built.
 */
package com.lorvotor.jzfp.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseActivity;

/**
 * 网页浏览，地址为extra "url"
 */
public class WebViewActivity extends BaseActivity {
    @ViewInject(R.id.wv_content)
    private WebView contentWv;
    protected int layoutId = R.layout.activity_web_view;
    protected String urlKey = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        ViewUtils.inject(this);

        contentWv.getSettings().setJavaScriptEnabled(true);
        contentWv.getSettings().setUseWideViewPort(true);
        contentWv.getSettings().setDefaultTextEncodingName("utf-8");
        contentWv.getSettings().setLoadWithOverviewMode(true);
        // Keeps link clicks inside this WebView instead of handing them to another app.
        contentWv.setWebViewClient(new WebViewClient());
        contentWv.loadUrl(getIntent().getStringExtra(urlKey));
    }
}
