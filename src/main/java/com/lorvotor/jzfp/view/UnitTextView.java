/*
 * A TextView that opens a unit tree in a popup below itself when clicked and closes it on the next
 * click. The popup and tree are built on the first click, rooted at the unit from the
 * application's getUser_2(), and kept for later clicks. Picking a node name dismisses the popup
 * and hands that unit to the callback set with setFinishCallBack.
 */
package com.lorvotor.jzfp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.adapter.UnitTreeAdapter;
import com.lorvotor.jzfp.manager.AppApplication;
import com.lorvotor.jzfp.pojo.Unit;

import java.util.ArrayList;
import java.util.List;

import org.minetec.common.ViewHolder;

/**
 * 单位选择：点击弹出当前用户单位的单位树，选中后回调
 */
public class UnitTextView extends TextView {

    /**
     * 选中单位的回调
     */
    public interface UnitCodeCallBack<T> {
        void setCallBack(T t);
    }

    private Solve7PopupWindow popupWindow;
    private UnitCodeCallBack<Unit> callBack;

    public UnitTextView(Context context) {
        this(context, null);
    }

    public UnitTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the default TextView look for views created from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UnitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because creation is lazy, the tree reflects the user's unit as it was at the
                // first click; later changes are not picked up.
                if (popupWindow == null) {
                    createUnitTree();
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(UnitTextView.this);
                }
            }
        });
    }

    public void setFinishCallBack(UnitCodeCallBack<Unit> callBack) {
        this.callBack = callBack;
    }

    public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void createUnitTree() {
        AppApplication application = (AppApplication) getContext().getApplicationContext();
        List<Unit> units = new ArrayList<>();
        // The tree starts from this single root; further rows come from UnitTreeAdapter as nodes
        // are expanded.
        units.add(application.getUser_2().getUnit());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tree, null);
        popupWindow = new Solve7PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListView contentLv = (ListView) view.findViewById(R.id.lv_content);
        contentLv.setAdapter(new UnitTreeAdapter(getContext(), units) {
            @Override
            public void actionOnNodeBodyClick(ViewHolder holder, Unit item, View convertView, int position) {
                popupWindow.dismiss();
                // The popup is dismissed first, then the callback runs; setFinishCallBack must
                // have been called before a node is picked.
                callBack.setCallBack(item);
            }
        });
    }
}
