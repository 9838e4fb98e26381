/*
 * Adapts an RxJava success callback to AuthActivity's static auth-result handler. The activity,
 * fragment manager and LoginEvent are captured at subscription time and passed along with the
 * emitted value.
 */
package ky.beeline.amediateka.ui.activity;

import android.support.v4.app.FragmentManager;

import ky.beeline.amediateka.event.LoginEvent;

import rx.functions.Action1;

final class AuthResultCallback implements Action1 {

    private final AuthActivity activity;
    private final FragmentManager fragmentManager;
    private final LoginEvent loginEvent;

    private AuthResultCallback(AuthActivity activity, FragmentManager fragmentManager, LoginEvent loginEvent) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.loginEvent = loginEvent;
    }

    public static Action1 create(AuthActivity activity, FragmentManager fragmentManager, LoginEvent loginEvent) {
        return new AuthResultCallback(activity, fragmentManager, loginEvent);
    }

    @Override
    public void call(Object result) {
        // The cast to Boolean requires the observed stream to emit Booleans; any other type throws
        // ClassCastException here.
        AuthActivity.handleAuthResult(activity, fragmentManager, loginEvent, (Boolean) result);
    }
}
