/*
 * Hosts one of four fragments in the container and swaps it, together with the header title,
 * whenever a different radio button in the tab bar is checked. On creation it runs the update
 * check through AppManager, but only once both storage permissions are held when PermissionUtil
 * asks for a check. If they are missing it requests them and picks up again in
 * onRequestPermissionsResult. The back key exits only when pressed twice within two seconds.
 */
package com.lorvotor.jzfp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseActivity;
import com.lorvotor.jzfp.dao.NewMsgDao;
import com.lorvotor.jzfp.fragment.MainAboutFragment;
import com.lorvotor.jzfp.fragment.MainHomeFragment;
import com.lorvotor.jzfp.fragment.MainNewMsgFragment;
import com.lorvotor.jzfp.fragment.MainProfileFragment;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.pojo.NewMsg;
import com.lorvotor.jzfp.utils.PermissionUtil;

import java.util.Timer;
import java.util.TimerTask;

public class StaffIndexActivity extends BaseActivity {

    /**
     * Filled by ViewUtils.inject in onCreate, so this and headTitleTv are null until that call.
     */
    @ViewInject(R.id.rg_main_tabbar)
    private RadioGroup tabBarRg;
    private FragmentTransaction transaction;
    /**
     * Each fragment is created the first time its tab is chosen and reused afterwards; the home
     * one is created up front in init.
     */
    private Fragment homeFragment, newsFragment, profileFragment, aboutFragment;
    @ViewInject(R.id.tv_head_title)
    private TextView headTitleTv;
    private NewMsg newMsg;
    private NewMsgDao dao;

    /**
     * Maps the checked button id to its fragment and title; any other id is ignored.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_home:
                    if (homeFragment == null) {
                        homeFragment = new MainHomeFragment();
                    }
                    headTitleTv.setText(R.string.app_name);
                    replaceFragment(homeFragment);
                    break;
                case R.id.rb_new_msg:
                    if (newsFragment == null) {
                        newsFragment = new MainNewMsgFragment();
                    }
                    headTitleTv.setText(R.string.main_new_msg);
                    replaceFragment(newsFragment);
                    break;
                case R.id.rb_profile:
                    if (profileFragment == null) {
                        profileFragment = new MainProfileFragment();
                    }
                    headTitleTv.setText(R.string.main_profile);
                    replaceFragment(profileFragment);
                    break;
                case R.id.rb_about:
                    if (aboutFragment == null) {
                        aboutFragment = new MainAboutFragment();
                    }
                    headTitleTv.setText("关于");
                    replaceFragment(aboutFragment);
                    break;
                default:
                    break;
            }
        }

    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before init, because init attaches the listener to tabBarRg.
        ViewUtils.inject(this);
        init();
        if (PermissionUtil.needCheckPermission()) {
            if (hasPermissons(StaffIndexActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AppManager.getAppManager().checkUpdateOnIndex(StaffIndexActivity.this);
            } else {
                // The request code ties this request to the branch in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(StaffIndexActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            AppManager.getAppManager().checkUpdateOnIndex(StaffIndexActivity.this);
        }
    }

    private static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE = 1;

    /**
     * Stops at the first permission not granted and returns false; true only if every listed
     * permission is granted, and also true when none are passed.
     */
    public static boolean hasPermissons(@NonNull Activity activity, @NonNull String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_WRITE_EXTERNAL_STORAGE:
                // Re-checks both permissions directly rather than reading grantResults, so the
                // update check runs only when both are held.
                if (hasPermissons(StaffIndexActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AppManager.getAppManager().checkUpdateOnIndex(StaffIndexActivity.this);
                } else {
                    Toast.makeText(StaffIndexActivity.this, "存储权限被拒绝，可能会影响APP升级！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Any other request code skips the switch and only reaches super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void init() {
        // The home fragment is shown before the listener is attached, so the first screen does not
        // depend on a check event.
        homeFragment = new MainHomeFragment();
        replaceFragment(homeFragment);
        tabBarRg.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Each call opens and commits its own transaction; replace removes whatever fragment the
     * container held.
     */
    public void replaceFragment(Fragment fragment) {
        transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }


    /**
     * Set by the first back press and cleared by the timer two seconds later; a second press while
     * it is set exits the app.
     */
    private boolean enableExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!enableExit) {
                enableExit = true;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // The task runs on the Timer's own thread, clears the flag after 2000 ms and
                // cancels its timer so that thread ends.
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        enableExit = false;
                        timer.cancel();
                    }
                };
                timer.schedule(task, 2000);
            } else {
                AppManager appManager = AppManager.getAppManager();
                appManager.AppExit(this);
            }
        }
        // Every key, back included, ends here with false, and super.onKeyDown is not called.
        return false;
    }

}
