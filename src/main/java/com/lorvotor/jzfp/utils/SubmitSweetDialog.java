/*
 * Extends SweetDialog to replace its progress state with a final success or error result. The two
 * error animations are loaded once in the constructor and reused on every playAnimation call,
 * while success runs the SuccessTickView and stops the ProgressWheel. Views are looked up through
 * getView, so the layout the dialog shows must contain fl_error, fl_success, iv_error,
 * pw_progressWheel, stv_success, tv_msg and btn_ensure.
 */
package com.lorvotor.jzfp.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.OptAnimationLoader;
import cn.pedant.SweetAlert.SuccessTickView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.lorvotor.jzfp.R;

import org.minetec.view.SweetDialog;

public class SubmitSweetDialog extends SweetDialog {

    private Animation mErrorInAnim;
    private AnimationSet mErrorXInAnim;

    public SubmitSweetDialog(Context context) {
        // Defaults to the sweet_dialog_default style.
        this(context, R.style.sweet_dialog_default);
    }

    public SubmitSweetDialog(Context context, int style) {
        super(context, style);
        mErrorInAnim = OptAnimationLoader.loadAnimation(getContext(), R.anim.error_frame_in);
        // The cast requires error_x_in to be defined as an animation set.
        mErrorXInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.error_x_in);
    }

    public void playAnimation(int type, CharSequence message) {
        // Type 0 shows the error frame and type 1 the success frame; any other value leaves both
        // frames as they were but still sets the message and shows the button.
        switch (type){
            case 0:
                FrameLayout FlError = (FrameLayout) getView(R.id.fl_error);
                FrameLayout FlSuccess = (FrameLayout) getView(R.id.fl_success);
                // The opposite frame is hidden first so only one result is visible.
                FlSuccess.setVisibility(View.GONE);
                FlError.setVisibility(View.VISIBLE);

                ImageView errorIcon = (ImageView) getView(R.id.iv_error);
                FlError.startAnimation(mErrorInAnim);
                errorIcon.startAnimation(mErrorXInAnim);
                break;
            case 1:
                FrameLayout FlError1 = (FrameLayout) getView(R.id.fl_error);
                FrameLayout FlSuccess1 = (FrameLayout) getView(R.id.fl_success);
                FlError1.setVisibility(View.GONE);
                FlSuccess1.setVisibility(View.VISIBLE);

                ProgressWheel pw_progressWheel = (ProgressWheel) getView(R.id.pw_progressWheel);
                SuccessTickView stv_success = (SuccessTickView) getView(R.id.stv_success);
                stv_success.setVisibility(View.VISIBLE);
                stv_success.startTickAnim();
                pw_progressWheel.stopSpinning();
                // Stopping the spin and setting progress to 1 leaves the wheel drawn as a
                // completed state instead of spinning.
                pw_progressWheel.setProgress(1);
                break;
        }
        // A null message keeps whatever text tv_msg already had.
        if(message!=null){
            TextView tv_msg = (TextView) getView(R.id.tv_msg);
            tv_msg.setText(message);
        }
        // The confirm button appears after any call, whichever type was passed.
        getView(R.id.btn_ensure).setVisibility(View.VISIBLE);
    }

}
