package ky.beeline.amediateka.di.activity;

import ky.beeline.amediateka.di2.CategoryPageFragmentComponent;
import ky.beeline.amediateka.di2.ErrorFragmentComponent;
import ky.beeline.amediateka.di2.ItemFragmentComponent;
import ky.beeline.amediateka.di2.ListFragmentComponent;
import ky.beeline.amediateka.ui.SideMenu;
import ky.beeline.amediateka.ui.activity.MainActivity;

/**
 * Any implementation must supply every method of the four fragment dependency interfaces extended
 * here, besides the two inject targets.
 */
public interface MainActivityComponent extends CategoryPageFragmentComponent.CategoryPageFragmentDependencies, ItemFragmentComponent.ItemFragmentDependencies, ErrorFragmentComponent.ErrorFragmentDependencies, ListFragmentComponent.ListFragmentDependencies {
    void inject(MainActivity activity);

    void inject(SideMenu sideMenu);
}
