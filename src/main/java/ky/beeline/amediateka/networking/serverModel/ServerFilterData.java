/*
 * Gson model for the search_data response: four lists of strings for country, genre, studio and
 * year.
 */
package ky.beeline.amediateka.networking.serverModel;

import java.util.List;

public class ServerFilterData {
    List<String> country;
    List<String> genre;
    List<String> studio;
    /**
     * Years are strings here, like every other value in this model.
     */
    List<String> year;

    public List<String> getCountry() {
        return country;
    }

    public List<String> getGenre() {
        return genre;
    }

    public List<String> getStudio() {
        return studio;
    }

    public List<String> getYear() {
        return year;
    }

}
