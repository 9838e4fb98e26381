/*
 * Dagger component contract for the channel detail screen: it injects ChannelDetailActivity and,
 * by extending three fragment dependency interfaces, lets the channel detail, error and list
 * fragments draw their dependencies from it.
 */
package ky.beeline.amediateka.di.activity;

import ky.beeline.amediateka.di.fragment.ChannelDetailFragmentComponent.ChannelDetailFragmentDependencies;
import ky.beeline.amediateka.di.fragment.ErrorFragmentComponent.ErrorFragmentDependencies;
import ky.beeline.amediateka.di.fragment.ListFragmentComponent.ListFragmentDependencies;
import ky.beeline.amediateka.ui.activity.ChannelDetailActivity;

public interface ChannelDetailComponent extends ChannelDetailFragmentDependencies,
        ErrorFragmentDependencies, ListFragmentDependencies {
    void inject(ChannelDetailActivity channelDetailActivity);
}
