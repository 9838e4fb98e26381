/*
 * Declares how SearchFragment gets injected and the InputMethodManager and Bus an outside owner
 * must supply to it.
 */
package ky.beeline.amediateka.di.fragment;

import android.view.inputmethod.InputMethodManager;

import ky.beeline.amediateka.ui.fragment.SearchFragment;

public interface SearchFragmentComponent {
    void inject(SearchFragment fragment);

    interface SearchFragmentDependencies{
        InputMethodManager getInputMethodManager();
        com.squareup.otto.Bus getCoreDependency();
    }
}
