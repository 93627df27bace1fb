/*
 * Reuses the web screen with its own layout, reading the address from "LinkUrl".
 */
package com.lorvotor.jzfp.activity;

import com.lorvotor.jzfp.R;

/**
 * 统计报表网页，地址为extra "LinkUrl"
 */
public class WebViewActivity2 extends WebViewActivity {
    {
        layoutId = R.layout.activity_web_view2;
        urlKey = "LinkUrl";
    }
}
