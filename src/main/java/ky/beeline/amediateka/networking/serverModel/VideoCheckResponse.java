/*
 * Gson model for the video and channel check calls: ok() reports the nested subscription flag, and
 * it throws NullPointerException if check is absent.
 */
package ky.beeline.amediateka.networking.serverModel;

public class VideoCheckResponse {

    VideoCheck check;

    public boolean ok() {
        return check.isSubscribed();
    }
}
