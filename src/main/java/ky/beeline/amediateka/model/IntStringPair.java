/*
 * Immutable pairing of an integer id with a title string, read through getters.
 */
package ky.beeline.amediateka.model;

public class IntStringPair {
    final int id;
    final String title;

    public IntStringPair(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
