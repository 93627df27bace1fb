/*
 * Gives EventBus a ready-made subscriber list: MainNewMsgFragment gets one onEventMainThread
 * method for NewMsg events, delivered on the main thread with priority 0 and not sticky. Every
 * other class gets null.
 */
package de.greenrobot.event;

import com.lorvotor.jzfp.fragment.MainNewMsgFragment;
import com.lorvotor.jzfp.pojo.NewMsg;

class GeneratedSubscriberIndex extends SubscriberIndex {

    @Override
    SubscriberMethod[] createSubscribersFor(Class<?> subscriberClass) {
        if (subscriberClass == MainNewMsgFragment.class) return new SubscriberMethod[] {
            createSubscriberMethod(subscriberClass, "onEventMainThread", NewMsg.class, ThreadMode.MainThread, 0, false),
        };
        return null;
    }
}
