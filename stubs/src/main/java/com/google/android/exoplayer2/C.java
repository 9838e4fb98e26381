/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * its constants, those the player screen names.
 */
package com.google.android.exoplayer2;

import java.util.UUID;

/**
 * Only a handful of ExoPlayer's C constants are present.
 */
public final class C {

    /** A time or position that is not set. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** Content types, as told by a file name's ending. */
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    /** Renderer track types. */
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;

    /** UUID of the Widevine DRM scheme. */
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private C() {
    }
}
