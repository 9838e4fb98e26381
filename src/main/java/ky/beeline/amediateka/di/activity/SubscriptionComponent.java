/*
 * Contract that SubscriptionActivityComponent implements: injecting SubscriptionActivity plus the
 * methods of the error, list and subscription fragment dependency interfaces it extends.
 */
package ky.beeline.amediateka.di.activity;

import ky.beeline.amediateka.di.fragment.ErrorFragmentComponent;
import ky.beeline.amediateka.di.fragment.ListFragmentComponent;
import ky.beeline.amediateka.di.fragment.SubscriptionFragmentComponent;
import ky.beeline.amediateka.ui.activity.SubscriptionActivity;

public interface SubscriptionComponent extends ErrorFragmentComponent.ErrorFragmentDependencies, ListFragmentComponent.ListFragmentDependencies, SubscriptionFragmentComponent.SubscriptionFragmentDependencies {
    void inject(SubscriptionActivity activity);
}
