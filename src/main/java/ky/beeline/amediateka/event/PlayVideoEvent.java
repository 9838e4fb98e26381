/*
 * Carries the video whose play button was pressed, kept by reference, to its handler on the bus.
 */
package ky.beeline.amediateka.event;

import ky.beeline.amediateka.model.VideoItem;

/**
 * Play pressed on a video detail screen.
 */
public class PlayVideoEvent {
    final VideoItem video;

    public PlayVideoEvent(VideoItem video) {
        this.video = video;
    }

    public VideoItem getVideo() {
        return video;
    }
}
