/*
 * Rx mapping step, shared as one stateless instance, that turns a SubscriptionsResponse into the
 * result of AmediaRepository.mapSubscriptions.
 */
package ky.beeline.amediateka.auth;

import rx.functions.Func1;
import ky.beeline.amediateka.networking.serverModel.SubscriptionsResponse;

final class SubscriptionsFunc implements Func1 {
    private static final SubscriptionsFunc INSTANCE = new SubscriptionsFunc();

    private SubscriptionsFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        // Input that is not a SubscriptionsResponse fails this cast with ClassCastException.
        return AmediaRepository.mapSubscriptions((SubscriptionsResponse) response);
    }
}
