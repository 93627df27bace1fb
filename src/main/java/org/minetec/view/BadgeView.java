/*
 * Red count label that hides itself whenever its text is empty and attaches itself over a target
 * view by sharing or creating a FrameLayout around it. badgeGravity is kept so that a later
 * setTargetView applies it even if setBadgeGravity ran before the badge had FrameLayout
 * parameters.
 */
package org.minetec.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：显示在目标控件一角的数字标签
 */
public class BadgeView extends TextView {

    private int badgeGravity = Gravity.RIGHT | Gravity.TOP;

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        // Corners of 9dp, an 18dp minimum width and 5dp side padding; at density 2 these are 18px,
        // 36px and 10px.
        bg.setCornerRadius(9 * d);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(11);
        setGravity(Gravity.CENTER);
        setMinWidth(Math.round(18 * d));
        setPadding(Math.round(5 * d), 0, Math.round(5 * d), 0);
        if (TextUtils.isEmpty(getText())) setVisibility(GONE);
    }

    public void setBadgeText(String text) {
        setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        // Only FrameLayout parameters carry gravity; otherwise the value waits for the next
        // setTargetView.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
            requestLayout();
        }
    }

    /** 把角标放到目标控件上：目标不在FrameLayout里时，用一个FrameLayout替换目标的位置并包住它 */
    public void setTargetView(View target) {
        // Detaching first lets the badge move between targets, since addView rejects a child that
        // already has a parent.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, badgeGravity);
        // A target whose parent is not a ViewGroup gets no badge, and the badge stays detached.
        ViewParent parent = target.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this, lp);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams targetLp = target.getLayoutParams();
            group.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            // The frame takes the target's index and layout parameters, so the surrounding layout
            // places it where the target was.
            group.addView(frame, index, targetLp);
            // A fixed or match_parent size stays on the frame and the target fills it; for
            // example, a 100dp-wide target gives a 100dp frame with the target at match_parent. A
            // second call finds the frame as parent, so no second wrap is made.
            frame.addView(target, new FrameLayout.LayoutParams(
                    targetLp.width == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    targetLp.height == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(this, lp);
        }
    }
}
