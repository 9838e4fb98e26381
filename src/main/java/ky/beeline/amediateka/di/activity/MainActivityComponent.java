/*
 * Contract for a component that injects MainActivity and SideMenu and also supplies the methods of
 * the category page, item, error and list fragment dependency interfaces it extends.
 */
package ky.beeline.amediateka.di.activity;

import ky.beeline.amediateka.di.fragment.CategoryPageFragmentComponent;
import ky.beeline.amediateka.di.fragment.ErrorFragmentComponent;
import ky.beeline.amediateka.di.fragment.ItemFragmentComponent;
import ky.beeline.amediateka.di.fragment.ListFragmentComponent;
import ky.beeline.amediateka.ui.SideMenu;
import ky.beeline.amediateka.ui.activity.MainActivity;

public interface MainActivityComponent extends CategoryPageFragmentComponent.CategoryPageFragmentDependencies, ItemFragmentComponent.ItemFragmentDependencies, ErrorFragmentComponent.ErrorFragmentDependencies, ListFragmentComponent.ListFragmentDependencies {
    void inject(MainActivity activity);

    /**
     * SideMenu is a separate injection target with its own entry point.
     */
    void inject(SideMenu sideMenu);
}
