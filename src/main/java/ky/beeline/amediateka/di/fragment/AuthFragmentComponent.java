/*
 * Declares how AuthFragment gets injected and the one Otto Bus an outside owner must supply.
 */
package ky.beeline.amediateka.di.fragment;

import ky.beeline.amediateka.ui.fragment.AuthFragment;

public interface AuthFragmentComponent {
    void inject(AuthFragment fragment);

    interface AuthFragmentDependencies{
        com.squareup.otto.Bus getCoreDependency();
    }
}
