/*
 * Routes an RxJava error from the channel access check to ChannelDetailActivity's static
 * access-error handler, along with the fragment manager captured at subscription time.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;

import rx.functions.Action1;

final class ChannelErrorHandler implements Action1 {

    private final FragmentManager fragmentManager;

    private ChannelErrorHandler(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static Action1 create(FragmentManager fragmentManager) {
        return new ChannelErrorHandler(fragmentManager);
    }

    @Override
    public void call(Object error) {
        // Errors delivered to RxJava error callbacks are Throwables, so this cast holds for them.
        ChannelDetailActivity.handleAccessError(fragmentManager, (Throwable) error);
    }
}
