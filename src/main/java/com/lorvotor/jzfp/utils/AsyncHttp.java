/*
 * Dispatches Handler messages to three hooks, postStart, postProgress and postResult, which are
 * empty here, so a subclass decides what each one does.
 */
package com.lorvotor.jzfp.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

public class AsyncHttp {

    private static final int MESSAGE_POST_START = 0x0;
    private static final int MESSAGE_POST_PROGRESS = 0x01;
    private static final int MESSAGE_POST_RESULT = 0x02;

    private Handler handler;

    public AsyncHttp() {
        // The no-argument Handler binds to the current thread's Looper, so the constructor must
        // run on a thread that has one, and the hooks then run on that thread.
        handler = new InternalHandler();
    }

    @SuppressLint("HandlerLeak")
    private class InternalHandler extends Handler {

        public InternalHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message code other than the three constants is ignored; msg.obj is passed
            // through unchanged for progress and result.
            switch (msg.what) {
                case MESSAGE_POST_START:
                    postStart();
                    break;
                case MESSAGE_POST_PROGRESS:
                    postProgress(msg.obj);
                    break;
                case MESSAGE_POST_RESULT:
                    postResult(msg.obj);
                    break;
            }
        }
    }


    public void postResult(Object result) {
    }

    public void postProgress(Object value) {
    }

    public void postStart() {
    }


}
