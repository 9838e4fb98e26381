/*
 * Contract that SearchActivityComponent implements: injecting SearchActivity plus the methods of
 * four fragment dependency interfaces, which that class meets with getCoreDependency,
 * getInputMethodManager and getRepositoryDependency.
 */
package ky.beeline.amediateka.di.activity;

import ky.beeline.amediateka.di.fragment.ErrorFragmentComponent;
import ky.beeline.amediateka.di.fragment.ListFragmentComponent;
import ky.beeline.amediateka.di.fragment.SearchFragmentComponent;
import ky.beeline.amediateka.di.fragment.SearchPageFragmentComponent;
import ky.beeline.amediateka.ui.activity.SearchActivity;

public interface SearchComponent extends ErrorFragmentComponent.ErrorFragmentDependencies, ListFragmentComponent.ListFragmentDependencies, SearchFragmentComponent.SearchFragmentDependencies, SearchPageFragmentComponent.SearchPageFragmentDependencies {
    void inject(SearchActivity activity);
}
