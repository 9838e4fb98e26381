/*
 * Rx mapping step that turns a LoginResponse into the result of
 * AmediaRepository.processLoginResult, passing along the FirebaseAnalytics instance bound at
 * creation.
 */
package ky.beeline.amediateka.auth;

import com.google.firebase.analytics.FirebaseAnalytics;

import rx.functions.Func1;
import ky.beeline.amediateka.networking.serverModel.LoginResponse;

final class LoginFunc implements Func1 {
    private final FirebaseAnalytics analytics;

    private LoginFunc(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public static Func1 create(FirebaseAnalytics analytics) {
        return new LoginFunc(analytics);
    }

    @Override
    public Object call(Object response) {
        // Casts the raw Object to LoginResponse, which throws ClassCastException for other types,
        // then returns processLoginResult's value unchanged.
        return AmediaRepository.processLoginResult(analytics, (LoginResponse) response);
    }
}
