/*
 * Contract that TextActivityComponent implements: injecting TextActivity plus the methods of the
 * error, list and text fragment dependency interfaces.
 */
package ky.beeline.amediateka.di.activity;

import ky.beeline.amediateka.di.fragment.ErrorFragmentComponent;
import ky.beeline.amediateka.di.fragment.ListFragmentComponent;
import ky.beeline.amediateka.di.fragment.TextFragmentComponent;
import ky.beeline.amediateka.ui.activity.TextActivity;

public interface TextComponent extends ErrorFragmentComponent.ErrorFragmentDependencies, ListFragmentComponent.ListFragmentDependencies, TextFragmentComponent.TextFragmentDependencies {
    void inject(TextActivity activity);
}
