/*
 * Gson model wrapping the single video detail object of the video endpoint.
 */
package ky.beeline.amediateka.networking.serverModel;

public class VideoDetailResponse {
    public ServerVideoDetail getVideo() {
        return video;
    }

    ServerVideoDetail video;
}
