/*
 * Holds a channel as the server describes it, with its id as text. It has no constructor or
 * setters; its fields are filled from outside and read through the getters.
 */
package ky.beeline.amediateka.networking.serverModel;

import java.util.List;

public class TvChannel {
    String id, description, cover, url;
    List<TvProgram> days;

    public String getCover() {
        return cover;
    }

    public List<TvProgram> getDays() {
        return days;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
