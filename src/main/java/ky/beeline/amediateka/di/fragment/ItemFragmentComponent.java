/*
 * Declares how CategoryFragment gets injected and the Bus and AmediaRepository an outside owner
 * must supply for it.
 */
package ky.beeline.amediateka.di.fragment;

import ky.beeline.amediateka.ui.fragment.CategoryFragment;

public interface ItemFragmentComponent {
    void inject(CategoryFragment categoryFragment);

    interface ItemFragmentDependencies{
        com.squareup.otto.Bus getCoreDependency();
        ky.beeline.amediateka.auth.AmediaRepository getServiceDependency();
    }
}
