/*
 * Declares how SubscriptionFragment gets injected and the one Bus an outside owner must supply.
 */
package ky.beeline.amediateka.di.fragment;

import ky.beeline.amediateka.ui.fragment.SubscriptionFragment;

public interface SubscriptionFragmentComponent {
    void inject(SubscriptionFragment fragment);

    interface SubscriptionFragmentDependencies{
        com.squareup.otto.Bus getCoreDependency();
    }
}
