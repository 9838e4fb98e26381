/*
 * Declares how ListFragment gets injected and the Bus an outside owner must supply.
 */
package ky.beeline.amediateka.di.fragment;

import ky.beeline.amediateka.ui.fragment.ListFragment;

public interface ListFragmentComponent {
    void inject(ListFragment fragment);

    interface ListFragmentDependencies{
        com.squareup.otto.Bus getCoreDependency();
    }
}
