/*
 * Gson model for a named id pair, used for video countries and genres.
 */
package ky.beeline.amediateka.networking.serverModel;

public class ServerEntity {
    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
