/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the playback error that a player reports through its listeners'
 * error callback. Only the renderer type (1) is reported by the stand-in.
 */
package com.google.android.exoplayer2;

public final class d_2 extends Exception {

    public static final int TYPE_RENDERER = 1;

    /** The type of the error. */
    public final int a;

    private d_2(int type, Exception cause) {
        super(cause);
        a = type;
    }

    /** A renderer's failure, such as a decoder that cannot be initialised. */
    public static d_2 createForRenderer(Exception cause) {
        return new d_2(TYPE_RENDERER, cause);
    }

    /** The renderer's exception; only for a renderer error. */
    public Exception a() {
        if (a != TYPE_RENDERER) {
            throw new IllegalStateException();
        }
        return (Exception) getCause();
    }
}
