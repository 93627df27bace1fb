/*
 * Shows a fade-in splash lasting 1.5 seconds. When the animation ends it copies two bundled
 * database files, then signs the user in without the login screen when it can. It tries a User
 * cached in ACache first, then a username and password saved in the user SharedPreferences, and
 * login posts them to the server. A successful login refreshes both stores and opens
 * StaffIndexActivity. A rejection, a network error, a failed request or the absence of saved
 * credentials opens LoginActivity instead.
 */
package com.lorvotor.jzfp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.InstrumentedActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.manager.ACache;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.utils.HttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.minetec.util.JsonUtil;

public class SplashActivity extends InstrumentedActivity  {
    private Animation animation;
    @ViewInject(R.id.iv_splash)
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        AppManager.getAppManager().addActivity(this);
        // imageView is set only by ViewUtils.inject. init must run before setListener, which
        // attaches its listener to the animation that init creates.
        ViewUtils.inject(this);
        init(imageView);
        setListener();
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
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    public void init(ImageView imageView) {
        animation = AnimationUtils.loadAnimation(this, R.anim.splash_fade_in);
        // The duration set here overrides the one in the animation resource.
        animation.setDuration(1500);
        imageView.startAnimation(animation);
    }

    public void setListener() {
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    Map<String,Boolean> dbMap = new HashMap<String,Boolean>();
                    dbMap.put("basic.db", true);
                    dbMap.put("staff.db", true);
                    // If copying throws, a toast is shown and the activity finishes, and the
                    // return skips every login step below, so no other screen opens.
                    AppManager.getAppManager().copyDbFileFromAsset(SplashActivity.this, dbMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SplashActivity.this, "本地数据准备失败", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                User user;
                Intent intent = new Intent();
                // A cached User is installed in the application right away, and login then
                // replaces it with the server's copy.
                if (((user = (User) ACache.get(SplashActivity.this).getAsObject("user")) != null)) {
                    AppApplication app = (AppApplication) getApplication();
                    app.setUser(user);
                    login(user.getUserName(), user.getPassword());
                } else {
                    SharedPreferences share = getSharedPreferences("user", Activity.MODE_PRIVATE);
                    // The defaults mark a missing value. Auto-login runs only when both keys hold
                    // real values, so a stored password of exactly 0 counts as missing.
                    String userName = share.getString("username", "defaultname");
                    String password = share.getString("password", "0");
                    if (!userName.equals("defaultname") && !password.equals("0")) {
                        login(userName, password);
                    } else {
                        intent.setClass(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

        });
    }

    private void login(final String username, final String password) {
        // Only username and password are filled in; the User is sent as JSON together with the
        // Get_User_Record request name.
        User user = new User(null, null, false, username, password);
        Map<String,String> args = new HashMap<String,String>();
        Log.i("userJsonStr", username + "userJsonStr");
        args.put("userJsonStr", JsonUtil.toJson(user));
        args.put("param", GetDataParam.Get_User_Record.name());
        HttpUtil.getInstance().doPostAsyncRefresh(args, new HttpUtil.ResponseListener(this) {
            @Override
            public void onPostSuccess(GetData res) {
                if (res.isSuccess()) {
                    // The username is reset from the argument after parsing. The ACache and
                    // SharedPreferences copies are written from this parsed user, so the saved
                    // password is whatever the server returned.
                    User user = JsonUtil.jsonToObj(res.getData(), User.class, true);
                    user.setUserName(username);
                    AppApplication app1 = (AppApplication) getApplication();
                    app1.setUser(user);
                    ACache.get(SplashActivity.this).put("user", user);
                    SharedPreferences share = getSharedPreferences("user", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = share.edit();
                    editor.putString("username", user.getUserName());
                    editor.putString("password", user.getPassword());
                    editor.commit();
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, StaffIndexActivity.class);
                    startActivity(intent);
                    SplashActivity.this.finish();
                } else {
                    Toast.makeText(SplashActivity.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                    // A rejected login shows the server's message and falls back to the login
                    // screen.
                    startActivity(new Intent().setClass(SplashActivity.this, LoginActivity.class));
                    SplashActivity.this.finish();
                }
            }

            @Override
            public void onPostError(Request request, IOException e) {
                // Network errors and failed responses run the base listener's handling first, then
                // fall back to the login screen like a rejection.
                super.onPostError(request, e);
                startActivity(new Intent().setClass(SplashActivity.this, LoginActivity.class));
                SplashActivity.this.finish();
            }

            @Override
            public void onPostFailure(Request request, int code) {
                super.onPostFailure(request, code);
                startActivity(new Intent().setClass(SplashActivity.this, LoginActivity.class));
                SplashActivity.this.finish();
            }
        });
    }


}
