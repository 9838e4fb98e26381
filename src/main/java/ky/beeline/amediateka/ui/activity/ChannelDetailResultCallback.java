/*
 * Forwards a loaded Channel from an RxJava success callback to ChannelDetailActivity's static
 * handler. The activity and its fragment manager are captured when the load is subscribed, so the
 * handler can update the screen.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;

import ky.beeline.amediateka.model.Channel;

import rx.functions.Action1;

final class ChannelDetailResultCallback implements Action1 {

    private final ChannelDetailActivity activity;
    private final FragmentManager fragmentManager;

    private ChannelDetailResultCallback(ChannelDetailActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public static Action1 create(ChannelDetailActivity activity, FragmentManager fragmentManager) {
        return new ChannelDetailResultCallback(activity, fragmentManager);
    }

    @Override
    public void call(Object channel) {
        // The observed stream must emit Channel objects. A null emission passes the cast
        // unchanged, so the handler receives null.
        ChannelDetailActivity.handleChannelLoaded(activity, fragmentManager, (Channel) channel);
    }
}
