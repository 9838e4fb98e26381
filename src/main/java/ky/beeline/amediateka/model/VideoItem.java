/*
 * Value holder for one video title's details, including poster, timing and ratings, a MediaFile
 * list held in cast and a list of NamedGroup episode groups, set once by the constructor and read
 * through getters.
 */
package ky.beeline.amediateka.model;

import java.util.List;

public class VideoItem {
    int id;
    String originalTitle;
    String title;
    String description;
    String genre;
    String director;
    String poster;
    int duration;
    String year;
    String season;
    float score;
    int episodeCount;
    String rating;
    int ageRating;
    String country;
    List<MediaFile> cast;
    List<NamedGroup> episodes;

    /**
     * Takes seventeen positional arguments, with originalTitle, title, description, genre,
     * director and poster all adjacent Strings, so a swapped pair compiles without complaint. year
     * and season are text, score is a float, and ageRating is an int kept apart from the String
     * rating.
     */
    public VideoItem(int id, String originalTitle, String title, String description, String genre,
                     String director, String poster, int duration, String year, String season, float score, int episodeCount,
                     String rating, int ageRating, String country, List<MediaFile> cast, List<NamedGroup> episodes) {
        this.id = id;
        this.originalTitle = originalTitle;
        this.title = title;
        this.description = description;
        this.genre = genre;
        this.director = director;
        this.poster = poster;
        this.duration = duration;
        this.year = year;
        this.season = season;
        this.score = score;
        this.episodeCount = episodeCount;
        this.rating = rating;
        this.ageRating = ageRating;
        this.country = country;
        // Both lists are stored by reference, not copied, so getCast and getEpisodes return the
        // caller's own lists.
        this.cast = cast;
        this.episodes = episodes;
    }

    public String getSeason() {
        return season;
    }

    public String getGenre() {
        return genre;
    }

    public int getDuration() {
        return duration;
    }

    public String getYear() {
        return year;
    }

    public int getId() {
        return id;
    }

    public String getPoster() {
        return poster;
    }

    public String getDescription() {
        return description;
    }

    public List<NamedGroup> getEpisodes() {
        return episodes;
    }

    public String getTitle() {
        return title;
    }

    public List<MediaFile> getCast() {
        return cast;
    }

    public String getRating() {
        return rating;
    }

    /**
     * Reads the same field as getStreamPath.
     */
    public String getCountry() {
        return country;
    }

    public int getAgeRating() {
        return ageRating;
    }

    /**
     * The video path, which the mapping stores in country.
     */
    public String getStreamPath() {
        return country;
    }
}
