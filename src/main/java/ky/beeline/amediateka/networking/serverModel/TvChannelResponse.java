/*
 * Gson model wrapping the channel object of the channel response.
 */
package ky.beeline.amediateka.networking.serverModel;

public class TvChannelResponse {
    TvChannel channel;

    public TvChannel getChannel() {
        return channel;
    }
}
