/*
 * Declares how ChannelDetailFragment gets injected and the one Bus an outside owner must supply.
 */
package ky.beeline.amediateka.di.fragment;

import ky.beeline.amediateka.ui.fragment.ChannelDetailFragment;

public interface ChannelDetailFragmentComponent {
    void inject(ChannelDetailFragment fragment);

    interface ChannelDetailFragmentDependencies{
        com.squareup.otto.Bus getCoreDependency();
    }
}
