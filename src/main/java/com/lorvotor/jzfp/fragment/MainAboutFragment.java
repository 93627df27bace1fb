/*
 * Inflates the about screen and fills it with the QR image resource from AppConfig and the
 * installed app's version name.
 */
package com.lorvotor.jzfp.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.manager.AppConfig;

import org.minetec.util.GeneralUtil;

/**
 * 关于：二维码与版本号
 */
public class MainAboutFragment extends Fragment {

    public MainAboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_main_about, container, false);
        ImageView qrCodeIv = (ImageView) view.findViewById(R.id.iv_qr_code);
        qrCodeIv.setImageResource(AppConfig.QR_CODE);
        TextView versionTv = (TextView) view.findViewById(R.id.tv_version);
        // The fragment is already attached during onCreateView, so getActivity() gives the version
        // lookup a Context.
        versionTv.setText("版本号：" + GeneralUtil.getAppVersionName(getActivity()));
        return view;
    }
}
