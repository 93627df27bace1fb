/*
 * Shows a customer-service screen of five buttons that all share one click listener. Two buttons
 * hand a fixed phone number to the system dialer, two open a chat deep link in an installed chat
 * app, and one only reports that no agent is available. init must run after setContentView,
 * because it looks the buttons up in that layout.
 */
package com.lorvotor.jzfp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseActivity;
import com.lorvotor.jzfp.pojo.NewMsg;

import org.minetec.util.GeneralUtil;

public class IMActivity extends BaseActivity{

    private Button customService01,customService02,customService03,customService04,customService05;

    private NewMsg newMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im);

        newMsg=(NewMsg)getIntent().getSerializableExtra("newMsg");

        ((TextView)findViewById(R.id.tv_head_title)).setText("在线客服");

        // init wires the buttons. It needs the layout set above, or findViewById returns null and
        // setOnClickListener throws.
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

    public void init() {
        customService01=(Button)findViewById(R.id.btn_custom_service01);
        customService02=(Button)findViewById(R.id.btn_custom_service02);
        customService03=(Button)findViewById(R.id.btn_custom_service03);
        customService04=(Button)findViewById(R.id.btn_custom_service04);
        customService05=(Button)findViewById(R.id.btn_custom_service05);


        customService01.setOnClickListener(clickListener);
        customService02.setOnClickListener(clickListener);
        customService03.setOnClickListener(clickListener);
        customService04.setOnClickListener(clickListener);
        customService05.setOnClickListener(clickListener);
    }

    /**
     * Dispatches on the view id. Ids 04 and 05 go straight to the dialer, and every other id goes
     * through the installed-app check first, so button 03 also shows the missing-app toast when
     * the chat app is absent.
     */
    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.btn_custom_service04){
                //调用系统拨号
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:028-55500001"));
                // ACTION_DIAL only pre-fills the number in the dialer; the user still has to place
                // the call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                IMActivity.this.startActivity(intent);
            }else if(v.getId()==R.id.btn_custom_service05){
                //调用系统拨号
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:028-55500002"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                IMActivity.this.startActivity(intent);
            }else{
                // The app is checked by package name before a deep link is built, because without
                // it an ACTION_VIEW on that scheme may have no handler to start.
                boolean mExist=GeneralUtil.isAppExist(IMActivity.this, "com.tencent.mobileqq");
                if(mExist){
                    String imUrl=null;
                    switch(v.getId()){
                        case R.id.btn_custom_service01:
                            imUrl="mqqwpa://im/chat?chat_type=wpa&uin=10000001&version=1";
                            break;
                        case R.id.btn_custom_service02:
                            imUrl="mqqwpa://im/chat?chat_type=wpa&uin=10000002&version=1";
                            break;
                        case R.id.btn_custom_service03:
                            // Button 03 leaves imUrl null, so the check below starts no activity.
                            Toast.makeText(IMActivity.this, "暂时没有客服！", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    // imUrl stays null for any id not listed in the switch, so only buttons 01 and
                    // 02 open a chat.
                    if(imUrl!=null){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(imUrl)));
                    }
                }else{
                    Toast.makeText(IMActivity.this,  "未找到QQ应用", Toast.LENGTH_LONG).show();
                }
            }
        }
    };


}
