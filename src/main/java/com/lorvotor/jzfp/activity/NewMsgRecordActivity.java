/*
 * Shows the body of one item chosen by a "flag" extra and the matching item extra. For "msg" it
 * asks the server for the record with the announcement's ID and renders its Content HTML into a
 * TextView. For "news" it only reads the item from the intent. The WebView is set up to fit pages
 * to its width and to open followed links inside itself.
 */
package com.lorvotor.jzfp.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.Announcement;
import com.lorvotor.jzfp.pojo.News;
import com.lorvotor.jzfp.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.minetec.util.JsonUtil;

public class NewMsgRecordActivity extends BaseActivity {
    @ViewInject(R.id.tv_head_title)
    private TextView headTitleTv;
    @ViewInject(R.id.tv_test)
    private TextView testTv;
    @ViewInject(R.id.wv_content)
    private WebView contentWv;

    private String flag;
    private News news;
    private Announcement msg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmsg_record);

        ViewUtils.inject(this);

        // flag must be present, because switching on a null String throws NullPointerException.
        flag=getIntent().getStringExtra("flag");
        switch(flag){
            case "news":
                news=(News)getIntent().getSerializableExtra("news");
                break;
            case "msg":
                msg=(Announcement)getIntent().getSerializableExtra("msg");
                break;
            default:
                break;
        }
        headTitleTv.setText("阅读");

        init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void init(){
        // Wide viewport, overview mode and an initial scale of 1 together make a page fit the
        // width of the view.
        contentWv.getSettings().setJavaScriptEnabled(true);
        contentWv.getSettings().setUseWideViewPort(true);
        contentWv.getSettings().setDefaultTextEncodingName("utf-8");
        contentWv.getSettings().setLoadWithOverviewMode(true);
        contentWv.setWebViewClient(new AppWebViewClient());
        contentWv.setInitialScale(1);

        switch(flag){
            case "news":
                break;
            case "msg":
                // The ID is sent as a SQL string literal with its quotes doubled, so an ID a'b
                // becomes id='a''b'.
                Map<String,String> args=new HashMap<>();
                args.put("param", GetDataParam.Get_Announcement_Record.name());
                // escape single quotes so the id stays a single SQL string literal
                args.put("whereSQL","id='"+String.valueOf(msg.getId()).replace("'", "''")+"'");
                HttpUtil.getInstance().doPostAsyncRefresh(args,new HttpUtil.ResponseListener(NewMsgRecordActivity.this){
                    @Override
                    public void onPostSuccess(GetData getData){
                        if(getData.isSuccess()){
                            Announcement announcement= JsonUtil.jsonToObj(getData.getData(), Announcement.class);
                            Map msgMap=JsonUtil.jsonToMap(getData.getData(), Object.class);

                            // Content is treated as HTML and rendered as styled text in testTv,
                            // not in the WebView. A response without a Content key throws
                            // NullPointerException here.
                            testTv.setText(Html.fromHtml(msgMap.get("Content").toString()));
                        }else{
                            Toast.makeText(NewMsgRecordActivity.this, getData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Key handling is left entirely to the superclass.
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Loads each clicked link in the same WebView and returns true, so no outside browser is
     * opened.
     */
    class AppWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
