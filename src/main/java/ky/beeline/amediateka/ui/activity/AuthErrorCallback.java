/*
 * Adapts an RxJava error callback to AuthActivity's static auth-error handler. The activity, its
 * fragment manager and the LoginEvent are captured when the subscription is made, and the handler
 * later receives them together with the Throwable.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;

import ky.beeline.amediateka.event.LoginEvent;

import rx.functions.Action1;

/**
 * Raw Action1, so call receives a plain Object.
 */
final class AuthErrorCallback implements Action1 {

    private final AuthActivity activity;
    private final FragmentManager fragmentManager;
    private final LoginEvent loginEvent;

    private AuthErrorCallback(AuthActivity activity, FragmentManager fragmentManager, LoginEvent loginEvent) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.loginEvent = loginEvent;
    }

    public static Action1 create(AuthActivity activity, FragmentManager fragmentManager, LoginEvent loginEvent) {
        return new AuthErrorCallback(activity, fragmentManager, loginEvent);
    }

    @Override
    public void call(Object error) {
        // The cast holds for values RxJava passes to an error callback, which are Throwables.
        AuthActivity.handleAuthError(activity, fragmentManager, loginEvent, (Throwable) error);
    }
}
