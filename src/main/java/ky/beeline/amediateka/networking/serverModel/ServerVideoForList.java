/*
 * Gson model for one entry in a video list. Every scalar field is a String, so callers parse
 * numbers such as the id or year themselves. Countries and genres are reduced to the first name,
 * and channel is a nullable Boolean.
 */
package ky.beeline.amediateka.networking.serverModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerVideoForList {
    String duration, year, id, screen, name, studio, rated, cover;
    @SerializedName("cnt_seasons")
    String seasonCount;
    /**
     * The JSON key is spelled countres, which differs from the detail model's countries.
     */
    @SerializedName("countres")
    List<ServerEntity> countries;
    List<ServerEntity> genres;
    Boolean channel;

    /**
     * Returns null, not false, when the JSON has no channel key.
     */
    public Boolean getChannel() {
        return channel;
    }

    /**
     * Gives the first country's name, or "" when the list is null or empty.
     */
    public String getCountry() {
        if (countries == null|| countries.size() == 0)return "";
        return countries.get(0).name;
    }

    public String getCover() {
        return cover;
    }

    public String getDuration() {
        return duration;
    }

    public String getGenre() {
        if (genres == null || genres.size() == 0) return "";
        return genres.get(0).name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRated() {
        return rated;
    }

    public String getScreen() {
        return screen;
    }

    public String getSeasonCount() {
        return seasonCount;
    }

    public String getStudio() {
        return studio;
    }

    public String getYear() {
        return year;
    }
}
