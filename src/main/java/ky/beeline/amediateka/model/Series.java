/*
 * Holds one series entry. Its id is the video id that selecting the series opens, and all values
 * are stored unchanged.
 */
package ky.beeline.amediateka.model;

/**
 * One series of a season: the video id it opens, its title and its screen image.
 */
public class Series {
    final int id;
    final String title;
    final String screenUrl;

    public Series(int id, String title, String screenUrl) {
        this.id = id;
        this.title = title;
        this.screenUrl = screenUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getScreenUrl() {
        return screenUrl;
    }
}
