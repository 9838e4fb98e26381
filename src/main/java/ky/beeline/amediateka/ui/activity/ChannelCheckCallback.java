/*
 * Forwards a channel access-check result to ChannelDetailActivity's static handler, together with
 * the PlayEvent captured when the check was subscribed.
 */
package ky.beeline.amediateka.ui.activity;

import ky.beeline.amediateka.event.PlayEvent;

import rx.functions.Action1;

final class ChannelCheckCallback implements Action1 {

    private final ChannelDetailActivity activity;
    private final PlayEvent playEvent;

    private ChannelCheckCallback(ChannelDetailActivity activity, PlayEvent playEvent) {
        this.activity = activity;
        this.playEvent = playEvent;
    }

    public static Action1 create(ChannelDetailActivity activity, PlayEvent playEvent) {
        return new ChannelCheckCallback(activity, playEvent);
    }

    @Override
    public void call(Object allowed) {
        // The emitted Object must be a Boolean for this cast to succeed.
        ChannelDetailActivity.handleAccessCheck(activity, playEvent, (Boolean) allowed);
    }
}
