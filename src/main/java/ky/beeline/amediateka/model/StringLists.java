/*
 * Holds four string lists, for studios, genres, countries and years, that are passed in together
 * and returned as given.
 */
package ky.beeline.amediateka.model;

import java.util.List;

public class StringLists {
    List<String> studios;
    List<String> genres;
    List<String> countries;
    List<String> years;

    /**
     * All four parameters are List<String>, so their order alone decides which list lands where,
     * and years are kept as strings rather than numbers.
     */
    public StringLists(List<String> studios, List<String> genres, List<String> countries, List<String> years) {
        this.studios = studios;
        this.genres = genres;
        this.countries = countries;
        this.years = years;
    }

    public List<String> getStudios() {
        return studios;
    }

    public List<String> getGenres() {
        return genres;
    }

    public List<String> getCountries() {
        return countries;
    }

    public List<String> getYears() {
        return years;
    }
}
