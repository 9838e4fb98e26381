/*
 * Gson model for one TV schedule slot. Every field, including time, year, season and episode, is a
 * plain String, and each getter returns its field unchanged. A field is null when its key is
 * missing from the JSON.
 */
package ky.beeline.amediateka.networking.serverModel;

public class TvSlot {
    String genre, time, title, description, year, episode, season;

    public String getDescription() {
        return description;
    }

    public String getEpisode() {
        return episode;
    }

    public String getGenre() {
        return genre;
    }

    public String getSeason() {
        return season;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }
}
