/*
 * Rx mapping step that turns a TokenCheckResponse into the result of
 * AmediaRepository.processTokenCheckResult, passing the repository and FirebaseAnalytics captured
 * by create.
 */
package ky.beeline.amediateka.auth;

import com.google.firebase.analytics.FirebaseAnalytics;

import rx.functions.Func1;
import ky.beeline.amediateka.networking.serverModel.TokenCheckResponse;

final class TokenCheckFunc implements Func1 {
    private final FirebaseAnalytics analytics;
    private final AmediaRepository repository;

    private TokenCheckFunc(AmediaRepository repository, FirebaseAnalytics analytics) {
        this.repository = repository;
        this.analytics = analytics;
    }

    public static Func1 create(AmediaRepository repository, FirebaseAnalytics analytics) {
        return new TokenCheckFunc(repository, analytics);
    }

    @Override
    public Object call(Object response) {
        // Arguments go in the order repository, analytics, response, and a value that is not a
        // TokenCheckResponse throws ClassCastException before the call.
        return AmediaRepository.processTokenCheckResult(repository, analytics, (TokenCheckResponse) response);
    }
}
