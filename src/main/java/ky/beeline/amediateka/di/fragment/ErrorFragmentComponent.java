/*
 * Declares how ErrorFragment gets injected and the Bus an outside owner must supply.
 */
package ky.beeline.amediateka.di.fragment;

import ky.beeline.amediateka.ui.fragment.ErrorFragment;

public interface ErrorFragmentComponent {
    void inject(ErrorFragment fragment);

    interface ErrorFragmentDependencies{
        com.squareup.otto.Bus getCoreDependency();
    }
}
