/*
 * Gson model for one episode entry of a season: id, name and a screen string.
 */
package ky.beeline.amediateka.networking.serverModel;

public class ServerSeries {
    int id;
    String name;

    public String getScreen() {
        return screen;
    }

    String screen;


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }


}
