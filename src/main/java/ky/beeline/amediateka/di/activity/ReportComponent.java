package ky.beeline.amediateka.di.activity;

import ky.beeline.amediateka.di2.ErrorFragmentComponent;
import ky.beeline.amediateka.di2.ListFragmentComponent;
import ky.beeline.amediateka.di2.ReportFragmentComponent;
import ky.beeline.amediateka.ui.activity.ReportActivity;

/**
 * Implementations must also satisfy the error, list and report fragment dependency interfaces
 * extended here.
 */
public interface ReportComponent extends ErrorFragmentComponent.ErrorFragmentDependencies, ListFragmentComponent.ListFragmentDependencies, ReportFragmentComponent.ReportFragmentDependencies {
    void inject(ReportActivity activity);
}
