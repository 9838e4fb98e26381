package ky.beeline.amediateka.auth;

import com.google.firebase.analytics.a_2;

import e.c.e_2;
import ky.beeline.amediateka.networking.serverModel.TokenCheckResponse;

/**
 * Mapping callback that hands a token check response, with the repository and analytics object, to
 * AmediaRepository and returns its result.
 */
final class TokenCheckFunc implements e_2 {
    private final a_2 analytics;
    private final AmediaRepository repository;

    private TokenCheckFunc(AmediaRepository repository, a_2 analytics) {
        this.repository = repository;
        this.analytics = analytics;
    }

    public static e_2 create(AmediaRepository repository, a_2 analytics) {
        return new TokenCheckFunc(repository, analytics);
    }

    @Override
    public Object call(Object response) {
        // A non-TokenCheckResponse argument throws ClassCastException, and null passes through.
        return AmediaRepository.processTokenCheckResult(repository, analytics, (TokenCheckResponse) response);
    }
}
