/*
 * Logs a staff user in against the remote API and caches the result locally before moving to the
 * staff home screen. onCreate injects the annotated views and prepares the local user database and
 * the login button. Once storage permission is held, it asks AppManager to check for an update. A
 * login click validates the fields, hashes the password with MD5, sends it with device details
 * through HttpUtil, and shows a cancellable progress dialog. The progressShow flag is shared by
 * the dialog, the response callback and onDestroy, so a response that arrives after a cancel or a
 * destroy does nothing.
 */
package com.lorvotor.jzfp.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseActivity;
import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.dao.UserDao;
import com.lorvotor.jzfp.db.StaffDaoMaster;
import com.lorvotor.jzfp.db.StaffDaoSession;
import com.lorvotor.jzfp.manager.ACache;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.pojo.UserInfo;
import com.lorvotor.jzfp.utils.DeviceIdUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.PermissionUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.minetec.util.CharSeqUtil;
import org.minetec.util.EnDecryptUtil;
import org.minetec.util.JsonUtil;

public class LoginActivity extends BaseActivity {
    @ViewInject(R.id.et_user_name)
    EditText userNameEt;
    @ViewInject(R.id.et_password)
    EditText passwordEt;
    @ViewInject(R.id.tv_register)
    TextView registerTv;
    @ViewInject(R.id.tv_password_forget)
    TextView forgetTv;
    @ViewInject(R.id.btn_login)
    Button login;

    /**
     * Holds the last login request, built from the typed name and the hashed password. The success
     * callback uses a separate local User parsed from the response instead.
     */
    private User user;
    /**
     * True while a login request is pending. Cancelling the dialog or onDestroy clears it, and the
     * success callback checks it.
     */
    private boolean progressShow;
    /**
     * Kept as a field so onDestroy can close the database opened in init.
     */
    private StaffDaoMaster.DevOpenHelper helper;
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // Fills the @ViewInject fields. It must run before init, which calls
        // login.setOnClickListener.
        ViewUtils.inject(this);

        init();
        registerTv.setVisibility(View.GONE);
        forgetTv.setVisibility(View.GONE);
        // When needCheckPermission is false, the update check runs at once. Otherwise it waits
        // until both storage permissions are held, either already or through the result callback.
        if(PermissionUtil.needCheckPermission()) {
            if (PermissionUtil.hasPermissons(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AppManager.getAppManager().checkUpdateOnIndex(this);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        PERMISSIONS_WRITE_EXTERNAL_STORAGE);
            }
        }else {
            AppManager.getAppManager().checkUpdateOnIndex(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every request code still reaches the superclass at the end.
        if (requestCode == PERMISSIONS_WRITE_EXTERNAL_STORAGE) {
            if (PermissionUtil.hasPermissons(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AppManager.getAppManager().checkUpdateOnIndex(this);
            } else {
                // Login still works when storage is denied; only the update check is skipped.
                Toast.makeText(this, "存储权限被拒绝，可能会影响APP升级！", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void init(){
        // Opens the local database once per activity. The click listener below captures the
        // UserDao taken from this session.
        helper=new StaffDaoMaster.DevOpenHelper(this, null);
        SQLiteDatabase db=helper.getWritableDatabase();
        StaffDaoMaster master=new StaffDaoMaster(db);
        StaffDaoSession session=master.newSession();
        final UserDao userDao=session.getUserDao();
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userName is the live Editable, not a snapshot, so the success callback reads
                // whatever the field holds when the response arrives.
                final Editable userName = userNameEt.getText();
                Editable password = passwordEt.getText();
                // The account is checked before the password, so when both are empty only the
                // account prompt appears.
                if(CharSeqUtil.isEmpty(userNameEt.getText())){
                    Toast.makeText(LoginActivity.this, "请输入账号", Toast.LENGTH_SHORT).show();
                }else if(CharSeqUtil.isEmpty(passwordEt.getText())){
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                }else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘

                    // Only the MD5 hex digest of the password goes into the request; the plain
                    // text is not sent.
                    user = new User(null, null, false, userName.toString(), EnDecryptUtil.MD5HexEncrypt(password.toString()));

                    UserInfo userInfo = getUserInfo();

                    Map<String, String> args = new HashMap<>();
                    args.put("userJsonStr", JsonUtil.toJson(user));
                    args.put("userInfo", JsonUtil.toJson(userInfo));
                    // param selects the server operation, while userJsonStr and userInfo carry the
                    // credentials and the device details.
                    args.put("param", GetDataParam.Get_User_Record.name());

                    progressShow = true;
                    final ProgressDialog pd = new ProgressDialog(LoginActivity.this);
                    // Back can still cancel the dialog but an outside tap cannot. A cancel only
                    // clears progressShow; the request keeps running.
                    pd.setCanceledOnTouchOutside(false);
                    pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            progressShow = false;
                        }
                    });
                    pd.setMessage("正在登录……");
                    pd.show();

                    HttpUtil.getInstance().doPostAsyncRefresh(args, new HttpUtil.ResponseListener(LoginActivity.this) {
                        @Override
                        public void onPostSuccess(GetData getData) {
                            // The dialog is dismissed first in every case. After that, a cancelled
                            // login returns before anything is stored or opened.
                            pd.dismiss();
                            if (!progressShow) {
                                return;
                            }
                            if (getData.isSuccess()) {
                                // The response user replaces the request one. Its name is
                                // overwritten with the typed account, and the password saved below
                                // is whatever the response carried.
                                User user = JsonUtil.jsonToObj(getData.getData(), User.class, true);
                                user.setUserName(userName.toString());
                                AppApplication appApplication = (AppApplication) getApplication();
                                appApplication.setUser(user);
                                // insertOrReplace overwrites an existing row with the same key, so
                                // logging in again as that user replaces the earlier row.
                                userDao.insertOrReplace(user);
                                ACache.get(LoginActivity.this).put("user",user);
                                SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("username", user.getUserName());
                                editor.putString("password", user.getPassword());
                                // commit writes synchronously on the main thread, and its boolean
                                // result is ignored.
                                editor.commit();
                                Intent intent=new Intent();
                                intent.setClass(LoginActivity.this, StaffIndexActivity.class);
                                startActivity(intent);
                                // Finishing removes the login screen from the back stack, so
                                // pressing Back on the staff home does not return here.
                                LoginActivity.this.finish();

                            } else {
                                Toast.makeText(LoginActivity.this, getData.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onPostError(Request request, IOException e) {
                            // Both error paths let the superclass handle the failure and then only
                            // close the dialog. progressShow stays true until the next attempt or
                            // onDestroy.
                            super.onPostError(request, e);
                            pd.dismiss();
                        }


                        @Override
                        public void onPostFailure(Request request, int httpStatus) {
                            super.onPostFailure(request, httpStatus);
                            pd.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cleared before teardown so that a late success response just dismisses the dialog and
        // returns without starting StaffIndexActivity.
        progressShow = false;
        if (helper != null) {
            helper.close();
        }
        super.onDestroy();
    }

    @NonNull
    private UserInfo getUserInfo() {
        // Collects the device details sent with the login: the device id, the model name, and the
        // SDK level as a decimal string (for example, level 28 becomes "28").
        String imei = DeviceIdUtil.getDeviceId(this);

        UserInfo userInfo = new UserInfo();
        userInfo.setImei(imei);
        userInfo.setPhone_Model(android.os.Build.MODEL);
        userInfo.setoS_Ver(android.os.Build.VERSION.SDK_INT + "");
        return userInfo;
    }
}
