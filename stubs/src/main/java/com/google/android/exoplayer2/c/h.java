/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the DRM callback that asks a license server over HTTP. The
 * stand-in requests no keys; it logs the license URL and the key request properties.
 */
package com.google.android.exoplayer2.c;

import android.util.Log;

import java.util.Map;

public final class h {

    public h(String licenseUrl, com.google.android.exoplayer2.j.q.a_2 dataSourceFactory,
            Map<String, String> keyRequestProperties) {
        Log.d("DrmCallback", "license [" + licenseUrl + ", " + keyRequestProperties + "]");
    }
}
