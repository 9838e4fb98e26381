/*
 * Gson model for one season: a name plus the series items filled from the JSON key videos.
 */
package ky.beeline.amediateka.networking.serverModel;

import java.util.List;

public class ServerSeason {
    String name;
    List<ServerSeries> videos;


    public String getName() {
        return name;
    }

    /**
     * Returns the field filled from the JSON key videos, under the name getSeries.
     */
    public List<ServerSeries> getSeries() {
        return videos;
    }
}
