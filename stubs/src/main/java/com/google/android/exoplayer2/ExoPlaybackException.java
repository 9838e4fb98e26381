/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the playback error that a player reports through its listeners' error callback. Only the renderer
 * type (1) is reported by the stand-in.
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    public static final int TYPE_RENDERER = 1;

    /** The type of the error. */
    public final int type;

    private ExoPlaybackException(int type, Exception cause) {
        super(cause);
        this.type = type;
    }

    /** A renderer's failure, such as a decoder that cannot be initialised. */
    public static ExoPlaybackException createForRenderer(Exception cause) {
        return new ExoPlaybackException(TYPE_RENDERER, cause);
    }

    /** The renderer's exception; only for a renderer error. */
    public Exception getRendererException() {
        if (type != TYPE_RENDERER) {
            throw new IllegalStateException();
        }
        return (Exception) getCause();
    }
}
