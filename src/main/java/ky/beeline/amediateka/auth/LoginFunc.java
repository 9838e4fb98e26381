package ky.beeline.amediateka.auth;

import com.google.firebase.analytics.a_2;

import e.c.e_2;
import ky.beeline.amediateka.networking.serverModel.LoginResponse;

/**
 * Mapping callback that returns whatever processLoginResult gives for the response. It holds no
 * repository reference.
 */
final class LoginFunc implements e_2 {
    private final a_2 analytics;

    private LoginFunc(a_2 analytics) {
        this.analytics = analytics;
    }

    public static e_2 create(a_2 analytics) {
        return new LoginFunc(analytics);
    }

    @Override
    public Object call(Object response) {
        return AmediaRepository.processLoginResult(analytics, (LoginResponse) response);
    }
}
