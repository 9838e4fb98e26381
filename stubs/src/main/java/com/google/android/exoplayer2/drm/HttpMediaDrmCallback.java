/*
 * Stand-in for the ExoPlayer library (the version the app calls is not served on Maven Central):
 * the DRM callback that asks a license server over HTTP. The stand-in requests no keys; it logs the
 * license URL and the key request properties.
 */
package com.google.android.exoplayer2.drm;

import android.util.Log;

import java.util.Map;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class HttpMediaDrmCallback {

    public HttpMediaDrmCallback(String licenseUrl, HttpDataSource.Factory dataSourceFactory,
            Map<String, String> keyRequestProperties) {
        // The data source factory is ignored.
        Log.d("DrmCallback", "license [" + licenseUrl + ", " + keyRequestProperties + "]");
    }
}
