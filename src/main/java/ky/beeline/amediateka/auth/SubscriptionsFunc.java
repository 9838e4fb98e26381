package ky.beeline.amediateka.auth;

import e.c.e_2;
import ky.beeline.amediateka.networking.serverModel.SubscriptionsResponse;

/**
 * Stateless, so one shared instance serves every caller and getInstance never allocates.
 */
final class SubscriptionsFunc implements e_2 {
    private static final SubscriptionsFunc INSTANCE = new SubscriptionsFunc();

    private SubscriptionsFunc() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        // Throws ClassCastException for anything but a SubscriptionsResponse or null.
        return AmediaRepository.mapSubscriptions((SubscriptionsResponse) response);
    }
}
