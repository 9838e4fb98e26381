/*
 * Holds one programme entry as plain strings stored unchanged. Time and year are text too, so no
 * parsing or range check happens here.
 */
package ky.beeline.amediateka.model;

/**
 * One programme entry: time, title, description and four properties (season, episode, genre and
 * year, in that order), each possibly null or empty.
 */
public class ProgramSlot {
    /**
     * Kept as text; this class neither parses nor orders it.
     */
    final String time;
    final String title;
    final String description;
    final String season;
    final String episode;
    final String genre;
    final String year;

    /**
     * Argument order matters here. The last four are season, episode, genre and year, all of them
     * strings, so swapping two of them compiles without complaint.
     */
    public ProgramSlot(String time, String title, String description, String season, String episode,
                       String genre, String year) {
        this.time = time;
        this.title = title;
        this.description = description;
        this.season = season;
        this.episode = episode;
        this.genre = genre;
        this.year = year;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSeason() {
        return season;
    }

    public String getEpisode() {
        return episode;
    }

    public String getGenre() {
        return genre;
    }

    public String getYear() {
        return year;
    }
}
