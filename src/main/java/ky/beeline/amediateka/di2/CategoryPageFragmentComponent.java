package ky.beeline.amediateka.di2;

import ky.beeline.amediateka.ui.fragment.CategoryPageFragment;

public interface CategoryPageFragmentComponent {
    void inject(CategoryPageFragment fragment);

    /**
     * Neither getter may return null; the component's providers reject null with
     * NullPointerException.
     */
    interface CategoryPageFragmentDependencies{
        com.b.a.b_2 getCoreDependency();
        ky.beeline.amediateka.auth.AmediaRepository getServiceDependency();
    }
}
