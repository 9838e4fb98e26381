/*
 * Declares the activity-level component type, whose one object serves as the dependency source for
 * the error, list and video detail fragment components and also injects the video detail activity.
 */
package ky.beeline.amediateka.di.activity;

import ky.beeline.amediateka.di.fragment.ErrorFragmentComponent;
import ky.beeline.amediateka.di.fragment.ListFragmentComponent;
import ky.beeline.amediateka.di.fragment.VideoDetailFragmentComponent;
import ky.beeline.amediateka.ui.activity.VideoDetailActivity;

public interface VideoDetailComponent extends ErrorFragmentComponent.ErrorFragmentDependencies,
        ListFragmentComponent.ListFragmentDependencies, VideoDetailFragmentComponent.VideoDetailFragmentDependencies {
    void inject(VideoDetailActivity activity);
}
