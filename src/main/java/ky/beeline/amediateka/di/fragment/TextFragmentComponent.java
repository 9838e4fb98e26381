/*
 * Declares how TextFragment gets injected and the Bus an outside owner must supply.
 */
package ky.beeline.amediateka.di.fragment;

import ky.beeline.amediateka.ui.fragment.TextFragment;

public interface TextFragmentComponent {
    void inject(TextFragment fragment);

    interface TextFragmentDependencies{
        com.squareup.otto.Bus getCoreDependency();
    }
}
