/*
 * Builds the profile screen. It shows the stored user's name followed by the names of their unit
 * and of the units whose codes are prefixes of its code, looked up in the basic database, plus the
 * app version beside the update check. One shared click listener opens the IM screen, shows a "not
 * yet available" toast, starts an update check, or asks the user to confirm logout. Logout clears
 * the cache, overwrites the saved name and password in the "user" preferences, opens the login
 * screen and finishes all activities.
 */
package com.lorvotor.jzfp.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.activity.IMActivity;
import com.lorvotor.jzfp.activity.LoginActivity;
import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.manager.ACache;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.pojo.Unit;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.minetec.util.GeneralUtil;
import org.minetec.view.SweetDialog;

public class MainProfileFragment extends Fragment {

    /**
     * Set when the logout dialog is built; the dialog's confirm listener reads this field to
     * cancel it.
     */
    SweetDialog dialog =null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("MainProfileFragment", "onCreateView");
        View view = inflater.inflate(R.layout.fragment_main_profile, container, false);


        TextView msgTv = (TextView) view.findViewById(R.id.tv_op3);
        TextView setTv = (TextView) view.findViewById(R.id.tv_setting);
        Button exitTv = (Button) view.findViewById(R.id.btn_exit);
        TextView tv_update_check = (TextView) view.findViewById(R.id.tv_update_check);
        msgTv.setOnClickListener(clickListener);
        setTv.setOnClickListener(clickListener);
        exitTv.setOnClickListener(clickListener);
        tv_update_check.setOnClickListener(clickListener);


        TextView nicknameTv = (TextView) view.findViewById(R.id.tv_nickname);
        AppApplication application = (AppApplication) getActivity().getApplication();
        // The application must already hold a user with a unit before this view is created,
        // because both are dereferenced below without checks.
        User user2 = application.getUser_2();

        UnitDao unitDao = DaoFactory.getUnitDao(getActivity());
        //本级信息
       String currUnitCode= user2.getUnit().getUnitCode();
        // Collects prefixes of the unit code plus the code itself. Which prefix lengths are used
        // depends on how long the code is.
        List<String> currUnitCodes=new ArrayList<>();
        //上级信息
        if (currUnitCode.length()<9){
            // A code shorter than 9 characters drops 4 and then 2 trailing characters when it is
            // long enough. For example, "123456" gives "12" and "1234". A 3- or 4-character code
            // gives only the 2-dropped prefix, and a code of 2 characters or fewer gives none.
            if (currUnitCode.length()>4){
                 String superUnitCodeC = currUnitCode.substring(0, currUnitCode.length() - 4);
                currUnitCodes.add(superUnitCodeC);
            }
            if (currUnitCode.length()>2){
                String superUnitCodeB = currUnitCode.substring(0, currUnitCode.length() - 2);
                currUnitCodes.add(superUnitCodeB);
            }
        }else if (currUnitCode.length()==9){
            // A 9-character code drops 3 and 5 characters, so "123456789" gives "123456" and
            // "1234".
            String superUnitCodeC = currUnitCode.substring(0, currUnitCode.length() - 3);
            String superUnitCodeB = currUnitCode.substring(0, currUnitCode.length() - 5);
            currUnitCodes.add(superUnitCodeC);
            currUnitCodes.add(superUnitCodeB);
        }else {
            // Only lengths above 9 reach this branch. Such a code drops 3 and 6 characters, so a
            // 12-character code gives its first 9 and first 6 characters.
            String superUnitCodeC = currUnitCode.substring(0, currUnitCode.length() - 3);
            String superUnitCodeB = currUnitCode.substring(0, currUnitCode.length() - 6);
            currUnitCodes.add(superUnitCodeC);
            currUnitCodes.add(superUnitCodeB);
        }
        currUnitCodes.add(currUnitCode);
        try {
            // One IN query fetches all matching units. No ordering is set, so the names appear in
            // the order the query returns them. Codes with no stored unit are simply left out.
            List<Unit> list = unitDao.queryBuilder().where(UnitDao.Properties.UnitCode.in(currUnitCodes)).build().list();
            String userName = user2.getUserName();
            String temp=userName+"<br>[";
            for (Unit  unit:list) {
                temp+=unit.getUnitName()+"-";
            }
            // The substring cuts the trailing "-". With units "A" and "B" this gives
            // "name<br>[A-B]". With no units nothing is cut, giving "name<br>[]".
            nicknameTv.setText(Html.fromHtml((list.isEmpty() ? temp : temp.substring(0,temp.length()-1))+"]"));
        }catch (Exception e){
            // On any failure the nickname view keeps the text from its layout, because setText is
            // the last step in the try block.
            e.printStackTrace();
        }

        // The version name is wrapped in a colored font tag, which Html.fromHtml parses.
        tv_update_check.setText(Html.fromHtml("检查更新："+"<font color=\"#99cccc\">"+ GeneralUtil.getAppVersionName(getActivity()) +"</font>"));

        return view;
    }

    /**
     * This field initializer runs when the fragment is constructed, before onCreateView attaches
     * the listener to the four views.
     */
    public View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_op3:
                    Intent intent = new Intent(getActivity(),IMActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_setting:
                    ToastUtil.makeTextDefault(getActivity(),"功能暂未开放！",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.tv_update_check:
                    AppManager.getAppManager().checkUpdate(getActivity());
                    break;
                case R.id.btn_exit:
                    // The confirm listener reads the dialog field only when tapped. The field is
                    // assigned before show(), so it holds this dialog by then.
                    dialog = DialogUtil.createMsgDefault(getActivity(), "确定退出当前帐号吗？",
                            new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     dialog.cancel();
                                     //清空缓存
                                     ACache mCache = ACache.get(getActivity());
                                     mCache.clear();
                                     //清空用户信息
                                     SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                                     SharedPreferences.Editor editor = preferences.edit();
                                     // The saved name and password are overwritten with fixed
                                     // values rather than removed, so a later reader finds
                                     // "defaultname" and "0". commit writes them synchronously.
                                     editor.putString("username", "defaultname");
                                     editor.putString("password", "0");
                                     editor.commit();

                                     Intent intent = new Intent(getActivity(), LoginActivity.class);
                                     // The login screen is started through this fragment's
                                     // activity before finishAllActivity runs.
                                     startActivity(intent);
                                     AppManager.getAppManager().finishAllActivity();
                                 }
                             }, null
                    );
                    dialog.show();
                    break;
            }
        }
    };
}
