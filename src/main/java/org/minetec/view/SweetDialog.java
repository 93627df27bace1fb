/*
 * Dialog whose helpers look views up by id in its content, so they work only after setContentView.
 * The one-argument constructor applies the default style resource.
 */
package org.minetec.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvotor.jzfp.R;

/**
 * 无标题对话框，按id取内容布局里的控件
 */
public class SweetDialog extends Dialog {

    public SweetDialog(Context context) {
        this(context, R.style.sweet_dialog_default);
    }

    public SweetDialog(Context context, int theme) {
        super(context, theme);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // The caller's target type drives the unchecked cast; a mismatch shows up as a
        // ClassCastException at the call site.
        return (T) findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    /** 默认窗口：屏幕宽度的85%，居中 */
    public void setDefault() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the width changes, for example to 918px on a 1080px-wide screen; the height keeps
        // its current value.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
        getWindow().setAttributes(lp);
    }
}
