/*
 * Pairs a name with a list of ProgramSlot entries, storing and returning the list reference
 * without copying it.
 */
package ky.beeline.amediateka.model;

import java.util.List;

public class TitledGroup {
    String name;
    List<ProgramSlot> items;

    public TitledGroup(String name, List<ProgramSlot> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<ProgramSlot> getItems() {
        return items;
    }
}
