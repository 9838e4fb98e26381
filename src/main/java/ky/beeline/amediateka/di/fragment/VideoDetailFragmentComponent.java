/*
 * Declares how VideoDetailFragment gets injected and the one Bus an outside owner must supply.
 */
package ky.beeline.amediateka.di.fragment;

import ky.beeline.amediateka.ui.fragment.VideoDetailFragment;

public interface VideoDetailFragmentComponent {

    void inject(VideoDetailFragment fragment);

    interface VideoDetailFragmentDependencies{
        com.squareup.otto.Bus getCoreDependency();
    }
}
