/*
 * Declares how ReportFragment gets injected and the Bus an outside owner must supply.
 */
package ky.beeline.amediateka.di.fragment;

import ky.beeline.amediateka.ui.fragment.ReportFragment;

public interface ReportFragmentComponent {
    void inject(ReportFragment fragment);

    interface ReportFragmentDependencies{
        com.squareup.otto.Bus getCoreDependency();
    }
}
