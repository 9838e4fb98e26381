package ky.beeline.amediateka.di.activity;

import ky.beeline.amediateka.di2.ErrorFragmentComponent;
import ky.beeline.amediateka.di2.ListFragmentComponent;
import ky.beeline.amediateka.di2.SearchFragmentComponent;
import ky.beeline.amediateka.di2.SearchPageFragmentComponent;
import ky.beeline.amediateka.ui.activity.SearchActivity;

/**
 * The extra getters in SearchActivityComponent implement methods from the four fragment dependency
 * interfaces extended here.
 */
public interface SearchComponent extends ErrorFragmentComponent.ErrorFragmentDependencies, ListFragmentComponent.ListFragmentDependencies, SearchFragmentComponent.SearchFragmentDependencies, SearchPageFragmentComponent.SearchPageFragmentDependencies {
    void inject(SearchActivity activity);
}
