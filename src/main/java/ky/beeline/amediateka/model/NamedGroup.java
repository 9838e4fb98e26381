/*
 * Pairs a group name with its Series list, which is kept by reference, so later changes to that
 * list show through getItems.
 */
package ky.beeline.amediateka.model;

import java.util.List;

public class NamedGroup {
    String name;
    List<Series> items;

    public NamedGroup(String name, List<Series> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<Series> getItems() {
        return items;
    }
}
