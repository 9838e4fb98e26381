/*
 * Declares how SearchPageFragment gets injected and the AmediaRepository and Bus an outside owner
 * must supply.
 */
package ky.beeline.amediateka.di.fragment;

import ky.beeline.amediateka.ui.fragment.SearchPageFragment;

public interface SearchPageFragmentComponent {
    void inject(SearchPageFragment fragment);

    interface SearchPageFragmentDependencies{
        ky.beeline.amediateka.auth.AmediaRepository getRepositoryDependency();
        com.squareup.otto.Bus getCoreDependency();
    }
}
