/*
 * Contract that ReportActivityComponent implements: injecting ReportActivity plus the methods of
 * the error, list and report fragment dependency interfaces it extends.
 */
package ky.beeline.amediateka.di.activity;

import ky.beeline.amediateka.di.fragment.ErrorFragmentComponent;
import ky.beeline.amediateka.di.fragment.ListFragmentComponent;
import ky.beeline.amediateka.di.fragment.ReportFragmentComponent;
import ky.beeline.amediateka.ui.activity.ReportActivity;

public interface ReportComponent extends ErrorFragmentComponent.ErrorFragmentDependencies, ListFragmentComponent.ListFragmentDependencies, ReportFragmentComponent.ReportFragmentDependencies {
    void inject(ReportActivity activity);
}
