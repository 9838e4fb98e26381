package ky.beeline.amediateka.model;

import java.util.List;

/**
 * Name with its SubscriptionVariant2 list. The list is shared, not copied.
 */
public class TitledSection {
    String name;
    List<SubscriptionVariant2> items;

    public TitledSection(String name, List<SubscriptionVariant2> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<SubscriptionVariant2> getItems() {
        return items;
    }
}
