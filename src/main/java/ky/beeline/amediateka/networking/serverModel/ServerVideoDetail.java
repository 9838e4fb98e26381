/*
 * Gson model for one video's detail. Gson fills the fields by reflection, and SerializedName maps
 * the differently spelled JSON keys onto them. Keys missing from the response leave numbers at 0
 * and objects at null. Countries and genres are read only through their first element, and the
 * similar videos are unwrapped from a nested Videos object.
 */
package ky.beeline.amediateka.networking.serverModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerVideoDetail {
    int id, year, duration;
    @SerializedName("cnt_seasons")
    int seasonCount;
    /**
     * The JSON key is spelled reted, so the annotation must stay exactly as written for the rating
     * to be read.
     */
    @SerializedName("reted")
    float rated;
    @SerializedName("name_seasons")
    String seasonName;
    @SerializedName("name_ser")
    String seriesName;
    String video, name, description, screen, cover, studio;

    Videos similar;

    List<ServerEntity> countries;
    List<ServerSeason> seasons;
    List<ServerEntity> genres;

    /**
     * Gives the first country's name only; a null or empty list gives "" instead of throwing, so a
     * list of two countries shows just the first.
     */
    public String getCountry() {
        if (countries == null || countries.size() == 0) return "";
        return countries.get(0).name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Gives the first genre's name in the same way, with "" when the list is null or empty.
     */
    public String getGenre() {
        if (genres == null || genres.size() == 0) return "";
        return genres.get(0).name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getRated() {
        return rated;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getScreen() {
        return screen;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public List<ServerSeason> getSeasons() {
        return seasons;
    }

    /**
     * Reads through similar, so a response without the similar object makes this throw
     * NullPointerException.
     */
    public List<ServerVideoForList> getSimilar() {
        return similar.getVideos();
    }

    public String getStudio() {
        return studio;
    }

    public String getVideo() {
        return video;
    }

    public int getYear() {
        return year;
    }
}
