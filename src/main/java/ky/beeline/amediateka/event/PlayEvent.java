/*
 * Carries the channel whose play button was pressed, kept by reference, to its handler on the bus.
 */
package ky.beeline.amediateka.event;

import ky.beeline.amediateka.model.Channel;

/**
 * Play pressed on a channel screen.
 */
public class PlayEvent {
    final Channel channel;

    public PlayEvent(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }
}
