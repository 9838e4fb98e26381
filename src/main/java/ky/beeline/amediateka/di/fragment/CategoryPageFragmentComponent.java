/*
 * Declares how CategoryPageFragment gets injected and the Bus and AmediaRepository that an outside
 * owner must supply to it.
 */
package ky.beeline.amediateka.di.fragment;

import ky.beeline.amediateka.ui.fragment.CategoryPageFragment;

public interface CategoryPageFragmentComponent {
    void inject(CategoryPageFragment fragment);

    interface CategoryPageFragmentDependencies{
        com.squareup.otto.Bus getCoreDependency();
        ky.beeline.amediateka.auth.AmediaRepository getServiceDependency();
    }
}
