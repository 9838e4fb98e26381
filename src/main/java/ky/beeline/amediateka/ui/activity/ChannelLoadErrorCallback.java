/*
 * Routes an RxJava error from loading a channel to ChannelDetailActivity's static load-error
 * handler. Only the fragment manager is captured, because that handler needs no activity.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;

import rx.functions.Action1;

final class ChannelLoadErrorCallback implements Action1 {

    private final FragmentManager fragmentManager;

    private ChannelLoadErrorCallback(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static Action1 create(FragmentManager fragmentManager) {
        return new ChannelLoadErrorCallback(fragmentManager);
    }

    @Override
    public void call(Object error) {
        // Error values from RxJava are Throwables, which this cast expects.
        ChannelDetailActivity.handleLoadError(fragmentManager, (Throwable) error);
    }

}
