/*
 * Stand-in for the ExoPlayer library (not served on Maven Central), under the short names the app
 * calls it by: the DRM callback that asks a license server over HTTP. The
 * stand-in requests no keys; it keeps the license URL and the key request properties.
 */
package com.google.android.exoplayer2.c;

import java.util.Map;

public final class h {

    private final String licenseUrl;
    private final com.google.android.exoplayer2.j.q.a_2 dataSourceFactory;
    private final Map<String, String> keyRequestProperties;

    public h(String licenseUrl, com.google.android.exoplayer2.j.q.a_2 dataSourceFactory,
            Map<String, String> keyRequestProperties) {
        this.licenseUrl = licenseUrl;
        this.dataSourceFactory = dataSourceFactory;
        this.keyRequestProperties = keyRequestProperties;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public Map<String, String> getKeyRequestProperties() {
        return keyRequestProperties;
    }
}
