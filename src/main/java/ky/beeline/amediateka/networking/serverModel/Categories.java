/*
 * Gson model for the categories response: a list of id and name pairs.
 */
package ky.beeline.amediateka.networking.serverModel;

import java.util.List;

public class Categories {
    List<ServerCategory> categories;

    public List<ServerCategory> getCategories() {
        return categories;
    }
}
