/*
 * Gson model for a list of videos, used by category browsing, search and the similar videos of a
 * detail.
 */
package ky.beeline.amediateka.networking.serverModel;

import java.util.List;

public class Videos {

    List<ServerVideoForList> videos;

    public List<ServerVideoForList> getVideos() {
        return videos;
    }
}
