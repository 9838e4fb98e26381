/*
 * Carries an optional subscription package. The no-argument form delegates with null, which the
 * handler reads as a request for the subscriptions screen.
 */
package ky.beeline.amediateka.event;

import ky.beeline.amediateka.auth.model.SubscriptionOption;

/**
 * Asks to register. From the login form it carries no package (null) and opens the subscriptions
 * screen; from the subscriptions list it carries the package whose instructions are shown.
 */
public class RegisterEvent {
    final SubscriptionOption registrationInfo;

    public RegisterEvent() {
        this(null);
    }

    public RegisterEvent(SubscriptionOption registrationInfo) {
        this.registrationInfo = registrationInfo;
    }

    /**
     * Null when the event was built with the no-argument constructor.
     */
    public SubscriptionOption getRegistrationInfo() {
        return registrationInfo;
    }
}
