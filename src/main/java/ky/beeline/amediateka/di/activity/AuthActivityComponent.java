/*
 * Dagger component contract for the login screen: it injects AuthActivity and, through its two
 * parent interfaces, serves as the dependency source for the auth and list fragments.
 */
package ky.beeline.amediateka.di.activity;

import ky.beeline.amediateka.di.fragment.AuthFragmentComponent.AuthFragmentDependencies;
import ky.beeline.amediateka.di.fragment.ListFragmentComponent.ListFragmentDependencies;
import ky.beeline.amediateka.ui.activity.AuthActivity;

public interface AuthActivityComponent extends AuthFragmentDependencies, ListFragmentDependencies {
    void inject(AuthActivity authActivity);
}
